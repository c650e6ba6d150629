/*
 * Runs the sleep-aid player screen. It plays a list of sleep tracks through ExoPlayer and runs a
 * sleep session with an optional close-down timer and a wake-up alarm. It also mirrors the
 * session's mode and alarm to a connected Bluetooth earphone as hex commands. Data arrives through
 * the view-model LiveData observed in initData, while session control comes from the start button
 * and the EventBus codes handled in onMessage. The flag isStart, set only by startSleepMusic,
 * decides whether timer and clock changes take effect at once or wait for the session; overSleep
 * ends the session and finishes the screen, and onDestroy releases the player and the service.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivitySleepClockMusicPlayBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepMode;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomEarModeDialog;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomSetSleepClockDialog;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomSetSleepTimerDialog;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomSleepClockMusicListDialog;
import com.fenmelor.calmevik.ui.sleephelp.dialog.BottomWakeUpDialog;
import com.fenmelor.calmevik.ui.sleephelp.result.SleepRecordRequest;
import com.fenmelor.calmevik.ui.sleephelp.util.BatteryInfo;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicPlayVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.fenmelor.calmevik.util.Constant;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐播放闹钟列表
 */
public class SleepClockMusicPlayActivity extends BaseActivity implements AnalyticsListener {


    /**
     * Screen-scoped view models: vm carries the session mode, timer and clock switches and the
     * playing state, while playVm carries the play list, the current track and the play mode.
     */
    private SleepClockMusicVM vm;
    private SleepClockMusicPlayVM playVm;
    private ActivitySleepClockMusicPlayBinding binding;

    /**
     * Built in initView and freed in release(). It repeats the current item, so track changes come
     * from onPositionDiscontinuity, not from the queue advancing on its own.
     */
    private ExoPlayer player;

    private AlarmManager mAlarmManager;
    /**
     * Set only by setAlarm; cancelAlarm does nothing while this is still null.
     */
    private PendingIntent mPendingIntent;
    /**
     * Snooze countdown from startCountJob; a running one is disposed before a new one starts.
     */
    private Disposable mDisposable;
    /**
     * One-shot close-down timer; endCloseJob disposes it before another is scheduled, so at most
     * one is pending.
     */
    private Disposable mCloseDisposable;
    /**
     * Per-second progress ticker created in startTimerJob.
     */
    private Disposable mUpdateTimeDisposable;
    /**
     * Seconds counted by the ticker while musicIsPlayingLD is true.
     */
    private int totalPlayTime = 0;
    /**
     * The mac extra decides whether the screen checks for a sleep-capable device and reconnects
     * after a drop; a null or empty value skips both.
     */
    public static void startSleepClockMusicPlayAct(Context context,String mac) {
        Intent intent = new Intent(context, SleepClockMusicPlayActivity.class);
        intent.putExtra("mac",mac);
        context.startActivity(intent);
    }


