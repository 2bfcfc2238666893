/*
 * View model for the colour screen, adding nothing of its own to BaseViewModel.
 */
package com.solvirio.lightingcolor.ui.selectcolor;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class SelectColorViewModel extends BaseViewModel {

}
