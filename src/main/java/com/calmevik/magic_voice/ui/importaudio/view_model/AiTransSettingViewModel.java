/*
 * Holds the settings for AI voice rewriting, along with the list of system and custom rewrite
 * styles. A single AiTransferSettingConfig object lives in mSettingConfig. The setters change it
 * in place and then set it again so that observers fire, while level and length are derived from
 * it as distinct streams. The style list is loaded, extended, edited and shrunk through server
 * calls, and each success replaces the LiveData value so the UI refreshes. Messages to show go out
 * through toastMsg for server text or toastMsgRes for string resources.
 */
package com.calmevik.magic_voice.ui.importaudio.view_model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.R;
import com.calmevik.magic_voice.bean.AiTransferSettingConfig;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.StyleRequestBody;
import com.calmevik.magic_voice.network.result.AddResult;
import com.calmevik.magic_voice.network.result.BaseCommonResult;
import com.calmevik.magic_voice.network.result.SystemStyleResult;
import com.calmevik.magic_voice.ui.home.view_model.MagicVoiceTurnResultViewModel;
import com.calmevik.magic_voice.util.Constant;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

/**
 * 描述：ai语音转写设置
 */

public class AiTransSettingViewModel extends BaseViewModel {
    public MutableResult<String> toastMsg = new MutableResult<>();
    public MutableResult<Integer> toastMsgRes = new MutableResult<>();

    public MutableResult<Boolean> showRewriteDialog = new MutableResult<>();
    /**
     * Emits true only when the level is 2 and the style list has at least one entry. It recomputes
     * whenever either the level or the style list changes, and like any MediatorLiveData it only
     * listens to its sources while it has an active observer.
     */
    private MediatorLiveData<Boolean> isCustomStyleVisible = new MediatorLiveData<>();

    public MutableLiveData<List<ContentBean>> styleList = new MutableLiveData<>(new ArrayList<>());

    public LiveData<Boolean> getCustomStyleVisibleLD() {
        return isCustomStyleVisible;
    }

    /**
     * Example: level 2 with three styles gives true, while level 2 with an empty or null list, or
     * level 1 with styles, gives false.
     */
    private void calculateVisible(List<ContentBean> value, Integer integer) {
        boolean hasStyles = value != null && value.size() > 0;
        isCustomStyleVisible.setValue(integer == 2 && hasStyles);
    }

    /**
     * mSettingConfig is declared below, but as an instance field initializer it is already set
     * before this body runs, so the mapped streams have a source. level and length pass through
     * distinctUntilChanged, so setting the same config again only notifies when the extracted
     * number actually changes.
     */
    public AiTransSettingViewModel() {
        Transformations.distinctUntilChanged(mSettingConfig);
        level = Transformations.distinctUntilChanged(Transformations.map(mSettingConfig, (Function1<AiTransferSettingConfig, Integer>) AiTransferSettingConfig::getLevel));
        length = Transformations.distinctUntilChanged(Transformations.map(mSettingConfig, (Function1<AiTransferSettingConfig, Integer>) AiTransferSettingConfig::getLength));
        isCustomStyleVisible.addSource(level, integer -> calculateVisible(styleList.getValue(), integer));
        isCustomStyleVisible.addSource(styleList, list -> calculateVisible(list, level.getValue()));
    }

    private LiveData<Integer> length;
    private LiveData<Integer> level;

    public LiveData<Integer> getLevel() {
        return level;
    }

    public LiveData<Integer> getLength() {
        return length;
    }

    /**
     * The config is changed in place and the same object is set again; without that setValue,
     * observers of mSettingConfig and its derived streams would not see the change. If no config
     * is present, null is set back.
     */
    public void setLevel(int level) {
        AiTransferSettingConfig value = mSettingConfig.getValue();
        if (value != null) {
            value.setLevel(level);
        }
        mSettingConfig.setValue(value);
    }

    public void setLength(int length) {
        AiTransferSettingConfig value = mSettingConfig.getValue();
        if (value != null) {
            value.setLength(length);
        }
        mSettingConfig.setValue(value);
    }

    public void setStyle(ContentBean style) {
        AiTransferSettingConfig value = mSettingConfig.getValue();
        if (value != null) {
            value.setStyle(style);
        }
        mSettingConfig.setValue(value);
    }

