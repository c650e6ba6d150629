/*
 * Backs the device home screen with three LiveData streams fed from separate sources. The user's
 * device list and the AI tool list come from GET requests, and a one-shot AMap location comes from
 * a location client built on first use. Network results reach their LiveData only when the reply
 * code equals Constant.NETWORK_RESULT_OK; other replies and failures leave the last value in
 * place. getDeviceMessageByConnectedMac matches a connected MAC against the fetched list,
 * insertDeviceLocation sends a location with a device's MAC and name, and onCleared stops the
 * location client.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDeviceLocation;
import com.fenmelor.calmevik.network.result.AiToolListResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.fastblelib.data.BleDevice;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.List;

/**
 * 设备首页: the connected devices, the AI tools shown under them (commonList), and where a device
 * was last seen (the phone's AMap location, stored when the device disconnects).
 */
public class CalmevikHomeViewModel extends BaseDidoViewModel {

    private static final String TAG = "CalmevikHomeViewModel==>";

    /**
     * Public and mutable so that screens can observe them; in this class only a successful reply
     * or a successful fix replaces a value.
     */
    public MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> mConnectedDevicesResultLiveData = new MutableLiveData<>();
    public MutableLiveData<List<AiToolListResult.DataDTO>> mAiToolListResultLiveData = new MutableLiveData<>();
    public MutableLiveData<AMapLocation> aMapLocationMutableLiveData = new MutableLiveData<>();

    /**
     * Built on the first getGeodeLocation call and kept until the ViewModel is cleared.
     */
    private AMapLocationClient aMapLocationClient;

    public void getConnectedDevicesList() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/userdevice/getUserDeviceList", MyConnectedDevicesResult.class,
                new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(MyConnectedDevicesResult result) {
                        // The constant is the receiver of equals, so a null code is treated as not
                        // OK instead of throwing.
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            mConnectedDevicesResultLiveData.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
    }

    public void getAiToolList() {
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/aiTool/getAiToolList", AiToolListResult.class,
                new RetrofitRequest.ResultHandler<AiToolListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(AiToolListResult result) {
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                            mAiToolListResultLiveData.setValue(result.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                    }
                });
    }

    /**
     * The device of the list with that id (its MAC), or null.
     */
    public MyConnectedDevicesResult.DataDTO getDeviceMessageByConnectedMac(List<MyConnectedDevicesResult.DataDTO> devices, String mac) {
        // A null list or an empty MAC returns null at once, so callers must treat null as meaning
        // either no input or no match.
        if (devices == null || TextUtils.isEmpty(mac)) {
            return null;
        }
        for (MyConnectedDevicesResult.DataDTO device : devices) {
            // Case is ignored, so "aa:bb" matches a stored "AA:BB"; the first device with that id
            // wins, and a device with a null id never matches because the call is made on mac.
            if (mac.equalsIgnoreCase(device.getId())) {
                return device;
            }
        }
        return null;
    }

    /**
     * 高德定位一次, kept in aMapLocationMutableLiveData.
     */
    public void getGeodeLocation() {
        try {
            // The client and its listener are built once and reused, so repeated calls do not
            // stack listeners.
            if (aMapLocationClient == null) {
                aMapLocationClient = new AMapLocationClient(MyApplication.getInstance());
                aMapLocationClient.setLocationListener(location -> {
                    // Failed fixes are dropped without a log, and the LiveData keeps its previous
                    // location.
                    if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // postValue works from any thread, so this listener does not depend on
                        // which thread the location callback arrives on.
                        aMapLocationMutableLiveData.postValue(location);
                    }
                });
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setNeedAddress(true);
            // Each call sets a fresh option for a single fix, so calling again starts one more fix
            // rather than continuous updates.
            option.setOnceLocation(true);
            aMapLocationClient.setLocationOption(option);
            aMapLocationClient.startLocation();
        } catch (Exception e) {
            LogUtil.e(TAG + "高德定位失败: " + e.getMessage());
        }
    }

    /**
     * 保存设备断开时的位置 (the phone's), for finding the earphones later.
     */
    public void insertDeviceLocation(AMapLocation location, BleDevice device) {
        // Latitude and longitude are sent as decimal strings, so 31.2 becomes "31.2"; location and
        // device must both be non-null, since methods are called on them.
        InsertUserDeviceLocation request = new InsertUserDeviceLocation(device.getMac(), device.getName(),
                String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), location.getAddress());
        RetrofitRequest.insertUserDeviceLocation(request, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult result) {
                // The reply is only logged, and nothing retries a save that failed.
                LogUtil.d(TAG + "保存设备位置 code=" + result.getCode());
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    @Override
    protected void onCleared() {
        // Location is stopped before the ViewModel goes away; if no fix was ever asked for, there
        // is no client and nothing to stop.
        if (aMapLocationClient != null) {
            aMapLocationClient.stopLocation();
        }
        super.onCleared();
    }
}
