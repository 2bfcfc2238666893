/*
 * Supplies SelectColorViewModel objects: getInstance always returns the one static factory, while
 * each call to get builds a new view model.
 */
package com.solvirio.lightingcolor.ui.selectcolor;

import javax.inject.Provider;

public final class SelectColorViewModelFactory implements Provider {
    private static final SelectColorViewModelFactory INSTANCE = new SelectColorViewModelFactory();

    public static SelectColorViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public SelectColorViewModel get() {
        return new SelectColorViewModel();
    }
}
