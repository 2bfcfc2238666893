/*
 * Runs the app settings screen, reached from the main screen's setting tab, under Robolectric.
 * Tapping the enable row flips Hawk's "ENABLE_VISUALIZER" and swaps the icon between on and off.
 * Turning it off sends stop_service to VisualizerService; turning it on sends the preview action
 * for the pager's current page. A reopened screen shows the stored state, and the padding row
 * opens EdgesFragment. close() tears the screens down after each test.
 */
package com.solvirio.lightingcolor.ui.settingapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.edges.EdgesFragment;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen, opened by the main screen's setting tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingAppFragmentTest {

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void switchFlipsTheVisualizerAndTheEdgesRowOpensEdges() {
        MainActivity main = Screens.start();
        View screen = Screens.tap(main, R.id.im_setting).requireView();
        ImageView icon = screen.findViewById(R.id.im_enable);
        View visualizerSwitch = screen.findViewById(R.id.rl_enable);
        // getCreatedFromResId names the drawable resource the icon was loaded from; the screen
        // starts in the on state.
        assertEquals(R.drawable.ic_swipe_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Screens.lastService();

        Screens.tap(main, visualizerSwitch);
        assertFalse(Hawk.get("ENABLE_VISUALIZER"));
        assertEquals(R.drawable.ic_swipe_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Intent stop = Screens.lastService();
        assertEquals("stop_service", stop.getAction());
        assertEquals(VisualizerService.class.getName(), stop.getComponent().getClassName());

        // Opened again, the screen shows the stored state.
        main.onBackPressed();
        screen = Screens.tap(main, R.id.im_setting).requireView();
        icon = screen.findViewById(R.id.im_enable);
        visualizerSwitch = screen.findViewById(R.id.rl_enable);
        assertEquals(R.drawable.ic_swipe_off, shadowOf(icon.getDrawable()).getCreatedFromResId());

        Screens.tap(main, visualizerSwitch);
        assertTrue(Hawk.get("ENABLE_VISUALIZER"));
        assertEquals(R.drawable.ic_swipe_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Intent restart = Screens.lastService();
        assertEquals("action_change_preview", restart.getAction());
        assertEquals("Mirror_Rain", restart.getStringExtra("type_visualizer")); // the pager's page

        // Screens.tap returns the fragment shown after the tap.
        assertTrue(Screens.tap(main, screen.findViewById(R.id.rl_padding)) instanceof EdgesFragment);
    }
}
