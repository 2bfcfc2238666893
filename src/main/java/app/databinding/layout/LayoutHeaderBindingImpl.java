/*
 * Concrete header binding with no variables. mapBindings fills a three-slot array from the root
 * and the two view ids, and the private constructor casts slots 1 and 2 into the base fields while
 * keeping slot 0 as the root. A one-bit dirty flag drives the rebind cycle: invalidateAll marks it
 * and calls requestRebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * still set.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;

public class LayoutHeaderBindingImpl extends LayoutHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set, so a rebind is reported as pending even before invalidateAll
     * narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageView comes first and the TextView second, matching the base constructor.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        // The root is kept only to clear its tag, because the base class exposes no root field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after every view reference and the root tag are in place, so the requested
        // rebind acts on a complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so executing only clears the flag.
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
            // One bit is enough, since nothing else can become dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
