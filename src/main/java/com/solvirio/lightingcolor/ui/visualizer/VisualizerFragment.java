/*
 * Shows one effect as a pager page, reading its type from the arguments under the same name used
 * as the stored key. The apply button writes the type to Hawk and repaints only its own
 * background. Other pages catch up in onResume, because updateApplyButton compares each page's
 * type with the stored one. The edit icon is hidden for effects without settings; otherwise it
 * asks MainActivity to open the settings at this type's position.
 */
package com.solvirio.lightingcolor.ui.visualizer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.core.util.NameUtils;
import app.databinding.layout.FragmentVisualizerBinding;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.base.BaseFragment;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import java.util.Arrays;

/**
 * One page of the effect pager: the effect's name, an apply button that saves it as
 * "type_visualizer", and an edit icon that opens its settings.
 */
public class VisualizerFragment extends BaseFragment<VisualizerViewModel> {

    /**
     * The same string as the Hawk key for the applied effect, but here it is only the bundle key.
     */
    private static final String ARG_TYPE = "type_visualizer";

    private FragmentVisualizerBinding binding;

    private String type;

    public static VisualizerFragment newInstance(String type) {
        VisualizerFragment fragment = new VisualizerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Kept in a field so initViews and updateApplyButton can reach the typed views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visualizer, container, false);
        return binding;
    }

    @Override
    protected Class<VisualizerViewModel> getViewModelClass() {
        return VisualizerViewModel.class;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        type = requireArguments().getString(ARG_TYPE);
        binding.titleText.setText(NameUtils.displayName(requireContext(), type));
        // The same four effects as in EdgePackFragment have no settings.
        boolean noSettings = Arrays.asList("Rachi_Rop", "Flat_Romance", "Proxy_More", "Es_Bro").contains(type);
        binding.editIcon.setVisibility(noSettings ? View.GONE : View.VISIBLE);
        // The cast requires the page to be hosted by MainActivity.
        binding.editIcon.setOnClickListener(v ->
                ((MainActivity) requireActivity()).openSettings(NameUtils.positionOf(type), type));
        binding.applyText.setOnClickListener(v -> {
            Hawk.put("type_visualizer", type);
            // Only this page's button is refreshed here.
            updateApplyButton();
        });
        updateApplyButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Another page may have been applied since this one was built.
        updateApplyButton();
    }

    private void updateApplyButton() {
        // With nothing stored, Mirror_Rain counts as applied, so its page starts with the applied
        // background.
        boolean applied = type.equals(Hawk.get("type_visualizer", "Mirror_Rain"));
        binding.applyText.setBackgroundResource(applied ? R.drawable.bg_btn_apply : R.drawable.bg_btn_unapply);
    }
}
