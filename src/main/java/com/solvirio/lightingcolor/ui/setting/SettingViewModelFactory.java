package com.solvirio.lightingcolor.ui.setting;

import inject.provider.InstanceProvider;

/**
 * Shared singleton provider. Each get() returns a new SettingViewModel.
 */
public final class SettingViewModelFactory implements InstanceProvider {
    private static final SettingViewModelFactory INSTANCE = new SettingViewModelFactory();

    public static SettingViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SettingViewModel get() {
        return new SettingViewModel();
    }
}
