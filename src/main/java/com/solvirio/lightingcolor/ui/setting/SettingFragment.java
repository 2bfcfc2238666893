/*
 * Edits one effect's five numeric settings. For some effects it also edits a rotation or mirroring
 * choice and a bar direction. Values are loaded from Hawk into values through keyOf and shown one
 * tab at a time on a shared seek bar. Every change is sent to VisualizerService at once as an
 * intent, and only Save writes the values back under the same keys. selectTab must raise switching
 * around its seek bar moves; otherwise loading a tab would overwrite and resend that tab's value.
 */
package com.solvirio.lightingcolor.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.layout.FragmentSettingBinding;

import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.service.VisualizerService;
import com.solvirio.lightingcolor.ui.base.BaseDialogFragment;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Effect settings dialog. Every change is sent to VisualizerService at once; Save stores the values
 * under the keys the service reads for this effect, Back drops them and restarts the preview.
 */
public class SettingFragment extends BaseDialogFragment {

    private static final String ARG_TYPE = "type";
    /**
     * Tab order. Each name is the shared key and, followed by the effect name, the service's extra.
     */
    private static final String[] SETTINGS = {"thickness", "length", "mass", "spread", "speed"};
    /**
     * Index-aligned with SETTINGS and TITLES, so one index picks the tab's name, action and title.
     */
    private static final String[] ACTIONS = {"ACTION_SET_THICKNESS", "ACTION_SET_LENGTH", "ACTION_SET_MASS",
            "ACTION_SET_SPREAD", "ACTION_SET_SPEED"};
    private static final int[] TITLES = {R.string.setting_thickness, R.string.setting_length, R.string.setting_mass,
            R.string.setting_spread, R.string.setting_speed};
    /**
     * Value is progress times step: thickness 0–30, length 0–300, mass and speed 0–1, spread 0–2.
     * Mass above 1 would make the beat interval shorter than 100 ms.
     */
    private static final int[] MAXES = {30, 300, 100, 200, 100};
    /**
     * Index-aligned with MAXES. A step of 0.01 shows mass 0.8 as progress 80.
     */
    private static final float[] STEPS = {1f, 1f, 0.01f, 0.01f, 0.01f};
    /**
     * Effects with keys of their own: thickness for the first four, length for all eight, mass for
     * the last six.
     */
    private static final List<String> OWN_KEYS = Arrays.asList("Dark_Nezz", "Galaxy", "Flat_Bar_Vertical",
            "Flat_Bar_Horizontal", "Rachi_Rop", "Flat_Romance", "Proxy_More", "Es_Bro");
    /**
     * Index-aligned with OWN_KEYS, so Galaxy at index 1 uses the suffix galaxy.
     */
    private static final String[] SUFFIXES = {"dark_nezz", "galaxy", "flat_bar_v", "flat_bar_h", "rachi_rop",
            "flat_romance", "proxy_more", "es_bro"};

    private FragmentSettingBinding binding;
    private String type;
    /**
     * Current unsaved value of each setting by SETTINGS index. onCreateView fills it and the seek
     * bar changes it.
     */
    private final float[] values = new float[SETTINGS.length];
    /**
     * Index of the tab the seek bar is editing; it is read when progress changes.
     */
    private int selected;
    /**
     * Set while a tab switch moves the seek bar, so the move is not taken as the new tab's value.
     */
    private boolean switching;
    /**
     * Clockwise for Mirror_Rain and Chase_Around, normal for Corner_Out and Fire_Dance.
     */
    private boolean rotating;
    /**
     * Current choice in the two-choice row: true for clockwise or normal, false for the other
     * option.
     */
    private boolean wise;
    /**
     * 0 left, 1 centre, 2 right. "_2" picks Flat_Bar_Horizontal's key, action and extra.
     */
    private int direction;
    private String directionSuffix;

    /**
     * The type travels in the arguments bundle, so it survives the fragment being recreated, and
     * onCreateView reads it back.
     */
    public static SettingFragment newInstance(String type) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An effect not in OWN_KEYS gets index -1 and uses the shared name for every setting.
     */
    private String keyOf(int setting) {
        int effect = OWN_KEYS.indexOf(type);
        // Because && binds before ||, mass is an own key only for index 2 or later. For Galaxy,
        // thickness gives thickness_galaxy but mass gives plain mass. Spread and speed never have
        // own keys.
        boolean own = effect >= 0 && (setting == 0 ? effect < 4 : setting == 1 || setting == 2 && effect >= 2);
        return own ? SETTINGS[setting] + "_" + SUFFIXES[effect] : SETTINGS[setting];
    }

    /**
     * Like the other screens, nothing is sent while the visualizer is turned off.
     */
    private void send(Intent intent) {
        // The stored flag defaults to true, so intents go out unless the visualizer has been
        // turned off.
        if (Hawk.get("ENABLE_VISUALIZER", Boolean.TRUE)) {
            // setClass addresses the given intent to the service and returns that same intent.
            requireContext().startService(intent.setClass(requireContext(), VisualizerService.class));
        }
    }

    private void selectTab(int index) {
        selected = index;
        switching = true;
        // The max is set before the progress so the previous tab's max cannot clamp it. Going from
        // thickness (max 30) to a length of 100 would otherwise show 30.
        binding.seekBar.setMax(MAXES[index]);
        // Rounding instead of truncating keeps 0.8 at progress 80 even when the float division
        // lands just below.
        binding.seekBar.setProgress(Math.round(values[index] / STEPS[index]));
        switching = false;
    }

