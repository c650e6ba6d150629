/*
 * Loads the user's playlists in a single unpaged request, creates playlists and adds songs to
 * them, and reports results through LiveData, one-shot MutableResult events and event-bus
 * messages. getList fills the shared common list and contentList, and if itemId was set beforehand
 * it posts the matching playlist on the event bus. createPlayList emits the new playlist through
 * addResult, while addMusicToPlayList only shows a toast and can post an extra event. A failed
 * server code shows the server message; only getList reports transport failures through
 * onDataFail.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AddCollectionResult;
import com.fenmelor.calmevik.network.result.AiMusicCollectionsResult;
import com.fenmelor.calmevik.network.result.BaseCommonStringResult;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.util.Constant;

import java.util.List;

/**
 * 我的歌单
 */
public class MusicCollectionsViewModel extends BaseDidoViewModel {

    public MutableLiveData<List> contentList;
    /**
     * Carries (true, new playlist) after a successful create and is never set when the create
     * fails.
     */
    public MutableResult<Pair<Boolean, AiMusicCollectionsResult.DataBean>> addResult;
    public MutableResult<Boolean> deleteResult;

    // 要从其它页面传过来的id
    public long itemId;

    public MusicCollectionsViewModel() {
        // Turns off load-more in the base paging state; getList sends no page parameter.
        enableLoadMore.set(false);
        contentList = new MutableLiveData<>();
        addResult = new MutableResult<>();
        deleteResult = new MutableResult<>();
    }

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        // The page number goes only to the base class; the request always fetches the full list.
        getList();
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    /**
     * 获取列表
     */
    public void getList() {
        RetrofitRequest.getAiMusicPlayList(AiMusicCollectionsResult.class, new RetrofitRequest.ResultHandler<AiMusicCollectionsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicCollectionsResult result) {
                if (result.getCode() == 200) {
                    setCommonList(result.getData());
                    contentList.setValue(mCommonList.getValue());
                    // Only a positive itemId triggers the lookup: the first playlist with that id
                    // is posted with code 199, and nothing is posted when no playlist matches.
                    if (itemId > 0 && result.getData() != null && !result.getData().isEmpty()) {
                        result.getData().stream().filter(bean->bean.getId() == itemId).findFirst().ifPresent(bean->EventBusUtil.postMessage(new CommonMessageWrap(199, bean)));
                    }
                } else {
                    onDataFail();
                    ToastUtils.show(result.getMsg());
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

    /**
     * 新建歌单
     *
     * @param name 歌单名称
     */
    public void createPlayList(String name) {
        RetrofitRequest.createPlayList(name, AddCollectionResult.class, new RetrofitRequest.ResultHandler<AddCollectionResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AddCollectionResult result) {
                // Success here is a string comparison with Constant.NETWORK_RESULT_OK, unlike the
                // numeric 200 check used in getList.
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    addResult.setValue(Pair.create(true, result.getData()));
                }else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            // A transport failure leaves addResult unset.
            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 将歌加入歌单
     *
     * @param mId    歌单id
     * @param musicId 歌id
     */
    public void addMusicToPlayList(long mId, long musicId, boolean isLike) {
        RetrofitRequest.addMusicToPlayList(mId, musicId, BaseCommonStringResult.class, new RetrofitRequest.ResultHandler<BaseCommonStringResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonStringResult result) {
                if (result.getCode() == 200) {
                    // On success the toast text is the server's data string.
                    ToastUtils.show(result.getData());
                    // isLike only adds the code-212 broadcast; the request is the same either way.
                    if (isLike) {
                        EventBusUtil.postMessage(new CommonMessageWrap(212, ""));
                    }
                } else {
                    ToastUtils.show(result.getMsg());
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
