/*
 * Callbacks reporting that an ad loaded, failed, or was clicked.
 */
package com.lantatix.controlad.admob;

public interface AdLifecycleListener {
    void onAdClicked();
    void onAdFailed();
    void onAdLoaded();
}
