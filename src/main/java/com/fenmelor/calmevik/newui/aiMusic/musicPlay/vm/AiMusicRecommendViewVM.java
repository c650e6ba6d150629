/*
 * Pages through recommended songs for the category id kept in DidoUserManager, and separately
 * fetches the category list. Each successful page is published to recommendMusicListLivaData. When
 * AiMusicPlayerService is running, the page is also appended to its play list as recommended songs
 * and announced with an EventBus message. Paging state lives in mPageCurrent and isNoMore, and
 * setNewData resets it before a category is loaded again from page one.
 */
package com.fenmelor.calmevik.newui.aiMusic.musicPlay.vm;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiMusicCategoryResult;
import com.fenmelor.calmevik.network.result.ReCommendMusicList;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiMusicRecommendViewVM extends BaseDidoViewModel {
    public MutableLiveData<List<AiMusicInfoBean>> recommendMusicListLivaData = new MutableLiveData<>();
    /**
     * Page size requested; a reply shorter than this marks the end of the list.
     */
    private int mDataSize = 20;
    private int mPageCurrent = 1;
    /**
     * Once true, getRecommendMusicList returns without sending a request until setNewData clears
     * it.
     */
    private boolean isNoMore = false;
    public MutableLiveData<List<AiMusicCategoryResult.DataBean>> categoryListLivaData = new MutableLiveData<>();

    /**
     * Read from and written to the DidoUserManager singleton, so the selection is shared beyond
     * this ViewModel; changing it does not reset paging.
     */
    public int getCategoryValueId() {
        return DidoUserManager.getInstance().getCategoryValueId();
    }

    public void setCategoryValueId(int category) {
        DidoUserManager.getInstance().setCategoryValueId(category);
    }

    public boolean isNoMoreData() {
        return isNoMore;
    }


    /**
     * Call before loading a different category; otherwise the next request continues from the old
     * page number, or is skipped if the old list ended.
     */
    public void setNewData() {
        mPageCurrent = 1;
        isNoMore = false;
    }

    /**
     * Example with pageSize 20: pages 1 and 2 return 20 songs each and page 3 returns 7. That
     * leaves mPageCurrent at 4 and isNoMore true, so a fourth call only logs.
     */
    public void getRecommendMusicList() {
        if (isNoMore) {
            LogUtil.d("test====>getRecommendMusicList:没有更多数据了");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("categoryValueId", String.valueOf(getCategoryValueId()));
        map.put("pageNum", String.valueOf(mPageCurrent));
        map.put("pageSize", String.valueOf(mDataSize));

        RetrofitRequest.getRecommendMusicList(map, ReCommendMusicList.class, new RetrofitRequest.ResultHandler<ReCommendMusicList>(MyApplication.getInstance()) {
            @Override
            public void onResult(ReCommendMusicList reCommendMusicList) {
                if (reCommendMusicList.getCode() == 200) {
                    // Advanced before publishing, so a load triggered from an observer of the
                    // LiveData asks for the following page.
                    mPageCurrent++;
                    recommendMusicListLivaData.setValue(reCommendMusicList.getData());
                    if (reCommendMusicList.getData().size() < mDataSize) {
                        isNoMore = true;
                    }

                    // getInstance can return null here; in that case the songs are only published,
                    // not queued, and no message is posted.
                    AiMusicPlayerService aiMusicPlayerService = AiMusicPlayerService.getInstance();
                    if (aiMusicPlayerService != null) {
                        aiMusicPlayerService.addToPlayList(reCommendMusicList.getData(), PlayListDataFromWhere.RECOMMEND_SONG);
                        EventBusUtil.postMessage(new CommonMessageWrap(214, ""));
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
     * postValue may be called from any thread and delivers later on the main thread, unlike the
     * setValue used for the song list.
     */
    public void getCategoryList() {
        RetrofitRequest.getCategoryList(AiMusicCategoryResult.class, new RetrofitRequest.ResultHandler<AiMusicCategoryResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicCategoryResult aiMusicCategoryResult) {
                if (aiMusicCategoryResult.getCode() == 200) {
                    categoryListLivaData.postValue(aiMusicCategoryResult.getData());
                }
            }

            @Override
            public void onAfterFailure() {}

            @Override
            public void onBeforeResult() {}
        });
    }
}
