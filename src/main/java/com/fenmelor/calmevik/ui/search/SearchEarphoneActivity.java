/*
 * Shows on an AMap map where the earphone whose MAC and name arrive in the intent is, or was last
 * seen, and opens a warning dialog and a navigation dialog. The connection flag in the screen's
 * view model drives the flow. When it is false, or when MAC or name is missing, the backend's
 * stored location is fetched; its reply sets or clears the last point and then requests the phone
 * position. When it is true, the phone position is requested directly. The phone-position observer
 * then either marks the phone's spot as the earphone's or measures the distance to the stored one.
 * BLE connect, disconnect and charging-case events update the flag.
 */
package com.fenmelor.calmevik.ui.search;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.databinding.ActivitySearchEarphoneBinding;
import com.fenmelor.calmevik.ui.device.chargingbin.ChargingbinViewModel;
import com.fenmelor.calmevik.ui.home.HomeViewModel;
import com.fenmelor.calmevik.util.Constant;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

/**
 * 查找耳机
 */
public class SearchEarphoneActivity extends BaseActivity {

    private ActivitySearchEarphoneBinding binding;
    private SearchEarphoneActViewModel mViewModel;
    private HomeViewModel homeViewModel;
    private BluetoothDeviceViewModel mDeviceViewModel;

    /**
     * Kept so that a disconnect of this earphone can dismiss the warning dialog opened from the
     * play button.
     */
    private WarningDialogFragment mDialog;

    private MapView mMapView;
    private AMap mAMap;
    private UiSettings mUiSettings;

    private Bundle mSavedInstanceState;
    /**
     * Read from the intent extras "id" and "name"; mMac is matched against connect and disconnect
     * events and is passed to reconnection.
     */
    private String mMac;
    private String mName;

    private ChargingbinViewModel chargingbinViewModel;

    double mLatitude;
    double mLongitude;

    /**
     * Sentinel meaning no earphone position is known; -10000 lies outside the valid latitude range
     * of -90 to 90 and the longitude range, so it cannot collide with a real coordinate. Both last
     * coordinates start at it and onLocationEmpty resets them to it.
     */
    private final double ERROR_DATA = -10000;
    double mLastLatitude = ERROR_DATA;
    double mLastLongitude = ERROR_DATA;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's own view models are scoped to this activity, while the device and
        // charging-case view models come from the application, so their BLE events are shared with
        // other screens.
        mViewModel = new ViewModelProvider(this).get(SearchEarphoneActViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);

        binding = ActivitySearchEarphoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setOnClick(new MyOnClickEvent());
        binding.setVm(mViewModel);
        mBinding = binding;

        // Observers are registered before initData sets isConnected; LiveData holds that value and
        // delivers it once the activity starts, by which time mMac and mName have been read.
        initObserver();
        // Must be stored before initView, which hands this field rather than its parameter to
        // MapView.onCreate.
        mSavedInstanceState = savedInstanceState;

