/*
 * Holds LiveData for the sleep screen and loads the lullaby list from the server.
 * getSleepMusicList sends a GET request keyed by device type and, on a success code, posts the
 * returned list to sleepMusicListLiveData for observers to render. The other LiveData fields are
 * plain holders with no logic here.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.CalmevikAiRetrofitRequest;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.BaseDidoViewModel;
import com.calmevik.common.util.LogUtil;

import java.util.List;

/**
 * SleepActivity 的 ViewModel
 * 通过网络请求获取催眠曲播放列表，Activity 监听数据变化后进行 UI 匹配
 */
public class SleepActivityViewModel extends BaseDidoViewModel {

    private static final String TAG = "SleepActivityViewModel";

    /** 播放列表 LiveData，网络获取后通过此变量传递给 Activity */
    public final MutableLiveData<List<SleepMusicListBean.DataBean>> sleepMusicListLiveData = new MutableLiveData<>();
    public MutableLiveData<String> sleepClockTimeLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> sleepClockSwitchStateLD = new MutableLiveData<>();
    public MutableLiveData<String> sleepTimerLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> sleepTimerSwitchStateLD = new MutableLiveData<>();
    public MutableLiveData<Boolean> musicIsPlayingLD = new MutableLiveData<>();

    /**
     * 获取催眠音乐播放列表
     * @param deviceType 设备类型
     */
    public void getSleepMusicList(String deviceType) {
        // A null or empty device type logs and returns without a request, leaving the list
        // LiveData unchanged.
        if (TextUtils.isEmpty(deviceType)) {
            LogUtil.e("test===>getSleepMusicList deviceType 为空！！");
            return;
        }
        // Example: deviceType "abc" yields the suffix "?deviceType=abc", appended as given.
        String end = "?"+"deviceType"+"="+deviceType;
        CalmevikAiRetrofitRequest.sendGetRequest("http://app.sleepaudio.example/mystery/sleep-earphone/music-list"+end, SleepMusicListBean.class, new RetrofitRequest.ResultHandler<SleepMusicListBean>(MyApplication.getInstance()) {
            @Override
            public void onBeforeResult() {

            }

            @Override
            public void onResult(SleepMusicListBean response) {
                if (response.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                    // postValue can be called from the network callback's thread. A response with
                    // any other code posts nothing, so observers keep the previous list.
                    sleepMusicListLiveData.postValue(response.getData());
                }
            }

            @Override
            public void onAfterFailure() {

            }
        });
    }

}
