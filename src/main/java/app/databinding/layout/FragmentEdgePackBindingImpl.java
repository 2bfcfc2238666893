/*
 * Binds the edge pack screen. The shared header include goes in slot 1 of a seven-slot array,
 * alongside six other views that include a RecyclerView. Its dirty flag and every invalidate,
 * pending check and execute call are mirrored onto the header binding.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirio.lightingcolor.R;

public class FragmentEdgePackBindingImpl extends FragmentEdgePackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: root 0, header 1 (included directly under the root), ids 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"layout_header"}
                , new int[]{1}
                , new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_setting, 2);
        sViewsWithIds.put(R.id.tv_type, 3);
        sViewsWithIds.put(R.id.ln_edit, 4);
        sViewsWithIds.put(R.id.ln_apply, 5);
        sViewsWithIds.put(R.id.rv_view, 6);
    }

    private long mDirtyFlags = -1L;

    public FragmentEdgePackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }


    private FragmentEdgePackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (ln_apply) must be an AppCompatTextView and slot 4 (ln_edit) an ImageView, or the
        // casts throw.
        super(bindingComponent, root, 1
                , (LayoutHeaderBinding) bindings[1]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
        );
        // Clears the root's layout tag after mapping, links this binding to the root, and marks
        // everything pending.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 2L; hasPendingBindings only tests for nonzero.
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
        // Pending work in the header counts as pending for this screen.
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
        // Runs the header's bindings after this flag is cleared.
        executeBindingsOn(layoutHeader);
    }
}
