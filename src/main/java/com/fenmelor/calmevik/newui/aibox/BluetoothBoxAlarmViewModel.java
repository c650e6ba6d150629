/*
 * Loads and changes the sleep alarms of one device through network calls, and hands the results to
 * the UI as LiveData. Each method sends a fixed endpoint a request body (insert, update, delete)
 * or a query string (list). Its handler compares the response code with Constant.NETWORK_RESULT_OK
 * and posts to the matching LiveData only on success. Otherwise it shows the server's message as a
 * toast. The before-result and failure callbacks are empty, so observers see nothing when a
 * request fails.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.net.Uri;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.DeleteUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.request.InsertUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.request.UpdateUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.UserDeviceSleepAlarmListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class BluetoothBoxAlarmViewModel extends BaseDidoViewModel {
    /**
     * Replaced as a whole by each successful list request; observers get the server's data list,
     * not a merged copy.
     */
    public MutableLiveData<List<UserDeviceSleepAlarmListResult.DataDTO>> userDeviceSleepAlarmListLiveData = new MutableLiveData<>();
    public MutableLiveData<CommonResult> insertAlarmResultLiveData = new MutableLiveData<>();
    public MutableLiveData<CommonResult> updateAlarmResultLiveData = new MutableLiveData<>();
    /**
     * Pairs the server result with the adapter position the caller passed in, so the observer
     * knows which row the deletion was for.
     */
    public MutableLiveData<Pair<CommonResult, Integer>> deleteAlarmResultLiveData = new MutableLiveData<>();

    public BluetoothBoxAlarmViewModel() {
    }

    public void insertUserDeviceSleepAlarm(InsertUserDeviceSleepAlarmBody insertUserDeviceSleepAlarmBody) {
        String urlPath = "https://app.vendor.example/mystery/userDeviceSleepAlarm/insertUserDeviceSleepAlarm";
        RetrofitRequest.sendPostBodyRequest(urlPath, insertUserDeviceSleepAlarmBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                // Calling equals on the constant makes a null code count as failure instead of
                // throwing.
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    // postValue can be called from any thread; observers receive the value on the
                    // main thread, and several quick posts may arrive as only the last one.
                    insertAlarmResultLiveData.postValue(commonResult);
                    // On success the toast shows the response's data field, while failures show
                    // its msg field.
                    ToastUtils.show(commonResult.getData());
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void updateUserDeviceSleepAlarm(UpdateUserDeviceSleepAlarmBody updateUserDeviceSleepAlarmBody) {
        String urlPath = "https://app.vendor.example/mystery/userDeviceSleepAlarm/updateUserDeviceSleepAlarm";
        RetrofitRequest.sendPostBodyRequest(urlPath, updateUserDeviceSleepAlarmBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    updateAlarmResultLiveData.postValue(commonResult);
                    ToastUtils.show(commonResult.getData());
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void deleteUserDeviceSleepAlarm(DeleteUserDeviceSleepAlarmBody deleteUserDeviceSleepAlarmBody, int position) {
        String urlPath = "https://app.vendor.example/mystery/userDeviceSleepAlarm/deleteUserDeviceSleepAlarm";
        RetrofitRequest.sendPostBodyRequest(urlPath, deleteUserDeviceSleepAlarmBody, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    // The position argument is captured by the handler and echoed back unchanged;
                    // deleting the row at 3 posts (result, 3).
                    deleteAlarmResultLiveData.postValue(new Pair<>(commonResult, position));
                    ToastUtils.show(commonResult.getData());
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Fetches the alarms for one device by GET. On a non-OK code it only toasts, so the LiveData
     * keeps whatever list it held before.
     */
    public void getUserDeviceSleepAlarmList(String productName, String deviceMac) {
        // The MAC is sent under the query key "id"; the device name is encoded, the MAC appended as
        // given.
        String postPathParam = "?productName=" + Uri.encode(productName) + "&id=" + deviceMac;
        // The query string is glued straight onto the path; productName "My Box" and MAC "AA:BB"
        // give "?productName=My%20Box&id=AA:BB".
        String request = "https://app.vendor.example/mystery/userDeviceSleepAlarm/getUserDeviceSleepAlarmList" + postPathParam;
        RetrofitRequest.sendGetRequest(request, UserDeviceSleepAlarmListResult.class, new RetrofitRequest.ResultHandler<UserDeviceSleepAlarmListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserDeviceSleepAlarmListResult alarmListResult) {

                if (Constant.NETWORK_RESULT_OK.equals(alarmListResult.getCode())) {

                    userDeviceSleepAlarmListLiveData.postValue(alarmListResult.getData());
                } else {
                    ToastUtils.show(alarmListResult.getMsg());
                }
            }

            // Nothing is posted or shown here, so a failed list request leaves the previous list
            // in place.
            @Override
            public void onAfterFailure() {

            }
        });
    }
}
