/*
 * View model with no members of its own beyond those of BaseViewModel.
 */
package com.solvirio.lightingcolor.ui.setting;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel {

}
