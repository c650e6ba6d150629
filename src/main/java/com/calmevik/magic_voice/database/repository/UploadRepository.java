/*
 * Uploads an audio file in three asynchronous steps: it asks the server for a temporary storage
 * credential, runs a resumable upload to OSS with it, then registers the uploaded URL and file
 * metadata with the server. When needUpdateState is set, the local record is also marked uploaded
 * with the server id. The single instance shares one callback field: the three-argument
 * addAudioFile sets it under a lock and addAudioRemote copies it into each request. uploadFileList
 * starts this chain for every local file that is not yet uploaded and reports nothing. Local
 * database writes and deletes run on the io scheduler and only log their outcome.
 */
package com.calmevik.magic_voice.database.repository;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calmevik.common.BaseApp;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.AudioFileRequestBody;
import com.calmevik.magic_voice.network.result.AddResult;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

/**
 * Uploads audio files to OSS with a temporary credential, then registers them with the server.
 * Upload and registration results go to the listener of the call that started them.
 */
public class UploadRepository {
    /**
     * Listener that addAudioRemote reads when it sends a registration request. Every caller of the
     * singleton shares this one field, so the two-argument addAudioFile reports to whatever
     * listener was stored last.
     */
    private UploadCallback callback = null;
    /**
     * Holder idiom: the JVM creates the instance when SingleHolder is first used, and class
     * initialization runs only once, even across threads.
     */
    public static UploadRepository getInstance() {
        return SingleHolder.INSTANCE;
    }
    private static class SingleHolder{
        private static final UploadRepository INSTANCE =new UploadRepository();
    }

    private UploadRepository(){

    }
    private void setCallback(UploadCallback uploadCallback) {
        this.callback = uploadCallback;
    }
    /**
     * Synchronized with the three-argument addAudioFile, so clearing the field cannot interleave
     * with a set-and-register. Requests already sent keep the listener they copied.
     */
    public synchronized void removeCallback(){
        this.callback = null;
    }

