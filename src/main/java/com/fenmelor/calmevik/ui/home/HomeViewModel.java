package com.fenmelor.calmevik.ui.home;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.network.result.ReceiveCouponResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the banner, the user's devices (with cards of devices whose binding failed, kept until
 * cleared), binding and unbinding, the first-connection coupon, and the phone's location (Baidu
 * for the map page, AMap at start).
 */
public class HomeViewModel extends ViewModel {

    private static final String TAG = "HomeViewModel==>";
    /**
     * 首页轮播图
     */
    private static final int BANNER_TYPE_HOME = 1;

    private final MutableLiveData<List<DataBean>> bannerData = new MutableLiveData<>();
    private final MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> myConnectedDevices = new MutableLiveData<>();
    private final MutableLiveData<Integer> insertUserDeviceCode = new MutableLiveData<>();
    private final MutableLiveData<Integer> insertUserCommodityCode = new MutableLiveData<>();
    private final MutableLiveData<ReceiveCouponResult.ReceiveCouponResultData> receiveCouponResultData = new MutableLiveData<>();
    private final MutableLiveData<Pair<Integer, MyConnectedDevicesResult.DataDTO>> delDeviceCode = new MutableLiveData<>();

    /**
     * 百度定位结果: the fix and its address text.
     */
    public MutableLiveData<Pair<BDLocation, String>> mBaiduLocationData = new MutableLiveData<>();
    /**
     * 高德定位结果
     */
    public MutableLiveData<AMapLocation> mGeoLocationData = new MutableLiveData<>();

    private final List<MyConnectedDevicesResult.DataDTO> serverDevices = new ArrayList<>();
    private final List<MyConnectedDevicesResult.DataDTO> temporaryBindFailedDevices = new ArrayList<>();
    private LocationClient baiduLocationClient;
    private AMapLocationClient aMapLocationClient;

    public MutableLiveData<List<DataBean>> getBannerData() {
        return bannerData;
    }

    public MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> getMyConnectedDevices() {
        return myConnectedDevices;
    }

    public MutableLiveData<Integer> getInsertUserDeviceCode() {
        return insertUserDeviceCode;
    }

    public MutableLiveData<Integer> getInsertUserCommodityCode() {
        return insertUserCommodityCode;
    }

    public MutableLiveData<ReceiveCouponResult.ReceiveCouponResultData> getReceiveCouponResultData() {
        return receiveCouponResultData;
    }

    public MutableLiveData<Pair<Integer, MyConnectedDevicesResult.DataDTO>> getDelDeviceCode() {
        return delDeviceCode;
    }

