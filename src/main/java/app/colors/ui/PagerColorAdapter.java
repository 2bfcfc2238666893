/*
 * Drives a three-tab pager in which each position gets a PagerColorFragment created with the same
 * string that getPageTitle returns for it, namely Explore, Wallpaper or Collection.
 */
package app.colors.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;

public class PagerColorAdapter extends FragmentPagerAdapter {

    public PagerColorAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must stay equal to the three positions handled in getPageTitle() and getItem().
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 2 get an empty title, while getItem falls back to an Explore
        // fragment for them.
        switch (position) {
            case 0:
                return "Explore";
            case 1:
                return "Wallpaper";
            case 2:
                return "Collection";
        }
        return "";
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return PagerColorFragment.newInstance("Explore");
            case 1:
                return PagerColorFragment.newInstance("Wallpaper");
            case 2:
                return PagerColorFragment.newInstance("Collection");
            default:
                return PagerColorFragment.newInstance("Explore");
        }

    }
}
