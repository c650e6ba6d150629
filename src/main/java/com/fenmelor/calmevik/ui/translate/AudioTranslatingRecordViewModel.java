/*
 * Loads pages of the user's audio translation records and deletes records, feeding results into
 * the list state kept by BaseDidoViewModel. getPageData is the paging hook: it passes the
 * requested page number and the inherited pageSize to getAudioTranslationList. Successful pages go
 * to setCommonList, and failures go to onDataFail. A successful delete reports through a string
 * resource id and reloads the list, while a server error goes out as a plain message.
 */
package com.fenmelor.calmevik.ui.translate;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AudioTranslationResult;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AudioTranslatingRecordViewModel extends BaseDidoViewModel {

    /**
     * Carries string resource ids for fixed texts, while toastMsg carries text returned by the
     * server; the activity observes both.
     */
    public final MutableResult<Integer> toastMsgRes = new MutableResult<>();
    public MutableResult<String> toastMsg = new MutableResult<>();

    @Override
    public void getPageData(int current) {
        super.getPageData(current);
        //请求列表接口
        getAudioTranslationList(current, pageSize);
    }

    //获取音频识别列表
    public void getAudioTranslationList(int pageCurrent, int pageSize) {
        Map<String, String> params = new HashMap<>();
        // Page number and size are sent as strings exactly as given by the caller.
        params.put("pageNum", String.valueOf(pageCurrent));
        params.put("pageSize", String.valueOf(pageSize));
        RetrofitRequest.getAudioTranslationList(params, AudioTranslationResult.class, new RetrofitRequest.ResultHandler<AudioTranslationResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AudioTranslationResult textTranslateResult) {
                // A non-OK code is handled like a network failure, through onDataFail.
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

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //    删除翻译内容
    public void deleteTranslationContent(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        RetrofitRequest.deleteAudioTranslation(params, CommonResult.class, new RetrofitRequest.ResultHandler<CommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommonResult result) {
                if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                    toastMsgRes.setValue(R.string.home_del_success);
                    // Reloads the list so the deleted record disappears from the screen.
                    loadData(false);
                } else {
                    toastMsg.setValue(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                // A failed delete request goes to the list's failure handler, onDataFail, rather
                // than to either toast field.
                onDataFail();
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }
}
