package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_setting. It holds the nested header binding and four views, all final.
 */
public abstract class AbstractFragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final BackTitleBaseBinding layoutHeader;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout rlItemOne;
    @NonNull
    public final RelativeLayout rlItemTwo;
    @NonNull
    public final RelativeLayout rlItemThree;

    /**
     * A subclass must pass the views in this parameter order, whatever their slot numbers are.
     */
    protected AbstractFragmentSettingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BackTitleBaseBinding layoutHeader, ImageView imageView,
            RelativeLayout rlItemOne, RelativeLayout rlItemTwo, RelativeLayout rlItemThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        // Links the included header to this binding, so its rebind requests go through this
        // parent.
        setContainedBinding(this.layoutHeader);
        this.imageView = imageView;
        this.rlItemOne = rlItemOne;
        this.rlItemTwo = rlItemTwo;
        this.rlItemThree = rlItemThree;
    }

}
