package com.solvirio.lightingcolor.ui.edgepack;

import f.a.a_2;

/**
 * One shared provider; each get() builds a new EdgePackViewModel.
 */
public final class EdgePackViewModelProvider implements a_2 {
    private static final EdgePackViewModelProvider INSTANCE = new EdgePackViewModelProvider();

    public static EdgePackViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public EdgePackViewModel get() {
        return new EdgePackViewModel();
    }
}
