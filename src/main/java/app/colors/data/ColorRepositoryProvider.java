package app.colors.data;

import f.a.a_2;

/**
 * Each get() builds a new ColorRepository; only this provider is shared.
 */
public final class ColorRepositoryProvider implements a_2 {
    private final static ColorRepositoryProvider INSTANCE = new ColorRepositoryProvider();

    public static ColorRepositoryProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ColorRepository get() {
        return new ColorRepository();
    }
}
