/*
 * Abstract data-binding holder for one colour list item. It exposes the item's colour view, add
 * icon and divider as final fields, which a subclass passes in after the binding component, root
 * view and local field count.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.solvirio.lightingcolor.ui.custom.ColorView;

/**
 * Holds a color picker item's views, set once in the constructor.
 */
public abstract class ItemColorBinding extends ViewDataBinding {

    public final ColorView colorView;
    public final ImageView addIcon;
    public final View divider;

    /**
     * The parameter order is colorView, addIcon, divider, which is not the binding-index order.
     */
    protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ColorView colorView, ImageView addIcon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
        this.addIcon = addIcon;
        this.divider = divider;
    }
}
