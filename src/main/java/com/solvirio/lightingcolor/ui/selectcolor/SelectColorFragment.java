package com.solvirio.lightingcolor.ui.selectcolor;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.databinding.layout.FragmentSelectColorBinding;
import app.colors.ui.PagerColorAdapter;

import common.edge.app.ui.event.PageSelectedEvent;
import common.edge.app.ui.event.PickedImageEvent;
import common.edge.app.utils.PermissionUtils;
import app.common.core.util.StatusBarUtils;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.addcolor.AddColorFragment;
import com.solvirio.lightingcolor.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

/**
 * Colour screen with a tab pager. Adding a colour or picking an image calls getTabAt(...).select()
 * on tabLayout, and page changes are published as events.
 */
public class SelectColorFragment extends BaseFragment<SelectColorViewModel> {
    private FragmentSelectColorBinding binding;
    /**
     * Time in milliseconds of the last accepted image-picker click. Starting at 0 lets the first
     * click through.
     */
    private long lastClickTime = 0;
    private ReceivedColorReceiver receivedColorReceiver;

    private void initData() {

    }

    private void setupClickListeners() {
        binding.lnAddNew.setOnClickListener(v -> replaceFragment(new AddColorFragment()));
        binding.lnApplyAlbum.setOnClickListener(v -> {
            long clickTime = System.currentTimeMillis();
            // Ignore clicks that come within a second of the previous one
            if (clickTime - lastClickTime < 1000) {
                return;
            }
            lastClickTime = clickTime;

            // Request code 3 is the same one the splash screen uses for storage. The result
            // handler here only calls super, so after a grant the user has to click again to open
            // the picker.
            if (!PermissionUtils.hasPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 3);
            } else {
                // Request code 4 is the value onActivityResult checks before handling the picked
                // image.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        4);
            }
        });
        // requireNonNull throws here if getActivity() returns null when back is pressed.
        binding.layoutHeader.backIcon.setOnClickListener(view -> Objects.requireNonNull(getActivity()).onBackPressed());
    }

    /**
     * Does nothing if getActivity() returns null.
     */
    private void replaceFragment(Fragment fragment) {
        if (getActivity() != null) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Acts only when the boolean extra key_add_color is true, and a missing extra reads as false.
     * The broadcast sent from onResume carries no extra, so this receiver ignores it.
     */
    private class ReceivedColorReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isAddedColor = intent.getBooleanExtra("key_add_color", false);
            if (isAddedColor) {
                Objects.requireNonNull(binding.tabLayout.getTabAt(0)).select();
            }
        }
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, com.solvirio.lightingcolor.R.layout.fragment_select_color, container, false);

        return binding;
    }

    @Override
    protected Class<SelectColorViewModel> getViewModelClass() {
        return SelectColorViewModel.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // One receiver serves each view of this fragment, which reads the current binding; it
        // leaves in onDestroy.
        if (receivedColorReceiver == null) {
            receivedColorReceiver = new ReceivedColorReceiver();
            IntentFilter intentFilter =
                    new IntentFilter("action_add_color");
            Objects.requireNonNull(getContext()).registerReceiver(
                    receivedColorReceiver,
                    intentFilter
            );
        }
        // Top padding equal to the status bar height keeps the content from sitting under the
        // status bar.
        binding.rootLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(Objects.requireNonNull(getContext())), 0, 0);
        binding.layoutHeader.titleText.setText(getString(R.string.color));

        PagerColorAdapter pagerColorAdapter = new PagerColorAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(pagerColorAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Every page change is published on the EventBus as a PageSelectedEvent carrying the new
        // position.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                EventBus.getDefault().post(new PageSelectedEvent(position));
            }
        });
        initData();
        setupClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment restored under another screen may be destroyed before it had a view.
        if (receivedColorReceiver != null) {
            Objects.requireNonNull(getContext()).unregisterReceiver(receivedColorReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent without key_add_color, so ReceivedColorReceiver treats this broadcast as no colour
        // added.
        Intent intent = new Intent("action_add_color");
        Objects.requireNonNull(getContext()).sendBroadcast(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // this function is called when user
        // selects the image
        if (requestCode == 4
                && resultCode == Activity.RESULT_OK
                && data != null) {
            // Get the url of the image from data
            Objects.requireNonNull(binding.tabLayout.getTabAt(1)).select();
            // Reached only for request 4 with RESULT_OK and non-null data. A null
            // URI from getData() makes requireNonNull throw.
            Uri selectedImageUri = data.getData();
            EventBus.getDefault().post(new PickedImageEvent(true, Objects.requireNonNull(selectedImageUri).toString()));
        }
    }
}
