/*
 * Uploads a recorded audio file to object storage and turns audio URLs into local files for
 * playback. getCredential asks the server for temporary upload credentials and passes them to
 * uploadAudioFile, which hands them to OssUploadUtil. On a successful upload, the remote URL is
 * paired with the local path and saved through DidoUserManager, so later playback of that URL can
 * skip the download. loadPlayerRes checks that saved mapping first and downloads only when no
 * recorded file still exists, saving the new path afterwards. Results reach the UI only through
 * the four MutableResult fields.
 */
package com.fenmelor.calmevik.ui.translate;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.core.util.Pair;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.oss.DownloadCallback;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.oss.UploadCallback;
import com.calmevik.common.util.LogUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.util.Constant;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.socks.library.KLog;

import java.io.File;
import java.util.Objects;

public class AiTranslateAudioViewModel extends BaseViewModel {

    /**
     * Set to true when a credential request starts, and set back to false either on upload success
     * or through onSaveAudioFailed on any failure of the upload chain.
     */
    public final MutableResult<Boolean> isLoading = new MutableResult<>();
    public final MutableResult<String> toastMsg = new MutableResult<>();
    /**
     * Carries the remote URL of the uploaded file once the upload succeeds.
     */
    public final MutableResult<String> upLoadFileSuccess = new MutableResult<>();
    /**
     * The first value is true on success, and the second is then a local file path; on failure the
     * first is false and the second is an error text.
     */
    public final MutableResult<Pair<Boolean, String>> outputResult = new MutableResult<>();

    //获取文件上传凭证
    public void getCredential(String filePath) {
        // File.length() returns 0 for a path that does not exist, so a missing file logs size 0
        // here rather than throwing.
        LogUtil.e("test=====>上传文件大小：" + new File(filePath).length());
        isLoading.setValue(true);
        ArrayMap<String, String> option = new ArrayMap<>();
        option.put("fileType", "audio");
        option.put("deviceType", "android");
        RetrofitRequest.getCredential(option, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {

            @Override
            public void onResult(GetCredentialResult result) {
                // Objects.equals lets a null result code fall into the failure branch instead of
                // throwing.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // Exceptions thrown while the upload is being started, for example by a null
                    // data object when its fields are read, are reported as a failure with the
                    // exception message appended.
                    try {
                        uploadAudioFile(filePath, result.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSaveAudioFailed(MyApplication.getInstance().getString(2132021074) + e.getMessage());
                    }
                } else {
                    onSaveAudioFailed(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                // Reached when the credential request itself fails, as opposed to the server
                // answering with a non-OK code.
                onSaveAudioFailed("鉴权失败");
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //上传文件
    public void uploadAudioFile(final String uploadFilePath, GetCredentialResult.DataDTO credentialData) {
        OssUploadUtil.upLoadFile(uploadFilePath, credentialData.getSubCatalog(), credentialData.getBucketName(), credentialData.getEndpoint(),
                credentialData.getAccessKeyId(), credentialData.getAccessKeySecret(), credentialData.getSecurityToken(), new UploadCallback() {
                    @Override
                    public void onUploadFileSuccess(String url) {
                        super.onUploadFileSuccess(url);
                        // The URL-to-path pair is saved before success is posted, so a later
                        // loadPlayerRes for this URL finds the original recording on disk and
                        // needs no download.
                        boolean save = DidoUserManager.getInstance().saveDownLoadFileKV(Pair.create(url, uploadFilePath));
                        KLog.d("mmkv保存ai翻译音频 = " + save);
                        // Values set from the upload and download callbacks use postValue, while
                        // the start of getCredential uses setValue.
                        upLoadFileSuccess.postValue(url);
                        isLoading.postValue(false);
                    }

                    @Override
                    public void onUploadFileFail(String msg) {
                        super.onUploadFileFail(msg);
                        onSaveAudioFailed(msg);
                    }

                    @Override
                    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                        super.onProgress(putObjectRequest, currentSize, totalSize);
                    }
                });
    }

    /**
     * Shared failure path: it clears the loading flag first so the UI is not left waiting, then
     * posts the message.
     */
    private void onSaveAudioFailed(String msg) {
        isLoading.postValue(false);
        toastMsg.postValue(msg);
    }

    //加载音频播放资源
    public void loadPlayerRes(String url) {
        // A null or empty URL is rejected at once, with setValue, before any lookup or download.
        if (TextUtils.isEmpty(url)) {
            outputResult.setValue(Pair.create(false, "无效url"));
            return;
        }
        String localPath = DidoUserManager.getInstance().getDownLoadFileKV(url);
        KLog.d("mmkv获取ai翻译音频 url= " + url + ",localPath = " + localPath);
        // A saved path alone is not enough; the file must still exist. If it was deleted, the code
        // falls through to a fresh download.
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            outputResult.postValue(Pair.create(true, localPath));
        } else {
            FileRepository.getInstance().download(url, "audio", new DownloadCallback() {
                @Override
                public void onDownloadFileSuccess(String downLoadFileKV) {
                    super.onDownloadFileSuccess(downLoadFileKV);
                    // Overwrites the mapping for this URL with the new download path, so the next
                    // call is served from disk.
                    boolean save = DidoUserManager.getInstance().saveDownLoadFileKV(Pair.create(url, downLoadFileKV));
                    KLog.d("mmkv保存downLoadFileKV = " + save);
                    outputResult.postValue(Pair.create(true, downLoadFileKV));
                }

                @Override
                public void onDownloadFileFail(String msg) {
                    super.onDownloadFileFail(msg);
                    outputResult.postValue(Pair.create(false, "下载音频文件失败，" + msg));
                }
            });
        }
    }

    /**
     * Same flow as the String overload, with the URL read from data; a null data object is treated
     * like an empty URL.
     */
    public void loadPlayerRes(TranslationContentResult.DataDao data) {
        if (data == null || TextUtils.isEmpty(data.getAudioUrl())) {
            outputResult.setValue(Pair.create(false, "无效url"));
            return;
        }
        String localPath = DidoUserManager.getInstance().getDownLoadFileKV(data.getAudioUrl());
        KLog.d("mmkv获取ai翻译音频 url= " + data.getAudioUrl() + ",localPath = " + localPath);
        if (!TextUtils.isEmpty(localPath) && new File(localPath).exists()) {
            outputResult.postValue(Pair.create(true, localPath));
        } else {
            FileRepository.getInstance().download(data.getAudioUrl(), "audio", new DownloadCallback() {
                @Override
                public void onDownloadFileSuccess(String downLoadFileKV) {
                    super.onDownloadFileSuccess(downLoadFileKV);
                    boolean save = DidoUserManager.getInstance().saveDownLoadFileKV(Pair.create(data.getAudioUrl(), downLoadFileKV));
                    KLog.d("mmkv保存downLoadFileKV = " + save);
                    outputResult.postValue(Pair.create(true, downLoadFileKV));
                }

                @Override
                public void onDownloadFileFail(String msg) {
                    super.onDownloadFileFail(msg);
                    outputResult.postValue(Pair.create(false, "下载音频文件失败，" + msg));
                }
            });
        }
    }
}
