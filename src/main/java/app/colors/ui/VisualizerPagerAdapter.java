/*
 * Drives a fourteen-page pager in which each position from 0 to 13 maps to a VisualizerFragment
 * created with a fixed style name. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for a position, so each page's fragment is built once and then reused by the pager.
 */
package app.colors.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvirio.lightingcolor.ui.visualizer.VisualizerFragment;

public class VisualizerPagerAdapter extends FragmentPagerAdapter {

    public VisualizerPagerAdapter(@NonNull FragmentManager fm) {
        // Only the current page is resumed, so a page refreshes its apply button each time it is
        // shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, because positions past 13 have no case and would all
        // show Mirror_Rain.
        return 14;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The default for positions with no case; for positions 0 to 13 the switch replaces it.
        VisualizerFragment visualizerFragment = VisualizerFragment.newInstance("Mirror_Rain");
        switch (position) {
            case 0:
                visualizerFragment = VisualizerFragment.newInstance("Mirror_Rain");
                break;
            case 1:
                visualizerFragment = VisualizerFragment.newInstance("Chase_Around");
                break;
            case 2:
                visualizerFragment = VisualizerFragment.newInstance("Corner_Out");
                break;
            case 3:
                visualizerFragment = VisualizerFragment.newInstance("Fire_Dance");
                break;
            case 4:
                visualizerFragment = VisualizerFragment.newInstance("Flat_Ripples");
                break;
            case 5:
                visualizerFragment = VisualizerFragment.newInstance("Side_Ripples");
                break;
            case 6:
                visualizerFragment = VisualizerFragment.newInstance("Dark_Nezz");
                break;
            case 7:
                visualizerFragment = VisualizerFragment.newInstance("Galaxy");
                break;
            case 8:
                visualizerFragment = VisualizerFragment.newInstance("Flat_Bar_Vertical");
                break;
            case 9:
                visualizerFragment = VisualizerFragment.newInstance("Flat_Bar_Horizontal");
                break;
            case 10:
                visualizerFragment = VisualizerFragment.newInstance("Rachi_Rop");
                break;
            case 11:
                visualizerFragment = VisualizerFragment.newInstance("Flat_Romance");
                break;
            case 12:
                visualizerFragment = VisualizerFragment.newInstance("Proxy_More");
                break;
            case 13:
                visualizerFragment = VisualizerFragment.newInstance("Es_Bro");
                break;
        }
        // Position 5, for example, returns a fragment created with Side_Ripples.
        return visualizerFragment;
    }
}
