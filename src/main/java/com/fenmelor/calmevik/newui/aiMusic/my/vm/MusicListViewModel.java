/*
 * Holds one playlist's songs and name for its detail page. init fixes the playlist id and name
 * once, getList pages through the songs, and separate calls delete the playlist, rename it or
 * remove a song from it. Each successful page updates the shared common list and contentList and
 * emits the first song's background gradient once. If the player service is running, the page is
 * also appended to its queue under CREATED_SONG_LIST, SongOtherMusicFragment.isNoMoreData is set,
 * and event code 214 is posted. Delete and rename both post event code 196, and a rename also
 * updates playNameLD, which the name dialog reads in edit mode.
 */
package com.fenmelor.calmevik.newui.aiMusic.my.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.AiMusicPlayListResult;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.SongOtherMusicFragment;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.util.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的歌单
 */
public class MusicListViewModel extends BaseDidoViewModel {

    // 首次加载时取第一首歌的bg gradient
    public MutableLiveData<String> bgGradientLiveData = new MutableLiveData<>();
    /**
     * Set once the gradient has been emitted, so later pages and refreshes never change it.
     */
    public boolean isLiveData = false;

    /**
     * -1 means init has not run yet; getList sends this value as playlistId.
     */
    private long playId = -1;
    private String playName;
    /**
     * Emits true after the playlist is deleted.
     */
    public MutableResult<Boolean> deleteResult = new MutableResult<>();
    // 从歌单中删除音乐的操作接口
    public MutableResult<Boolean> deleteMusicResult = new MutableResult<>();
    // 更新歌单名字
    public MutableResult<String> updateNameResult = new MutableResult<>();
    /**
     * Current name, seeded by init and replaced after a successful rename; playName keeps the
     * value given to init.
     */
    public MutableLiveData<String> playNameLD = new MutableLiveData<>();
    public MutableLiveData<List> contentList = new MutableLiveData<>();


    // 要从其它页面传过来的数据
    public void init(long playId, String playName) {
        // Only the first call with the id still at -1 takes effect, so a repeated init cannot
        // reset the id or name; a call that passes -1 leaves it open to the next one.
        if (this.playId == -1) {
            this.playId = playId;
            this.playName = playName;
            playNameLD.setValue(playName);
        }
    }

    public long getPlayId() {
        return playId;
    }

    public String getPlayName() {
        return playName;
    }

    @Override
    public void getPageData(int page) {
        super.getPageData(page);
        // init must run before this, otherwise the playlistId parameter is sent as -1.
        getList(page);
    }

    /**
     * 删除歌单
     *
     * @param playListId 歌单id
     */
    public void deletePlayList(long playListId) {
        RetrofitRequest.deletePlayList(playListId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    // postValue delivers on the main thread later, whereas the other results in
                    // this class use setValue.
                    deleteResult.postValue(true);
                    EventBusUtil.postMessage(new CommonMessageWrap(196, ""));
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

    public void updatePlayList(long id, String name) {
        RetrofitRequest.updatePlayList(id, name, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (Constant.NETWORK_RESULT_OK.equals(result.getCode())) {
                    // 返回新的歌单名称
                    updateNameResult.setValue(name);
                    // The argument name, not a server value, becomes the new name; getPlayName
                    // still returns the name given to init.
                    playNameLD.setValue(name);
                    EventBusUtil.postMessage(new CommonMessageWrap(196, ""));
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
        param.put("playlistId", String.valueOf(playId));
        param.put("pageNum", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        RetrofitRequest.getAiMusicList(param, AiMusicPlayListResult.class, new RetrofitRequest.ResultHandler<AiMusicPlayListResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(AiMusicPlayListResult result) {
                if (result.getCode() == 200) {
                    setCommonList(result.getData());
                    // The gradient comes from the first song of the first non-empty page only.
                    if (!result.getData().isEmpty() && !isLiveData) {
                        isLiveData = true;
                        bgGradientLiveData.setValue(result.getData().get(0).getBgGradient());
                    }
                    contentList.setValue(mCommonList.getValue());
                    AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
                    if (instance != null) {
                        // The whole page goes to the queue unfiltered, and the end check below
                        // counts that same page: with pageSize 20, a page of 20 reports more data
                        // and a page of 7 reports the end.
                        instance.addToPlayList(result.getData(), PlayListDataFromWhere.CREATED_SONG_LIST);
                        if (result.getData().size() < pageSize) {
                            // 表示加载完成
                            SongOtherMusicFragment.isNoMoreData = new android.util.Pair<>(true, PlayListDataFromWhere.CREATED_SONG_LIST);
                        } else {
                            SongOtherMusicFragment.isNoMoreData = new android.util.Pair<>(false, PlayListDataFromWhere.CREATED_SONG_LIST);
                        }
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

    /**
     * 从歌单中删除歌曲
     */
    public void removeMusicFromPlayList(long playlistId, long musicId) {
        RetrofitRequest.removeMusicFromPlayList(playlistId, musicId, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    // deleteMusicResult carries no ids, so observers get only a success signal for
                    // the removal they requested.
                    deleteMusicResult.setValue(true);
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
