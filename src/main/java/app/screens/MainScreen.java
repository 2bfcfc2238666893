package app.screens;

import com.solvirio.lightingcolor.ui.main.MainActivity;

/**
 * Empty marker type; only the MainActivity type argument sets it apart from the other screens.
 */
public interface MainScreen extends d.a.b_2<MainActivity>{

    /**
     * Entry counterpart, bound to the same MainActivity type as the enclosing screen.
     */
    interface MainScreenEntry extends d.a.b_2.a_2<MainActivity>{

    }

}
