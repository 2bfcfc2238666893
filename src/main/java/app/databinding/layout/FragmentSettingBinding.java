/*
 * Base binding for fragment_setting that exposes fifteen views as public final fields: a back
 * button, a SeekBar, a CardView, a TabLayout, three HorizontalScrollViews, two LinearLayouts and
 * several AppCompatTextViews, one of them the save button. The constructor sets the base state,
 * then stores each argument in the field of the same name. There is no included layout, so no
 * contained binding is linked, and FragmentSettingBindingImpl maps the inflated views onto these
 * parameters.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds fragment_setting's view references, set once in the constructor.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final LinearLayout directionLayout;
    public final AppCompatTextView leftText;
    public final AppCompatTextView centerText;
    public final AppCompatTextView rightText;
    public final HorizontalScrollView directionScroll;
    public final SeekBar seekBar;
    public final AppCompatTextView unclockText;
    public final AppCompatTextView clockText;
    public final HorizontalScrollView tabScroll;
    public final TabLayout tabLayout;
    public final AppCompatTextView saveButton;
    public final LinearLayout wiseLayout;
    public final HorizontalScrollView clockScroll;
    public final CardView tabCard;

    /**
     * Parameters are in a different order from the fields. Subclasses pass views by position, and
     * there are three HorizontalScrollView and five AppCompatTextView parameters. Reordering them
     * would swap views with no compile error.
     */
    protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
                , ImageView backButton, AppCompatTextView saveButton, LinearLayout directionLayout
                , LinearLayout wiseLayout, CardView tabCard, HorizontalScrollView clockScroll
                , SeekBar seekBar, HorizontalScrollView directionScroll, HorizontalScrollView tabScroll
                , TabLayout tabLayout, AppCompatTextView centerText, AppCompatTextView clockText
                , AppCompatTextView leftText, AppCompatTextView rightText
                , AppCompatTextView unclockText) {

        // Assignments follow parameter order, not field declaration order; each field is written
        // once, so this order has no effect.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.directionLayout = directionLayout;
        this.wiseLayout = wiseLayout;
        this.tabCard = tabCard;
        this.clockScroll = clockScroll;
        this.seekBar = seekBar;
        this.directionScroll = directionScroll;
        this.tabScroll = tabScroll;
        this.tabLayout = tabLayout;
        // centerText, clockText, leftText, rightText and unclockText arrive in alphabetical order,
        // unlike the field order above, so check a name rather than a position when editing.
        this.centerText = centerText;
        this.clockText = clockText;
        this.leftText = leftText;
        this.rightText = rightText;
        this.unclockText = unclockText;
    }


}
