/*
 * Adds only a constructor; the edges screen uses what BaseViewModel provides.
 */
package com.solvirio.lightingcolor.ui.edges;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class EdgesViewModel extends BaseViewModel {
    public EdgesViewModel() {
        super();
    }
}
