/*
 * Shows edge packs in a three-column grid, previews the tapped pack and saves the chosen one under
 * the Hawk key "type_visualizer". initViews copies the shared view model's pack list into items.
 * setupList then hands that same list to EdgePackAdapter, so the selection flags the adapter sets
 * live on the fragment's own items. selectedName tracks the pack being previewed: a tap updates it
 * and calls MainActivity.startVisualizer, and only the apply click writes it to storage. Back and
 * edit clicks report to the OnNavigateListener and then pop the screen.
 */
package com.solvirio.lightingcolor.ui.edgepack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.layout.FragmentEdgePackBinding;
import app.common.core.util.ClickGuard;
import app.common.core.util.NameUtils;
import app.common.core.util.StatusBarUtils;

import com.orhanobut.hawk.Hawk;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.base.BaseFragment;
import com.solvirio.lightingcolor.ui.edgepack.adapter.EdgePackAdapter;
import com.solvirio.lightingcolor.ui.edgepack.model.EdgePackItem;
import com.solvirio.lightingcolor.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.Objects;

public class EdgePackFragment extends BaseFragment<EdgePackViewModel> implements View.OnClickListener {

    /**
     * Receives an action label, "Back" with an empty name or "Setting" with the previewed pack's
     * file name.
     */
    public interface OnNavigateListener {
        void onPanelAction(String action, String fileName);
    }


    /**
     * Must be set before the back or edit handlers run, since both call it directly.
     */
    private OnNavigateListener navigateListener;

    private FragmentEdgePackBinding binding;

    private EdgePackAdapter adapter;


    /**
     * Same list object the adapter holds after setItems; initViews clears and refills it.
     */
    private ArrayList<EdgePackItem> items = new ArrayList<>();

    /**
     * Base file name of the pack being previewed, such as "Mirror_Rain"; onClick saves it on apply
     * or sends it with "Setting".
     */
    private String selectedName = "";


    /**
     * Takes the last "/" segment and keeps the text before its first dot, so
     * "packs/Mirror_Rain.png" gives "Mirror_Rain". A segment with no dot is kept whole, and a
     * trailing "/" is ignored because split drops trailing empty strings.
     */
    private String fileNameOf(String path) {
        String[] parts = path.split("/");
        return parts[parts.length - 1].split("\\.")[0];
    }

    private void setupList() {
        // Pads the root by the status bar height so the header sits below it.
        binding.getRoot().setPadding(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);
        binding.layoutHeader.titleText.setText(getString(R.string.line_pack));
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the notifyItemChanged calls made on selection changes rebind
        // cells without change animations.
        binding.recyclerView.setItemAnimator(null);
        adapter = new EdgePackAdapter(getContext());
        adapter.setItems(items);
        binding.recyclerView.setAdapter(adapter);
        // Marks the stored pack as selected before any tap, so the check mark shows the saved
        // state when the screen opens.
        adapter.selectSavedItem();
        adapter.setOnItemClickListener((item, view, position) -> {

            // Read on every tap, so the apply button is compared against what is stored now rather
            // than when the list was built.
            String savedName = Hawk.get("type_visualizer", "Mirror_Rain");

            selectedName = fileNameOf(item.getName());
            // Hides the edit icon for packs whose display name matches one of four string
            // resources and shows it for every other pack.
            if (!NameUtils.displayName(getContext(), selectedName).equals(getString(R.string.rachi_rop)) && !NameUtils.displayName(getContext(), selectedName).equals(getString(R.string.flat_Romance)) && !NameUtils.displayName(getContext(), selectedName).equals(getString(R.string.proxy_more)) && !NameUtils.displayName(getContext(), selectedName).equals(getString(R.string.es_bro))) {
                binding.editIcon.setVisibility(View.VISIBLE);
            } else {
                binding.editIcon.setVisibility(View.GONE);
            }
            binding.tvType.setText(NameUtils.displayName(getContext(), selectedName));
            // Substring test against the full item name: "packs/Mirror_Rain.png" contains
            // "Mirror_Rain", so that cell gets the applied background.
            if (item.getName().contains(savedName)) {
                binding.applyButton.setBackgroundResource(R.drawable.bg_btn_apply);
            } else {
                binding.applyButton.setBackgroundResource(R.drawable.bg_btn_unapply);
            }
            // Moves the check mark to the tapped cell; the preview starts next, though nothing is
            // stored until apply.
            adapter.selectItem(position);
            ((MainActivity) Objects.requireNonNull(getActivity())).startVisualizer(selectedName);
        });
        binding.applyButton.setOnClickListener(this);
        binding.editIcon.setOnClickListener(this);
    }

    private void setupBackButton() {
        binding.layoutHeader.backIcon.setOnClickListener(v -> {
            // Reports "Back" with an empty file name before popping, so the listener hears of it
            // first.
            navigateListener.onPanelAction("Back", "");
            Objects.requireNonNull(getActivity()).onBackPressed();
        });
    }

    /**
     * Attaches the listener at creation so the back and edit handlers have one to call.
     */
    public static EdgePackFragment newInstance(OnNavigateListener listener) {
        EdgePackFragment fragment = new EdgePackFragment();
        fragment.setNavigateListener(listener);
        return fragment;
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edge_pack, container, false);
        return binding;
    }

    @Override
    protected Class<EdgePackViewModel> getViewModelClass() {
        return EdgePackViewModel.class;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

        // Clearing first keeps a repeated initViews from adding the packs twice; a null LiveData
        // value leaves the grid empty.
        items.clear();
        if (sharedViewModel.edgePacksLiveData.getValue() != null) {
            items.addAll(sharedViewModel.edgePacksLiveData.getValue());
        }
        // Header, apply background and preview all start from the stored pack, which defaults to
        // "Mirror_Rain". The applied background fits because selectedName equals the stored value
        // here.
        binding.tvType.setText(NameUtils.displayName(getContext(), Hawk.get("type_visualizer", "Mirror_Rain")));
        binding.applyButton.setBackgroundResource(R.drawable.bg_btn_apply);
        selectedName = Hawk.get("type_visualizer", "Mirror_Rain");
        ((MainActivity) Objects.requireNonNull(getActivity())).startVisualizer(selectedName);
        // Must come after the item copy, since setupList passes items to the adapter and
        // selectSavedItem walks them.
        setupList();
        setupBackButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the preview to the stored pack and rebuilds the adapter and listeners, so a pick
        // not applied before the pause is dropped.
        selectedName = Hawk.get("type_visualizer", "Mirror_Rain");
        ((MainActivity) Objects.requireNonNull(getActivity())).startVisualizer(selectedName);
        setupList();
        setupBackButton();
        binding.tvType.setText(NameUtils.displayName(getContext(), selectedName));
    }

    public void setNavigateListener(OnNavigateListener listener) {
        navigateListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Ignores the click when ClickGuard.canClick() returns false.
        if (!ClickGuard.canClick()) return;
        int id = view.getId();
        if (id == R.id.ln_apply) {
            binding.applyButton.setBackgroundResource(R.drawable.bg_btn_apply);
            // Saves selectedName under "type_visualizer"; selectSavedItem, onResume and the tap
            // comparison read it back later.
            Hawk.put("type_visualizer", selectedName);
        } else if (id == R.id.ln_edit) {
            // Sends "Setting" with the previewed pack name, then pops this screen.
            navigateListener.onPanelAction("Setting", selectedName);
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }
}
