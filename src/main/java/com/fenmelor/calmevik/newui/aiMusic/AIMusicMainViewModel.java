/*
 * Holds the AI music screen state for two players that share the one AiMusicPlayerService
 * instance: the recommend-list player (mode 0) and the find/hot-list player (mode 1). When
 * playback moves from the recommend player to the other one, playFindOrHotSong first saves the
 * recommend playlist, track index, playing flag and position, so that playRecommendSongByLast can
 * restore them later. Each player's play mode is stored separately in DidoUserManager. The class
 * also loads song details over the network, parsing the timed lyrics off the main thread and
 * falling back to locally cached lyrics on failure. Like, unlike and share results are then
 * applied to the detail held in musicDetailLiveData.
 */
package com.fenmelor.calmevik.newui.aiMusic;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.request.ExtraInfoRequest;
import com.fenmelor.calmevik.network.result.AiMusicDetailResult;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.ExtraInfoResult;
import com.fenmelor.calmevik.newui.aiMusic.bean.AiMusicInfoBean;
import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import com.fenmelor.calmevik.newui.aiMusic.download.LyricCacheHelper;
import com.fenmelor.calmevik.newui.aiMusic.musicPlay.recycler.OnSongExtraInfoCallBack;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.PlayListDataFromWhere;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class AIMusicMainViewModel extends ViewModel {
    public MutableLiveData<Boolean> isServiceBoundLiveData = new MutableLiveData<>(false);
    /**
     * The default is a JSON array string holding one color. playRecommendSongByLast posts the
     * restored song's gradient here.
     */
    public MutableLiveData<String> bgGradientLiveData = new MutableLiveData<>("[\"#E8EAF4\"]"); //背景色
    /**
     * Uses postValue, so it can be called from any thread; clearChatSongInRecommendFirst uses
     * setValue and so must run on the main thread.
     */
    public MutableLiveData<AiMusicInfoBean> chatRecommendFirstSongLiveData = new MutableLiveData<>(); //播放对话推荐的第一首歌
    /**
     * These three fields are a snapshot of the recommend player, taken by playFindOrHotSong and
     * read back by playRecommendSongByLast.
     */
    private long recommendMusicPlayCurrentPosition = 0;
    private int recommendMusicPlayerIndex = 0;
    private boolean recommendMusicPlayerIsPlaying = false;
    /**
     * playFindOrHotSong sets this to 1; playRecommendSong, resetPlayRecommendSong and
     * playRecommendSongByLast set it to 0. togglePlayMode and checkIsSaveState branch on it.
     */
    private int curMusicPlayMode = 0;//0是推荐列表播放器 1是其他的播放器（发现和热榜）
    private boolean isNeedHideMenu = false;// 是否需要隐藏菜单

    public int getCurMusicPlayMode() {
        return curMusicPlayMode;
    }

    public boolean isNeedHideMenu() {
        return isNeedHideMenu;
    }

    public void playChatSongInRecommendFirst(AiMusicInfoBean musicInfoBean){
        chatRecommendFirstSongLiveData.postValue(musicInfoBean);
    }
    public void clearChatSongInRecommendFirst(){
        chatRecommendFirstSongLiveData.setValue(null);
    }

    public void setNeedHideMenu(boolean needHideMenu) {
        isNeedHideMenu = needHideMenu;
    }

    /**
     * Returns -1 when the player service is not available.
     */
    public int getCurMusicPlayIndex() {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            return instance.getCurrentTrackIndex();
        }
        return -1;
    }

    /**
     * Returns -1 when there is no service or no current track.
     */
    public long getCurMusicPlayId() {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            if (instance.getCurrentTrack() != null) {
                return instance.getCurrentTrack().getId();
            }
        }
        return -1;
    }

    /**
     * Reads the source tag from the second element of the service's playlist pair, and returns
     * UNKNOWN when there is no service.
     */
    public PlayListDataFromWhere getDataFromWhereByPlayList() {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            return instance.getPlayList().second;
        }
        return PlayListDataFromWhere.UNKNOWN;
    }

    /**
     * Toggles the mode on the service, then stores the resulting mode under the key of whichever
     * player is active, so each player keeps its own mode.
     */
    public void togglePlayMode() {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance == null) {
            return;
        }
        instance.togglePlayMode();
        if (curMusicPlayMode == 0) {
            DidoUserManager.getInstance().setRecommendPlayerPlayMode(instance.getPlayMode());
        } else {
            DidoUserManager.getInstance().setOthersAIMusicPlayerPlayMode(instance.getPlayMode());
        }
    }

    public void addToPlayList(List<AiMusicInfoBean> musicList, PlayListDataFromWhere dataWhereFromTag) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            instance.addToPlayList(musicList, dataWhereFromTag);
        }
    }

    /**
     * The others-player mode is applied first. The recommend snapshot must be taken before
     * setPlayList replaces the queue, or the recommend list and position would be lost. An index
     * of -1 skips the explicit track jump.
     */
    public void playFindOrHotSong(List<AiMusicInfoBean> musicList, int index, PlayListDataFromWhere dataFromWhereTag) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance == null) {
            ToastUtils.show("播放器服务尚未准备完成");
            LogUtil.d("test==>CalmevikAi：playFindOrHotSong 失败，AiMusicPlayerService 为空");
            return;
        }
        instance.setPlayMode(DidoUserManager.getInstance().getOthersAIMusicPlayerPlayMode());

        // This is true only when leaving the recommend player. Switching between find and hot
        // lists (already mode 1) keeps the earlier snapshot, so the recommend state is never
        // overwritten by a non-recommend list.
        if (checkIsSaveState(1)) {
            DidoUserManager.getInstance().saveAiMusicInfoBeanList(instance.getPlayList().first);
            recommendMusicPlayerIndex = instance.getCurrentTrackIndex();
            recommendMusicPlayerIsPlaying = instance.getIsPlayingLiveData().getValue();
            recommendMusicPlayCurrentPosition = instance.getCurrentPositionLiveData().getValue();
        }

        instance.setPlayList(musicList, dataFromWhereTag);
        if (index != -1) {
            skipToTrackIndex(index);
        }
        curMusicPlayMode = 1;
    }

    /**
     * Loads the recommend list with the recommend player's stored mode. It takes no snapshot, so
     * any state saved earlier is simply left unused.
     */
    public void playRecommendSong(List<AiMusicInfoBean> musicList, int index) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance == null) {
            ToastUtils.show("播放器服务尚未准备完成");
            LogUtil.d("test==>CalmevikAi：playRecommendSong 失败，AiMusicPlayerService 为空");
            return;
        }
        instance.setPlayMode(DidoUserManager.getInstance().getRecommendPlayerPlayMode());
        instance.setPlayList(musicList, PlayListDataFromWhere.RECOMMEND_SONG);
        if (index != -1) {
            skipToTrackIndex(index);
        }
        curMusicPlayMode = 0;
    }

    /**
     * Like playRecommendSong, but it also seeks to the given position after jumping to the index.
     * The long position is cast to int for seekTo, and no seek happens when index is -1.
     */
    public void resetPlayRecommendSong(List<AiMusicInfoBean> musicList, int index, long position) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance == null) {
            ToastUtils.show("播放器服务尚未准备完成");
            LogUtil.d("test==>CalmevikAi：resetPlayRecommendSong 失败，AiMusicPlayerService 为空");
            return;
        }
        instance.setPlayMode(DidoUserManager.getInstance().getRecommendPlayerPlayMode());
        instance.setPlayList(musicList, PlayListDataFromWhere.RECOMMEND_SONG);
        if (index != -1) {
            skipToTrackIndex(index);
            instance.seekTo((int) position);
        }
        curMusicPlayMode = 0;
    }

    /**
     * Returns at once when already in recommend mode, so a saved snapshot is restored only once
     * per switch away. It reloads the list saved in DidoUserManager, jumps to the saved index and
     * position, posts that song's background, and pauses if the player was not playing when the
     * snapshot was taken.
     */
    public synchronized void playRecommendSongByLast() {
        if (curMusicPlayMode == 0) {
            return;
        }
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance == null) {
            return;
        }
        instance.setPlayMode(DidoUserManager.getInstance().getRecommendPlayerPlayMode());
        List<AiMusicInfoBean> aiMusicInfoBeanList = DidoUserManager.getInstance().getAiMusicInfoBeanList();
        instance.setPlayList(aiMusicInfoBeanList, PlayListDataFromWhere.RECOMMEND_SONG);
        if (recommendMusicPlayerIndex != -1) {
            skipToTrackIndex(recommendMusicPlayerIndex);
            instance.seekTo((int) recommendMusicPlayCurrentPosition);

            // Any exception from reading the saved list here is swallowed, for example an index
            // past its end. In that case the background is simply left unchanged.
            try {
                bgGradientLiveData.postValue(aiMusicInfoBeanList.get(recommendMusicPlayerIndex).getBgGradient());
            } catch (Exception e) {
            }
        }
        // Pausing happens after the skip, which otherwise leaves the track playing.
        if (!recommendMusicPlayerIsPlaying) {
            instance.pause();
        }

        curMusicPlayMode = 0;
    }

    /**
     * Does nothing when the player service is not available.
     */
    public void skipToTrackIndex(int index) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            instance.skipToTrackIndex(index);
        }
    }

    /**
     * Forwards to the service's skipToTrackIndexUnPlay and does nothing when the service is
     * absent.
     */
    public void skipToTrackIndexUnPlay(int index) {
        AiMusicPlayerService instance = AiMusicPlayerService.getInstance();
        if (instance != null) {
            instance.skipToTrackIndexUnPlay(index);
        }
    }

    /**
     * Example: with curMusicPlayMode 0 and needPlayMode 1 this returns true; every other
     * combination returns false.
     */
    private boolean checkIsSaveState(int needPlayMode) {
        if (needPlayMode == 1 && curMusicPlayMode == 0) {
            return true;
        }
        return false;
    }

    // 带有时间戳的歌词 数据类型
    private static final Type TIMED_LYRIC_LIST_TYPE = new TypeToken<List<TimedLyricBean>>() {
    }.getType();

    // 音乐详情数据
    public MutableLiveData<AiMusicDetailResult.DataBean> musicDetailLiveData = new MutableLiveData<>();
    /**
     * Cleared on each getMusicDetail call, which disposes any pending parse from an earlier
     * request so it cannot overwrite the detail of a newer song. It is disposed in onCleared.
     */
    private final CompositeDisposable musicDetailDisposables = new CompositeDisposable();

    /**
     * Kept so that a new request can cancel the previous in-flight one.
     */
    private Call<ResponseBody> getMusicDetailCall;

    /**
     * Sends the music id as a one-entry map. On success the response's timed lyrics are parsed
     * into a list; on failure a detail holding only the id and cached lyrics is built. Either way,
     * the result is published to musicDetailLiveData on the main thread.
     */
    public void getMusicDetail(long musicId) {
        Map<String, Long> map = new HashMap<>();
        map.put("musicId", musicId);

        // Cancelling the earlier call and clearing pending parses means only the latest musicId's
        // result should reach the LiveData.
        if (getMusicDetailCall != null) {
            getMusicDetailCall.cancel();
        }
        musicDetailDisposables.clear();
        getMusicDetailCall = RetrofitRequest.getMusicDetail(map, AiMusicDetailResult.class, new RetrofitRequest.ResultHandler<AiMusicDetailResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(AiMusicDetailResult result) {
                // A null result, a non-200 code or missing data returns without publishing
                // anything, leaving the previous detail in place.
                if (result == null || result.getCode() != 200 || result.getData() == null) {
                    return;
                }
                AiMusicDetailResult.DataBean mainData = result.getData();
                // Gson parsing runs on the io scheduler. The result is observed on the main thread
                // because setValue requires it.
                musicDetailDisposables.add(Single.fromCallable(() -> {
                            // 解析带时间戳的歌词
                            List<TimedLyricBean> parsedTimedLyrics = null;
                            String timedLyrics = mainData.getTimedLyrics();
                            // Null, blank or malformed lyrics JSON all end up as an empty list
                            // through the line below.
                            if (timedLyrics != null && !timedLyrics.trim().isEmpty()) {
                                try {
                                    parsedTimedLyrics = new Gson().fromJson(timedLyrics, TIMED_LYRIC_LIST_TYPE);
                                } catch (Exception ignored) {
                                }
                            }

                            // 保证不会null，防止判断不存在逻辑问题
                            mainData.setParsedTimedLyrics(parsedTimedLyrics == null ? Collections.emptyList() : parsedTimedLyrics);

                            return mainData;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                value -> {
                                    // 成功：赋值给 LiveData
                                    musicDetailLiveData.setValue(value);
                                    LogUtil.d("test===>getMusicDetail:数据已请求成功");
                                },
                                error -> {
                                    // 失败：仅记录日志
                                    LogUtil.d("getMusicDetail parse error: " + error);
                                }
                        )
                );


            }

            // This fallback is used only on request failure, not on non-200 codes. The built
            // detail carries only the id and the lyrics from LyricCacheHelper, so the counts and
            // favorite flag keep their defaults.
            @Override
            public void onAfterFailure() {
                musicDetailDisposables.add(Single.fromCallable(() -> {
                            // 存储解析后的数据
                            AiMusicDetailResult.DataBean dataBean = new AiMusicDetailResult.DataBean();
                            dataBean.setId(musicId);
                            // 从本地缓存读取并解析带时间戳的歌词
                            List<TimedLyricBean> parsedTimedLyrics = null;
                            String timedLyrics = LyricCacheHelper.loadLyric(MyApplication.getInstance(), musicId);
                            if (timedLyrics != null && !timedLyrics.trim().isEmpty()) {
                                try {
                                    parsedTimedLyrics = new Gson().fromJson(timedLyrics, TIMED_LYRIC_LIST_TYPE);
                                } catch (Exception ignored) {
                                }
                            }
                            dataBean.setParsedTimedLyrics(parsedTimedLyrics == null ? Collections.emptyList() : parsedTimedLyrics);

                            return dataBean;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                musicDetailLiveData::setValue,
                                error -> {
                                    // If reading the cache throws, a detail with the id and empty
                                    // lyrics is still published, so observers always receive a
                                    // value for this song.
                                    AiMusicDetailResult.DataBean dataBean = new AiMusicDetailResult.DataBean();
                                    dataBean.setId(musicId);
                                    dataBean.setParsedTimedLyrics(Collections.emptyList());
                                    musicDetailLiveData.setValue(dataBean);

                                }
                        )
                );
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Uses dispose rather than clear because the ViewModel is finished, and a disposed
        // container also disposes anything added later.
        musicDetailDisposables.dispose(); // 清理订阅
    }


    /**
     * Sends all song ids in one request, then sets each bean's like flag to 1 or 0 from the
     * matching result entry. Beans without a matching entry keep their current value. The callback
     * always gets the same list object, whether the call succeeds, returns a non-200 code or
     * fails.
     */
    public void getExtraInfo(List<AiMusicInfoBean> musics, OnSongExtraInfoCallBack callBack) {
        ExtraInfoRequest ai_musicIds = new ExtraInfoRequest();
        List<Long> idList = new ArrayList<>();
        for (AiMusicInfoBean bean : musics) {
            idList.add(bean.getId());
        }
        ai_musicIds.setMusicIds(idList);
        RetrofitRequest.getExtraInfo(ai_musicIds, ExtraInfoResult.class, new RetrofitRequest.ResultHandler<ExtraInfoResult>(MyApplication.getInstance()) {
            @Override
            public synchronized void onResult(ExtraInfoResult result) {
                if (result.getCode() == 200) {
                    //成功获取数据
                    try {
                        List<ExtraInfoResult.DataBean> resultData = result.getData();
                        // 创建Map以musicId为键，isLiked为值
                        Map<Long, Boolean> idToIsLikedMap = new HashMap<>();
                        // If the response repeats a musicId, the later entry wins.
                        for (ExtraInfoResult.DataBean dataBean : resultData) {
                            idToIsLikedMap.put(dataBean.getMusicId(), dataBean.isLiked());
                        }
                        // 遍历musics，根据id设置点赞状态
                        for (AiMusicInfoBean bean : musics) {
                            Boolean isLiked = idToIsLikedMap.get(bean.getId());
                            if (isLiked != null) {
                                bean.setLike(isLiked ? 1 : 0);
                                LogUtil.d("歌曲点赞状态：" + isLiked);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e(e.getMessage());
                    }
                    // This is reached even when the parsing above threw, in which case beans may
                    // have been only partly updated.
                    callBack.onSongExtraInfo(musics);
                } else {
                    LogUtil.e("获取歌曲额外信息失败");
                    callBack.onSongExtraInfo(musics);
                }

            }

            @Override
            public void onAfterFailure() {
                //失败时也回调
                callBack.onSongExtraInfo(musics);
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * On 200, the favorite count and flag change only when the displayed detail is the same song.
     * The same object is set again so observers are notified. A non-200 code shows the server
     * message, and a transport failure does nothing.
     */
    public void addLike(long id) {
        RetrofitRequest.addMusicToFavorite(id, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {


            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    AiMusicDetailResult.DataBean value = musicDetailLiveData.getValue();
                    if (value != null && value.getId() == id) {
                        value.setFavoriteCount(value.getFavoriteCount() + 1);
                        value.setFavorite(true);
                        musicDetailLiveData.setValue(value);
                    }
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Mirrors addLike but decrements the count and clears the flag.
     */
    public void removeLike(long id) {
        RetrofitRequest.removeMusicFromFavorite(id, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    AiMusicDetailResult.DataBean value = musicDetailLiveData.getValue();
                    if (value != null && value.getId() == id) {
                        value.setFavoriteCount(value.getFavoriteCount() - 1);
                        value.setFavorite(false);
                        musicDetailLiveData.setValue(value);
                    }
                    // These events are posted on any 200 result, even when the displayed detail
                    // belongs to another song.
                    EventBusUtil.postMessage(new CommonMessageWrap(200, ""));
                    EventBusUtil.postMessage(new CommonMessageWrap(196, ""));
                } else {
                    ToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * Only a 200 result for the displayed song increments its share count. Other codes and
     * failures are silently ignored.
     */
    public void addMusicShareRecord(long id, String platForm) {
        RetrofitRequest.addMusicShareRecord(id, platForm, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(BaseCommonResult result) {
                if (result.getCode() == 200) {
                    AiMusicDetailResult.DataBean value = musicDetailLiveData.getValue();
                    if (value != null && value.getId() == id) {
                        value.setShareCount(value.getShareCount() + 1);
                        musicDetailLiveData.setValue(value);
                    }
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }


}
