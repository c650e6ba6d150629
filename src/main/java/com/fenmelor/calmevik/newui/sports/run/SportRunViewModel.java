/*
 * Holds the results of two network calls for a running session as LiveData: saving a finished
 * run's record, and turning text into a voice clip URL. saveSportRecord drives isLoading and posts
 * a success flag with the server's sport number. requestSportVoice posts the URL or null plus an
 * error message, and drops replies from any request that a newer one has replaced. Screens observe
 * the getters; errorMsg is written only by the voice path and isLoading only by the save path.
 */
package com.fenmelor.calmevik.newui.sports.run;

import android.content.Context;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.newui.sports.bean.SportVoice;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsHistoryRequest;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsResult;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运动ViewModel
 */
public class SportRunViewModel extends ViewModel {
    private static final String TAG = "SportRunViewModel";

    /**
     * The first item tells whether the save succeeded; the second is the sport number from the
     * server, or -1 on any failure.
     */
    private final MutableLiveData<Pair<Boolean, Long>> saveSportRecordResult = new MutableLiveData<>();

    private final MutableLiveData<String> errorMsg = new MutableLiveData<>();

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    private final MutableLiveData<String> sportVoice = new MutableLiveData<>();

    // 最新一次语音生成请求的版本号，单调递增；与之不一致的响应直接丢弃，避免晚到的旧 URL 覆盖最新的
    private final AtomicInteger sportVoiceRequestVersion = new AtomicInteger();

    public MutableLiveData<Pair<Boolean, Long>> getSaveSportRecordResult() {
        return saveSportRecordResult;
    }

    /**
     * 保存运动记录
     */
    public void saveSportRecord(UploadSportsHistoryRequest uploadSportsHistoryRequest) {
        // Set before sending and cleared again in both the success and the failure callbacks.
        isLoading.setValue(true);

        Context context = MyApplication.getInstance();
        String url = "https://app.server.example/mystery/sport/detail";
        RetrofitRequest.sendPostBodyRequest(url, uploadSportsHistoryRequest, UploadSportsResult.class,
                new RetrofitRequest.ResultHandler<UploadSportsResult>(context) {
                    @Override
                    public void onBeforeResult() {
                        // 请求开始前处理
                    }

                    @Override
                    public void onResult(UploadSportsResult result) {
                        // 请求成功后处理
                        isLoading.setValue(false);
                        // Only code 200 counts as success; other codes are reported as (false,
                        // -1), the same as a network failure.
                        if (result.getCode() == 200) {
                            saveSportRecordResult.setValue(Pair.create(true, result.getData().getSportNo()));
                        } else {
                            saveSportRecordResult.setValue(Pair.create(false, -1L));
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // 请求失败后处理
                        isLoading.setValue(false);
                        saveSportRecordResult.setValue(Pair.create(false, -1L));
                    }
                });
    }

    public void requestSportVoice(String text) {
        // 语音播报是按公里/按分钟陆续触发的，旧请求可能晚到。为每次请求打唯一版本号，并在回调里核对
        // 当前版本再决定是否写入 LiveData，从而保证最终状态一定对应最后一次请求的结果，而不是最后一个到达的回调
        final int requestVersion = sportVoiceRequestVersion.incrementAndGet();
        Context context = MyApplication.getInstance();
        String url = "https://app.server.example/mystery/sport/detail/voice";
        Map<String, Object> requestMap = new HashMap<>();
        // The text to be spoken is the only field of the request body.
        requestMap.put("text", text);
        RetrofitRequest.sendPostBodyRequest(url, requestMap, SportVoice.class,
                new RetrofitRequest.ResultHandler<SportVoice>(context) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(SportVoice result) {
                        // For example, request A gets version 1 and request B gets version 2; if
                        // A's reply arrives after B's, 1 differs from the current 2 and A's reply
                        // is dropped.
                        if (requestVersion != sportVoiceRequestVersion.get()) {
                            return;
                        }
                        if (result.getCode() == 200) {
                            sportVoice.setValue(result.getData().getUrl());
                        } else {
                            // A rejected request clears the URL so observers see no clip for this
                            // text, and it passes the server's message on.
                            sportVoice.setValue(null);
                            errorMsg.setValue(result.getMsg());
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // Failures of outdated requests are ignored too, so they cannot wipe a
                        // newer URL.
                        if (requestVersion != sportVoiceRequestVersion.get()) {
                            return;
                        }
                        sportVoice.setValue(null);
                        // Network failures get a generic localized message instead of a message
                        // from the server.
                        errorMsg.setValue(MyApplication.getInstance().getResources().getString(R.string.net_server_error));
                    }
                });
    }


    public MutableLiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }


    public MutableLiveData<String> getSportVoice() {
        return sportVoice;
    }

}
