/*
 * View model for the settings screen, adding nothing of its own to BaseViewModel.
 */
package com.solvirio.lightingcolor.ui.settingapp;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class SettingAppViewModel extends BaseViewModel {

}
