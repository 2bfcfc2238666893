/*
 * A singleton Provider whose get() builds a new ColorRepository on each call, so callers never
 * share a repository.
 */
package app.colors.data;

import javax.inject.Provider;

public final class ColorRepositoryProvider implements Provider {
    private final static ColorRepositoryProvider INSTANCE = new ColorRepositoryProvider();

    public static ColorRepositoryProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public ColorRepository get() {
        return new ColorRepository();
    }
}
