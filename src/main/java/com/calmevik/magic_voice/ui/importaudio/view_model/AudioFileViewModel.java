/*
 * Renames, deletes and fetches audio files, deciding for each file whether the server must be
 * involved. renameFile and deleteFile first look up the local record on an IO thread and turn it
 * into a small state code. Records with uploadState 2 go through a server call first and then the
 * same local database step, while other records are handled locally only. Local database work runs
 * on RxJava's IO scheduler, and each subscription is handed to register. Download and URL lookup
 * first fetch temporary storage credentials from the server, then pass them to OssUploadUtil.
 */
package com.calmevik.magic_voice.ui.importaudio.view_model;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Pair;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.oss.DownloadCallback;
import com.calmevik.common.oss.GetUrlCallback;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.AudioFileRenameRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

public class AudioFileViewModel extends BaseViewModel {
    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<>();
    public MutableResult<Boolean> updateSuccess = new MutableResult<>();
    /**
     * Carries the list position and the file that was removed so the UI can drop that row.
     */
    public MutableResult<Pair<Integer, FileBean>> delSuccess = new MutableResult<>();

    private Context context;

    /**
     * The caller narrows the long id to int for the request body. The local name changes only
     * after the server confirms, so a server failure leaves the local record untouched and shows
     * the server message.
     */
    private void renameFileRemote(int fileId, String newName) {
        RetrofitRequest.ResultHandler<BaseCommonResult> handler = new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    KLog.d("接口重命名成功");
                    renameFileLocal(fileId, newName);
                } else {
                    KLog.d("接口重命名失败" + result.getMessage());
                    toastMsg.postValue(result.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };
        AudioFileRenameRequestBody requestBody = new AudioFileRenameRequestBody(fileId, newName);
        RetrofitRequest.renameAudioFile(requestBody, BaseCommonResult.class, handler);
    }

