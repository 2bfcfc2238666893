/*
 * Empty view model for the add-color screen; it adds nothing to BaseViewModel.
 */
package com.solvirio.lightingcolor.ui.addcolor;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class AddColorViewModel extends BaseViewModel {
}
