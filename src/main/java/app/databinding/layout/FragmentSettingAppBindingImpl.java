/*
 * Concrete binding for fragment_setting_app. mapBindings walks the inflated tree once and fills a
 * 5-slot array with the root, the included header's binding and the three id-mapped views. The
 * private constructor hands these to the base class, then invalidateAll marks both this binding
 * and the header dirty and requests a rebind. No expressions are bound, so executeBindings only
 * clears mDirtyFlags and runs the header's bindings, and hasPendingBindings reports work while
 * either one is dirty.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;

public class FragmentSettingAppBindingImpl extends FragmentSettingAppBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 so every bit is set. The constructor's invalidateAll replaces it with 2, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // The include table has 5 slots to match the 5-entry bindings array. The header layout
        // goes into slot 1, under the root view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"layout_header"}, new int[]{1}, new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_enable, 2);
        sViewsWithIds.put(R.id.im_enable, 3);
        sViewsWithIds.put(R.id.rl_padding, 4);
    }

    public FragmentSettingAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSettingAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the included header's binding, index 0 is the root, and 2 to 4 come from
        // sViewsWithIds. Local field count is 1.
        super(bindingComponent, root, 1, (LayoutHeaderBinding) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[0], (RelativeLayout) bindings[2], (RelativeLayout) bindings[4]);
        // rootLayout is bindings[0] and is only set by the base constructor, so this line can only
        // run after super.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll calls layoutHeader.invalidateAll, so it has to run after super has stored
        // the header.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Clearing our own flags does not run the header's bindings, so they are executed here as
        // well.
        ViewDataBinding.executeBindingsOn(this.layoutHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included header still has work.
        if (this.layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets this binding's own bit, then invalidates the header separately so both rebind.
            this.mDirtyFlags = 2L;
        }
        this.layoutHeader.invalidateAll();
        requestRebind();
    }
}
