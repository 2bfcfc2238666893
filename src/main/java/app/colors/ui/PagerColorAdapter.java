package app.colors.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.l;
import androidx.fragment.app.p;

import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;

public class PagerColorAdapter extends p {

    public PagerColorAdapter(@NonNull l fm) {
        super(fm);
    }

    @Override
    public int c() {
        // Must stay equal to the three positions handled in e() and p().
        return 3;
    }

    @Override
    public CharSequence e(int position) {
        switch (position) {
            case 0:
                return "Explore";
            case 1:
                return "Wallpaper";
            case 2:
                return "Collection";
        }
        // Positions outside 0..2 get an empty title.
        return "";
    }

    @NonNull
    @Override
    public Fragment p(int position) {
        switch (position){
            case 0:
                return PagerColorFragment.newInstance("Explore");
            case 1:
                return PagerColorFragment.newInstance("Wallpaper");
            case 2:
                return PagerColorFragment.newInstance("Collection");
            default:
                // Any other position falls back to "Explore", the same as position 0.
                return PagerColorFragment.newInstance("Explore");
        }

    }
}
