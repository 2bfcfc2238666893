/*
 * Permission screen shown before MainActivity: it asks for audio recording, drawing over other
 * apps and reading storage, ticks each one that is held, and moves on once all three are. The
 * buttons launch the request dialogs or the overlay settings page. onResume runs again when the
 * user comes back from these and checks every permission afresh. onCreate must inject before
 * building the view model, since injection sets the factory field.
 */
package com.solvirio.lightingcolor.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.layout.ActivitySplashBinding;

import common.edge.app.utils.PermissionUtils;
import app.common.core.util.StatusBarUtils;
import dagger.android.AndroidInjection;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.base.BaseActivity;
import com.solvirio.lightingcolor.ui.main.MainActivity;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;

    /**
     * Filled in through SplashActivityInjector. onCreate hands it to ViewModelProvider right after
     * AndroidInjection.inject.
     */
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Each button acts only while its permission is missing; the request codes are 2 for audio, 1
     * for overlay and 3 for storage, and onResume, not a result callback, picks up the outcome.
     */
    private void setupPermissionButtons() {
        binding.recordAudioButton.setOnClickListener(v -> {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        2
                );
            }
        });
        binding.overlayButton.setOnClickListener(v -> {
            // Overlay access has no runtime dialog, so the system settings page for this package
            // is opened; below API 23 the button does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                startActivityForResult(
                        new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName())
                        ), 1);
            }
        });
        binding.storageButton.setOnClickListener(v -> {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        3
                );
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the ViewModelProvider call below, which reads viewModelFactory.
        AndroidInjection.inject(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // The view model is created or fetched for this activity but not kept in a field.
        new ViewModelProvider(this, viewModelFactory)
                .get(SplashViewModel.class);

        setupPermissionButtons();

        // Glide ties the load to the image view's lifecycle.
        com.bumptech.glide.Glide.with(binding.splashImage).load(R.drawable.im_splash).into(binding.splashImage);

        // Add margin for menu bar button
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
        // The bottom margin equals the navigation bar height and the other three sides are set to
        // 0; the cast assumes bottomLayout sits in a FrameLayout.
        params.setMargins(0, 0, 0, StatusBarUtils.getNavigationBarHeight(this));
        binding.bottomLayout.setLayoutParams(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Ticks are only added here; with audio and overlay granted but storage denied the
            // count is 2, and the screen stays.
            int countGranted = 0;
            if(PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                binding.recordAudioCheck.setImageResource(R.drawable.ic_check);
                countGranted++;
            }
            if(Settings.canDrawOverlays(this)) {
                binding.overlayCheck.setImageResource(R.drawable.ic_check);
                countGranted++;
            }
            if(PermissionUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                binding.storageCheck.setImageResource(R.drawable.ic_check);
                countGranted++;
            }
            // All three must be granted (count 3).
            if(countGranted == 3) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            // Below API 23 all three are granted at install.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
