/*
 * Concrete binding for the colour item layout, which has no bound variables. The public
 * constructor maps the inflated tree into a four-slot array keyed by view id, and the private
 * constructor casts those slots into the base fields. One dirty bit then tracks whether a rebind
 * is pending: invalidateAll sets it and requests a rebind, executeBindings only clears it, and
 * hasPendingBindings turns false after a single pass.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.custom.ColorView;

public class ItemColorBindingImpl extends ItemColorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    /**
     * Every bit is set at construction, so a rebind counts as pending before invalidateAll runs;
     * the constructor then narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot 0 is read below as the root layout, so the ids start at 1; the count of 4 passed to
        // mapBindings covers slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.colorView, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.im_add, 3);
    }

    public ItemColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are out of order on purpose: R.id.view is slot 2 and R.id.im_add is slot 3.
        super(bindingComponent, root, 0
                , (ColorView) bindings[1]
                , (ImageView) bindings[3]
                , (View) bindings[2]);
        // Kept only to clear its tag, because the base class has no root field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variables exist, so one bit marks the single pending rebind.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
