package com.solvirio.lightingcolor.ui.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Calls dispose() on disposables before the superclass handler when the view model is cleared.
     */
    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }
}
