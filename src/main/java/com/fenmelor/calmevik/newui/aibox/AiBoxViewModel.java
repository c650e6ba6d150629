/*
 * Holds the LiveData streams for the AI box screens and fills each one from a GET or POST request
 * through RetrofitRequest. Each public method builds its URL, sends the request, and in the result
 * handler posts the response data to its own LiveData only when the code equals
 * Constant.NETWORK_RESULT_OK. Screens observe these fields rather than receiving return values.
 * Banner lists are cached per type in their LiveData, so repeated calls for a loaded type send
 * nothing, while the other methods request again on every call.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.net.Uri;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertUserDeviceVoiceAssistant;
import com.fenmelor.calmevik.network.result.BannerPicResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.DanmuResult;
import com.fenmelor.calmevik.network.result.UserDeviceVoiceAssistantResult;
import com.fenmelor.calmevik.network.result.VoiceAssistantListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AiBoxViewModel extends BaseDidoViewModel {

    /**
     * The explicit null start value means "not loaded yet": getBannerPic skips the request only
     * once a non-null list has been posted, so a response whose data is null leaves the field null
     * and the next call retries.
     */
    public MutableLiveData<List<BannerPicResult.DataDTO>> sleepBannerPicsLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<BannerPicResult.DataDTO>> musicBannerPicsLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<BannerPicResult.DataDTO>> childrenBannerPicsLiveData = new MutableLiveData<>(null);
    /**
     * Has no start value, so getValue() is null until the first successful danmu response is
     * posted.
     */
    public MutableLiveData<List<String>> danmuLiveData = new MutableLiveData<>();

    public MutableLiveData<List<VoiceAssistantListResult.DataDTO>> voiceAssistantListLiveData = new MutableLiveData<>();

    public MutableLiveData<UserDeviceVoiceAssistantResult.DataDTO> voiceAssistantMutableLiveData = new MutableLiveData<>();

    /**
     * Pairs the server result with the vcn string given to insertUserDeviceVoiceAssistant, so an
     * observer knows which choice the success belongs to without keeping its own copy.
     */
    public MutableLiveData<Pair<CommonResult,String>> submitResultLiveData = new MutableLiveData<>();

    /**
     * 获取banner图，已加载过的类型不再重复请求
     */
    public void getBannerPic(int type){
        // Only types 5, 4 and 3 have a cache field to check; any other type falls through with no
        // check, sends a request every time, and its result matches no case in onResult, so
        // nothing is posted.
        switch (type){
            case 5:
                if(childrenBannerPicsLiveData.getValue()!=null){
                    return;
                }
                break;
            case 4:
                if(musicBannerPicsLiveData.getValue()!=null){
                    return;
                }
                break;
            case 3:
                if(sleepBannerPicsLiveData.getValue()!=null){
                    return;
                }
                break;
        }
        String url= "http://app.service.example/mystery/banner/getBannerList";
        url=url+"?type="+type;
        RetrofitRequest.sendGetRequest(url, BannerPicResult.class, new RetrofitRequest.ResultHandler<BannerPicResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BannerPicResult bannerPicResult) {
                // A non-OK code is dropped without a toast here, unlike the other requests;
                // postValue is used because it may be called from any thread, and the value
                // reaches observers later on the main thread.
                if(Constant.NETWORK_RESULT_OK.equals(bannerPicResult.getCode())){
                    switch (type){
                        case 5:
                            childrenBannerPicsLiveData.postValue(bannerPicResult.getData());
                            break;
                        case 4:
                            musicBannerPicsLiveData.postValue(bannerPicResult.getData());
                            break;
                        case 3:
                            sleepBannerPicsLiveData.postValue(bannerPicResult.getData());
                            break;
                    }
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


    public void getDanmuOnNet() {
        String url = "http://app.service.example/mystery/voiceSkillDanmu/getVoiceSkillDanmuList";
        RetrofitRequest.sendGetRequest(url, DanmuResult.class, new RetrofitRequest.ResultHandler<DanmuResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(DanmuResult danmuResult) {
                // On a non-OK code the server's message is shown as a toast and danmuLiveData
                // keeps its previous value.
                if (Constant.NETWORK_RESULT_OK.equals(danmuResult.getCode())) {
                    danmuLiveData.postValue(danmuResult.getData());
                } else {
                    ToastUtils.show(danmuResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    public void getVoiceAssistantList() {
        String url = "http://app.service.example/mystery/voiceAssistant/getVoiceAssistantList";
        RetrofitRequest.sendGetRequest(url, VoiceAssistantListResult.class, new RetrofitRequest.ResultHandler<VoiceAssistantListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(VoiceAssistantListResult voiceAssistantListResult) {
                if (Constant.NETWORK_RESULT_OK.equals(voiceAssistantListResult.getCode())) {
                    voiceAssistantListLiveData.postValue(voiceAssistantListResult.getData());
                } else {
                    ToastUtils.show(voiceAssistantListResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


    public void getUserDeviceVoiceAssistant(String deviceId,String productName) {
        String url = "http://app.service.example/mystery/userDeviceVoiceAssistant/getUserDeviceVoiceAssistant";
        // Only productName goes through Uri.encode, so spaces or '&' in it cannot break the query,
        // for example "Box A" becomes "Box%20A"; deviceId is appended exactly as given.
        url = url + "?id=" + deviceId+"&productName="+Uri.encode(productName);
        RetrofitRequest.sendGetRequest(url, UserDeviceVoiceAssistantResult.class, new RetrofitRequest.ResultHandler<UserDeviceVoiceAssistantResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserDeviceVoiceAssistantResult userDeviceVoiceAssistantResult) {
                if (Constant.NETWORK_RESULT_OK.equals(userDeviceVoiceAssistantResult.getCode())) {
                    voiceAssistantMutableLiveData.postValue(userDeviceVoiceAssistantResult.getData());
                } else {
                    ToastUtils.show(userDeviceVoiceAssistantResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * vcn is not sent in the request body; it is only carried through to submitResultLiveData once
     * the server reports success.
     */
    public void insertUserDeviceVoiceAssistant(InsertUserDeviceVoiceAssistant insertUserDeviceVoiceAssistant,String vcn) {
        String url = "http://app.service.example/mystery/userDeviceVoiceAssistant/insertUserDeviceVoiceAssistant";

        RetrofitRequest.sendPostBodyRequest(url, insertUserDeviceVoiceAssistant, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                if (Constant.NETWORK_RESULT_OK.equals(commonResult.getCode())) {
                    // A new Pair is posted on every success, so observers fire even when the same
                    // vcn is submitted twice in a row.
                    submitResultLiveData.postValue(new Pair<>(commonResult,vcn));
                } else {
                    ToastUtils.show(commonResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

}
