/*
 * Base binding for fragment_select_color that holds the nested header binding, two
 * RelativeLayouts, three LinearLayouts, a TabLayout and a ViewPager as final fields. The
 * constructor runs base setup, then stores the header and links it as a contained binding. The
 * views follow, each copied into the field of the same name.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for fragment_select_color. The layout_header include is stored as a nested binding
 * in layoutHeader.
 */
public abstract class FragmentSelectColorBinding extends ViewDataBinding {

    @NonNull
    public final LayoutHeaderBinding layoutHeader;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout lnAddColor;
    @NonNull
    public final LinearLayout lnAddNew;
    @NonNull
    public final LinearLayout lnApplyAlbum;
    @NonNull
    public final RelativeLayout rlTab;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order differs from slot order, for example lnAddNew is slot 4 and lnApplyAlbum is
     * slot 3. Keep the subclass casts aligned with these parameters.
     */
    protected FragmentSelectColorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutHeaderBinding layoutHeader, RelativeLayout rootLayout,
            LinearLayout lnAddColor, LinearLayout lnAddNew, LinearLayout lnApplyAlbum,
            RelativeLayout rlTab, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.layoutHeader);
        this.rootLayout = rootLayout;
        // lnAddColor, lnAddNew and lnApplyAlbum are three adjacent LinearLayout parameters, so a
        // subclass that passes them out of order still compiles and wires the wrong view to each
        // field.
        this.lnAddColor = lnAddColor;
        this.lnAddNew = lnAddNew;
        this.lnApplyAlbum = lnApplyAlbum;
        this.rlTab = rlTab;
        // tabLayout and viewPager are stored as separate references; nothing in this class
        // connects them to each other.
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
