/*
 * Loads the list of translation languages from the server, publishes it as ContentBean items and
 * caches it through DidoUserManager. On success the first entry also becomes defaultLanguage. When
 * the request fails, the cached list is published instead and the default is left untouched.
 */
package com.calmevik.magic_voice.ui.home.view_model;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.result.BaiduLanguageListResult;
import com.calmevik.magic_voice.util.DidoUserManager;

import java.util.List;
import java.util.stream.Collectors;

public class LanguageViewModel extends BaseViewModel {

    public static final String URL_BAIDU_TRANSLATION_LANGUAGE_LIST = "http://app.voice-service.example/mystery/baiduTranslation/getBaiduTranslationLanguageList";

    /**
     * Private backing list, exposed through getCommonList.
     */
    private MutableLiveData<List<ContentBean>> commonList = new MutableLiveData<>();

    public MutableLiveData<ContentBean> defaultLanguage = new MutableLiveData<>();

    public MutableResult<String> toastMsg = new MutableResult<>();

    public void getBaiduTranslationLanguageList() {
        RetrofitRequest.sendGetRequest(URL_BAIDU_TRANSLATION_LANGUAGE_LIST, BaiduLanguageListResult.class, new RetrofitRequest.ResultHandler<BaiduLanguageListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaiduLanguageListResult result) {
                // A non-200 code or missing data shows the server message and publishes nothing,
                // so any earlier list stays in place.
                if (result.getCode() == 200 && result.getData() != null) {
                    // Each server item becomes a ContentBean built from its id, name and code,
                    // with an empty string in the third position.
                    List<ContentBean> list = result.getData().stream().map(it -> new ContentBean(it.getId(), it.getName(), "", it.getCode())).collect(Collectors.toList());
                    commonList.setValue(list);
                    // Saved so that onAfterFailure can fall back to the last successful list.
                    DidoUserManager.getInstance().saveLanguageList(list);

                    if (list != null && list.size() > 0) {
                        ContentBean first = list.get(0);
                        defaultLanguage.setValue(first);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                // The fallback publishes the cached list only when it is non-empty, and it does
                // not set defaultLanguage.
                List<ContentBean> list = DidoUserManager.getInstance().getLanguageList();
                if (list != null && list.size() > 0) {
                    commonList.setValue(list);
                }
            }
        });
    }

    public void getLanguageList() {
        getBaiduTranslationLanguageList();
    }

    public MutableLiveData<List<ContentBean>> getCommonList() {
        return commonList;
    }
}
