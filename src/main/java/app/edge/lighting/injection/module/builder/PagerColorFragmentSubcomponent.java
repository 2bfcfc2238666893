/*
 * Types an injector for PagerColorFragment, whose inherited inject fills the fragment's members;
 * the nested Builder creates it per instance.
 */
package app.edge.lighting.injection.module.builder;

import dagger.android.AndroidInjector;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;

public interface PagerColorFragmentSubcomponent extends AndroidInjector<PagerColorFragment> {

    interface Builder extends AndroidInjector.Factory<PagerColorFragment> {

    }

}
