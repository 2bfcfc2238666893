/*
 * Tests the colour screen opened by the art tab: a tab layout over child page fragments, each
 * marked by its "key_fragment" argument (Explore, Wallpaper or Collection) and showing a
 * RecyclerView of colour sets. The tests cover the presets stored on the first run, tapping a set
 * to store its three colours and send them to the service, adding to and removing from Collection
 * with toasts, reloading on PageSelectedEvent, and turning a picked image into a new Wallpaper
 * set. Native graphics lets middle and shows compare drawn pixels and bitmaps. State is read back
 * through Hawk.
 */
package com.solvirio.lightingcolor.ui.pagercolor;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;

import app.colors.data.ColorItem;
import common.edge.app.ui.event.PageSelectedEvent;
import common.edge.app.ui.event.PickedImageEvent;

import java.io.*;
import java.util.*;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The colour pages (Explore, Wallpaper, Collection) of the colour screen, opened by the art tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagerColorFragmentTest {
    /**
     * Holds the PNG for the picked-image test and is removed after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void exploreShowsThePresetsStoredOnTheFirstRunAndWallpaperItsStoredList() {
        // Stored before start so the Wallpaper page finds one set when it first loads.
        Hawk.put("Wallpaper", new ArrayList<>(List.of(new ColorItem(100, "#112233", "#445566", "#778899", 1))));
        MainActivity main = Screens.start();
        Fragment select = Screens.tap(main, R.id.im_color);

        RecyclerView explore = page(select, "Explore");
        assertEquals(18, explore.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#312E7D"), middle(explore, 0));
        assertEquals(Color.parseColor("#E58788"), middle(explore, 2));
        // The eighteen presets are written to Hawk under "Explore" when the list is first built.
        assertEquals(18, Hawk.<ArrayList<ColorItem>>get("Explore").size());

        RecyclerView wallpaper = page(select, "Wallpaper");
        assertEquals(1, wallpaper.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#445566"), middle(wallpaper, 0));
    }

    @Test
    public void tappingASetStoresItSendsItToTheServiceAndMarksIt() {
        MainActivity main = Screens.start();
        RecyclerView explore = page(Screens.tap(main, R.id.im_color), "Explore");
        Screens.lastService();
        PorterDuffColorFilter marked = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        // The white filter marks the current set; with no colours stored, row 0 is marked.
        assertEquals(marked, icon(explore, 0).getColorFilter()); // nothing stored: the first preset's colours

        Screens.tap(main, item(explore, 1));
        // Tapping row 1 stores its three colours under color1 to color3.
        assertEquals(Arrays.asList("#49018B", "#FF4B56", "#0090CC"),
                Arrays.asList(Hawk.get("color1"), Hawk.get("color2"), Hawk.get("color3")));
        assertEquals("ACTION_SET_COLOR", Screens.lastService().getAction());
        assertEquals(marked, icon(explore, 1).getColorFilter());
        // The previously marked row drops back to the color_536282 filter.
        assertEquals(new PorterDuffColorFilter(main.getColor(R.color.color_536282), PorterDuff.Mode.SRC_ATOP),
                icon(explore, 0).getColorFilter());

        // With the visualizer off the set is stored but nothing is sent.
        Hawk.put("ENABLE_VISUALIZER", false);
        Screens.tap(main, item(explore, 2));
        assertEquals("#D11178", Hawk.get("color1"));
        assertNull(Screens.lastService());
    }

    @Test
    public void addIconPutsASetIntoCollectionAndRemoveIconTakesItOut() throws InterruptedException {
        MainActivity main = Screens.start();
        Fragment select = Screens.tap(main, R.id.im_color);
        RecyclerView explore = page(select, "Explore");

        ImageView add = icon(explore, 0);
        add.performClick();
        // The second tap comes right after the first, and the page ignores it.
        Screens.tap(main, add); // at once after the first tap: ignored
        ArrayList<ColorItem> collection = Hawk.get("Collection");
        assertEquals(1, collection.size());
        assertEquals(1L, collection.get(0).getId());
        // The new Collection entry has id 1 and type 3, whatever the preset's own type was.
        assertEquals(3, collection.get(0).getType());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.add_color), ShadowToast.getTextOfLatestToast());
        // The add icon stays the same after adding; only the toast shows that it worked.
        assertTrue(shows(icon(explore, 0), R.drawable.ic_add));

        Thread.sleep(1000); // the page times taps by the wall clock, one a second
        Screens.tap(main, icon(explore, 0));
        // Adding the same set again only shows the color_exist toast and leaves the list at one.
        assertEquals(main.getString(R.string.color_exist), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Hawk.<ArrayList<ColorItem>>get("Collection").size());

        ((TabLayout) select.requireView().findViewById(R.id.tab_layout)).getTabAt(2).select();
        Screens.settle(main);
        RecyclerView shown = page(select, "Collection");
        assertEquals(1, shown.getAdapter().getItemCount());
        // Collection rows show a remove icon, and tapping it deletes the set from Hawk and from
        // the adapter.
        assertTrue(shows(icon(shown, 0), R.drawable.ic_remove_selection));
        Screens.tap(main, icon(shown, 0));
        assertEquals(main.getString(R.string.remove), ShadowToast.getTextOfLatestToast());
        assertTrue(Hawk.<ArrayList<ColorItem>>get("Collection").isEmpty());
        assertEquals(0, shown.getAdapter().getItemCount());
    }

    @Test
    public void pageSelectedReloadsAndAPickedImageBecomesAWallpaperSet() throws IOException {
        MainActivity main = Screens.start();
        RecyclerView wallpaper = page(Screens.tap(main, R.id.im_color), "Wallpaper");
        assertEquals(0, wallpaper.getAdapter().getItemCount());
        Hawk.put("Wallpaper", new ArrayList<>(List.of(new ColorItem(100, "#112233", "#445566", "#778899", 1))));
        // Changing Hawk alone does not refresh the page; the event makes it reload, showing one
        // row.
        EventBus.getDefault().post(new PageSelectedEvent(1));
        Screens.settle(main);
        assertEquals(1, wallpaper.getAdapter().getItemCount());

        // Mostly a mid blue with a dark blue band (channels that Palette's 5-bit quantizing keeps).
        Bitmap picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.parseColor("#3060C0"));
        Canvas band = new Canvas(picture);
        // The clip keeps the dark band to the bottom ten of the 32 rows.
        band.clipRect(0, 22, 32, 32);
        band.drawColor(Color.parseColor("#183060"));
        File png = tmp.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The event carries the file URI as a string; settle gives the page time to decode it and
        // build the set.
        EventBus.getDefault().post(new PickedImageEvent(true, Uri.fromFile(png).toString()));
        Screens.settle(main);

        ArrayList<ColorItem> stored = Hawk.get("Wallpaper");
        // The new set is put first and the earlier set, id 100, moves to second.
        assertEquals(2, stored.size());
        ColorItem made = stored.get(0);
        // vibrant, muted (none here, so the dominant colour), dark vibrant
        assertEquals(Arrays.asList("#3060C0", "#3060C0", "#183060"),
                Arrays.asList(made.getColor1(), made.getColor2(), made.getColor3()));
        assertEquals(100L, stored.get(1).getId());
        assertEquals(2, wallpaper.getAdapter().getItemCount());
        assertEquals(Color.parseColor("#3060C0"), middle(wallpaper, 0));
    }

    private static RecyclerView page(Fragment select, String source) {
        for (Fragment page : select.getChildFragmentManager().getFragments()) {
            // Pages are matched by their key_fragment argument, so their order in the child
            // manager does not matter.
            if (source.equals(page.requireArguments().getString("key_fragment"))) {
                return page.requireView().findViewById(R.id.rv_color);
            }
        }
        throw new AssertionError("no page " + source);
    }

    private static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out; the tests only use
        // the first few rows.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView icon(RecyclerView list, int position) {
        return item(list, position).findViewById(R.id.im_add);
    }

    /** The row's ColorView drawn for real; its middle circle is the set's second colour. */
    private static int middle(RecyclerView list, int position) {
        View colors = item(list, position).findViewById(R.id.colorView);
        Bitmap bitmap = Bitmap.createBitmap(colors.getWidth(), colors.getHeight(), Bitmap.Config.ARGB_8888);
        colors.draw(new Canvas(bitmap));
        // The centre pixel lies in the middle circle, so the set's second colour is read.
        return bitmap.getPixel(colors.getWidth() / 2, colors.getHeight() / 2);
    }

    private static boolean shows(ImageView view, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawable);
        // sameAs compares pixels, so this checks the image shown rather than a resource id; it
        // needs a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected);
    }
}
