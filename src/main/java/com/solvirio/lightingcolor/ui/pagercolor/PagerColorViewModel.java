/*
 * Empty view model that PagerColorFragment names as its own; it holds no state.
 */
package com.solvirio.lightingcolor.ui.pagercolor;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class PagerColorViewModel extends BaseViewModel {
}
