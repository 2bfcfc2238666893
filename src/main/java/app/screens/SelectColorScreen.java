package app.screens;

import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;

/**
 * Empty marker type; only the SelectColorFragment type argument sets it apart from the other
 * screens.
 */
public interface SelectColorScreen extends d.a.b_2<SelectColorFragment> {

    /**
     * Entry counterpart, bound to the same SelectColorFragment type as the enclosing screen.
     */
    interface SelectColorScreenEntry extends d.a.b_2.a_2<SelectColorFragment> {

    }
}