        initView(savedInstanceState);
        initData();
    }

    /**
     * 初始化
     */
    private void initView(Bundle savedInstanceState) {

        mMapView = binding.mapView;

        // The MapView needs onCreate before getMap, and the lifecycle overrides further down
        // forward onResume, onPause, onDestroy and onSaveInstanceState to it.
        mMapView.onCreate(mSavedInstanceState);
        mAMap = mMapView.getMap();

        mUiSettings = mAMap.getUiSettings();
        //是否显示缩放按钮
        mUiSettings.setZoomControlsEnabled(false);
    }


    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * Handles a charging-case notification whose byte at index 1 equals 0xAE by reading index 3:
     * exactly 1 marks the earphone connected, any other value disconnected. The observer passes
     * only arrays of at least four bytes.
     */
    private void dealWithChargingbinNotifyData(byte[] data) {
        if (data[1] == ((byte) 0xAE)) {
            boolean connect = data[3] == 1;
            mViewModel.isConnected.setValue(connect);
        }
    }


    private void initObserver() {

        chargingbinViewModel.calmevikChargingbinNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] data) {
                if (data != null && data.length >= 4) {
                    dealWithChargingbinNotifyData(data);
                }
            }
        });

        // Runs after getGeodeLocation reports the phone position. When connected, the phone
        // position becomes the earphone's last point, with its address as title and a marker. When
        // disconnected with a known last point, it shows the phone-to-point distance formatted as
        // a float and marks that point. When disconnected without one, it centres on the phone and
        // draws nothing.
        homeViewModel.mGeoLocationData.observe(this, geodeAddressDao -> {
            if (geodeAddressDao != null) {

                mLatitude = geodeAddressDao.getLatitude();
                mLongitude = geodeAddressDao.getLongitude();

                if(Boolean.TRUE.equals(mViewModel.isConnected.getValue())){
                    //手机有网络并且耳机连接

                    mViewModel.distance.setValue(getString(R.string.fd_main_3));

                    //保存最后的点
                    mLastLatitude = mLatitude;
                    mLastLongitude = mLongitude;

                    binding.tvTitle.setText(geodeAddressDao.getAddress());

                    //将耳机定位在高德上显示出来
                    setGeoLocationView(mLatitude, mLongitude, true);

                }else{
                    //手机有网络并且耳机没有连接
                    if(mLastLatitude != ERROR_DATA && mLastLongitude != ERROR_DATA){
                        //计算手机当前位置与耳机最后位置的距离
                        float distance = (float)MapUtils.calculateDistance(mLatitude, mLongitude, mLastLatitude, mLastLongitude);
                        mViewModel.distance.setValue(getString(R.string.fd_main_4, distance));

                        //将耳机最后定位位置显示在高德上显示出来
                        setGeoLocationView(mLastLatitude, mLastLongitude, true);

                    }else{
                        //耳机数据定位都为空，则定位到屏幕不画Marker
                        setGeoLocationView(mLatitude, mLongitude, false);

                    }
                }
            }
        });

        // Reply of getUserDeviceLocation: coordinates arrive as strings, so a parse or date-format
        // failure is treated like a null reply and clears the last point. Either way it then asks
        // for the phone position, so the geolocation observer redraws the map with whatever last
        // point is now set.
        mViewModel.locationData.observe(this, lastGeoLocationDao -> {
            if (lastGeoLocationDao != null) {

                binding.tvTitle.setText(lastGeoLocationDao.getDetailAddress());

                try {
                    //获取经纬度和创建时间
                    mLastLatitude = Double.parseDouble(lastGeoLocationDao.getLatitude());
                    mLastLongitude = Double.parseDouble(lastGeoLocationDao.getLongitude());

                    String time = DateUtil.formatDateToYMD_HM(lastGeoLocationDao.getCreateTime(), LanguageUtil.isZh(this));
                    binding.tvTime.setText(getString(R.string.ota_device_43) + " " + time);

                } catch (Exception e) {
                    onLocationEmpty();
                    e.printStackTrace();
                }


            } else {
                onLocationEmpty();
            }

            homeViewModel.getGeodeLocation();
        });

        // Empty text is ignored, so the label keeps its previous value.
        mViewModel.distance.observe(this, distance -> {
            if (!TextUtils.isEmpty(distance)) {
                binding.tvDistance.setText(distance);
            }
        });

        //监听连接状态变化--Ble。
        mDeviceViewModel.onConnectSuccess.setValue(null);
        mDeviceViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            // A successful connection ends any BLE scan still in progress.
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
                BleManager.getInstance().cancelScan();
            }
            if (device.getMac().equals(mMac)) {

                // Only an event for this screen's MAC changes the flag: product code 1 counts as
                // connected on its own, while other products also need the shared earphoneIsOnline
                // flag. Reconnection stops either way.
                int deviceCode = commonViewModel.getCodeByProductListName(device.getName());
                if (deviceCode == 1) {
                    mViewModel.isConnected.postValue(true);
                } else {
                    mViewModel.isConnected.postValue(DeviceBaseViewModel.earphoneIsOnline);
                }

                mViewModel.stopReconnect();
            }

            // Recorded for every connected device, not only this screen's earphone; the disconnect
            // observer clears it.
            Constant.CONNECTING_DEVICE = device;
        });

        //监听断开连接
        mDeviceViewModel.onDisConnected.setValue(null);
        mDeviceViewModel.onDisConnected.observe(this, device -> {
            if (device == null) {
                return;
            }
            // For this earphone it closes the warning dialog and marks it disconnected, which
            // re-runs the backend lookup through the isConnected observer, then starts
            // reconnecting.
            if (device.getMac().equals(mMac)) {

                if (mDialog != null) {
                    mDialog.dismissAllowingStateLoss();
                }

                mViewModel.isConnected.postValue(false);

                mViewModel.startReconnect(mMac);
            }
            Constant.CONNECTING_DEVICE = null;
        });

        //监听连接状态变化
        mViewModel.isConnected.observe(this, connect -> {

            // A disconnected earphone, or a missing MAC or name, means the position must come from
            // the backend record; only a connected, identified earphone uses the phone's live
            // position.
            if (!connect|| TextUtils.isEmpty(mMac) || TextUtils.isEmpty(mName)) {
                //耳机没有连接状态通过后台获取耳机最新位置信息
                //没有MAC或者耳机名字，通过后台获取耳机最新位置信息
                mViewModel.getUserDeviceLocation(mName, mMac);

            } else {
                //手机有网络--调用API获取当前定位位置信息
                homeViewModel.getGeodeLocation();
            }

            // While disconnected, the play controls are dimmed to half opacity and made
            // unclickable; the click handler checks the flag again.
            binding.ivPlay.setAlpha(connect ? 1f : 0.5f);
            binding.tvPlay.setAlpha(connect ? 1f : 0.5f);
            binding.tvStatus.setAlpha(connect ? 1f : 0.5f);
            binding.ivCheck.setSelected(connect);
            binding.clPlay.setClickable(connect);
            binding.tvStatus.setText(connect ? R.string.fd_main_6 : R.string.fd_main_7);
        });
    }

    /**
     * 耳机定位为空
     */
    private void onLocationEmpty() {
        // Clearing the last point makes the marker tap and map-find button show the no-location
        // toast instead of navigating. An existing title is kept; the placeholder is used only
        // when the title is blank.
        mLastLatitude = ERROR_DATA;
        mLastLongitude = ERROR_DATA;

        binding.tvTime.setText("");
        mViewModel.distance.setValue(getString(R.string.fd_main_8));

        String txt_title = binding.tvTitle.getText().toString();
        if (!txt_title.isEmpty()) {
            return;
        } else {
            binding.tvTitle.setText(getString(R.string.fd_main_8));
        }
    }

    /**
     * 将定位放在高德地图上
     */
    private void setGeoLocationView(double latitude, double longitude, boolean isMark) {

        // 当前定位位置
        LatLng currentLatLng = new LatLng(latitude, longitude);
        // Zoom level 20 centres closely on the point; the camera moves even when no marker is
        // drawn.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 20));

        //可能耳机没有定位数据，则无需画定位点
        if(!isMark){
            return;
        }

        // 定义Maker坐标点
        MarkerOptions markerOption = new MarkerOptions();
        //点位置
        markerOption.position(currentLatLng);
        //设置是否可拖拽，默认是false
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_find_location)));

        // clear removes the previous marker, so one marker is shown after this; when isMark is
        // false the method returns before this point, leaving any earlier marker in place.
        mAMap.clear();
        mAMap.addMarker(markerOption);

        // Tapping the marker opens the navigation dialog; returning true consumes the tap, so no
        // info window is shown.
        AMap.OnMarkerClickListener listener = marker -> {
            onMapFind();//查找
            return true;//是否需要弹出Info Window
        };
        //maker点击 <Marker marker> 被点击的Marker对象。
        mAMap.setOnMarkerClickListener(listener);

    }

    //初始化数据
    private void initData() {
        mMac = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");

        // The earphone counts as already connected only if the static connectingDevice has this
        // MAC and the shared online flag is set. Otherwise reconnection starts once Bluetooth
        // permission is granted, or a toast is shown if no MAC was passed.
        boolean connectDevice = BluetoothDeviceViewModel.connectingDevice != null && BluetoothDeviceViewModel.connectingDevice.getMac().equals(mMac);

        mViewModel.isConnected.setValue(connectDevice && DeviceBaseViewModel.earphoneIsOnline);

        if (!connectDevice) {
            getBluetoothPermission(new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    if (TextUtils.isEmpty(mMac)) {
                        ToastUtils.show(SearchEarphoneActivity.this, getString(R.string.fd_main_9));
                    } else {
                        mViewModel.startReconnect(mMac);
                    }
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                    LogUtil.e("手机蓝牙权限不足");
                }
            }, getString(com.calmevik.common.R.string.app_permission_15));
        }
    }

    private void onMapFind() {

        // Navigation needs a known last point; its coordinates and the current title go to the
        // dialog as arguments.
        if((mLastLatitude != ERROR_DATA) && (mLastLongitude != ERROR_DATA)){
            SearchEarphoneNavDialogFragment fragment = new SearchEarphoneNavDialogFragment();
            Bundle args = new Bundle();
            args.putDouble("latitude", mLastLatitude);
            args.putDouble("longitude", mLastLongitude);
            args.putString("address", binding.tvTitle.getText().toString());
            args.putInt("mapType", 1);
            fragment.setArguments(args);
            fragment.showDialog(this, fragment);

        }else{
            //目标点位没有位置数据
            ToastUtils.showCustomLongToastBottom(getString(R.string.fd_main_8));
        }

    }


    private void showWarningDialog() {
        mDialog = new WarningDialogFragment();
        mDialog.showDialog(this, mDialog);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.cl_play) {
                // The warning dialog opens only while connected.
                if (Boolean.TRUE.equals(mViewModel.isConnected.getValue())) {
                    showWarningDialog();
                }
            } else if (v.getId() == R.id.cl_map_find) {
                onMapFind();
            }
        }
    }

}
