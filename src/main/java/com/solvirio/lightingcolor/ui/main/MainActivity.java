/*
 * Hosts the main screen: a pager of visualizer previews, a bottom tab bar and an edge-pack button,
 * with other screens shown as fragments over a container. A page's index is also an index into
 * EffectType.values(). Every page change, resume or return to the pages restarts VisualizerService
 * with that page's type, while onStop falls back to the type saved under "type_visualizer".
 * Opening a fragment hides the tab bar and button, and onBackPressed shows them again once the
 * back stack is empty. The package-private app and viewModelFactory fields must be set before
 * onCreate reaches the lines that use them.
 */
package com.solvirio.lightingcolor.ui.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.databinding.layout.ActivityMainBinding;
import app.common.core.util.NameUtils;
import app.common.core.util.StatusBarUtils;
import app.colors.ui.VisualizerPagerAdapter;
import app.lights.core.view.event.ColorChangeEvent;
import app.visualizer.effect.EffectType;

import com.orhanobut.hawk.Hawk;

import com.lantatix.controlad.admob.AdManager;
import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.common.App;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseActivity;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements EdgePackFragment.OnNavigateListener {

    private ActivityMainBinding binding;

    /**
     * Pager position i selects visualizerTypes[i], so the pager must have no more pages than
     * EffectType has constants.
     */
    private EffectType[] visualizerTypes;

    App app;
    ViewModelProvider.Factory viewModelFactory;
    public ColorViewModel viewModel;

    /**
     * False for 200 ms after disableTouchTemporarily; while false, dispatchTouchEvent swallows
     * every touch.
     */
    private boolean touchEnabled = true;

    /**
     * Written only by onPanelAction, from Hawk with "Mirror_Rain" as the default.
     */
    private String currentVisualizer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.e.a.a_2.b(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Uses the injected factory, so viewModelFactory has to be set before this line runs.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ColorViewModel.class);
        StatusBarUtils.setupStatusBar(this);
        placeEdgePackButton();
        loadVisualizerTypes();
        setupViewPager();
        setupClickListeners();

        // Both loads run asynchronously; their lists reach observers later through the view
        // model's LiveData.
        viewModel.loadExploreColors();
        viewModel.loadEdgePacks(app);
    }

    /**
     * An empty stored value means nothing was saved and gives Mirror_Rain. valueOf throws
     * IllegalArgumentException for a name that is not an EffectType constant.
     */
    private EffectType loadSavedVisualizer() {
        String savedType = Hawk.get("type_visualizer", "");
        EffectType defaultType = EffectType.Mirror_Rain;
        return !savedType.equals("") ? EffectType.valueOf(savedType) : defaultType;
    }

    private void loadVisualizerTypes() {
        visualizerTypes = EffectType.values();
    }

    private void placeEdgePackButton() {
        // Example: if dpToPx gives 90 px and the status bar is 72 px, the margins are 90 px on the
        // left and 162 px on top, so the button sits below the status bar.
        int margin = StatusBarUtils.dpToPx(getResources(), 30);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        params.setMargins(margin, margin + statusBarHeight, 0, 0);
        binding.edgePackButton.setLayoutParams(params);
    }

    private void setupViewPager() {
        // Page order must follow EffectType.values(), because onPageSelected maps the position
        // straight into visualizerTypes.
        VisualizerPagerAdapter adapter = new VisualizerPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: landing on page 2 sends visualizerTypes[2].toString() as
                // "type_visualizer", with random on and the window-manager extra set.
                startVisualizerService(visualizerTypes[binding.viewPager.getCurrentItem()].toString(), true, true);
                EventBus.getDefault().post(new ColorChangeEvent(true));
            }
        });
    }

    // ================= CLICK EVENTS =================

    private void setupClickListeners() {

        // The fragment gets this activity as its OnNavigateListener, so its actions come back
        // through onPanelAction.
        binding.edgePackButton.setOnClickListener(view -> {
            showFragment(EdgePackFragment.newInstance(this));
            hideButtons();
        });

        // The Art tab opens nothing by itself; MainActivityAdListener opens SelectColorFragment
        // when the ad is shown or dismissed.
        binding.artTab.setOnClickListener(view -> AdManager.instance.showAd(
                this,
                new MainActivityAdListener(this)
        ));

        binding.settingTab.setOnClickListener(view -> {
            // The icons change at once, and the fragment follows 100 ms later through a Handler on
            // the main thread.
            updateTabIcons(2);

            new Handler().postDelayed(() -> {
                showFragment(new SettingAppFragment());
                hideButtons();
            }, 100);
        });

        binding.musicTab.setOnClickListener(view -> {
        });
    }

    /**
     * Replaces whatever is in the container and pushes a back-stack entry. Each fragment opened
     * here is therefore undone by one back press, and an empty stack tells onBackPressed that the
     * pages are showing again.
     */
    final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    // ================= VISUALIZER =================

    private void startVisualizerService(String type, boolean enableRandom, boolean setWindowManager) {
        // Nothing is started when ENABLE_VISUALIZER is stored as false; an unset key counts as
        // true.
        if (Hawk.get("ENABLE_VISUALIZER", Boolean.TRUE)) {

            Intent intent = new Intent(MainActivity.this, VisualizerService.class);
            intent.setAction("action_change_preview");
            intent.putExtra("type_visualizer", type);
            intent.putExtra("enable_random", enableRandom);

            // When false, the extra is left out entirely rather than stored as false.
            if (setWindowManager) {
                intent.putExtra("set_view_window_manager", true);
            }

            // From Android 8.0 (API 26) the start goes through startForegroundService; older
            // versions use a plain startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    // ================= UI =================

    final void updateTabIcons(int tab) {
        // 0 selects Music, 1 Art and 2 Setting; any other value leaves all three icons as they
        // are.
        switch (tab) {

            case 0:
                binding.musicTab.setImageResource(R.drawable.ic_music_selected);
                binding.artTab.setImageResource(R.drawable.ic_art_default);
                binding.settingTab.setImageResource(R.drawable.ic_setting_default);
                break;

            case 1:
                binding.musicTab.setImageResource(R.drawable.ic_music_default);
                binding.artTab.setImageResource(R.drawable.ic_art_selected);
                binding.settingTab.setImageResource(R.drawable.ic_setting_default);
                break;

            case 2:
                binding.musicTab.setImageResource(R.drawable.ic_music_default);
                binding.artTab.setImageResource(R.drawable.ic_art_default);
                binding.settingTab.setImageResource(R.drawable.ic_setting_selected);
                break;
        }
    }

    public void hideButtons() {
        // Undone by onBackPressed, which makes both views visible again once the back stack is
        // empty.
        binding.navigationBar.setVisibility(View.GONE);
        binding.edgePackButton.setVisibility(View.GONE);
    }

    public void selectPage(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Moves the pager to the given page first, then shows SettingFragment for type as a dialog
     * over it.
     */
    public void openSettings(int position, String type) {
        binding.viewPager.setCurrentItem(position);
        SettingFragment.newInstance(type).show(getSupportFragmentManager(), null);
    }

    // ================= PROTECTION =================

    public void disableTouchTemporarily() {
        touchEnabled = false;

        // Each call posts its own re-enable, so with overlapping calls touch returns 200 ms after
        // the first call, not the last.
        new Handler().postDelayed(() -> touchEnabled = true, 200);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While touch is disabled, the event is reported as handled without reaching any view;
        // otherwise normal dispatch decides the result.
        return !touchEnabled || super.dispatchTouchEvent(ev);
    }

    // ================= VISUALIZER CONTROL =================

    public void restartVisualizer() {
        startVisualizerService(
                visualizerTypes[binding.viewPager.getCurrentItem()].toString(),
                true,
                true
        );
    }

    public void startVisualizer(String type) {
        startVisualizerService(type, true, true);
    }

    @Override
    public void onPanelAction(String action, String data) {
        binding.viewPager.setAdapter(new VisualizerPagerAdapter(getSupportFragmentManager()));
        currentVisualizer = Hawk.get("type_visualizer", "Mirror_Rain");

        // "Back" returns to the page of the stored type, and "Setting" goes to the page named by
        // data and opens its settings. Any other action only rebuilds the pages.
        if (action.equals("Back")) {
            selectPage(NameUtils.positionOf(currentVisualizer));
        } else if (action.equals("Setting")) {
            openSettings(NameUtils.positionOf(data), data);
        }
    }

    @Override
    public void onBackPressed() {
        // super pops the top fragment first, so the count checked below is the one after this back
        // press.
        super.onBackPressed();

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            binding.navigationBar.setVisibility(View.VISIBLE);
            binding.edgePackButton.setVisibility(View.VISIBLE);
            updateTabIcons(0);
            // Restarts with the current page's type, as a page change does.
            restartVisualizer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate as well as on each return, so the service gets the shown page's type
        // whenever the activity comes to the foreground.
        startVisualizerService(
                visualizerTypes[binding.viewPager.getCurrentItem()].toString(),
                true,
                true
        );
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stays true from here until onStop stores false.
        Hawk.put("app_running", Boolean.TRUE);
    }

    @Override
    protected void onStop() {
        super.onStop();

        Hawk.put("app_running", Boolean.FALSE);

        // On leaving, the service gets the saved type instead of the pager's, with random off and
        // no window-manager extra.
        startVisualizerService(
                loadSavedVisualizer().toString(),
                false,
                false
        );
    }
}
