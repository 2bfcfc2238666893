/*
 * Base binding for fragment_edges that holds back and save buttons, the nested header binding, two
 * RelativeLayout containers, Padding and Roundness views, a SeekBar and a TabLayout as final
 * fields. The constructor runs base setup, stores the first three arguments and links the header.
 * It then stores the rest, two of them under new names.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.ui.custom.Padding;
import com.solvirio.lightingcolor.ui.custom.Roundness;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for fragment_edges. Here the header include sits inside rlTitle rather than
 * directly under the root.
 */
public abstract class FragmentEdgesBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSave;
    @NonNull
    public final LayoutHeaderBinding layoutHeader;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final Padding paddingView;
    @NonNull
    public final RelativeLayout rlTabs;
    @NonNull
    public final Roundness roundnessView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Parameter order must stay in step with the slot casts in the subclass constructor.
     */
    protected FragmentEdgesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView btnBack, androidx.appcompat.widget.AppCompatTextView btnSave,
            LayoutHeaderBinding layoutHeader, RelativeLayout rlTitle, Padding padding,
            RelativeLayout rlTabs, Roundness roundness, SeekBar seekBar, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only the layoutHeader assignment has to precede the link call; btnBack and btnSave could
        // move without effect.
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.layoutHeader = layoutHeader;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.layoutHeader);
        this.rlTitle = rlTitle;
        // The padding and roundness parameters become paddingView and roundnessView. Their
        // distinct types keep them from being swapped, unlike rlTitle and rlTabs, which are both
        // RelativeLayout.
        this.paddingView = padding;
        this.rlTabs = rlTabs;
        this.roundnessView = roundness;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
    }

}
