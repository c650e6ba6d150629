/*
 * Loads paged white-noise tracks for the category held in whiteNoiseType and builds a
 * same-category playlist around a tapped track. Paging goes from the base view model's getPageData
 * into queryMediaByPage, whose handler maps each response item into a SleepPlayMusicBean and
 * passes the list to setCommonList, or reports failure through onDataFail. getWhiteNoiseList runs
 * a separate one-page request and publishes the start position and playlist together on
 * whiteNoiseMusicListDataPair. whiteNoiseType must be set before paging starts, because a null or
 * -1 value makes queryMediaByPage return without sending anything.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.GetMediaQueryByPageXinResult;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class WhiteNoiseVM extends BaseDidoViewModel {
    /**
     * Category sent with every paged request; null or -1 means no category is chosen yet.
     */
    public MutableLiveData<Integer> whiteNoiseType = new MutableLiveData<>();
    /**
     * Emits the index of the tapped track together with the playlist that contains it.
     */
    public MutableResult<Pair<Integer, List<SleepPlayMusicBean>>> whiteNoiseMusicListDataPair = new MutableResult<>();

    public WhiteNoiseVM() {
        // Twelve items per page; refresh is disabled and load-more enabled, so further pages come
        // only through getPageData.
        pageSize = 12;
        enableRefresh.set(false);
        enableLoadMore.set(true);
    }

    @Override
    public void getPageData(int pageIndex) {
        // The base class handles the page first, then the request for the same page index is sent.
        super.getPageData(pageIndex);
        queryMediaByPage(pageIndex);
    }

    public void queryMediaByPage(int pageNo) {
        // Returns without calling onDataFail, so neither data nor failure is reported for this
        // page.
        if (whiteNoiseType.getValue() == null || whiteNoiseType.getValue() == -1)
            return;
        RetrofitRequest.getWhiteNoisyMusicList(pageNo, pageSize, whiteNoiseType.getValue(),
                GetMediaQueryByPageXinResult.class, new RetrofitRequest.ResultHandler<GetMediaQueryByPageXinResult>(MyApplication.getInstance()) {
                    @Override
                    public void onAfterFailure() {
                        onDataFail();
                    }

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(GetMediaQueryByPageXinResult result) {
                        // An OK code maps every item into a bean; 404 is treated as an empty page
                        // rather than an error; any other code is reported as a failure.
                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK))
                            setCommonList(result.getData().getList().stream().map(dao -> new SleepPlayMusicBean(dao.getId(), dao.getName(), dao.getPlayDur(), dao.getAudioUrl(), dao.getIsFav(), dao.getImgUrl(), dao.getIconUrl(), dao.getWhiteNoisyType())).collect(Collectors.toList()));
                        else if (Objects.equals(result.getCode(), 404))
                            setCommonList(new ArrayList<>());
                        else onDataFail();
                    }
                });
    }

    /**
     * 点击音乐圈，根据type获取同类型的播放列表
     */
    public void getWhiteNoiseList(SleepPlayMusicBean musicBean) {
        // Always requests page 1 with 10 items, whatever pageSize is, in the tapped track's
        // category; a failure or a non-OK code emits nothing.
        RetrofitRequest.getWhiteNoisyMusicList(1, 10, musicBean.getWhiteType(),
                GetMediaQueryByPageXinResult.class, new RetrofitRequest.ResultHandler<GetMediaQueryByPageXinResult>(MyApplication.getInstance()) {

                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onAfterFailure() {

                    }

                    @Override
                    public void onResult(GetMediaQueryByPageXinResult result) {
                        if (Objects.equals(result.getCode(), Constant.NETWORK_RESULT_OK)) {
                            List<SleepPlayMusicBean> tempList = new ArrayList<>();
                            List<GetMediaQueryByPageXinResult.DataDao.ListDao> daoList = result.getData().getList();
                            int position = -1;
                            for (int i = 0; i < daoList.size(); i++) {
                                GetMediaQueryByPageXinResult.DataDao.ListDao dao = daoList.get(i);
                                tempList.add(new SleepPlayMusicBean(dao.getId(), dao.getName(), dao.getPlayDur(), dao.getAudioUrl(), dao.getIsFav(), dao.getImgUrl(), dao.getIconUrl(), dao.getWhiteNoisyType()));
                                // The loop does not break, so the last matching id wins; for ids
                                // [5, 7, 9] and a tapped id of 7, position is 1.
                                if (dao.getId() == musicBean.getId()) position = i;
                            }
                            // If the tapped track is not among the first ten results, it is put at
                            // the front and playback starts there; for ids [5, 9] and a tapped id
                            // of 7, the list becomes [7, 5, 9] with position 0.
                            if (position == -1) {
                                tempList.add(0, musicBean);
                                position = 0;
                            }
                            whiteNoiseMusicListDataPair.setValue(Pair.create(position, tempList));
                        }
                    }
                });
    }
}
