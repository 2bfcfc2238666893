package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the title bar's view references, set once in the constructor.
 */
public abstract class TitleBarBaseBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;
    public final AppCompatTextView applyText;
    public final LinearLayout buttonLayout;
    public final ImageView editIcon;
    public final TextView titleText;
    public final RelativeLayout rootLayout;

    /**
     * rootLayout and LayoutContainer are adjacent RelativeLayout parameters. Swapping them at a
     * call site still compiles.
     */
    protected TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                , RelativeLayout rootLayout, RelativeLayout LayoutContainer
                , AppCompatTextView ApplyText, LinearLayout ButtonLayout
                , ImageView EditIcon, TextView titleText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = LayoutContainer;
        this.applyText = ApplyText;
        this.buttonLayout = ButtonLayout;
        this.editIcon = EditIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }


}
