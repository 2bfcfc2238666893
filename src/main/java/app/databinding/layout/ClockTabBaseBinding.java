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
 * Holds the clock tab's view references, set once in the constructor.
 */
public abstract class ClockTabBaseBinding extends ViewDataBinding {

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
    protected ClockTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
                , ImageView BackButton, AppCompatTextView SaveButton, LinearLayout DirectionLayout
                , LinearLayout WiseLayout, CardView TabCard, HorizontalScrollView ClockScroll
                , SeekBar seekBar, HorizontalScrollView DirectionScroll, HorizontalScrollView TabScroll
                , TabLayout tabLayout, AppCompatTextView CenterText, AppCompatTextView ClockText
                , AppCompatTextView LeftText, AppCompatTextView RightText
                , AppCompatTextView unclockText) {

        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = BackButton;
        this.saveButton = SaveButton;
        this.directionLayout = DirectionLayout;
        this.wiseLayout = WiseLayout;
        this.tabCard = TabCard;
        this.clockScroll = ClockScroll;
        this.seekBar = seekBar;
        this.directionScroll = DirectionScroll;
        this.tabScroll = TabScroll;
        this.tabLayout = tabLayout;
        this.centerText = CenterText;
        this.clockText = ClockText;
        this.leftText = LeftText;
        this.rightText = RightText;
        this.unclockText = unclockText;
    }


}
