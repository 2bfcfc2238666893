/*
 * Follows a user from the main screen through the colour screen's art tab to the new-colour
 * screen, picks two colours on the wheel and saves the set. Saving is refused while the three
 * slots equal a stored set and accepted once they differ. The new set goes first in the Hawk
 * Explore list and in the main view model's colour list, and the colour screen comes back on its
 * Explore tab.
 */
package com.solvirio.lightingcolor.ui.addcolor;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;

import app.colors.data.ColorItem;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The new-colour screen, opened from the colour screen (art tab). */
@RunWith(RobolectricTestRunner.class)
public class AddColorFragmentTest {

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void pickerFillsTheChosenSlotAndSaveAddsANewSetFirst() {
        // A later run: the stored Explore list holds the default set of this screen.
        Hawk.put("first_time", true);
        // With first_time set and one stored set whose three colours equal the screen's starting
        // colour, the first save is a duplicate.
        Hawk.put("Explore", new ArrayList<>(List.of(new ColorItem(1, "#FF5146", "#FF5146", "#FF5146", 1))));
        MainActivity main = Screens.start();
        Fragment select = Screens.tap(main, R.id.im_color);
        TabLayout tabs = select.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).select();
        Fragment add = Screens.tap(main, select.requireView().findViewById(R.id.ln_add_new));
        View screen = add.requireView();
        TextView code = screen.findViewById(R.id.tv_code);
        View picker = screen.findViewById(R.id.color_picker_view);
        assertEquals("#FF5146", code.getText().toString());
        // The screen opens with the first slot chosen and its code shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.im_border_color1).getVisibility());

        // Equal in all three colours to a stored set: refused (twice), the screen stays.
        Screens.tap(main, screen.findViewById(R.id.btn_add));
        Screens.tap(main, screen.findViewById(R.id.btn_add));
        assertEquals(main.getString(R.string.color_exist), ShadowToast.getTextOfLatestToast());
        // settle returning the same fragment shows that nothing was popped after the refused
        // saves.
        assertSame(add, Screens.settle(main));
        assertEquals(1, Hawk.<ArrayList<ColorItem>>get("Explore").size());

        // Slot 2 is chosen first so the touch sets its colour; slot 1 keeps #FF5146.
        Screens.tap(main, screen.findViewById(R.id.im_color2));
        touch(picker, 1); // left edge of the wheel: hue 180, full saturation
        assertEquals("#00FFFF", code.getText().toString());
        Screens.tap(main, screen.findViewById(R.id.im_color3));
        assertEquals(Arrays.asList(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), Arrays.asList(
                screen.findViewById(R.id.im_border_color1).getVisibility(),
                screen.findViewById(R.id.im_border_color2).getVisibility(),
                screen.findViewById(R.id.im_border_color3).getVisibility()));
        touch(picker, picker.getWidth() - 1); // right edge: hue 0
        assertEquals("#FF0000", code.getText().toString());

        // The accepted save closes this screen, leaving the colour screen on top.
        assertSame(select, Screens.tap(main, screen.findViewById(R.id.btn_add)));
        List<String> added = Arrays.asList("#FF5146", "#00FFFF", "#FF0000");
        ArrayList<ColorItem> stored = Hawk.get("Explore");
        assertEquals(2, stored.size());
        // The new set sits at index 0, ahead of the older one, both in storage and in the live
        // data.
        assertEquals(added, colors(stored.get(0)));
        assertEquals(2, main.viewModel.colorsLiveData.getValue().size());
        assertEquals(added, colors(main.viewModel.colorsLiveData.getValue().get(0)));
        // Told by the screen's broadcast, the colour screen's receiver selects Explore.
        assertEquals(0, ((TabLayout) select.requireView().findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    /**
     * A single ACTION_DOWN at half the picker's height, with equal down and event times, is enough
     * for the picker to take the colour under x.
     */
    private static void touch(View picker, float x) {
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, picker.getHeight() / 2f, 0));
    }

    private static List<String> colors(ColorItem item) {
        return Arrays.asList(item.getColor1(), item.getColor2(), item.getColor3());
    }
}
