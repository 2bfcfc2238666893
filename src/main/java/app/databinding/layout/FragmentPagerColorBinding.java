/*
 * Keeps a single final RecyclerView reference for callers, stored after the base class records the
 * root and local field count.
 */
package app.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for fragment_pager_color. It exposes only the list view, with no header and no
 * variables.
 */
public abstract class FragmentPagerColorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvColor;

    protected FragmentPagerColorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvColor) {
        // There are no contained bindings to link, so only the base state is set.
        super(_bindingComponent, _root, _localFieldCount);
        // Because rvColor is final, a subclass has to hand it in here and cannot set it later.
        this.rvColor = rvColor;
    }

}
