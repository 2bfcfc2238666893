package app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * Builds a new factory on every get call.
 */
public final class MapViewModelFactoryProvider implements f.a.a_2<MapViewModelFactory> {

    private final f.a.a_2<Map<Class<? extends ViewModel>, f.a.a_2<ViewModel>>> provider;

    public MapViewModelFactoryProvider(f.a.a_2<Map<Class<? extends ViewModel>, f.a.a_2<ViewModel>>> provider) {
        this.provider = provider;
    }

    public static MapViewModelFactoryProvider createProvider(f.a.a_2<Map<Class<? extends ViewModel>, f.a.a_2<ViewModel>>> provider) {
        return new MapViewModelFactoryProvider(provider);
    }

    @Override
    public MapViewModelFactory get() {
        // Reads the provider map at call time, so each factory sees whatever that provider returns
        // then.
        return new MapViewModelFactory(provider.get());
    }
}
