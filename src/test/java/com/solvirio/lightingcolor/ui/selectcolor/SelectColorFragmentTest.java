/*
 * Runs the colour-selection screen under Robolectric and checks two behaviours. The first is that
 * its album button asks for storage access, then opens one image chooser, and returns the picked
 * image as a PickedImageEvent on the default EventBus. The second is that the screen keeps exactly
 * one broadcast receiver for "action_add_color" while it is open and none once it closes. Each
 * test starts the screens through Screens, and close() tears them down and unregisters the shared
 * Listener afterwards.
 */
package com.solvirio.lightingcolor.ui.selectcolor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;

import common.edge.app.ui.event.PickedImageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The colour screen's "from image" button, opened by the art tab. */
@RunWith(RobolectricTestRunner.class)
public class SelectColorFragmentTest {

    /** Hears what SelectColorFragment posts. */
    public static class Listener {
        /**
         * The last event delivered, or null if none has arrived since the listener was registered.
         */
        PickedImageEvent heard;

        @Subscribe
        public void on(PickedImageEvent event) {
            heard = event;
        }
    }

    /**
     * Registered only partway through the first test, so events posted before the image is picked
     * are never recorded.
     */
    private final Listener listener = new Listener();

    @After
    public void close() {
        // The default bus is a process-wide singleton, so this test instance's subscriber is
        // removed before the next test runs.
        EventBus.getDefault().unregister(listener);
        Screens.close();
    }

    @Test
    public void pickImageAsksForStorageThenOpensThePickerAndPostsThePickedImage() throws InterruptedException {
        MainActivity main = Screens.start();
        View screen = Screens.tap(main, R.id.im_color).requireView();
        View album = screen.findViewById(R.id.ln_apply_album);

        Screens.tap(main, album);
        // The first tap only records a request for READ_EXTERNAL_STORAGE; no chooser is started at
        // this point.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // the system's permission dialog, not the picker; the user allows
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        // Robolectric records permission requests but never answers them, so the grant is made on
        // the shadow application and the result is delivered to the activity by hand.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Thread.sleep(1000); // the button times taps by the wall clock, one a second
        // After the one-second pause this click opens the chooser. The tap on the next line falls
        // inside the same second, so only one activity is started, which the assertNull below
        // proves.
        album.performClick();
        Screens.tap(main, album); // at once after the first: ignored
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        EventBus.getDefault().register(listener);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Delivers RESULT_OK with the uri as its data, as if the chooser had returned with this
        // image.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.settle(main);
        // Once an image is picked, the screen is on its second tab (index 1).
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(listener.heard.picked);
        assertEquals(picked.toString(), listener.heard.uri);
    }

    /**
     * Opening the add-colour screen and coming back must neither drop nor duplicate the receiver.
     * Closing the screens must remove it.
     */
    @Test
    public void theScreenHoldsOneAddColourReceiverThroughAddColourAndBack_andItLeavesWithTheScreen() {
        MainActivity main = Screens.start();
        Fragment select = Screens.tap(main, R.id.im_color);
        Screens.tap(main, select.requireView().findViewById(R.id.ln_add_new));
        // popBackStack is asynchronous, so settle runs the pending transaction before the
        // receivers are counted.
        main.getSupportFragmentManager().popBackStack();
        Screens.settle(main);
        assertEquals(1, addColourReceivers());
        Screens.close();
        assertEquals(0, addColourReceivers());
    }

    /**
     * Counts the receivers registered on the application whose filter includes "action_add_color".
     * For example, a second registration on return from add-colour would make this 2.
     */
    private static long addColourReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction("action_add_color")).count();
    }
}
