/*
 * Builds ColorViewModel instances for injection. Each get call takes a repository from the wrapped
 * provider and returns a new view model around it, so no instance is shared between calls.
 */
package com.solvirio.lightingcolor.ui.main;

import app.colors.data.ColorRepository;

import javax.inject.Provider;

public final class ColorViewModelProvider implements Provider {
    private final Provider<ColorRepository> repositoryProvider;

    public ColorViewModelProvider(Provider<ColorRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ColorViewModelProvider create(Provider<ColorRepository> repositoryProvider) {
        return new ColorViewModelProvider(repositoryProvider);
    }

    @Override
    public ColorViewModel get() {
        return new ColorViewModel(repositoryProvider.get());
    }
}
