/*
 * Holds the call-record list state, shared through the application-scoped store, and issues the
 * record API calls. getPageData chooses between the paged list endpoint and the keyword endpoint
 * based on isSearch, and both pass their results to the base class's setCommonList or onDataFail.
 * Delete and insert results, the language lists and toast texts are published through observable
 * fields that the screens watch, and a successful insert also reloads the list. Each language list
 * is cached: once a non-null list is stored, it is not requested again.
 */
package com.fenmelor.calmevik.ui.recorder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.InsertRecorderContentRequest;
import com.fenmelor.calmevik.network.result.CallTranslationLanguageListResult;
import com.fenmelor.calmevik.network.result.GetCallRecordListResult;
import com.fenmelor.calmevik.network.result.InsertCallRecordResult;
import com.fenmelor.calmevik.network.result.TextTranslateResult;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RecorderUIViewModel extends BaseDidoViewModel {
    /**
     * Set only through setSearch; getPageData reads it to choose the endpoint.
     */
    private boolean isSearch = false;
    /**
     * Written on every edit of the search field, including an empty string. It is read directly as
     * the query in search mode.
     */
    public final MutableLiveData<String> searchStr = new MutableLiveData<>();
    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<>();
    public final MutableResult<String> emptyText = new MutableResult<>();
    /**
     * Emits only when the value differs from the previous one. For example, "abc", "abc", "ab"
     * emits "abc" and then "ab".
     */
    public final LiveData<String> searchStrLD = Transformations.distinctUntilChanged(searchStr);
    /**
     * Carries the whole delete response, successful or not; the list screen checks its code
     * itself.
     */
    public MutableLiveData<TextTranslateResult> deleteCallRecordMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<GetCallRecordListResult.DataDTO> insertCallRecordMutableLiveData = new MutableLiveData<>();
    /**
     * A null value marks "not loaded yet", and getCallTranslationLanguageList uses it to decide
     * whether to request the list.
     */
    public MutableLiveData<List<CallTranslationLanguageListResult.DataDTO>> callTranslationLanguageMutableLiveData = new MutableLiveData<>(null);
    public MutableLiveData<List<CallTranslationLanguageListResult.DataDTO>> ASRLanguageMutableLiveData = new MutableLiveData<>(null);

    /**
     * In search mode, refresh and load-more are both turned off because the keyword endpoint takes
     * no page parameters. Leaving search mode turns both back on.
     */
    public void setSearch(boolean search) {
        this.isSearch = search;
        if (!search) {
            enableLoadMore.set(true);
            enableRefresh.set(true);
        } else {
            enableLoadMore.set(false);
            enableRefresh.set(false);
        }
    }

    @Override
    public void getPageData(int currentPage) {
        // The base implementation runs first; this class then chooses the endpoint. In search mode
        // currentPage is not used.
        super.getPageData(currentPage);
        if (!isSearch) {
            getCallRecordList(currentPage, pageSize);
        } else {
            getCallRecordListByQueryName(searchStr.getValue());
        }
    }


    /**
     * 查询通话合成记录列表
     */
    public void getCallRecordList(int pageCurrent, int pageSize) {
        Map<String, String> map = new HashMap<>();
        // Page values are sent as strings; for example, page 2 with size 20 becomes
        // pageCurrent=2&pageSize=20.
        map.put("pageCurrent", String.valueOf(pageCurrent));
        map.put("pageSize", String.valueOf(pageSize));
        RetrofitRequest.getCallRecordList(map, GetCallRecordListResult.class, new RetrofitRequest.ResultHandler<GetCallRecordListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetCallRecordListResult result) {
                // Objects.equals also handles a null code, which is treated as a failure like any
                // other non-OK code.
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    setCommonList(result.getData());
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
     * 查询通话合成记录列表(关键字)
     */
    public void getCallRecordListByQueryName(String queryName) {
        Map<String, String> map = new HashMap<>();
        // The whole list is fetched for the keyword in one request, with no paging.
        map.put("queryName", queryName);
        RetrofitRequest.getCallRecordListByQueryName(map, GetCallRecordListResult.class, new RetrofitRequest.ResultHandler<GetCallRecordListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(GetCallRecordListResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    setCommonList(result.getData());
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
     * 删除通话合成记录（单个）
     */
    public void deleteCallRecord(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));
        RetrofitRequest.deleteCallRecord(map, TextTranslateResult.class, new RetrofitRequest.ResultHandler<TextTranslateResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(TextTranslateResult textTranslateResult) {
                // postValue hands the result to the main thread later. The toasts below are set
                // directly and may therefore appear before the list observer runs.
                deleteCallRecordMutableLiveData.postValue(textTranslateResult);
                if (Objects.equals(textTranslateResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.h_main_4);
                } else {
                    toastMsg.setValue(MyApplication.getInstance().getString(R.string.fd_main_29) + "," + textTranslateResult.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                // A transport failure publishes no delete result, so the list screen only sees the
                // base class's failure handling.
                onDataFail();
            }

        });
    }


    /**
     * 插入通话合成记录
     */
    public void insertCallRecord(int duration, String phoneNumber, String audioUrl, List<InsertRecorderContentRequest.CallRecordContentListDTO> callRecordContentList) {
        // A missing phone number is sent as an empty string. Constant.location is added to every
        // insert.
        if (phoneNumber == null) {
            phoneNumber = "";
        }
        LogUtil.d("上传成功的音频路径：" + audioUrl);
        InsertRecorderContentRequest request = new InsertRecorderContentRequest(duration, phoneNumber, Constant.location, audioUrl, callRecordContentList);
        RetrofitRequest.insertCallRecord(request, InsertCallRecordResult.class, new RetrofitRequest.ResultHandler<InsertCallRecordResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(InsertCallRecordResult result) {
                // On success, the new record is published for the recording screen, and the list
                // is reloaded so it includes the new entry. Failures are silent.
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    insertCallRecordMutableLiveData.setValue(result.getData());
                    loadData(false);
                }
            }

            @Override
            public void onAfterFailure() {

            }

        });

    }


    /**
     * ASR查询通话翻译支持的语种
     */
    public void getASRLanguageList() {
        // The list is requested only once. A failed or non-OK response leaves it null, so the next
        // call tries again.
        if (ASRLanguageMutableLiveData.getValue() != null) {
            return;
        }
        // The two language lists use different type values (2 here, 1 for
        // getCallTranslationLanguageList) and are cached in separate fields.
        RetrofitRequest.getCallTranslationLanguageList(2, CallTranslationLanguageListResult.class, new RetrofitRequest.ResultHandler<CallTranslationLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CallTranslationLanguageListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    ASRLanguageMutableLiveData.setValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }

        });
    }


    /**
     * 查询支持通话翻译的语种
     */
    public void getCallTranslationLanguageList() {
        // Same caching rule as getASRLanguageList: it returns at once when a list is already
        // stored.
        if (callTranslationLanguageMutableLiveData.getValue() != null) {
            return;
        }
        RetrofitRequest.getCallTranslationLanguageList(1, CallTranslationLanguageListResult.class, new RetrofitRequest.ResultHandler<CallTranslationLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(CallTranslationLanguageListResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    callTranslationLanguageMutableLiveData.setValue(result.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }


        });
    }


}
