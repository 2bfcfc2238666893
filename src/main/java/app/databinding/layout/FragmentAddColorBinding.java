/*
 * Base binding for fragment_add_color that gives callers final references to a color picker, an
 * Add button, a code row and its text, three imColor images, three indicator images, two
 * RelativeLayouts and the nested header binding. The constructor first lets the base class take
 * the root and local field count, then stores each argument. Linking the header as a contained
 * binding makes it part of this binding's rebind handling.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;

/**
 * Base binding for fragment_add_color. Every field is final and set once in the constructor from
 * the slots that the subclass maps.
 */
public abstract class FragmentAddColorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnAdd;
    @NonNull
    public final LinearLayout codeColor;
    @NonNull
    public final ColorPickerView colorPickerView;
    /**
     * A nested binding for the included layout_header rather than a plain view. Its pending state
     * is tracked together with this binding.
     */
    @NonNull
    public final LayoutHeaderBinding layoutHeader;
    @NonNull
    public final ImageView firstColorIndicator;
    @NonNull
    public final ImageView secondColorIndicator;
    @NonNull
    public final ImageView thirdColorIndicator;
    @NonNull
    public final ImageView imColor1;
    @NonNull
    public final ImageView imColor2;
    @NonNull
    public final ImageView imColor3;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout layoutDemo;
    @NonNull
    public final TextView colorCodeText;

    /**
     * The parameter order is fixed, and the subclass passes its bindings slots in exactly this
     * order. Reordering here means reordering every cast there.
     */
    protected FragmentAddColorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, androidx.appcompat.widget.AppCompatTextView btnAdd,
            LinearLayout codeColor, ColorPickerView colorPickerView,
            LayoutHeaderBinding layoutHeader, ImageView imBorderColor1, ImageView imBorderColor2,
            ImageView imBorderColor3, ImageView imColor1, ImageView imColor2, ImageView imColor3,
            RelativeLayout rootLayout, RelativeLayout layoutDemo, TextView tvCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.codeColor = codeColor;
        this.colorPickerView = colorPickerView;
        this.layoutHeader = layoutHeader;
        // Must follow the assignment, because it links the header to this binding. Rebind requests
        // from the header are then routed through this parent.
        setContainedBinding(this.layoutHeader);
        // Parameters imBorderColor1 to imBorderColor3 land in firstColorIndicator to
        // thirdColorIndicator, and tvCode below lands in colorCodeText, so searching for a
        // parameter name will not find its field.
        this.firstColorIndicator = imBorderColor1;
        this.secondColorIndicator = imBorderColor2;
        this.thirdColorIndicator = imBorderColor3;
        // With six adjacent ImageView parameters, swapping two of them still compiles and puts a
        // view in the wrong field.
        this.imColor1 = imColor1;
        this.imColor2 = imColor2;
        this.imColor3 = imColor3;
        this.rootLayout = rootLayout;
        this.layoutDemo = layoutDemo;
        this.colorCodeText = tvCode;
    }

}
