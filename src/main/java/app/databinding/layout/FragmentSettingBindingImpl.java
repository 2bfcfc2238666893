/*
 * Concrete binding for fragment_setting. The public constructor has mapBindings fill a 16-slot
 * array from the inflated tree: slot 0 holds the root, and slots 1 to 15 hold the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot to the type the base constructor
 * expects and keeps the root in mboundView0. invalidateAll then sets one dirty bit and requests a
 * rebind. The layout binds no expressions, so executeBindings only clears that bit, and
 * hasPendingBindings only reports whether it is still set.
 */
package app.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    /**
     * Maps each id to its slot in the 16-entry bindings array. Slot 0 is the root, so the ids use
     * 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Typed as RelativeLayout, so the constructor's cast throws ClassCastException if the layout's
     * root is any other view type.
     */
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit until invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null because fragment_setting includes no other layouts, so mapBindings has no include slots
     * to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number is the view's index into the bindings array. For example, R.id.btn_back at
        // 14 is the ImageView passed first to the base class as backButton.
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.sv_tab, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.sb_clock, 4);
        sViewsWithIds.put(R.id.layout_wise, 5);
        sViewsWithIds.put(R.id.tv_clock, 6);
        sViewsWithIds.put(R.id.tv_unclock, 7);
        sViewsWithIds.put(R.id.sv_dir, 8);
        sViewsWithIds.put(R.id.layout_direction, 9);
        sViewsWithIds.put(R.id.tv_left, 10);
        sViewsWithIds.put(R.id.tv_center, 11);
        sViewsWithIds.put(R.id.tv_right, 12);
        sViewsWithIds.put(R.id.seekBar, 13);
        sViewsWithIds.put(R.id.btn_back, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
    }

    public FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 must stay one more than the highest index in sViewsWithIds, or mapBindings has no
        // slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id put at that index in the static block, and the casts must
        // follow the superclass parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[5]
                , (CardView) bindings[1]
                , (HorizontalScrollView) bindings[4]
                , (SeekBar) bindings[13]
                , (HorizontalScrollView) bindings[8]
                , (HorizontalScrollView) bindings[2]
                , (TabLayout) bindings[3]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[7]);
        // The root view is only kept here because the base class has no field for it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag and invalidateAll come after every field is assigned, so a rebind is only
        // requested once the binding is complete.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no bound expressions, so executing only clears the flag.
        synchronized (this) {
            // Cleared inside the lock, matching the lock in hasPendingBindings and invalidateAll,
            // so the three methods see a consistent value.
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
            // A single bit is enough because there are no variables or included layouts.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
