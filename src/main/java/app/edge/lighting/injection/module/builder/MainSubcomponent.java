/*
 * Declares an AndroidInjector for MainActivity; its Builder, an AndroidInjector.Factory, creates
 * one for each activity instance passed in.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.main.MainActivity;

public interface MainSubcomponent extends AndroidInjector<MainActivity>{

    interface Builder extends AndroidInjector.Factory<MainActivity>{

    }

}
