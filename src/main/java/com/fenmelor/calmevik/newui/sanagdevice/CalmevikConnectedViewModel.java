/*
 * Fetches the user's device list over the network and asks the server to delete a device,
 * publishing both results through LiveData fields that a screen observes. getConnectedDevicesList
 * fills mConnectedDevicesResultLiveData, and delDevice fills delDeviceCode. Each call returns at
 * once; the result arrives later in the handler's onResult.
 */
package com.fenmelor.calmevik.newui.sanagdevice;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class CalmevikConnectedViewModel extends BaseDidoViewModel {
    public MutableLiveData<List<String>> test = new MutableLiveData<>();

    public MutableLiveData<List<MyConnectedDevicesResult.DataDTO>> mConnectedDevicesResultLiveData = new MutableLiveData<>(null);

    public MutableLiveData<Pair<Integer,String>> delDeviceCode = new MutableLiveData<>();

    public void getConnectedDevicesList() {
        RetrofitRequest.sendGetRequest("http://api.example/mystery/userdevice/getUserDeviceList", MyConnectedDevicesResult.class, new RetrofitRequest.ResultHandler<MyConnectedDevicesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(MyConnectedDevicesResult mResult) {
                // Only a response whose code matches NETWORK_RESULT_OK replaces the list; any
                // other code leaves the previous value, which starts as null, in place.
                if (mResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mConnectedDevicesResultLiveData.setValue(mResult.getData());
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

    public void delDevice(String id,String mac){
        RetrofitRequest.sendGetDelDevice(id, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult commonResult) {
                // The server code is posted for every response, successful or not, and is paired
                // with the MAC passed in, so an observer can tell which device the result is for
                // and check the code itself.
                Pair<Integer,String> code = new Pair<>(commonResult.getCode(),mac);
                delDeviceCode.postValue(code);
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
