/*
 * Holds LiveData flags that decide which bottom tabs the main screen shows, plus two network
 * calls: an update check that posts its result for observers, and an upload of push registration
 * details whose reply is only logged. The tab flags are exposed as MutableLiveData, so observers
 * and callers share and may change the same objects, while update results reach observers only
 * through mUpdateResult.
 */
package com.fenmelor.calmevik;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.AppUpdateRequestBody;
import com.fenmelor.calmevik.network.result.AppUpdateResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * State of the main screen: which bottom tabs show, and the result of the app update check.
 */
public class MainViewModel extends ViewModel {

    /**
     * The Device and Me tabs start as true; the other four flags start with no value, so observers
     * get nothing and getValue returns null until a setter runs.
     */
    private final MutableLiveData<Boolean> isShowDeviceModule = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isShowAIMusicModule = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowAIModule = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowBlindBoxModule = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isShowMeModule = new MutableLiveData<>(true);
    private final MutableLiveData<Boolean> isShowSportHealth = new MutableLiveData<>();

    /**
     * 检查更新结果, posted only for an OK answer that carries data.
     */
    public MutableLiveData<AppUpdateResult.DataDao> mUpdateResult = new MutableLiveData<>();

    public MutableLiveData<Boolean> isShowDeviceModule() {
        return isShowDeviceModule;
    }

    public MutableLiveData<Boolean> isShowAIMusicModule() {
        return isShowAIMusicModule;
    }

    public MutableLiveData<Boolean> isShowAIModule() {
        return isShowAIModule;
    }

    public MutableLiveData<Boolean> isShowBlindBoxModule() {
        return isShowBlindBoxModule;
    }

    public MutableLiveData<Boolean> isShowMeModule() {
        return isShowMeModule;
    }

    public MutableLiveData<Boolean> isShowSportHealth() {
        return isShowSportHealth;
    }

    /**
     * setValue must run on the main thread, unlike the postValue used for the update result.
     */
    public void setIsShowAIMusicModule(boolean isShow) {
        isShowAIMusicModule.setValue(isShow);
    }

    public void setShowAIModule(boolean isShow) {
        isShowAIModule.setValue(isShow);
    }

    public void setShowBlindBoxModule(boolean isShow) {
        isShowBlindBoxModule.setValue(isShow);
    }

    /**
     * Takes a boxed Boolean, so null can be stored and observers must handle it.
     */
    public void setShowSportHealth(Boolean isShow) {
        isShowSportHealth.setValue(isShow);
    }

    /**
     * android 检查更新
     */
    public void appCheckUpdate() {
        // The handler's before and failure hooks are empty, so a failed check changes no state and
        // observers never hear back.
        RetrofitRequest.appCheckUpdate(new AppUpdateRequestBody(), AppUpdateResult.class,
                new RetrofitRequest.ResultHandler<AppUpdateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(AppUpdateResult result) {
                        // NETWORK_RESULT_OK is an Integer, so equals compares the code by value; a
                        // reply with another code or with null data is dropped silently.
                        if (Constant.NETWORK_RESULT_OK.equals(result.getCode()) && result.getData() != null) {
                            // postValue may be called from any thread; if several posts land
                            // before the main thread runs, observers see only the last.
                            mUpdateResult.postValue(result.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    /**
     * 上传推送注册信息: the JPush registration id with the phone and app version, so the server can
     * push to this device.
     */
    public void saveAppInfo() {
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("registrationId", JPushInterface.getRegistrationID(MyApplication.getInstance()));
        appInfo.put("brand", Build.BRAND);
        appInfo.put("model", Build.MODEL);
        appInfo.put("systemVersion", Build.VERSION.RELEASE);
        appInfo.put("appVersion", AppUtil.getVerName(MyApplication.getInstance()));
        appInfo.put("platform", "android");
        // Only the reply code is logged, and nothing is retried or stored, so calling again
        // resends everything.
        RetrofitRequest.sendPostBodyRequest("https://app.vendor.example/mystery/user/save-app-info", appInfo, CommonResult.class,
                new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(CommonResult result) {
                        LogUtil.d("saveAppInfo code = " + result.getCode());
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }
}
