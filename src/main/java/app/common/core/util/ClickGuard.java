/*
 * Rate-limits clicks through one static timestamp that every caller shares, so an accepted click
 * anywhere blocks all others for 500 ms of elapsed realtime, while a rejected click leaves the
 * window where it was.
 */
package app.common.core.util;

import android.os.SystemClock;

/**
 * Lets one click through per interval, so a double tap does not run an action twice.
 */
public final class ClickGuard {
    private static final long INTERVAL = 500;
    private static long lastClick;

    public static boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < INTERVAL) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
