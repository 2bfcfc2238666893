/*
 * Shared stateless singleton whose get() builds a new EdgePackViewModel on every call, caching
 * none.
 */
package com.solvirio.lightingcolor.ui.edgepack;

import javax.inject.Provider;

public final class EdgePackViewModelProvider implements Provider {
    private static final EdgePackViewModelProvider INSTANCE = new EdgePackViewModelProvider();

    public static EdgePackViewModelProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public EdgePackViewModel get() {
        return new EdgePackViewModel();
    }
}
