/*
 * Sends a connected device's registration to the server and publishes the reply code in
 * `insertUserDeviceCode`, which `ScanDeviceFragment` observes.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDevice;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class ScanDeviceViewModel extends BaseDidoViewModel {
    public MutableLiveData<List<BleDevice>> scanResultMutableLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<String>> test = new MutableLiveData<>();
    public MutableLiveData<Integer> insertUserDeviceCode = new MutableLiveData<>();


    /**
     * `postValue` lets the callback publish from any thread. The failure callback publishes
     * nothing, so the fragment receives no code when the request fails.
     */
    public void insertUserDevice(InsertUserDevice insertUserDevice) {
        RetrofitRequest.insertUserDevice(insertUserDevice, MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MyConnectedDevicesResult commonResult) {
                insertUserDeviceCode.postValue(commonResult.getCode());
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

}
