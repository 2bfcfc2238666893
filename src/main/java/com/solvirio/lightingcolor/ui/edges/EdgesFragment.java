/*
 * Edits the screen padding with a seek bar. Moving the bar resizes a preview view, save stores the
 * value in Hawk and starts VisualizerService to apply it, and back restores the stored value.
 * initViews adds a single padding tab, registers the listeners, then sets type to the padding
 * label and configures the bar. type decides which preview and key each handler uses, and progress
 * carries the last bar value to the save handler.
 */
package com.solvirio.lightingcolor.ui.edges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.layout.FragmentEdgesBinding;
import app.common.core.util.StatusBarUtils;

import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public class EdgesFragment extends BaseFragment<EdgesViewModel> {

    private FragmentEdgesBinding binding;

    /**
     * Label of the active tab; every handler compares it against the roundness and padding
     * strings.
     */
    private String type = "";
    /**
     * Last seek bar value; stays 0 until onProgressChanged fires.
     */
    private int progress;

    private void setupListeners() {
        binding.layoutHeader.backIcon.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EdgesFragment.this.progress = progress;
                // Sends the value to the preview that matches type; a type matching neither label
                // only records progress.
                if (type.equals(getString(R.string.roundness))) {
                    binding.roundnessView.setSize(progress);
                } else if (type.equals(getString(R.string.padding))) {
                    binding.paddingView.setSize(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.btnSave.setOnClickListener(v -> {
            if (type.equals(getString(R.string.roundness))) {
                Hawk.put("roundness", progress);
            } else if (type.equals(getString(R.string.padding))) {
                Hawk.put("padding", progress);
                // Only the padding branch starts the service, with action "ACTION_SET_SIZE";
                // roundness is stored without it.
                Intent intent = new Intent(getContext(), VisualizerService.class);
                intent.setAction("ACTION_SET_SIZE");
                Objects.requireNonNull(getActivity()).startService(intent);
            }
        });

        // Resets the bar to the stored padding (default 0); the change listener then updates
        // progress and the preview, dropping moves that were not saved.
        binding.btnBack.setOnClickListener(v -> binding.seekBar.setProgress(Hawk.get("padding", 0)));
    }

    private void updateVisibility(String tabName) {
        if (tabName.equals(getString(R.string.roundness))) {
            binding.roundnessView.setVisibility(View.VISIBLE);
            binding.paddingView.setVisibility(View.GONE);
        } else if (tabName.equals(getString(R.string.padding))) {
            binding.roundnessView.setVisibility(View.GONE);
            binding.paddingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edges, container, false);
        return binding;
    }

    @Override
    protected Class<EdgesViewModel> getViewModelClass() {
        return EdgesViewModel.class;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);
        binding.layoutHeader.titleText.setText(getString(R.string.screen));
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText(getString(R.string.padding));
        binding.tabLayout.addTab(tab);
        setupListeners();
        updateVisibility(getString(R.string.padding));
        // Set after setupListeners but before setProgress, so the progress callback already routes
        // to paddingView.
        type = getString(R.string.padding);
        if (type.equals(getString(R.string.roundness))) {
            // 200 applies only when type is the roundness label; the padding path uses 100.
            binding.seekBar.setMax(200);
        } else if (type.equals(getString(R.string.padding))) {
            binding.seekBar.setMax(100);
            // SeekBar reports only real changes, so a stored 0 fires no callback and progress
            // keeps its initial 0.
            binding.seekBar.setProgress(Hawk.get("padding", 0));
        }
    }
}
