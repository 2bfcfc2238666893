/*
 * Keeps one shared provider instance whose get builds a new PagerColorViewModel on every call,
 * with no dependencies to pass.
 */
package com.solvirio.lightingcolor.ui.pagercolor;

import javax.inject.Provider;

public final class PagerColorViewModelProvider implements Provider {
    private static final PagerColorViewModelProvider INSTANCE = new PagerColorViewModelProvider();

    public static PagerColorViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public PagerColorViewModel get() {
        return new PagerColorViewModel();
    }
}
