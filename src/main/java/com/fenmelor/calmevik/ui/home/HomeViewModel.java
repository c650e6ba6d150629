/*
 * Backs the home screen with server data and phone location. Each network method sends one request
 * through RetrofitRequest and posts the result into its own LiveData; failed requests post
 * nothing. postDeviceList rebuilds the device list from two lists: the rows of the last successful
 * device-list response and the temporary rows added by the app. A refresh therefore keeps the
 * temporary rows, and clearing them keeps the server rows. Baidu and AMap location each use one
 * client, created on first use and reused afterwards, and onCleared stops both.
 */
package com.fenmelor.calmevik.ui.home;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calmevik.common.base.BaseDidoViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.DataBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.network.result.ReceiveCouponResult;
import com.fenmelor.calmevik.util.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：用户设备列表、轮播图、首次连接优惠券和手机定位（百度 / 高德）。
 * The device list holds the server's rows followed by the temporary bind-failed rows, which exist
 * only in the app.
 */
public class HomeViewModel extends BaseDidoViewModel {
    private static final String TAG = "HomeViewModel";
    /** 连续定位的间隔 */
    private static final int LOCATION_INTERVAL_MS = 60 * 1000;

    private final MutableLiveData<List<DataBean>> bannerData = new MutableLiveData<>();
    private final MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> myConnectedDevices = new MutableLiveData<>();
    private final MutableLiveData<Integer> insertUserCommodityCode = new MutableLiveData<>(0);
    /**
     * Starts at 0, which observers receive before any insert response arrives.
     */
    private final MutableLiveData<Integer> insertUserDeviceCode = new MutableLiveData<>(0);
    private final MutableLiveData<ReceiveCouponResult.ReceiveCouponResultData> receiveCouponResultData = new MutableLiveData<>();
    /**
     * first is the server code and second is the deleted row, so the observer can remove that row
     * with removeDeviceFromMyConnectedDevices.
     */
    private final MutableLiveData<Pair<Integer, MyConnectedDevicesResult.DataDTO>> delDeviceCode = new MutableLiveData<>();
    /** first: 手机位置，second: 地址描述 */
    public MutableLiveData<Pair<BDLocation, String>> mBaiduLocationData = new MutableLiveData<>();
    /**
     * Set only for fixes whose error code is 0.
     */
    public MutableLiveData<AMapLocation> mGeoLocationData = new MutableLiveData<>();

    /** The rows last returned by the server, without the temporary rows. */
    private List<MyConnectedDevicesResult.DataDTO> serverDevices = new ArrayList<>();
    /**
     * Kept across getUserDeviceList responses, which replace only serverDevices.
     */
    private final List<MyConnectedDevicesResult.DataDTO> temporaryBindFailedDevices = new ArrayList<>();

    /**
     * Created on the first location request and reused, so the listener is registered once.
     */
    private LocationClient baiduLocationClient;
    private AMapLocationClient geoLocationClient;

    public MutableLiveData<List<DataBean>> getBannerData() {
        return bannerData;
    }

    public MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> getMyConnectedDevices() {
        return myConnectedDevices;
    }

    public MutableLiveData<Integer> getInsertUserCommodityCode() {
        return insertUserCommodityCode;
    }

    public MutableLiveData<Integer> getInsertUserDeviceCode() {
        return insertUserDeviceCode;
    }

    public MutableLiveData<ReceiveCouponResult.ReceiveCouponResultData> getReceiveCouponResultData() {
        return receiveCouponResultData;
    }

    public MutableLiveData<Pair<Integer, MyConnectedDevicesResult.DataDTO>> getDelDeviceCode() {
        return delDeviceCode;
    }

    /**
     * 获取首页轮播图；skipUrl 为 "1" 的图为第 2 种类型。
     */
    public void getBannerPic() {
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/banner/getBannerList",
                BannerPicResult.class,
                new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BannerPicResult bannerPicResult) {
                        List<BannerPicResult.DataDTO> dataDTOList = bannerPicResult.getData();
                        // A missing list leaves the banner unchanged.
                        if (dataDTOList == null) return;
                        List<DataBean> dataBeans = new ArrayList<>();
                        for (BannerPicResult.DataDTO dataDTO : dataDTOList) {
                            // TextUtils.equals is null-safe: skipUrl "1" gives type 2, while "0",
                            // any other value or null gives 1. The second argument is always null
                            // here.
                            dataBeans.add(new DataBean(dataDTO.getBannerUrl(), null, TextUtils.equals(dataDTO.getSkipUrl(), "1") ? 2 : 1));
                        }
                        bannerData.postValue(dataBeans);
                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }

