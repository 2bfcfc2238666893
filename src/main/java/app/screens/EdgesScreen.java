package app.screens;

import com.solvirio.lightingcolor.ui.edges.EdgesFragment;

/**
 * Empty marker type; only the EdgesFragment type argument sets it apart from the other screens.
 */
public interface EdgesScreen extends d.a.b_2<EdgesFragment>{

    /**
     * Entry counterpart, bound to the same EdgesFragment type as the enclosing screen.
     */
    interface EdgesScreenEntry extends d.a.b_2.a_2<EdgesFragment>{

    }
}
