/*
 * Foreground service that draws an audio visualizer in a full-screen overlay window that takes no
 * touches or focus. onCreate posts the ongoing notification, builds the window parameters, creates
 * the VisualizerView from settings stored in Hawk and attaches it; on API 23 only, a main-thread
 * poll then adds or removes the overlay. onStartCommand takes actions from other components that
 * change one setting, reload all settings for a new effect, or stop the service. The apply helpers
 * read visualizerType, so it must be set before they run, and onDestroy stops the poll before
 * releasing the view.
 */
package com.solvirio.lightingcolor.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import app.common.core.util.StatusBarUtils;
import app.visualizer.VisualizerView;
import app.visualizer.effect.EffectType;
import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.common.App;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import java.util.Objects;

public class VisualizerService extends Service {

    private WindowManager windowManager;
    private VisualizerView visualizerView;
    /**
     * Built once in initWindow and reused each time the view is re-added.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Chooses which per-effect Hawk keys the apply helpers read; set from Hawk in setupVisualizer
     * and from intents in updateFromIntent.
     */
    private EffectType visualizerType;

    private Handler handler;
    /**
     * Created only on API 23; on other versions it stays null.
     */
    private Runnable pollRunnable;
    private AudioManager audioManager;

    /**
     * Runs first in onCreate so startForeground, with notification id 110, promotes the service
     * before any other work; tapping the notification opens MainActivity.
     */
    private void startActiveNotification() {
        Intent intent = new Intent(App.appContext, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Stays empty below API 26, where NotificationCompat ignores the channel id.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createActiveChannel(Objects.requireNonNull(notificationManager));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_name);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        // Title is the app name and the "is active" text joined by one space.
        notificationBuilder.setContentTitle(getString(R.string.app_name) + ' ' + getString(R.string.is_active));
        notificationBuilder.setContentText(getString(R.string.touch_for_more_option));
        notificationBuilder.setTicker("ticker");

        Notification notification = notificationBuilder.build();

        this.startForeground(110, notification);
    }

    /**
     * Called only on API 26 and above, where NotificationChannel exists; the importance is lowered
     * to IMPORTANCE_NONE before the channel is registered, so that is the importance it is created
     * with.
     */
    private String createActiveChannel(NotificationManager notificationManager) {
        String id = "app_active_channel";
        String name = "App Active";
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        notificationManager.createNotificationChannel(channel);
        return id;
    }

