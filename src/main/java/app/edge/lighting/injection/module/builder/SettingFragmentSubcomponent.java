/*
 * Declares member injection for SettingFragment through AndroidInjector, with a Builder that
 * creates the injector for a given fragment.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;

public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {

    interface Builder extends AndroidInjector.Factory<SettingFragment>{

    }

}
