// Stand-in for the interstitial ad manager (ads are not rebuilt here): there is nothing to load.
package com.lantatix.controlad.admob;

import android.app.Activity;

public final class InterstitialAdManager {
    /**
     * One eager instance; the private constructor keeps others from being made.
     */
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();

    private InterstitialAdManager() {
    }

    /**
     * Neither argument is read, and calling this changes nothing.
     */
    public void loadInterstitial(Activity activity, String adUnitId) {
    }
}
