package com.lantatix.controlad.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class AdMobInitializer {
    /**
     * The private constructor keeps this the only instance.
     */
    public static final AdMobInitializer INSTANCE = new AdMobInitializer();

    // Private constructor to prevent instantiation
    private AdMobInitializer() {
    }

    /**
     * Initializes the Mobile Ads SDK.
     * @param context The context.
     */
    public final void initialize(Context context) {
        // Every call passes the same shared callback instance.
        MobileAds.initialize(context, InitCallback.INSTANCE);
    }
}
