/*
 * Keeps the state of the sleep music player and its pickers: the track list with its playing
 * index, the white-noise classify list with its selected index, the plan list and the bottom popup
 * list. Two MediatorLiveData fields derive the current track and the current classify by watching
 * a list and its index together. A change to either one recomputes the selection from the latest
 * value of the other. Network methods fill these lists from RetrofitRequest handlers using
 * setValue, which LiveData accepts only on the main thread. getAidMusicDefault loads the default
 * track list, resets the index to zero and can post a restart event.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.GetDefaultMusicListResult;
import com.fenmelor.calmevik.ui.sleephelp.result.GetMediaQueryByPageXinResult;
import com.fenmelor.calmevik.ui.sleephelp.result.MediaClassifyResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

public class SleepClockMusicPlayVM extends BaseViewModel {

    /**
     * 是否计划等级的音频
     */
    public MutableLiveData<Boolean> isVipPlan = new MutableLiveData<>(false);

    /**
     * 是否是计划的音频
     */
    public MutableLiveData<Boolean> isPlanMusic = new MutableLiveData<>(false);
    /**
     * 当前歌曲
     */
    private MediatorLiveData<SleepPlayMusicBean> currentMusicLD = new MediatorLiveData<>();
    /**
     * 歌单
     */
    public MutableLiveData<List<SleepPlayMusicBean>> musicPlayList = new MutableLiveData<>();
    /**
     * 播放中、歌单
     */
    public MutableLiveData<Pair<Integer, List<SleepPlayMusicBean>>> musicPlayListPair = new MutableLiveData<>();
    /**
     * 计划列表
     */
    public MutableLiveData<List<SleepModulePageResult.DataDao.ListDao.PlanRespVO>> planList = new MutableLiveData<>();

    /**
     * 歌单长度
     **/
    public LiveData<Integer> musicSize = Transformations.map(musicPlayList, (Function1<List<SleepPlayMusicBean>, Integer>) List::size);

    /**
     * 播放中歌曲index
     */
    public MutableLiveData<Integer> musicPlayCurrentIndex = new MutableLiveData<>();

    /**
     * 播放列表
     */
    public MutableLiveData<List<SleepPlayMusicBean>> bottomPlayList = new MutableLiveData<>();


    /**
     * 当前编辑音频分类
     */
    private MediatorLiveData<MediaClassifyResult.DataDao.ListDao> currentClassifyLD = new MediatorLiveData<>();
    /**
     * 音频分类列表
     */
    public MutableLiveData<List<MediaClassifyResult.DataDao.ListDao>> classifyList = new MutableLiveData<>();

    /**
     * 音频分类Index
     */
    public MutableLiveData<Integer> classifyIndex = new MutableLiveData<>();

    /**
     * 播放模式
     */
    public MutableLiveData<Integer> playMode = new MutableLiveData<>(1);

    private volatile boolean isFirst = true;

    /**
     * Each source callback passes its new value plus the other source's current value into
     * calculate or calculateClassify; with a list of three tracks, setting the index to 2 makes
     * the third track current.
     */
    public SleepClockMusicPlayVM() {
        currentMusicLD.addSource(musicPlayList,
                l -> {

                    calculate(l, musicPlayCurrentIndex.getValue());
                }

        );

        currentMusicLD.addSource(musicPlayCurrentIndex,
                l -> {
                    calculate(musicPlayList.getValue(), l);

                }
        );

        currentClassifyLD.addSource(classifyList, l -> {
            calculateClassify(l, classifyIndex.getValue());
        });

        currentClassifyLD.addSource(classifyIndex, l -> {
            calculateClassify(classifyList.getValue(), l);
        });
    }

    /**
     * Returns early when the list or index is missing or the index passes the end, leaving the
     * last current track unchanged; with three tracks, index 3 fails the check because 3 > 2, and
     * nothing is set.
     */
    private void calculate(List<SleepPlayMusicBean> v, Integer value) {
        if (v == null || value == null || value > v.size() - 1) {
            return;
        }
        currentMusicLD.setValue(v.get(value));
    }

    /**
     * Applies the same bounds rule as calculate to the classify list and its index.
     */
    private void calculateClassify(List<MediaClassifyResult.DataDao.ListDao> v, Integer value) {
        if (v == null || value == null || value > v.size() - 1) {
            return;
        }
        currentClassifyLD.setValue(v.get(value));
    }


    /**
     * Exposed as plain LiveData so only this class can change the current track.
     */
    public LiveData<SleepPlayMusicBean> getCurrentMusic() {
        return currentMusicLD;
    }

    public LiveData<MediaClassifyResult.DataDao.ListDao> getCurrentClassify() {
        return currentClassifyLD;
    }


    /**
     * 获取模块配置界面中的计划列表
     */
    public void getPlanList() {
        RetrofitRequest.getModulePage(10, 2, SleepModulePageResult.class, new RetrofitRequest.ResultHandler<SleepModulePageResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SleepModulePageResult t) {
                // Objects.equals keeps a null response code from throwing; non-OK responses leave
                // planList unchanged.
                if (Objects.equals(t.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // Each page entry is reduced to its plan object before being stored in
                    // planList.
                    planList.setValue(
                            t.getData()
                                    .getList()
                                    .stream()
                                    .map(SleepModulePageResult.DataDao.ListDao::getPlanRespVO)
                                    .collect(Collectors.toList())
                    );
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 获取白噪音类型
     */
    public void getMusicClassifyList() {
        RetrofitRequest.getWhiteNoisyType(1, 20, 0, MediaClassifyResult.class, new RetrofitRequest.ResultHandler<MediaClassifyResult>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(MediaClassifyResult t) {
                // Here the code is compared as an int against the constant's int value.
                if (t.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    classifyList.setValue(t.getData().getList());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

    /**
     * 获取底部的弹窗音乐列表
     */
    public void getBottomMusicList(int whiteNoisyTypeId) {
        // Fetches the popup list for one white-noise type id and converts each item into a
        // SleepPlayMusicBean.
        RetrofitRequest.getWhiteNoisyMusicList(1,
                10,
                whiteNoisyTypeId,
                GetMediaQueryByPageXinResult.class,
                new RetrofitRequest.ResultHandler<GetMediaQueryByPageXinResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(GetMediaQueryByPageXinResult result) {
                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                            bottomPlayList.setValue(
                                    result.getData()
                                            .getList()
                                            .stream()
                                            .map(e -> new SleepPlayMusicBean(e.getId(),
                                                    e.getName(),
                                                    e.getPlayDur(),
                                                    e.getAudioUrl(),
                                                    e.getIsFav(),
                                                    e.getImgUrl(),
                                                    e.getIconUrl(),
                                                    e.getWhiteNoisyType())
                                            )
                                            .collect(Collectors.toList())
                            );
                        } else if (Objects.equals(result.getCode(), 404)) {
                            // A 404 code clears the popup list instead of keeping the previous
                            // type's items; any other non-OK code leaves the list as it was.
                            bottomPlayList.setValue(new ArrayList<>());
                        }

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    /**
     * 获取助眠默认音乐
     *
     * @param isRestart 是否是重新播放的音乐
     */
    public void getAidMusicDefault(boolean isRestart) {
        // Only an OK response changes anything; failures and other codes keep the current playlist
        // and index.
        RetrofitRequest.getAidMusicDefault(GetDefaultMusicListResult.class,
                new RetrofitRequest.ResultHandler<GetDefaultMusicListResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(GetDefaultMusicListResult result) {

                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                            // The list is set before the index so that calculate reads the new
                            // list when the index change triggers it; setting index 0 then makes
                            // the first default track current.
                            musicPlayList.setValue(result.getData()
                                    .stream()
                                    .map(e -> new SleepPlayMusicBean(e.getId(),
                                            e.getName(),
                                            e.getPlayDur(),
                                            e.getAudioUrl(),
                                            e.getIsFav(),
                                            e.getImgUrl(),
                                            e.getIconUrl(),
                                            e.getWhiteNoisyType()))
                                    .collect(Collectors.toList()));
                            musicPlayCurrentIndex.setValue(0);
                            // The pair hands observers the index and the list together, both taken
                            // after the two updates above.
                            musicPlayListPair.setValue(Pair.create(0, musicPlayList.getValue()));
                            // A restart also posts a MessageWrap with 2008 and 1 through
                            // EventBusUtil; a first load posts nothing.
                            if (isRestart) {
                                EventBusUtil.postMessage(new MessageWrap(2008, 1));
                            }

                        }

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                }
        );
    }

}
