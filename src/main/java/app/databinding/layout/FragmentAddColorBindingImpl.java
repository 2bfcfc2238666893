/*
 * Binds the add-color screen, whose root includes the shared header layout. sIncludes places the
 * header's binding in slot 1 of a thirteen-slot array, and sViewsWithIds numbers the remaining
 * views 2 to 12. Invalidation, pending checks and execution all forward to the header binding as
 * well, so rebinding this screen also refreshes the header.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;
import com.flask.colorpicker.ColorPickerView;

public class FragmentAddColorBindingImpl extends FragmentAddColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen matches the slot count. setIncludes(0, ...) says the include sits directly
        // under the view in slot 0, the root, and that its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
                , new String[]{"layout_header"}
                , new int[]{1}
                , new int[]{R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_demo, 2);
        sViewsWithIds.put(R.id.im_color1, 3);
        sViewsWithIds.put(R.id.im_border_color1, 4);
        sViewsWithIds.put(R.id.im_color2, 5);
        sViewsWithIds.put(R.id.im_border_color2, 6);
        sViewsWithIds.put(R.id.im_color3, 7);
        sViewsWithIds.put(R.id.im_border_color3, 8);
        sViewsWithIds.put(R.id.code_color, 9);
        sViewsWithIds.put(R.id.tv_code, 10);
        sViewsWithIds.put(R.id.color_picker_view, 11);
        sViewsWithIds.put(R.id.btn_add, 12);
    }

    private long mDirtyFlags = -1L;

    public FragmentAddColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root 0, header binding 1, ids 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }


    private FragmentAddColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, against 0 in the layouts without the header. Slot 12
        // (btn_add) must be an AppCompatTextView and slot 11 a ColorPickerView, or the casts fail.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (ColorPickerView) bindings[11]
                , (LayoutHeaderBinding) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[10]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L rather than the 1L used by layouts without an include; any nonzero value counts
            // as pending.
            mDirtyFlags = 2L;
        }
        // Invalidates the header too, so its pending state follows this one.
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
        // Pending if either this binding or the header has work; the header is asked only when
        // this flag is already 0.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before executeBindingsOn runs the header's own
            // pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHeader);
    }
}
