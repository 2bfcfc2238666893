/*
 * Adds only a constructor; the edge pack screen uses what BaseViewModel provides.
 */
package com.solvirio.lightingcolor.ui.edgepack;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;

public class EdgePackViewModel extends BaseViewModel {
    public EdgePackViewModel() {
        super();
    }

}
