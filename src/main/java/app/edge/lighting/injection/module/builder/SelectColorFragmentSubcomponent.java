/*
 * Declares an AndroidInjector for SelectColorFragment, with a Builder whose inherited create takes
 * the fragment and returns its injector.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;

public interface SelectColorFragmentSubcomponent extends AndroidInjector<SelectColorFragment> {

    interface Builder extends AndroidInjector.Factory<SelectColorFragment> {

    }
}
