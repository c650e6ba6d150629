/*
 * Holds the network calls behind the device priority screen. The load fetches the devices for one
 * health module by a GET with the module id as a query parameter, and posts the list to
 * priorityDeviceListLiveData. The update posts the chosen module id and device id as a body, and
 * posts the server's reply to updatePriorityDeviceLiveData. The nested classes give the request
 * body and the parsed reply.
 */
package com.fenmelor.calmevik.appV2.ring;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;

import java.util.List;

public class AiRingHealthDataPriorityDetailViewModel extends ViewModel {
    public final MutableLiveData<List<PriorityDeviceBean>> priorityDeviceListLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseCommonResult> updatePriorityDeviceLiveData = new MutableLiveData<>();

    public void loadPriorityDeviceList(int healthModuleId) {
        String url = "http://api.example/mystery/healthModule/getHealthModulePriorityDeviceList"
                + "?healthModuleId=" + healthModuleId;
        RetrofitRequest.sendGetRequest(url, HealthModulePriorityDeviceResult.class, new RetrofitRequest.ResultHandler<HealthModulePriorityDeviceResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(HealthModulePriorityDeviceResult body) {
                // A null body or null data posts nothing, so observers keep whatever list they
                // last received.
                if (body != null && body.getData() != null) {
                    // postValue is used because the result callback may not run on the main
                    // thread. Observers get the value later on the main thread.
                    priorityDeviceListLiveData.postValue(body.getData());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public void updatePriorityDevice(int healthModuleId, long userDeviceId) {
        // Ids of zero or below are skipped without a request. That includes the 0 that the
        // adapter's short constructor assigns.
        if (userDeviceId <= 0L) {
            return;
        }
        String url = "http://api.example/mystery/healthModule/updateHealthModulePriorityDevice";
        UpdatePriorityDeviceRequest request = new UpdatePriorityDeviceRequest(healthModuleId, userDeviceId);
        RetrofitRequest.sendPostBodyRequest(url, request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(BaseCommonResult body) {
                // The reply is posted as received, even if it is null, so observers must check it.
                updatePriorityDeviceLiveData.postValue(body);
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    public static class UpdatePriorityDeviceRequest {
        private final int healthModuleId;
        private final long userDeviceId;

        public UpdatePriorityDeviceRequest(int healthModuleId, long userDeviceId) {
            this.healthModuleId = healthModuleId;
            this.userDeviceId = userDeviceId;
        }
    }

    /**
     * Adds only the device list to the common result fields. data stays null when the reply has
     * none, which loadPriorityDeviceList checks for.
     */
    public static class HealthModulePriorityDeviceResult extends BaseCommonResult {
        private List<PriorityDeviceBean> data;

        public List<PriorityDeviceBean> getData() {
            return data;
        }
    }

    public static class PriorityDeviceBean {
        private String deviceSn;
        private String deviceName;
        private String icon;
        /**
         * A value of 1 marks the device the server currently treats as preferred, and the fragment
         * tests for exactly that value.
         */
        private int isPreferred;
        private long userDeviceId;

        public String getDeviceSn() {
            return deviceSn;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getIcon() {
            return icon;
        }

        public int getIsPreferred() {
            return isPreferred;
        }

        public long getUserDeviceId() {
            return userDeviceId;
        }
    }
}
