/*
 * Shared stateless singleton whose get() builds a new EdgesViewModel on every call, caching none.
 */
package com.solvirio.lightingcolor.ui.edges;

import javax.inject.Provider;

public final class EdgesViewModelProvider implements Provider {
    private static final EdgesViewModelProvider INSTANCE = new EdgesViewModelProvider();

    public static EdgesViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public EdgesViewModel get() {
        return new EdgesViewModel();
    }
}
