/*
 * Declares an AndroidInjector for AddColorFragment, whose Builder, as an AndroidInjector.Factory,
 * creates one for each fragment instance.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.addcolor.AddColorFragment;

public interface AddColorFragmentSubcomponent extends AndroidInjector<AddColorFragment>{

    interface Builder extends AndroidInjector.Factory<AddColorFragment>{

    }
}
