package com.solvirio.lightingcolor.ui.settingapp;

import inject.provider.InstanceProvider;

public final class SettingAppViewModelFactory implements InstanceProvider {
    private static final SettingAppViewModelFactory INSTANCE = new SettingAppViewModelFactory();

    public static SettingAppViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SettingAppViewModel get() {
        return new SettingAppViewModel();
    }
}
