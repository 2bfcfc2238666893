package com.solvirio.lightingcolor.ui.pagercolor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.colors.data.ColorItem;
import app.databinding.layout.AbstractFragmentPagerColorBinding;
import app.colors.ui.ColorListAdapter;

import c.f.a.g_2;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One pager page of colors. Which list it shows depends on the "key_fragment" argument.
 */
public class PagerColorFragment extends BaseFragment<PagerColorViewModel> {

    private AbstractFragmentPagerColorBinding binding;
    private String colorSource = "";
    private ArrayList<ColorItem> colors = new ArrayList<>();

    private ColorListAdapter adapter;

    private Toast toast;

    private long lastClickTime = -1L;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pager_color, container, false);

        return binding;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Observe data
        sharedViewModel.colorsLiveData.f(N(), colorItems -> {
            // Every emission replaces the list and builds a new adapter.
            colors.clear();
            colors.addAll(colorItems);
            setupRecycler();
        });

        if (!j.a.a.c_2.c().j(this)) {
            j.a.a.c_2.c().q(this);
        }

        Bundle bundle = o();
        if (bundle != null) {
            // Stays "" when no arguments are set, and loadColors maps that to an empty list.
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

    public static PagerColorFragment newInstance(String args) {
        PagerColorFragment fragment = new PagerColorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_fragment", args);
        fragment.o1(bundle);
        return fragment;
    }

    private ArrayList<ColorItem> loadColors(String source) {
        ArrayList<ColorItem> list = new ArrayList<>();

        // Only "Explore", "Wallpaper" and "Collection" fill the list. Any other source yields an
        // empty one.
        switch (source) {

            case "Explore":
                // Copies the items so the adapter never holds the fragment's own list.
                list.clear();
                list.addAll(colors);
                break;

            case "Wallpaper":
                list = g_2.b("Wallpaper", new ArrayList<>());
                break;

            case "Collection":
                list = g_2.b("Collection", new ArrayList<>());
                break;
        }

        return list;
    }

    private void setupRecycler() {

        adapter = new ColorListAdapter(q());
        adapter.setColors(loadColors(colorSource));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(q(), 2, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setListener(new ColorListAdapter.OnColorClickListener() {

            @Override
            public void onItemClick(ColorItem color) {
                sendColorToVisualizer(color.getColor1(), color.getColor2(), color.getColor3());
                adapter.h();
            }

            @Override
            public void onAddClick(ColorItem color, int position) {
                long currentClickTime = System.currentTimeMillis();
                // Debounce logic: prevent rapid clicks
                if (currentClickTime - lastClickTime < 1000L) return;
                // lastClickTime starts at -1, so the first click always passes the 1000 ms check.
                lastClickTime = currentClickTime;

                ArrayList<ColorItem> collectionList = g_2.b("Collection", new ArrayList<>());

                // Type 3 marks an item that is already in the collection.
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
        // Duplicates are checked by id against a fresh read. A match shows color_exist and saves
        // nothing.
        ArrayList<ColorItem> savedList = g_2.b("Collection", new ArrayList<>());
        for (int i = 0; i < savedList.size(); i++) {
            if (savedList.get(i).getId() == color.getId()) {
                // A new toast appears only when none is showing, so quick actions don't stack
                // them.
                if (toast == null || !toast.getView().isShown()) {
                    toast = Toast.makeText(q(), K(R.string.color_exist), Toast.LENGTH_SHORT);
                    toast.show();
                }
                return;
            }
        }

        color.setType(3);
        collectionList.add(color);
        g_2.d("Collection", collectionList);
        color.setType(1);

        if (toast == null || !toast.getView().isShown()) {
            toast = Toast.makeText(q(), K(R.string.add_color), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Remove color from Collection
     */
    private void removeFromCollection(ArrayList<ColorItem> collectionList, ColorItem color) {
        for (int i = 0; i < collectionList.size(); i++) {
            if (collectionList.get(i).getId() == color.getId()) {
                collectionList.remove(collectionList.get(i));
            }
        }

        // The list is saved even when no id matched.
        g_2.d("Collection", collectionList);

        if (toast == null || !toast.getView().isShown()) {
            toast = Toast.makeText(q(), K(R.string.remove), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void sendColorToVisualizer(String color1, String color2, String color3) {

        // The colors are stored even when the visualizer is off. The intent itself carries only
        // the action.
        g_2.d("color1", color1);
        g_2.d("color2", color2);
        g_2.d("color3", color3);

        if (g_2.b("ENABLE_VISUALIZER", Boolean.TRUE)) {
            Intent intent = new Intent(i(), VisualizerService.class);
            intent.setAction("ACTION_SET_COLOR");

            Objects.requireNonNull(i()).startService(intent);
        }
    }

    @Override
    public void p0() {
        super.p0();
        if (j.a.a.c_2.c().j(this)) {
            j.a.a.c_2.c().s(this);
        }
    }
}
