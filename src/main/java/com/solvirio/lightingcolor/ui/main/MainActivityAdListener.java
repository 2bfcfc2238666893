/*
 * Handles ad events for the Art tab. Whether the ad is shown or dismissed, it blocks touch briefly
 * and marks the Art tab. About 100 ms later it opens SelectColorFragment and hides the navigation
 * bar and edge-pack button.
 */
package com.solvirio.lightingcolor.ui.main;

import android.os.Handler;

import com.lantatix.controlad.admob.AdEventListener;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;

class MainActivityAdListener implements AdEventListener {

    private final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        // Touches are dropped for 200 ms while the screen switches.
        activity.disableTouchTemporarily();
        activity.updateTabIcons(1);

        new Handler().postDelayed(() -> {
            activity.showFragment(new SelectColorFragment());
            activity.hideButtons();
        }, 100);
    }

    @Override
    public void onAdDismissed() {
        activity.disableTouchTemporarily();
        activity.updateTabIcons(1);

        new Handler().postDelayed(() -> {
            activity.showFragment(new SelectColorFragment());
            activity.hideButtons();
        }, 100);
    }
}
