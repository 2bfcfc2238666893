/*
 * Opens the edges screen the way a user does, through the settings tab and then its edges row, and
 * checks that the seek bar, the drawn padding outline, reset and save all agree with the value
 * stored in Hawk under "padding". Native graphics mode lets insetOf read real pixels from the
 * drawn view. Screens drives one MainActivity, and close() destroys it after each test.
 */
package com.solvirio.lightingcolor.ui.edges;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The edges screen, opened from the settings screen's edges row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EdgesFragmentTest {

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void seekBarShowsThePaddingApplyStoresItAndResetReturnsToTheStoredOne() {
        // Stored before the activity starts, so the screen opens on 30 rather than on whatever
        // default it has.
        Hawk.put("padding", 30);
        MainActivity main = Screens.start();
        View settings = Screens.tap(main, R.id.im_setting).requireView();
        View screen = Screens.tap(main, settings.findViewById(R.id.rl_padding)).requireView();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(main.getString(R.string.padding), tabs.getTabAt(0).getText().toString());
        SeekBar bar = screen.findViewById(R.id.seekBar);
        View padding = screen.findViewById(R.id.padding);
        assertEquals(100, bar.getMax());
        assertEquals(30, bar.getProgress());
        assertEquals(View.VISIBLE, padding.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.roundness).getVisibility());
        // The outline is measured from drawn pixels, so this checks the drawing and not only the
        // bar's value.
        assertEquals(30, insetOf(padding));

        // Moving the bar redraws the preview at once but stores nothing; the reset below proves
        // the stored value is still 30.
        bar.setProgress(60);
        assertEquals(60, insetOf(padding));
        Screens.tap(main, screen.findViewById(R.id.btn_back)); // reset
        assertEquals(30, bar.getProgress());
        assertEquals(30, insetOf(padding));

        bar.setProgress(75);
        // Called only to clear the started-service list, so the check after save sees just what
        // save sends.
        Screens.lastService();
        Screens.tap(main, screen.findViewById(R.id.btn_save));
        assertEquals(75, (int) Hawk.get("padding"));
        assertEquals("ACTION_SET_SIZE", Screens.lastService().getAction());
    }

    /** Draws the Padding view for real and finds its outline along the middle row from the left. */
    private static int insetOf(View padding) {
        Bitmap bitmap = Bitmap.createBitmap(padding.getWidth(), padding.getHeight(), Bitmap.Config.ARGB_8888);
        padding.draw(new Canvas(bitmap));
        // Only the left half of the middle row is scanned, so only the outline's left edge is
        // found.
        int y = padding.getHeight() / 2, from = -1, to = -1;
        for (int x = 0; x < padding.getWidth() / 2; x++) {
            if (bitmap.getPixel(x, y) == Color.parseColor("#F2F2F2")) {
                if (from < 0) from = x;
                to = x;
            }
        }
        // If the matching pixels run from 23 to 37 (15 px), the result is (23 + 37 + 1) / 2 = 30;
        // with no match both stay -1 and integer division gives 0.
        return (from + to + 1) / 2; // the 15 px stroke is centred on the inset
    }
}
