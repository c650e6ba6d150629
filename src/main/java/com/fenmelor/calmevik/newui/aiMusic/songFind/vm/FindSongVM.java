/*
 * Runs a paged keyword music search: setKeyword stores the term and starts a load, and the base
 * class's paging calls getPageData, which passes the page number to getMusicSearchList. A code-200
 * page updates the shared list and contentList. When the player service exists, the page is also
 * appended to its queue tagged FIND_SONG, a static no-more-data flag is set and event 214 is
 * posted. Other codes and request failures go to onDataFail.
 */
package com.fenmelor.calmevik.newui.aiMusic.songFind.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiMusicPlayListResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.SongOtherMusicFragment;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindSongVM extends BaseDidoViewModel {
    /**
     * Read by every page request, so it has to be set before paging starts.
     */
    private String keyword;
    public MutableLiveData<List<AiMusicInfoBean>> contentList = new MutableLiveData<>();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        loadData(false);
    }

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        getMusicSearchList(pageCurrent);
    }


    public void getMusicSearchList(int pageCurrent) {
        setPageSize(20);

        Map<String, String> params = new HashMap<String, String>();

        params.put("keyword", keyword);
        params.put("pageNum", String.valueOf(pageCurrent));
        params.put("pageSize", String.valueOf(pageSize));

        RetrofitRequest.getMusicSearchList(params, AiMusicPlayListResult.class, new RetrofitRequest.ResultHandler<AiMusicPlayListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiMusicPlayListResult resultBean) {
                if (resultBean.getCode() == 200) {
                    setCommonList(resultBean.getData());
                    // postValue hands the update to the main thread, so this works whichever
                    // thread runs the callback; it copies the list as setCommonList left it.
                    contentList.postValue(mCommonList.getValue());
                    // With no player service the screen still updates, but the flag keeps its last
                    // value and no event is posted.
                    AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
                    if (instance != null) {
                        instance.addToPlayList(resultBean.getData(), PlayListDataFromWhere.FIND_SONG);
                        // Fewer items than the page size ends paging: 13 of 20 sets true, while
                        // exactly 20 sets false, so a full last page leads to one more request.
                        if (resultBean.getData().size() < pageSize) {
                            SongOtherMusicFragment.isNoMoreData = new Pair<>(true, PlayListDataFromWhere.FIND_SONG);
                        } else {
                            SongOtherMusicFragment.isNoMoreData = new Pair<>(false, PlayListDataFromWhere.FIND_SONG);
                        }

                        EventBusUtil.postMessage(new CommonMessageWrap(214, ""));
                    }
                } else {
                    onDataFail();
                    ToastUtils.show(resultBean.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }


}
