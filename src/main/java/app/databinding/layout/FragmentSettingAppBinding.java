/*
 * Base binding for fragment_setting_app that holds the nested header binding, an enable icon and
 * three RelativeLayouts as final fields. The constructor runs base setup, then stores the header
 * and links it before the views. FragmentSettingAppBindingImpl supplies all five from its bindings
 * array.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_setting_app. It holds the nested header binding and four views, all
 * final.
 */
public abstract class FragmentSettingAppBinding extends ViewDataBinding {

    @NonNull
    public final LayoutHeaderBinding layoutHeader;
    @NonNull
    public final ImageView enableIcon;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout enableRow;
    @NonNull
    public final RelativeLayout paddingRow;

    /**
     * A subclass must pass the views in this parameter order, whatever their slot numbers are.
     */
    protected FragmentSettingAppBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutHeaderBinding layoutHeader, ImageView enableIcon,
            RelativeLayout rootLayout, RelativeLayout enableRow, RelativeLayout paddingRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.layoutHeader);
        this.enableIcon = enableIcon;
        // rootLayout, enableRow and paddingRow are three adjacent RelativeLayout parameters. The
        // Impl passes bindings[0], [2] and [4] in that order, and a swap would still compile.
        this.rootLayout = rootLayout;
        this.enableRow = enableRow;
        this.paddingRow = paddingRow;
    }

}
