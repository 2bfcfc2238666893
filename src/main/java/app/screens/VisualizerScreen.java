package app.screens;

import com.solvirio.lightingcolor.ui.visualizer.VisualizerFragment;

/**
 * Empty marker type; only the VisualizerFragment type argument sets it apart from the other
 * screens.
 */
public interface VisualizerScreen extends d.a.b_2<VisualizerFragment> {
    /**
     * Entry counterpart, bound to the same VisualizerFragment type as the enclosing screen.
     */
    interface VisualizerScreenEntry extends d.a.b_2.a_2<VisualizerFragment> {

    }
}
