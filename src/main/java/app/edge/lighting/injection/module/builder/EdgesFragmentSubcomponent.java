/*
 * Declares member injection for EdgesFragment, with a Builder typed as AndroidInjector.Factory
 * that creates the injector per fragment.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.edges.EdgesFragment;

public interface EdgesFragmentSubcomponent extends AndroidInjector<EdgesFragment>{

    interface Builder extends AndroidInjector.Factory<EdgesFragment>{

    }
}
