/*
 * Loads AI app data from the server for the shop screens and publishes each result in its own
 * MutableLiveData: the curated app list, the category list, and the translation language list.
 * Each request compares the response code with Constant.NETWORK_RESULT_OK. On success it sets the
 * LiveData; otherwise it shows the server's message as a toast and leaves the LiveData unchanged.
 * The curated list also feeds setCommonList with every item after the first.
 */
package com.fenmelor.calmevik.newui.aishop;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GptAppCategoryListResult;
import com.fenmelor.calmevik.network.result.GptAppListResult;
import com.fenmelor.calmevik.network.result.GptAppTranslationLanguageListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AiShopViewModel extends BaseDidoViewModel {

    /**
     * Holds the full curated list, first item included. The shop fragment shows that first item in
     * its banner.
     */
    public MutableLiveData<List<GptAppListResult.DataDTO>> mCuratedGptAppListResultLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GptAppCategoryListResult.DataDTO>> mGptAppCategoryListResultLiveData = new MutableLiveData<>();

    public MutableLiveData<List<GptAppTranslationLanguageListResult.DataBean>> mGptAppTranslationLanguageResultLiveData = new MutableLiveData<>();

    //获取AI应用列表
    public void getCuratedGptAppList() {
        RetrofitRequest.getCuratedGptAppList(GptAppListResult.class, new RetrofitRequest.ResultHandler<GptAppListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GptAppListResult o) {
                if (o.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mCuratedGptAppListResultLiveData.setValue(o.getData());

                    List<GptAppListResult.DataDTO> value = new ArrayList<>(mCuratedGptAppListResultLiveData.getValue());
                    // This works on a copy, so an observer that becomes active later still
                    // gets the full list the LiveData holds.
                    if (!value.isEmpty()) {
                        // Example: with items [A, B, C], the LiveData keeps all three and
                        // setCommonList gets [B, C]. A one-item list gives an empty common list,
                        // and an empty list is passed through unchanged.
                        value.remove(0);
                    }
                    setCommonList(value);
                } else {
                    // On an error code only the message is shown, and observers receive no new
                    // value.
                    ToastUtils.show(o.getMsg());
                }
            }

            // Both hooks around the request are empty, so a failed request changes no LiveData and
            // shows nothing here.
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    //get ai classify list
    public void getGptAppCategoryList() {
        RetrofitRequest.getGptAppCategoryList(GptAppCategoryListResult.class, new RetrofitRequest.ResultHandler<GptAppCategoryListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GptAppCategoryListResult o) {
                if (o.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // The list is published as it arrives; the fragment builds one tab and one
                    // page per entry.
                    mGptAppCategoryListResultLiveData.setValue(o.getData());
                } else {
                    ToastUtils.show(o.getMsg());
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

    //get translation language list
    public void getGptAppTranslationLanguageList() {
        // Unlike the other two requests, this one goes through a generic GET with a full address
        // rather than a dedicated RetrofitRequest method.
        RetrofitRequest.sendGetRequest("http://app.example/mystery/gptAppTranslationLanguage/getGptAppTranslationLanguageList", GptAppTranslationLanguageListResult.class, new RetrofitRequest.ResultHandler<GptAppTranslationLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(GptAppTranslationLanguageListResult gptAppTranslationLanguageListResult) {
                if (gptAppTranslationLanguageListResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    mGptAppTranslationLanguageResultLiveData.setValue(gptAppTranslationLanguageListResult.getData());
                } else {
                    ToastUtils.show(gptAppTranslationLanguageListResult.getMsg());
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

}
