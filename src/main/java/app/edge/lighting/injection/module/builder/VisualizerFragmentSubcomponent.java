/*
 * Declares an AndroidInjector for VisualizerFragment, whose Builder takes the fragment through the
 * inherited create and returns its injector.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerFragment;

public interface VisualizerFragmentSubcomponent extends AndroidInjector<VisualizerFragment> {
    interface Builder extends AndroidInjector.Factory<VisualizerFragment> {

    }
}
