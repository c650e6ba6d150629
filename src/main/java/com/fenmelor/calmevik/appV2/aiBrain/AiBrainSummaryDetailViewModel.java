/*
 * Holds the state for a screen that shows one audio analysis task, and sends its network calls:
 * loading the task detail, deleting chat memory, starting or retrying the analysis, and collecting
 * or uncollecting a message. Each public method checks its inputs first; if they fail, it
 * publishes a failure value at once and sends no request. Otherwise it sends one request through
 * RetrofitRequest and writes the outcome into a LiveData or MutableResult that the screen
 * observes, where success means a non-null reply with code 200. requestDetail and
 * startAudioAnalysis share detailLoading and detailResult, and a successful start writes its new
 * status into the detail that is already loaded, so the detail should be requested first.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.aiBrain.request.DeleteChatMemoryRequest;
import com.fenmelor.calmevik.appV2.aiBrain.request.MessageCollectRequest;
import com.fenmelor.calmevik.appV2.aiBrain.request.RetryAudioAnalysisRequest;
import com.fenmelor.calmevik.appV2.aiBrain.request.StartAudioAnalysisRequest;
import com.fenmelor.calmevik.appV2.aiBrain.result.AudioAnalysisResult;
import com.fenmelor.calmevik.appV2.aiBrain.result.AudioAnalysisTaskDetailResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.CollectOperateResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonObjectResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;

public class AiBrainSummaryDetailViewModel extends BaseDidoViewModel {

    /**
     * Turned on while a detail fetch or an analysis start is in flight; both requestDetail and
     * startAudioAnalysis set and clear it.
     */
    public final MutableLiveData<Boolean> detailLoading = new MutableLiveData<>();
    /**
     * The loaded task detail, or null when the id was empty, the code was not 200, the data was
     * missing or the request failed; startAudioAnalysis changes this same object in place.
     */
    public final MutableLiveData<AudioAnalysisTaskDetailResult.DataBean> detailResult = new MutableLiveData<>();
    public final MutableResult<Boolean> deleteChatMemoryResult = new MutableResult<>();
    public final MutableResult<Boolean> startAnalysisResult = new MutableResult<>();
    /**
     * Code and message of the last failed start; both are null after a success, a rejected input
     * or a transport failure, and otherwise come straight from the reply, where either may still
     * be null.
     */
    public final MutableLiveData<Integer> startAnalysisErrorCode = new MutableLiveData<>();
    public final MutableLiveData<String> startAnalysisErrorMsg = new MutableLiveData<>();
    public final MutableResult<Boolean> retryAnalysisResult = new MutableResult<>();
    /**
     * Carries the reply's data on a successful collect, or -1 for rejected input, a non-200 code
     * or a transport failure, so observers check for -1 rather than a boolean.
     */
    public final MutableResult<Long> collectResult = new MutableResult<>();
    public final MutableResult<Boolean> unCollectResult = new MutableResult<>();
    /**
     * Records the source type of the last requestDetail call that passed the empty-id check.
     */
    private int currentFileSourceType = 0;



    /**
     * Fetches the task for a source type and file id, added as two path segments with the type
     * first; for example, type 2 and id "abc" end the path with 2/abc.
     */
    public void requestDetail(int fileSourceType, String fileId) {
        // An empty or null id clears both the loading flag and the detail without a request, so
        // observers still see a finished state.
        if (TextUtils.isEmpty(fileId)) {
            detailLoading.setValue(false);
            detailResult.setValue(null);
            return;
        }
        currentFileSourceType = fileSourceType;
        detailLoading.setValue(true);
        RetrofitRequest.sendGetRequest(
                "https://service.example/mystery/api/audio/analysis/taskBy/" + fileSourceType + "/" + fileId,
                AudioAnalysisTaskDetailResult.class,
                new RetrofitRequest.ResultHandler<AudioAnalysisTaskDetailResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(AudioAnalysisTaskDetailResult result) {
                        // Loading is turned off before the reply is checked, so every reply ends
                        // the loading state, whatever its code.
                        detailLoading.setValue(false);
                        if (result != null && result.getCode() == 200 && result.getData() != null) {
                            detailResult.setValue(result.getData());
                        } else {
                            // A toast appears only for a non-200 code with non-empty text; a 200
                            // reply with null data clears the detail without a toast.
                            if (result != null && result.getCode() != 200 && !TextUtils.isEmpty(result.getMsg())) {
                                ToastUtils.show(result.getMsg());
                            }
                            detailResult.setValue(null);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // A transport failure clears the detail the same way as a bad reply, so
                        // the screen cannot tell the two apart from detailResult alone.
                        detailLoading.setValue(false);
                        detailResult.setValue(null);
                    }
                });
    }

    /**
     * Asks the server to drop chat memory for a file. messageCurrent must be positive, the source
     * type is sent as a string, and reducePoints is passed into the request as given.
     */
    public void deleteChatMemory(int fileSourceType, String fileId, int messageCurrent, List<Integer> reducePoints) {
        if (TextUtils.isEmpty(fileId) || messageCurrent <= 0) {
            deleteChatMemoryResult.setValue(false);
            return;
        }
        RetrofitRequest.sendPostBodyRequest(
                "https://service.example/mystery/api/audio/analysis/deleteChatMemory",
                new DeleteChatMemoryRequest(fileId, String.valueOf(fileSourceType), messageCurrent, reducePoints),
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(CommonObjectResult result) {
                        // The code is checked for null before it is compared with 200, because
                        // comparing a null Integer with an int would unbox it and throw.
                        boolean success = result != null && result.getCode() != null && result.getCode() == 200;
                        deleteChatMemoryResult.setValue(success);
                    }

                    @Override
                    public void onAfterFailure() {
                        deleteChatMemoryResult.setValue(false);
                    }
                }
        );
    }

    /**
     * 开启音频解析任务（异步），接口请求成功后回填详情中的任务状态。
     */
    public void startAudioAnalysis(String taskId,
                                   String sourceLanguage,
                                   String targetLanguage,
                                   int promoteId,
                                   long selectedMillis) {
        // A missing task id or language clears the earlier error code and message, then reports
        // false without turning on loading or sending a request.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(sourceLanguage) || TextUtils.isEmpty(targetLanguage)) {
            startAnalysisErrorCode.setValue(null);
            startAnalysisErrorMsg.setValue(null);
            startAnalysisResult.setValue(false);
            return;
        }
        // Loading is turned on here and is cleared again on a failed reply or a transport failure.
        detailLoading.setValue(true);
        RetrofitRequest.sendPostBodyRequest(
                "https://service.example/mystery/api/audio/analysis/start",
                new StartAudioAnalysisRequest(taskId, sourceLanguage, targetLanguage, promoteId, selectedMillis),
                AudioAnalysisResult.class,
                new RetrofitRequest.ResultHandler<AudioAnalysisResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(AudioAnalysisResult result) {
                        boolean success = result != null && result.getCode() != null && result.getCode() == 200;
                        if (success) {
                            startAnalysisErrorCode.setValue(null);
                            startAnalysisErrorMsg.setValue(null);
                        } else {
                            // On a non-200 reply the server's code and message are kept so the
                            // screen can explain the failure; a null reply leaves both null.
                            startAnalysisErrorCode.setValue(result == null ? null : result.getCode());
                            startAnalysisErrorMsg.setValue(result == null ? null : result.getMsg());
                        }
                        // The result flag is published after the error fields, so an observer of
                        // startAnalysisResult that reads them sees the values for this same reply.
                        startAnalysisResult.setValue(success);
                        if (success) {
                            // 启动解析请求成功后，回填当前状态。
                            if (detailResult.getValue() != null && result.getData() != null) {
                                AudioAnalysisTaskDetailResult.DataBean updated = detailResult.getValue();
                                updated.setStatus(result.getData().getStatus());
                                detailResult.postValue(updated);
                            }
                        } else {
                            // A failed reply clears loading so the screen can be used again.
                            detailLoading.setValue(false);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        // A transport failure clears loading and both error fields, then reports
                        // false.
                        detailLoading.setValue(false);
                        startAnalysisErrorCode.setValue(null);
                        startAnalysisErrorMsg.setValue(null);
                        startAnalysisResult.setValue(false);
                    }
                }
        );
    }

    /**
     * Asks the server to retry the analysis for a task; only the reply's code decides the boolean
     * result.
     */
    public void retryAudioAnalysis(String taskId) {
        if (TextUtils.isEmpty(taskId)) {
            retryAnalysisResult.setValue(false);
            return;
        }
        RetrofitRequest.sendPostBodyRequest(
                "https://service.example/mystery/api/audio/analysis/retry",
                new RetryAudioAnalysisRequest(taskId),
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(CommonObjectResult result) {
                        boolean success = result != null && result.getCode() != null && result.getCode() == 200;
                        retryAnalysisResult.setValue(success);
                    }

                    @Override
                    public void onAfterFailure() {
                        retryAnalysisResult.setValue(false);
                    }
                }
        );
    }

    /**
     * Collects a message with a type and summary text; the id and type must be positive and the
     * summary non-empty, or -1 is published without a request.
     */
    public void collectMessage(long messageId, int messageCollectionType, String summary) {
        if (messageId <= 0 || messageCollectionType <= 0 || TextUtils.isEmpty(summary)) {
            collectResult.setValue(-1L);
            return;
        }

        RetrofitRequest.sendPostBodyRequest(
                "https://service.example/mystery/api/message/collect",
                new MessageCollectRequest(messageId, messageCollectionType, summary),
                CollectOperateResult.class,
                new RetrofitRequest.ResultHandler<CollectOperateResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(CollectOperateResult result) {
                        if (result != null && result.getCode() != null && result.getCode() == 200) {
                            // The reply's data, a Long, is published as the result.
                            collectResult.setValue(result.getData());
                        } else {
                            collectResult.setValue(-1L);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        collectResult.setValue(-1L);
                    }
                }
        );
    }

    /**
     * Removes a collection with a DELETE request whose path ends in collectId; an id of zero or
     * less reports false without a request.
     */
    public void unCollectMessage(long collectId, int currentCollectType) {
        if (collectId <= 0) {
            unCollectResult.setValue(false);
            return;
        }
        RetrofitRequest.sendDeleteRequest(
                "https://service.example/mystery/api/message/collect/" + collectId,
                CommonObjectResult.class,
                new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(CommonObjectResult result) {
                        boolean success = result != null && result.getCode() != null && result.getCode() == 200;
                        unCollectResult.setValue(success);
                    }

                    @Override
                    public void onAfterFailure() {
                        unCollectResult.setValue(false);
                    }
                }
        );
    }
}
