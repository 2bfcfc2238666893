/*
 * Supplies VisualizerViewModel instances through the javax.inject Provider interface, from one
 * shared factory object.
 */
package com.solvirio.lightingcolor.ui.visualizer;

import javax.inject.Provider;

/**
 * Shared singleton provider. Each get() returns a new VisualizerViewModel.
 */
public final class VisualizerViewModelFactory implements Provider {
    /**
     * Built when the class loads, so getInstance always returns this same object.
     */
    private static final VisualizerViewModelFactory INSTANCE = new VisualizerViewModelFactory();

    public static VisualizerViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public VisualizerViewModel get() {
        return new VisualizerViewModel();
    }
}
