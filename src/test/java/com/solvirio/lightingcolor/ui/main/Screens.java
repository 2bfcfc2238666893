/*
 * Shared test helper that runs one real MainActivity at a time and opens its screens by clicks.
 * start keeps the controller in a static field, and close pauses, stops and destroys it; tests
 * call close from @After. tap clicks and then settle runs 300 ms of main-looper time and returns
 * the fragment in the container. idleUntil waits for results from io threads, which run in real
 * time while the main looper stays paused. lastService returns the newest service start and clears
 * the list.
 */
package com.solvirio.lightingcolor.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solvirio.lightingcolor.R;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: the real MainActivity, its screens opened as a user opens them. */
public final class Screens {
    /**
     * Static so close() can reach the activity that start() made; a second start() replaces it
     * without destroying the first.
     */
    private static ActivityController<MainActivity> controller;

    /** Starts MainActivity and waits for ColorViewModel's lists, which arrive from io threads. */
    public static MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Both lists are loaded off the main thread, so looper idling alone would not be enough.
        idleUntil(() -> main.viewModel.colorsLiveData.getValue() != null
                && main.viewModel.edgePacksLiveData.getValue() != null);
        return main;
    }

    /** Destroys the activity, so its fragments leave the (process-wide) event bus. */
    public static void close() {
        if (controller != null) {
            // Stepped through pause and stop before destroy, the same order the real lifecycle
            // uses.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    public static ActivityController<MainActivity> controller() {
        return controller;
    }

    /** Taps a view, lets delayed work (tab delays, frames, transactions) run; returns the top screen. */
    public static Fragment tap(MainActivity main, View view) {
        view.performClick();
        return settle(main);
    }

    public static Fragment tap(MainActivity main, int viewId) {
        return tap(main, main.findViewById(viewId));
    }

    public static Fragment settle(MainActivity main) {
        // Long enough for the tab delays seen in MainActivityTest (100 and 150 ms) and the
        // fragment transactions after them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Idles the main looper until done, giving the io threads up to ten (wall clock) seconds. */
    public static void idleUntil(BooleanSupplier done) {
        // At most 1000 rounds of a 10 ms sleep, about ten seconds of wall clock, before failing
        // with "timed out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            try {
                // Sleeping lets io threads finish and post to the main looper; idle() then runs
                // what they posted.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last service start since the previous call (null if none). */
    public static Intent lastService() {
        List<Intent> started = shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices();
        Intent last = started.isEmpty() ? null : started.get(started.size() - 1);
        // Clearing means a later call sees only starts after this one, so calling it once just
        // empties the list.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        return last;
    }
}
