/*
 * Base binding for fragment_edge_pack that holds the nested header binding, two RelativeLayouts,
 * an apply button, an edit icon, a RecyclerView and a type label as final fields. The constructor
 * runs base setup, then stores the header and links it before any other view. The remaining
 * arguments are copied in order, some under new names.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for fragment_edge_pack. Field names do not always follow the view ids, so the
 * subclass's slot mapping decides which view each field holds.
 */
public abstract class FragmentEdgePackBinding extends ViewDataBinding {

    @NonNull
    public final LayoutHeaderBinding layoutHeader;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlLayoutSetting;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView applyButton;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvType;

    /**
     * The subclass passes its bindings slots in this parameter order, so both must change
     * together.
     */
    protected FragmentEdgePackBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LayoutHeaderBinding layoutHeader, RelativeLayout rootLayout,
            RelativeLayout rlLayoutSetting, androidx.appcompat.widget.AppCompatTextView btnApply,
            ImageView ivEdit, RecyclerView rvView, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.layoutHeader);
        // rootLayout and rlLayoutSetting are adjacent RelativeLayout parameters, so swapped
        // arguments still compile.
        this.rootLayout = rootLayout;
        this.rlLayoutSetting = rlLayoutSetting;
        // btnApply is stored as applyButton, ivEdit as editIcon and rvView as recyclerView.
        this.applyButton = btnApply;
        this.editIcon = ivEdit;
        this.recyclerView = rvView;
        this.tvType = tvType;
    }

}
