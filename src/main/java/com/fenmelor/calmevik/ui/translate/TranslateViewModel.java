/*
 * Holds the state behind a speech translation screen and its history list. That state includes a
 * list of translation entries whose last element is the entry being filled, language and
 * visibility flags, and LiveData for each server call. A recognised utterance goes through
 * baiduTranslation. On success it is written into the last entry via setContentToTargetList, and
 * then a fresh entry is appended so the next utterance gets its own slot.
 * insertTranslationContent(url) later uploads the entries that carry translated text together with
 * an audio URL. History paging runs through getPageData, which picks plain paging or fuzzy search
 * according to setSearch. Local Room storage is read and written on separate threads.
 */
package com.fenmelor.calmevik.ui.translate;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.TranslateBean;
import com.fenmelor.calmevik.bean.TranslatingBean;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.BaiduTranslateRequest;
import com.fenmelor.calmevik.network.request.InsertAudioTranslationRequest;
import com.fenmelor.calmevik.network.request.InsertTranslationContentRequest;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.TextTranslateResult;
import com.fenmelor.calmevik.network.result.TranslationContentResult;
import com.fenmelor.calmevik.network.result.UserQuotaResult;
import com.fenmelor.calmevik.room.MyDataBase;
import com.fenmelor.calmevik.room.TranslateBeanDao;
import com.fenmelor.calmevik.util.Constant;
import com.fenmelor.calmevik.util.TimeUtil;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TranslateViewModel extends BaseDidoViewModel {

    /**
     * Language code used for speech recognition, initially "zh_cn".
     */
    public MutableLiveData<String> asrTargetLanguage = new MutableLiveData<>("zh_cn");//中文、英文
    /**
     * Target language code for translation, initially "en".
     */
    public MutableLiveData<String> translationTargetLanguage = new MutableLiveData<>("en");//中文、英文

    public final MutableResult<String> emptyText = new MutableResult<>();

    public final MutableLiveData<String> searchStr = new MutableLiveData<>();
    /**
     * Re-emits searchStr only when the new value differs from the previous one, so setting the
     * same query twice does not notify observers again.
     */
    public final LiveData<String> searchStrLD = Transformations.distinctUntilChanged(searchStr);
    public MutableLiveData<Boolean> isTipsVisible = new MutableLiveData<>(true);

    public MutableLiveData<Boolean> isLanguageTipsVisible = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isSwitchLanguageVisible = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> isBottomWaveViewVisible = new MutableLiveData<>(false);
    //为true时识别内容显示在下方，译文显示在上方
    public MutableLiveData<Boolean> bottomIsAsrSpeaking = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> ttsIsOpen = new MutableLiveData<>(true);
    public MutableLiveData<CommonResult> insertTranslationContentResult = new MutableLiveData<>();
    //翻译条目列表，最后一条为当前正在翻译的条目
    public MutableLiveData<List<TranslatingBean>> translatingBeanList = new MutableLiveData<>();

    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<>();

    /**
     * Selects which request getPageData issues; it is changed only through setSearch, which also
     * toggles refresh and load-more.
     */
    private boolean isSearch = false;


    public MutableLiveData<Boolean> isTopLangTipsVisible = new MutableLiveData<>(false);//顶部语言文字指示器
    public MutableLiveData<Boolean> isBottomLangTipsVisible = new MutableLiveData<>(false);//底部语言文字指示器

    public MutableLiveData<Boolean> isTranslating = new MutableLiveData<>(false);

    /**
     * Returns the entry currently being filled, which is always the list's last element; the
     * constructor seeds one entry so a new model has one to return.
     */
    public TranslatingBean getLastTranslatingBean() {
        List<TranslatingBean> translatingBeans = translatingBeanList.getValue();
        return translatingBeans.get(translatingBeans.size() - 1);
    }

    /**
     * The fuzzy search request sends only queryName with no page number, so pull-to-refresh and
     * load-more are switched off while searching and switched back on when search ends.
     */
    public void setSearch(boolean search) {
        isSearch = search;
        if (!search) {//搜索取消，恢复下拉刷新和上拉加载
            enableLoadMore.set(true);
            enableRefresh.set(true);
        } else {//把下拉刷新和上拉加载关闭
            enableLoadMore.set(false);
            enableRefresh.set(false);
        }
    }

    //加载分页数据
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        // In search mode pageCurrent is ignored and the current searchStr value is sent as the
        // query; otherwise the requested page and the inherited pageSize are fetched.
        if (!isSearch) {
            getTranslationContentList(pageCurrent, pageSize);
        } else {//模糊搜索
            getTranslationContentListByQueryName(searchStr.getValue());
        }
    }


    private TranslateBeanDao translateBeanDao;

    public TranslateViewModel() {

        // DAO from the Room database singleton; insertTranslate and getAllTranslateBeanList use it
        // off the main thread.
        translateBeanDao = MyDataBase.getMyDataBase().mTranslateBeanDao();

        // Seeds one empty entry so that the last-element lookups in baiduTranslation and
        // setContentToTargetList have an entry to fill.
        List<TranslatingBean> list = new ArrayList<>();
        list.add(new TranslatingBean());
        translatingBeanList.setValue(list);
    }

    public void insertTranslate(TranslateBean translateBean) {
        // Room refuses queries on the main thread by default, so the insert runs on a new thread;
        // no completion is reported to callers.
        new Thread(() -> translateBeanDao.insertTranslateBean(translateBean)).start();
    }

    private final MutableLiveData<List<TranslateBean>> allTranslateBeanData = new MutableLiveData<>();

    public MutableLiveData<List<TranslateBean>> getAllTranslateBeanData() {
        return allTranslateBeanData;
    }

    public void getAllTranslateBeanList() {
        // Reads on a worker thread and hands the list over with postValue, which is the LiveData
        // call allowed off the main thread.
        new Thread(() -> {
            List<TranslateBean> allList = translateBeanDao.getAllTranslateBeanList();
            allTranslateBeanData.postValue(allList);
        }).start();
    }

    private final MutableLiveData<TextTranslateResult> textTranslateResultData = new MutableLiveData<>();

    public MutableLiveData<TextTranslateResult> getTextTranslateResultData() {
        return textTranslateResultData;
    }

    /**
     * The map is forwarded unchanged; only a result whose code is 200 is published, and other
     * codes or failures leave textTranslateResultData untouched.
     */
    public void textTranslate(Map map) {
        RetrofitRequest.textTranslate(map, TextTranslateResult.class, new RetrofitRequest.ResultHandler<TextTranslateResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TextTranslateResult textTranslateResult) {

                if (textTranslateResult.getCode() == 200) {
                    textTranslateResultData.postValue(textTranslateResult);
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    public void baiduTranslation(String originalContent, String translationLangCodeStr) {

        // "zh_henan" is sent as "zh"; every other code is passed through unchanged.
        if (translationLangCodeStr.equals("zh_henan")) {
            translationLangCodeStr = "zh";
        }

        BaiduTranslateRequest baiduTranslateRequest = new BaiduTranslateRequest();
        baiduTranslateRequest.setText(originalContent);
        baiduTranslateRequest.setCode(translationLangCodeStr);

        RetrofitRequest.baiduTranslation(baiduTranslateRequest, TextTranslateResult.class, new RetrofitRequest.ResultHandler<TextTranslateResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
                // isTranslating stays true while the request is in flight and is reset in both
                // onResult and onAfterFailure.
                isTranslating.setValue(true);
            }

            @Override
            public void onResult(TextTranslateResult textTranslateResult) {
                isTranslating.setValue(false);
                // On a non-OK code only isTranslating is reset; the entry list is left as it was.
                if (Objects.equals(textTranslateResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<TranslatingBean> translatingBeans = translatingBeanList.getValue();
                    TranslatingBean lastTranslatingBean = translatingBeans.get(translatingBeans.size() - 1);
                    // The entry's time comes from SystemRecorder.saveRecordAudioTimeSnippet,
                    // formatted by TimeUtil, and not from the moment the reply arrives.
                    lastTranslatingBean.setCreateTime(TimeUtil.formatTimestamp(SystemRecorder.saveRecordAudioTimeSnippet));
                    lastTranslatingBean.setTranslatedContent(textTranslateResult.getData());
                    lastTranslatingBean.setOriginalContent(originalContent);

                    translatingBeans.set(translatingBeans.size() - 1, lastTranslatingBean);

                    // Places the original and translated text in the top and bottom slots
                    // according to bottomIsAsrSpeaking, and republishes the list.
                    setContentToTargetList(originalContent, textTranslateResult.getData());
                    baiduTranslationResult.setValue(textTranslateResult);
                    // Appends a new empty entry after the result is published, so the next
                    // translation fills a new last element instead of overwriting this one.
                    translatingBeans.add(new TranslatingBean());
                }
            }

            @Override
            public void onAfterFailure() {
                isTranslating.setValue(false);
            }
        });
    }

    /**
     * Set after each successful baiduTranslation, once the last entry has been filled.
     */
    public MutableLiveData<TextTranslateResult> baiduTranslationResult = new MutableLiveData<>();

    //获取文本翻译列表
    public void getTranslationContentList(int pageCurrent, int pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageCurrent", String.valueOf(pageCurrent));
        map.put("pageSize", String.valueOf(pageSize));

        RetrofitRequest.getTranslationContentList(map, TranslationContentResult.class, new RetrofitRequest.ResultHandler<TranslationContentResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TranslationContentResult textTranslateResult) {
                if (Objects.equals(textTranslateResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    setCommonList(textTranslateResult.getData());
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

    //模糊搜索
    public void getTranslationContentListByQueryName(String queryName) {
        Map<String, String> map = new HashMap<>();
        map.put("queryName", queryName);

        RetrofitRequest.getTranslationContentListByQueryName(map, TranslationContentResult.class, new RetrofitRequest.ResultHandler<TranslationContentResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TranslationContentResult textTranslateResult) {
                if (Objects.equals(textTranslateResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    setCommonList(textTranslateResult.getData());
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

    //删除文本翻译
    public void deleteTranslationContent(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));

        RetrofitRequest.deleteTranslationContent(map, TextTranslateResult.class, new RetrofitRequest.ResultHandler<TextTranslateResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TextTranslateResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.home_del_success);
                    loadData(false);
                } else {
                    toastMsg.setValue(MyApplication.getInstance().getString(R.string.home_del_failed) + "," + result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }

    /**
     * Uploads every entry whose translated text is non-empty as an (original, translated,
     * createTime) item, together with the uploaded audio URL. The server reply is published
     * whatever its code.
     */
    public void insertTranslationContent(String url) {
        LogUtil.d("上传成功的音频路径：" + url);

        // An empty entry list sends nothing.
        if (Objects.requireNonNull(translatingBeanList.getValue()).size() == 0)
            return;

        List<InsertTranslationContentRequest.TranslationContentDataListDTO> list = new ArrayList<>();
        for (TranslatingBean bean : Objects.requireNonNull(translatingBeanList.getValue())) {
            if (!bean.getTranslatedContent().isEmpty()) {
                list.add(new InsertTranslationContentRequest.TranslationContentDataListDTO(bean.getOriginalContent(), bean.getTranslatedContent(), bean.getCreateTime()));
            }
        }
        InsertTranslationContentRequest request = new InsertTranslationContentRequest(url, list);
        RetrofitRequest.insertTranslationContent(request, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CommonResult commonResult) {
                insertTranslationContentResult.setValue(commonResult);
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }



    /**
     * Fills the last entry's top and bottom text from the spoken language, the recognition target
     * and who is speaking. For example, with Chinese, recognition target Chinese and isAsrSpeaking
     * true, the recognised text goes top and the translation bottom. With Chinese, target English
     * and isAsrSpeaking true, the two are swapped. A languageType other than Chinese or English
     * only updates the creation time and does not republish the list.
     */
    public void setContentToTargetList(long currTime,LanguageType languageType,LanguageType asrTargetLanguage,boolean isAsrSpeaking,String asrContent,String translateContent) {
        List<TranslatingBean> translatingBeans = translatingBeanList.getValue();
        TranslatingBean lastTranslatingBean = translatingBeans.get(translatingBeans.size() - 1);
        lastTranslatingBean.setCreateTime(TimeUtil.formatTimestamp(currTime));
        switch (languageType){
            case Chinese:
                if(asrTargetLanguage == LanguageType.Chinese){
                    if(isAsrSpeaking){
                        lastTranslatingBean.setTopContent(asrContent);
                        lastTranslatingBean.setBottomContent(translateContent);
                    }else{
                        lastTranslatingBean.setBottomContent(asrContent);
                        lastTranslatingBean.setTopContent(translateContent);
                    }
                }else{
                    if(isAsrSpeaking){
                        //中文说，语译
                        lastTranslatingBean.setBottomContent(asrContent);
                        lastTranslatingBean.setTopContent(translateContent);
                    }else{
                        //语文说，译中
                        lastTranslatingBean.setTopContent(asrContent);
                        lastTranslatingBean.setBottomContent(translateContent);
                    }
                }

                // Writes the entry back and calls setValue on the same list so observers redraw
                // the last item.
                translatingBeans.set(translatingBeans.size() - 1, lastTranslatingBean);
                translatingBeanList.setValue(translatingBeans);
                break;
            case English:
                if(asrTargetLanguage == LanguageType.English){
                    if(isAsrSpeaking){
                        lastTranslatingBean.setTopContent(asrContent);
                        lastTranslatingBean.setBottomContent(translateContent);
                    }else{
                        lastTranslatingBean.setBottomContent(asrContent);
                        lastTranslatingBean.setTopContent(translateContent);
                    }
                }else{
                    if(isAsrSpeaking){
                        //英文说，语译
                        lastTranslatingBean.setBottomContent(asrContent);
                        lastTranslatingBean.setTopContent(translateContent);
                    }else{
                        //语文说，译英
                        lastTranslatingBean.setTopContent(asrContent);
                        lastTranslatingBean.setBottomContent(translateContent);
                    }
                }

                // Same write-back and republish as the Chinese branch.
                translatingBeans.set(translatingBeans.size() - 1, lastTranslatingBean);
                translatingBeanList.setValue(translatingBeans);
                break;
        }
    }


    //设置翻译内容到展示UI
    public void setContentToTargetList(String asrSpeakingContent,String translateContent) {
        List<TranslatingBean> translatingBeans = translatingBeanList.getValue();
        TranslatingBean lastTranslatingBean = translatingBeans.get(translatingBeans.size() - 1);
        // With bottomIsAsrSpeaking true, which is the default, the recognised text goes in the
        // bottom slot and the translation in the top slot; false swaps them.
        if (Boolean.TRUE.equals(bottomIsAsrSpeaking.getValue())){
            lastTranslatingBean.setBottomContent(asrSpeakingContent);
            lastTranslatingBean.setTopContent(translateContent);
        }else{
            lastTranslatingBean.setBottomContent(translateContent);
            lastTranslatingBean.setTopContent(asrSpeakingContent);
        }
        translatingBeans.set(translatingBeans.size() - 1, lastTranslatingBean);
        // Republishes through setValue, so this method must run on the main thread.
        translatingBeanList.setValue(translatingBeans);
    }

    /**
     * Emits true only when insertTranslationContent(sourceLang, target) gets an OK code.
     */
    public final MutableResult<Boolean> insertSuccess = new MutableResult<>();


    /**
     * Registers a record keyed by source and target language. On an OK code it sets insertSuccess
     * and posts an EventBus message with code 8008; on any other code it shows the server message
     * as a toast. Transport failures are silent.
     */
    public void insertTranslationContent(String sourceLang, String target) {
        InsertAudioTranslationRequest request = new InsertAudioTranslationRequest(sourceLang, target);
        RetrofitRequest.insertAudioTranslation(request, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {
            }

            @Override
            public void onResult(CommonResult audioResult) {
                if (audioResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    insertSuccess.setValue(true);
                    EventBusUtil.postMessage(new MessageWrap(8008, ""));
                } else {
                    ToastUtils.show(MyApplication.getInstance(), audioResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
            }
        });
    }

    /**
     * The first value tells whether translation time is still available; the second carries the
     * full quota result for display.
     */
    public MutableLiveData<Pair<Boolean,UserQuotaResult>> isUsableLiveData = new MutableLiveData<>();

    public void getUserQuota() {
        RetrofitRequest.getUserQuota(UserQuotaResult.class, new RetrofitRequest.ResultHandler<UserQuotaResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(UserQuotaResult result) {
                // The code is compared as an int; non-OK codes and failures post nothing, so
                // observers keep the previous value.
                if (result.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    UserQuotaResult.DataBean data = result.getData();
                    if (data.getFaceTranslateTotal() == -1) {//总时长为-1时直接可用
                        isUsableLiveData.postValue(new Pair<>(true,result));
                        return;
                    }
                    // Remaining time is total minus used seconds: total 600 and used 550 gives 50,
                    // which is usable, while used 600 gives 0, which is not usable.
                    int timeRemaining = data.getFaceTranslateTotalSeconds() - data.getFaceTranslateUsedSeconds();
                    if (timeRemaining > 0) {
                        isUsableLiveData.postValue(new Pair<>(true, result));
                    } else {
                        isUsableLiveData.postValue(new Pair<>(false,result));
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }
}
