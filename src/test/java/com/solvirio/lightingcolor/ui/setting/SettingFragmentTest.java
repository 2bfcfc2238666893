/*
 * Runs SettingFragment, the effect settings dialog, under Robolectric with ShadowCaptureVisualizer
 * in place. Each test opens the dialog through main.openSettings, changes a control, and follows
 * the effect three ways: the intent started on VisualizerService, what a freshly built service
 * does with that intent, and what Hawk holds after Save or Back. sent() drains the queue of
 * started services, so each assertion sees only the intents sent since the last drain. idle() runs
 * the posted fragment transactions that show and dismiss the dialog. service() builds a new
 * VisualizerService each time and reads its private visualizerView field by reflection.
 */
package com.solvirio.lightingcolor.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.core.util.NameUtils;
import app.visualizer.VisualizerView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.shadows.ShadowCaptureVisualizer;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The effect settings dialog, opened from the main screen, and what VisualizerService makes of it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCaptureVisualizer.class)
public class SettingFragmentTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<Intent> sent() {
        // getNextStartedService removes each intent it returns, so one call empties the queue.
        List<Intent> all = new ArrayList<>();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            all.add(i);
        }
        return all;
    }

    private static void idle() {
        // Showing and dismissing the dialog are fragment transactions posted to the main looper;
        // nothing changes until this runs them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first SettingFragment held by the activity, or null once the dialog has been
     * dismissed and the looper idled.
     */
    private SettingFragment dialog() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) return (SettingFragment) f;
        }
        return null;
    }

    /** Opens the dialog as a page's edit icon does; returns its view. */
    private View open(String type) {
        main.openSettings(NameUtils.positionOf(type), type);
        idle();
        return dialog().requireView();
    }

    /** The service as it runs once the main screen previews type, with the stored settings. */
    private static VisualizerView service(String type, Intent... more) {
        Intent preview = new Intent("action_change_preview").putExtra("type_visualizer", type);
        // startCommand(0, 1) delivers the preview intent as start id 1. Any further intents go
        // straight to onStartCommand as start id 2. Because every call builds a new service, the
        // result reflects only what Hawk holds plus the intents passed in.
        VisualizerService s = Robolectric.buildService(VisualizerService.class, preview).create().startCommand(0, 1).get();
        for (Intent i : more) s.onStartCommand(i, 0, 2);
        // Read by field name, so renaming visualizerView in VisualizerService breaks these tests.
        return ReflectionHelpers.getField(s, "visualizerView");
    }

    private static Intent last(List<Intent> sent) {
        // Throws IndexOutOfBoundsException when nothing was started, so an action that sends no
        // intent fails here.
        Intent i = sent.get(sent.size() - 1);
        assertEquals(VisualizerService.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void movedValueReachesServiceAndStoreUnderTheEffectsKey() {
        // Each pair is an effect type and its Hawk key. Galaxy stores under "thickness_galaxy",
        // while Mirror_Rain uses the plain "thickness". The extra name is "thickness" plus the
        // type, for example "thicknessGalaxy".
        String[][] cases = {{"Galaxy", "thickness_galaxy"}, {"Mirror_Rain", "thickness"}};
        for (String[] c : cases) {
            ((SeekBar) open(c[0]).findViewById(R.id.seekBar)).setProgress(12);
            Intent set = last(sent());
            assertEquals("ACTION_SET_THICKNESS", set.getAction());
            assertEquals(12f, set.getFloatExtra("thickness" + c[0], 0), 0);
            // The service takes 12 from the intent alone; Hawk does not hold it yet.
            assertEquals(12f, service(c[0], set).getThickness(), 0);

            dialog().requireView().findViewById(R.id.btn_save).performClick();
            idle();
            assertNull(dialog());
            // Save has written 12 under the key, so a new service started with no set intent reads
            // 12 from storage on the next line.
            assertEquals(12f, Hawk.get(c[1], 0f), 0);
            assertEquals(12f, service(c[0]).getThickness(), 0);

            assertEquals(12, ((SeekBar) open(c[0]).findViewById(R.id.seekBar)).getProgress());
            // The dialog is dismissed and the looper idled so that the next case's dialog() finds
            // that case's fragment and not this one.
            dialog().dismiss();
            idle();
        }
    }

    @Test
    public void choicesAreStoredAndSentAsTheServiceReadsThem() {
        // type, view tapped, stored key, action, extra, VisualizerView field, value
        Object[][] cases = {
                {"Mirror_Rain", R.id.tv_unclock, "direction_mirror_rain", "ACTION_CHANGE_CLOCK_WISE", "data_clockwise", "clockWise", false},
                {"Chase_Around", R.id.tv_unclock, "direction_chase_around", "ACTION_CHANGE_CLOCK_WISE", "data_clockwise", "clockWise", false},
                {"Corner_Out", R.id.tv_unclock, "direction_corner_out", "ACTION_CHANGE_NORMAL", "data_normal", "normalOrMirrored", false},
                {"Fire_Dance", R.id.tv_unclock, "direction_fire_dance", "ACTION_CHANGE_NORMAL", "data_normal", "normalOrMirrored", false},
                {"Flat_Bar_Vertical", R.id.tv_left, "data_direction", "action_proxy_more", "data_direction", "direction", 0},
                {"Flat_Bar_Horizontal", R.id.tv_right, "data_direction_2", "action_proxy_more_2", "data_direction_2", "direction", 2},
        };
        for (Object[] c : cases) {
            String type = (String) c[0];
            // The key is removed first, so the stored assertion below can only pass if Save wrote
            // it.
            Hawk.delete((String) c[2]);
            open(type).findViewById((int) c[1]).performClick();
            Intent set = last(sent());
            assertEquals(c[3], set.getAction());
            // The values are compared as boxed objects (Boolean false, Integer 0 or 2). An extra
            // put with another type, such as a long, fails even when the numbers match.
            assertEquals(c[6], set.getExtras().get((String) c[4]));
            assertEquals(c[6], ReflectionHelpers.getField(service(type, set), (String) c[5]));

            dialog().requireView().findViewById(R.id.btn_save).performClick();
            idle();
            // The type is the failure message, so a failing row names its effect.
            assertEquals(type, c[6], Hawk.get((String) c[2]));
            assertEquals(type, c[6], ReflectionHelpers.getField(service(type), (String) c[5]));
        }
    }

    /**
     * NATIVE graphics mode lays out real text, so line counts and ellipsis counts are measured
     * rather than faked. At 360dp wide, all five tab titles must each fit on one line with no
     * characters ellipsised.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void tabTitlesShowWholeOnOneLineAtW360dp() {
        TabLayout tabs = open("Mirror_Rain").findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Each tab's view holds its title among its children; only the TextView children are
            // checked.
            ViewGroup tab = tabs.getTabAt(i).view;
            for (int j = 0; j < tab.getChildCount(); j++) {
                if (tab.getChildAt(j) instanceof TextView) {
                    TextView title = (TextView) tab.getChildAt(j);
                    assertEquals(title.getText().toString(), 1, title.getLineCount());
                    assertEquals(title.getText().toString(), 0, title.getLayout().getEllipsisCount(0));
                }
            }
        }
    }

    @Test
    public void backClosesTheDialogAndStoresNothing() {
        View v = open("Mirror_Rain");
        ((SeekBar) v.findViewById(R.id.seekBar)).setProgress(20);
        v.findViewById(R.id.tv_unclock).performClick();
        // Drains the intents sent by the two changes above, so last() below sees only what Back
        // sends.
        sent();

        v.findViewById(R.id.btn_back).performClick();
        idle();
        assertNull(dialog());
        // Neither key was written, because Save was never pressed.
        assertFalse(Hawk.contains("thickness"));
        assertFalse(Hawk.contains("direction_mirror_rain"));
        // Back sends the preview action again for Mirror_Rain. This is the same intent service()
        // uses to build the service from the stored settings.
        Intent restart = last(sent());
        assertEquals("action_change_preview", restart.getAction());
        assertEquals("Mirror_Rain", restart.getStringExtra("type_visualizer"));
    }
}
