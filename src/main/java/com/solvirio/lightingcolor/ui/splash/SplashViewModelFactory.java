/*
 * Supplies SplashViewModel objects: getInstance always returns the one static factory, while each
 * call to get builds a new view model.
 */
package com.solvirio.lightingcolor.ui.splash;

import javax.inject.Provider;

public final class SplashViewModelFactory implements Provider {
    private static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

    public static SplashViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SplashViewModel get() {
        return new SplashViewModel();
    }
}
