/*
 * Builds a new MapViewModelFactory on every get() call from the map returned by the wrapped
 * provider at that moment, so the map is fetched again for each factory.
 */
package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class MapViewModelFactoryProvider implements Provider<MapViewModelFactory> {

    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider;

    public MapViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        this.provider = provider;
    }

    /**
     * Static factory equivalent to calling the public constructor directly.
     */
    public static MapViewModelFactoryProvider createProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> provider) {
        return new MapViewModelFactoryProvider(provider);
    }

    @Override
    public MapViewModelFactory get() {
        return new MapViewModelFactory(provider.get());
    }
}
