/*
 * Fetches and updates the AI chat default settings, and loads the reply voice and reply style
 * lists from agent-service endpoints, publishing each result through an observable field. Each
 * public method builds its URL from the transformed base URL, sends one request, and its handler
 * writes to that method's own LiveData. All four methods share errorMessageLiveData: a successful
 * response sets it to null and a failed one sets a message, so whichever request finishes last
 * decides its value. The methods do not depend on one another and can be called in any order.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.SettingUpdateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ReplyStyleListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ReplyVoiceListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.SettingResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;

public class SettingAiViewModel extends BaseDidoViewModel {

    /**
     * Holds the data from the last successful fetch and keeps its previous value when a fetch
     * fails.
     */
    public final MutableLiveData<SettingResult.Data> settingLiveData = new MutableLiveData<>();
    /**
     * Receives exactly one true or false per update call, from either the result callback or the
     * failure callback.
     */
    public final MutableResult<Boolean> updateSettingResult = new MutableResult<>();
    public final MutableLiveData<List<ReplyVoiceListResult.VoiceItem>> replyVoiceListLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ReplyStyleListResult.StyleItem>> replyStyleListLiveData = new MutableLiveData<>();
    /**
     * Null means the most recently finished request succeeded; otherwise it holds the server
     * message or that request's fixed fallback text.
     */
    public final MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();

    /**
     * 调用【获取默认聊天设置】 接口
     */
    public void getSetting() {
        String url = CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/setting/get";
        CalmevikAiRetrofitRequest.sendGetRequest(url, SettingResult.class, new RetrofitRequest.ResultHandler<SettingResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull SettingResult result) {
                // Success needs both code 200 and non-null data, so a 200 reply with null data
                // still counts as an error and shows the server message or the generic fallback.
                if (isSuccess(result) && result.getData() != null) {
                    settingLiveData.setValue(result.getData());
                    errorMessageLiveData.setValue(null);
                } else {
                    errorMessageLiveData.setValue(getErrorMessage(result));
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                // Reached when the handler reports a failure instead of delivering a result;
                // settingLiveData keeps its earlier value.
                errorMessageLiveData.setValue("获取默认聊天设置失败");
            }
        });
    }

    /**
     * 调用【更新默认聊天设置】 接口
     */
    public void updateSetting(@NonNull SettingUpdateRequest request) {
        String url = CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/setting/update";
        // The reply is parsed as BaseCommonResult, so only its code and message are read.
        CalmevikAiRetrofitRequest.sendPutBodyRequest(url, request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull BaseCommonResult result) {
                // Unlike the fetch methods, no data is checked here: the outcome rests on the code
                // alone, and it drives both the boolean result and the error field.
                boolean success = isSuccess(result);
                updateSettingResult.setValue(success);
                errorMessageLiveData.setValue(success ? null : getErrorMessage(result));
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                updateSettingResult.setValue(false);
                errorMessageLiveData.setValue("更新默认聊天设置失败");
            }
        });
    }

    /**
     * 调用【查看所有回复音色】 接口
     */
    public void getReplyVoiceList() {
        String url = CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/reply-voice/list";
        // Same pattern as getSetting: the list is published only when the code is 200 and the data
        // is non-null.
        CalmevikAiRetrofitRequest.sendGetRequest(url, ReplyVoiceListResult.class, new RetrofitRequest.ResultHandler<ReplyVoiceListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull ReplyVoiceListResult result) {
                if (isSuccess(result) && result.getData() != null) {
                    replyVoiceListLiveData.setValue(result.getData());
                    errorMessageLiveData.setValue(null);
                } else {
                    errorMessageLiveData.setValue(getErrorMessage(result));
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                errorMessageLiveData.setValue("获取回复音色列表失败");
            }
        });
    }

    /**
     * 调用【查看所有回复风格】 接口
     */
    public void getReplyStyleList() {
        String url = CalmevikAiRetrofitRequest.transformBaseUrl() + "agent-service/reply-style/list";
        // Same success rule as the voice list; an empty but non-null list still counts as success
        // and is published.
        CalmevikAiRetrofitRequest.sendGetRequest(url, ReplyStyleListResult.class, new RetrofitRequest.ResultHandler<ReplyStyleListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull ReplyStyleListResult result) {
                if (isSuccess(result) && result.getData() != null) {
                    replyStyleListLiveData.setValue(result.getData());
                    errorMessageLiveData.setValue(null);
                } else {
                    errorMessageLiveData.setValue(getErrorMessage(result));
                }
            }

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onAfterFailure() {
                errorMessageLiveData.setValue("获取回复风格列表失败");
            }
        });
    }

    /**
     * The code is null-checked before the comparison because comparing a null boxed code with 200
     * would throw on unboxing; a code of 500 or a missing code both give false.
     */
    private boolean isSuccess(@Nullable BaseCommonResult result) {
        return result != null && result.getCode() != null && result.getCode() == 200;
    }

    @NonNull
    private String getErrorMessage(@Nullable BaseCommonResult result) {
        // Prefers the server message, and a null result or a null or empty message gives the
        // generic fallback.
        return result != null && !TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "请求失败";
    }
}
