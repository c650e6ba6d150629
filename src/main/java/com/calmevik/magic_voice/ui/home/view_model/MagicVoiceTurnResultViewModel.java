/*
 * Backs a transcription result screen. It sends the text for an AI rewrite or a translation while
 * a timer cycles loading tips, writes the text into a .docx file, uploads that file to OSS with
 * temporary credentials, records it on the server and in the local database, and saves notes.
 * Document saving is a chain: createDocFile writes the file and stores mContent and mFilePath,
 * then getCredential leads to uploadDocFile, addOrEditDocFile and insertDocLocal, which read those
 * two fields. So getCredential is expected to follow a successful createDocFile. getRewriteCommit
 * starts countDownTimer; the request callbacks and onCleared cancel it.
 */
package com.calmevik.magic_voice.ui.home.view_model;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.BaseApp;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.oss.OssUploadUtil;
import com.calmevik.common.oss.UploadCallback;
import com.calmevik.common.util.CommonUserManager;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.base.MessageWrap;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.bean.DocumentBean;
import com.calmevik.magic_voice.database.entity.DocEntity;
import com.calmevik.magic_voice.database.repository.DocRepository;
import com.calmevik.magic_voice.database.repository.FileRepository;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.DocFileRequestBody;
import com.calmevik.magic_voice.network.request.MagicBaiduTranslateRequest;
import com.calmevik.magic_voice.network.request.NoteRequestBody;
import com.calmevik.magic_voice.network.request.RewriteCommitRequestBody;
import com.calmevik.magic_voice.network.result.AddResult;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.GetCredentialResult;
import com.calmevik.magic_voice.network.result.MagicTextTranslateResult;
import com.calmevik.magic_voice.util.Constant;
import com.calmevik.magic_voice.util.DidoUserManager;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public class MagicVoiceTurnResultViewModel extends BaseDidoViewModel {

    /**
     * First value is the isSaveAs flag passed to saveNote; second is the server's note id, or -1
     * for a save-as.
     */
    public MutableResult<Pair<Boolean, Integer>> saveNote = new MutableResult<>();
    public MutableResult<Boolean> saveDoc = new MutableResult<>();
    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<Integer>();
    /**
     * Emitted after a .docx is written: the file name, such as "Notes.docx", and its absolute path
     * under the doc directory.
     */
    public MutableResult<Pair<String, String>> needShareFilePath = new MutableResult<>();
    /**
     * Holds a string resource id rather than text; the loading timer swaps it every tick and
     * resets it to this first tip at the end.
     */
    public ObservableField<Integer> loadingText = new ObservableField<Integer>(R.string.ai_voiceTai_59);
    /**
     * Holds View visibility constants; getRewriteCommit and the request callbacks toggle it
     * against contentShow so only one of the two is visible.
     */
    public ObservableField<Integer> loadingShow = new ObservableField<Integer>(); //loading控件
    public ObservableField<Integer> contentShow = new ObservableField<Integer>(); //内容控件
    public ObservableField<Integer> loadingContentShow = new ObservableField<Integer>(); //loadingcontent
    public ObservableField<Integer> aiShow = new ObservableField<>();
    /**
     * Receives the rewritten text on success, or the original content again when a rewrite or
     * translation fails.
     */
    public MutableLiveData<String> transferContent = new MutableLiveData<>();//转写结果

    /**
     * Set together with translateContentResult, so the bound field and the one-shot event always
     * carry the same translation.
     */
    public ObservableField<String> translateContent = new ObservableField<String>();//翻译结果
    public MutableResult<String> translateContentResult = new MutableResult<>();//翻译结果
    /**
     * Created anew by every getRewriteCommit call that passes the empty check, and cancelled by
     * the rewrite and translation callbacks and by onCleared.
     */
    private CountDownTimer countDownTimer;
    public ObservableField<Integer> showLand = new ObservableField<>();
    /**
     * The body text and absolute path of the last .docx written successfully; addOrEditDocFile
     * reads both when storing the local record.
     */
    private String mContent;
    private String mFilePath;
    /**
     * Fallback target language id, used when the selected style's translate language id is -1.
     */
    public static int TRANSLATE_LANGUAGE_ID;
    /**
     * Tip index shared by all timers and never reset when a timer starts, so a new timer continues
     * where the previous one stopped.
     */
    int i = 0;

    @Override
    protected void onCleared() {
        // Cancelling here stops pending ticks from writing loadingText after the view model is
        // gone.
        super.onCleared();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 创建word
     *
     * @param title      文件名
     * @param filePathX  路径
     * @param paragraphs 正文
     */
    private void createDocxWithTitlesAndParagraphs(String title, String filePathX, String paragraphs) {
        // Loading is shown before the background work starts; every subscriber branch below hides
        // it again.
        isLoading.set(View.VISIBLE);
        File docDirFile = StorageUtil.getDocDirFile();
        // filePathX is a bare file name, resolved inside the app's doc directory.
        File filePath = new File(docDirFile, filePathX);
        KLog.d("filePath = " + filePath.getAbsolutePath());
        // The document is built and written on an io thread, and the result is delivered on the
        // main thread, where setValue on the result fields is allowed.
        register(Observable.create(emitter -> {
            XWPFDocument document = new XWPFDocument();

// 添加标题
            document.createParagraph();
            // Title paragraph: centered, bold, 18 pt, with wider character spacing.
            XWPFParagraph createParagraph = document.createParagraph();
            createParagraph.setAlignment(ParagraphAlignment.CENTER);
            XWPFRun runFirst = createParagraph.createRun();
            runFirst.setText(title);
            runFirst.setBold(true);
            runFirst.setFontSize(18);
            runFirst.setCharacterSpacing(25);

            // 添加空段落
            XWPFParagraph emptyParagraphX = document.createParagraph();
            // Despite its name, this paragraph carries the whole body text in a single 14 pt run.
            XWPFParagraph emptyParagraph = document.createParagraph();
            XWPFRun emptyRun = emptyParagraph.createRun();
            emptyRun.setText(paragraphs);
            emptyRun.setFontSize(14);
            emptyRun.setCharacterSpacing(50);
            // An IOException is turned into a failure DocumentBean instead of an error signal, so
            // the subscriber's else branch shows the toast; any other throwable reaches the error
            // consumer.
            try {
                FileOutputStream outputStream = new FileOutputStream(filePath);
                document.write(outputStream);
                outputStream.close();
                emitter.onNext(new DocumentBean(true, filePath.getAbsolutePath()));
            } catch (IOException e) {
                //回调
                e.printStackTrace();
                emitter.onNext(new DocumentBean(false, filePath.getAbsolutePath()));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object -> {
                    DocumentBean file = (DocumentBean) object;
                    // Only a successful write updates mContent and mFilePath, so a failed write
                    // leaves the previous document's values in place for a later upload.
                    if (file.isSuccess()) {
                        isLoading.set(View.GONE);
                        mContent = paragraphs;
                        mFilePath = filePath.getAbsolutePath();
                        needShareFilePath.setValue(Pair.create(filePathX, filePath.getAbsolutePath()));
                    } else {
                        toastMsgRes.setValue(R.string.ai_voiceTai_49);
                        isLoading.set(View.GONE);
                    }
                }, (throwable) -> {
                    toastMsgRes.setValue(R.string.ai_voiceTai_49);
                    isLoading.set(View.GONE);
                }));
    }

    /**
     * 开启改写提示词定时器，每5s一条
     */
    private void startLoadingTextDownTimer() {
        List<Integer> tipStrings = new ArrayList<>();
        tipStrings.add(R.string.ai_voiceTai_59);
        tipStrings.add(R.string.ai_voiceTai_60);
        tipStrings.add(R.string.ai_voiceTai_61);
        tipStrings.add(R.string.ai_voiceTai_62);
        tipStrings.add(R.string.ai_voiceTai_64);
        tipStrings.add(R.string.ai_voiceTai_65);
        tipStrings.add(R.string.ai_voiceTai_66);
        tipStrings.add(R.string.ai_voiceTai_68);
        // 30 s total with a 5 s interval: CountDownTimer ticks at the start and then every 5 s, so
        // up to six of the eight tips appear before onFinish restores the first one.
        countDownTimer = new CountDownTimer(30000, 5000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Wraps the shared index: with eight tips, reaching i = 8 sends it back to 0.
                if (i > tipStrings.size() - 1) {
                    i = 0;
                }
                loadingText.set(tipStrings.get(i));
                i++;
            }

            @Override
            public void onFinish() {
                loadingText.set(R.string.ai_voiceTai_59);
            }
        };
        countDownTimer.start();
    }

    /**
     * Looks up the Baidu translate language code for a language id in the user manager's list; it
     * returns "" when no entry matches, and the caller treats that as "cannot translate".
     */
    private String getLanguageById(int id) {
        List<ContentBean> languageList = DidoUserManager.getInstance().getLanguageList();
        for (ContentBean contentBean : languageList) {
            if (id == contentBean.getId()) {
                return contentBean.getBaiduTranslateLanguage();
            }
        }
        return "";
    }

    /**
     * AI改写 和 翻译
     *
     * @param content 请求内容
     * @param config  AI配置
     * @param flag    是否为翻译
     */
    public void getRewriteCommit(String content, AiTransferSettingConfig config, boolean flag) {
        // Empty content returns before the timer is started, so this path needs no cancel.
        if (TextUtils.isEmpty(content)) {
            toastMsgRes.setValue(R.string.ai_voiceTai_69);
            return;
        }
        contentShow.set(View.GONE);
        loadingShow.set(View.VISIBLE);
        startLoadingTextDownTimer();

        RewriteCommitRequestBody rewriteCommitRequestBody = new RewriteCommitRequestBody();
        // A style id of -1 is sent as style 1; any other id is sent unchanged.
        int code = config.getStyle().getId() == -1 ? 1 : config.getStyle().getId();
        rewriteCommitRequestBody.setStyleId(code);
        // Example: with a style translate language id of -1, the static TRANSLATE_LANGUAGE_ID is
        // sent instead.
        int id = config.getStyle().getTranslateLanguageId() == -1 ? TRANSLATE_LANGUAGE_ID : config.getStyle().getTranslateLanguageId();
        rewriteCommitRequestBody.setLanguageId(id);
        // The config length is shifted by one for the server: length 0 becomes lengthId 1.
        int length = config.getLength() + 1;
        rewriteCommitRequestBody.setLengthId(length);
        rewriteCommitRequestBody.setContent(content);
        // The translation branch ignores the request body built above; it uses
        // config.getLanguageId() and the Baidu translation call.
        if (flag) {
            String languageById = getLanguageById(config.getLanguageId());
            if (!languageById.isEmpty()) baiduTranslation(content, languageById);
            else {
                // No matching language: loading is hidden and the timer stopped without any
                // request or toast.
                loadingShow.set(View.GONE);
                contentShow.set(View.VISIBLE);
                countDownTimer.cancel();
            }
        } else {
            // flag is always false on this branch, so rewriteCommit's translation branch is not
            // reached from this call.
            rewriteCommit(content, rewriteCommitRequestBody, flag);
        }
    }

    /**
     * AI改写
     */
    private void rewriteCommit(String content, RewriteCommitRequestBody data, boolean flag) {
        RetrofitRequest.rewriteCommit(data, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(BaseCommonResult res) {
                if (res.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    if (flag) {
                        translateContent.set((String) res.getData());
                        translateContentResult.postValue((String) res.getData());
                    } else {
                        String data = (String) res.getData();
                        // Turns the two-character sequence backslash-n from the server into real
                        // line breaks, so "a\nb" shows as two lines.
                        transferContent.setValue(data.replace("\\n", "\n"));
                        // Clears any earlier translation so the screen shows only the rewritten
                        // text.
                        translateContent.set("");
                        translateContentResult.postValue("");
                    }
                    loadingShow.set(View.GONE);
                    contentShow.set(View.VISIBLE);
                } else {
                    loadingShow.set(View.GONE);
                    contentShow.set(View.VISIBLE);
                    toastMsg.setValue(res.getMessage());
                    // On a server error the original content is restored, so the text box is never
                    // left empty.
                    transferContent.setValue(content);
                }
                // Stopped on both result branches; the timer is non-null here because
                // getRewriteCommit started it before sending the request.
                countDownTimer.cancel();
            }

            @Override
            public void onAfterFailure() {
                loadingShow.set(View.GONE);
                contentShow.set(View.VISIBLE);
                toastMsgRes.setValue(R.string.ai_voiceTai_45);
                transferContent.setValue(content);

                countDownTimer.cancel();
            }
        });
    }

    /**
     * 百度翻译
     */
    public void baiduTranslation(final String content, String language) {
        // Every callback cancels countDownTimer, so this method expects getRewriteCommit to have
        // started the timer first.
        MagicBaiduTranslateRequest request = new MagicBaiduTranslateRequest(content, language);
        RetrofitRequest.baiduTranslation(request, MagicTextTranslateResult.class, new RetrofitRequest.ResultHandler<MagicTextTranslateResult>() {

            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(MagicTextTranslateResult res) {
                if (res.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    translateContent.set(res.getData());
                    translateContentResult.postValue(res.getData());
                } else {
                    loadingShow.set(View.GONE);
                    contentShow.set(View.VISIBLE);
                    toastMsg.setValue(res.getMsg());
                    // On an error code only the original text is restored; translateContent keeps
                    // its previous value.
                    transferContent.setValue(content);
                }
                // Runs for both branches, so loading is hidden and the timer stopped whatever the
                // response code.
                loadingShow.set(View.GONE);
                contentShow.set(View.VISIBLE);
                countDownTimer.cancel();
            }

            @Override
            public void onAfterFailure() {
                loadingShow.set(View.GONE);
                contentShow.set(View.VISIBLE);
                toastMsgRes.setValue(R.string.ai_voiceTai_45);
                transferContent.setValue(content);
                countDownTimer.cancel();
            }
        });
    }

    /**
     * 上传文件到OSS
     */
    public void getCredential(String filePath) {
        // These headers request upload credentials for a doc file from an android device.
        ArrayMap<String, String> headParam = new ArrayMap<>();
        headParam.put("fileType", "doc");
        headParam.put("deviceType", "android");
        RetrofitRequest.getCredential(headParam, GetCredentialResult.class, new RetrofitRequest.ResultHandler<GetCredentialResult>(BaseApp.app) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(GetCredentialResult res) {
                if (Objects.equals(res.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // Anything uploadDocFile throws is caught and reported with its message
                    // appended to the error string.
                    try {
                        uploadDocFile(filePath, res.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                        onSaveDocFailed(MyApplication.getInstance().getString(R.string.ai_voiceTai_70) + e.getMessage());
                    }
                } else {
                    onSaveDocFailed(res.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                onSaveDocFailed(MyApplication.getInstance().getString(R.string.ai_voiceTai_71));
            }
        });
    }

    /**
     * 上传文件到阿里云
     */
    public void uploadDocFile(String filePath, GetCredentialResult.DataDTO data) {
        // Uploads with the temporary credentials and target directory returned by the server.
        OssUploadUtil.upLoadFile(filePath, data.getSubCatalog(), data.getBucketName(), data.getEndpoint(), data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), new UploadCallback() {
            @Override
            public void onUploadFileSuccess(String remotePath) {
                super.onUploadFileSuccess(remotePath);
                File file = new File(filePath);
                // Size is sent in whole kilobytes by integer division, so a 1500-byte file is
                // reported as 1.
                addOrEditDocFile(remotePath, file.getName(), (int) (file.length() / 1024));
            }

            @Override
            public void onUploadFileFail(String messageWrap) {
                super.onUploadFileFail(messageWrap);
                onSaveDocFailed(messageWrap);
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                super.onProgress(request, currentSize, totalSize);
            }
        });
    }

    /**
     * 保存文档id到服务器
     */
    public void addOrEditDocFile(String remotePath, String fileName, int fileSize) {
        DocFileRequestBody docFileRequestBody = new DocFileRequestBody();
        docFileRequestBody.setUserId(CommonUserManager.getInstance().getUserId());
        docFileRequestBody.setFileName(fileName);
        docFileRequestBody.setSize(fileSize);
        // Creation time is the moment of this request, formatted as yyyy-MM-dd HH:mm:ss.
        docFileRequestBody.setFileCreateTime(DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        docFileRequestBody.setFileUrl(remotePath);
        docFileRequestBody.setFileType("doc");
        // Every request from this method sends id -1.
        docFileRequestBody.setId(-1);
        RetrofitRequest.addOrEditDocFile(docFileRequestBody, AddResult.class, new RetrofitRequest.ResultHandler<AddResult>() {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(AddResult res) {
                if (Objects.equals(res.getCode(), Constant.NETWORK_RESULT_OK)) {
                    isLoading.set(View.GONE);
                    KLog.d("mFilePath = " + mFilePath);
                    // The id returned by the server becomes the local record's file id, paired
                    // with the path and text from the last successful
                    // createDocxWithTitlesAndParagraphs.
                    insertDocLocal(docFileRequestBody, res.getData().intValue(), mFilePath, mContent);
                    saveDoc.setValue(true);
                    toastMsgRes.setValue(R.string.ai_voiceTai_48);
                } else {
                    onSaveDocFailed(res.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {
                onSaveDocFailed(MyApplication.getInstance().getString(R.string.ai_voiceTai_70));
            }
        });
    }

    /**
     * Ends the save chain on any failure; postValue can be called from any thread, unlike the
     * setValue calls used elsewhere.
     */
    private void onSaveDocFailed(String message) {
        isLoading.set(View.GONE);
        toastMsg.postValue(message);
    }

    /**
     * 保存笔记
     */
    public void saveNote(int noteId, String noteTitle, String noteContent, String tag, boolean isSaveAs, int saveNoteType) {
        LogUtil.d("test=====>type:" + saveNoteType);
        RetrofitRequest.addOrEditNote(new NoteRequestBody(noteId, CommonUserManager.getInstance().getUserId(), noteTitle, noteContent, tag, saveNoteType), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(BaseCommonResult res) {
                if (Objects.equals(res.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.ai_voiceThome_16);
                    // The numeric data arrives as a Double and is cut down to an int id.
                    Double noteIdDouble = (Double) res.getData();
                    // A save-as reports -1 instead of the returned id.
                    if (isSaveAs) saveNote.setValue(Pair.create(true, -1));
                    else saveNote.setValue(Pair.create(false, noteIdDouble.intValue()));
                    // Broadcasts event 9003 with empty content after every successful save.
                    EventBusUtil.postMessage(new MessageWrap(9003, ""));
                } else {
                    toastMsg.setValue(res.getMessage());
                }
            }

            // Network failures are silent here: no toast and no saveNote event.
            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * viewModel 存值
     */
    public void setTransferContent(String content) {
        transferContent.setValue(content);
    }

    /**
     * 更新转写结果
     */
    public void updateTransferTxt(long id, String txt) {
        // Runs the repository update on an io thread; the emitter only completes, so the value
        // consumer receives nothing.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
                    FileRepository.getInstance().updateTransferTxt(id, txt);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .subscribe((l) -> {
                    KLog.d("更新TransferTxt成功");
                });
    }

    /**
     * 更新文件路径
     */
    public void updateFilePath(long id, String txt) {
        // Same pattern as updateTransferTxt, updating the stored file path instead.
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
                    FileRepository.getInstance().updateFilePath(id, txt);
                    emitter.onComplete();
                }).subscribeOn(Schedulers.io())
                .subscribe((l) -> {
                    KLog.d("更新path成功");
                });
    }

    /**
     * 生成文件
     */
    public void createDocFile(final String name, String content) {
        // The name serves as both the document title and the file name, so "Notes" produces
        // Notes.docx with "Notes" as its heading.
        createDocxWithTitlesAndParagraphs(name, name + ".docx", content);
    }

    /**
     * Checks finalName against the server. An OK code creates the document, CONFLICT shows a
     * duplicate-name toast, and any other code or failure does nothing.
     */
    private void checkNameIsExistRemote(final String content, final String name, final String finalName) {
        RetrofitRequest.checkDocFileNameExists(finalName, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>() {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult res) {
                if (res.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    createDocxWithTitlesAndParagraphs(name, finalName, content);
                } else if (res.getCode().equals(Constant.CONFLICT)) {
                    toastMsgRes.setValue(R.string.ai_voiceTnote_15);
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void insertDocLocal(DocFileRequestBody docFileRequestBody, int fileId, String filePath, String transText) {
        Observable.create((ObservableOnSubscribe<Long>) emitter -> {
                    // Builds the local record from the server's id, the local path, the
                    // transcribed text, the remote URL and the constant 2.
                    DocEntity docEntity = new DocEntity(fileId, docFileRequestBody.getFileName(), filePath, docFileRequestBody.getFileCreateTime(), transText, docFileRequestBody.getFileUrl(), 2);
                    KLog.d("docEntity==" + docEntity.getFilePath());
                    // The inserted row id is emitted, but the subscriber only logs.
                    long docId = DocRepository.getInstance().insertDoc(docEntity);
                    emitter.onNext(docId);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((l) -> {
                    KLog.d("保存Doc成功");
                });
    }
}
