/*
 * Loads two lists from ColorRepository, the preset color sets and the edge packs, and hands each
 * to observers through its own LiveData. Each load subscribes to a single-result stream and keeps
 * the subscription in the inherited disposables. The result is sent with postValue, so it may
 * arrive from any thread. A failed load posts nothing, so the LiveData keeps whatever value it had
 * before.
 */
package com.solvirio.lightingcolor.ui.main;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.colors.data.ColorItem;
import app.colors.data.ColorRepository;

import com.solvirio.lightingcolor.ui.base.BaseViewModel;
import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;

import java.util.ArrayList;

public class ColorViewModel extends BaseViewModel {

    /**
     * Has no value until the first preset load succeeds.
     */
    public MutableLiveData<ArrayList<ColorItem>> colorsLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<EdgePackItem>> edgePacksLiveData = new MutableLiveData<>();

    private ColorRepository repository;

    public ColorViewModel(ColorRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new subscription and, on success, replaces the posted list.
     */
    public void loadExploreColors() {
        repository.presets().subscribe(new io.reactivex.SingleObserver<ArrayList<ColorItem>>() {

            @Override
            public void onSuccess(ArrayList<ColorItem> colorItems) {
                colorsLiveData.postValue(colorItems);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * The context goes straight to the repository; MainActivity passes its App instance here
     * rather than itself.
     */
    public void loadEdgePacks(Context context) {
        repository.assetItems(context).subscribe(new io.reactivex.SingleObserver<ArrayList<EdgePackItem>>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onSuccess(ArrayList<EdgePackItem> edgePacks) {
                edgePacksLiveData.postValue(edgePacks);
            }
        });
    }
}
