package com.solvirio.lightingcolor.ui.visualizer;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

/**
 * Empty view model; a visualizer page keeps no state of its own here.
 */
public class VisualizerViewModel extends BaseViewModel {

}
