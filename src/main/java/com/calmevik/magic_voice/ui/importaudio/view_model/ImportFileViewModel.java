/*
 * Backs the audio and video import screen. It pages imported file records out of the local
 * database into FileBean lists, and checks a new name first locally and then on the server. It
 * stores a newly imported file and uploads it by one of two routes, and fetches the ASR language
 * list once. Database and file work runs on RxJava io threads, results reach the UI through
 * LiveData and MutableResult fields, and subscriptions go through register. The page query reads
 * fileName, mUploadState and isAiTransferAudioShowOnly only when it runs, so these must be set
 * before getPageData.
 */
package com.calmevik.magic_voice.ui.importaudio.view_model;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.FileBean;
import com.calmevik.magic_voice.database.entity.FileEntity;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.database.repository.UploadCallback;
import com.calmevik.magic_voice.database.repository.UploadRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicCallTranslationLanguageListResult;
import com.calmevik.magic_voice.util.Constant;
import com.calmevik.magic_voice.util.WavFileInfoReader;
import com.socks.library.KLog;
import com.yalantis.ucrop.util.FileUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 音频和视频导入ViewModel
 */
public class ImportFileViewModel extends BaseDidoViewModel {
    /**
     * 更多选项列表
     */
    public final MutableLiveData<List> optionList = new MutableLiveData<>();
    /**
     * 文件类型
     */
    private final MutableLiveData<Integer> fileType = new MutableLiveData<>(0);
    /**
     * Toast消息
     */
    public final MutableResult<String> toastMsg = new MutableResult<>();
    /**
     * Carries string resource ids rather than text; it is set when the page query fails and by
     * isFileValid.
     */
    public final MutableResult<Integer> toastMsgRes = new MutableResult<>();
    /**
     * 是否存在相同的名字
     */
    public final MutableResult<Boolean> isExistSameFileName = new MutableResult<>();
    /**
     * 消失弹框
     */
    public final MutableResult<Boolean> dismissNameDialog = new MutableResult<>();
    /**
     * 显示加载进度条
     */
    public final MutableResult<Pair<Boolean, String>> showProgressDialog = new MutableResult<>();
    /**
     * 空列表提示文字
     */
    public final MutableResult<String> emptyText = new MutableResult<>();
    /**
     * 音频和视频列表
     */
    public final MutableLiveData<List<FileBean>> contentList = new MutableLiveData<>();
    /**
     * 刚保存的文件
     */
    public final MutableLiveData<FileEntity> tempFileEntity = new MutableLiveData<>();
    /**
     * 上传状态,默认是2
     */
    public int mUploadState = 2;
    /**
     * 是否仅仅显示ai转音频
     */
    public boolean isAiTransferAudioShowOnly = false;
    /**
     * Null means the list has not been loaded yet, and getASRLanguageList relies on that to skip
     * repeat requests, so only a successful response fills it.
     */
    public MutableLiveData<List<MagicCallTranslationLanguageListResult.DataDTO>> ASRLanguageMutableLiveData = new MutableLiveData<>(null);
    /**
     * Display name of the chosen language, starting at the Mandarin label.
     */
    public MutableLiveData<String> languageName = new MutableLiveData<>("普通话");
    /**
     * Name filter passed to both page queries; it starts empty.
     */
    public MutableLiveData<String> fileName = new MutableLiveData<>("");

