/*
 * A View that draws audio-driven light effects from data pushed by a VisualizerController. onBands
 * either runs real beat detection through BeatDetector or, on silence with random mode on, starts
 * its random polling; both paths end in onBeat. onBeat either spawns a short-lived animation
 * renderer colored by band, or reconfigures one persistent streaming renderer and adds it once.
 * onDraw paints the shared effects list and keeps redrawing while it is non-empty. Finished
 * short-lived renderers report back through onRendererFinished, and remove drops the streaming
 * ones when BeatDetector sees quiet.
 */
package app.visualizer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.audiofx.Visualizer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import app.audio.AudioLevelMeter;
import app.ui.base.BaseRenderer;
import app.visualizer.capture.VisualizerController;
import app.visualizer.effect.EffectType;
import app.visualizer.effect.SilenceDetector;
import app.visualizer.style.AnimationSpeed;
import app.visualizer.style.Edge;
import app.visualizer.style.PaintStyle;
import app.wave.AnimatedLineRenderer;
import app.wave.BarWaveRenderer;
import app.wave.CrossIndicator;
import app.wave.FftBarRenderer;
import app.visualizer.wave.FlatRomanceRenderer;
import app.wave.LinesAnimation;
import app.wave.LinesAnimator;
import app.visualizer.wave.ProxyMoreRenderer;
import app.visualizer.wave.RachiRopRenderer;
import app.wave.WaveRenderer;
import app.wave.WaveView;
import app.wave.WaveVisualizer;
import app.wave.ZigzagAnimation;
import app.wave.ZigzagPathAnimator;
import com.solvirio.lightingcolor.R;

import java.util.ArrayList;

public class VisualizerView extends View implements VisualizerController.DataListener, BeatListener, BaseRenderer.RendererListener {

    private boolean clockWise;
    private int colorOne;
    private int colorThree;
    private int colorTwo;
    private VisualizerController controller;
    private Paint paint;
    private float length;
    /**
     * Passed to the controller as its sample count, either at creation in setEnable or later
     * through setLayerCount.
     */
    private int layerCount = 3;
    private float mass;
    private int viewHeight;
    private int viewWidth;
    private BeatDetector beatDetector;
    /**
     * Tracks whether the detector's poll task is posted, so a silent run posts it only once
     * instead of stacking several self-reposting chains.
     */
    private boolean beatPolling;
    private boolean normalOrMirrored;
    private boolean randomEnabled;
    /**
     * Latest waveform from onWaveForm; streaming renderers receive it on each configure.
     */
    private byte[] waveform;
    private float thickness;
    private float spread;
    private int size;
    private int direction;

    private FftBarRenderer galaxyRenderer;
    private BarWaveRenderer verticalBarRenderer;
    private WaveRenderer horizontalBarRenderer;
    private RachiRopRenderer rachiRopRenderer;
    private FlatRomanceRenderer romanceRenderer;
    private ProxyMoreRenderer proxyMoreRenderer;
    private WaveView esBroRenderer;

    private WaveVisualizer darkNezzRenderer;
    private AudioLevelMeter audioThread;
    private int audioMode = 0;
    /**
     * Peak read from the meter thread by updateAudioLevel and handed to streaming renderers.
     */
    private int audioLevel = 0;
    private float speed = 1.0f;

    protected Visualizer visualizer;
    /**
     * Renderers drawn in list order by onDraw; at most one streaming renderer is ever added,
     * because each is added only when the list is empty.
     */
    private ArrayList<BaseRenderer> effects;
    private EffectType effectType = EffectType.Mirror_Rain;

    public VisualizerView(Context context) {
        super(context);
        // init must run first because it builds the renderers that setColors, reached through
        // createEffects, writes to.
        init();
        readAttributes(context, null);
    }

