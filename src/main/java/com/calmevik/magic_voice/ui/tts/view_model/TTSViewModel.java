/*
 * Drives a paged list that shows either documents or synthesized TTS audio, chosen by isDoc, plus
 * delete, download, retry and signed-URL actions on its items. getPageData dispatches to the
 * document or audio loader. Both loaders map server records into FileBean items, hand them to
 * setCommonList and then publish them in contentList. Document pages are also written to the local
 * database, and that database is searched when a document request fails. Downloads first check a
 * key-value store that maps URLs to local paths (and, for documents, the database), then fetch the
 * file, and report through downloadResult while isLoading is shown.
 */
package com.calmevik.magic_voice.ui.tts.view_model;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.oss.DownloadCallback;
import com.calmevik.common.oss.GetUrlCallback;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.database.entity.DocEntity;
import com.calmevik.magic_voice.database.repository.DocRepository;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.AudioFileRequestBody;
import com.calmevik.magic_voice.network.request.DocFileRequestBody;
import com.calmevik.magic_voice.network.request.TTSAudioFileRequestBody;
import com.calmevik.magic_voice.network.request.TTSReTryRequestBody;
import com.calmevik.magic_voice.network.result.AudioFileResult;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.DocFileListResult;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.network.result.SameResult;
import com.calmevik.magic_voice.util.Constant;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class TTSViewModel extends BaseDidoViewModel {

    public final MutableLiveData<String> progressStr = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isDoc = new MutableLiveData<>();

    public final MutableLiveData<List<FileBean>> contentList = new MutableLiveData<>();

    /**
     * One-shot messages for the screen: toastMsg carries raw text, and toastMsgRes carries a
     * string resource id.
     */
    public final MutableResult<String> toastMsg = new MutableResult<>();
    public final MutableResult<Integer> toastMsgRes = new MutableResult<>();

    /**
     * Set only by the audio delete that receives a FileBean, so the screen knows which row to
     * remove. The id-based deletes set deleteSuccess instead.
     */
    public final MutableResult<Pair<Boolean, FileBean>> deleteSuccessWithBean = new MutableResult<>();

    public final MutableResult<Boolean> deleteSuccess = new MutableResult<>();

    public final MutableResult<Pair<Boolean, String>> downloadResult = new MutableResult<>();

    public MutableLiveData<Boolean> resetTTSResultLiveData = new MutableLiveData<>();
    public final MutableResult<String> emptyText = new MutableResult<>();


    /**
     * Sent as the TTS status filter in every audio page request; it starts at 1 and is public so
     * the screen can change it before a reload.
     */
    public int mGetAudioState = 1;

    /**
     * Name filter for document pages; it starts empty and is not used by the TTS audio loader.
     */
    public final MutableLiveData<String> fileName = new MutableLiveData<>("");

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        // A null isDoc counts as false, so audio pages are loaded until setIsDoc(true) is called.
        if (Boolean.TRUE.equals(isDoc.getValue())) {
            getDocList(page);
        } else {
            getTTSAudioList(page);
        }
    }

    private void getDocList(int page) {
        // The filter is read once here, so the offline fallback searches with the same name even
        // if fileName changes while the request is in flight.
        String name = fileName.getValue();
        DocFileRequestBody bodyParam = new DocFileRequestBody();
        bodyParam.setPageNum(page);
        bodyParam.setPageSize(pageSize);
        bodyParam.setFileName(name);
        RetrofitRequest.getDocFileList(bodyParam, DocFileListResult.class, new RetrofitRequest.ResultHandler<DocFileListResult>() {
            @Override
            public void onResult(DocFileListResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<DocEntity> temp = new ArrayList<>();
                    // Each record becomes two objects: a DocEntity for the local cache, with empty
                    // strings in place of content and path, and a FileBean for the list.
                    List<FileBean> data = result.getData().getRecords().stream().map(dataBean -> {
                        DocEntity docEntity = new DocEntity(dataBean.getId(), dataBean.getFileName(), "", dataBean.getFileCreateTime(), "", dataBean.getFileUrl(), 2);
                        temp.add(docEntity);
                        return new FileBean(dataBean.getId()
                                , dataBean.getFileName()
                                , ""
                                , dataBean.getFileCreateTime()
                                , ""
                                , dataBean.getFileUrl());
                    }).collect(Collectors.toList());
                    // The list is shown before caching starts, and the insert runs asynchronously,
                    // so a database error cannot hold back the display.
                    setCommonList(data);
                    contentList.setValue(data);
                    //保存到数据库
                    insertDocList(temp);
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // When the request fails, documents stored in the local database under the same
                // name are shown instead.
                getDocListLocal(name);
            }
        });
    }


    private void insertDocList(List<DocEntity> dataBeans) {
        // The insert runs on the IO scheduler. The observable only completes, so the empty item
        // handler never runs, and only an error reaches the main thread, where it becomes a toast
        // message.
        register(Observable.create(emitter -> {
            DocRepository.getInstance().insertDocList(dataBeans);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> {
                    toastMsg.setValue(throwable.getMessage());
                }));
    }

    private void getDocListLocal(String name) {
        register(DocRepository.getInstance().loadDocListsByName(name)
                .map(list -> {
                    // Cached rows keep their local path and stored document text, unlike the items
                    // built from server records.
                    return list.stream().map(docEntity -> new FileBean(docEntity.getId(),
                            docEntity.getFileName(),
                            "",
                            docEntity.getCreateTime(),
                            docEntity.getFilePath(),
                            docEntity.getFileUrl(),
                            0,
                            docEntity.getDocContent(),
                            0)).collect(Collectors.toList());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    setCommonList(list);
                    contentList.setValue(list);
                    // Called after publishing the cached list.
                    loadFinishSuccess();
                }, throwable -> {
                    toastMsg.setValue(throwable.getMessage());
                }));
    }

    private void getTTSAudioList(int page) {
        TTSAudioFileRequestBody bodyParam = new TTSAudioFileRequestBody();
        bodyParam.setPageNum(page);
        bodyParam.setPageSize(pageSize);
        bodyParam.setTtsStatusSuccess(mGetAudioState);
        RetrofitRequest.getTTSAudioFileList(bodyParam, AudioFileResult.class, new RetrofitRequest.ResultHandler<AudioFileResult>() {
            @Override
            public void onResult(AudioFileResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<FileBean> data = result.getData().getRecords().stream().map(dataBean -> {
                        // The local path comes from the URL-to-path store that getDownLoadFile
                        // fills. An empty path gives download status 0; any stored path gives 1,
                        // even if the file was later deleted.
                        String dataPath = DidoUserManager.getInstance().getDownLoadFileKV(dataBean.getFileUrl());
                        FileBean fileBean = new FileBean(dataBean.getId()
                                , dataBean.getFileName()
                                , ""
                                , dataBean.getCreateTime()
                                , dataPath
                                , dataBean.getFileUrl()
                                , dataBean.getAudioDuration());
                        // TTS records also carry their upload count, object URL, user-facing
                        // description, text, title, voice id and front state, which the audio
                        // loader copies onto the bean.
                        fileBean.setUploadCount(dataBean.getUploadCount());
                        fileBean.setObjUrl(dataBean.getObjUrl());
                        fileBean.setDescForUser(dataBean.getDescForUser());
                        fileBean.setContent(dataBean.getContent());
                        fileBean.setTitle(dataBean.getTitle());
                        fileBean.setVoiceId(dataBean.getVoiceId());
                        fileBean.setFrontState(dataBean.getFrontState());
                        fileBean.setDownloadStatus(TextUtils.isEmpty(dataPath) ? 0 : 1);
                        return fileBean;
                    }).collect(Collectors.toList());
                    setCommonList(data);
                    contentList.setValue(data);
                } else {
                    // A non-OK code is reported through onDataFail, leaving contentList unchanged.
                    onDataFail();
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

    private void getAudioList(int page) {
        AudioFileRequestBody bodyParam = new AudioFileRequestBody();
        bodyParam.setPageNum(page);
        bodyParam.setPageSize(pageSize);
        bodyParam.setFileName(fileName.getValue());
        bodyParam.setAudioType(1);
        RetrofitRequest.getAudioFileList(bodyParam, AudioFileResult.class, new RetrofitRequest.ResultHandler<AudioFileResult>() {
            @Override
            public void onResult(AudioFileResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<FileBean> data = result.getData().getRecords().stream().map(dataBean -> {
                        String dataPath = DidoUserManager.getInstance().getDownLoadFileKV(dataBean.getFileUrl());
                        FileBean fileBean = new FileBean(dataBean.getId()
                                , dataBean.getFileName()
                                , ""
                                , dataBean.getFileCreateTime()
                                , dataPath
                                , dataBean.getFileUrl()
                                , dataBean.getAudioDuration());
                        fileBean.setDownloadStatus(TextUtils.isEmpty(dataPath) ? 0 : 1);
                        return fileBean;
                    }).collect(Collectors.toList());
                    setCommonList(data);
                    contentList.setValue(data);
                } else {
                    onDataFail();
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

    private void deleteDocFile(long fileId) {
        RetrofitRequest.deleteDocFile(fileId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(BaseApp.app) {
            @Override
            public void onResult(BaseCommonResult result) {
                // The local row is deleted only after the server confirms, and only after the
                // toast and success flag have been published.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.ai_voiceTai_38);
                    deleteSuccess.setValue(true);
                    DocRepository.getInstance().deleteFile(fileId);
                } else {
                    toastMsg.setValue(result.getMessage());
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

    private void deleteAudioFile(FileBean item) {
        RetrofitRequest.deleteAudioFile(item.getFileId(), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(BaseApp.app) {
            @Override
            public void onResult(BaseCommonResult result) {
                // Audio deletes touch no local storage. This overload returns the same item in the
                // pair so the screen can remove it directly.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.ai_voiceTai_38);
                    deleteSuccessWithBean.setValue(new Pair<>(true, item));
                } else {
                    toastMsg.setValue(result.getMessage());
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

    private void deleteAudioFile(long fileId) {
        RetrofitRequest.deleteAudioFile(fileId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(BaseApp.app) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.ai_voiceTai_38);
                    deleteSuccess.setValue(true);
                } else {
                    toastMsg.setValue(result.getMessage());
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


    public void setIsDoc(boolean doc) {
        // The mode is set before reloading because getPageData reads isDoc to decide which list to
        // fetch.
        isDoc.setValue(doc);
        loadData(false);
    }

    public void deleteFile(FileBean item) {
        // Both overloads route on isDoc; when it is null or false they delete audio.
        if (Boolean.TRUE.equals(isDoc.getValue())) {
            deleteDocFile(item.getFileId());
        } else {
            deleteAudioFile(item);
        }
    }

    public void deleteFile(long fileId) {
        if (Boolean.TRUE.equals(isDoc.getValue())) {
            deleteDocFile(fileId);
        } else {
            deleteAudioFile(fileId);
        }
    }

    public void downloadFile(String url) {
        // The loader is shown first and hidden again by each branch that reports a result.
        isLoading.set(View.VISIBLE);
        if (Boolean.TRUE.equals(isDoc.getValue())) {
            // The database lookup by URL runs off the main thread. The first matching row's path
            // is used when it is non-empty; an empty path or no match falls through to the normal
            // download path.
            register(Observable.<List<DocEntity>>create(emitter -> {
                        List<DocEntity> list = DocRepository.getInstance().loadDocByFileUrl(url);
                        emitter.onNext(list);
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                        if (null != list && list.size() > 0) {
                            DocEntity docEntity = list.get(0);
                            String filePath = docEntity.getFilePath();
                            if (!TextUtils.isEmpty(filePath)) {
                                downloadResult.setValue(Pair.create(true, filePath));
                                isLoading.set(View.GONE);
                            } else {
                                getDownLoadFile(url);
                            }
                        } else {
                            getDownLoadFile(url);
                        }
                    }));

        } else {
            getDownLoadFile(url);
        }
    }

    public void getDownLoadFile(String url) {
        // A stored path is used only if the file still exists; a missing file leads to a fresh
        // download.
        String dataPath = DidoUserManager.getInstance().getDownLoadFileKV(url);
        KLog.d("mmkv获取downLoadFileKV = " + dataPath);
        if (!TextUtils.isEmpty(dataPath)) {
            File file = new File(dataPath);
            if (file.exists()) {
                downloadResult.setValue(Pair.create(true, dataPath));
                isLoading.set(View.GONE);
                return;
            }
        }
        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public void onDownloadFileSuccess(String filePath) {
                super.onDownloadFileSuccess(filePath);
                // On success the URL-to-path mapping is saved, so later calls and the audio list's
                // download status find the file. postValue works from any thread the callback runs
                // on.
                KLog.d("mmkv保存downLoadFileKV = " + DidoUserManager.getInstance().saveDownLoadFileKV(Pair.create(url, filePath)));
                downloadResult.postValue(Pair.create(true, filePath));
                isLoading.set(View.GONE);
            }

            @Override
            public void onDownloadFileFail(String result) {
                super.onDownloadFileFail(result);
                // On failure the pair carries false with the failure text in place of a path.
                downloadResult.postValue(Pair.create(false, result));
                isLoading.set(View.GONE);
            }
        };
        FileRepository.getInstance().download(url, "doc", downloadCallback);
    }


    public void resetTTS(FileBean item) {
        // Asks the server to retry synthesis for the item's file id. Observers get true on code
        // 200 and false otherwise, and a rejected retry also shows the server's message as a
        // toast.
        TTSReTryRequestBody body = new TTSReTryRequestBody(item.getFileId());
        RetrofitRequest.failRetryTTS(body, SameResult.class, new RetrofitRequest.ResultHandler<SameResult>() {
            @Override
            public void onResult(SameResult result) {
                if (result.getCode() == 200) {
                    resetTTSResultLiveData.postValue(true);
                } else {
                    resetTTSResultLiveData.postValue(false);
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                // A failed request also yields false but shows no toast.
                resetTTSResultLiveData.postValue(false);
            }
        });

    }

    public void getCredentialToGetUrl(String objectKey, GetUrlCallback getUrlCallback) {
        //得到临时凭证
        ArrayMap<String, String> queryMap = new ArrayMap<>();
        // Temporary credentials are requested for audio files on the Android device type.
        queryMap.put("fileType", "audio");
        queryMap.put("deviceType", "android");
        RetrofitRequest.getCredential(queryMap, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onResult(GetCredentialResult result) {
                if (Objects.equals(Integer.valueOf(result.getCode()), Constant.NETWORK_RESULT_OK)) {
                    GetCredentialResult.DataDTO resultData = result.getData();
                    // The returned bucket, endpoint, key pair and security token are used right
                    // away to build an access URL for objectKey, and only that URL reaches the
                    // caller.
                    String url = OssUploadUtil.getFileUrl(objectKey, resultData.getBucketName(),
                            resultData.getEndpoint(), resultData.getAccessKeyId(), resultData.getAccessKeySecret(), resultData.getSecurityToken());
                    getUrlCallback.onSuccess(url);
                } else {
                    KLog.d("getCredential失败" + result.getMsg() + result.getCode());
                    // The failure paths pass a fixed failure message through onSuccess in place of
                    // a URL.
                    getUrlCallback.onSuccess("临时凭证获取失败");
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                getUrlCallback.onSuccess("临时凭证获取失败");
            }
        });
    }
}
