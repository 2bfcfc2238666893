/*
 * Opens the edge pack grid from a started MainActivity and checks it against the packs in the main
 * view model. It checks which pack is marked, what each tap previews through a VisualizerService
 * start, and how apply, edit and back hand control back to MainActivity. Pack names come from the
 * image paths in the view model's list, so the tests address packs by name rather than by
 * position. A separate test binds EdgePackAdapter holders directly to check that a late Glide load
 * does not replace a newer image.
 */
package com.solvirio.lightingcolor.ui.edgepack;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.edgepack.adapter.EdgePackAdapter;
import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.Screens;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

/** The edge pack grid, opened by the main screen's edge pack button (a tall screen shows all 14). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class EdgePackFragmentTest {
    /**
     * Packs for which the grid hides the edit button while they are previewed.
     */
    private static final List<String> NO_EDIT = List.of("Rachi_Rop", "Flat_Romance", "Proxy_More", "Es_Bro");

    /**
     * Started by the first open() and reused by later opens in the same test, together with the
     * pack list read from it.
     */
    private MainActivity main;
    private List<EdgePackItem> packs;

    @After
    public void close() {
        Screens.close();
    }

    @Test
    public void gridMarksTheStoredPackATapPreviewsAPackAndResumeReturnsToTheStoredOne() {
        Hawk.put("type_visualizer", "Dark_Nezz");
        View screen = open();
        RecyclerView grid = screen.findViewById(R.id.rv_view);
        // Three columns; the tall screen qualifier keeps all 14 holders laid out, so pack() finds
        // each one.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(14, grid.getAdapter().getItemCount());
        for (int i = 0; i < 14; i++) {
            assertEquals(name(i).equals("Dark_Nezz"), marked(grid, i));
        }
        assertEquals("Dark_Nezz", previewed());

        for (int i = 0; i < 14; i++) {
            Screens.tap(main, pack(grid, i));
            assertEquals(name(i), previewed());
            assertEquals(name(i), NO_EDIT.contains(name(i)) ? View.GONE : View.VISIBLE,
                    screen.findViewById(R.id.ln_edit).getVisibility());
            // The apply button looks active only while the previewed pack is the stored one, and
            // the mark moves with each tap.
            assertEquals(name(i).equals("Dark_Nezz") ? R.drawable.bg_btn_apply : R.drawable.bg_btn_unapply,
                    background(screen.findViewById(R.id.ln_apply)));
            assertTrue(marked(grid, i));
            if (i > 0) assertFalse(marked(grid, i - 1));
            if (name(i).equals("Es_Bro")) assertEquals(main.getString(R.string.es_bro), type(screen));
        }

        // onResume drops the preview and returns to the stored pack.
        Screens.controller().pause().resume();
        Screens.settle(main);
        assertEquals("Dark_Nezz", previewed());
        assertEquals(main.getString(R.string.dark_nezz), type(screen));
        assertTrue(marked(grid, indexOf("Dark_Nezz")));
    }

    @Test
    public void applyStoresThePackClickGuardLetsOneClickThroughEditAndBackHandOverToMainActivity() {
        Hawk.put("type_visualizer", "Galaxy");
        View screen = open();
        RecyclerView grid = screen.findViewById(R.id.rv_view);
        View apply = screen.findViewById(R.id.ln_apply);
        View edit = screen.findViewById(R.id.ln_edit);
        Screens.tap(main, pack(grid, indexOf("Chase_Around")));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)); // ClickGuard's last click is process-wide
        apply.performClick(); // stores the previewed pack
        // This pack tap still gets through and changes the preview; edit later opens Fire_Dance's
        // settings.
        pack(grid, indexOf("Fire_Dance")).performClick();
        edit.performClick(); // at once after apply: ignored
        // The grid is still on top, and the stored pack is the applied one, not the later preview.
        assertTrue(Screens.settle(main) instanceof EdgePackFragment);
        assertEquals("Chase_Around", Hawk.get("type_visualizer"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Screens.tap returning null means the grid has left and no fragment is on top.
        assertNull(Screens.tap(main, edit)); // 500 ms on: goes through, the grid closes
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem()); // Fire_Dance's page
        // Edit opens a SettingFragment dialog for the previewed pack; it is dismissed so the next
        // open starts clean.
        Fragment settings = main.getSupportFragmentManager().getFragments().stream()
                .filter(shown -> shown instanceof SettingFragment).findFirst().get();
        assertEquals("Fire_Dance", settings.requireArguments().getString("type"));
        ((SettingFragment) settings).dismiss();

        screen = open();
        pager.setCurrentItem(0);
        // Back closes the grid and turns the pager to the stored Chase_Around page, whatever page
        // was showing.
        assertNull(Screens.tap(main, screen.findViewById(R.id.im_back)));
        assertEquals(1, pager.getCurrentItem()); // the stored pack's page
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_edge_pack).getVisibility());
    }

    @Test
    public void aReboundPackShowsItsNewImageThoughTheOldLoadEndsLater() {
        // Clearing Glide drops images cached by earlier tests, so Galaxy really has to load, while
        // Es_Bro comes from memory once the first holder has loaded it.
        Glide.tearDown();
        main = Screens.start();
        EdgePackAdapter adapter = new EdgePackAdapter(main);
        adapter.setItems(new ArrayList<>(List.of(new EdgePackItem("file:///android_asset/view/Galaxy.png", false),
                new EdgePackItem("file:///android_asset/view/Es_Bro.png", false))));
        FrameLayout grid = new FrameLayout(main);
        EdgePackAdapter.ItemViewHolder shown = adapter.onCreateViewHolder(grid, 0);
        // Binding position 1 loads Es_Bro; waiting for it puts its bitmap in Glide's memory cache.
        adapter.onBindViewHolder(shown, 1);
        Screens.idleUntil(() -> image(shown) != null);

        // Galaxy starts loading, then the holder is rebound to Es_Bro, which memory serves at once;
        // Galaxy's load ends after that.
        EdgePackAdapter.ItemViewHolder rebound = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(rebound, 0);
        adapter.onBindViewHolder(rebound, 1);
        Screens.idleUntil(() -> image(rebound) != null);
        // Waiting for a third holder's Galaxy load gives the rebound holder's earlier Galaxy
        // request time to end as well.
        EdgePackAdapter.ItemViewHolder galaxy = adapter.onCreateViewHolder(grid, 0);
        adapter.onBindViewHolder(galaxy, 0);
        Screens.idleUntil(() -> image(galaxy) != null);
        Screens.settle(main);
        // Both holders show the same cached bitmap, so the late Galaxy result did not replace
        // Es_Bro.
        assertSame(image(shown), image(rebound));
    }

    /**
     * Reads the bitmap an item's image view shows, or null while nothing is set.
     */
    private static Bitmap image(EdgePackAdapter.ItemViewHolder holder) {
        Drawable drawable = ((ImageView) holder.itemView.findViewById(R.id.im_view)).getDrawable();
        return drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
    }

    private View open() {
        if (main == null) {
            main = Screens.start();
            packs = main.viewModel.edgePacksLiveData.getValue();
        }
        Screens.lastService();
        Fragment fragment = Screens.tap(main, R.id.tv_edge_pack);
        assertTrue(fragment instanceof EdgePackFragment);
        return fragment.requireView();
    }

    private String name(int position) {
        String path = packs.get(position).getName();
        // Keeps the text between the last slash and the last dot, so .../view/Galaxy.png gives
        // Galaxy.
        return path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
    }

    /**
     * The loop has no bound: a name not in the list runs past its end, and packs.get throws.
     */
    private int indexOf(String name) {
        for (int i = 0; ; i++) {
            if (name(i).equals(name)) return i;
        }
    }

    /** The pack the last VisualizerService start previews. */
    private static String previewed() {
        Intent start = Screens.lastService();
        assertEquals(VisualizerService.class.getName(), start.getComponent().getClassName());
        assertEquals("action_change_preview", start.getAction());
        return start.getStringExtra("type_visualizer");
    }

    private static View pack(RecyclerView grid, int position) {
        // Works only for positions whose holder is laid out; otherwise
        // findViewHolderForAdapterPosition gives null.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.im_view);
    }

    private static boolean marked(RecyclerView grid, int position) {
        // The mark is a sibling of the image inside the item; isShown also needs every parent to
        // be visible.
        return ((View) pack(grid, position).getParent()).findViewById(R.id.im_selected).isShown();
    }

    private static String type(View screen) {
        return ((TextView) screen.findViewById(R.id.tv_type)).getText().toString();
    }

    private static int background(View view) {
        // The shadow returns the resource id the background drawable was created from, so
        // backgrounds are compared by resource.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }
}
