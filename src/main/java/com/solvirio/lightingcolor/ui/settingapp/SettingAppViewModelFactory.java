/*
 * Supplies SettingAppViewModel objects: getInstance always returns the one static factory, while
 * each call to get builds a new view model.
 */
package com.solvirio.lightingcolor.ui.settingapp;

import javax.inject.Provider;

public final class SettingAppViewModelFactory implements Provider {
    private static final SettingAppViewModelFactory INSTANCE = new SettingAppViewModelFactory();

    public static SettingAppViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SettingAppViewModel get() {
        return new SettingAppViewModel();
    }
}
