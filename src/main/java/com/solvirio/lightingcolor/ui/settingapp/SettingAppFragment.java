/*
 * Settings screen that switches the visualizer on or off and opens the edges screen. initViews
 * reads the ENABLE_VISUALIZER flag from Hawk to pick the switch icon, then wires the clicks. The
 * enable row flips that flag, updates the icon, and either sends stop_service to VisualizerService
 * or asks the host MainActivity to restart the visualizer. The flag defaults to true when nothing
 * is stored, so a first run shows the visualizer as on.
 */
package com.solvirio.lightingcolor.ui.settingapp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.layout.FragmentSettingAppBinding;

import app.common.core.util.StatusBarUtils;
import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseFragment;
import com.solvirio.lightingcolor.ui.edges.EdgesFragment;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import java.util.Objects;

public class SettingAppFragment extends BaseFragment<SettingAppViewModel> {
    private FragmentSettingAppBinding binding;
    /**
     * Assigned in initViews by casting getActivity(). The cast throws ClassCastException if the
     * host is not a MainActivity.
     */
    private MainActivity mainActivity;

    private void setupClickListeners() {
        binding.layoutHeader.backIcon.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
        binding.enableRow.setOnClickListener(v -> {
            // Read fresh on each click with the same default of true as initViews, so the row and
            // the icon agree before anything is stored.
            boolean isEnabledVisualizer = Hawk.get("ENABLE_VISUALIZER", true);
            if (isEnabledVisualizer) {
                Hawk.put("ENABLE_VISUALIZER", false);
                updateVisualizerIcon(false);
                Intent intent = new Intent(getContext(), VisualizerService.class);
                intent.setAction("stop_service");
                // From API 26 the stop intent goes through ContextCompat.startForegroundService,
                // and older versions use plain startService; both deliver the stop_service action
                // to the same service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(Objects.requireNonNull(getContext()), intent);
                } else {
                    Objects.requireNonNull(getContext()).startService(intent);
                }
            } else {
                // The flag is stored as true before restartVisualizer is called, and the icon
                // changes only after that call returns.
                Hawk.put("ENABLE_VISUALIZER", true);
                mainActivity.restartVisualizer();
                updateVisualizerIcon(true);
            }
        });
        binding.paddingRow.setOnClickListener(v -> replaceFragment(new EdgesFragment()));
    }

    /**
     * Swaps R.id.container for the given screen and adds the swap to the back stack, so back
     * returns here; nothing happens while detached from an activity.
     */
    private void replaceFragment(Fragment fragment) {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void updateVisualizerIcon(boolean isEnabled) {
        binding.enableIcon.setImageResource(isEnabled ? R.drawable.ic_swipe_on : R.drawable.ic_swipe_off);
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting_app, container, false);

        return binding;
    }

    @Override
    protected Class<SettingAppViewModel> getViewModelClass() {
        return SettingAppViewModel.class;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        // Pushes content below the status bar by its measured height.
        binding.rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);
        binding.layoutHeader.titleText.setText(getString(R.string.setting));
        boolean isEnabledVisualizer = Hawk.get("ENABLE_VISUALIZER", true);
        updateVisualizerIcon(isEnabledVisualizer);
        setupClickListeners();
    }
}
