package app.screens;

import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;

/**
 * Empty marker type; only the PagerColorFragment type argument sets it apart from the other
 * screens.
 */
public interface PagerColorScreen extends d.a.b_2<PagerColorFragment> {

    /**
     * Entry counterpart, bound to the same PagerColorFragment type as the enclosing screen.
     */
    interface PagerColorScreenEntry extends d.a.b_2.a_2<PagerColorFragment> {

    }

}
