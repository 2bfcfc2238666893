/*
 * Base binding for activity_main that holds its nine views as public final fields, filled once by
 * the constructor after the base class has taken the root and local field count, with no included
 * layout to link.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

/**
 * Holds activity_main's view references, set once in the constructor.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RelativeLayout navigationBar;
    public final ImageView artTab;
    public final ImageView musicTab;
    public final ImageView settingTab;
    public final RelativeLayout rootLayout;
    public final PageIndicatorView pageIndicatorView;
    public final AppCompatTextView edgePackButton;
    public final ViewPager viewPager;

    /**
     * Parameters follow field order, and several share a type (three ImageViews and two
     * RelativeLayouts), so a subclass that passes two of the same type in swapped places still
     * compiles and silently fills the wrong field.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
                , FrameLayout container, RelativeLayout navigationBar, ImageView artTab
                , ImageView musicTab, ImageView settingTab, RelativeLayout rootLayout
                , PageIndicatorView pageIndicatorView, AppCompatTextView edgePackButton
                , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationBar = navigationBar;
        this.artTab = artTab;
        this.musicTab = musicTab;
        this.settingTab = settingTab;
        this.rootLayout = rootLayout;
        this.pageIndicatorView = pageIndicatorView;
        this.edgePackButton = edgePackButton;
        this.viewPager = viewPager;
    }
}
