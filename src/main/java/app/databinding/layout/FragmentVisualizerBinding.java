/*
 * Base binding for fragment_visualizer that keeps final references to the root and container
 * layouts, an apply text, a button row, an edit icon and a title, set once by the constructor
 * after base setup, with no nested binding linked.
 */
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
public abstract class FragmentVisualizerBinding extends ViewDataBinding {

    public final RelativeLayout containerLayout;
    public final AppCompatTextView applyText;
    public final LinearLayout buttonLayout;
    public final ImageView editIcon;
    public final TextView titleText;
    public final RelativeLayout rootLayout;

    /**
     * rootLayout and containerLayout are adjacent RelativeLayout parameters. Swapping them at a
     * call site still compiles.
     */
    protected FragmentVisualizerBinding(Object _bindingComponent, View _root, int _localFieldCount
                , RelativeLayout rootLayout, RelativeLayout containerLayout
                , AppCompatTextView applyText, LinearLayout buttonLayout
                , ImageView editIcon, TextView titleText) {

        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in a different order from the parameters, with rootLayout last. The
        // order does not matter, because no assignment reads another field.
        this.containerLayout = containerLayout;
        this.applyText = applyText;
        this.buttonLayout = buttonLayout;
        this.editIcon = editIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }


}
