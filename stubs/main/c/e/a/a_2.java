// Stand-in for an unknown library's c.e.a.a_2, whose b(activity) MainActivity.onCreate calls
// first; what it did is not known, so it does nothing.
package c.e.a;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static void b(Activity activity) {
    }
}