    public void getBannerPic() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/banner/getBannerList?type=" + BANNER_TYPE_HOME, BannerPicResult.class,
                new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BannerPicResult result) {
                        if (!Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            return;
                        }
                        List<DataBean> beans = new ArrayList<>();
                        if (result.getData() != null) {
                            for (BannerPicResult.DataDTO dto : result.getData()) {
                                beans.add(new DataBean(dto.getBannerUrl(), "", 1));
                            }
                        }
                        bannerData.setValue(beans);
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
    }

    public void getUserDeviceList() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/userdevice/getUserDeviceList", MyConnectedDevicesResult.class,
                new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MyConnectedDevicesResult result) {
                        // Only a success replaces the server's list; the bind-failed cards stay.
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            serverDevices.clear();
                            if (result.getData() != null) {
                                serverDevices.addAll(result.getData());
                            }
                            publishDevices();
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        LogUtil.d(TAG + "获取用户设备列表失败");
                    }
                });
    }

    /**
     * 绑定失败的设备卡片: shown in the list, before the server's devices, until cleared.
     */
    public void addTemporaryBindFailedDevice(MyConnectedDevicesResult.DataDTO device) {
        temporaryBindFailedDevices.clear();
        temporaryBindFailedDevices.add(device);
        publishDevices();
    }

    public void clearTemporaryBindFailedDevices() {
        if (!temporaryBindFailedDevices.isEmpty()) {
            temporaryBindFailedDevices.clear();
            publishDevices();
        }
    }

    public void removeDeviceFromMyConnectedDevices(MyConnectedDevicesResult.DataDTO device) {
        boolean removed = serverDevices.remove(device) | temporaryBindFailedDevices.remove(device);
        if (removed) {
            publishDevices();
        }
    }

    private void publishDevices() {
        List<MyConnectedDevicesResult.DataDTO> devices = new ArrayList<>(temporaryBindFailedDevices);
        devices.addAll(serverDevices);
        myConnectedDevices.setValue(devices);
    }

    /**
     * 取消绑定设备; the answer's code and the device go to getDelDeviceCode.
     */
    public void delDevice(String deviceId, MyConnectedDevicesResult.DataDTO device) {
        RetrofitRequest.sendGetDelDevice(deviceId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult result) {
                delDeviceCode.setValue(new Pair<>(result.getCode(), device));
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * 连接成功后上传设备; the answer's code goes to getInsertUserDeviceCode, 500 on a failed request.
     */
    public void insertUserDevice(InsertUserDevice insertUserDevice) {
        RetrofitRequest.insertUserDevice(insertUserDevice, MyConnectedDevicesResult.class,
                new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MyConnectedDevicesResult result) {
                        insertUserDeviceCode.setValue(result.getCode());
                    }

                    @Override
                    public void onAfterFailure() {
                        insertUserDeviceCode.setValue(Constant.NETWORK_RESULT_500);
                    }
                });
    }

    /**
     * 首次连接设备领取优惠券
     */
    public void receiveCoupon() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/coupon/receiveFirstConnectCoupon", ReceiveCouponResult.class,
                new RetrofitRequest.ResultHandler<ReceiveCouponResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(ReceiveCouponResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            receiveCouponResultData.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
    }

    /**
     * 百度定位一次
     */
    public void getBaidueLocation() {
        startBaiduLocation(0);
    }

    /**
     * 百度连续定位 (every 10 s) until stopBaiduLocation.
     */
    public void getBaiduLocationRepetition() {
        startBaiduLocation(10000);
    }

    private void startBaiduLocation(int scanSpan) {
        stopBaiduLocation();
        try {
            baiduLocationClient = new LocationClient(MyApplication.getInstance());
        } catch (Exception e) {
            LogUtil.e(TAG + "百度定位初始化失败: " + e.getMessage());
            return;
        }
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(scanSpan);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        baiduLocationClient.setLocOption(option);
        baiduLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    mBaiduLocationData.postValue(new Pair<>(location, location.getLocationDescribe()));
                }
            }
        });
        baiduLocationClient.start();
    }

    public void stopBaiduLocation() {
        if (baiduLocationClient != null) {
            baiduLocationClient.stop();
            baiduLocationClient = null;
        }
    }

    /**
     * 高德定位一次
     */
    public void getGeodeLocation() {
        startGeodeLocation(true);
    }

    /**
     * 高德连续定位, as the app opens.
     */
    public void getGeodeLocationRepetition() {
        startGeodeLocation(false);
    }

    private void startGeodeLocation(boolean once) {
        try {
            if (aMapLocationClient == null) {
                aMapLocationClient = new AMapLocationClient(MyApplication.getInstance());
                aMapLocationClient.setLocationListener(location -> {
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        mGeoLocationData.postValue(location);
                        Constant.latitude = String.valueOf(location.getLatitude());
                        Constant.longitude = String.valueOf(location.getLongitude());
                        Constant.location = location.getCity();
                    }
                });
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            option.setOnceLocation(once);
            option.setInterval(10000);
            aMapLocationClient.setLocationOption(option);
            aMapLocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.e(TAG + "高德定位失败: " + e.getMessage());
        }
    }

    @Override
    protected void onCleared() {
        stopBaiduLocation();
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
        super.onCleared();
    }
}
