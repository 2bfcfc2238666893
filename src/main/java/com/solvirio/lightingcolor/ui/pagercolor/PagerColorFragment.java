/*
 * Shows one page of color sets in a two-column grid, chosen by the "key_fragment" argument.
 * "Explore" copies the list observed from the shared view model, while "Wallpaper" and
 * "Collection" are read from Hawk on every load. Tapping a set writes its three colors to Hawk and
 * asks VisualizerService to apply them. The add button puts the set into "Collection" or takes it
 * out. Through EventBus, each page reloads when a tab is selected, and the Wallpaper page turns a
 * picked image into a new set; registration starts in initViews and lasts until onDestroy.
 */
package com.solvirio.lightingcolor.ui.pagercolor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.GridLayoutManager;

import app.colors.data.ColorItem;
import app.databinding.layout.FragmentPagerColorBinding;
import app.colors.ui.ColorListAdapter;

import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseFragment;

import common.edge.app.ui.event.PageSelectedEvent;
import common.edge.app.ui.event.PickedImageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public class PagerColorFragment extends BaseFragment<PagerColorViewModel> {

    private FragmentPagerColorBinding binding;
    /**
     * Any value other than the three known sources gives an empty list.
     */
    private String colorSource = "";
    /**
     * Latest Explore list, replaced in place on every emission.
     */
    private ArrayList<ColorItem> colors = new ArrayList<>();

    private ColorListAdapter adapter;

    /**
     * Last toast made, kept so the guards below can skip a new one while it is still visible.
     */
    private Toast toast;

    /**
     * Time of the last accepted add click; -1 lets the first click through.
     */
    private long lastClickTime = -1L;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_color, container, false);

        return binding;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Observe data
        sharedViewModel.colorsLiveData.observe(getViewLifecycleOwner(), colorItems -> {
            colors.clear();
            colors.addAll(colorItems);
            // Each emission builds a whole new adapter, not just new data.
            setupRecycler();
        });

        // The guard stops a second registration when the view is recreated, since unregistering
        // waits for onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle bundle = getArguments();
        if (bundle != null) {
            colorSource = bundle.getString("key_fragment");
        }

        initEmpty();
    }

    private void initEmpty() {
    }

    @Override
    protected Class<PagerColorViewModel> getViewModelClass() {
        return PagerColorViewModel.class;
    }

    public static PagerColorFragment newInstance(String source) {
        PagerColorFragment fragment = new PagerColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_fragment", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Explore returns a new list holding the observed items. Wallpaper and Collection read the
     * stored list each time, or an empty list when the key is unset.
     */
    private ArrayList<ColorItem> loadColors(String source) {
        ArrayList<ColorItem> list = new ArrayList<>();

        switch (source) {

            case "Explore":
                list.clear();
                list.addAll(colors);
                break;

            case "Wallpaper":
                list = Hawk.get("Wallpaper", new ArrayList<>());
                break;

            case "Collection":
                list = Hawk.get("Collection", new ArrayList<>());
                break;
        }

        return list;
    }

    private void setupRecycler() {

        adapter = new ColorListAdapter(getContext());
        adapter.setColors(loadColors(colorSource));

        // Two columns, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        binding.rvColor.setLayoutManager(gridLayoutManager);
        binding.rvColor.setAdapter(adapter);

        adapter.setListener(new ColorListAdapter.OnColorClickListener() {

            @Override
            public void onItemClick(ColorItem color) {
                sendColorToVisualizer(color.getColor1(), color.getColor2(), color.getColor3());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onAddClick(ColorItem color, int position) {
                // Example: for clicks at 5000 and 5600 ms, the second is ignored (600 < 1000) and
                // lastClickTime stays 5000, so a click at 6100 is accepted.
                long currentClickTime = System.currentTimeMillis();
                // Debounce logic: prevent rapid clicks
                if (currentClickTime - lastClickTime < 1000L) return;
                lastClickTime = currentClickTime;

                ArrayList<ColorItem> collectionList = Hawk.get("Collection", new ArrayList<>());

                // Type 3 marks an item stored in Collection (see addToCollection). On items read
                // from there the button removes, and elsewhere it adds.
                if (color.getType() == 3) {
                    // Remove from collection
                    removeFromCollection(collectionList, color);
                } else {
                    // Add to collection & preview
                    addToCollection(collectionList, color);
                    sendColorToVisualizer(color.getColor1(), color.getColor2(), color.getColor3());
                }

                // Refresh list
                adapter.setColors(loadColors(colorSource));
            }
        });
    }

    /**
     * Add color to Collection if not exists
     */
    private void addToCollection(ArrayList<ColorItem> collectionList, ColorItem color) {
        // Duplicates are found by id in a fresh read of "Collection"; the caller's collectionList,
        // read from the same key, is the one that gets the new item.
        ArrayList<ColorItem> savedList = Hawk.get("Collection", new ArrayList<>());
        for (int i = 0; i < savedList.size(); i++) {
            if (savedList.get(i).getId() == color.getId()) {
                // A new toast appears only when none is showing, so quick actions don't stack
                // them. Text toasts have no view from Android 11 on, and there one is always made.
                if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
                    toast = Toast.makeText(getContext(), getString(R.string.color_exist), Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            }
        }

        // The item is stored with type 3, which onAddClick later reads as already collected. It is
        // then set back to 1, so the caller's item still counts as not collected.
        color.setType(3);
        collectionList.add(color);
        Hawk.put("Collection", collectionList);
        color.setType(1);

        if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
            toast = Toast.makeText(getContext(), getString(R.string.add_color), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Remove color from Collection
     */
    private void removeFromCollection(ArrayList<ColorItem> collectionList, ColorItem color) {
        // Entries are matched by id, and the list is written back after the loop.
        for (int i = 0; i < collectionList.size(); i++) {
            if (collectionList.get(i).getId() == color.getId()) {
                collectionList.remove(collectionList.get(i));
            }
        }

        Hawk.put("Collection", collectionList);

        if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
            toast = Toast.makeText(getContext(), getString(R.string.remove), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * The intent carries no colors, so the three values are written to Hawk before the service is
     * started.
     */
    private void sendColorToVisualizer(String color1, String color2, String color3) {

        Hawk.put("color1", color1);
        Hawk.put("color2", color2);
        Hawk.put("color3", color3);

        // Skipped when ENABLE_VISUALIZER is stored as false, but the colors stay saved.
        if (Hawk.get("ENABLE_VISUALIZER", Boolean.TRUE)) {
            Intent intent = new Intent(getActivity(), VisualizerService.class);
            intent.setAction("ACTION_SET_COLOR");

            Objects.requireNonNull(getActivity()).startService(intent);
        }
    }

    /**
     * Every page reloads its list when a tab is selected, so a set added or removed on one page
     * shows on the others. A page whose colors have not arrived yet has no adapter and waits.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageSelected(PageSelectedEvent event) {
        if (adapter != null) {
            adapter.setColors(loadColors(colorSource));
        }
    }

    /**
     * Only the Wallpaper page acts: the picked image's palette becomes a new set, stored first in
     * "Wallpaper" and shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickedImage(PickedImageEvent event) {
        if (!event.picked || !colorSource.equals("Wallpaper")) return;
        // The stream is closed when the block ends, also when reading fails.
        try (InputStream stream = requireContext().getContentResolver().openInputStream(Uri.parse(event.uri))) {
            Palette palette = Palette.from(BitmapFactory.decodeStream(stream)).generate();
            // A swatch the image lacks falls back to its dominant color, or white when it has none.
            int dominant = palette.getDominantColor(Color.WHITE);
            ArrayList<ColorItem> wallpaperList = Hawk.get("Wallpaper", new ArrayList<>());
            // The new set goes to index 0, with the current time as its id and the vibrant, muted
            // and dark vibrant colors as its three colors. Example: an image with no vibrant
            // swatch and a dominant color of 0xFF3366CC gets "#3366CC" as its first color.
            wallpaperList.add(0, new ColorItem(System.currentTimeMillis(), toHex(palette.getVibrantColor(dominant)),
                    toHex(palette.getMutedColor(dominant)), toHex(palette.getDarkVibrantColor(dominant)), 1));
            Hawk.put("Wallpaper", wallpaperList);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The list is reloaded even when reading the image failed, showing the stored sets as they
        // are.
        if (adapter != null) {
            adapter.setColors(loadColors(colorSource));
        }
    }

    private static String toHex(int color) {
        // The mask drops the alpha byte and %06X zero-pads to six digits. Example: 0xFF3366CC
        // gives "#3366CC" and 0xFF00000A gives "#00000A".
        return String.format("#%06X", 0xFFFFFF & color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
