/*
 * Holds LiveData for the find-earphone screen and the two jobs behind it. getUserDeviceLocation
 * asks the server for the device's last location and posts the data to locationData, or null on an
 * error code or a failure. startReconnect runs a scan-and-connect for one MAC on the main thread
 * at once, then again every RECONNECT_INTERVAL_MS until stopReconnect or onCleared removes it.
 */
package com.fenmelor.calmevik.ui.search;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.calmevik.common.base.BaseViewModel;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.util.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 查找我的耳机：连接状态、与耳机的距离、服务器上耳机最后的位置，以及断开后的自动重连。
 */
public class SearchEarphoneActViewModel extends BaseViewModel {
    /** 重连的间隔 */
    private static final long RECONNECT_INTERVAL_MS = 10 * 1000;

    /** Never null: the activity unboxes it. */
    public final MutableLiveData<Boolean> isConnected = new MutableLiveData<>(false);
    public final MutableLiveData<String> distance = new MutableLiveData<>();
    /** Null when the server holds no location for the device. */
    public final MutableLiveData<UserDeviceLocationResult.DataDTO> locationData = new MutableLiveData<>();

    /**
     * Bound to the main looper, so each reconnect attempt runs on the main thread.
     */
    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());
    private String reconnectMac;
    private final Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            // The Bluetooth view model is looked up through a provider scoped to the application
            // object on each run. It gets the MAC as it stands at that moment.
            new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class).startScanAndConnect(reconnectMac);
            // Reposting itself keeps the loop going, and removing the callback in stopReconnect
            // ends it.
            reconnectHandler.postDelayed(this, RECONNECT_INTERVAL_MS);
        }
    };

    /**
     * 获取服务器上设备最后的位置
     */
    public void getUserDeviceLocation(String name, String mac) {
        Map<String, String> map = new HashMap<>();
        // A null name or MAC is sent as an empty string rather than left out.
        map.put("deviceName", name == null ? "" : name);
        map.put("mac", mac == null ? "" : mac);
        RetrofitRequest.getUserDeviceLocation(map, UserDeviceLocationResult.class, new RetrofitRequest.ResultHandler<UserDeviceLocationResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(UserDeviceLocationResult result) {
                locationData.setValue(Constant.NETWORK_RESULT_OK.equals(result.getCode()) ? result.getData() : null);
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                locationData.setValue(null);
            }
        });
    }

    /**
     * 每 RECONNECT_INTERVAL_MS 扫描并连接一次，直到 stopReconnect
     */
    public void startReconnect(String mac) {
        // Clears any queued run first, so repeated calls never leave two loops running.
        stopReconnect();
        reconnectMac = mac;
        reconnectHandler.post(reconnectRunnable);
    }

    public void stopReconnect() {
        reconnectHandler.removeCallbacks(reconnectRunnable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopReconnect();
    }
}
