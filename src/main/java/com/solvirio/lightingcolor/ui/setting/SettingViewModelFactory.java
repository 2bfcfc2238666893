/*
 * Supplies SettingViewModel objects: getInstance always returns the one static factory, while each
 * call to get builds a new view model.
 */
package com.solvirio.lightingcolor.ui.setting;

import javax.inject.Provider;

public final class SettingViewModelFactory implements Provider {
    private static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();

    public static SettingViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SettingViewModel get() {
        return new SettingViewModel();
    }
}
