/*
 * Loads the paged new-song chart: the base class's paging calls getPageData, which passes the page
 * number to getChartNewList. A code-200 page refreshes the shared list and publishes the first
 * song's background gradient only once. If the player service is running, the page also joins its
 * queue tagged NEW_SONG_LIST, the static no-more-data flag is updated and event 214 is posted.
 * Non-200 codes and request failures both end in onDataFail, and a non-200 code also toasts the
 * server message.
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
import java.util.Map;

public class NewSongVM extends BaseDidoViewModel {



    /**
     * Carries one gradient string, taken from the first item of the first non-empty successful
     * page.
     */
    public MutableLiveData<String> bgGradientLiveData = new MutableLiveData<>();

    /**
     * Set true once a gradient is published, so later pages cannot replace it; because the field
     * is public, setting it back to false lets the next page publish again.
     */
    public boolean isLiveData = false;

    @Override
    public void getPageData(int pageCurrent) {
        super.getPageData(pageCurrent);
        getChartNewList(pageCurrent);
    }



    public void getChartNewList(int pageCurrent) {
        // Fixed at 20; the same value is sent to the server and compared with the returned count.
        setPageSize(20);

        Map<String, String> params = new HashMap<String, String>();

        params.put("pageNum", String.valueOf(pageCurrent));
        params.put("pageSize", String.valueOf(pageSize));

        RetrofitRequest.getChartNewList(params, AiMusicPlayListResult.class, new RetrofitRequest.ResultHandler<AiMusicPlayListResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiMusicPlayListResult resultBean) {
                if (resultBean.getCode() == 200) {
                    setCommonList(resultBean.getData());
                    // Guards get(0): an empty page publishes nothing and leaves the latch open.
                    if (!resultBean.getData().isEmpty()) {
                        if (!isLiveData){
                            isLiveData = true;
                            // setValue requires this callback to run on the main thread.
                            bgGradientLiveData.setValue(resultBean.getData().get(0).getBgGradient());
                        }
                    }
                    AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
                    // Without a player service the flag keeps its previous value and no event is
                    // posted, though the shared list is still refreshed.
                    if (instance != null) {
                        instance.addToPlayList(resultBean.getData(),PlayListDataFromWhere.NEW_SONG_LIST);
                        // For example, 20 items back keeps paging open, while 19 or fewer closes
                        // it, so a full final page costs one extra request.
                        if (resultBean.getData().size() < pageSize) {
                            SongOtherMusicFragment.isNoMoreData = new Pair<>(true, PlayListDataFromWhere.NEW_SONG_LIST);
                        } else {
                            SongOtherMusicFragment.isNoMoreData = new Pair<>(false,PlayListDataFromWhere.NEW_SONG_LIST);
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