    /**
     * 获取上传凭证后上传文件
     * @param fileEntity
     * @param needUpdateState
     * @param uploadCallback
     */
    public void getCredential(FileEntity fileEntity,boolean needUpdateState,UploadCallback uploadCallback) {
        // Credential, upload and registration results are all reported to uploadCallback. A null
        // uploadCallback silences all reporting for this file.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("fileType", "audio");
        map.put("deviceType", "android");
        RetrofitRequest.getCredential(map, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onResult(@NonNull GetCredentialResult result) {
                // Only the OK code continues to the upload; any other code reports the server's
                // msg to the listener.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    //进行上传
                    try {
                        // An exception thrown while starting the upload is caught below: the local
                        // record is deleted and the exception message is appended to the generic
                        // failure text.
                        uploadAudioFile(fileEntity, result.getData(),needUpdateState, uploadCallback);
                    }catch (Exception e){
                        e.printStackTrace();
                        // Runs asynchronously on the io scheduler, so the failure is reported
                        // before the delete finishes.
                        deleteFile(fileEntity.getId());
                        if (null!=uploadCallback){
                            uploadCallback.onFail(MyApplication.getInstance().getString(R.string.voice_upload_failed)+e.getMessage());
                        }
                    }

                } else {
                    KLog.d("getCredential失败"+result.getMsg()+result.getCode());
                    if (null!=uploadCallback) {
                        uploadCallback.onFail(result.getMsg());
                    }
                }
            }

            // Request-level failure with no server result: only the generic failure text is
            // reported.
            @Override
            public void onAfterFailure() {
                if (null!=uploadCallback) {
                    uploadCallback.onFail(MyApplication.getInstance().getString(R.string.voice_upload_failed));
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * 开始上传
     *
     * @param fileEntity
     * @param result
     */
    private void uploadAudioFile(FileEntity fileEntity, GetCredentialResult.DataDTO result,boolean needUpdateState, UploadCallback uploadCallback) {
        // Each credential field (sub catalog, bucket, endpoint, key id, key secret, security
        // token) is passed straight to the resumable upload.
        OssUploadUtil.ResumableUpLoadFile(fileEntity.getFilePath(),
                result.getSubCatalog(),
                result.getBucketName(),
                result.getEndpoint(),
                result.getAccessKeyId(),
                result.getAccessKeySecret(),
                result.getSecurityToken(), new com.calmevik.common.oss.UploadCallback() {
            @Override
            public void onUploadFileSuccess(String filePath) {
                super.onUploadFileSuccess(filePath);
                KLog.d("上传完的路径:" + filePath);
                // The uploaded path becomes the entity's fileUrl. addAudioFile sends it to the
                // server, and the conflict branch checks it.
                fileEntity.setFileUrl(filePath);
                // The three-argument overload stores uploadCallback in the shared field before
                // registering, so null is stored for batch uploads.
                addAudioFile(fileEntity, needUpdateState, uploadCallback);
            }

            @Override
            public void onUploadFileFail(String error) {
                super.onUploadFileFail(error);
                KLog.d("2222上传onUploadFileFail:" + error);
                if (null!=uploadCallback) {
                    uploadCallback.onFail(error);
                }
            }

            // Progress is only passed to super; the listener receives no progress.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                super.onProgress(request, currentSize, totalSize);
            }
        });

    }

    /**
     * The lock covers storing the listener and the synchronous path down to addAudioRemote copying
     * it, so that request picks up this call's listener.
     */
    public synchronized void addAudioFile(FileEntity fileEntity, boolean needUpdateState, UploadCallback uploadCallback){
        this.callback = uploadCallback;
        addAudioFile(fileEntity,needUpdateState);
    }


    public void addAudioFile(FileEntity fileEntity, boolean needUpdateState) {
        AudioFileRequestBody audioFileRequestBody = new AudioFileRequestBody();
        audioFileRequestBody.setFileName(fileEntity.getFileName());
        audioFileRequestBody.setSourceType(fileEntity.getFileType());
        // The create time sent is the moment of registration, not when the file was made, in the
        // pattern yyyy-MM-dd HH:mm:ss.
        audioFileRequestBody.setFileCreateTime(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        audioFileRequestBody.setContent(fileEntity.getTransferTextStr());
        audioFileRequestBody.setSize(fileEntity.getFileSize());
        audioFileRequestBody.setFileUrl(fileEntity.getFileUrl());
        // The server-side file type comes from the local path, while sourceType takes the entity's
        // own type.
        audioFileRequestBody.setFileType(FileUtil.getFileType(fileEntity.getFilePath()));
        audioFileRequestBody.setAudioDuration(fileEntity.getDuration());
        // audioType is 0 when the local record is to be updated (the batch path) and 1 otherwise.
        audioFileRequestBody.setAudioType(needUpdateState?0:1);
        addAudioRemote(audioFileRequestBody, fileEntity,needUpdateState);
    }

    /**
     * 添加文件接口
     *
     * @param audioFileRequestBody
     */
    public void addAudioRemote(AudioFileRequestBody audioFileRequestBody, FileEntity fileEntity,boolean needUpdateState) {
        // The listener set for this registration, kept before a later call replaces the field.
        final UploadCallback callback = this.callback;
        RetrofitRequest.addOrEditAudioFile(audioFileRequestBody, AddResult.class, new RetrofitRequest.ResultHandler<AddResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(@NonNull AddResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)){
                    if (needUpdateState) {
                        // result.getData() is the server's id for the file; it is stored with the
                        // URL, the duration and state 2 against the local id.
                        updateUploadState(fileEntity.getId(), result.getData(),fileEntity.getFileUrl(),fileEntity.getDuration());
                    }
                    if (null!=callback) {
                        callback.onSuccess(fileEntity.getFileUrl());
                    }
                }else if (Objects.equals(result.getCode(), Constant.CONFLICT)){
                    //当文件冲突时只有在fileUrl为空时才删除
                    if (TextUtils.isEmpty(fileEntity.getFileUrl())) {
                        // Through the upload path fileUrl has just been set from the upload
                        // result, so this delete applies to entities registered without a URL.
                        deleteFile(fileEntity.getId());
                    }
                    if (null!=callback) {
                        callback.onFail(MyApplication.getInstance().getString(R.string.voice_file_exists));
                    }
                }else{
                    KLog.e("addOrEditAudioFile"+result.getMessage());
                    if (null!=callback) {
                        callback.onFail(result.getMessage());
                    }
                }
            }

            @Override
            public void onAfterFailure() {
                if (null!=callback) {
                    // The literal text "onAfterFailure" is the message passed on a request-level
                    // failure.
                    callback.onFail("onAfterFailure");
                }
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Loads the not-yet-uploaded files on an io thread. A null or empty list is filtered out, so
     * the chain completes without uploading anything.
     */
    public void uploadFileList(){
        Observable.create((ObservableOnSubscribe<List<FileEntity>>) emitter -> {
            emitter.onNext(FileRepository.getInstance().loadUnloadFileList());
            emitter.onComplete();
        }).filter(list -> null != list && !list.isEmpty()).
                flatMap(fileEntities ->
                        Observable.range(0, fileEntities.size()).map(fileEntities::get).
                                flatMap(entity -> {
                                    KLog.d("2222上传文件"+ String.valueOf(entity));
                                    // The null callback means batch results are not reported.
                                    // getCredential returns at once, so onNext below means an
                                    // upload has started, not finished.
                                    getCredential(entity,true,null);
                                    return Observable.just(entity);
                                }).subscribeOn(Schedulers.io())
        ).subscribeOn(Schedulers.io()).
                subscribe(new Observer<FileEntity>() {



                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FileEntity fileEntity) {
                        KLog.d("正在上传"+fileEntity.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d("查询失败"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        KLog.d("查询完成");
                    }
                });
    }

        /**
         * oriFileId is the local record id and fileId is the id the server assigned. The write
         * runs on the io scheduler and the caller does not wait for it.
         */
        public void updateUploadState(final long oriFileId,final int fileId, final String fileUrl,final int duration) {
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            FileRepository.getInstance().updateFileUrl(oriFileId,fileId, fileUrl,duration, 2);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).
                subscribe(b -> KLog.d("更新上传状态成功"+ String.valueOf(b)), throwable -> KLog.d("更新上传状态失败:" + throwable.getMessage()));
    }

    /**
     * Fire-and-forget delete of the local record on the io scheduler; a failure is only logged.
     */
    public void deleteFile(final long fileId) {
        Completable.create((CompletableEmitter emitter) -> {
            FileRepository.getInstance().deleteFile(fileId);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).subscribe(() ->
                KLog.d("删除重复数据成功")
                , throwable ->
                        KLog.d("删除重复数据失败: " + throwable.getMessage()));
    }
}