    /**
     * Requests the list with argument 2 only when none is cached; a non-OK code or a network
     * failure leaves the value null, so the next call tries again.
     */
    public void getASRLanguageList() {
        //防止多次重复获取
        if (ASRLanguageMutableLiveData.getValue() != null) {
            return;
        }
        //如果缓存里面没有数据，去服务器请求数据
        RetrofitRequest.getCallTranslationLanguageList(2, MagicCallTranslationLanguageListResult.class,
                new RetrofitRequest.ResultHandler<MagicCallTranslationLanguageListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(MagicCallTranslationLanguageListResult t) {
                        if (t.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            ASRLanguageMutableLiveData.setValue(t.getData());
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

    public void setFileType(int type) {
        fileType.setValue(type);
    }

    public MutableLiveData<Integer> getFileType() {
        return fileType;
    }

    public ImportFileViewModel() {
    }


    /**
     * Runs the base class paging step first, then loads the requested page.
     */
    @Override
    public void getPageData(int current) {
        super.getPageData(current);
        loadFileListsByPage(current);
    }

    /**
     * The query sits inside Observable.create, so it reads fileName and mUploadState at
     * subscription time on the io thread. The offset is (current - 1) * pageSize; with current 3
     * and pageSize 20 it skips 40 rows. Type 2 is passed to whichever repository query the flag
     * selects.
     */
    private void loadFileListsByPage(final int current) {
        Observable<List<FileEntity>> observable = Observable.create(e -> {
            //获取音频和视频文件列表
            if (isAiTransferAudioShowOnly) {
                e.onNext(FileRepository.getInstance().
                        loadFilesByNameAndTypeAndUploadState(
                                2,
                                fileName.getValue(),
                                mUploadState,
                                pageSize, (current - 1) * pageSize));
            } else {
                e.onNext(FileRepository.getInstance().
                        loadFileListsByNameAndUploadStateBeyondFileType(
                                fileName.getValue(),
                                mUploadState,
                                2,
                                pageSize, (current - 1) * pageSize));

            }
        });
        // Each FileEntity becomes a FileBean with its size formatted for display. The mapping runs
        // on the io thread, and the finished page reaches the main thread, where it feeds both
        // setCommonList and contentList. A failing query shows the query-failed toast instead.
        register(observable.
                map(value -> value.stream().
                        map(file -> new FileBean(file.getId(), file.getFileName(),
                                        FileUtil.formatFileSize(file.getFileSize()), file.getCreateTime(), file.getFilePath(),
                                        file.getFileUrl(), file.getDuration(),
                                        file.getTransferTextStr(),
                                        file.getFileType(), file.getUploadState())).
                        collect(Collectors.toList())).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(value -> {
                    KLog.d("正在获取导入视频数据，第" + current + "页：" + value.size());
                    setCommonList(value);
                    contentList.setValue(value);
                }, e -> {
                    toastMsgRes.setValue(R.string.voice_query_record_failed);
                }));
    }


    /**
     * Checks the local database first; a local match reports a clash at once, and only a local
     * miss goes on to the server check.
     */
    public void checkNameIsExist(String name) {
        Observable<Boolean> booleanObservable = Observable.create(e -> {
            boolean nameExists = FileRepository.getInstance().checkNameExists(name);
            e.onNext(nameExists);
        });
        register(booleanObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(value -> {
                    if (value) {
                        isExistSameFileName.postValue(true);
                    } else {
                        checkNameIsExistRemote(name);
                    }
                }));
    }

    /**
     * An OK code means the name is free and CONFLICT means it is taken, while any other code posts
     * nothing. A network failure reports the name as free, so the import can go on.
     */
    public void checkNameIsExistRemote(String name) {
        RetrofitRequest.checkAudioFileNameExists(name, 0, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>() {


                    @Override
                    public void onResult(BaseCommonResult t) {
                        if (t.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            isExistSameFileName.postValue(false);
                        } else if (t.getCode().equals(Constant.CONFLICT)) {
                            isExistSameFileName.postValue(true);
                        }
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {
                        isExistSameFileName.postValue(false);
                    }
                });
    }

    /**
     * Validates the path, shows the progress dialog, then on an io thread picks the path to store,
     * inserts the row and, after a successful insert, uploads. The upload flag chooses between
     * addAudioFile and getCredential. An invalid file hides the dialog and returns before any
     * database work.
     */
    public void insertFile(FileEntity file, boolean upload) {
        if (!isFileValid(file.getFilePath())) {
            showProgressDialog.postValue(Pair.create(false, ""));
            return;
        }
        showProgressDialog.postValue(Pair.create(true, ""));

        Observable<String> observable = Observable.create(e -> {
            // A record with the same original path stops the import. The empty path emitted here
            // maps to -1 below, so nothing is inserted, and the dialog closes with an
            // already-exists message.
            boolean flag = FileRepository.getInstance().checkFilePathExists(file.getOriPath());
            if (flag) {
                e.onNext("");
                showProgressDialog.postValue(Pair.create(false, "文件已存在"));
                return;
            }
            //加一个时间戳避免文件名一样
            file.setFileName(System.currentTimeMillis() + "_" + file.getFileName());

            // Type 3 files get a target path in the audio directory built from the stamped name.
            // If that file already exists, a second timestamp prefix is added, so 123_a.m4a
            // becomes 456_123_a.m4a.
            if (file.getFileType() == 3) {
                //转换后的音频路径
                String AudioFileName;
                //音频转化存储的文件夹路径
                String outPath = StorageUtil.getAudioDir();
                //命名转换后的音频：增加文件名前缀
                String fileName = outPath + "/" + file.getFileName();
                File outputFile = new File(fileName);
                if (outputFile.exists()) {
                    KLog.d("已存在" + outputFile);
                    AudioFileName = outPath + "/" + System.currentTimeMillis() + "_" + file.getFileName();
                } else {
                    AudioFileName = outPath + "/" + file.getFileName();
                }

                try {
                    KLog.d("ffmpeg输出路径：" + AudioFileName.replaceAll("\\.mp3", "\\.wav").
                            replaceAll("\\.m4a", "\\.wav"));
                    Pair<Integer, Integer> channelFormatAndSampleRate;
                    // .m4a sources are taken as 2 channels at 48000 Hz without reading the file;
                    // other sources have their header read by WavFileInfoReader. When no exception
                    // occurs, the entity's existing path is emitted unchanged.
                    if (file.getOriPath().endsWith(".m4a")) {
                        channelFormatAndSampleRate = Pair.create(2, 48000);
                    } else {
                        channelFormatAndSampleRate = WavFileInfoReader.
                                getChannelFormatAndSampleRate(file.getOriPath());
                    }
                    KLog.d("音频信息：通道/采样率 " + channelFormatAndSampleRate);
                    //读取失败时进入异常分支，直接复制原文件
                    int channelNum = channelFormatAndSampleRate.first;
                    int sampleRate = channelFormatAndSampleRate.second;

                    e.onNext(file.getFilePath());
                } catch (Exception exception) {
                    // The copy's path is emitted in place of the entity's own path, so the stored
                    // record points at the copy.
                    exception.printStackTrace();
                    FileUtils.copyFile(file.getOriPath(), AudioFileName);
                    e.onNext(AudioFileName);
                }
            } else {
                e.onNext(file.getFilePath());
            }
        });
        // flatMap writes the chosen path into the entity before inserting it, so the stored row
        // and the later upload both use that path. The insert returns the row id, and -1 marks the
        // skipped duplicate.
        register(observable.subscribeOn(Schedulers.io()).
                flatMap(path -> Observable.fromCallable(() -> {
                    if (TextUtils.isEmpty(path)) {
                        return -1L;
                    }
                    file.setFilePath(path);
                    return FileRepository.getInstance().
                            insertFile(file);
                }).subscribeOn(Schedulers.io())).
                observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            // Only a positive row id counts as saved. Anything else ends here without touching the
            // dialog, which the duplicate branch has already closed.
            if (result > 0) {
                dismissNameDialog.setValue(true);
                loadData(false);
                KLog.d("开始上传" + System.currentTimeMillis());
                // Without the flag, an empty URL is replaced with "-" before the entity is
                // published and handed to addAudioFile. With the flag, getCredential uploads the
                // file, and the returned URL is stored on the entity before it is published.
                if (!upload) {
                    if (TextUtils.isEmpty(file.getFileUrl())) {
                        file.setFileUrl("-");
                    }
                    tempFileEntity.postValue(file);
                    UploadRepository.getInstance().addAudioFile(file, false, new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            super.onSuccess(url);
                            KLog.d("结束上传" + System.currentTimeMillis());
                            showProgressDialog.postValue(Pair.create(false, "上传成功"));
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            showProgressDialog.postValue(Pair.create(false, msg));
                        }
                    });
                } else {
                    UploadRepository.getInstance().getCredential(file, true, new UploadCallback() {
                        @Override
                        public void onSuccess(String url) {
                            super.onSuccess(url);
                            KLog.d("结束上传" + System.currentTimeMillis());
                            file.setFileUrl(url);
                            KLog.d("上传file成功" + file);
                            tempFileEntity.postValue(file);
                            // The success message waits 300 ms and is delivered on the main
                            // thread, which setValue needs. The delayed task is registered so it
                            // is disposed with the view model.
                            Disposable subscribe = Observable.just(1).delay(300, TimeUnit.MILLISECONDS).
                                    observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).
                                    subscribe(integer -> showProgressDialog.setValue(Pair.create(false, "上传成功")));
                            register(subscribe);

                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            KLog.d("上传失败" + System.currentTimeMillis());
                            // Deletes the row inserted above by its id, so a failed upload leaves
                            // no record behind.
                            FileRepository.getInstance().deleteFile(result);
                            showProgressDialog.postValue(Pair.create(false, "上传失败," + msg));
                        }
                    });
                }


            }
        }, e -> {
            // Any exception from the duplicate check, the copy or the insert ends up here and
            // closes the dialog with the exception's message.
            showProgressDialog.postValue(Pair.create(false, e.getMessage()));
            LogUtil.e("保存记录失败:" + e.getMessage());
        }));
    }

