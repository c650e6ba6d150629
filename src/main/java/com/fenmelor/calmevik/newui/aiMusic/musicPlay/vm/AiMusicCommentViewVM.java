/*
 * Loads a song's paged comment list and sends add, like, unlike and delete requests for its
 * comments through RetrofitRequest. init must run first so every request carries the song id.
 * Results reach the UI through the two LiveData fields and through the base class's list via
 * setCommonList. After a comment is added or deleted, loadData(false) reloads the list. A non-200
 * reply to a write request shows the server message as a toast, while failures are ignored.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.CommentListResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论、点赞、播放页VM
 */
public class AiMusicCommentViewVM extends BaseDidoViewModel {
    /**
     * Total comment count reported by the server for the current song; it is refreshed on each
     * successful page fetch, so it can change as pages load.
     */
    public MutableLiveData<Integer> totalNumLD = new MutableLiveData<>();
    /**
     * Emits (comment id, new liked state) after a like or unlike succeeds, so the UI can update
     * that one row without reloading the list.
     */
    public MutableLiveData<Pair<Long, Boolean>> commentLikeStatusLD = new MutableLiveData<>();
    /**
     * Stays -1 until init is called, so any request sent earlier carries "-1" as its musicId.
     */
    private long mMusicId = -1;

    public void init(long musicId) {
        mMusicId = musicId;
    }

    /**
     * Paging entry point: the base class handles the page first, and only then is that page
     * requested from the server.
     */
    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        getCommentList(pageCurrent);
    }

    /**
     * pageNum is passed through unchanged and pageSize comes from the base class. A non-200 code
     * or null data leaves both the count and the list untouched, and no toast is shown.
     */
    public void getCommentList(int pageCurrent) {
        Map<String, String> map = new HashMap<>();
        map.put("musicId", String.valueOf(mMusicId));
        map.put("pageNum", String.valueOf(pageCurrent));
        map.put("pageSize", String.valueOf(pageSize));
        RetrofitRequest.getCommentList(map, CommentListResult.class, new RetrofitRequest.ResultHandler<CommentListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(CommentListResult result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null) {
                        // setValue must run on the main thread, so this relies on the handler
                        // delivering results there.
                        totalNumLD.setValue(result.getData().getTotal());
                        setCommonList(result.getData().getList());
                    }
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }

    /**
     * On success the whole list is reloaded rather than the new comment being inserted locally,
     * and an EventBus message with code 212 is posted for other listeners.
     */
    public void addComment(String comment) {
        RetrofitRequest.addComment(mMusicId, comment, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    loadData(false);
                    EventBusUtil.postMessage(new CommonMessageWrap(212, ""));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }

    /**
     * commentId must hold a decimal long, because the success path parses it with Long.parseLong
     * to build the LiveData pair.
     */
    public void unlikeComment(final String commentId) {
        RetrofitRequest.unlikeComment(commentId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    commentLikeStatusLD.setValue(Pair.create(Long.parseLong(commentId), false));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }

    /**
     * Same parse rule as unlikeComment; on success it emits the pair with true, and on a non-200
     * code the liked state is not changed.
     */
    public synchronized void likeComment(final String commentId) {
        RetrofitRequest.likeComment(commentId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    commentLikeStatusLD.setValue(Pair.create(Long.parseLong(commentId), true));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }

    /**
     * A successful delete triggers the same reload and code-212 message as addComment, so the
     * count and list are refetched from the server.
     */
    public synchronized void deleteComment(final String commentId) {
        RetrofitRequest.deleteComment(commentId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    loadData(false);
                    EventBusUtil.postMessage(new CommonMessageWrap(212, ""));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }
}
