package com.solvirio.lightingcolor.ui.edges;

import f.a.a_2;

/**
 * One shared provider; each get() builds a new EdgesViewModel.
 */
public final class EdgesViewModelProvider implements a_2 {
    private static final EdgesViewModelProvider INSTANCE = new EdgesViewModelProvider();

    public static EdgesViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public EdgesViewModel get() {
        return new EdgesViewModel();
    }
}
