/*
 * Exercises the main screen: a ViewPager of fourteen effect pages, each page's apply and edit
 * buttons, the bottom tabs that open edge pack, settings and colour screens, and the intents sent
 * to VisualizerService. Helpers turn Robolectric's paused main looper into explicit steps. idle
 * advances looper time, sent drains the started-service queue so each assertPreview sees only new
 * intents, page selects a pager item and returns its fragment's view, and tap delivers real touch
 * events. One test subscribes this instance to the default EventBus to collect ColorChangeEvents,
 * and @After unregisters it.
 */
package com.solvirio.lightingcolor.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.core.util.NameUtils;
import app.lights.core.view.event.ColorChangeEvent;
import app.visualizer.effect.EffectType;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The main screen: effect pager, its pages, tab bar, and what it sends to VisualizerService. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Filled only while the test is registered on the bus; the pager test expects exactly one
     * event here.
     */
    private final List<ColorChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onColorChange(ColorChangeEvent event) {
        events.add(event);
    }

    @After
    public void unregister() {
        // Keeps the process-wide default bus from holding this test instance into the next test.
        EventBus.getDefault().unregister(this);
    }

    private static void idle(long ms) {
        // Runs posted and delayed main-thread work that falls due within ms of looper time,
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<Intent> sent() {
        List<Intent> all = new ArrayList<>();
        // getNextStartedService removes each intent it returns, so the loop empties the queue and
        // the next call sees only later starts.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            all.add(i);
        }
        return all;
    }

    /**
     * Requires exactly one intent since the last drain, aimed at VisualizerService with the
     * preview action.
     */
    private static void assertPreview(List<Intent> sent, String type, boolean random, boolean window) {
        assertEquals(1, sent.size());
        Intent i = sent.get(0);
        assertEquals(VisualizerService.class.getName(), i.getComponent().getClassName());
        assertEquals("action_change_preview", i.getAction());
        assertEquals(type, i.getStringExtra("type_visualizer"));
        // The default is the opposite of the expected value, so a missing extra fails rather than
        // passing by default.
        assertEquals(random, i.getBooleanExtra("enable_random", !random));
        // A missing window extra counts as false.
        assertEquals(window, i.hasExtra("set_view_window_manager") && i.getBooleanExtra("set_view_window_manager", false));
    }

    private static View page(MainActivity a, int position) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(position, false);
        idle(10);
        return a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).requireView();
    }

    private static int drawableOf(View v) {
        // Robolectric's shadow records the resource a drawable was loaded from; image views are
        // read by their drawable, other views by their background.
        return shadowOf(v instanceof ImageView ? ((ImageView) v).getDrawable() : v.getBackground()).getCreatedFromResId();
    }

    private static Fragment top(MainActivity a) {
        // The container holds the screen opened over the pager; null means none is open.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The settings dialog is not placed in the container, so all of the manager's fragments are
     * searched.
     */
    private static SettingFragment dialog(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) return (SettingFragment) f;
        }
        return null;
    }

    /** A finger tap at the centre of v, through the activity's dispatchTouchEvent. */
    private static void tap(MainActivity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // Window location plus half the size gives the view's centre in the coordinates
        // dispatchTouchEvent expects.
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Going through dispatchTouchEvent lets the activity see, and drop, the touch;
        // performClick would skip that path.
        a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle(1);
    }

    @Test
    public void pagerHoldsTheFourteenEffectsInOrderEachNamed() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loop below walks EffectType.values(), so the page order must match the enum order.
        assertEquals(14, ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getCount());
        EffectType[] types = EffectType.values();
        for (int i = 0; i < types.length; i++) {
            TextView title = page(a, i).findViewById(R.id.tv_title);
            assertEquals(NameUtils.displayName(a, types[i].name()), title.getText().toString());
        }
        // Position 7 is the Galaxy page, which later tests select by number.
        assertEquals(a.getString(R.string.galaxy), ((TextView) page(a, 7).findViewById(R.id.tv_title)).getText());
    }

    @Test
    public void pageSelectionResumeAndStopDriveTheService() {
        EventBus.getDefault().register(this);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() alone sends a preview for the first page, with random and window both set.
        assertPreview(sent(), "Mirror_Rain", true, true);

        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(7);
        idle(10);
        assertPreview(sent(), "Galaxy", true, true);
        assertEquals(1, events.size());
        // Selecting a page also posts one ColorChangeEvent whose changed flag is set.
        assertTrue(events.get(0).changed);

        // On stop the service gets the stored effect, not the current page, without random or
        // window, and app_running turns false.
        Hawk.put("type_visualizer", "Fire_Dance");
        c.pause().stop();
        assertFalse(Hawk.get("app_running", true));
        assertPreview(sent(), "Fire_Dance", false, false);

        c.restart().resume();
        assertTrue(Hawk.get("app_running", false));
        // Resuming sends the current page again and sets app_running back to true.
        assertPreview(sent(), "Galaxy", true, true);

        Hawk.put("ENABLE_VISUALIZER", false);
        ((ViewPager) c.get().findViewById(R.id.view_pager)).setCurrentItem(3);
        idle(10);
        c.pause().stop().restart().resume();
        // With ENABLE_VISUALIZER false, neither a page change nor a stop and resume sends
        // anything.
        assertTrue(sent().isEmpty());
    }

    @Test
    public void pageApplyStoresItsEffectAndEditOpensItsSettings() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the page whose effect is stored shows the apply background; the others show
        // unapply.
        assertEquals(R.drawable.bg_btn_apply, drawableOf(page(a, 0).findViewById(R.id.ln_apply)));
        View chase = page(a, 1);
        assertEquals(R.drawable.bg_btn_unapply, drawableOf(chase.findViewById(R.id.ln_apply)));

        // Applying stores the page's effect name under type_visualizer and swaps the backgrounds.
        chase.findViewById(R.id.ln_apply).performClick();
        assertEquals("Chase_Around", Hawk.get("type_visualizer"));
        assertEquals(R.drawable.bg_btn_apply, drawableOf(chase.findViewById(R.id.ln_apply)));
        // Back on the page whose effect is no longer stored.
        assertEquals(R.drawable.bg_btn_unapply, drawableOf(page(a, 0).findViewById(R.id.ln_apply)));

        // Edit on page 2 opens the settings dialog with that page's effect as its "type" argument.
        page(a, 2).findViewById(R.id.ln_edit).performClick();
        idle(10);
        assertEquals("Corner_Out", dialog(a).requireArguments().getString("type"));
        assertTrue(dialog(a).requireDialog().isShowing());

        for (int i = 9; i < 14; i++) {
            // Page 9 still has an edit button; pages 10 to 13 hide theirs.
            assertEquals(i >= 10 ? View.GONE : View.VISIBLE, page(a, i).findViewById(R.id.ln_edit).getVisibility());
        }
    }

    @Test
    public void edgePackSettingAndArtTabsOpenTheirScreens() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = a.findViewById(R.id.cv_color);

        a.findViewById(R.id.tv_edge_pack).performClick();
        idle(10);
        assertTrue(top(a) instanceof EdgePackFragment);
        assertEquals(View.GONE, bar.getVisibility());
        // Opening edge pack hides the colour bar and the edge pack label itself.
        assertEquals(View.GONE, a.findViewById(R.id.tv_edge_pack).getVisibility());
        a.onBackPressed();
        idle(10);

        a.findViewById(R.id.im_setting).performClick();
        // The tab icon changes at once, while the screen opens only after a delay, hence the idle.
        assertEquals(R.drawable.ic_setting_selected, drawableOf(a.findViewById(R.id.im_setting)));
        idle(100);
        assertTrue(top(a) instanceof SettingAppFragment);
        assertEquals(View.GONE, bar.getVisibility());
        a.onBackPressed();
        idle(10);

        a.findViewById(R.id.im_color).performClick();
        assertEquals(R.drawable.ic_art_selected, drawableOf(a.findViewById(R.id.im_color)));
        assertEquals(R.drawable.ic_setting_default, drawableOf(a.findViewById(R.id.im_setting)));
        // The art tab waits longer than the settings tab before its screen appears.
        idle(150);
        assertTrue(top(a) instanceof SelectColorFragment);
        assertEquals(View.GONE, bar.getVisibility());
        View back = top(a).requireView().findViewById(R.id.im_back);
        tap(a, back); // 150 ms after the tab: swallowed
        assertTrue(top(a) instanceof SelectColorFragment);
        idle(60);
        tap(a, back); // past 200 ms: the back icon gets it
        // A null top means the colour screen was removed, and the colour bar comes back.
        assertNull(top(a));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void backAndPanelActionsReturnToThePager() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.view_pager);
        // After selecting page 5 and opening settings, the queue is drained so the back press's
        // intent is checked alone.
        pager.setCurrentItem(5);
        a.findViewById(R.id.im_setting).performClick();
        idle(100);
        sent();

        a.onBackPressed();
        idle(10);
        assertEquals(View.VISIBLE, a.findViewById(R.id.cv_color).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_edge_pack).getVisibility());
        // Back restores the music icon on im_pre and the default settings icon.
        assertEquals(R.drawable.ic_music_selected, drawableOf(a.findViewById(R.id.im_pre)));
        assertEquals(R.drawable.ic_setting_default, drawableOf(a.findViewById(R.id.im_setting)));
        // Position 5 is Side_Ripples, and its preview is sent again on return.
        assertPreview(sent(), "Side_Ripples", true, true);

        Hawk.put("type_visualizer", "Flat_Ripples");
        // The "Back" panel action moves the pager to the stored effect's page, Flat_Ripples at 4,
        // and previews it.
        a.onPanelAction("Back", "");
        idle(10);
        assertEquals(4, pager.getCurrentItem());
        assertPreview(sent(), "Flat_Ripples", true, true);

        // The "Setting" panel action moves to the named effect's page and opens its settings
        // dialog.
        a.onPanelAction("Setting", "Galaxy");
        idle(10);
        assertEquals(7, pager.getCurrentItem());
        assertEquals("Galaxy", dialog(a).requireArguments().getString("type"));
    }
}
