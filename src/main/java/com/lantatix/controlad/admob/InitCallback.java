/*
 * Shared completion listener handed to the Mobile Ads SDK when it initializes; it ignores the
 * reported status, so nothing here acts on initialization results.
 */
package com.lantatix.controlad.admob;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class InitCallback implements OnInitializationCompleteListener {
    public static final InitCallback INSTANCE = new InitCallback();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // The initialization status is not used.
    }
}
