package app.screens;

import com.solvirio.lightingcolor.ui.addcolor.AddColorFragment;

/**
 * Empty marker type; only the AddColorFragment type argument sets it apart from the other screens.
 */
public interface AddColorScreen extends d.a.b_2<AddColorFragment>{

    /**
     * Entry counterpart, bound to the same AddColorFragment type as the enclosing screen.
     */
    interface AddColorScreenEntry extends d.a.b_2.a_2<AddColorFragment>{

    }
}
