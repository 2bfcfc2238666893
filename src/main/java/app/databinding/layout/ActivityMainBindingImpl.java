/*
 * Binds the main activity layout. It maps eight id'd views plus the root into a nine-slot array
 * and hands each slot, cast to its widget type, to the parent binding. A single dirty flag, set by
 * invalidateAll and cleared by executeBindings, tracks pending work; no values are bound into the
 * views.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvirio.lightingcolor.R;
import com.rd.PageIndicatorView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * No included layouts; sViewsWithIds gives each id'd view its slot, and slot 0 is kept for the
     * root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tv_edge_pack, 2);
        sViewsWithIds.put(R.id.cv_color, 3);
        sViewsWithIds.put(R.id.im_pre, 4);
        sViewsWithIds.put(R.id.im_color, 5);
        sViewsWithIds.put(R.id.im_setting, 6);
        sViewsWithIds.put(R.id.pageIndicatorView, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * Starts at -1, with all bits set, so pending work is reported even before invalidateAll runs;
     * each access in the methods below holds this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and ids 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so slot 8 (container)
        // comes first. Each cast must match the view type in the layout, or construction fails
        // with ClassCastException. The 0 is the local field count.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (RelativeLayout) bindings[0]
                , (PageIndicatorView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (ViewPager) bindings[1]
        );
        // Clears the layout tag the mapper matched on this root. setRootTag then links this
        // binding to the root view, and invalidateAll marks it pending.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
