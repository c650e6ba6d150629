/*
 * Holds the sleep screen's settings and playback flags: sleep mode, alarm time and switch, timer
 * length and switch, playing state, progress and wake-up dialog state. The constructor reads the
 * alarm and timer values from SharePreferenceUtils and builds the two Pair fields from them, so
 * observers of getCurrentSleepClock and getCurrentTimer start with the stored settings.
 * reportPlayMusicTime uploads a listening record and posts an EventBus message on success.
 * checkIsSupportSleepDevice asks the server whether the connected device supports sleep aid.
 */
package com.fenmelor.calmevik.ui.sleephelp.vm;

import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.network.RetrofitRequest;
import com.fenmelor.calmevik.network.result.BaseCommonResult;
import com.fenmelor.calmevik.network.result.GetProductResult;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepMode;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepRecordRequest;
import com.fenmelor.calmevik.util.Constant;
import com.kunminx.architecture.domain.message.MutableResult;
import com.calmevik.common.base.BaseViewModel;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class SleepClockMusicVM extends BaseViewModel {


    /**
     * Current sleep mode; isStandardMode is derived from it.
     */
    public MutableLiveData<SleepMode> sleepModeLD = new MutableLiveData<>();

    public MutableResult<SleepMode> switchSleepMode = new MutableResult<>();

    public MutableResult<Boolean> isSupportSleep = new MutableResult<>();

    /**
     * True only when the mode is STANDARD; a null mode maps to false.
     */
    public LiveData<Boolean> isStandardMode = Transformations.map(sleepModeLD, (Function1<SleepMode, Boolean>) mode ->
            mode == SleepMode.STANDARD
    );
    /**
     * 睡眠闹钟时间
     */
    public MutableLiveData<String> sleepClockTimeLD = new MutableLiveData<>();

    /**
     * 睡眠闹钟开关状态
     */
    public MutableLiveData<Boolean> sleepClockSwitchStateLD = new MutableLiveData<>();

    /**
     * 是否正在播放音频
     * */
    public MutableLiveData<Boolean> musicIsPlayingLD = new MutableLiveData<>();

    /**
     * boolean:闹钟的开关状态
     * String:闹钟时间
     */
    private MutableLiveData<Pair<Boolean, String>> currentSleepClock = new MutableLiveData<>();

    /**
     * 睡眠计时时间(时长)
     */
    public MutableLiveData<String> sleepTimerLD = new MutableLiveData<>();

    /**
     * 睡眠计时开关状态
     */
    public MutableLiveData<Boolean> sleepTimerSwitchStateLD = new MutableLiveData<>();

    /**
     * boolean:计时的开关状态
     * String:计时时间
     */
    private MutableLiveData<Pair<Boolean, String>> currentTimer = new MutableLiveData<>();

    /**
     * 音乐进度
     */
    public MutableLiveData<Integer> musicProgress = new MutableLiveData<>(0);

    private Disposable mReconnectDisposable;

    /**
     * 显示唤醒音弹窗
     * Boolean1:唤醒音弹窗是否可见
     * Boolean2:唤醒音弹窗的开关状态
     */
    public MutableLiveData<Pair<Boolean,Boolean>> showWakeUpDialog = new MutableLiveData<>();

    /**
     * Returns the mutable field itself, so callers can change the timer pair directly.
     */
    public MutableLiveData<Pair<Boolean, String>> getCurrentTimer() {
        return currentTimer;
    }

    public MutableLiveData<Pair<Boolean, String>> getCurrentSleepClock() {
        return currentSleepClock;
    }

    public SleepClockMusicVM() {
        // Missing keys fall back to an empty string for times and false for switches; the casts
        // assume the stored values have those types.
        sleepClockTimeLD.setValue((String) SharePreferenceUtils.get(MyApplication.getInstance(), "sleep_clock_time", ""));
        sleepTimerLD.setValue((String) SharePreferenceUtils.get(MyApplication.getInstance(), "sleep_timer", ""));
        sleepClockSwitchStateLD.setValue((Boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "sleep_clock_time_switch", false));
        sleepTimerSwitchStateLD.setValue((Boolean) SharePreferenceUtils.get(MyApplication.getInstance(), "sleep_timer_switch", false));

        // Built after the four loads above because the pairs read their values; reversing the
        // order would store nulls.
        currentSleepClock.setValue(Pair.create(sleepClockSwitchStateLD.getValue(), sleepClockTimeLD.getValue()));
        currentTimer.setValue(Pair.create(sleepTimerSwitchStateLD.getValue(), sleepTimerLD.getValue()));
    }

    /**
     * 上报音乐历史记录
     */
    public void reportPlayMusicTime(SleepRecordRequest request) {
        RetrofitRequest.addSleepMusicRecord(request,
                BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(BaseCommonResult baseCommonResult) {
                        // A successful upload posts MessageWrap(2004, 1) through EventBusUtil;
                        // other codes and failures post nothing.
                        if (Objects.equals(baseCommonResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                            //上报成功
                            EventBusUtil.postMessage(new MessageWrap(2004, 1));
                        }
                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

    /**
     * 检查当前设备是否支持助眠功能
     */
    public void checkIsSupportSleepDevice() {
        // Without a connected device name no request is made, and isSupportSleep keeps its
        // previous value.
        if (TextUtils.isEmpty(Constant.CONNECTING_DEVICE_NAME)){
            return;
        }
        // The connected device name is passed to getProduct together with the expected result
        // type.
        RetrofitRequest.getProduct(Constant.CONNECTING_DEVICE_NAME,
                GetProductResult.class,
                new RetrofitRequest.ResultHandler<GetProductResult>(MyApplication.getInstance()) {
                    @Override
                    public void onBeforeResult() {

                    }

                    @Override
                    public void onResult(GetProductResult getProductResult) {
                        if (Objects.equals(getProductResult.getCode(), Constant.NETWORK_RESULT_OK)) {
                            // Null data leaves isSupportSleep unchanged; a supportSleepAid of 1
                            // means supported, and any other number means not supported.
                            if (getProductResult.getData() != null) {
                                isSupportSleep.setValue(getProductResult.getData().getSupportSleepAid() == 1);
                            }
                        }

                    }

                    @Override
                    public void onAfterFailure() {

                    }
                });
    }

}