    /**
     * Skips validation, storage and upload. It only fills an empty URL with "-", publishes the
     * entity, reports success and reloads the list.
     */
    public void insertFile(FileEntity file) {
        showProgressDialog.postValue(Pair.create(true, ""));
        if (TextUtils.isEmpty(file.getFileUrl())) {
            file.setFileUrl("-");
        }
        tempFileEntity.postValue(file);
        showProgressDialog.postValue(Pair.create(false, "上传成功"));
        dismissNameDialog.setValue(true);
        loadData(false);
    }

    /**
     * Checks the format before the size, each with its own message, so the first failed check
     * decides which message is shown.
     */
    private boolean isFileValid(String oriPath) {
        //判断文件格式
        if (!FileUtil.isFilePathValid(oriPath)) {
            toastMsgRes.postValue(com.calmevik.common.R.string.ios_show_key14);
            return false;
        }
        //判断文件是否有效
        if (!FileUtil.isFilePathSizeValid(oriPath)) {
            toastMsgRes.postValue(com.calmevik.common.R.string.ios_show_key15);
            return false;
        }
        return true;
    }


    /**
     * Both sync helpers only forward the fixed arguments 50 and 2 to the repository.
     */
    public void fetchAndUpdateDB() {
        FileRepository.getInstance().fetchAndUpdateDB
                (50, 2);
    }

    public void fetchAndUpdateDB_APP_AUDIO() {
        FileRepository.getInstance().fetchAndUpdateDB_APP_AUDIO
                (50, 2);
    }


    @Override
    protected void onCleared() {
        // Clears the repository's listener field; an upload already started still reports to the
        // listener it was started with.
        super.onCleared();
        //清除上传接口监听器
        UploadRepository.getInstance().removeCallback();
    }
}
