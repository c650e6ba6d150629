/*
 * Loads style tags and system styles from the server for a style management screen and exposes
 * them as LiveData lists of ContentBean, along with the selected tag. getStyleTagList fills
 * tagList, and getStyleList fills commonList for one tag. A non-OK response sends the server
 * message to toastMsg, while network failures post nothing.
 */
package com.calmevik.magic_voice.ui.importaudio.view_model;

import androidx.lifecycle.MutableLiveData;

import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.magic_voice.MyApplication;
import com.calmevik.magic_voice.bean.ContentBean;
import com.calmevik.magic_voice.network.RetrofitRequest;
import com.calmevik.magic_voice.network.request.StyleRequestBody;
import com.calmevik.magic_voice.network.result.SystemStyleResult;
import com.calmevik.magic_voice.network.result.TagResult;
import com.calmevik.magic_voice.util.Constant;

import java.util.List;
import java.util.stream.Collectors;

public class ManageStyleViewModel extends BaseViewModel {
    /**
     * Styles for the current tag, replaced whole on each successful getStyleList call.
     */
    private MutableLiveData<List<ContentBean>> commonList = new MutableLiveData<>();
    private MutableLiveData<List<ContentBean>> tagList = new MutableLiveData<>();
    /**
     * Starts at -1, the same id as the "all" entry that getStyleTagList puts first in tagList.
     */
    private MutableLiveData<Integer> selectTag = new MutableLiveData<>(-1);

    public MutableResult<String> toastMsg = new MutableResult<>();

    public void getStyleTagList() {
        RetrofitRequest.getStyleTagList(TagResult.class, new RetrofitRequest.ResultHandler<TagResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(TagResult t) {
                if (t.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    List<ContentBean> collect = t.getData().stream().
                            map(bean -> new ContentBean(bean.getId(), bean.getName(),
                                    bean.getName()))
                            .collect(Collectors.toList());
                    // The "all" entry with id -1 is inserted at index 0, so after a successful
                    // load position 0 is that entry and server tags follow from index 1.
                    collect.add(0, new ContentBean(-1, "全部", "全部"));
                    tagList.setValue(collect);
                } else {
                    toastMsg.setValue(t.getMessage());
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

    /**
     * Requests only the first page of 100 styles, so styles past the hundredth for that tag are
     * not loaded. The tag is sent unchanged as the classify id, -1 included.
     */
    public void getStyleList(int tag) {
        StyleRequestBody styleRequestBody = new StyleRequestBody();
        styleRequestBody.setPageNum(1);
        styleRequestBody.setPageSize(100);
        styleRequestBody.setClassifyId(tag);
        RetrofitRequest.getSystemStyleList(styleRequestBody, SystemStyleResult.class, new RetrofitRequest.ResultHandler<SystemStyleResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(SystemStyleResult t) {
                if (t.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // Unlike tags, styles use their description as the third ContentBean field.
                    List<ContentBean> collect = t.getData().getRecords().stream().
                            map(bean -> new ContentBean(bean.getId(), bean.getName(),
                                    bean.getDescription()))
                            .collect(Collectors.toList());
                    commonList.setValue(collect);
                }else{
                    toastMsg.setValue(t.getMessage());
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

    public MutableLiveData<List<ContentBean>> getCommonList() {
        return commonList;
    }

    public MutableLiveData<List<ContentBean>> getTagList() {
        return tagList;
    }

    public void setSelectTag(int selectTag) {
        this.selectTag.setValue(selectTag);
    }


    public MutableLiveData<Integer> getSelectTag() {
        return selectTag;
    }

}
