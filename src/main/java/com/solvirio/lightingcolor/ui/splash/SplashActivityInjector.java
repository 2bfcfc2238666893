/*
 * Sets the activity's viewModelFactory field, which SplashActivity.onCreate hands to
 * ViewModelProvider.
 */
package com.solvirio.lightingcolor.ui.splash;

import androidx.lifecycle.ViewModelProvider;

public final class SplashActivityInjector {
    public static void inject(SplashActivity splashActivity, ViewModelProvider.Factory factory) {
        splashActivity.viewModelFactory = factory;
    }
}
