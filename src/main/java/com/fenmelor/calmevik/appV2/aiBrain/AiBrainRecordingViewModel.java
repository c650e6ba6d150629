/*
 * Sends an audio-analysis pre-create request and publishes the outcome through
 * createAudioAnalysisResult. Every path publishes a non-null PreCreateResult: the server's
 * response when one arrives, or a fresh empty result on a null response or a network failure.
 * Observers must read the code field themselves to tell success from failure.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.request.PreAudioAnalysisRequest;
import com.fenmelor.calmevik.appV2.aiBrain.result.PreCreateResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

public class AiBrainRecordingViewModel extends BaseDidoViewModel {

    /**
     * Observed by the UI; each request sets it exactly once, through the result handler or the
     * failure handler.
     */
    public final MutableResult<PreCreateResult> createAudioAnalysisResult = new MutableResult<>();

    public void prCreateAudioAnalysis(String fileName,
                                      String fileType,
                                      String filePath,
                                      int sourceType,
                                      long duringTime,
                                      String fileCreateTime,
                                      long size) {
        // The argument after sourceType is always sent as 0.
        RetrofitRequest.sendPostBodyRequest("http://app.vendor.example/mystery/api/audio/analysis/preCreate", new PreAudioAnalysisRequest(fileName,
                fileType,
                filePath,
                sourceType,
                0,
                duringTime,
                fileCreateTime,
                size), PreCreateResult.class, new RetrofitRequest.ResultHandler<PreCreateResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(PreCreateResult audioAnalysisResponse) {
                // Both branches publish the response itself whenever it is non-null, so a code of
                // 500 reaches observers unchanged. Only a null response is replaced with an empty
                // PreCreateResult.
                if (audioAnalysisResponse == null || audioAnalysisResponse.getCode() == null || audioAnalysisResponse.getCode() != 200) {
                    createAudioAnalysisResult.setValue(audioAnalysisResponse != null ? audioAnalysisResponse : new PreCreateResult());
                } else {
                    createAudioAnalysisResult.setValue(audioAnalysisResponse);
                }
            }

            @Override
            public void onAfterFailure() {
                // A transport failure publishes an empty result so that observers still get an
                // answer and can leave their waiting state.
                createAudioAnalysisResult.setValue(new PreCreateResult());
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }
}