    /**
     * Besides the config's language id and name, this copies the id into the selected style and
     * into a static field on MagicVoiceTurnResultViewModel, so the config must already hold a
     * non-null style.
     */
    public void setLanguage(ContentBean style) {
        AiTransferSettingConfig value = mSettingConfig.getValue();
        if (value != null) {
            value.setLanguageId(style.getId());
            value.setLanguage(style.getTitle());
            value.getStyle().setTranslateLanguageId(style.getId());
            MagicVoiceTurnResultViewModel.TRANSLATE_LANGUAGE_ID = style.getId();
        }
        mSettingConfig.setValue(value);
    }

    private MutableLiveData<AiTransferSettingConfig> mSettingConfig = new MutableLiveData<>(new AiTransferSettingConfig());

    public MutableLiveData<AiTransferSettingConfig> getSettingConfig() {
        return mSettingConfig;
    }

    public AiTransferSettingConfig getSettingConfigValue() {
        return mSettingConfig.getValue();
    }

    /**
     * Replaces the whole config object; level and length emit again only if their values differ
     * from the previous ones.
     */
    public void setSettingConfig(AiTransferSettingConfig settingConfig) {
        mSettingConfig.setValue(settingConfig);
    }

    /**
     * 获取系统和自定义风格
     */
    public void getCustomSystemStyleList() {
        // Requests the first page of 10 entries, so at most 10 styles are loaded; userFlag 1 is
        // sent as it stands.
        StyleRequestBody requestBody = new StyleRequestBody();
        requestBody.setPageNum(1);
        requestBody.setPageSize(10);
        requestBody.setUserFlag(1);
        RetrofitRequest.getSystemStyleList(requestBody, SystemStyleResult.class, new RetrofitRequest.ResultHandler<SystemStyleResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SystemStyleResult systemStyleResult) {
                if (systemStyleResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    SystemStyleResult.DataBean dataBeans = systemStyleResult.getData();
                    // Each server record becomes a ContentBean of id, name and prompt, and the
                    // result replaces the whole list.
                    List<ContentBean> dataList = dataBeans.getRecords().stream().map(bean -> new ContentBean(bean.getId(), bean.getName(), bean.getPrompt())).collect(Collectors.toList());
                    styleList.setValue(dataList);
                } else {
                    toastMsg.setValue(systemStyleResult.getMessage());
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

    /**
     * 添加或编辑自定义AI风格
     */
    public void addOrEditStyle(ContentBean newLabel, int position) {
        StyleRequestBody requestBody = new StyleRequestBody();
        requestBody.setId(newLabel.getId());
        requestBody.setName(newLabel.getTitle());
        requestBody.setPrompt(newLabel.getDes());
        requestBody.setUserFlag(1);
        RetrofitRequest.ResultHandler<AddResult> handler = new RetrofitRequest.ResultHandler<AddResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AddResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<ContentBean> value = styleList.getValue();
                    // A negative id marks a new style: the id returned by the server is stored on
                    // it, it is inserted at the top, and it is selected as the current style.
                    // Otherwise position must be the style's index in the current list, and that
                    // entry is replaced.
                    if (requestBody.getId() < 0) {
                        newLabel.setId(result.getData().intValue());
                        value.add(0, newLabel);
                        setStyle(newLabel);
                    } else {
                        value.set(position, newLabel);
                    }
                    // The list was changed in place, and setting it again is what notifies
                    // observers, including the custom-style visibility.
                    styleList.setValue(value);
                    toastMsgRes.setValue(R.string.ai_voiceThome_16);
                } else {
                    toastMsg.setValue(result.getMessage());
                }
            }

            @Override
            public void onAfterFailure() {

            }

            @Override
            public void onBeforeResult() {

            }
        };
        RetrofitRequest.addOrEditStyle(requestBody, AddResult.class, handler);
    }

    /**
     * 删除自定义AI风格
     */
    public void deleteStyle(int id, int position) {
        RetrofitRequest.deleteStyle(id, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<ContentBean> value = styleList.getValue();
                    // Removes by position, not by id, so position must still match the index of
                    // the deleted style in styleList.
                    value.remove(position);
                    styleList.setValue(value);
                    toastMsgRes.setValue(R.string.ai_voiceTai_38);
                } else {
                    toastMsg.setValue(result.getMessage());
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


    public void saveConfig() {
        // Only logs the current config; nothing is persisted here.
        KLog.d("转写参数：" + mSettingConfig.getValue().toString());
    }
}
