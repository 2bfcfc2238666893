/*
 * Sets MainActivity's package-private app and viewModelFactory fields from outside. Both must be
 * set before onCreate, which builds the view model with the factory and passes app to
 * loadEdgePacks.
 */
package com.solvirio.lightingcolor.ui.main;

import androidx.lifecycle.ViewModelProvider;

import com.solvirio.lightingcolor.common.App;

public final class MainActivityInjector {

    public static void setApp(MainActivity activity, App app) {
        activity.app = app;
    }

    public static void setViewModelFactory(MainActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}
