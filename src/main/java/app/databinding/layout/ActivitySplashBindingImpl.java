/*
 * Binds the splash layout, whose LinearLayout root holds fifteen id'd views. The constructor maps
 * them into a sixteen-slot array. It passes slots 1 to 15 to the parent, each cast to its widget
 * type, and keeps slot 0 in its own rootLayout field. A single dirty flag, guarded by the instance
 * lock, is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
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

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here and the casts in the constructor must stay in step: slot 6 (audio_to)
        // is cast to TextView, slot 7 (im_audio) to ImageView, and so on for all fifteen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_splash, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_permission, 3);
        sViewsWithIds.put(R.id.rl_audio, 4);
        sViewsWithIds.put(R.id.rc_audio, 5);
        sViewsWithIds.put(R.id.audio_to, 6);
        sViewsWithIds.put(R.id.im_audio, 7);
        sViewsWithIds.put(R.id.rl_draw, 8);
        sViewsWithIds.put(R.id.rc_draw, 9);
        sViewsWithIds.put(R.id.draw_to, 10);
        sViewsWithIds.put(R.id.im_draw, 11);
        sViewsWithIds.put(R.id.rl_read, 12);
        sViewsWithIds.put(R.id.rc_read, 13);
        sViewsWithIds.put(R.id.draw_read, 14);
        sViewsWithIds.put(R.id.im_read, 15);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets all bits, so the binding reports pending work from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0 plus ids 1 to 15. sIncludes is null, so no nested bindings are
        // created.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }


    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views in its own parameter order (slots 6, 14, 10 and so on),
        // not in slot order, and 0 as the local field count.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[10]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[15]
                , (ImageView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[2]
        );
        // The root is not passed to the parent, so this class keeps it itself, clears the tag the
        // mapper checked, and then attaches itself with setRootTag.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requests the rebind outside it.
     */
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
