/*
 * Pages through the user's own generated songs and deletes or renames them, publishing results
 * through LiveData and one-shot MutableResult events. getList is driven by the base class's
 * getPageData. Each successful page updates the total count, the shared common list and
 * contentList. If the player service is running, the page's songs with task status 2 are then
 * appended to its queue under MY_CREATIONS, SongOtherMusicFragment.isNoMoreData records whether
 * more pages remain, and event code 214 is posted. deleteMusic and editMusic return the caller's
 * list position along with the result so the matching row can be updated.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.vm;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiMusicCreationsResult;
import com.fenmelor.calmevik.network.result.AiMusicUpdateResult;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.SongOtherMusicFragment;
import com.fenmelor.calmevik.newui.aiMusic.my.CreationAdapter;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

// 音乐创作vm
public class MusicCreateViewModel extends BaseDidoViewModel {

    /**
     * Total number of creations reported by the server, updated on every successful page.
     */
    public MutableLiveData<Integer> createNumLiveData = new MutableLiveData<>();
    /**
     * Emits (true, position) after a delete succeeds; a failed delete only shows a toast.
     */
    public MutableResult<Pair<Boolean, Integer>> deleteResult = new MutableResult<>();
    /**
     * Emits (position, updated item) after a rename succeeds.
     */
    public MutableResult<Pair<Integer, AiMusicCreationsResult.DataBean.ListBean>> updateResult = new MutableResult<>();
    public MutableLiveData<List> contentList = new MutableLiveData<>();

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        getList(page);
    }

    /**
     * @param id  music id
     * @param pos 删除的位置
     */
    public void deleteMusic(long id, int pos) {

        // The id is sent as a string; pos is never sent and is only returned in deleteResult.
        RetrofitRequest.deleteMusic(String.valueOf(id), BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    deleteResult.setValue(Pair.create(true, pos));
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

    /**
     * @param mId      music  id
     * @param songName name
     * @param url      url
     * @param pos      item pos
     */
    public void editMusic(long mId, String songName, String url, int pos) {
        RetrofitRequest.updateMusic(mId, songName, url, AiMusicUpdateResult.class, new RetrofitRequest.ResultHandler<AiMusicUpdateResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicUpdateResult result) {
                if (result.getCode() == 200) {
                    updateResult.setValue(Pair.create(pos, result.getData()));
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

    public void getList(int page) {
        Map<String, String> param = new HashMap<>();
        // pageNum comes straight from the base paging; pageSize is the base class's page size.
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        RetrofitRequest.getAiMusicCreationsList(param, AiMusicCreationsResult.class, new RetrofitRequest.ResultHandler<AiMusicCreationsResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicCreationsResult result) {
                if (result.getCode() == 200) {
                    createNumLiveData.setValue(result.getData().getTotal());
                    setCommonList(result.getData().getList());
                    contentList.setValue(mCommonList.getValue());

                    // A new adapter holds this page only so its getData can be filtered; this code
                    // does not attach it to any view.
                    CreationAdapter adapter = new CreationAdapter();
                    adapter.setList(result.getData().getList());
                    // 可以播放的歌曲
                    List<AiMusicInfoBean> data = adapter.getData().stream().filter(bean -> bean.getTaskStatus() == 2)
                            .map(AiMusicInfoBean::fromListBean).collect(Collectors.toList());
                    // When the service instance is null, the queue update, the no-more-data flag
                    // and the 214 event are all skipped, but contentList has already been updated.
                    AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
                    if (instance != null) {
                        // Only status-2 songs reach the player queue, while the page check below
                        // counts every song: with pageSize 20, a page of 20 songs of which 5 are
                        // ready queues 5 and still reports more data, and a page of 12 reports the
                        // end.
                        instance.addToPlayList(data, PlayListDataFromWhere.MY_CREATIONS);
                        // The end of data is judged by the size of the page returned, before
                        // filtering by status.
                        if (adapter.getData().size() < pageSize) {
                            // 表示加载完成
                            SongOtherMusicFragment.isNoMoreData = new android.util.Pair<>(true, PlayListDataFromWhere.MY_CREATIONS);
                        } else {
                            SongOtherMusicFragment.isNoMoreData = new android.util.Pair<>(false, PlayListDataFromWhere.MY_CREATIONS);
                        }
                        // Code 214 is posted on every successful page while the service runs,
                        // whether or not more data remains.
                        EventBusUtil.postMessage(new CommonMessageWrap(214, ""));
                    }
                } else {
                    // Server errors toast and report onDataFail; transport failures below only
                    // report onDataFail.
                    onDataFail();
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onAfterFailure() {
                onDataFail();
            }
        });
    }
}
