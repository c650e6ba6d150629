/*
 * Backs a screen that lists white-noise content. getPageData receives a page, defers to the base
 * class, and then requests white-noise types using the base class's current page, handing the
 * returned list to setCommonList. getConstraintThreeMusicList is a separate request with fixed
 * arguments; it converts the tracks to SleepPlayMusicBean and posts them to threeMusicListData.
 * Both requests call onDataFail on a transport failure or a non-OK code.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.graphics.Color;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.GetMediaQueryByPageXinResult;
import com.fenmelor.calmevik.ui.sleephelp.result.MediaClassifyResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class WhiteNoiseMoreVM extends BaseDidoViewModel {

    public MutableLiveData<List<SleepPlayMusicBean>> threeMusicListData = new MutableLiveData<>();

    public WhiteNoiseMoreVM() {
        // Load more stays off for this list, and the no-network background is set to white.
        enableLoadMore.set(false);//不打开加载更多

        noNetworkBgColor.set(Color.parseColor("#FFFFFF"));
    }


    @Override
    public void getPageData(int page) {
        // super runs first, so any page state it sets is in place before getMediaClassify reads
        // pageCurrent.
        super.getPageData(page);
        getMediaClassify();
    }

    //获取所有白噪音
    public void getMediaClassify() {
        // Uses pageCurrent from the base class together with the fixed arguments 20 and 1.
        RetrofitRequest.getWhiteNoisyType(pageCurrent, 20, 1, MediaClassifyResult.class, new RetrofitRequest.ResultHandler<MediaClassifyResult>(MyApplication.getInstance()) {

            @Override
            public void onAfterFailure() {
                onDataFail();
            }


            @Override
            public void onResult(MediaClassifyResult mediaClassifyResult) {

                if (mediaClassifyResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {

                    setCommonList(mediaClassifyResult.getData().getList());


                } else {
                    onDataFail();
                }

            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    //获取约束正念3的音乐列表
    public void getConstraintThreeMusicList() {
        // Always requests with the fixed arguments 1, 100 and 99, whatever page the list is on.
        RetrofitRequest.getWhiteNoisyMusicList(1, 100, 99, GetMediaQueryByPageXinResult.class, new RetrofitRequest.ResultHandler<GetMediaQueryByPageXinResult>(MyApplication.getInstance()) {

            @Override
            public void onAfterFailure() {
                onDataFail();
            }


            @Override
            public void onResult(GetMediaQueryByPageXinResult getMediaQueryByPageXinResult) {

                if (Objects.equals(getMediaQueryByPageXinResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // Each entry maps to the seven-argument SleepPlayMusicBean constructor, so no
                    // white-noise type is carried over.
                    List<SleepPlayMusicBean> collect = getMediaQueryByPageXinResult.getData().getList().stream().map(listDao -> new SleepPlayMusicBean(listDao.getId(), listDao.getName(), listDao.getPlayDur(), listDao.getAudioUrl(), listDao.getIsFav(), listDao.getImgUrl(), listDao.getIconUrl())).collect(Collectors.toList());
                    threeMusicListData.setValue(collect);
                } else {
                    onDataFail();
                }


            }

            @Override
            public void onBeforeResult() {

            }

        });
    }
}