    private void applySlowSpeed() {
        // Runs right after a streaming renderer is added, after resetEffects.
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).setSpeed(AnimationSpeed.SLOW);
        }
    }

    private void resetEffects() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).reset();
        }
    }

    /**
     * Cancels each renderer before dropping it; a streaming renderer stays referenced by its field
     * and is re-added by the next onBeat.
     */
    private void clearEffects() {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).cancel();
        }
        effects.clear();
    }

    private void updateAudioLevel() {
        Message msg = Message.obtain();
        msg.obj = "message";
        // sendMessage only queues the request, so getPeak returns whatever the meter stored last,
        // not necessarily the level for this request.
        audioThread.getHandler().sendMessage(msg);
        audioLevel = audioThread.getPeak();
    }

    private void init() {
        // The ADD transfer mode makes overlapping strokes brighten.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
        // The view is both the listener for beats and the source of the Context used for the audio
        // manager check.
        beatDetector = new BeatDetector(this, getContext());
        effects = new ArrayList<BaseRenderer>();
        audioThread = new AudioLevelMeter();
        // The meter thread starts here, ends in onDetachedFromWindow and starts anew on attach.
        audioThread.start();
        createEffects();
    }

    private void readAttributes(Context context, AttributeSet attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.BaseVisualizer, 0, 0);

        // The array is recycled in the finally block even when reading an attribute throws.
        if (a != null && a.length() > 0) {
            try {
                a.getFloat(R.styleable.BaseVisualizer_avDensity, 0.25F);

                a.getColor(R.styleable.BaseVisualizer_avColor, Color.BLACK);
                a.getDimension(R.styleable.BaseVisualizer_avWidth, 6);
                String type = a.getString(R.styleable.BaseVisualizer_avType);
                if (type != null && !type.equals("")) {
                    PaintStyle style = PaintStyle.FILL;
                    if (type.toLowerCase().equals("outline")) {
                        style = PaintStyle.OUTLINE;
                    }
                }
                String gravity = a.getString(R.styleable.BaseVisualizer_avGravity);
                if (gravity != null && !gravity.equals("")) {
                    Edge edge = Edge.BOTTOM;
                    if (gravity.toLowerCase().equals("top")) {
                        edge = Edge.TOP;
                    }
                }
                String speed = a.getString(R.styleable.BaseVisualizer_avSpeed);
                if (speed != null && !speed.equals("")) {
                    AnimationSpeed animationSpeed = AnimationSpeed.SLOW;
                }
            } finally {
                a.recycle();
            }
        }
    }

    private void createEffects() {
        galaxyRenderer = new FftBarRenderer();
        verticalBarRenderer = new BarWaveRenderer();
        horizontalBarRenderer = new WaveRenderer();
        rachiRopRenderer = new RachiRopRenderer();
        romanceRenderer = new FlatRomanceRenderer();
        esBroRenderer = new WaveView();
        darkNezzRenderer = new WaveVisualizer();
        proxyMoreRenderer = new ProxyMoreRenderer();
        // Every renderer field must be assigned before this call, since setColors writes to each
        // one; the colors here are still the field defaults.
        setColors(colorOne, colorTwo, colorThree);
    }

    private void setAudio(int sessionId) {
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).createVisualizer(sessionId);
        }
    }

    @Override
    public void onWaveForm(byte[] waveform) {
        this.waveform = waveform;
    }

    @Override
    public void onBands(byte[] fft, float[] ratios, float[] magnitudes) {
        // When random mode is off, silent FFT frames still go to process, where the signal check
        // and quiet counter handle them.
        if (SilenceDetector.isSilent(fft) && randomEnabled) {
            if (!beatPolling) {
                this.beatPolling = true;
                beatDetector.setPolling(true);
            }
        } else {

            // Stopping polling before processing keeps random beats from mixing with detected
            // ones.
            if (beatPolling) beatDetector.setPolling(false);
            beatPolling = false;
            beatDetector.process(fft, ratios, magnitudes);
        }

    }

    @Override
    public void onBeat(float ratio, float magnitude, int band) {
        BaseRenderer renderer;
        int color;
        // Random beats use bands 0 to 2; any detected band index of 2 or more also maps to
        // colorThree.
        if (band == 0) {
            color = colorOne;
        } else if (band == 1) {
            color = colorTwo;
        } else {
            color = colorThree;
        }
        switch (effectType) {
            case Chase_Around:
                renderer = new ZigzagAnimation(ratio, magnitude, clockWise, viewWidth, viewHeight, thickness, length, speed, mass, color, size);
                break;
            case Corner_Out:
                renderer = new LinesAnimation(ratio, magnitude, normalOrMirrored, viewWidth, viewHeight, thickness, spread, length, speed, mass, color, size);
                break;
            case Fire_Dance:
                renderer = new ZigzagPathAnimator(ratio, magnitude, normalOrMirrored, viewWidth, viewHeight, thickness, spread, length, speed, mass, color, size);
                break;
            case Flat_Ripples:
                renderer = new LinesAnimator(ratio, magnitude, viewWidth, viewHeight, thickness, spread, length, speed, mass, color, size);
                break;
            case Side_Ripples:
                renderer = new AnimatedLineRenderer(ratio, magnitude, viewWidth, viewHeight, thickness, spread, length, speed, mass, color, size);
                break;

            case Galaxy:
                updateAudioLevel();
                // The drawing area is narrowed by twice size and shortened by size, so a 1080 by
                // 600 view with size 20 gives 1040 by 580.
                galaxyRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                // Only the first beat adds the renderer and starts the draw loop; later beats just
                // reconfigure the same instance in place.
                if (effects.size() == 0) {
                    effects.add(galaxyRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Dark_Nezz:
                updateAudioLevel();
                // This renderer alone is given 10 more than the configured thickness.
                darkNezzRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness + 10, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(darkNezzRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Proxy_More:
                // No updateAudioLevel here, so audioLevel is whatever the last call left.
                proxyMoreRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(proxyMoreRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Es_Bro:
                esBroRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(esBroRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Flat_Bar_Horizontal:
                horizontalBarRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(horizontalBarRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Flat_Bar_Vertical:
                verticalBarRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(verticalBarRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;

            case Flat_Romance:
                romanceRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(romanceRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;
            case Rachi_Rop:
                rachiRopRenderer.configure(viewWidth - (size * 2), viewHeight - size, thickness, length, mass, size, direction, audioLevel, audioMode, waveform);
                if (effects.size() == 0) {
                    effects.add(rachiRopRenderer);
                    invalidate();
                    resetEffects();
                    applySlowSpeed();
                }
                return;


            default:
                renderer = new CrossIndicator(ratio, magnitude, clockWise, viewWidth, viewHeight, thickness, spread, length, speed, mass, color, size);
                break;
        }
        // The listener lets the renderer call onRendererFinished so it can be taken out of the
        // list.
        renderer.setListener(this);
        // invalidate is needed only when the list was empty, since onDraw stops rescheduling
        // itself once no effects remain.
        if (effects.size() == 0) {
            effects.add(renderer);
            invalidate();
        } else {
            effects.add(renderer);
        }


    }

    @Override
    public void onRendererFinished(BaseRenderer renderer) {

        // Only the per-beat animation types are removed here; streaming renderers stay in the list
        // until remove or clearEffects.
        if (effectType == EffectType.Mirror_Rain ||
                effectType == EffectType.Chase_Around ||
                effectType == EffectType.Corner_Out ||
                effectType == EffectType.Fire_Dance ||
                effectType == EffectType.Flat_Ripples ||
                effectType == EffectType.Side_Ripples) {
            for (int i = 0; i < effects.size(); i++) {
                // Matching by identity removes this exact instance even if another renderer would
                // compare equal.
                if (effects.get(i) == renderer) {
                    effects.remove(effects.get(i));
                    break;
                }
            }
        }
    }

    public float getLength() {
        return length;
    }

    public float getMass() {
        return mass;
    }

    public float getSpeed() {
        return speed;
    }

    public float getSpread() {
        return spread;
    }

    public float getThickness() {
        return thickness;
    }


    public void release() {
        clearEffects();
        // Nulling the controller makes a later setEnable build a fresh one.
        if (controller != null) {
            controller.release();
            controller = null;
        }
        if (visualizer != null) {
            visualizer.release();
        }
    }

    public void setColors(int one, int two, int three) {
        this.colorOne = one;
        this.colorTwo = two;
        this.colorThree = three;
        // Colors are stored for new per-beat renderers and pushed at once into each persistent
        // streaming renderer.
        darkNezzRenderer.setColors(one, two, three);
        galaxyRenderer.setColors(one, two, three);
        verticalBarRenderer.setColors(one, two, three);
        horizontalBarRenderer.setColors(one, two, three);
        rachiRopRenderer.setColors(one, two, three);
        romanceRenderer.setColors(one, two, three);
        esBroRenderer.setColors(one, two, three);
        proxyMoreRenderer.setColors(one, two, three);

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A meter stopped by an earlier detach has ended, so a new one takes the microphone again.
        if (!audioThread.isAlive()) {
            audioThread = new AudioLevelMeter();
            audioThread.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Effects and capture are released before the meter thread is told to stop;
        // onAttachedToWindow replaces the meter if the view returns.
        release();
        audioThread.stopRecording();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).draw(canvas, paint);
        }
        // A 15 ms delay asks for about 66 frames per second while any effect is active.
        if (effects.size() > 0) postInvalidateDelayed(15);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached so onBeat can size new renderers without querying the view each time.
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
    }


    @Override
    public void remove() {
        // Runs only for streaming types, whose renderers never finish on their own and so are
        // cleared when BeatDetector reports quiet.
        if (effectType == EffectType.Dark_Nezz ||
                effectType == EffectType.Galaxy ||
                effectType == EffectType.Flat_Bar_Vertical ||
                effectType == EffectType.Flat_Bar_Horizontal ||
                effectType == EffectType.Rachi_Rop ||
                effectType == EffectType.Flat_Romance ||
                effectType == EffectType.Proxy_More ||
                effectType == EffectType.Es_Bro) {
            for (int i = 0; i < effects.size(); i++) {
                effects.remove(effects.get(i));
            }
        }
    }

    public void setClockWise(boolean clockWise) {
        this.clockWise = clockWise;
        // Direction is read only when a renderer is built, so existing effects are dropped and new
        // ones pick up the change.
        clearEffects();
    }

    public void setDirection(int index) {
        this.direction = index;
        requestLayout();
    }

    public void setEnable(boolean enable) {
        // The controller is created lazily on first use, with this view as its data listener and
        // the current layerCount.
        if (controller == null) controller = new VisualizerController(getContext(), 0, layerCount, this);

        controller.setEnabled(enable);
    }

    public void setEnableRandom(boolean enabled) {
        this.randomEnabled = enabled;
    }

    public void setLayerCount(int count) {
        this.layerCount = count;
        // Without a controller the count is only stored, and is used when setEnable creates one.
        if (controller != null) controller.setSampleCount(count);
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setMass(float mass) {
        this.mass = mass;
        // Mass also sets the beat throttle, so 1.0 allows a beat at most every 100 ms.
        resetEffects();
        beatDetector.setSensitivity(mass);
    }


    public void setNormalOrMirrored(boolean normalOrMirrored) {
        this.normalOrMirrored = normalOrMirrored;
        // Cleared for the same reason as setClockWise: the mode is read only when a renderer is
        // constructed.
        clearEffects();
    }

    public void setSize(int size) {
        this.size = size;
        setColors(colorOne, colorTwo, colorThree);
        requestLayout();
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setSpread(float spread) {
        this.spread = spread;
    }

    public void setThickness(float thickness) {
        this.thickness = thickness;
    }

    public void setType(EffectType type) {
        this.effectType = type;
        // Clearing first removes the old type's renderers, so the next onBeat builds renderers for
        // the new type.
        clearEffects();
        setThickness(10f);
        setSpread(1.0f);
        setLength(150);
        // Defaults are reapplied for each new type; setMass also restores the 100 ms beat
        // interval.
        setMass(1.0f);

    }
}
