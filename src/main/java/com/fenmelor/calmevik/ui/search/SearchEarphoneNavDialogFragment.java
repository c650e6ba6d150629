/*
 * Offers a choice of map app for navigating to a stored position. The host puts latitude,
 * longitude, address and map type into the arguments, and initView copies them into fields after
 * the view is created. A click on one of the two map entries hands those fields to MapUtils to
 * open the matching installed app, or shows a toast when that app is absent. The close icon
 * dismisses the dialog.
 */
package com.fenmelor.calmevik.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogSearchEarphoneNavBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;

/**
 * 寻找耳机-导航地图对话
 *
 */
public class SearchEarphoneNavDialogFragment extends BaseDialogFragment {

    private DialogSearchEarphoneNavBinding binding;

    /**
     * Target position and label copied from the arguments; the click handler reads them only after
     * onViewCreated has filled them.
     */
    private double mLatitude;
    private double mLongitude;
    private String mAddr;
    /**
     * Starts at 1, but initView overwrites it with the argument value.
     */
    private int mMapType = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogSearchEarphoneNavBinding.inflate(inflater, container, false);
        // Clicks reach MyOnClickEvent through the data-bound layout, which branches on the clicked
        // view id.
        binding.setOnClick(new SearchEarphoneNavDialogFragment.MyOnClickEvent());
        binding.setLifecycleOwner(this);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
    }

    private void initObserver() {

    }

    private void initVM() {

    }

    /**
     * Reads the keys the caller sets: latitude, longitude, address and mapType; Bundle.getDouble
     * and getInt yield 0 for a key that is absent.
     */
    private void initView() {
        Bundle bundle = getArguments();
        mLatitude = bundle.getDouble("latitude");
        mLongitude = bundle.getDouble("longitude");
        mAddr = bundle.getString("address");
        mMapType = bundle.getInt("mapType");
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_baidu_map) {//打开百度地图
                // The package name alone decides availability; when the app is missing the user
                // gets a toast and the dialog stays open.
                if (MapUtils.isAppInstalled(getContext(), "com.baidu.BaiduMap")) {
                    MapUtils.openBaiduMap(getContext(), mLatitude, mLongitude,mAddr);
                }else {
                    ToastUtils.show(getContext(), getString(R.string.fd_main_24));
                }
            } else if (v.getId() == R.id.tv_gaode_map) {//打开高德地图
                if (MapUtils.isAppInstalled(getContext(), "com.autonavi.minimap")) {
                    // This branch passes the position through MapUtils.bd09ToGcj02 first and uses
                    // ds[0] as latitude and ds[1] as longitude, while the tv_baidu_map branch
                    // above uses the stored values as they are.
                    double[] ds = MapUtils.bd09ToGcj02(mLatitude, mLongitude);
                    MapUtils.openGaodeMap(getContext(), ds[0], ds[1], mAddr);
                }else {
                    ToastUtils.show(getContext(), getString(R.string.fd_main_23));
                }
            } else if (v.getId() == R.id.iv_close) {
                // dismissAllowingStateLoss lets the close work even after the host activity has
                // saved its state.
                dismissAllowingStateLoss();
            }
        }
    }

}
