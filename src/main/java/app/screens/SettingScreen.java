package app.screens;

import com.solvirio.lightingcolor.ui.setting.SettingFragment;

/**
 * Empty marker type; only the SettingFragment type argument sets it apart from the other screens.
 */
public interface SettingScreen extends d.a.b_2<SettingFragment> {

    /**
     * Entry counterpart, bound to the same SettingFragment type as the enclosing screen.
     */
    interface SettingScreenEntry extends d.a.b_2.a_2<SettingFragment>{

    }

}
