package app.screens;

import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;

/**
 * Empty marker type; only the EdgePackFragment type argument sets it apart from the other screens.
 */
public interface EdgePackScreen extends d.a.b_2<EdgePackFragment>{

    /**
     * Entry counterpart, bound to the same EdgePackFragment type as the enclosing screen.
     */
    interface EdgePackScreenEntry extends d.a.b_2.a_2<EdgePackFragment>{

    }
}
