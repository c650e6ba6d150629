/*
 * Backs the home screen: it loads the paged note list, turns recorded PCM audio into WAV files,
 * asks the server for an AI title, fetches two language lists and deletes notes. Each network call
 * goes through RetrofitRequest with a ResultHandler whose onResult or onAfterFailure writes a
 * LiveData or MutableResult field that the UI observes. File conversion runs in an Rx Observable
 * on the io scheduler, delivers on the main thread, and is handed to register. Paging relies on
 * pageCurrent and pageSize inherited from the base class, which getPageData sets up before
 * queryNote sends them. When the server rejects a title request, the raw text is saved as an
 * original note, and saveOriginalNoteCode reports the outcome.
 */
package com.calmevik.magic_voice.ui.home.view_model;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.google.common.io.Files;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.SocketRealTimeLanguagesResult;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.request.OriginalNoteRequestBody;
import com.calmevik.magic_voice.network.request.RewriteCommitRequestBody;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.NoteResult;
import com.calmevik.magic_voice.ui.home.dialog.language.MagicCallTranslationLanguageListResult;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public class MagicVoiceHomeViewModelCopy extends BaseDidoViewModel {

    //笔记列表
    public final MutableLiveData<List<NoteResult.DataDTO.RecordsDTO>> contentList = new MutableLiveData<>();
    //侧边栏选择语言
    public MutableLiveData<List<MagicCallTranslationLanguageListResult.DataDTO>> ASRLanguageMutableLiveData = new MutableLiveData<>(null);
    public MutableLiveData<String> languageName = new MutableLiveData<>("普通话");
    //实时语言列表中第一项的语言名称
    public MutableLiveData<String> languageNames = new MutableLiveData<>("普通话");
    /**
     * Holds the full realtime language list from getLanguages. It is only written when the
     * response code is OK.
     */
    public MutableLiveData<List<SocketRealTimeLanguagesResult.DataBean>> socketRealTimeLanguagesMutableLiveData = new MutableLiveData<>();
    //删除笔记
    public MutableLiveData<Pair<NoteResult.DataDTO.RecordsDTO, BaseCommonResult>> deleteNoteResult = new MutableLiveData<>();
    //保存原文返回的结果码
    public MutableLiveData<Integer> saveOriginalNoteCode = new MutableLiveData<>();
    //重命名的结果
    public MutableResult<Pair<Boolean, File>> renameResult = new MutableResult<>();

    /**
     * Carries the pair returned by ConvertUtils.pcmDataToWav: whether conversion worked, and the
     * WAV path.
     */
    public MutableResult<Pair<Boolean, String>> upWavSuccess = new MutableResult<>();

    //ai生成标题
    public MutableResult<Pair<Boolean, String>> titleResult = new MutableResult<>();

    /**
     * 加载笔记列表
     */
    @Override
    public void getPageData(int current) {
        // The base call runs first because queryNote reads the inherited pageCurrent and pageSize,
        // which must already reflect the requested page.
        super.getPageData(current);
        queryNote();
    }

    /**
     * 请求笔记列表
     */
    public void queryNote() {
        // The page's records replace contentList instead of being appended to it, and the same
        // list is also passed to setCommonList.
        RetrofitRequest.getNoteList(1, new NoteRequestBody(pageCurrent, pageSize), NoteResult.class, new RetrofitRequest.ResultHandler<NoteResult>() {
            @Override
            public void onResult(NoteResult baseResult) {
                // Objects.equals tolerates a null code, so a null or non-OK code reaches
                // onDataFail, just as a transport failure does through onAfterFailure.
                if (Objects.equals(baseResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<NoteResult.DataDTO.RecordsDTO> list = baseResult.getData().getRecords();
                    setCommonList(list);
                    contentList.setValue(list);
                } else {
                    onDataFail();
                }
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //pcm转wav再重命名文件
    public void convertAndRenameFile(File pcm, File name) {
        // Emits one boolean from the io thread. On the main thread, true publishes the renamed
        // target file and false publishes the untouched pcm file, so the observer always gets back
        // a usable file.
        register(Observable.create(emitter -> {
            //pcm转wav
            try {
                // ConvertUtils picks where the WAV is written; it only reaches the requested name
                // through the move below. If conversion fails, nothing is moved.
                Pair<Boolean, String> booleanStringPair = ConvertUtils.pcmDataToWav(pcm.getAbsolutePath());
                if (booleanStringPair.first) {
                    File file2 = new File(booleanStringPair.second);
                    //重命名
                    KLog.d("移动" + file2.getAbsolutePath());
                    KLog.d("到" + name.getAbsolutePath());
                    // An IOException from this move is caught below and reported as false, the
                    // same as a failed conversion.
                    Files.move(file2, name);
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }

            } catch (IOException e) {
                emitter.onNext(false);
            }

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(suc -> {
                    if ((Boolean) suc) {
                        renameResult.setValue(Pair.create(true, name));
                    } else {
                        renameResult.setValue(Pair.create(false, pcm));
                    }
                }));
    }

    /**
     * pcm文件转wav文件
     *
     * @param path pcm文件路径
     */
    public void upWav(String path) {
        // Unlike convertAndRenameFile, this leaves the WAV where ConvertUtils wrote it and
        // publishes the path as-is.
        register(Observable.create(emitter -> {
                    KLog.d("path = " + (new File(path)).getAbsolutePath());
                    emitter.onNext(ConvertUtils.pcmDataToWav(path));
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Failed conversions are posted too, so observers must check the first element
                    // before using the path.
                    upWavSuccess.postValue((Pair<Boolean, String>) o);
                }));
    }

    /**
     * ai生成标题
     */
    public void generateTitle(String content) {
        RewriteCommitRequestBody requestBody = new RewriteCommitRequestBody();
        requestBody.setContent(content);
        RetrofitRequest.generateTitle(requestBody, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onResult(BaseCommonResult result) {
                        // On OK, the response data is cast to String and used as the title.
                        if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            titleResult.setValue(Pair.create(true, (String) result.getData()));
                        } else {
                            // A rejected request publishes false with an empty title, shows the
                            // server message, and stores the content as an original note. A
                            // transport failure (onAfterFailure) only publishes false and saves
                            // nothing.
                            titleResult.setValue(Pair.create(false, ""));
                            ToastUtils.show(result.getMessage());
                            //保存原文
                            saveOriginalNote(content);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        titleResult.setValue(Pair.create(false, ""));
                    }

                    @Override
                    public void onBeforeResult() {

                    }
                });
    }


    /**
     * 保存原文到后台
     */
    private void saveOriginalNote(String content) {
        //标题+当前时间
        String title = MyApplication.getInstance().getString(R.string.voice_ai_original_recording) + System.currentTimeMillis();
        // The title is a resource string followed by the current epoch milliseconds, so repeated
        // saves get distinct titles. The content is passed in two argument positions.
        RetrofitRequest.addOriginalNote(new OriginalNoteRequestBody(title, content, content, 1), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {

            @Override
            public void onResult(BaseCommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    LogUtil.d("保存原文成功");
                } else {
                    LogUtil.e("保存原文失败");
                }
                // The raw server code is posted whether or not it is OK, while onAfterFailure
                // posts -1 to mark a transport failure.
                saveOriginalNoteCode.postValue(result.getCode());
            }

            @Override
            public void onAfterFailure() {
                saveOriginalNoteCode.postValue(-1);
            }

            @Override
            public void onBeforeResult() {

            }
        });

    }


    /**
     * 语言列表，已加载过则不再请求
     */
    public void getASRLanguageList() {
        // A non-null value acts as a cache of the loaded list. A non-OK response or a failure
        // leaves it null, so the next call tries again.
        if (ASRLanguageMutableLiveData.getValue() != null)
            return;
        RetrofitRequest.getCallTranslationLanguageList(2, MagicCallTranslationLanguageListResult.class,
                new RetrofitRequest.ResultHandler<MagicCallTranslationLanguageListResult>(MyApplication.getInstance()) {

                    @Override
                    public void onResult(MagicCallTranslationLanguageListResult magicCallTranslationLanguageListResultADVERT) {
                        if (magicCallTranslationLanguageListResultADVERT.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            ASRLanguageMutableLiveData.setValue(magicCallTranslationLanguageListResultADVERT.getData());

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

    public void getLanguages() {
        // Unlike the other requests, this one goes to a fixed absolute address instead of a
        // RetrofitRequest endpoint method.
        RetrofitRequest.sendGetRequest("http://app.vendor.example/mystery/languages/getLanguages?biz=rt", SocketRealTimeLanguagesResult.class, new RetrofitRequest.ResultHandler<SocketRealTimeLanguagesResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SocketRealTimeLanguagesResult socketRealTimeLanguagesResult) {
                if (Constant.NETWORK_RESULT_OK.equals(socketRealTimeLanguagesResult.getCode())) {
                    // Each time a list arrives, languageNames is reset to the first entry's
                    // description, unless the list is empty. A non-OK response or a failure leaves
                    // both fields unchanged.
                    if (!socketRealTimeLanguagesResult.getData().isEmpty())
                        languageNames.setValue(socketRealTimeLanguagesResult.getData().get(0).getLanguageDesc());
                    socketRealTimeLanguagesMutableLiveData.setValue(socketRealTimeLanguagesResult.getData());
                    if (!socketRealTimeLanguagesResult.getData().isEmpty())
                        languageNames.setValue(socketRealTimeLanguagesResult.getData().get(0).getLanguageDesc());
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

    public void deleteNote(NoteResult.DataDTO.RecordsDTO data) {
        RetrofitRequest.deleteNote(data.getId(), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {

            @Override
            public void onResult(BaseCommonResult result) {
                // Posts the record with the raw result whatever the code, leaving the observer to
                // judge success and remove the record. A transport failure posts nothing.
                deleteNoteResult.postValue(Pair.create(data, result));

            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

}
