/*
 * Types an injector for EdgePackFragment; the nested Builder creates it from a given fragment
 * through the inherited create method.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;

public interface EdgePackFragmentSubcomponent extends AndroidInjector<EdgePackFragment>{

    interface Builder extends AndroidInjector.Factory<EdgePackFragment>{

    }
}