    private void initWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        configureLayoutParams();
    }

    /**
     * Overlays use TYPE_APPLICATION_OVERLAY from API 26 on and TYPE_SYSTEM_ERROR before. The flags
     * let touches pass to the apps below and let the window extend past screen decor.
     */
    private void configureLayoutParams() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        layoutParams.gravity = Gravity.TOP;
        layoutParams.format = PixelFormat.TRANSPARENT;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Default height covers the status bar too, e.g. a 1920 px display with a 63 px status bar
        // gives 1983; a stored "height_screen" value replaces it.
        int height = getResources().getDisplayMetrics().heightPixels + StatusBarUtils.getStatusBarHeight(this);
        layoutParams.height = Hawk.get("height_screen", height);
    }

    /**
     * An empty stored type falls back to Mirror_Rain; any other value must be an exact EffectType
     * constant name, or valueOf throws IllegalArgumentException.
     */
    private void setupVisualizer() {
        String type = Hawk.get("type_visualizer", "");
        visualizerType = type.equals("") ? EffectType.Mirror_Rain : EffectType.valueOf(type);
        visualizerView = new VisualizerView(this);
        visualizerView.setType(visualizerType);
        visualizerView.setEnable(true);
        // Runs after visualizerType and visualizerView are both set, which every apply helper
        // needs.
        applyAllSettings();
    }

    /**
     * A missing "type_visualizer" extra keeps the current type, while an empty one resets it to
     * Mirror_Rain.
     */
    private void updateFromIntent(Intent intent) {
        String type = intent.getStringExtra("type_visualizer");
        if (type != null) {
            visualizerType = type.equals("") ? EffectType.Mirror_Rain : EffectType.valueOf(type);
            if (visualizerView != null) {
                visualizerView.setType(visualizerType);
            }
        }

        // Defaults to false, so a preview intent without this extra turns random mode off.
        boolean enableRandom = intent.getBooleanExtra("enable_random", false);
        if (visualizerView != null) {
            visualizerView.setEnableRandom(enableRandom);
        }
    }

    /**
     * Reads every setting from Hawk again, so after a type change the per-effect keys match the
     * new type.
     */
    private void applyAllSettings() {
        applySize();
        applyColors();
        applyThickness();
        applySpread();
        applyLength();
        applyMass();
        applySpeed();
        applyNormalOrMirrored();
        applyClockWise();
        applyDirection();
    }

    private void applySize() {
        int paddingSize = Hawk.get("padding", 0);
        visualizerView.setSize(paddingSize);
    }

    private void applyColors() {
        // Colors are stored as strings; a stored value Color.parseColor cannot read throws
        // IllegalArgumentException.
        int color1 = Color.parseColor(Hawk.get("color1", "#F0882F"));
        int color2 = Color.parseColor(Hawk.get("color2", "#312E7D"));
        int color3 = Color.parseColor(Hawk.get("color3", "#E15850"));
        visualizerView.setColors(color1, color2, color3);
    }

    /**
     * Four effects have their own key and the rest share "thickness"; with nothing stored, Galaxy
     * gets 3.0 and Mirror_Rain gets 5.0.
     */
    private void applyThickness() {
        float thickness;
        if (visualizerType.equals(EffectType.Dark_Nezz)) {
            thickness = Hawk.get("thickness_dark_nezz", 3.0F);
        } else if (visualizerType.equals(EffectType.Galaxy)) {
            thickness = Hawk.get("thickness_galaxy", 3.0F);
        } else if (visualizerType.equals(EffectType.Flat_Bar_Vertical)) {
            thickness = Hawk.get("thickness_flat_bar_v", 5.0F);
        } else if (visualizerType.equals(EffectType.Flat_Bar_Horizontal)) {
            thickness = Hawk.get("thickness_flat_bar_h", 5.0F);
        } else {
            thickness = Hawk.get("thickness", 5.0F);
        }
        visualizerView.setThickness(thickness);
    }

    private void applySpread() {
        float spread = Hawk.get("spread", 0.8F);
        visualizerView.setSpread(spread);
    }

    /**
     * Eight effects have their own key and the rest share "length"; every branch defaults to 100.
     */
    private void applyLength() {
        float length;
        if (visualizerType.equals(EffectType.Dark_Nezz)) {
            length = Hawk.get("length_dark_nezz", 100.0F);
        } else if (visualizerType.equals(EffectType.Galaxy)) {
            length = Hawk.get("length_galaxy", 100.0F);
        } else if (visualizerType.equals(EffectType.Flat_Bar_Vertical)) {
            length = Hawk.get("length_flat_bar_v", 100.0F);
        } else if (visualizerType.equals(EffectType.Flat_Bar_Horizontal)) {
            length = Hawk.get("length_flat_bar_h", 100.0F);
        } else if (visualizerType.equals(EffectType.Rachi_Rop)) {
            length = Hawk.get("length_rachi_rop", 100.0F);
        } else if (visualizerType.equals(EffectType.Flat_Romance)) {
            length = Hawk.get("length_flat_romance", 100.0F);
        } else if (visualizerType.equals(EffectType.Proxy_More)) {
            length = Hawk.get("length_proxy_more", 100.0F);
        } else if (visualizerType.equals(EffectType.Es_Bro)) {
            length = Hawk.get("length_es_bro", 100.0F);
        } else {
            length = Hawk.get("length", 100.0F);
        }
        visualizerView.setLength(length);
    }

    /**
     * Six effects have their own key and the rest share "mass"; every branch defaults to 0.8.
     */
    private void applyMass() {
        float mass;
        if (visualizerType.equals(EffectType.Flat_Bar_Vertical)) {
            mass = Hawk.get("mass_flat_bar_v", 0.8F);
        } else if (visualizerType.equals(EffectType.Flat_Bar_Horizontal)) {
            mass = Hawk.get("mass_flat_bar_h", 0.8F);
        } else if (visualizerType.equals(EffectType.Rachi_Rop)) {
            mass = Hawk.get("mass_rachi_rop", 0.8F);
        } else if (visualizerType.equals(EffectType.Flat_Romance)) {
            mass = Hawk.get("mass_flat_romance", 0.8F);
        } else if (visualizerType.equals(EffectType.Proxy_More)) {
            mass = Hawk.get("mass_proxy_more", 0.8F);
        } else if (visualizerType.equals(EffectType.Es_Bro)) {
            mass = Hawk.get("mass_es_bro", 0.8F);
        } else {
            mass = Hawk.get("mass", 0.8F);
        }
        visualizerView.setMass(mass);
    }

    private void applySpeed() {
        float speed = Hawk.get("speed", 0.5F);
        visualizerView.setSpeed(speed);
    }

    /**
     * Only Corner_Out and Fire_Dance set this; other effects leave the view's current value
     * unchanged.
     */
    private void applyNormalOrMirrored() {
        if (visualizerType == EffectType.Corner_Out) {
            visualizerView.setNormalOrMirrored(Hawk.get("direction_corner_out", true));
        } else if (visualizerType == EffectType.Fire_Dance) {
            visualizerView.setNormalOrMirrored(Hawk.get("direction_fire_dance", true));
        }
    }

    /**
     * Only Mirror_Rain and Chase_Around set this; other effects leave the view's current value
     * unchanged.
     */
    private void applyClockWise() {
        if (visualizerType == EffectType.Mirror_Rain) {
            visualizerView.setClockWise(Hawk.get("direction_mirror_rain", true));
        } else if (visualizerType == EffectType.Chase_Around) {
            visualizerView.setClockWise(Hawk.get("direction_chase_around", true));
        }
    }

    /**
     * Compares the type's string form rather than the constant. These keys match the intent extras
     * of the action_proxy_more and action_proxy_more_2 actions, with 1 as the default.
     */
    private void applyDirection() {
        if (visualizerType.toString().equals("Flat_Bar_Vertical")) {
            visualizerView.setDirection(Hawk.get("data_direction", 1));
        }
        if (visualizerType.toString().equals("Flat_Bar_Horizontal")) {
            visualizerView.setDirection(Hawk.get("data_direction_2", 1));
        }
    }

    /**
     * Starts or re-attaches the visualizer overlay view if it's not already attached.
     */
    private void attachOverlay() {
        // The parent check keeps addView from running on a view that is already attached, which
        // WindowManager rejects; the API 23 poll relies on this because it calls here every 500
        // ms.
        if (windowManager != null && visualizerView != null && visualizerView.getParent() == null) {
            windowManager.addView(visualizerView, layoutParams);
        }
    }

    /**
     * Stops or detaches the visualizer overlay view if it is currently attached.
     *
     * @param isFinal If true, destroys the window manager reference. Otherwise, it's a temporary removal.
     */
    private void detachOverlay(boolean isFinal) {
        if (windowManager != null && visualizerView != null && visualizerView.getParent() != null) {
            windowManager.removeView(visualizerView);
            // Clearing windowManager makes later attachOverlay calls do nothing; a temporary
            // removal keeps it so the poll can add the view again.
            if (isFinal) {
                windowManager = null;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startActiveNotification();
        initWindow();
        setupVisualizer();

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        handler = new Handler(Looper.getMainLooper());
        // Needs windowManager, layoutParams and visualizerView, which the three calls above set.
        attachOverlay();

        // On API 23, poll every 500 ms and show the overlay only while music plays or the app is running
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            pollRunnable = new Runnable() {
                @Override
                public void run() {
                    // Returning here skips postDelayed below, so turning ENABLE_VISUALIZER off
                    // ends polling for good.
                    if (!Hawk.get("ENABLE_VISUALIZER", true))
                        return;
                    boolean isAppRunning = Hawk.get("app_running", false);
                    if (audioManager != null) {
                        // Shows the overlay while music plays or the stored "app_running" flag is
                        // true.
                        if (audioManager.isMusicActive() || isAppRunning) {
                            visualizerView.setEnable(true);
                            attachOverlay();
                        } else if (!audioManager.isMusicActive() || !isAppRunning) {
                            // A temporary removal, so windowManager stays and the next tick can
                            // add the view again.
                            detachOverlay(false);
                        }
                    }
                    // Reschedules itself on the main looper every 500 ms.
                    handler.postDelayed(this, 500);
                }
            };
            // The first tick runs right away rather than after 500 ms.
            handler.post(pollRunnable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Polling stops here, so it can't enable or re-add the released view.
        handler.removeCallbacks(pollRunnable);
        // The view is disabled and released before it is detached; isFinal then clears
        // windowManager.
        if (visualizerView != null) {
            visualizerView.setEnable(false);
            visualizerView.release();
        }
        detachOverlay(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when START_STICKY has the system restart the service, or an intent
        // with no action leaves everything unchanged.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }

        // Actions not listed here change nothing and still return START_STICKY.
        switch (intent.getAction()) {
            case "ACTION_CHANGE_NORMAL":
                boolean isNormal = intent.getBooleanExtra("data_normal", true);
                visualizerView.setNormalOrMirrored(isNormal);
                break;

            case "ACTION_CHANGE_CLOCK_WISE":
                boolean isClockWise = intent.getBooleanExtra("data_clockwise", true);
                visualizerView.setClockWise(isClockWise);
                break;

            // Sets the direction from the intent only; Hawk is not written here.
            case "action_proxy_more":
                int direction = intent.getIntExtra("data_direction", 1);
                visualizerView.setDirection(direction);
                break;

            case "action_proxy_more_2":
                int direction2 = intent.getIntExtra("data_direction_2", 1);
                visualizerView.setDirection(direction2);
                break;

            case "stop_service":
                // Removes the notification; stopSelf then leads to onDestroy, which tears down the
                // overlay.
                stopForeground(true);
                stopSelf();
                break;

            case "ACTION_SET_COLOR":
                // Reads colors from Hawk, not from the intent, so the sender must store them
                // first.
                applyColors();
                break;

            case "ACTION_SET_THICKNESS":
                // The extra key is "thickness" followed by visualizerType's string form, e.g.
                // "thicknessGalaxy" for a type whose string is Galaxy; the same pattern is used
                // for spread, mass, speed and length below.
                float thickness = intent.getFloatExtra("thickness" + visualizerType, 5.0F);
                visualizerView.setThickness(thickness);
                break;

            case "ACTION_SET_SPREAD":
                float spread = intent.getFloatExtra("spread" + visualizerType, 0.8F);
                visualizerView.setSpread(spread);
                break;

            case "ACTION_SET_MASS":
                float mass = intent.getFloatExtra("mass" + visualizerType, 0.8F);
                visualizerView.setMass(mass);
                break;

            case "ACTION_SET_SPEED":
                float speed = intent.getFloatExtra("speed" + visualizerType, 0.5F);
                visualizerView.setSpeed(speed);
                break;

            case "ACTION_SET_LENGTH":
                float length = intent.getFloatExtra("length" + visualizerType, 100.0F);
                visualizerView.setLength(length);
                break;

            case "ACTION_SET_SIZE":
                applySize();
                int paddingSize = Hawk.get("padding", 0);
                visualizerView.setSize(paddingSize);
                break;

            case "action_change_preview":
                // Takes the type and random flag from the intent, then reloads every setting so
                // the per-effect values match the new type.
                updateFromIntent(intent);
                applyAllSettings();
                break;
        }
        // Asks the system to recreate the service if it is killed; the restart comes with a null
        // intent, which the check at the top handles.
        return START_STICKY;
    }
}
