package com.solvirio.lightingcolor.ui.pagercolor;

import f.a.a_2;

/**
 * There is one shared provider, but get() returns a new PagerColorViewModel on every call.
 */
public final class PagerColorViewModelProvider implements a_2 {
    private static final PagerColorViewModelProvider INSTANCE = new PagerColorViewModelProvider();

    public static PagerColorViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PagerColorViewModel get() {
        return new PagerColorViewModel();
    }
}
