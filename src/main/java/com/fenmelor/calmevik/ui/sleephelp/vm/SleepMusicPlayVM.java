/*
 * Holds the playback state of the music player screen: the playlist, the current index, the loop
 * mode and a playing flag. A MediatorLiveData derives the current track from the playlist and the
 * index, recomputing whenever either one changes. reportPlayMusicTime sends a listening record to
 * the server and can signal the screen to exit once the record is stored.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepMusicRecordRequest;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.ToastUtils;

import java.util.List;
import java.util.Objects;

public class SleepMusicPlayVM extends BaseViewModel {

    //是否正在播放
    public MutableLiveData<Boolean> isPlaying = new MutableLiveData<>();
    //是否上传成功
    public MutableResult<Boolean> isUploadSuccess = new MutableResult<>();
    //当前播放的音乐
    private MediatorLiveData<SleepPlayMusicBean> currentMusicLD = new MediatorLiveData<>();

    //播放列表
    public MutableLiveData<List<SleepPlayMusicBean>> musicPlayList = new MutableLiveData<>();
    //列表中正在播放的下标
    public MutableLiveData<Integer> musicPlayCurrentIndex = new MutableLiveData<>();

    //循环模式
    public MutableLiveData<Integer> playMode = new MutableLiveData<>(1);


    /**
     * Both sources feed the same calculation, so the list and the index can be set in either
     * order. The current track appears once both are present.
     */
    public SleepMusicPlayVM() {
        currentMusicLD.addSource(musicPlayList, b -> {
            calculate(b, musicPlayCurrentIndex.getValue());


        });
        currentMusicLD.addSource(musicPlayCurrentIndex, t -> {
            calculate(musicPlayList.getValue(), t);
        });
    }

    /**
     * Publishes the track at the given index only when both inputs are non-null and the index is
     * below the list size; otherwise the previous track stays. Example: with three tracks, index 2
     * publishes the third track, while index 3 changes nothing.
     */
    private void calculate(List<SleepPlayMusicBean> v, Integer value) {
        if (v != null && value != null) {
            if (v.size() > value) {
                currentMusicLD.setValue(v.get(value));
            }
        }
    }

    /**
     * Returned as LiveData, so callers can only observe the track; it changes only through the two
     * sources.
     */
    public LiveData<SleepPlayMusicBean> getCurrentMusic() {
        return currentMusicLD;
    }

    //上报音乐播放时间
    public void reportPlayMusicTime(SleepMusicRecordRequest request, boolean needExit) {
        // needExit only decides whether a successful upload fires isUploadSuccess. A non-OK code
        // shows the server message as a toast whatever needExit is, and a transport failure does
        // nothing.
        RetrofitRequest.addMusicRecord(request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {

            @Override
            public void onResult(BaseCommonResult baseModel) {
                if (Objects.equals(baseModel.getCode(), Constant.NETWORK_RESULT_OK)) {
                    if (needExit) {
                        isUploadSuccess.setValue(true);
                    }
                } else {
                    ToastUtils.show(baseModel.getMsg());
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
