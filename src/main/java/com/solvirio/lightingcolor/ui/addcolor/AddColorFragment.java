/*
 * Lets the user set three colors with one picker and save them as a new entry. Tapping a swatch
 * makes only that slot's indicator visible, and picker changes go to the slot whose indicator is
 * visible, stored as "#RRGGBB" with alpha dropped. The add button compares the three hex strings
 * with each entry stored in Hawk under "Explore". On a match it shows a toast and stops; otherwise
 * it puts the item at the front of that stored list and of the shared view model's list, sends the
 * "action_add_color" broadcast and goes back. The binding field is set in createBinding, which
 * BaseFragment calls before initViews, so initViews and the listeners can use it.
 */
package com.solvirio.lightingcolor.ui.addcolor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.colors.data.ColorItem;
import app.databinding.layout.FragmentAddColorBinding;
import app.common.core.util.StatusBarUtils;
import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public class AddColorFragment extends BaseFragment<AddColorViewModel> {

    private FragmentAddColorBinding binding;
    /**
     * Hex strings of the three slots. initDefaultColor sets all three to "#FF5146", so a slot the
     * user never edits is saved with that value.
     */
    private String firstHex = "", secondHex = "", thirdHex = "";
    /**
     * Kept so a duplicate warning that is still showing is not replaced by a new one.
     */
    private Toast toast;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_color, container, false);
        return binding;
    }

    @Override
    protected Class<AddColorViewModel> getViewModelClass() {
        return AddColorViewModel.class;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {

        // Top padding equal to the status bar height keeps content below it; requireNonNull throws
        // if the fragment has no context.
        binding.rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);
        binding.layoutHeader.titleText.setText(getString(R.string.color));

        initDefaultColor();

        bindListeners();
    }

    private void initDefaultColor() {
        // Makes the first slot the active one, so picker changes go to firstHex until another
        // swatch is tapped.
        if (binding.firstColorIndicator.getVisibility() == View.INVISIBLE) {
            binding.firstColorIndicator.setVisibility(View.VISIBLE);
            binding.secondColorIndicator.setVisibility(View.INVISIBLE);
            binding.thirdColorIndicator.setVisibility(View.INVISIBLE);
        }
        // Only the picker and the code text show the default; no swatch color filter is set here.
        binding.colorPickerView.setColor(Color.parseColor("#FF5146"), false);
        binding.colorCodeText.setText("#FF5146");
        firstHex = "#FF5146";
        secondHex = "#FF5146";
        thirdHex = "#FF5146";
    }

    private void bindListeners() {

        binding.layoutHeader.backIcon.setOnClickListener(v -> Objects.requireNonNull(getActivity()).onBackPressed());

        binding.imColor1.setOnClickListener(v -> {
            // Each swatch listener shows its own indicator and hides the other two, so at most one
            // slot is active when the color listener runs.
            if (binding.firstColorIndicator.getVisibility() == View.INVISIBLE) {
                binding.firstColorIndicator.setVisibility(View.VISIBLE);
                binding.secondColorIndicator.setVisibility(View.INVISIBLE);
                binding.thirdColorIndicator.setVisibility(View.INVISIBLE);
            }
        });

        binding.imColor2.setOnClickListener(v -> {
            if (binding.secondColorIndicator.getVisibility() == View.INVISIBLE) {
                binding.firstColorIndicator.setVisibility(View.INVISIBLE);
                binding.secondColorIndicator.setVisibility(View.VISIBLE);
                binding.thirdColorIndicator.setVisibility(View.INVISIBLE);
            }
        });

        binding.imColor3.setOnClickListener(v -> {
            if (binding.thirdColorIndicator.getVisibility() == View.INVISIBLE) {
                binding.firstColorIndicator.setVisibility(View.INVISIBLE);
                binding.secondColorIndicator.setVisibility(View.INVISIBLE);
                binding.thirdColorIndicator.setVisibility(View.VISIBLE);
            }
        });

        binding.colorPickerView.addOnColorChangedListener(color -> {
            // The three checks are independent, but the swatch listeners leave only one indicator
            // visible, so one slot is written.
            if (binding.firstColorIndicator.getVisibility() == View.VISIBLE) {
                // The mask drops alpha, e.g. color 0x80FF5146 becomes 0xFF5146 and formats as
                // "#FF5146"; %06X keeps leading zeros, so 0x0000FF gives "#0000FF".
                firstHex = String.format("#%06X", 0xFFFFFF & color);
                binding.imColor1.setColorFilter(Color.parseColor(firstHex));
                binding.colorCodeText.setText(firstHex);
            }
            if (binding.secondColorIndicator.getVisibility() == View.VISIBLE) {
                secondHex = String.format("#%06X", 0xFFFFFF & color);
                binding.imColor2.setColorFilter(color);
                binding.colorCodeText.setText(secondHex);
            }
            if (binding.thirdColorIndicator.getVisibility() == View.VISIBLE) {
                thirdHex = String.format("#%06X", 0xFFFFFF & color);
                binding.imColor3.setColorFilter(color);
                binding.colorCodeText.setText(thirdHex);
            }
        });

        binding.btnAdd.setOnClickListener(v -> {
            // The current time in milliseconds serves as the new item's id.
            long id = System.currentTimeMillis();
            ColorItem colorItem = new ColorItem(id, firstHex, secondHex, thirdHex, 1);
            ArrayList<ColorItem> savedColors = Hawk.get("Explore", new ArrayList<>());
            // A duplicate needs all three hex strings to match in the same order; the same colors
            // in another order count as new.
            for (int i = 0; i < savedColors.size(); i++) {
                if (savedColors.get(i).getColor1().equals(firstHex)
                        && savedColors.get(i).getColor2().equals(secondHex)
                        && savedColors.get(i).getColor3().equals(thirdHex)) {
                    // A new toast is made only when none is showing, so repeated taps on a
                    // duplicate do not queue toasts. Text toasts have no view from Android 11 on,
                    // and there one is always made.
                    if (toast == null || toast.getView() == null || !toast.getView().isShown()) {
                        toast = Toast.makeText(getContext(), getString(R.string.color_exist), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    return;
                }
            }
            // Index 0 puts the newest entry first, and the whole list is written back under the
            // same key.
            savedColors.add(0, colorItem);
            Hawk.put("Explore", savedColors);
            // The shared list is changed in place without setValue, so LiveData observers are not
            // notified by this step; requireNonNull throws if the LiveData holds no list.
            Objects.requireNonNull(sharedViewModel.colorsLiveData.getValue()).add(0, colorItem);
            Intent intent = new Intent("action_add_color");
            intent.putExtra("key_add_color", true);
            Objects.requireNonNull(getContext()).sendBroadcast(intent);
            Objects.requireNonNull(getActivity()).onBackPressed();
        });
    }

}
