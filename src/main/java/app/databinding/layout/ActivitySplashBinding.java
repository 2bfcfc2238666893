/*
 * Base binding for activity_splash that gives callers direct final references to its fifteen
 * views, stored once by the constructor after the base class takes the root and local field count,
 * with no included layout linked.
 */
package app.databinding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds activity_splash's view references, set once in the constructor. Each permission row is
 * its button, and the image beside it is its check mark.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {

    public final TextView audioTo;
    public final TextView drawRead;
    public final TextView drawTo;
    public final ImageView recordAudioCheck;
    public final ImageView overlayCheck;
    public final ImageView storageCheck;
    public final ImageView splashImage;
    public final TextView rcAudio;
    public final TextView rcDraw;
    public final TextView rcRead;
    public final RelativeLayout recordAudioButton;
    public final RelativeLayout overlayButton;
    public final RelativeLayout bottomLayout;
    public final RelativeLayout storageButton;
    public final TextView tvTitle;

    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
                , TextView audioTo, TextView drawRead, TextView drawTo
                , ImageView recordAudioCheck, ImageView overlayCheck, ImageView storageCheck
                , ImageView splashImage, TextView rcAudio, TextView rcDraw, TextView rcRead
                , RelativeLayout recordAudioButton, RelativeLayout overlayButton
                , RelativeLayout bottomLayout, RelativeLayout storageButton, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // All fifteen views arrive by position: seven TextViews, four ImageViews and four
        // RelativeLayouts. A subclass that swaps two of the same type still compiles and binds the
        // wrong view, so arguments must come in the declared parameter order.
        this.audioTo = audioTo;
        this.drawRead = drawRead;
        this.drawTo = drawTo;
        // recordAudioCheck, overlayCheck and storageCheck are matched to recordAudioButton,
        // overlayButton and storageButton only by name; the binding stores each one independently.
        this.recordAudioCheck = recordAudioCheck;
        this.overlayCheck = overlayCheck;
        this.storageCheck = storageCheck;
        this.splashImage = splashImage;
        this.rcAudio = rcAudio;
        this.rcDraw = rcDraw;
        this.rcRead = rcRead;
        this.recordAudioButton = recordAudioButton;
        this.overlayButton = overlayButton;
        this.bottomLayout = bottomLayout;
        this.storageButton = storageButton;
        this.tvTitle = tvTitle;
    }
}
