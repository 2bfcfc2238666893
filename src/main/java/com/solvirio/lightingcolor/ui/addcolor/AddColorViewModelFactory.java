/*
 * Singleton provider whose get builds a new AddColorViewModel on every call, so instances are
 * never shared.
 */
package com.solvirio.lightingcolor.ui.addcolor;

import javax.inject.Provider;

public final class AddColorViewModelFactory implements Provider {
    private static final AddColorViewModelFactory INSTANCE = new AddColorViewModelFactory();

    public static AddColorViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AddColorViewModel get() {
        return new AddColorViewModel();
    }
}
