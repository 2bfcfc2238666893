/*
 * Declares the App injector component and the builder that takes the App before build.
 */
package app.injection;

import com.solvirio.lightingcolor.common.App;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<App> {

    interface Builder {
        Builder setApp(App app);
        AppComponent build();
    }

}
