package app.screens;

import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;

/**
 * Empty marker type; only the SettingAppFragment type argument sets it apart from the other
 * screens.
 */
public interface SettingAppScreen extends d.a.b_2<SettingAppFragment>{
    /**
     * Entry counterpart, bound to the same SettingAppFragment type as the enclosing screen.
     */
    interface SettingAppScreenEntry extends d.a.b_2.a_2<SettingAppFragment>{

    }
}
