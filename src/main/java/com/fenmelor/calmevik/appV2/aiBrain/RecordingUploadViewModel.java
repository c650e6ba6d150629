/*
 * Uploads a locally stored audio recording in three chained steps: a GET request fetches temporary
 * STS credentials, the file is put to Alibaba Cloud OSS with those credentials, and the resulting
 * object key is posted to an analysis-create endpoint. A static AtomicBoolean allows only one
 * upload per process across all instances, and the failure, cancel and completion paths reset it.
 * Each step publishes an UploadState through LiveData and also through a static last-state copy
 * that list code can poll without observing. Recording paths are kept in a multi-process MMKV
 * store keyed by file id, so uploadSummaryItem finds a file only after saveLocalAudioPath has
 * stored its path.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.request.CreateAudioAnalysisRequest;
import com.fenmelor.calmevik.appV2.aiBrain.result.GetCredentialResult;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.CommonObjectResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.oss.UploadCallback;
import com.calmevik.common.util.LogUtil;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class RecordingUploadViewModel extends BaseDidoViewModel {

    /**
     * Immutable snapshot of one upload step: status is one of the four constants below, progress
     * is a percentage from 0 to 100, and message is a string resource id, or MSG_NONE (0) when
     * there is nothing to show.
     */
    public static class UploadState {
        public static final int START = 1;
        public static final int PROGRESS = 2;
        public static final int SUCCESS = 3;
        public static final int FAIL = 4;

        /**
         * Identifies the upload: the summary item's fileId, or the caller's taskId for imported
         * audio.
         */
        public final String fileId;
        public final int status;
        public final int progress;
        public final int message;

        public UploadState(String fileId, int status, int progress, int message) {
            this.fileId = fileId;
            this.status = status;
            this.progress = progress;
            this.message = message;
        }
    }

    private static final String TYPE_AUDIO = "audio";
    private static final String DEVICE_TYPE_ANDROID = "android";
    /**
     * Store id and key prefix for saved recording paths, so the path for file id abc is stored
     * under ai_brain_audio_path_abc.
     */
    private static final String KEY_MMKV_ID = "ai_brain_recording_upload";
    private static final String KEY_PREFIX = "ai_brain_audio_path_";

    private static final int MSG_UPLOAD_BUSY = R.string.aiTools_model_66;
    private static final int MSG_NONE = 0;
    private static final int MSG_UPLOAD_FAIL = R.string.ai_brain_upload_failed_retry;

    /**
     * Process-wide guard shared by every instance. It is claimed with compareAndSet when an upload
     * starts and set back to false on failure, on cancel, or when the analysis request returns.
     */
    private static final AtomicBoolean UPLOAD_RUNNING = new AtomicBoolean(false);
    /**
     * Copy of the most recent state posted through postUploadState, so static code such as list
     * adapters can read it without observing LiveData.
     */
    private static volatile UploadState LAST_UPLOAD_STATE = null;
    /**
     * Handle and id of the OSS put in flight. Both are set in uploadToOss and cleared on success,
     * failure or cancel, so a cancel only affects a matching id.
     */
    private volatile OSSAsyncTask<PutObjectResult> currentOssTask;
    private volatile String currentUploadingTaskId;

    private static final int OSS_CONNECTION_TIMEOUT_MS = 60 * 1000;
    private static final int OSS_SOCKET_TIMEOUT_MS = 120 * 1000;
    /**
     * Zero tells the OSS client not to retry a failed request on its own.
     */
    private static final int OSS_MAX_RETRY_COUNT = 0;

    /**
     * Observed by the UI. The busy rejection is posted only here, never into LAST_UPLOAD_STATE.
     */
    public final MutableLiveData<UploadState> uploadState = new MutableLiveData<>();

    public static boolean isUploadingNow() {
        return UPLOAD_RUNNING.get();
    }

    /**
     * Resets only the guard; it neither cancels an OSS task nor posts a state.
     */
    public static void clearUploadRunningState() {
        UPLOAD_RUNNING.set(false);
    }

    /** 若该任务正在上传，则取消其 OSS 上传并清除上传标志。 */
    public void cancelOssUploadIfUploading(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // Only the upload currently on OSS can be cancelled. Once the put has succeeded the id is
        // null, so the analysis request is left to finish.
        if (!fileId.equals(currentUploadingTaskId)) {
            return;
        }
        OSSAsyncTask<PutObjectResult> task = currentOssTask;
        if (task != null) {
            task.cancel();
        }
        // Clearing the id makes the failure callback of the cancelled put fail its id check, so no
        // FAIL state is posted for it.
        currentOssTask = null;
        currentUploadingTaskId = null;
        UPLOAD_RUNNING.set(false);
    }

    public static UploadState getLastUploadState() {
        return LAST_UPLOAD_STATE;
    }

    /**
     * 上传进行中且最近状态为开始或进度时，返回该文件 id，否则返回 null。
     */
    @Nullable
    public static String getCurrentUploadingFileId() {
        // While the analysis request runs, the last state is PROGRESS 100, so this id is still
        // reported until that request returns.
        if (!isUploadingNow()) {
            return null;
        }
        UploadState last = LAST_UPLOAD_STATE;
        if (last == null) {
            return null;
        }
        if (last.status == UploadState.START || last.status == UploadState.PROGRESS) {
            return last.fileId;
        }
        return null;
    }

    private void postUploadState(UploadState state) {
        // The static copy is written first so pollers see the new state at once, while postValue
        // delivers it to observers later on the main thread.
        LAST_UPLOAD_STATE = state;
        uploadState.postValue(state);
    }

    public static void saveLocalAudioPath(String fileId, String path) {
        if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(path)) {
            return;
        }
        // Multi-process mode lets every process of the app share the same store.
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        kv.encode(KEY_PREFIX + fileId, path);
    }

    public static void clearLocalAudioPath(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        kv.removeValueForKey(KEY_PREFIX + fileId);
    }

    /**
     * 清理 MMKV 中保存的路径，并在需要时删除本地音频文件。
     */
    public static void removeLocalAudioCache(String fileId, boolean deleteLocalFile) {
        if (TextUtils.isEmpty(fileId)) {
            return;
        }
        // The path must be read before the key is cleared, otherwise nothing would be left to
        // delete.
        String path = readLocalAudioPath(fileId);
        clearLocalAudioPath(fileId);
        if (!deleteLocalFile || TextUtils.isEmpty(path)) {
            return;
        }
        // Deletion is best effort: its result is ignored and any exception is swallowed.
        try {
            File f = new File(path);
            if (f.exists()) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        } catch (Exception ignored) {
        }
    }

    private static String readLocalAudioPath(String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return "";
        }
        MMKV kv = MMKV.mmkvWithID(KEY_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        // Returns an empty string when no path was saved for the id.
        return kv.decodeString(KEY_PREFIX + fileId, "");
    }

    public void uploadSummaryItem(SummaryItem item) {
        if (item == null || TextUtils.isEmpty(item.fileId)) {
            return;
        }
        // Claims the guard atomically. If another upload holds it, the request is rejected with
        // the busy message and the running upload's last state stays untouched.
        if (!UPLOAD_RUNNING.compareAndSet(false, true)) {
            uploadState.postValue(new UploadState(item.fileId, UploadState.FAIL, 0, MSG_UPLOAD_BUSY));
            return;
        }
        String path = readLocalAudioPath(item.fileId);
        // The guard was claimed above, so it must be released before bailing out when the path is
        // missing or the file is gone.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            UPLOAD_RUNNING.set(false);
            postUploadState(new UploadState(item.fileId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
            return;
        }
        postUploadState(new UploadState(item.fileId, UploadState.START, 0, MSG_NONE));
        // The item's fileId serves both as the task id for UI states and as the analysis file id.
        requestCredentialAndUpload(item.fileId, item.title, path, item.fileId);
    }

    /**
     * 本地待上传音频体积（KB），不足 1KB 按 1KB 计。
     */
    public long getLocalAudioSizeKb(String fileId) {
        String path = readLocalAudioPath(fileId);
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        long len = Math.max(0, file.length());
        // Rounds up to whole KB: 1 byte gives 1, 1024 gives 1 and 1025 gives 2. An empty file also
        // reports 1 because of the max below.
        long kb = (len + 1023) / 1024;
        return Math.max(1, kb);
    }

    /**
     * Imported audio is read directly from sourcePath instead of the MMKV path store. taskId keys
     * the UI states, while fileId is sent with the analysis request.
     */
    public void uploadImportedAudio(String taskId, String title, String sourcePath, String fileId) {
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(sourcePath)) {
            return;
        }
        if (!UPLOAD_RUNNING.compareAndSet(false, true)) {
            uploadState.postValue(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_BUSY));
            return;
        }
        if (!new File(sourcePath).exists()) {
            UPLOAD_RUNNING.set(false);
            postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
            return;
        }
        postUploadState(new UploadState(taskId, UploadState.START, 0, MSG_NONE));
        requestCredentialAndUpload(taskId, title, sourcePath, fileId);
    }

    private void requestCredentialAndUpload(String taskId, String title, String audioPath, String fileId) {
        // Credentials are requested for an audio file from an Android device. The response
        // supplies the bucket, endpoint, sub catalog and STS keys used by uploadToOss.
        String credentialUrl = "https://app.recorder.example/mystery/oss-upload/credential?fileType=" + TYPE_AUDIO + "&deviceType=" + DEVICE_TYPE_ANDROID;
        RetrofitRequest.sendGetRequest(credentialUrl, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetCredentialResult result) {
                // Any response other than code 200 with data counts as a failure and releases the
                // guard.
                if (result == null || !Objects.equals(result.getCode(), 200) || result.getData() == null) {
                    UPLOAD_RUNNING.set(false);
                    postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
                    return;
                }
                uploadToOss(taskId, title, audioPath, result.getData(), fileId);
            }

            @Override
            public void onAfterFailure() {
                // A request-level failure ends the chain the same way as a bad response does.
                UPLOAD_RUNNING.set(false);
                postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
            }
        });
    }

    private void uploadToOss(String taskId, String title, String audioPath, GetCredentialResult.DataDTO credential, String fileId) {
        // A single-element array lets the anonymous callback update the last posted percentage.
        // Starting at -1 means the first progress callback always posts.
        final int[] lastProgress = new int[]{-1};
        // Recorded before the put starts so that the failure callback can check whether it belongs
        // to the current upload.
        currentUploadingTaskId = taskId;
        currentOssTask = uploadFileWithRetry(
                audioPath,
                credential.getSubCatalog(),
                credential.getBucketName(),
                credential.getEndpoint(),
                credential.getAccessKeyId(),
                credential.getAccessKeySecret(),
                credential.getSecurityToken(),
                new UploadCallback() {
                    @Override
                    public void onUploadFileSuccess(String objectKey) {
                        super.onUploadFileSuccess(objectKey);
                        LogUtil.d(">>onUploadFileSuccess");
                        // The put has finished, so cancel no longer applies. The guard stays
                        // claimed until createAudioAnalysis returns, and 100 is reported as
                        // progress rather than as success.
                        currentOssTask = null;
                        currentUploadingTaskId = null;
                        postUploadState(new UploadState(taskId, UploadState.PROGRESS, 100, MSG_NONE));
                        createAudioAnalysis(taskId, audioPath, fileId, objectKey);
                    }

                    @Override
                    public void onUploadFileFail(String message) {
                        super.onUploadFileFail(message);
                        // Ignores a failure from a put that was cancelled or superseded, because
                        // its id no longer matches.
                        if (!taskId.equals(currentUploadingTaskId)) {
                            return;
                        }
                        currentOssTask = null;
                        currentUploadingTaskId = null;
                        UPLOAD_RUNNING.set(false);
                        postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        super.onProgress(progress, total);
                        if (total <= 0) {
                            return;
                        }
                        // The percentage is capped at 99 so that 100 appears only after the put
                        // completes. For example, 512 of 1024 bytes gives 50, and a full 1024 of
                        // 1024 still gives 99.
                        int real = (int) Math.max(0, Math.min(99, (progress * 100 / total)));
                        // Posts only when the integer percentage changes, instead of posting on
                        // every byte callback.
                        if (Math.abs(real - lastProgress[0]) >= 1) {
                            lastProgress[0] = real;
                            LogUtil.d("oss>>" + "currentSize:" + progress + ",total:" + total);
                            postUploadState(new UploadState(taskId, UploadState.PROGRESS, real, MSG_NONE));
                        }
                    }
                }
        );
    }

    private OSSAsyncTask<PutObjectResult> uploadFileWithRetry(
            String path, String newPath, String bucketName, String endpoint,
            String accessKey, String secretKey, String securityToken, UploadCallback callback) {
        // The object key is subCatalog, a separator, the current millis and the file extension, so
        // a path ending in .m4a becomes subCatalog/<millis>.m4a. The path needs a dot, because
        // lastIndexOf returns -1 without one and substring(-1) throws.
        String ossPath = newPath + File.separator + System.currentTimeMillis() + path.substring(path.lastIndexOf("."));
        PutObjectRequest request = new PutObjectRequest(bucketName, ossPath, path);
        // Forwards OSS byte counts to the callback, which converts them to a percentage.
        request.setProgressCallback((request1, currentSize, totalSize) -> callback.onProgress(currentSize, totalSize));
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKey, secretKey, securityToken);
        ClientConfiguration config = new ClientConfiguration();
        config.setConnectionTimeout(OSS_CONNECTION_TIMEOUT_MS);
        config.setSocketTimeout(OSS_SOCKET_TIMEOUT_MS);
        config.setMaxErrorRetry(OSS_MAX_RETRY_COUNT);
        // A new client is built for each upload because each credential response carries its own
        // STS keys and endpoint.
        OSSClient oss = new OSSClient(MyApplication.getInstance(), endpoint, credentialProvider, config);
        // The returned task is the handle that cancelOssUploadIfUploading cancels.
        return oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.e("OSS>>onSuccess");
                callback.onUploadFileSuccess(request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                LogUtil.e("OSS>>onFailure" + clientException);
                LogUtil.e("OSS>>onFailure" + serviceException);
                // A client-side error takes priority over a service error when both are present.
                if (clientException != null) {
                    callback.onUploadFileFail(clientException.getMessage());
                } else if (serviceException != null) {
                    callback.onUploadFileFail(serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Final step of the chain: reports the file size and the uploaded object key to the
     * analysis-create endpoint under fileId.
     */
    public void createAudioAnalysis(String taskId, String audioPath, String fileId, String audioUrl) {
        File file = new File(audioPath);
        long length = Math.max(0, file.length());
        // Uses the same rounding as getLocalAudioSizeKb, so the value sent is in kilobytes and at
        // least 1. A missing file has length 0 and also yields 1.
        long size = (length + 1023) / 1024;
        int bytes = (int) Math.max(1, size);
        String url = "https://app.recorder.example/mystery/api/audio/analysis/create";
        CreateAudioAnalysisRequest request = new CreateAudioAnalysisRequest(fileId, bytes, audioUrl);
        RetrofitRequest.sendPostBodyRequest(url, request, CommonObjectResult.class, new RetrofitRequest.ResultHandler<CommonObjectResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonObjectResult result) {
                LogUtil.d("result>>:" + (result == null ? null : result.getCode()));
                // The guard is released on any response, before the outcome is checked.
                UPLOAD_RUNNING.set(false);
                if (result != null && Objects.equals(result.getCode(), 200)) {
                    // On success, the path saved for fileId and the file it points to are removed.
                    // For imported audio this is the path stored under fileId, not audioPath.
                    removeLocalAudioCache(fileId, true);
                    postUploadState(new UploadState(taskId, UploadState.SUCCESS, 100, MSG_NONE));
                } else {
                    postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
                }
            }

            @Override
            public void onAfterFailure() {
                UPLOAD_RUNNING.set(false);
                postUploadState(new UploadState(taskId, UploadState.FAIL, 0, MSG_UPLOAD_FAIL));
            }
        });
    }

}
