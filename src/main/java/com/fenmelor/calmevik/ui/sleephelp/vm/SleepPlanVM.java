/*
 * Loads one sleep plan and the member status for the plan screen. getPlanMusic first publishes the
 * raw plan data, then a map from each section heading to that section's tracks converted to
 * SleepPlayMusicBean, kept in server order. A failed request or a non-OK code calls the base
 * class's onDataFail. getUserInfo sets isVip from the user's member package id.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.GetUserInfoResult;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepPlanMusicListResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class SleepPlanVM extends BaseDidoViewModel {


    public MutableLiveData<SleepPlanMusicListResult.DataDao> musicPlan = new MutableLiveData<>();

    /**
     * Keyed by section heading; LinkedHashMap keeps the sections in the order the server sent
     * them.
     */
    public MutableLiveData<LinkedHashMap<String, List<SleepPlayMusicBean>>> musicSortMap = new MutableLiveData<>();

    //是否是vip
    public MutableLiveData<Boolean> isVip = new MutableLiveData<>(false);


    //获取助眠计划中的音乐
    public void getPlanMusic(int planId) {
        RetrofitRequest.getMusicPlanListById(planId, SleepPlanMusicListResult.class, new RetrofitRequest.ResultHandler<SleepPlanMusicListResult>(MyApplication.getInstance()) {
            @Override
            public void onAfterFailure() {
                onDataFail();
            }


            @Override
            public void onResult(SleepPlanMusicListResult sleepPlanMusicResult) {
                if (Objects.equals(sleepPlanMusicResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // The raw data is posted before the grouped map is built, so observers of
                    // musicPlan are notified first.
                    musicPlan.setValue(sleepPlanMusicResult.getData());

                    final LinkedHashMap<String, List<SleepPlayMusicBean>> map = new LinkedHashMap<>();
                    // A repeated heading replaces the earlier section's tracks but keeps the
                    // position where that heading first appeared, because LinkedHashMap does not
                    // reorder a key on re-insertion. Example: headings A, B, A give two sections,
                    // A then B, with A holding the tracks of the third group.
                    sleepPlanMusicResult.getData().getPlanInfoRespVoList().forEach(bean -> {
                        map.put(bean.getHead(), bean.getAppAidMusicRespVOList().stream().map(musicBean -> {
                            return new SleepPlayMusicBean(musicBean.getId(), musicBean.getName(), musicBean.getPlayDur(), musicBean.getAudioUrl(), musicBean.getIsFav(), musicBean.getImgUrl(), musicBean.getIconUrl());
                        }).collect(Collectors.toList()));
                    });
                    musicSortMap.setValue(map);
                } else {
                    onDataFail();
                }

            }

            @Override
            public void onBeforeResult() {

            }

        });
    }

    //获取用户信息

    public void getUserInfo() {
        RetrofitRequest.getUserInfo(GetUserInfoResult.class, new RetrofitRequest.ResultHandler<GetUserInfoResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(GetUserInfoResult getUserInfoResult) {
                if (getUserInfoResult.getCode() == Constant.NETWORK_RESULT_OK.intValue()) {
                    GetUserInfoResult.DataDTO dataDTO = getUserInfoResult.getData();
                    // Any member package id other than 1 counts as VIP. The flag stays false until
                    // an OK reply arrives.
                    isVip.setValue(dataDTO.getChatgptMemberPackageId() != 1);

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
