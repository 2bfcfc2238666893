/*
 * Base for fragments that inflate a data-binding layout and get their view models from an injected
 * factory. onCreateView returns the root of the binding built by the subclass's createBinding.
 * onViewCreated then creates the fragment-scoped view model of the subclass's class, stores the
 * activity-scoped ColorViewModel in sharedViewModel, and last calls initViews, so subclasses can
 * use both the binding and sharedViewModel there.
 */
package com.solvirio.lightingcolor.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.solvirio.lightingcolor.ui.main.ColorViewModel;

import dagger.android.support.DaggerFragment;

public abstract class BaseFragment<T extends BaseViewModel> extends DaggerFragment {

    /**
     * Set from outside by BaseFragmentInjector; it must be set before onViewCreated runs.
     */
    ViewModelProvider.Factory viewModelFactory;
    public ColorViewModel sharedViewModel;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // creates this fragment's own view model
        new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
        // Scoped to the activity, so every fragment of the same activity gets the same
        // ColorViewModel.
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ColorViewModel.class);
        initViews(v, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        return createBinding(layoutInflater, container).getRoot();
    }

    protected abstract ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup container);

    protected abstract Class<T> getViewModelClass();

    protected abstract void initViews(View v, Bundle savedInstanceState);

}
