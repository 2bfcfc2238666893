package com.solvirio.lightingcolor.ui.main;

import app.colors.data.ColorRepository;

import f.a.a_2;

public final class ColorViewModelProvider implements a_2 {
    private final a_2<ColorRepository> repositoryProvider;

    public ColorViewModelProvider(a_2<ColorRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ColorViewModelProvider create(a_2<ColorRepository> repositoryProvider) {
        return new ColorViewModelProvider(repositoryProvider);
    }

    /**
     * Each call builds a new ColorViewModel and fetches the repository from the provider again.
     */
    @Override
    public ColorViewModel get() {
        return new ColorViewModel(repositoryProvider.get());
    }
}
