/*
 * Binds the select-color screen. The header include fills slot 1 of an eight-slot array, together
 * with a TabLayout, a ViewPager and several container views. Dirty state is kept in one flag under
 * the instance lock, and every invalidate, pending check and execution is also passed on to the
 * header binding.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvirio.lightingcolor.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentSelectColorBindingImpl extends FragmentSelectColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: root 0, header 1 (included directly under the root), ids 2 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
                , new String[]{"layout_header"}
                , new int[]{1}
                , new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln_add_color, 2);
        sViewsWithIds.put(R.id.ln_apply_album, 3);
        sViewsWithIds.put(R.id.ln_add_new, 4);
        sViewsWithIds.put(R.id.rl_tab, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentSelectColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    private FragmentSelectColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: slot 4 (ln_add_new) is passed before slot 3
        // (ln_apply_album).
        super(bindingComponent, root, 1
                , (LayoutHeaderBinding) bindings[1]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (TabLayout) bindings[6]
                , (ViewPager) bindings[7]
        );
        // Clears the root's layout tag and links the binding to the root before the first
        // invalidation.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L; any nonzero value is treated as pending.
            mDirtyFlags = 2L;
        }
        // Keeps the header's pending state in step with this screen's.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header is consulted only when this binding's own flag is 0.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings after this flag is cleared.
        executeBindingsOn(layoutHeader);
    }
}
