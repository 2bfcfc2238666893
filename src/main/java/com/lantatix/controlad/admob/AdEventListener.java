/*
 * Callback interface for an ad being shown and later dismissed.
 */
package com.lantatix.controlad.admob;

public interface AdEventListener {
    void onAdDismissed();

    void onAdShown();
}
