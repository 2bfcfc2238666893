package com.solvirio.lightingcolor.ui.addcolor;

import f.a.a_2;

public final class AddColorViewModelFactory implements a_2 {
    /**
     * One shared factory instance, but get() returns a new AddColorViewModel on every call.
     */
    private static final AddColorViewModelFactory INSTANCE = new AddColorViewModelFactory();

    public static AddColorViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AddColorViewModel get() {
        return new AddColorViewModel();
    }
}
