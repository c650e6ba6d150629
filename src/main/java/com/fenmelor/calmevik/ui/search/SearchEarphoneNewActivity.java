/*
 * Shows where a Bluetooth earphone is, or was last seen, on a Baidu map, and lets the user ring it
 * or navigate to it. The flag mViewModel.isConnected drives the flow. When it is true, the phone's
 * own location from homeViewModel is taken as the earphone position; when it is false, the stored
 * device location is fetched and then the phone location is requested, so the distance between the
 * two can be shown. mLastLatitude and mLastLongitude hold the earphone position, with ERROR_DATA
 * meaning none is known. Connect, disconnect and charging-case notify events from app-wide view
 * models keep the flag current and start or stop reconnection.
 */
package com.fenmelor.calmevik.ui.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.DeviceBaseViewModel;
import com.fenmelor.calmevik.databinding.ActivitySearchEarphoneNewBinding;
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
 * 寻找蓝牙耳机
 */
public class SearchEarphoneNewActivity extends BaseActivity {

    private ActivitySearchEarphoneNewBinding binding;
    private BaiduMap mBaiduMap;

    private SearchEarphoneActViewModel mViewModel;
    private HomeViewModel homeViewModel;
    private BluetoothDeviceViewModel mDeviceViewModel;

    private String mMac;
    private String mName;
    private WarningDialogFragment mDialog;
    private Bundle mSavedInstanceState;
    private BitmapDescriptor bitmapDescriptor;
    private MapView mMapView;
    /**
     * Sentinel for an unknown earphone position; -10000 lies outside every valid latitude and
     * longitude, so it cannot collide with a real fix.
     */
    private final double ERROR_DATA = -10000;
    /**
     * Phone's latest position, taken from homeViewModel.mBaiduLocationData.
     */
    double mLatitude;
    double mLongitude;
    /**
     * Earphone's last known position: set from the stored record, or from the phone position while
     * connected, and reset to ERROR_DATA by onLocationEmpty.
     */
    double mLastLatitude = ERROR_DATA;
    double mLastLongitude = ERROR_DATA;
    private ChargingbinViewModel chargingbinViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search and home view models live with this activity, while the device and
        // charging-case ones come from the application instance, so their LiveData events are
        // shared with the rest of the app.
        mViewModel = new ViewModelProvider(this).get(SearchEarphoneActViewModel.class);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        mDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        chargingbinViewModel = new ViewModelProvider(MyApplication.getInstance()).get(ChargingbinViewModel.class);

        binding = ActivitySearchEarphoneNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.setOnClick(new MyOnClickEvent());
        binding.setVm(mViewModel);
        super.mBinding = binding;
        // Observers are registered before initData sets isConnected. LiveData delivers to them
        // only once the activity is started, and by then mMac and mName have been read from the
        // intent.
        initObserver();
        mSavedInstanceState = savedInstanceState;
        initView(savedInstanceState);
        initData();
    }

    private void initView(Bundle savedInstanceState) {
        mMapView = binding.mapView;
        mBaiduMap = mMapView.getMap();

        mMapView.showZoomControls(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setTrafficEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.setDrawingCacheEnabled(true);
        mMapView.setDrawingCacheQuality(MapView.DRAWING_CACHE_QUALITY_HIGH);//设置地图绘图缓存的质量
        // Marker icon reused by every call of setGeoLocationView.
        bitmapDescriptor = BitmapDescriptorFactory.fromAsset("ic_device_loc_baidu.png");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).transparentBar().fullScreen(true).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    /**
     * The caller ensures a length of at least 3, so index 1 is readable, and the length > 3 test
     * guards index 3. A message with byte 1 equal to -82 and byte 3 equal to 1 marks the earphone
     * connected, while any other byte 3 marks it disconnected. That change reruns the isConnected
     * observer.
     */
    private void dealWithChargingbinNotifyData(byte[] chargingbinNotifyData) {
        // 充电仓配对状态
        if (chargingbinNotifyData[1] == -82 && chargingbinNotifyData.length > 3) {
            boolean isPaired = chargingbinNotifyData[3] == 1;
            mViewModel.isConnected.setValue(isPaired);
        }
    }

    private void initObserver() {
        chargingbinViewModel.calmevikChargingbinNotifyLiveData.observe(this, chargingbinNotifyData -> {
            if (chargingbinNotifyData != null) { //充电仓 notify
                if (chargingbinNotifyData.length >= 3) {
                    dealWithChargingbinNotifyData(chargingbinNotifyData);
                }
            }
        });

        // it.first carries the phone coordinates and it.second the address text.
        homeViewModel.mBaiduLocationData.observe(this, it -> {
            if (it != null) {
                mLatitude = it.first.getLatitude();
                mLongitude = it.first.getLongitude();
                // While connected, the earphone is taken to be with the phone, so the phone
                // position becomes the last known earphone position and the marker goes there.
                if (Boolean.TRUE.equals(mViewModel.isConnected.getValue())) {
                    mViewModel.distance.setValue(getString(R.string.fd_main_3));
                    mLastLatitude = mLatitude;
                    mLastLongitude = mLongitude;
                    binding.tvTitle.setText(it.second);
                    setGeoLocationView(mLatitude, mLongitude, true);
                } else {
                    // Disconnected with a known last position: the distance from the phone to that
                    // point is shown, cast to float for the format string, and the marker sits on
                    // the earphone, not the phone.
                    if (mLastLatitude != ERROR_DATA && mLastLongitude != ERROR_DATA) {
                        double distance = MapUtils.calculateDistance(mLatitude, mLongitude, mLastLatitude, mLastLongitude);
                        mViewModel.distance.setValue(getString(R.string.fd_main_4, (float) distance));
                        setGeoLocationView(mLastLatitude, mLastLongitude, true);
                    } else { //不展示距离信息
                        // No known earphone position: passing false leaves the map unchanged, and
                        // no distance is set here.
                        setGeoLocationView(mLatitude, mLongitude, false);
                    }
                }
            }
        });

        mViewModel.locationData.observe(this, dao -> {
            if (dao != null) {
                // The title is set before parsing, so it stays even if the coordinates fail to
                // parse; onLocationEmpty then keeps a non-empty title.
                binding.tvTitle.setText(dao.getDetailAddress());
                try {
                    // Coordinates arrive as strings; a parse failure falls back to
                    // onLocationEmpty, which restores ERROR_DATA.
                    mLastLatitude = Double.parseDouble(dao.getLatitude());
                    mLastLongitude = Double.parseDouble(dao.getLongitude());
                    String time = DateUtil.formatDateToYMD_HM(dao.getCreateTime(), LanguageUtil.isZh(this));
                    binding.tvTime.setText(getString(R.string.ota_device_43) + " " + time);
                } catch (Exception e) {
                    onLocationEmpty();
                    e.printStackTrace();
                }
            } else {
                onLocationEmpty();
            }
            // Requested only after mLastLatitude and mLastLongitude are settled in every branch,
            // so the phone-location observer measures against the current record.
            homeViewModel.getBaidueLocation();
        });
        mViewModel.distance.observe(this, it -> {
            // Empty strings are ignored, leaving the previous distance text on screen.
            if (!TextUtils.isEmpty(it)) {
                binding.tvDistance.setText(it);
            }
        });


        // Clears any event still held by the app-wide LiveData, so the new observer does not react
        // to an earlier connection; the null check below skips that cleared value.
        mDeviceViewModel.onConnectSuccess.setValue(null);
        mDeviceViewModel.onConnectSuccess.observe(this, device -> {
            if (device == null) {
                return;
            }
            if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) { //连接成功，不需要再扫描
                BleManager.getInstance().cancelScan();
            }
            // Events for other devices only update Constant.CONNECTING_DEVICE. For this earphone,
            // product code 1 counts as connected at once, while other products take
            // DeviceBaseViewModel.earphoneIsOnline.
            if (device.getMac().equals(mMac)) {
                if (commonViewModel.getCodeByProductListName(device.getName()) == 1) {
                    mViewModel.isConnected.postValue(true);
                } else {
                    mViewModel.isConnected.postValue(DeviceBaseViewModel.earphoneIsOnline);
                }
                mViewModel.stopReconnect();
            }
            Constant.CONNECTING_DEVICE = device;
        });

        // Cleared for the same reason as onConnectSuccess above.
        mDeviceViewModel.onDisConnected.setValue(null);
        mDeviceViewModel.onDisConnected.observe(this, device -> {
            if (device == null) {
                return;
            }
            // Losing this earphone closes the ring warning, marks the earphone disconnected and
            // starts reconnecting.
            if (device.getMac().equals(mMac)) {
                if (mDialog != null) {
                    mDialog.dismissAllowingStateLoss();
                }
                mViewModel.isConnected.postValue(false);
                mViewModel.startReconnect(mMac);
            }
            Constant.CONNECTING_DEVICE = null;
        });
        mViewModel.isConnected.observe(this, isConnected -> {
            // Connected with a known id and name: the phone location is used directly. Otherwise
            // the stored location is fetched, and its observer then asks for the phone location.
            if (isConnected && !TextUtils.isEmpty(mMac) && !TextUtils.isEmpty(mName)) {
                homeViewModel.getBaidueLocation();
            } else {
                mViewModel.getUserDeviceLocation(mName, mMac);
            }
            // While disconnected, the ring controls are dimmed to half opacity and made
            // unclickable.
            binding.ivPlay.setAlpha(isConnected ? 1f : 0.5f);
            binding.tvPlay.setAlpha(isConnected ? 1f : 0.5f);
            binding.tvStatus.setAlpha(isConnected ? 1f : 0.5f);
            binding.ivCheck.setSelected(isConnected);
            binding.clPlay.setClickable(isConnected);
            binding.tvStatus.setText(isConnected ? R.string.fd_main_6 : R.string.fd_main_7);
        });
    }

    /**
     * Keeps a real address in the title; only an empty title gets the no-location text.
     */
    private void onLocationEmpty() {
        mLastLatitude = ERROR_DATA;
        mLastLongitude = ERROR_DATA;
        binding.tvTime.setText("");
        mViewModel.distance.setValue(getString(R.string.fd_main_8));
        if (!binding.tvTitle.getText().toString().isEmpty()) {
            return;
        }
        binding.tvTitle.setText(getString(R.string.fd_main_8));
    }

    /**
     * Moves the camera to the point at zoom 19 and draws a single marker there; clear() removes
     * the earlier marker first. With isAddMarker false nothing changes.
     */
    private void setGeoLocationView(double latitude, double longitude, boolean isAddMarker) {
        if (!isAddMarker) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        LatLng latLng = new LatLng(latitude, longitude);
        builder.target(latLng).zoom(19.0f);

        mBaiduMap.clear();
        OverlayOptions overlayOptions = new MarkerOptions()
                .position(latLng)
                .icon(bitmapDescriptor)
                .perspective(true)
                .flat(true);
        mBaiduMap.addOverlay(overlayOptions);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    private void initData() {
        mMac = getIntent().getStringExtra("id");
        mName = getIntent().getStringExtra("name");
        // Counts as connected only if the device recorded as connecting has this MAC; the UI flag
        // also requires earphoneIsOnline.
        boolean isConnected = BluetoothDeviceViewModel.connectingDevice != null
                && BluetoothDeviceViewModel.connectingDevice.getMac().equals(mMac);

        mViewModel.isConnected.setValue(isConnected && DeviceBaseViewModel.earphoneIsOnline);
        // Reconnection starts only when the MAC does not match, so a matching but offline earphone
        // gets none here. Bluetooth permission is asked first, and an empty MAC only shows a
        // toast.
        if (!isConnected) {
            String permissionNotice = getString(com.calmevik.common.R.string.app_permission_15);
            OnPermissionListener onPermissionListener = new OnPermissionListener() {
                @Override
                public void onPermissionGranted(PermissionType permissionType) {
                    if (TextUtils.isEmpty(mMac)) {
                        ToastUtils.show(SearchEarphoneNewActivity.this, getString(R.string.fd_main_9));
                    } else {
                        mViewModel.startReconnect(mMac);
                    }
                }

                @Override
                public void onPermissionDenied(PermissionType permissionType) {
                    LogUtil.e("手机蓝牙权限不足");
                }
            };
            getBluetoothPermission(onPermissionListener, permissionNotice);
        }
    }

    /**
     * 地图寻找
     */
    private void onMapFind() {
        // Navigation needs a known earphone position, not the phone's; the title text goes along
        // as the address label.
        if (mLastLatitude == ERROR_DATA || mLastLongitude == ERROR_DATA) {
            ToastUtils.showCustomLongToastBottom(getString(R.string.fd_main_8));
            return;
        }
        SearchEarphoneNavDialogFragment dialog = new SearchEarphoneNavDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", mLastLatitude);
        bundle.putDouble("longitude", mLastLongitude);
        bundle.putString("address", binding.tvTitle.getText().toString());
        bundle.putInt("mapType", 1);
        dialog.setArguments(bundle);
        dialog.showDialog(this, dialog);
    }

    private void showWarningDialog() {
        // Kept in a field so a disconnect can dismiss it.
        mDialog = new WarningDialogFragment();
        mDialog.showDialog(this, mDialog);
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                finish();
            } else if (v.getId() == R.id.cl_play) {//发出声音
                // Checked again, although cl_play is unclickable while disconnected.
                if (Boolean.TRUE.equals(mViewModel.isConnected.getValue())) {
                    showWarningDialog();
                }
            } else if (v.getId() == R.id.cl_map_find) {//地图寻找
                onMapFind();
            }
        }
    }

    /**
     * The MapView receives the activity's resume, pause, destroy and save-state calls so it
     * follows the activity lifecycle.
     */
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

}
