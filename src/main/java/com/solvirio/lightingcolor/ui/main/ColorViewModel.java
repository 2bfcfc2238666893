package com.solvirio.lightingcolor.ui.main;

import android.content.Context;

import androidx.lifecycle.r;

import app.colors.data.ColorItem;
import app.colors.data.ColorRepository;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;
import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;

import java.util.ArrayList;

/**
 * Loads presets and asset items from ColorRepository and exposes them as live data for the
 * fragments.
 */
public class ColorViewModel extends BaseViewModel {

    public r<ArrayList<ColorItem>> colorsLiveData = new r<>();
    public r<ArrayList<EdgePackItem>> collectionsLiveData = new r<>();

    private ColorRepository repository;

    public ColorViewModel(ColorRepository repository) {
        this.repository = repository;
    }

    public void loadExploreColors() {
        repository.presets().a(new e.b.a.b.c_2<ArrayList<ColorItem>>() {

            @Override
            public void a(ArrayList<ColorItem> colorItems) {
                colorsLiveData.i(colorItems);
            }

            @Override
            public void b(e.b.a.c.c_2 disposable) {
                // The handle is kept in disposables so the subscription is dropped along with the
                // view model.
                disposables.c(disposable);
            }

            // Errors post nothing, so observers keep the previous value, or none.
            @Override
            public void c(Throwable throwable) {
            }
        });
    }

    public void loadWallpaperColors(Context context) {
        repository.assetItems(context).a(new e.b.a.b.c_2<ArrayList<EdgePackItem>>() {
            @Override
            public void b(e.b.a.c.c_2 disposable) {
                // Same handle rule as in loadExploreColors.
                disposables.c(disposable);
            }

            @Override
            public void c(Throwable throwable) {
            }

            @Override
            public void a(ArrayList<EdgePackItem> arrayList) {
                collectionsLiveData.i(arrayList);
            }
        });
    }
}
