/*
 * Concrete binding for fragment_visualizer. mapBindings fills a 6-slot array, with the root in
 * slot 0 and the five id-mapped views in slots 1 to 5. The private constructor casts them into the
 * base constructor's parameter order, then invalidateAll sets one dirty bit and requests a rebind.
 * No expressions are bound, so executeBindings only clears the flags, and hasPendingBindings only
 * reports whether they are non-zero.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;

public class FragmentVisualizerBindingImpl extends FragmentVisualizerBinding {

    private static final SparseIntArray sViewsWithIds;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1; executeBindings then brings it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_title at index 1 becomes titleText and layout_container at 5 becomes containerLayout.
        // The array size 6 passed to mapBindings must stay one past the highest index.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ln_button, 2);
        sViewsWithIds.put(R.id.ln_edit, 3);
        sViewsWithIds.put(R.id.ln_apply, 4);
        sViewsWithIds.put(R.id.layout_container, 5);
    }

    public FragmentVisualizerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentVisualizerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at bindings[0] is passed to the base class, so it is reachable as rootLayout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]);
        // Uses the inherited field because this class keeps no separate root reference.
        this.rootLayout.setTag(null);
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no variables or includes, so one dirty bit covers everything.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
