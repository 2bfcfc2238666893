// Stand-in for the app-open ad manager (ads are not rebuilt here): no ad is ever available, so a
// load reports failure at once and the caller goes on.
package com.lantatix.controlad.admob;

import android.app.Application;

public class AppOpenManager {

    /**
     * The application is not kept.
     */
    public AppOpenManager(Application application) {
    }

    public void loadOpenAd(String adUnitId, AdLifecycleListener listener) {
        // The failure arrives synchronously, inside loadOpenAd, and adUnitId is never read.
        listener.onAdFailed();
    }
}
