// Stand-in for the ad manager that shows an interstitial (ads are not rebuilt here): no ad is ever
// shown, so the listener hears at once that it was dismissed and the caller goes on.
package com.lantatix.controlad.admob;

import android.app.Activity;

public final class AdManager {
    /**
     * One eager instance; the private constructor keeps callers from making others.
     */
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    public void showAd(Activity activity, AdEventListener listener) {
        // The callback runs on the caller's thread, before showAd returns.
        listener.onAdDismissed();
    }
}
