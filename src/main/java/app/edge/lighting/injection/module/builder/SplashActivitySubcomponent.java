/*
 * Types an injector for SplashActivity; its Builder, an AndroidInjector.Factory, creates one for
 * each activity instance passed to create.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.splash.SplashActivity;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity>{
    interface Builder extends AndroidInjector.Factory<SplashActivity>{

    }
}
