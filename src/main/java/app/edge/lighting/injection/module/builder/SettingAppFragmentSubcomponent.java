/*
 * Types an injector for SettingAppFragment; the nested Builder, an AndroidInjector.Factory,
 * creates one from each fragment instance given.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;

public interface SettingAppFragmentSubcomponent extends AndroidInjector<SettingAppFragment>{
    interface Builder extends AndroidInjector.Factory<SettingAppFragment>{

    }
}
