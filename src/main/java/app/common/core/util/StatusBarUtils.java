/*
 * Reads status and navigation bar heights from the platform's own dimension resources by name,
 * converts dp to pixels, and makes the status bar transparent with the content drawn behind it.
 */
package app.common.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

/**
 * System bar sizes, read from the platform's dimensions, and the see-through status bar.
 */
public final class StatusBarUtils {

    private static int systemDimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 when the platform has no dimen by that name, so a missing bar
        // height comes back as 0 pixels rather than as an exception.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    public static int dpToPx(Resources res, int dp) {
        // The int cast truncates, so 10 dp at density 2.625 gives 26.25 and returns 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    /**
     * Lays the content out under a transparent status bar; callers pad by getStatusBarHeight.
     */
    public static void setupStatusBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }
}
