/*
 * View model for the permission screen, adding nothing of its own to BaseViewModel.
 */
package com.solvirio.lightingcolor.ui.splash;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {

}