    /**
     * Device address from the intent; used for the support check and as the reconnect target.
     */
    private String mMac;
    /**
     * Taken from the application's ViewModelStore, so it outlives this activity and is the same
     * instance any other code gets from that store.
     */
    private BluetoothDeviceViewModel mDeviceViewModel;
    /**
     * Periodic reconnect loop, owned by startReconnect and stopReconnect.
     */
    private Disposable mReconnectDisposable;
    /**
     * 是否重启了
     */
    private boolean mIsRestart;
    /**
     * Start time persisted under sleep_start_time by an unfinished session; when it is non-empty
     * the screen counts as restarted and startSleepMusic reuses it as the session start.
     */
    private String mReStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);

        vm = new ViewModelProvider(this).get(SleepClockMusicVM.class);
        playVm = new ViewModelProvider(this).get(SleepClockMusicPlayVM.class);

        binding = ActivitySleepClockMusicPlayBinding.inflate(getLayoutInflater());
        MyOnClickEvent onClical = new MyOnClickEvent();
        binding.setOnClick(onClical);
        binding.setLifecycleOwner(this);
        binding.setVm(vm);
        setContentView(binding.getRoot());
        // initData registers its observers before initView builds the player. LiveData only
        // delivers once the lifecycle reaches started, after onCreate returns, so the player
        // exists before any observer uses it.
        initData();
        initView();
        // Unregistered in onDestroy; onMessage receives its events on the main thread.
        EventBusUtil.register(this);

        // playAndGetFocus relies on this field, and it is set here before the lifecycle starts and
        // any observer can begin playback.
        mAudioFocusManager = new AudioFocusManager(getApplicationContext());
        mAudioFocusManager.setOnAudioFocusChangeListener(audioFocusChangeListener);

    }

    /**
     * 来电状态监听
     */
    private TelephonyManager telephonyManager;
    /**
     * Starts call monitoring at once when READ_PHONE_STATE is held; otherwise asks for it, and
     * onRequestPermissionsResult starts the listener on a grant. A denial leaves calls
     * unmonitored.
     */
    private void initListener() {
        // 动态检查并请求权限
        int hasReadPhoneState = this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
        if (hasReadPhoneState != PackageManager.PERMISSION_GRANTED) {
            this.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_CODE_PERMISSION_READ_PHONE_STATE);
        } else {
            initPhoneStateListener();
        }
    }


    /**
     * Matched in onRequestPermissionsResult to pick out this request.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_PHONE_STATE = 101;

    /**
     * 是否来电恢复播放
     */
    private boolean isNeedResumePlay = false;
    /**
     * Kept in a field so onDestroy can switch it off with LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener;

    private void initPhoneStateListener() {


        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
                LogUtil.d("onCallStateChanged>>>"+state);
                switch (state) {
                    // Ringing pauses only a playing player and records that it did. A call that
                    // arrives while already paused is therefore not resumed later.
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (player.isPlaying()) {
                            player.pause();
                            isNeedResumePlay = true;
                        } else {
                            isNeedResumePlay = false;
                        }
                        break;
                    // Off-hook changes nothing, so playback stays paused through the whole call
                    // until the state returns to idle.
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        break;
                    case TelephonyManager.CALL_STATE_IDLE: {
                        // Resumes only when the ring caused the pause, and clears the flag so
                        // later idle reports do nothing.
                        if (!player.isPlaying() && isNeedResumePlay) {
                            playAndGetFocus();
                            isNeedResumePlay = false;
                        }

                        break;
                    }
                }
            }
        };
        // The listener is registered only when the telephony service was obtained.
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected void initImmersionBar() {
        // Transparent, full-screen bars with light status text and the navigation bar hidden.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();
    }

    /**
     * 是否第一次进入      是：显示提示蒙层
     */
    private boolean mIsFirstEnter = true;

    @SuppressLint("MissingPermission")
    private void initData() {

        mMac = getIntent().getStringExtra("mac");
         if (!TextUtils.isEmpty(mMac)) {
            vm.checkIsSupportSleepDevice();
        }
        // The empty default means no earlier session; any stored time marks a restart.
        mReStartTime = (String)SharePreferenceUtils.get(this,"sleep_start_time","");
        mIsRestart = !TextUtils.isEmpty(mReStartTime);

        mIsFirstEnter = (Boolean)SharePreferenceUtils.get(this,"is_first_enter_sleep",true);
        // On first entry the guide overlay is shown, and call monitoring and the notification
        // prompt wait until it is tapped. Later entries start both at once.
        if (mIsFirstEnter) {
            binding.includeGuide.clGuide.setVisibility(View.VISIBLE);
        } else {
            binding.includeGuide.clGuide.setVisibility(View.GONE);
            initListener();
            showNotificationAndDialog();
        }

        binding.includeGuide.clGuide.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                binding.includeGuide.clGuide.setVisibility(View.GONE);
                // Persisting false makes every later entry skip the guide.
                SharePreferenceUtils.put(SleepClockMusicPlayActivity.this,"is_first_enter_sleep",false);
                initListener();
                showNotificationAndDialog();
            }
        });

        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        //接收的设备同步信息
        mDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, bytes -> {
            dealWithDeviceNotifyData(bytes);
        });

        //蓝牙断开与连接监听开始
        mDeviceViewModel.onDisConnected.observe(this,device -> {
            LogUtil.d(">>>onDisConnected" + device);
            if (device == null) return;
            Constant.CONNECTING_DEVICE_NAME = "";
            Constant.CONNECTING_DEVICE = null;
            if (!TextUtils.isEmpty(mMac)){
                startReconnect(mMac);
            }
        });
        mDeviceViewModel.onConnectSuccess.observe(this,device->{
            LogUtil.d(">>>onConnectSuccess" + device);
            if (device == null) return;
            stopReconnect();
            Constant.CONNECTING_DEVICE = device;
            Constant.CONNECTING_DEVICE_NAME = device.getName();
            // Resetting the value to null means an observer attached later receives null and
            // returns early instead of replaying this device. The null delivery this causes here
            // is stopped by the check above.
            mDeviceViewModel.onConnectSuccess.setValue(null);
        });

        // Each mode change, whether made here or elsewhere through vm, is stored as the last
        // requested mode and sent to the earphone.
        vm.switchSleepMode.observe(this, sleepMode -> {
            mSleepMode = sleepMode;
            sendSleepCmd(sleepMode);
        });

        //关闭定时开始
        vm.getCurrentTimer().observe(this, result -> {
            // result.second is read as HH:mm, so "01:30" gives 1 and 30, a 90-minute timer. Before
            // the session starts the values are only stored, and startSleepMusic schedules them.
            if (result.first) {
                mCloseHourV = Integer.parseInt(result.second.substring(0, 2));
                mCloseMinuteV = Integer.parseInt(result.second.substring(3));
                if (isStart) {
                    startCloseJob(mCloseHourV * 60 + mCloseMinuteV);
                }
            } else {
                endCloseJob();
            }
        });
        //闹钟
        vm.getCurrentSleepClock().observe(this, result -> {
            // For example, "07:00" gives 7 and 0. Turning the clock off cancels the local alarm
            // and sends the earphone's cancel command.
            if (result.first) {
                mTimerHourV = Integer.parseInt(result.second.substring(0, 2));
                mTimerMinuteV = Integer.parseInt(result.second.substring(3));
                if (isStart) {
                    setAlarm(getCalendar(mTimerHourV, mTimerMinuteV), true);
                }
            } else {
                cancelAlarm();
                sendAlarmCmd(null, false);
            }
        });
        //当前播放音乐
        playVm.getCurrentMusic().observe(this, music -> {
            LogUtil.d("currentMusic>>"+music.toString());
            SleepClockMusicPlayActivity.this.music = music;
            binding.tvMusicName.setText(SleepClockMusicPlayActivity.this.music.getName());
        });
        //播放列表
        playVm.musicPlayListPair.observe(this, integerListPair -> initPlayMusicList(integerListPair.first, integerListPair.second));
        //监听 isPlaying，当前播放状态，同步到播放键
        vm.musicIsPlayingLD.observe(this, aBoolean -> binding.ivSwitch.setSelected(aBoolean));
        //唤醒弹框
        vm.showWakeUpDialog.observe(this, it -> {
            // first chooses between showing and dismissing; second is passed to the dialog as
            // is_show_later.
            if (it.first) {
                showWakeUpDialog(it.second);
            } else {
                dismissWakeUpDialog();
            }
        });

        vm.isSupportSleep.observe(this,aBoolean -> binding.tvMode.setVisibility(aBoolean?View.VISIBLE:View.GONE));

        // The loads start after every observer above is registered, and their results arrive
        // through that LiveData.
        playVm.getAidMusicDefault(mIsRestart);
        playVm.getPlanList();
        playVm.getMusicClassifyList();
    }
    /**
     * 显示播放通知 及 弹框
     */
    private void showNotificationAndDialog(){
        // When checkIsNotificationsEnabled returns true, the clock switch is checked at once. The
        // first listener opens this app's notification settings and defers the clock check to
        // onResume through isShowCheckSetClockDialog; the second checks it directly.
        if (checkIsNotificationsEnabled(getString(R.string.cd_sleep_118),
                getString(com.fenmelor.calmevik.R.string.cd_1691),
                getString(com.fenmelor.calmevik.R.string.cd_1692), v -> {
                    //去 设置通知权限
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS) .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName()) ;
                    startActivity(intent);
                    isShowCheckSetClockDialog = true;
                },v -> {
                    checkClockSwitch();
                })) {
            checkClockSwitch();
        }
    }

    /**
     * Prompts only when the switch value is exactly false; a null value, before the setting is
     * loaded, shows nothing.
     */
    private void checkClockSwitch() {
        //判断是否开启闹钟，没有开启提示开启
        if (Boolean.FALSE.equals(vm.sleepClockSwitchStateLD.getValue())) {
            enterSetClockDialog();
        }
    }

    private void initView() {
        binding.tvMusicName.setSelected(true);
        // The three device queries go out at 300, 500 and 1000 ms, one at a time. Their replies
        // come back through dealWithDeviceNotifyData.
        binding.tvMusicName.postDelayed(this::sendCmdGetSleepMode, 300);//主动获取耳机模式信息
        binding.ivStart.postDelayed(this::sendCmdGetLeftBattery, 500);//主动获取左右电量信息
        binding.ivStart.postDelayed(this::sendCmdGetRightBattery, 1000);//主动获取左右电量信息
        initExoPlayer();

        addScaleProgressListener();
    }

    //屏蔽 返回按键
    private void setBackPress() {
        // Consumes back presses and does nothing with them. It is added when a session starts, so
        // from then on back does not leave the screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    private void initExoPlayer() {
        player = new ExoPlayer.Builder(this).build();
        // Repeating one item makes the end of a track appear as an auto transition back to the
        // same item, which onPositionDiscontinuity turns into onPlayEnd.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.addAnalyticsListener(this);
    }
    /**
     * @param playIndex 今日推荐=>playIndex 音乐列表playIndex=>playIndex
     */
    private void initPlayMusicList(Integer playIndex, List<SleepPlayMusicBean> list) {
        // A null or empty list shows a toast and leaves the current player queue untouched.
        if (list == null || list.isEmpty()) {
            ToastUtils.show(getString(com.fenmelor.calmevik.R.string.cd_sleep_17));
            return;
        }
        // An index past the end, such as 3 with 3 tracks, returns quietly before the player is
        // touched.
        if (playIndex > list.size() - 1) {
            return;
        }
        // A new ticker is started each time a list is loaded.
        startTimerJob();
        // The queue is fully replaced, so its order matches the indexes that playNextSong reads
        // from musicPlayList.
        player.stop();
        player.clearMediaItems();
        List<MediaItem> mediaItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MediaItem mediaItem = MediaItem.fromUri(list.get(i).getAudioUrl());
            mediaItems.add(mediaItem);
        }
        player.addMediaItems(mediaItems);
        player.prepare();
        // Playback starts only during a session; otherwise the list is prepared and waits for the
        // start button.
        if (isStart) {
            playAndGetFocus();
        }
        // Moves to the chosen track at position 0 without changing the play state just set.
        player.seekTo(playIndex, 0);
        binding.progressMusic.setProgress(0);

    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        AnalyticsListener.super.onIsPlayingChanged(eventTime, isPlaying);
        LogUtil.d("isPlaying = " + isPlaying + "," + player.getDuration());
        // Mirrors the player into musicIsPlayingLD, which the play button, the ticker, the
        // close-down timer and playOrPause all read.
        vm.musicIsPlayingLD.setValue(isPlaying);
    }


    @Override
    public void onPositionDiscontinuity(@NonNull AnalyticsListener.EventTime eventTime, @NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        AnalyticsListener.super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason);
        LogUtil.d("onPositionDiscontinuity>>"+reason);
        // Only auto transitions count as a track end; seeks and other reasons are ignored.
        switch (reason){
            case Player.DISCONTINUITY_REASON_AUTO_TRANSITION:
                onPlayEnd();
                break;
            case Player.DISCONTINUITY_REASON_SEEK:
                break;
            default:
                break;
        }
    }

    private void onPlayEnd(){
        // Plan music stops at its end, and any other music moves on through playNextSong.
        if (Boolean.TRUE.equals(playVm.isPlanMusic.getValue())){
             player.pause();
        }else{
            playNextSong();
        }
    }
    /**
     * 播放下一首
     */
    private void playNextSong() {
        int nextIndex;
        int curIndex = player.getCurrentMediaItemIndex();
        int playMode = playVm.playMode.getValue();
        List<SleepPlayMusicBean>  playList = playVm.musicPlayList.getValue();
        if (playList == null || playList.isEmpty()) {
            LogUtil.e("playNextSong: 音乐列表为空");
            return;
        }

        int size = playList.size();
        if (playMode==0){ // 列表循环
            // For list loop with 4 tracks, index 3 gives 4, which wraps to 0.
            nextIndex = curIndex + 1;
            if (nextIndex >= size) {
                nextIndex = 0;
            }

        } else if (playMode == 1) { // 单曲循环
            nextIndex = curIndex;
        }
        else { // 随机播放
            // Random mode avoids repeating the current track when there is a choice. With 2 tracks
            // it toggles, with 3 or more it draws again until the index differs, and with 1 it
            // stays at 0.
            if (size > 1) {
                if (size ==2 ){
                    if (curIndex==0){
                        nextIndex = 1;
                    }else{
                        nextIndex = 0;
                    }
                }else {
                    do {
                        nextIndex = random.nextInt(size);
                    } while (nextIndex == curIndex);
                }
            }else{
                nextIndex = 0;
            }
        }

        LogUtil.d("下一曲>>"+nextIndex);
        // The index goes to musicPlayCurrentIndex rather than to the player; the track change
        // follows from whatever observes that value.
        if (nextIndex < size && nextIndex>=0) {
            playVm.musicPlayCurrentIndex.setValue(nextIndex);
        } else {
            LogUtil.e("playNextSong: 索引越界 nextIndex=" + nextIndex + ", size=" + size);
        }
    }
    Random random = new Random();

    /**
     * 定时结束动画
     * 取消时不刷新UI
     */
    private boolean isCancel;
    private void addScaleProgressListener() {
        // The session ends when the scaleProgress animation finishes by itself. A cancel sets
        // isCancel, so the end callback that follows skips overSleep, and calls resumeOrigin on
        // the view.
        binding.scaleProgress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isCancel = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCancel = true;
                binding.scaleProgress.resumeOrigin();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isCancel) {
                    overSleep();
                }
            }
        });
    }

    /**
     * 定时结束
     */
    private void overSleep(){
        // Both the earphone alarm and the local alarm are cancelled, and the mode returns to
        // standard, before the session data is cleared.
        sendAlarmCmd(null, false);//取消耳机的闹钟
        cancelAlarm();//取消本节的闹钟
        vm.switchSleepMode.setValue(SleepMode.STANDARD);
        // Clearing both keys makes the next visit start fresh instead of as a restart.
        SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_clock_date_time", "");
        SharePreferenceUtils.put(getApplicationContext(), "sleep_start_time", "");

        endMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        // Session length in seconds from the start time, which for a restarted session is the
        // earlier persisted one. For example, 23:00:00 to 23:04:30 is 270 s, under 300, so only
        // the toast is shown.
        long totalTime = DateUtil.secondDifference(startMoxibTime,endMoxibTime);
        SleepRecordRequest request = new SleepRecordRequest();
        request.setStartTime(startMoxibTime);
        request.setEndTime(endMoxibTime);
        // At 300 s or more the record is reported, and the end screen receives both times, the
        // current track's background and the length.
        if (totalTime >= 5 * 60) {
            LogUtil.d("上传睡眠记录" + request);
            vm.reportPlayMusicTime(request);
            String bgUrl = "";
            if (music != null) {
                bgUrl = music.getBgImgUrl();
            }
            //跳转到 播放完成
            SleepMusicPlayEndActivity.startSleepMusicPlayEndAtc(this,startMoxibTime,endMoxibTime,bgUrl, (int) totalTime);

        } else {
            ToastUtils.showLong(String.format(getString(com.fenmelor.calmevik.R.string.cd_sleep_18), 5));
        }
        // The screen finishes in both branches.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * 开始一键助眠
     */
    private void startSleepMusic() {
        // Returns at once when the activity is finishing or destroyed, so a late click or event
        // cannot start a session.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        startlableAnimation();
        vm.switchSleepMode.setValue(SleepMode.SLEEP_ING);

        // A restart keeps the earlier start time, so the reported length covers both visits.
        if(mIsRestart){
            startMoxibTime = mReStartTime;
        }else{
            startMoxibTime = DateUtil.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        }

        // Must be set before the timer and alarm below are scheduled. The initData observers also
        // apply later setting changes only while this is true.
        isStart = true;
        // Persisted so a later visit can detect an unfinished session and reuse its start time.
        SharePreferenceUtils.put(this, "sleep_start_time", startMoxibTime);

        setBackPress();

        // Starts the service in the foreground and binds it; bindService skips both when the
        // service is already running or bound.
        bindService();

        playAndGetFocus();
        int batteryLevel = BatteryInfo.getBatteryLevel(SleepClockMusicPlayActivity.this);
        // -1 is treated as an unknown level and does not warn; a level of 15 warns, while 20 does
        // not.
        boolean isLowBattery = batteryLevel != -1 && batteryLevel < 20;
        if (isLowBattery) {
            ToastUtils.show(getString(com.fenmelor.calmevik.R.string.cd_sleep_20));
        }
        binding.ivStart.postDelayed(() -> {
            // Earbud levels of 0, the value before any reply, do not warn, but either side from 1
            // to 29 does. The check waits 500 ms when the phone warning was just shown, otherwise
            // 5 ms.
            boolean isLowEarMobBattery = mLeftQuantity > 0 && mLeftQuantity < 30 || mRightQuantity > 0 && mRightQuantity < 30;
            if (isLowEarMobBattery) {
                ToastUtils.show(getString(com.fenmelor.calmevik.R.string.cd_sleep_20));
            }
        }, isLowBattery ? 500 : 5);
        binding.ivStart.setVisibility(View.GONE);
        binding.tvStart.setVisibility(View.GONE);
        binding.scaleProgress.setVisibility(View.VISIBLE);
        binding.tv2.setVisibility(View.VISIBLE);
        // Uses the hour and minute stored by the timer observer; 1 h 30 min schedules a 90-minute
        // close-down.
        if (Boolean.TRUE.equals(vm.sleepTimerSwitchStateLD.getValue())) {
            startCloseJob(mCloseHourV * 60 + mCloseMinuteV);
        }
        if (Boolean.TRUE.equals(vm.sleepClockSwitchStateLD.getValue())) {
            // A failure while setting the alarm is logged, and the session still runs.
            try {
                setAlarm(getCalendar(mTimerHourV, mTimerMinuteV), true);
            } catch (Exception i) {
                LogUtil.e(i.toString());
            }
        }
    }
    private void startlableAnimation() {
        // Runs on the next layout pass after the visibility changes below, and removes itself
        // first so it runs once. It then slides in the card and the bottom bar.
        binding.ivStart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.ivStart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                animateViewFromTarget(binding.cardView, binding.ivStart);
                animateViewFromTarget(binding.llBottom, binding.ivStart);
            }
        });
    }

    private void animateViewFromTarget(View viewToAnimate, View targetView) {
        // 获取目标控件的位置 (Y)
        int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);
        int targetY = targetLocation[1] ;

        // 获取 viewToAnimate 的初始位置 (Y)
        int[] viewLocation = new int[2];
        viewToAnimate.getLocationOnScreen(viewLocation);

        int viewY = viewLocation[1];

        // The view fades from 0 to 1 while translationY goes from 100 dp minus its on-screen top
        // to 0. It therefore appears about 100 dp below the screen top and settles in place; with
        // 100 dp = 300 px and a top of 1500 px, it starts at -1200 px.
        float startTranslationY = SizeUtils.dip2px(this, 100)-viewY; // 起始位置为当前位置的偏移


        // 先从 alpha 0 到 1，同时通过 Y 坐标移动
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(viewToAnimate, "alpha", 0f, 1f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(viewToAnimate, "translationY", startTranslationY, 0f);


        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorY,animatorX);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator()); // 加速减速效果
        animatorSet.setDuration(800); // 动画时长

        viewToAnimate.setVisibility(View.VISIBLE); // 确保 View 是可见的

        animatorSet.start();
    }
    /**
     * Only the most recent wake-up dialog is kept, and dismissWakeUpDialog closes that one.
     */
    private BottomWakeUpDialog mDialog;

    private void enterSetClockDialog() {
        BottomSetSleepClockDialog.show(this);
    }

    private void showWakeUpDialog(boolean isShowLater) {
        // A new dialog is built for each ring; onMessage passes true for is_show_later only up to
        // the fifth ring.
        mDialog = new BottomWakeUpDialog();

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_show_later",isShowLater);
        mDialog.setArguments(bundle);

        mDialog.showDialog(this, mDialog);
    }

    private void dismissWakeUpDialog() {
        // Skips a dialog that is not added, and allows state loss so it can close after the state
        // has been saved.
        if (mDialog != null && mDialog.isAdded()) {
            mDialog.dismissAllowingStateLoss();
        }
    }

    //播放控制
    private void playOrPause() {
        try {
            boolean playOrPauseState;
            // Decides from musicIsPlayingLD rather than from the player; a null value counts as
            // paused, so the tap starts playback.
            if (vm.musicIsPlayingLD.getValue() != null) {
                playOrPauseState = vm.musicIsPlayingLD.getValue();
            } else {
                playOrPauseState = false;
            }
            if (playOrPauseState) {
                player.pause();
            } else {
                playAndGetFocus();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Close-down hour and minute, and alarm hour and minute, parsed from HH:mm by the initData
     * observers and reused when a session starts.
     */
    private int mCloseHourV;
    private int mCloseMinuteV;
    private int mTimerHourV;
    private int mTimerMinuteV;


    private void startCountJob(){
        // A running countdown is disposed first, so each snooze restarts at 300.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // The first tick comes at once: 300 shows 05:00 and 299 shows 04:59. When the count
        // reaches 0, the reminder bar is hidden.
        AtomicInteger atomicInteger = new AtomicInteger(300);
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int leftcount= atomicInteger.getAndDecrement();
                    if(leftcount<=0){
                        binding.llLaterRemind.setVisibility(View.GONE);
                    }else{
                        binding.tvLeftTime.setText(getString(com.fenmelor.calmevik.R.string.cd_sleep_22) + formatDuration(leftcount * 1000L));
                    }
                });
        register(mDisposable);
    }
    private void startTimerJob() {
        mUpdateTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Runs only once the duration is known. The percentage is position times 100
                    // over duration, so 90000 ms of 180000 ms gives 50.
                    if (player.getDuration() > 0) {
                        if (player.getCurrentPosition() <= player.getDuration()) {
                            binding.tvMusicLeftTime.setText(formatDuration(player.getCurrentPosition()) + "/" + formatDuration(player.getDuration()));

                        }

                        binding.progressMusic.setProgress((int) ((player.getCurrentPosition() * 100L) / player.getDuration()));
                    }

                    // Counts only the seconds in which the player is reported as playing.
                    if (Boolean.TRUE.equals(vm.musicIsPlayingLD.getValue())){
                        totalPlayTime++;
                    }
                });
        register(mUpdateTimeDisposable);
    }
    /**
     * 开启定时关闭
     *
     * @param min
     */
    private void startCloseJob(int min) {
        LogUtil.d("设置定时任务 >>");
        // A previous close-down timer is cancelled first. After min minutes a still-playing
        // session switches to low-energy mode and pauses; if it is already paused, the timer only
        // logs.
        endCloseJob();
        mCloseDisposable = Observable.timer(min, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    if (Boolean.TRUE.equals(vm.musicIsPlayingLD.getValue())) {
                        LogUtil.e("进入LOW_ENERGY模式");
                        vm.switchSleepMode.setValue(SleepMode.LOW_ENERGY);
                        player.pause();
                    } else {
                        LogUtil.d("已暂停");
                    }

                });
        register(mCloseDisposable);
    }

    /**
     * 结束定时关闭
     */
    private void endCloseJob() {
        if (mCloseDisposable != null && !mCloseDisposable.isDisposed()) {
            mCloseDisposable.dispose();
        }
    }

    private Calendar getCalendar(int hourOfDay, int minute) {
        // Next occurrence of the given time with seconds set to 0; milliseconds keep their current
        // value. If that time has passed, it moves to tomorrow, so at 23:30 a 07:00 request lands
        // on the next day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1); //增加一天
        }
        return calendar;
    }

    private Calendar getCalendarLater(int minute) {
        // Now plus the given minutes, with seconds kept; onMessage uses it for the 5-minute
        // snooze.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, minute);
        return calendar;
    }

    private void playAndGetFocus() {
        // Focus is requested before play; a later permanent focus loss pauses through
        // audioFocusChangeListener.
        mAudioFocusManager.requestFocus();
        player.play();
    }

    /**
     * 开启闹钟
     *
     * @param calendar
     * @param sendCmd  为 true 时才发给耳机，提前两分钟
     */
    private void setAlarm(Calendar calendar, boolean sendCmd) {
        LogUtil.d("设置闹钟 >>");
        // The fixed request code and FLAG_UPDATE_CURRENT give one shared alarm, which is cleared
        // before it is set again. RTC_WAKEUP with setExactAndAllowWhileIdle fires AlarmReceiver
        // even in doze.
        cancelAlarm();
        Intent intent = new Intent(this, AlarmReceiver.class);
        mPendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mAlarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), mPendingIntent);
        if (sendCmd) {
            // With sendCmd, the alarm time is persisted and the earphone gets a countdown two
            // minutes shorter. The calendar is moved back in place after AlarmManager has used its
            // time, so the caller's Calendar changes too.
            SharePreferenceUtils.put(MyApplication.getInstance(), "sleep_clock_date_time", DateUtil.getDateToString(calendar.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
            calendar.add(Calendar.MINUTE, -2);
            sendAlarmCmd(calendar, true);
        }
    }

    /**
     * 结束闹钟
     */
    private void cancelAlarm() {
        if (mPendingIntent != null) {
            mAlarmManager.cancel(mPendingIntent);
            // Also stops any tone AlarmReceiver is ringing.
            AlarmReceiver.stopRingtone();
        }
    }


    private String formatDuration(long duration) {
        // Milliseconds to mm:ss with truncation: 125900 ms gives 02:05. Minutes are not capped, so
        // 100 minutes shows 100:00.
        duration /= 1000;
        long minutes = duration / 60;
        long seconds = duration % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

//服务
    private boolean isBind = false;

    /**
     * Set when the binding connects and cleared when it drops; onMessage checks it for null before
     * each use.
     */
    SleepClockMusicService musicService = null;

    /**
     * 绑定
     */
    private void bindService() {
        // A running service or an existing binding skips both the start and the bind.
        if (ServiceUtils.isServiceRunning(SleepClockMusicService.class)){
            return;
        }
        if (isBind){
            return;
        }
        Intent intent = new Intent(this, SleepClockMusicService.class);
        startForegroundService(intent);

        isBind = bindService(intent,mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 解绑
     */
    private void unBindService() {
        KLog.d(TAG,"unBindService = " + isBind);
        // Unbinds only when bound, then stops the service in either case.
        if (isBind){
            unbindService(mServiceConnection);
        }
        stopService(new Intent(this, SleepClockMusicService.class));
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SleepClockMusicService.MusicBinder musicBinder = (SleepClockMusicService.MusicBinder) service;
            musicService = musicBinder.getService();

        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
            isBind = false;
        }
    };

    private AudioFocusManager mAudioFocusManager;

    private final AudioFocusManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioFocusManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Covers focus changes that arrive before initExoPlayer has run.
            if (player == null) {
                return;
            }

            try {
                // Only a permanent focus loss pauses; transient losses and gains leave playback as
                // it is.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                    if (player.isPlaying()) {
                        player.pause();
                    }
                }
            } catch (IllegalStateException e) {
                // 捕获线程访问和资源状态异常
                LogUtil.e("SleepClockMusicPlayActivity ExoPlayer线程访问错误");
            } catch (Exception e) {
                LogUtil.e("SleepClockMusicPlayActivity 处理音频焦点变化失败");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release unbinds and stops the service and frees the player; afterwards the call listener
        // is switched off.
        release();
        EventBusUtil.unRegister(this);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }


    /**
     * 释放资源
     */
    private void release() {
        unBindService();
        player.removeAnalyticsListener(this);
        player.pause();
        player.stop();
        player.release();
    }

    private SleepPlayMusicBean music;
    private String startMoxibTime;
    private String endMoxibTime;
    /**
     * The last requested mode, published when the earphone confirms a mode command.
     */
    private SleepMode mSleepMode;
    /**
     * True from startSleepMusic on.
     */
    private volatile boolean isStart = false;
    /**
     * Counts alarm rings. From the sixth ring on, the dialog gets false for is_show_later, no ring
     * notification is sent, and snoozing stops.
     */
    private volatile int clockCount = 0;
    /**
     * Builds the 0x63 mode command, whose last byte is 00, 01 or 02 for standard, sleeping and low
     * energy.
     */
    private void sendSleepCmd(SleepMode type) {
        String hexString = "";
        switch (type){
            case STANDARD:
                hexString =  "aa630100";
                break;
            case SLEEP_ING:
                hexString =  "aa630101";
                break;
            case LOW_ENERGY:
                hexString =  "aa630102";
                break;
            default:
                break;
        }
        KLog.d("test","发送hexString = "+hexString);
        sendCmd(hexString);
    }

    private void sendCmdGetSleepMode() {
        // A 0x64 query; dealWithDeviceNotifyData reads the reply under command byte 100.
        String hexString = "aa640100";
        sendCmd(hexString);
    }

    //--  ## tag2 电量查询(0x32.command)
    //--  ## XXXX:电量(0~100) 以%为单位
    //--  ## tag3 电量查询(0x33.command)
    //--  ## XXXX:电量(0~100) 以%为单位
    private int mLeftQuantity = 0;
    private int mRightQuantity = 0;
    /**
     * 0x32 and 0x33 queries for the left and right sides; the replies fill mLeftQuantity and
     * mRightQuantity.
     */
    private void sendCmdGetLeftBattery() {
        String hexString = "aa320100";
        sendCmd(hexString);
    }

    private void sendCmdGetRightBattery() {
        String hexString = "aa330100";
        sendCmd(hexString);
    }

    //--  ## aa 65 command 设置闹钟(固定字头aa)
    //--  ## command: 0x65
    //--  ## tag1: 00:成功 01:失败 02:设置时间
    //--  ## tag2：小时 （当非设置时间时可忽略）
    //--  ## tag3：分钟 （当非设置时间时可忽略）
    private void sendAlarmCmd(Calendar calendar, boolean isOpen) {
        if (isOpen) {
            // Sends the time left until calendar as hex hours and minutes: 7 h 28 min left gives
            // aa6502071c. A time already passed, or one less than a minute away, sends nothing.
            long l = calendar.getTimeInMillis() - System.currentTimeMillis();
            if (l <= 0) return;
            int totalMinutes = (int) (l / 1000 / 60);

            int hours = totalMinutes / 60;  // 小时数
            int minutes = totalMinutes % 60; // 剩余分钟数
            LogUtil.d("设置闹钟》》" + hours + "," + minutes);
            if (hours == 0 && minutes == 0) {
                return;
            }
            String hexString = String.format("aa6502%02x%02x", hours, minutes);
            sendCmd(hexString);
        } else {
            // Closing sends the fixed aa6502FFFF string.
            String hexString = "aa6502FFFF";
            sendCmd(hexString);
        }
    }

    private void sendCmd(String hexString) {
        // Commands are dropped without notice while no device is connected.
        if (Constant.CONNECTING_DEVICE != null) {
            LogUtil.d("发送指令" + hexString);
            mDeviceViewModel.sendData(hexString, true);
        }
    }

    private void dealWithDeviceNotifyData(byte[] value) {

        // Byte 1 is the command and byte 3 the value, matching the commands sent above: 99 is
        // 0x63, 100 is 0x64, 101 is 0x65, 50 is 0x32 and 51 is 0x33. A 0x63 reply with value 0
        // publishes the last requested mode.
        if (value[1] == 99 && value[3] == 0) {
            vm.sleepModeLD.postValue(mSleepMode);
        }
        //--  ## 查询睡眠状态
        //--  ## 00 标准模式
        //--  ## 01 睡眠模式
        //--  ## 02 省电模式
        if (value[1] == 100) {
            switch (value[3]) {
                case 0:
                    vm.sleepModeLD.postValue(SleepMode.STANDARD);
                    break;
                case 1:
                    vm.sleepModeLD.postValue(SleepMode.SLEEP_ING);
                    break;
                case 2:
                    vm.sleepModeLD.postValue(SleepMode.LOW_ENERGY);
                    break;
               default:
                   break;
            }
        }

        if (value[1] == 101) {
            switch (value[3]) {
                case 0:
                    LogUtil.d("设置定时成功");
                    break;
                case 1:
                    LogUtil.d("设置定时失败");
                    break;
                default:
                    break;
            }
        }
        //--  ## tag2 电量查询(0x32.command)
        //--  ## XXXX:电量(0~100) 以%为单位
        //--  ## tag3 电量查询(0x33.command)
        //--  ## XXXX:电量(0~100) 以%为单位
        if (value[1] == 50) {
            // Clamped to 0..100. Java bytes are signed, so a byte above 0x7F reads as negative and
            // becomes 0.
            mLeftQuantity = value[3];
            if (mLeftQuantity > 100) {
                mLeftQuantity = 100;
            } else if (mLeftQuantity <= 0) {
                mLeftQuantity = 0;
            }
        }
        if (value[1] == 51) {
            mRightQuantity = value[3];
            if (mRightQuantity > 100) {
                mRightQuantity = 100;
            } else if (mRightQuantity <= 0) {
                mRightQuantity = 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        switch (message.getEventCode()) {
            // 2008 starts the session, and 2007 ends it through overSleep.
            case 2008:
                startSleepMusic();
                break;
            case 2007:
                LogUtil.e("》》》手动结束");
                overSleep();
                break;
            // 2005 handles a ring: the close-down timer stops, music pauses, the mode returns to
            // standard and the snooze bar hides. The snooze option and the ring notification are
            // given only for the first five rings.
            case 2005:
                endCloseJob();
                LogUtil.e("》》》开始闹钟了");
                player.pause();
                vm.switchSleepMode.setValue(SleepMode.STANDARD);
                binding.llLaterRemind.setVisibility(View.GONE);
                clockCount++;
                vm.showWakeUpDialog.setValue(Pair.create(true, clockCount <= 5));
                if (clockCount <= 5 && musicService != null) {
                    musicService.sendCLockNotification();
                }
                break;
            // 2006 snoozes: the notification and dialog go away and the alarm is cancelled. Unless
            // more than five rings have passed, a new alarm is set 5 minutes out and a 300-second
            // countdown is shown.
            case 2006:
                LogUtil.e("》》》再睡一会");
                if (musicService != null) {
                    musicService.cancelCLockNotification();
                }
                vm.showWakeUpDialog.setValue(Pair.create(false, false));
                cancelAlarm();
                if (clockCount > 5) {
                    return;
                }
                Calendar calendar5 = getCalendarLater(5);
                // false keeps the snooze off the earphone, so it rings only through AlarmManager.
                setAlarm(calendar5, false);
                binding.llLaterRemind.setVisibility(View.VISIBLE);
                startCountJob();
                break;
        }
    }

    //从通知设置返回后是否检查闹钟开关
    private boolean isShowCheckSetClockDialog = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after returning from the notification settings, then clears the flag.
        if (isShowCheckSetClockDialog) {
            checkClockSwitch();
            isShowCheckSetClockDialog = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION_READ_PHONE_STATE){
            // Only a grant starts the call listener.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initPhoneStateListener(); // 权限已授予
            }
        }
    }

    /**
     * 开始重连
     */
    public void startReconnect(String macAddress){
        // Any earlier loop is stopped first, so only one runs. The first try comes after 5 s and
        // then one every 60 s, until a tick finds a connected device and stops the loop.
        stopReconnect();
        mReconnectDisposable = Observable.interval(5,60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    LogUtil.d("》》》》开始重连");
                    if (Constant.CONNECTING_DEVICE!=null){
                        stopReconnect();
                        return;
                    }
                    mDeviceViewModel.startScanAndConnect(macAddress);
                });
        register(mReconnectDisposable);
    }
    /**
     * 结束重连
     */
    public void stopReconnect(){
        if (mReconnectDisposable != null && !mReconnectDisposable.isDisposed()) {
            mReconnectDisposable.dispose();
            // Nulled so a later stopReconnect does nothing.
            mReconnectDisposable = null;
        }
    }

    /**
     * Routes the layout's clicks by view id; ll_later_remind is matched but does nothing.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_mode) {//睡眠助手系列耳机才显示
                String deviceName  =  Constant.CONNECTING_DEVICE_NAME;
                BleDevice bleDevice = Constant.CONNECTING_DEVICE;
                // The mode dialog needs a connected device with a name and an address; otherwise a
                // toast is shown.
                if (TextUtils.isEmpty(deviceName) || bleDevice == null || TextUtils.isEmpty(bleDevice.getMac())) {
                    ToastUtils.show(getString(com.fenmelor.calmevik.R.string.cd_sleep_19));
                    return;
                }

                BottomEarModeDialog dialog = new BottomEarModeDialog();
                dialog.showDialog(SleepClockMusicPlayActivity.this,dialog);
            } else if (v.getId() == R.id.iv_switch) {
                playOrPause();
            } else if (v.getId() == R.id.iv_list) {
                BottomSleepClockMusicListDialog dialog = new BottomSleepClockMusicListDialog();
                dialog.showDialog(SleepClockMusicPlayActivity.this,dialog);
            } else if (v.getId() == R.id.tv_clock) {//显示时间弹出框
                enterSetClockDialog();
            } else if (v.getId() == R.id.ll_timer) {//弹出框
                BottomSetSleepTimerDialog.show(SleepClockMusicPlayActivity.this);
            } else if (v.getId() == R.id.ll_later_remind) {
            } else if (v.getId() == R.id.iv_start) {
                startSleepMusic();
            }
        }
    }

}
