/*
 * Drives the sleep-aid home screen by fetching data through RetrofitRequest and publishing it into
 * LiveData that the screen observes. getModuleList is the entry point for module content. It reads
 * the module list, updates section titles by list position, and then issues one getModulePage
 * request per module. Each of those replies is routed by module id into one of four lists.
 * getTodaySleepTime and getSleepFunctionDeviceList are separate requests that feed the sleep
 * duration and the device map. Every handler acts only when the response code equals
 * Constant.NETWORK_RESULT_OK, and the failure callbacks are empty, so default or earlier values
 * stay in place.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.FunctionDeviceResult;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModuleListResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepModulePageResult;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepMusicRecordResult;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class SleepHomeVM extends BaseViewModel {

    public int enterType = 0;

    /**
     * These are the default title pairs shown until getModuleList replaces them. The first part is
     * the heading and the second is a subtitle already prefixed with " - ", the same format
     * getModuleList builds from the server's subtitle.
     */
    public MutableLiveData<Pair<String, String>> moduleTwoTitle = new MutableLiveData<>(Pair.create("正念波助眠计划", " - 正念波助眠技术 睡得更深"));
    public MutableLiveData<Pair<String, String>> moduleThreeTitle = new MutableLiveData<>(Pair.create("白噪音", " - 大自然归于人类的馈赠"));
    public MutableLiveData<Pair<String, String>> moduleFourTitle = new MutableLiveData<>(Pair.create("午休小憩", " - 科学小憩，保持精力充沛"));


    //今日睡眠时长
    public MutableLiveData<Integer> todaySleepDuration = new MutableLiveData<>(0);
    //支持助眠的设备
    public MutableLiveData<Map<String, String>> supportDeviceMap = new MutableLiveData<>(new HashMap<>());

    //助眠模块1
    public MutableLiveData<List<SleepModulePageResult.DataDao.ListDao.MusicRespVODao>> moduleOneResp = new MutableLiveData<>();
    //助眠模块2
    public MutableLiveData<List<SleepModulePageResult.DataDao.ListDao.PlanRespVO>> moduleTwoResp = new MutableLiveData<>();
    //助眠模块3
    public MutableLiveData<List<SleepPlayMusicBean>> moduleThreeResp = new MutableLiveData<>();
    //助眠模块4
    public MutableLiveData<List<SleepPlayMusicBean>> moduleFourResp = new MutableLiveData<>();


    /**
     * Reads the sleep-music record total and publishes the sleepDuration of the first list entry.
     * A null or empty list leaves todaySleepDuration at its previous value, which is 0 until a
     * reply arrives.
     */
    public void getTodaySleepTime() {
        RetrofitRequest.getSleepMusicRecordTotal(SleepMusicRecordResult.class, new RetrofitRequest.ResultHandler<SleepMusicRecordResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(SleepMusicRecordResult sleepMusicRecordResult) {
                if (Objects.equals(sleepMusicRecordResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    List<SleepMusicRecordResult.DataDao.ListDao> data = sleepMusicRecordResult.getData().getList();
                    if (data != null && !data.isEmpty()) {
                        // Only the entry at index 0 is read; any further entries are ignored.
                        todaySleepDuration.setValue(data.get(0).getSleepDuration());
                    }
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

    //获取首页模块列表
    public void getModuleList() {
        RetrofitRequest.getModuleList(SleepModuleListResult.class, new RetrofitRequest.ResultHandler<SleepModuleListResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(SleepModuleListResult sleepModuleListResult) {
                if (Objects.equals(sleepModuleListResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    final List<SleepModuleListResult.DataDao.ListDao> list = sleepModuleListResult.getData().getList();
                    // Titles are assigned by position in this list, not by module id. Index 1
                    // feeds moduleTwoTitle, index 2 feeds moduleThreeTitle and index 3 feeds
                    // moduleFourTitle; index 0 and anything past 3 change no title. Every entry,
                    // index 0 included, still triggers its own page request below.
                    for (int i = 0; i < list.size(); i++) {
                        final SleepModuleListResult.DataDao.ListDao listDao = list.get(i);
                        if (i == 1) {
                            moduleTwoTitle.setValue(Pair.create(listDao.getTitle(), " - " + listDao.getSubTitle()));
                        }
                        if (i == 2) {
                            moduleThreeTitle.setValue(Pair.create(listDao.getTitle(), " - " + listDao.getSubTitle()));
                        }
                        if (i == 3) {
                            moduleFourTitle.setValue(Pair.create(listDao.getTitle(), " - " + listDao.getSubTitle()));
                        }
                        // Sends one request per module, carrying that module's id and display
                        // count. Replies arrive independently and in no fixed order, and each one
                        // writes only the LiveData its id selects.
                        getModulePage(listDao.getId(), listDao.getDisplayCount());
                    }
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

    //获取每个模块下的具体列表
    public void getModulePage(int id, int displayCount) {
        // The reply is routed by the module id captured from the call, not by list position. Ids 1
        // to 4 fill moduleOneResp through moduleFourResp, and the switch drops any other id.
        // Example: getModulePage(3, 6) with an OK reply converts each entry's music object and
        // posts the resulting list to moduleThreeResp.
        RetrofitRequest.getModulePage(displayCount, id, SleepModulePageResult.class, new RetrofitRequest.ResultHandler<SleepModulePageResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(SleepModulePageResult getModulePageResult) {
                if (Objects.equals(getModulePageResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    switch (id) {
                        case 1:
                            // Module 1 keeps the raw music object of each entry, while module 2
                            // below keeps each entry's plan object.
                            moduleOneResp.setValue(getModulePageResult.getData().getList().stream().map(SleepModulePageResult.DataDao.ListDao::getMusicRespVO).collect(Collectors.toList()));
                            break;
                        case 2:
                            moduleTwoResp.setValue(getModulePageResult.getData().getList().stream().map(SleepModulePageResult.DataDao.ListDao::getPlanRespVO).collect(Collectors.toList()));
                            break;
                        case 3:
                            // Module 3 uses the SleepPlayMusicBean constructor that also takes the
                            // white-noise type; module 4 uses the one without it.
                            moduleThreeResp.setValue(getModulePageResult.getData().getList().stream().map(dao -> {
                                final SleepModulePageResult.DataDao.ListDao.MusicRespVODao bean = dao.getMusicRespVO();
                                return new SleepPlayMusicBean(bean.getId(), bean.getName(), bean.getPlayDur(), bean.getAudioUrl(), bean.getIsFav(), bean.getImgUrl(), bean.getIconUrl(), bean.getWhiteNoisyType());
                            }).collect(Collectors.toList()));
                            break;
                        case 4:
                            moduleFourResp.setValue(getModulePageResult.getData().getList().stream().map(dao -> {
                                final SleepModulePageResult.DataDao.ListDao.MusicRespVODao bean = dao.getMusicRespVO();
                                return new SleepPlayMusicBean(bean.getId(), bean.getName(), bean.getPlayDur(), bean.getAudioUrl(), bean.getIsFav(), bean.getImgUrl(), bean.getIconUrl());
                            }).collect(Collectors.toList()));
                            break;
                    }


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

    //获取支持助眠的设备
    public void getSleepFunctionDeviceList() {

        // Asks for the products listed under the function id "support_sleep_aid".
        RetrofitRequest.getProductListByFunctionId("support_sleep_aid", FunctionDeviceResult.class, new RetrofitRequest.ResultHandler<FunctionDeviceResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(FunctionDeviceResult getProductResult) {
                if (Objects.equals(getProductResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                    // A fresh map replaces the previous one as a whole. Entries with the same
                    // product name collapse into one key, keeping the gif of the last such entry
                    // in response order.
                    final Map<String, String> map = new HashMap<>();
                    for (FunctionDeviceResult.DataDao datum : getProductResult.getData()) {
                        map.put(datum.getProductName(), datum.getGif());
                    }
                    supportDeviceMap.setValue(map);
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


    public void setEnterType(int type) {
        this.enterType = type;
    }


}
