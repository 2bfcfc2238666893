/*
 * Supplies color presets and asset file lists to the UI as RxJava Singles whose work runs on the
 * io scheduler. Presets live in Hawk storage, and eighteen defaults are written on the first load
 * and read back from then on. The asset list turns each file under the view asset folder into an
 * EdgePackItem. The presets are delivered on the io thread while the asset items arrive on the
 * main thread, so only the asset result can touch views directly.
 */
package app.colors.data;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ColorRepository {
    private static final String KEY_COLOR_PRESET = "Explore";

    private static final String KEY_FIRST_TIME = "first_time";

    public Single<ArrayList<ColorItem>> presets() {
        // Both subscribeOn and observeOn use io, so subscribers receive the list off the main
        // thread and must switch threads before updating views.
        return Single.fromCallable(this::loadPresets).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Writes the defaults only while the KEY_FIRST_TIME flag is unset, then always reads
     * KEY_COLOR_PRESET, so any list later stored under that key is returned instead of the
     * defaults.
     */
    private ArrayList<ColorItem> loadPresets() {
        // The flag is stored once the default presets have been saved
        boolean defaultsSaved = Hawk.get(KEY_FIRST_TIME, false);
        if (!defaultsSaved) {
            ArrayList<ColorItem> defaultPreset = new ArrayList<>();
            defaultPreset.add(new ColorItem(1L, "#F0882F", "#312E7D", "#E15850", 1));
            defaultPreset.add(new ColorItem(2L, "#49018B", "#FF4B56", "#0090CC", 1));
            defaultPreset.add(new ColorItem(3L, "#D11178", "#E58788", "#2F24B8", 1));
            defaultPreset.add(new ColorItem(4L, "#FFBCDB", "#EC7D11", "#FC2F00", 1));
            defaultPreset.add(new ColorItem(5L, "#0C38FB", "#188CFC", "#2DF2D6", 1));
            defaultPreset.add(new ColorItem(6L, "#FF00FA", "#A700FE", "#6400FF", 1));
            defaultPreset.add(new ColorItem(7L, "#0F7D61", "#FEE333", "#0087FF", 1));
            defaultPreset.add(new ColorItem(8L, "#F0CF88", "#304908", "#F0E00F", 1));
            defaultPreset.add(new ColorItem(9L, "#1DAFF4", "#1086F1", "#D9FD35", 1));
            defaultPreset.add(new ColorItem(10L, "#0700FE", "#2D3EFD", "#0097FE", 1));
            defaultPreset.add(new ColorItem(11L, "#FA67B6", "#6A0053", "#1300FF", 1));
            defaultPreset.add(new ColorItem(12L, "#E90015", "#860018", "#650012", 1));
            defaultPreset.add(new ColorItem(13L, "#820075", "#878EB5", "#574DCF", 1));
            defaultPreset.add(new ColorItem(14L, "#08FF00", "#304908", "#00FF99", 1));
            defaultPreset.add(new ColorItem(15L, "#6511D1", "#D7005A", "#006996", 1));
            defaultPreset.add(new ColorItem(16L, "#E6395D", "#FFC969", "#B82BAB", 1));
            defaultPreset.add(new ColorItem(17L, "#F0882F", "#312ED7", "#E15850", 1));
            defaultPreset.add(new ColorItem(18L, "#2AE8DE", "#1592E4", "#6426D1", 1));
            // The list is stored before the flag, so if the flag write does not happen the
            // defaults are simply written again on the next load.
            Hawk.put(KEY_COLOR_PRESET, defaultPreset);
            Hawk.put(KEY_FIRST_TIME, true);
        }

        // Returns a new empty list when nothing is stored under the key.
        return Hawk.get(KEY_COLOR_PRESET, new ArrayList<ColorItem>());

    }

    public Single<ArrayList<EdgePackItem>> assetItems(Context context) {
        return Single.fromCallable(() -> buildAssetItems(context)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private ArrayList<EdgePackItem> buildAssetItems(Context context) {
        ArrayList<EdgePackItem> items = new ArrayList<>();
        // Each path becomes one item with false as its second argument, and a folder that cannot
        // be listed yields an empty list.
        ArrayList<String> paths = new ArrayList<>(listAssets(context, "view"));
        for (int i = 0; i < paths.size(); i++) {
            EdgePackItem item = new EdgePackItem(paths.get(i), false);
            items.add(item);
        }
        return items;
    }

    public ArrayList<String> listAssets(Context context, String folder) {
        ArrayList<String> files = new ArrayList<>();
        try {
            String[] fileArray = context.getAssets().list(folder);
            for (String file : fileArray) {
                files.add("file:///android_asset/" + folder + File.separator + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return files;
    }

}