    private void showChoices() {
        // The chosen option is drawn at full opacity and the other at half.
        binding.clockText.setAlpha(wise ? 1f : 0.5f);
        binding.unclockText.setAlpha(wise ? 0.5f : 1f);
        binding.leftText.setAlpha(direction == 0 ? 1f : 0.5f);
        binding.centerText.setAlpha(direction == 1 ? 1f : 0.5f);
        binding.rightText.setAlpha(direction == 2 ? 1f : 0.5f);
    }

    private void setWise(boolean wise) {
        this.wise = wise;
        showChoices();
        // Rotating effects use the clockwise action and extra, mirroring ones the normal pair.
        // Nothing is stored until Save.
        send(new Intent(rotating ? "ACTION_CHANGE_CLOCK_WISE" : "ACTION_CHANGE_NORMAL")
                .putExtra(rotating ? "data_clockwise" : "data_normal", wise));
    }

    private void setDirection(int direction) {
        this.direction = direction;
        showChoices();
        // This gives action_proxy_more with data_direction for the vertical bars, and
        // action_proxy_more_2 with data_direction_2 for the horizontal ones.
        send(new Intent("action_proxy_more" + directionSuffix).putExtra("data_direction" + directionSuffix, direction));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        type = requireArguments().getString(ARG_TYPE);

        // Stored values, with the defaults VisualizerService reads them with.
        boolean thin = type.equals("Dark_Nezz") || type.equals("Galaxy");
        // Order matches SETTINGS: thickness 3 for Dark_Nezz and Galaxy and 5 otherwise, length
        // 100, mass 0.8, spread 0.8, speed 0.5.
        float[] defaults = {thin ? 3.0F : 5.0F, 100.0F, 0.8F, 0.8F, 0.5F};
        for (int i = 0; i < SETTINGS.length; i++) {
            values[i] = Hawk.get(keyOf(i), defaults[i]);
            // The tabs are added before any listener is attached, so adding them neither selects a
            // tab here nor sends anything.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(TITLES[i]));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position equals the SETTINGS index because the tabs were added in that
                // order.
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moves made by selectTab are skipped. Every other change, whether from the user
                // or not, is stored in values and sent.
                if (switching) return;
                values[selected] = progress * STEPS[selected];
                // The extra name joins the setting and the effect name, for example lengthGalaxy,
                // and differs from the storage key.
                send(new Intent(ACTIONS[selected]).putExtra(SETTINGS[selected] + type, values[selected]));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Runs after both listeners are set, so the bar shows thickness, and switching keeps this
        // from sending anything.
        selectTab(0);

        // The two-choice row, under the key the service reads: direction_mirror_rain,
        // direction_chase_around, direction_corner_out or direction_fire_dance.
        rotating = type.equals("Mirror_Rain") || type.equals("Chase_Around");
        boolean mirroring = type.equals("Corner_Out") || type.equals("Fire_Dance");
        binding.clockScroll.setVisibility(rotating || mirroring ? View.VISIBLE : View.GONE);
        binding.clockText.setText(rotating ? R.string.setting_clockwise : R.string.setting_normal);
        binding.unclockText.setText(rotating ? R.string.setting_unclockwise : R.string.setting_mirrored);
        String wiseKey = "direction_" + type.toLowerCase();
        // Defaults to true, the first option of the row.
        wise = Hawk.get(wiseKey, true);
        binding.clockText.setOnClickListener(v -> setWise(true));
        binding.unclockText.setOnClickListener(v -> setWise(false));

        // Only the flat bars take a direction: data_direction for vertical, data_direction_2 for
        // horizontal.
        boolean directed = type.equals("Flat_Bar_Vertical") || type.equals("Flat_Bar_Horizontal");
        directionSuffix = type.equals("Flat_Bar_Horizontal") ? "_2" : "";
        binding.directionScroll.setVisibility(directed ? View.VISIBLE : View.GONE);
        binding.leftText.setText(R.string.setting_left);
        binding.centerText.setText(R.string.setting_center);
        binding.rightText.setText(R.string.setting_right);
        // Defaults to 1, the centre.
        direction = Hawk.get("data_direction" + directionSuffix, 1);
        binding.leftText.setOnClickListener(v -> setDirection(0));
        binding.centerText.setOnClickListener(v -> setDirection(1));
        binding.rightText.setOnClickListener(v -> setDirection(2));
        // Shows the loaded choices once. The row state is set even when the row stays hidden.
        showChoices();

        binding.saveButton.setOnClickListener(v -> {
            for (int i = 0; i < SETTINGS.length; i++) {
                // All five values are written, changed or not, under the keys they were loaded
                // from.
                Hawk.put(keyOf(i), values[i]);
            }
            // The extra choices are stored only for effects that show their row, so other effects'
            // keys stay untouched.
            if (rotating || mirroring) Hawk.put(wiseKey, wise);
            if (directed) Hawk.put("data_direction" + directionSuffix, direction);
            // dismiss does not run onCancel, so the preview keeps the values just saved and is not
            // restarted.
            dismiss();
        });
        // Cancelling also runs onCancel, as a touch outside or the back key do.
        binding.backButton.setOnClickListener(v -> requireDialog().cancel());
        return binding.getRoot();
    }

    /**
     * Closing without Save puts the stored values back into the preview.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The host must be MainActivity, because the cast below relies on it.
        super.onCancel(dialog);
        ((MainActivity) requireActivity()).restartVisualizer();
    }
}