    /**
     * 获取用户设备列表
     */
    public void getUserDeviceList() {
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/userdevice/getUserDeviceList", MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MyConnectedDevicesResult result) {
                // A non-OK code keeps the previous server rows and posts nothing.
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    // The rows are copied so later removals leave the response untouched; null
                    // data becomes an empty list instead of keeping the old rows.
                    serverDevices = result.getData() == null ? new ArrayList<>() : new ArrayList<>(result.getData());
                    postDeviceList();
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 添加用户设备；服务器返回的 code 交给 insertUserDeviceCode。
     */
    public void insertUserDevice(InsertUserDevice insertUserDevice) {
        RetrofitRequest.insertUserDevice(insertUserDevice, MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MyConnectedDevicesResult result) {
                // Any code is posted, failure codes included; the device list is not refreshed
                // here.
                insertUserDeviceCode.postValue(result.getCode());
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 取消绑定设备；code 和设备一起交给 delDeviceCode。
     */
    public void delDevice(String deviceId, MyConnectedDevicesResult.DataDTO dataDTO) {
        RetrofitRequest.sendGetDelDevice(deviceId, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                // The row stays in the list until the observer removes it.
                delDeviceCode.postValue(new Pair<>(commonResult.getCode(), dataDTO));
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 领取首次连接的优惠券
     */
    public void receiveCoupon() {
        RetrofitRequest.sendGetRequest("http://app.service.example/mystery/coupon/receiveCoupon", ReceiveCouponResult.class, new RetrofitRequest.ResultHandler<ReceiveCouponResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(ReceiveCouponResult result) {
                // Only a successful response posts; otherwise observers see nothing.
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    receiveCouponResultData.postValue(result.getData());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void removeDeviceFromMyConnectedDevices(MyConnectedDevicesResult.DataDTO dataDTO) {
        // remove(Object) drops the first element equal to dataDTO, which means the same object
        // unless DataDTO overrides equals. The row is looked for in both lists, and a missing row
        // changes nothing but the list is still reposted.
        serverDevices.remove(dataDTO);
        temporaryBindFailedDevices.remove(dataDTO);
        postDeviceList();
    }

    /**
     * A temporary row with the same id replaces the earlier one.
     */
    public void addTemporaryBindFailedDevice(MyConnectedDevicesResult.DataDTO deviceDto) {
        // The loop walks backwards so that removing index i does not shift the entries still to be
        // checked. Every row with the same id goes, and null ids match each other. For example,
        // [A(id 1), B(id 2), C(id 1)] plus D(id 1) becomes [B, D].
        for (int i = temporaryBindFailedDevices.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(temporaryBindFailedDevices.get(i).getId(), deviceDto.getId())) {
                temporaryBindFailedDevices.remove(i);
            }
        }
        // New rows go to the end, after the older temporary rows.
        temporaryBindFailedDevices.add(deviceDto);
        postDeviceList();
    }

    public void clearTemporaryBindFailedDevices() {
        temporaryBindFailedDevices.clear();
        postDeviceList();
    }

    private void postDeviceList() {
        // A fresh list each time, so observers get a new instance: server rows first, then
        // temporary rows in insertion order.
        List<MyConnectedDevicesResult.DataDTO> list = new ArrayList<>(serverDevices);
        list.addAll(temporaryBindFailedDevices);
        myConnectedDevices.setValue(list);
    }

    /**
     * 百度单次定位
     */
    public void getBaidueLocation() {
        startBaiduLocation(false);
    }

    /**
     * 百度连续定位，每 LOCATION_INTERVAL_MS 一次，直到 stopBaiduLocation
     */
    public void getBaiduLocationRepetition() {
        startBaiduLocation(true);
    }

    /**
     * Options are rebuilt on every call, so the latest mode wins; exceptions from the client are
     * logged and swallowed.
     */
    private void startBaiduLocation(boolean repetition) {
        try {
            if (baiduLocationClient == null) {
                baiduLocationClient = new LocationClient(MyApplication.getInstance());
                baiduLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation location) {
                        // Only null and server errors are dropped; other location types are posted
                        // as they are.
                        if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                            Log.e(TAG, "百度定位失败");
                            return;
                        }
                        // The pair's second value is the description read from the same location.
                        mBaiduLocationData.postValue(new Pair<>(location, location.getLocationDescribe()));
                    }
                });
            }
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            // Single mode asks once with a scan span of 0; continuous mode turns once-only off.
            option.setOnceLocation(!repetition);
            option.setScanSpan(repetition ? LOCATION_INTERVAL_MS : 0);
            baiduLocationClient.setLocOption(option);
            baiduLocationClient.start();
        } catch (Exception e) {
            Log.e(TAG, "百度定位失败: " + e.getMessage());
        }
    }

    public void stopBaiduLocation() {
        if (baiduLocationClient != null) {
            // Does nothing before the first request; the client is kept for reuse.
            baiduLocationClient.stop();
        }
    }

    /**
     * 高德单次定位
     */
    public void getGeodeLocation() {
        startGeoLocation(false);
    }

    /**
     * 高德连续定位
     */
    public void getGeodeLocationRepetition() {
        startGeoLocation(true);
    }

    private void startGeoLocation(boolean repetition) {
        try {
            if (geoLocationClient == null) {
                geoLocationClient = new AMapLocationClient(MyApplication.getInstance());
                // Registered once with the client; later calls only change the options.
                geoLocationClient.setLocationListener(location -> {
                    // 错误码为 0 才是定位成功
                    if (location != null && location.getErrorCode() == 0) {
                        mGeoLocationData.postValue(location);
                    } else {
                        Log.e(TAG, "高德定位失败: " + (location == null ? "" : location.getErrorInfo()));
                    }
                });
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setNeedAddress(true);
            option.setOnceLocation(!repetition);
            // The interval is set in both modes; with setOnceLocation(true) only one fix is
            // requested.
            option.setInterval(LOCATION_INTERVAL_MS);
            geoLocationClient.setLocationOption(option);
            // Stopping first restarts a running session with the new options.
            geoLocationClient.stopLocation();
            geoLocationClient.startLocation();
        } catch (Exception e) {
            Log.e(TAG, "高德定位失败: " + e.getMessage());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Both clients are stopped so they no longer report into this ViewModel once it is
        // cleared.
        stopBaiduLocation();
        if (geoLocationClient != null) {
            geoLocationClient.stopLocation();
        }
    }
}
