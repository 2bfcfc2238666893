/*
 * Abstract data-binding holder for a header layout, exposing its back icon and title text as final
 * fields that a subclass passes in after the binding component, root and local field count.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the back icon and title views, set once in the constructor.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public final ImageView backIcon;
    public final TextView titleText;

    protected LayoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
                , ImageView backIcon, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
    }
}