    /**
     * There is no observeOn, so the success and error lambdas run on the IO thread, which is why
     * postValue is used. On success, both a toast resource and updateSuccess are posted.
     */
    private void renameFileLocal(long fileId, String newName) {
        Observable<Boolean> observable = Observable.create(emitter -> {
            FileRepository.getInstance().updateFileName(fileId, newName);
            emitter.onNext(true);
        });
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).subscribe(s -> {
            toastMsgRes.postValue(R.string.ai_voiceTimport_33);
            updateSuccess.postValue(true);
        }, t -> toastMsgRes.postValue(R.string.ai_voiceTimport_34));
        register(subscribe);
    }

    public void renameFile(long fileId, String newName) {
        // State codes: -1 means no local record, 2 means the new name is already used, 1 means
        // uploaded (uploadState 2), and 0 covers everything else. The name check comes before the
        // upload check, so a duplicate name is rejected even for uploaded files.
        Observable<Integer> observable = Observable.create(emitter -> {
            FileEntity fileEntity = FileRepository.getInstance().loadFileById(fileId);
            if (fileEntity == null) {
                emitter.onNext(-1);

                return;
            }
            boolean b = FileRepository.getInstance().checkNameExists(newName);
            if (b) {
                emitter.onNext(2);
                return;
            }
            switch (fileEntity.getUploadState()) {
                case 2:
                    emitter.onNext(1);
                    break;
                default:
                    emitter.onNext(0);
                    break;
            }
        });
        // Example: a file with uploadState 2 and an unused name yields 1, so renameFileRemote
        // runs, and on a server OK renameFileLocal follows.
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (s == -1) {
                toastMsg.postValue("记录未上传");
            } else if (s == 0) {
                renameFileLocal(fileId, newName);
            } else if (s == 1) {
                renameFileRemote((int) fileId, newName);
            } else if (s == 2) {
                toastMsgRes.postValue(R.string.ai_voiceTnote_15);
            }
        }, t -> toastMsgRes.postValue(R.string.ai_voiceTimport_34));
        register(subscribe);
    }

    private void deleteFileRemote(FileBean fileBean, int pos) {
        RetrofitRequest.ResultHandler<BaseCommonResult> handler = new RetrofitRequest.ResultHandler<BaseCommonResult>(BaseApp.app) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    deleteFileLocal(fileBean, pos);
                } else {
                    toastMsg.postValue(result.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };
        RetrofitRequest.deleteAudioFile(fileBean.getFileId(), BaseCommonResult.class, handler);
    }

    /**
     * Removes the row with fileBean's file id on the IO thread and reports success on the main
     * thread; a database error shows the exception message.
     */
    private void deleteFileLocal(FileBean fileBean, int pos) {
        Observable<Boolean> observable = Observable.create(e -> {
            FileRepository.getInstance().deleteFile(fileBean.getFileId());
            e.onNext(true);
        });
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
            if (s) {
                deleteSuccess(fileBean, pos);
            }
        }, t -> toastMsg.postValue(t.getMessage()));
        register(subscribe);
    }

    /**
     * Both the toast and the position/file pair are posted, so the UI receives them on the main
     * thread whichever thread calls this.
     */
    private void deleteSuccess(FileBean fileBean, int pos) {
        toastMsgRes.postValue(R.string.ai_voiceTai_38);
        delSuccess.postValue(new Pair<>(pos, fileBean));
    }

    public void deleteFile(FileBean fileBean, int pos) {
        // State codes: -1 means no local record, 1 means uploaded (uploadState 2), and 0 means
        // local only.
        Observable<Integer> observable = Observable.create(e -> {
            FileEntity fileEntity = FileRepository.getInstance().loadFileById(fileBean.getFileId());
            if (fileEntity == null) {
                e.onNext(-1);
                return;
            }
            if (fileEntity.getUploadState() == 2) {
                e.onNext(1);
            } else {
                e.onNext(0);
            }
        });
        Disposable subscribe = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> {
            // A missing local record is treated as already deleted, so the row is still removed
            // from the UI without any database or server call.
            if (state == -1) {
                LogUtil.e("test==>记录不存在");
                deleteSuccess(fileBean, pos);
            } else if (state == 0) {
                LogUtil.e("test==>记录未上传");
                deleteFileLocal(fileBean, pos);
            } else if (state == 1) {
                deleteFileRemote(fileBean, pos);
            }
        }, e -> {
            toastMsgRes.postValue(com.calmevik.common.R.string.ios_show_key9);
            LogUtil.e("删除失败" + e.getMessage());
        });
        register(subscribe);
    }

    /**
     * Fetches temporary credentials for the given file type, converting the response code to an
     * Integer before comparing it with the OK constant. A failure is only logged, and the download
     * outcome is only logged too, so the caller gets no result back.
     */
    public void download(String cacheKey, String cacheType) {
        ArrayMap<String, String> queryMap = new ArrayMap<>();
        queryMap.put("fileType", cacheType);
        queryMap.put("deviceType", "android");
        RetrofitRequest.getCredential(queryMap, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onResult(GetCredentialResult result) {
                if (Objects.equals(Integer.valueOf(result.getCode()), Constant.NETWORK_RESULT_OK)) {
                    downloadFile(cacheKey, result.getData());
                } else {
                    KLog.d("getCredential失败" + result.getMsg() + result.getCode());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    private void downloadFile(String cacheKey, GetCredentialResult.DataDTO data) {
        // Passes the credential's sub-catalog, bucket, endpoint, key pair and security token to
        // OssUploadUtil along with the cache key.
        OssUploadUtil.downFile(cacheKey, data.getSubCatalog(), data.getBucketName(), data.getEndpoint(), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), new DownloadCallback() {
            @Override
            public void onDownloadFileSuccess(String s) {
                KLog.d("下载成功路径：" + s);
            }

            @Override
            public void onDownloadFileFail(String s) {
                KLog.d("下载失败" + s);
            }

            @Override
            public void onProgress(long currentSize, long s1) {
                super.onProgress(currentSize, s1);
                KLog.d("下载进度:currentSize=" + currentSize + ",totalSize=" + s1);
            }
        });
    }

    /**
     * Builds an access URL for objectKey from the same kind of temporary credentials. On a non-OK
     * code or a request failure, the callback's onSuccess receives a fixed failure message instead
     * of a URL, so the callback sees either a URL or that text.
     */
    public void getCredentialToGetUrl(String objectKey, String cacheType, GetUrlCallback urlCallback) {
        ArrayMap<String, String> queryMap = new ArrayMap<>();
        queryMap.put("fileType", cacheType);
        queryMap.put("deviceType", "android");
        RetrofitRequest.getCredential(queryMap, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onResult(GetCredentialResult result) {
                if (Objects.equals(Integer.valueOf(result.getCode()), Constant.NETWORK_RESULT_OK)) {
                    GetCredentialResult.DataDTO data = result.getData();
                    String url = OssUploadUtil.getFileUrl(objectKey, data.getBucketName(), data.getEndpoint(), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
                    urlCallback.onSuccess(url);
                } else {
                    KLog.d("getCredential失败" + result.getMsg() + result.getCode());
                    urlCallback.onSuccess("临时凭证获取失败");
                }
            }

            @Override
            public void onAfterFailure() {
                urlCallback.onSuccess("临时凭证获取失败");
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }
}
