/*
 * Binds the edges editing screen, whose header include sits inside a RelativeLayout rather than
 * directly under the root. The constructor fills a ten-slot array, passes slots 1 to 9 to the
 * parent and keeps the root in its own field. It also clears the layout tags on both the root and
 * the include's container. Invalidation, pending checks and execution are forwarded to the header
 * binding.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.custom.Padding;
import com.solvirio.lightingcolor.ui.custom.Roundness;
import com.google.android.material.tabs.TabLayout;

public class FragmentEdgesBindingImpl extends FragmentEdgesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // setIncludes(1, ...) puts the include under the view in slot 1, and the header binding
        // goes to slot 2.
        sIncludes.setIncludes(1
                , new String[]{"layout_header"}
                , new int[]{2}
                , new int[]{R.layout.layout_header});
        // Slot 1 has no id entry here; it is the RelativeLayout holding the include, whose tag the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_tab, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.seekBar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.btn_save, 7);
        sViewsWithIds.put(R.id.padding, 8);
        sViewsWithIds.put(R.id.roundness, 9);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public FragmentEdgesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: root 0, include container 1, header 2, ids 3 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }


    private FragmentEdgesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Padding and Roundness are app views in slots 8 and 9; like every other slot, the layout
        // must use exactly these types.
        super(bindingComponent, root, 1
                , (ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (LayoutHeaderBinding) bindings[2]
                , (RelativeLayout) bindings[1]
                , (Padding) bindings[8]
                , (RelativeLayout) bindings[3]
                , (Roundness) bindings[9]
                , (SeekBar) bindings[5]
                , (TabLayout) bindings[4]
        );
        // Both tagged views, the include container and the root, have their tags cleared once
        // mapped.
        this.rlTitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L, the same value as the other screens with a header include.
            mDirtyFlags = 2L;
        }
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
        // Header bindings run after this flag is cleared.
        executeBindingsOn(layoutHeader);
    }
}
