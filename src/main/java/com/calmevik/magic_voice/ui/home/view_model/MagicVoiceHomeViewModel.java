/*
 * Backs the home screen of saved notes. It loads a page of notes from the server, converts
 * recorded PCM audio to WAV off the main thread, asks the server for a title for a note's text and
 * loads a list of speech-recognition languages. Each operation reports through its own LiveData or
 * MutableResult field, which the view observes. Network calls go through RetrofitRequest
 * callbacks, while file conversion runs on an RxJava io thread and delivers its result on the main
 * thread. When the server refuses to generate a title, the note text is saved as an original note
 * and the outcome code is published on saveOriginalNoteCode.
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

public class MagicVoiceHomeViewModel extends BaseDidoViewModel {

    /**
     * Server code from saving the original note, or -1 when the request itself failed.
     */
    public MutableLiveData<Integer> saveOriginalNoteCode = new MutableLiveData<>();
    public MutableLiveData<List> optionList = new MutableLiveData<>();

    /**
     * true with the destination file when both conversion and move succeeded; false with the
     * untouched source file otherwise.
     */
    public MutableResult<Pair<Boolean, File>> renameResult = new MutableResult<>();
    /**
     * The Pair returned by ConvertUtils.pcmDataToWav, passed on unchanged: a success flag and a
     * path string.
     */
    public MutableResult<Pair<Boolean, String>> upWavSuccess = new MutableResult<>();

    public final MutableLiveData<List<NoteResult.DataDTO.RecordsDTO>> contentList = new MutableLiveData<>();

    public MutableResult<Pair<Boolean, String>> titleResult = new MutableResult<>();

    /**
     * Starts as null; a non-null value marks the list as loaded and makes getASRLanguageList
     * return early.
     */
    public MutableLiveData<List<MagicCallTranslationLanguageListResult.DataDTO>> ASRLanguageMutableLiveData = new MutableLiveData<>(null);

    /**
     * Runs the base handling for the page number first; queryNote then reads the inherited
     * pageCurrent and pageSize fields.
     */
    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        queryNote();
    }

    public void queryNote() {
        RetrofitRequest.getNoteList(1, new NoteRequestBody(this.pageCurrent, this.pageSize), NoteResult.class, new RetrofitRequest.ResultHandler<NoteResult>() {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(NoteResult noteResult) {
                // On success the records go both to the base list through setCommonList and to
                // contentList; any other code, like a transport failure, goes to onDataFail.
                if (Objects.equals(noteResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<NoteResult.DataDTO.RecordsDTO> list = noteResult.getData().getRecords();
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
        });
    }

    /**
     * Converts the PCM data in sourceFile to a WAV file on an io thread, then moves that WAV to
     * destinationFile. The result is observed on the main thread, where setValue is allowed, and
     * the subscription is handed to register.
     */
    public void convertAndRenameFile(File sourceFile, File destinationFile) {
        register(
                Observable.create(emitter -> {
                            try {
                                Pair<Boolean, String> result = ConvertUtils.pcmDataToWav(sourceFile.getAbsolutePath());
                                // pcmDataToWav returns a success flag and the path of the written
                                // WAV; the file is moved only when the flag is true.
                                if (result.first) {
                                    File wavFile = new File(result.second);
                                    // 重命名文件
                                    KLog.d("移动" + wavFile.getAbsolutePath());
                                    KLog.d("到" + destinationFile.getAbsolutePath());
                                    // Guava Files.move throws IOException when the move fails, and
                                    // the catch below reports that as false.
                                    Files.move(wavFile, destinationFile);
                                    emitter.onNext(true);
                                } else {
                                    emitter.onNext(false);
                                }
                            } catch (IOException e) {
                                emitter.onNext(false);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if ((boolean) result) {
                                renameResult.setValue(Pair.create(true, destinationFile));
                            } else {
                                renameResult.setValue(Pair.create(false, sourceFile));
                            }
                        })
        );
    }

    /**
     * Only converts the PCM file at filePath to WAV, without moving it. The conversion's Pair is
     * forwarded to upWavSuccess with postValue.
     */
    public void upWav(String filePath) {
        register(
                Observable.create(emitter -> {
                    File file = new File(filePath);
                    KLog.d("path = " + file.getAbsolutePath());
                    emitter.onNext(ConvertUtils.pcmDataToWav(filePath));
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> upWavSuccess.postValue((Pair<Boolean, String>) result))
        );
    }

    public void generateTitle(final String noteContent) {
        RewriteCommitRequestBody requestBody = new RewriteCommitRequestBody();
        requestBody.setContent(noteContent);

        RetrofitRequest.generateTitle(requestBody, BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {
                    }

                    @Override
                    public void onResult(BaseCommonResult baseCommonResult) {
                        // On success the data field is taken as the title text.
                        if (baseCommonResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            titleResult.setValue(Pair.create(true, (String) baseCommonResult.getData()));
                        } else {
                            // A refused title still reports false with an empty string, shows the
                            // server message and saves the raw text as an original note; a
                            // transport failure only reports false.
                            titleResult.setValue(Pair.create(false, ""));
                            ToastUtils.show(baseCommonResult.getMessage());
                            saveOriginalNote(noteContent);
                        }
                    }

                    @Override
                    public void onAfterFailure() {
                        titleResult.setValue(Pair.create(false, ""));
                    }
                });
    }

    private void saveOriginalNote(String noteContent) {
        // The note title is the localized recording label followed by the current time in
        // milliseconds, so saves made in different milliseconds get different titles.
        String text = MyApplication.getInstance().getString(R.string.voice_ai_original_recording) + System.currentTimeMillis();
        OriginalNoteRequestBody requestBody = new OriginalNoteRequestBody(text, noteContent, noteContent, 1);
        RetrofitRequest.addOriginalNote(requestBody, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(BaseCommonResult baseCommonResult) {
                if (Objects.equals(baseCommonResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    LogUtil.d("保存原文成功");
                } else {
                    LogUtil.e("保存原文失败");
                }
                // Posted for both success and server error; observers tell the two apart by the
                // code.
                saveOriginalNoteCode.postValue(baseCommonResult.getCode());
            }

            @Override
            public void onAfterFailure() {
                saveOriginalNoteCode.postValue(-1);
            }
        });
    }

    /**
     * Loads the list at most once successfully: a non-OK code or a failed request leaves the field
     * null, so a later call tries again.
     */
    public void getASRLanguageList() {
        if (ASRLanguageMutableLiveData.getValue() != null) {
            return;
        }
        RetrofitRequest.getCallTranslationLanguageList(2, MagicCallTranslationLanguageListResult.class,
                new RetrofitRequest.ResultHandler<MagicCallTranslationLanguageListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(MagicCallTranslationLanguageListResult magicCallTranslationLanguageListResult) {
                        if (magicCallTranslationLanguageListResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                            ASRLanguageMutableLiveData.setValue(magicCallTranslationLanguageListResult.getData());
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }
}
