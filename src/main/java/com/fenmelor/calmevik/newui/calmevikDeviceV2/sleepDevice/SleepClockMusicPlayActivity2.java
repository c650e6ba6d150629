/*
 * Runs the screen for an earphone sleep session. It sends hex command strings to the connected
 * Bluetooth device through an application-scoped device view model, then parses the device's
 * notify packets into timer, volume, music, alarm, noise-cancel and sleep-mode state, and mirrors
 * that state into the page and any setting dialog still held. The setting dialogs change local
 * fields and send commands, and device replies push values back into those dialogs through
 * updateState. When the device reports that sleep mode has closed, the page asks whether the
 * session was long enough, then either finishes or runs a report sync behind a progress dialog and
 * moves to a web report route. Static flags close or refuse sleep pages while that navigation is
 * under way, unless a later device-notify start clears them.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.databinding.ActivitySleepClockMusicPlay2Binding;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepMusicListDialog;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepReportGeneratingDialog;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepTimerSettingDialog;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog.SleepVolumeSettingDialog;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicService;
import com.fenmelor.calmevik.ui.sleephelp.util.BatteryInfo;
import com.fenmelor.calmevik.util.Constant;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepClockMusicPlayActivity2 extends BaseActivity {

    /**
     * Intent extras for device-notify starts: a boolean marking the start, and the elapsedRealtime
     * at which it was requested, which onCreate compares with the time the start block was set.
     */
    private static final String EXTRA_START_FROM_DEVICE_NOTIFY = "extra_start_from_device_notify";
    private static final String EXTRA_DEVICE_NOTIFY_START_ELAPSED_MS =
            "extra_device_notify_start_elapsed_ms";
    /**
     * Request code matched in onRequestPermissionsResult to begin call-state listening once
     * READ_PHONE_STATE is granted.
     */
    private static final int REQUEST_CODE_PERMISSION_READ_PHONE_STATE = 101;
    /**
     * Query strings are sent as they are through sendCmd; each answer arrives later in
     * dealWithDeviceNotifyData and is matched by its header and type bytes, not by the order the
     * queries were sent.
     */
    private static final String CMD_QUERY_NEXT_ALARM = "aacc01ff";
    private static final String CMD_QUERY_SLEEP_AFTER_MODE = "aaca0201ff";
    private static final String CMD_QUERY_SLEEP_TIMER = "aacb0203ff";
    private static final String CMD_QUERY_SLEEP_MUSIC = "aacb0200ff";
    private static final String CMD_QUERY_SLEEP_VOLUME = "aacb0202ff";
    private static final String CMD_QUERY_SLEEP_AUTO_VOLUME = "aacb0204ff";
    /**
     * Sub-type values written as the fourth byte of the 0xcb sleep commands, and read back from
     * bs[3] of 0xcb notify packets in handleSleepCbNotify.
     */
    private static final int SLEEP_CMD_TYPE_MUSIC = 0x00;
    private static final int SLEEP_CMD_TYPE_VOLUME = 0x02;
    private static final int SLEEP_CMD_TYPE_TIMER = 0x03;
    private static final int SLEEP_CMD_TYPE_AUTO_VOLUME = 0x04;
    private static final int SLEEP_CMD_TYPE_DURATION_ENOUGH = 0x06;
    /**
     * Protocol values for the after-sleep mode; protocolModeToSmartMode and
     * smartModeToProtocolMode map them to and from the dialog's own mode index, while the value 3
     * is sent and read separately to mean smart close is off.
     */
    private static final int SLEEP_AFTER_MODE_ALL = 0x00;
    private static final int SLEEP_AFTER_MODE_ANC = 0x01;
    private static final int SLEEP_AFTER_MODE_MUSIC = 0x02;
    /**
     * Status bytes run opposite to a boolean: 0 means on and 1 means off, so enabled flags are
     * written as toHex(0) and parsed with == PROTOCOL_STATUS_OPEN.
     */
    private static final int PROTOCOL_STATUS_OPEN = 0x00;
    private static final int PROTOCOL_STATUS_CLOSE = 0x01;
    /**
     * Result byte of the duration-check reply: 0 starts the report flow, 1 finishes the page, and
     * any other value is only logged.
     */
    private static final int SLEEP_DURATION_ENOUGH = 0x00;
    private static final int SLEEP_DURATION_NOT_ENOUGH = 0x01;
    private static final long TIMER_COUNTDOWN_TICK_MS = 1000L;
    private static final String H5_ROUTE_SLEEP_STAGE_INDEX = "/sleepStageIndexPage";
    /**
     * Process-wide block shared by every instance and by the static starters; volatile, so a write
     * on one thread is visible on others. The timestamp lets onCreate tell a device-notify start
     * made after the block from a stale one.
     */
    private static volatile boolean blockStartAfterSleepReportNavigation;
    private static volatile long blockStartAfterSleepReportNavigationAtMs;

    private ActivitySleepClockMusicPlay2Binding binding;
    private SleepActivityViewModel sleepActivityViewModel;
    /**
     * Set when the progress control's animation is cancelled, so the end callback does not end the
     * sleep session after a cancel.
     */
    private boolean isCancel;
    private boolean isBind = false;
    private BluetoothDeviceViewModel mDeviceViewModel;
    /**
     * Earbud battery percentages from the 0x32 and 0x33 replies, clamped to 0..100; 0 also stands
     * for not reported yet and is shown as L:-- or R:--.
     */
    private int mLeftQuantity = 0;
    private int mRightQuantity = 0;
    private boolean sleepModeIsOpen;
    private boolean timerEnabled = false;
    private boolean smartCloseEnabled = false;
    private boolean autoVolumeEnabled = false;
    /**
     * Timer defaults of 0 h 30 min; replaced by the device's timer reply or by a confirmed timer
     * dialog.
     */
    private int timerHour = 0;
    private int timerMinute = 30;
    private int smartCloseMode = 0;
    private int currentVolume = 19;
    private int targetVolume = 10;
    /**
     * Index into sleepMusicList as reported by the device; updateCurrentSleepMusicUi ignores it
     * when it falls outside the list, for example before the list has loaded.
     */
    private int currentSleepMusicIndex = 0;
    private boolean sleepMusicPlaying = false;
    private boolean nextAlarmConfigured = false;
    private final List<SleepMusicListBean.DataBean> sleepMusicList = new ArrayList<>();
    /**
     * waitingSleepReportNavigation lets the report navigation run at most once per started flow;
     * sleepReportDetailStarted makes onResume close this page once navigation has begun.
     */
    private boolean waitingSleepReportNavigation = false;
    private boolean sleepReportDetailStarted = false;
    private PhoneStateListener phoneStateListener;
    private TelephonyManager telephonyManager;
    /**
     * Limits the too-short-sleep toast to one showing per instance.
     */
    private boolean isShow = true;
    private SleepTimerSettingDialog timerSettingDialog;
    private SleepVolumeSettingDialog volumeSettingDialog;
    private SleepMusicListDialog musicListDialog;
    private SleepReportGeneratingDialog sleepReportGeneratingDialog;
    /**
     * Countdown state: the end time on the elapsedRealtime clock and the hour and minute it was
     * started for, with -1 meaning no countdown, so startTimerCountdown can keep a running
     * countdown when the timer values have not changed.
     */
    private final Handler timerCountdownHandler = new Handler(Looper.getMainLooper());
    private long timerCountdownEndTimeMs;
    private boolean timerCountdownStarted;
    private int timerCountdownHour = -1;
    private int timerCountdownMinute = -1;
    private final Runnable timerCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimerCountdownText();
        }
    };
    /**
     * Mirrors the device's noise-cancel state; a click sends the opposite command, and this field
     * only changes when the 0xca reply reaches updateSleepAncModel.
     */
    private boolean isSleepAncOpen = true;
    /**
     * Set when the alarm list page is opened, so the next onResume re-queries the next alarm once.
     */
    private boolean shouldQueryNextAlarmOnResume = false;
    /**
     * True while the page is resumed; handleSleepCaNotify drops sleep-mode reports while it is
     * false.
     */
    private boolean isStartH5Activity = true;
    /**
     * Set after sending the user to notification settings, so onResume runs checkClockSwitch on
     * return and then clears it.
     */
    private boolean isShowCheckSetClockDialog = false;

    /**
     * Entry point for ordinary starts; these are refused while the report-navigation block is set.
     */
    public static void startSleepClockMusicPlayAct(Context context) {
        startSleepClockMusicPlayAct(context, false);
    }

    /**
     * Device-notify starts skip the block check here and instead carry their request time, which
     * onCreate compares against the time the block was set.
     */
    private static void startSleepClockMusicPlayAct(Context context, boolean startFromDeviceNotify) {
        if (blockStartAfterSleepReportNavigation && !startFromDeviceNotify) {
            LogUtil.d("SleepClockMusicPlayActivity2" + "test==>CalmevikAi-3.1.0：" + "睡眠详情页流程中忽略打开睡眠页");
            return;
        }
        Intent intent = new Intent(context, SleepClockMusicPlayActivity2.class);
        intent.addFlags(getStartIntentFlags());
        intent.putExtra(EXTRA_START_FROM_DEVICE_NOTIFY, startFromDeviceNotify);
        if (startFromDeviceNotify) {
            intent.putExtra(EXTRA_DEVICE_NOTIFY_START_ELAPSED_MS, SystemClock.elapsedRealtime());
        }
        context.startActivity(intent);
    }

    /**
     * Clears the block; onCreate also calls this when a device-notify start arrives after the
     * block was set.
     */
    public static void allowSleepClockMusicPlayActStart() {
        blockStartAfterSleepReportNavigation = false;
        blockStartAfterSleepReportNavigationAtMs = 0L;
    }

    /**
     * Records the flag and the time it was set; onCreate only lets device-notify starts requested
     * after this time through.
     */
    private static void blockSleepClockMusicPlayActStart() {
        blockStartAfterSleepReportNavigation = true;
        blockStartAfterSleepReportNavigationAtMs = SystemClock.elapsedRealtime();
    }

    /**
     * Auto-open path for device notifies: SleepClockAutoOpenGuard may refuse it based on the
     * current elapsedRealtime, pairing with markSleepEnded, which is called when sleep mode
     * closes.
     */
    public static void startSleepClockMusicPlayActFromDeviceNotify(Context context) {
        if (!SleepClockAutoOpenGuard.canAutoOpen(SystemClock.elapsedRealtime())) {
            LogUtil.d("SleepClockMusicPlayActivity2" + "test==>CalmevikAi-3.1.0：" + "睡眠结束后短时间内忽略自动打开睡眠页");
            return;
        }
        startSleepClockMusicPlayAct(context, true);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing instance back to the top and delivers the
     * intent to it, instead of stacking a second sleep page.
     */
    static int getStartIntentFlags() {
        return Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Example: the block is set at elapsedRealtime 5000 ms; a device-notify start stamped 6200
        // ms passes and clears the block, while an ordinary start (stamp 0) or a notify start
        // stamped 4800 ms finishes at once.
        boolean startFromDeviceNotify = getIntent().getBooleanExtra(EXTRA_START_FROM_DEVICE_NOTIFY, false);
        long deviceNotifyStartElapsedMs = getIntent().getLongExtra(EXTRA_DEVICE_NOTIFY_START_ELAPSED_MS, 0L);
        boolean shouldStartSleepPage = startFromDeviceNotify
                && deviceNotifyStartElapsedMs > blockStartAfterSleepReportNavigationAtMs;
        if (blockStartAfterSleepReportNavigation && !shouldStartSleepPage) {
            LogUtil.d("SleepClockMusicPlayActivity2" + "test==>CalmevikAi-3.1.0：" + "睡眠详情页流程中关闭残留睡眠页实例");
            finish();
            return;
        }
        if (shouldStartSleepPage) {
            allowSleepClockMusicPlayActStart();
        }

        // The device view model comes from the application-wide store, so its LiveData and
        // connection state are shared with other screens; the sleep view model belongs to this
        // activity and backs the data binding.
        mDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).
                get(BluetoothDeviceViewModel.class);
        sleepActivityViewModel = new ViewModelProvider(this).get(SleepActivityViewModel.class);
        binding = ActivitySleepClockMusicPlay2Binding.inflate(getLayoutInflater());
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        binding.setVm(sleepActivityViewModel);
        setContentView(binding.getRoot());
        // initData runs first so the device-notify observer is registered before startSleep,
        // called from initView, sends its session command.
        initData();
        initView();
       
        // Registration for the MessageWrap event handled in onMessage; it is undone in onDestroy.
        EventBusUtil.register(this);
    }

    /**
     * Requests READ_PHONE_STATE when it is missing, otherwise starts call-state listening at once;
     * the granted case continues in onRequestPermissionsResult.
     */
    private void initListener() {
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                    REQUEST_CODE_PERMISSION_READ_PHONE_STATE);
        } else {
            initPhoneStateListener();
        }
    }

    /**
     * The listener only logs call-state changes; onDestroy removes it by listening again with
     * LISTEN_NONE.
     */
    private void initPhoneStateListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                LogUtil.d("onCallStateChanged>>>" + state);
            }
        };
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

    }

    @Override
    protected void initImmersionBar() {
        // Full screen with transparent bars, light status-bar text and a hidden navigation bar.
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(false).fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    private void initData() {
        // With no product info, the music list is never requested, so the music name is not filled
        // in from the list.
        CalmevikProductBean.ChildrenBean deviceBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null :
                BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
        if (deviceBean != null) {
            sleepActivityViewModel.getSleepMusicList(deviceBean.getDeviceType());
        }
        binding.includeGuide.clGuide.setVisibility(View.GONE);
        initListener();
        showNotificationAndDialog();
        // LiveData observers tied to this activity only receive values while it is at least
        // started, so notify packets are parsed here only in that state.
        mDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, this::dealWithDeviceNotifyData);
        // A disconnect clears the shared connecting-device constants and closes the page; a null
        // value is skipped.
        mDeviceViewModel.onDisConnected.observe(this, device -> {
            LogUtil.d(">>>onDisConnected" + device);
            if (device == null) return;
            Constant.CONNECTING_DEVICE_NAME = "";
            Constant.CONNECTING_DEVICE = null;
            finish();
        });

        // Stores the connected device, then resets the LiveData to null so the same success is not
        // handled twice; the null check skips that reset value.
        mDeviceViewModel.onConnectSuccess.observe(this, device -> {
            LogUtil.d(">>>onConnectSuccess" + device);
            if (device == null) return;
            Constant.CONNECTING_DEVICE = device;
            Constant.CONNECTING_DEVICE_NAME = device.getName();
            mDeviceViewModel.onConnectSuccess.setValue(null);
        });
        // The list is replaced in place; the music dialog is given this same list object when it
        // opens.
        sleepActivityViewModel.sleepMusicListLiveData.observe(this, musicList -> {
            sleepMusicList.clear();
            if (musicList != null) {
                sleepMusicList.addAll(musicList);
            }
            updateCurrentSleepMusicUi();
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠音乐列表数量=" + sleepMusicList.size());
        });
        mDeviceViewModel.sleepReportSyncFinishLiveData.observe(this, this::handleSleepReportSyncFinished);
        sendCMDToDevice();
    }

    /**
     * Two click actions go to the notification check: the first opens the app's notification
     * settings and sets isShowCheckSetClockDialog for the return, the second calls
     * checkClockSwitch directly. A true result from the check runs checkClockSwitch at once.
     */
    private void showNotificationAndDialog() {
        boolean isOpenNotification = checkIsNotificationsEnabled(getString(R.string.cd_sleep_118),
                getString(R.string.calmevik_share_to_friend_07), getString(R.string.cd_sleep_119),
                view -> {
                    startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                            .putExtra("android.provider.extra.APP_PACKAGE", getPackageName()));
                    isShowCheckSetClockDialog = true;
                }, view -> checkClockSwitch()
        );
        if (isOpenNotification) {
            checkClockSwitch();
        }
    }

    private void checkClockSwitch() {
        LogUtil.i(TAG + " checkClockSwitch 未设置闹钟时间 ==》 弹出时间选择弹窗");
    }

    /**
     * The volume and noise-cancel labels get click listeners here in addition to the binding's
     * onClick; both routes end in MyOnClickEvent.
     */
    private void initView() {
        binding.tvMusicName.setSelected(true);
        binding.tvSleepEarphoneVolume.setOnClickListener(new MyOnClickEvent());
        binding.tvSleepAncState.setOnClickListener(new MyOnClickEvent());
        addScaleProgressListener();
        updateTimerStateText();
        updateSleepSubTitle();
        // initView ends by starting the session, so opening the page starts sleep without a tap on
        // iv_start.
        startSleep();
    }

    /**
     * Battery, time-sync and status queries; each answer arrives later in
     * dealWithDeviceNotifyData.
     */
    private void sendCMDToDevice() {
        sendCmdGetLeftBattery();
        sendCmdGetRightBattery();
        sendTimeSync();
        querySleepDeviceStatus();
    }

    /**
     * Seven queries go out back to back: the six named ones and one more string sent as given.
     */
    private void querySleepDeviceStatus() {
        sendCmd(CMD_QUERY_NEXT_ALARM);
        sendCmd(CMD_QUERY_SLEEP_AFTER_MODE);
        sendCmd(CMD_QUERY_SLEEP_TIMER);
        sendCmd(CMD_QUERY_SLEEP_MUSIC);
        sendCmd(CMD_QUERY_SLEEP_VOLUME);
        sendCmd(CMD_QUERY_SLEEP_AUTO_VOLUME);
        sendCmd("aaca0205ff");
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "查询睡眠耳机设备状态");
    }

    /**
     * Shows the product's Bluetooth name, else the connecting device's name, else leaves the text
     * as it was. Example: left 85 and right 0 show L:85% and R:--.
     */
    private void updateDeviceInfo() {
        if (BluetoothDeviceViewModel.isConnected()) {
            binding.llDeviceStatus.setVisibility(View.VISIBLE);
            CalmevikProductBean.ChildrenBean deviceBean = BluetoothDeviceViewModel.calmevikDeviceMessageBean == null ? null :
                    BluetoothDeviceViewModel.calmevikDeviceMessageBean.getCalmevikProduct();
            if (deviceBean != null) {
                binding.tvDeviceName.setText(deviceBean.getBtName());
            } else if (BluetoothDeviceViewModel.connectingDevice != null) {
                binding.tvDeviceName.setText(BluetoothDeviceViewModel.connectingDevice.getName());
            }
            binding.tvDeviceStatus.setText(mLeftQuantity == 0 ? "L:--" : String.format("L:%d%%", mLeftQuantity));
            binding.tvDeviceStatus2.setText(mRightQuantity == 0 ? "R:--" : String.format("R:%d%%", mRightQuantity));
        } else {
            binding.llDeviceStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The callback is enabled and does nothing, so while it is registered the back button no
     * longer closes the page.
     */
    private void setBackPress() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
            }
        });
    }

    /**
     * The progress control runs for 1500 ms; a full run ends the session through overSleep, while
     * a cancel restores the control, shows a toast and sets isCancel so the end callback skips
     * overSleep.
     */
    private void addScaleProgressListener() {
        binding.scaleProgress.setProgressDuration(1500);
        binding.scaleProgress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Reset at each start so an earlier cancel does not block this run.
                isCancel = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCancel = true;
                binding.scaleProgress.resumeOrigin();
                ToastUtils.show(getString(R.string.sport_mode_185));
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
     * Only sends the end command; the page changes state when the 0xca sleep-mode reply arrives,
     * not here.
     */
    private void overSleep() {
        mDeviceViewModel.sendDataSafety("aaca020000", true);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送结束睡眠协议");
    }

    /**
     * The dialog opens with the current fields. Its confirm rejects an enabled timer of 0 h 0 min
     * with a toast and keeps the old fields; otherwise it stores the values, refreshes the
     * countdown and sends the timer command, then an after-sleep mode command.
     */
    private void showTimerSettingDialog() {
        timerSettingDialog = new SleepTimerSettingDialog(this, timerEnabled, smartCloseEnabled,
                timerHour, timerMinute, smartCloseMode);
        timerSettingDialog.setOnTimerSettingConfirmListener((enabled, smartEnabled, hour, minute, mode) -> {
            if (enabled && hour == 0 && minute == 0) {
                ToastUtils.show(getString(R.string.cd_sleep_85));
                return;
            }
            timerEnabled = enabled;
            smartCloseEnabled = smartEnabled;
            timerHour = hour;
            timerMinute = minute;
            smartCloseMode = mode;
            // Stopping first forces startTimerCountdown to compute a new end time even when the
            // hour and minute are unchanged.
            stopTimerCountdown();
            updateTimerStateText();
            sendSleepTimerSetting(enabled, timerHour, timerMinute);
            // With smart close on, the mapped mode is sent; with it off, the keep command writes
            // protocol value 3, which handleSleepCaNotify reads back as smart close disabled.
            if (smartEnabled) {
                sendSleepAfterModeSetting(smartCloseMode);
            } else {
                sendSleepAfterModeKeepSetting();
            }
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "保存耳机定时 timer=" + enabled + ", smartClose=" + smartEnabled +
                    ", hour=" + hour + ", minute=" + minute + ", mode=" + mode);
        });
        timerSettingDialog.show();
    }

    /**
     * The changed listener only updates local fields while the user adjusts; nothing is sent until
     * the commit listener, which sends the music volume and then the auto-volume setting.
     */
    private void showVolumeSettingDialog() {
        volumeSettingDialog = new SleepVolumeSettingDialog(this, currentVolume, autoVolumeEnabled, targetVolume);
        volumeSettingDialog.setOnVolumeSettingChangedListener((newCurrentVolume, enabled, newTargetVolume) -> {
            currentVolume = newCurrentVolume;
            autoVolumeEnabled = enabled;
            targetVolume = newTargetVolume;
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "更新耳机音量 UI current=" + currentVolume +
                    ", auto=" + autoVolumeEnabled + ", target=" + targetVolume);
        });
        volumeSettingDialog.setOnVolumeSettingCommitListener((newCurrentVolume, enabled, newTargetVolume) -> {
            currentVolume = newCurrentVolume;
            autoVolumeEnabled = enabled;
            targetVolume = newTargetVolume;
            sendSleepVolumeSetting(currentVolume);
            sendSleepAutoVolumeSetting(autoVolumeEnabled, targetVolume);
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "提交耳机音量 current=" + currentVolume +
                    ", auto=" + autoVolumeEnabled + ", target=" + targetVolume);
        });
        volumeSettingDialog.show();
    }

    /**
     * A selection is sent to the device first, then the local index and playing state are set to
     * match without waiting for the reply.
     */
    private void showSleepMusicListDialog() {
        musicListDialog = new SleepMusicListDialog(this, sleepMusicList,
                currentSleepMusicIndex, sleepMusicPlaying);
        musicListDialog.setOnSleepMusicSelectedListener((bean, position, isPlaying) -> {
            sendSleepMusicSetting(position, isPlaying);
            currentSleepMusicIndex = position;
            sleepMusicPlaying = isPlaying;
            updateCurrentSleepMusicUi();
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "选择睡眠音乐 position=" + position +
                    ", playing=" + sleepMusicPlaying + ", musicName=" + bean.getMusicName());
        });
        musicListDialog.show();
    }

    /**
     * Reuses one dialog instance and shows it only when not already showing, so repeated calls do
     * not stack dialogs.
     */
    private void showSleepReportGeneratingDialog() {
        if (sleepReportGeneratingDialog == null) {
            sleepReportGeneratingDialog = new SleepReportGeneratingDialog(this);
        }
        if (!sleepReportGeneratingDialog.isShowing()) {
            sleepReportGeneratingDialog.show();
        }
    }

    /**
     * Reached when the duration check says the sleep was long enough; the flag set here lets the
     * sync-finished callback navigate once.
     */
    private void startSleepReportGeneratingFlow() {
        waitingSleepReportNavigation = true;
        showSleepReportGeneratingDialog();
        mDeviceViewModel.startSleepReportSync();
    }

    /**
     * Null is skipped. Any non-null result, true or false, fills the bar, then after 100 ms closes
     * the dialog and, if still waiting, blocks new sleep pages, finishes every sleep page, opens
     * the sleep stage web route and finishes this one.
     */
    private void handleSleepReportSyncFinished(Boolean success) {
        if (success == null) {
            return;
        }
        if (sleepReportGeneratingDialog != null) {
            sleepReportGeneratingDialog.setProgress(100);
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissSleepReportGeneratingDialog();
                if (!waitingSleepReportNavigation) {
                    return;
                }
                waitingSleepReportNavigation = false;
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠报告同步结束，跳转睡眠详情页 success=" + success);
                Intent intent = new Intent(SleepClockMusicPlayActivity2.this, FragmentContentActivity.class);
                intent.putExtra("h5_route", H5_ROUTE_SLEEP_STAGE_INDEX);
                intent.putExtra("fragment_tag", 22);
                sleepReportDetailStarted = true;
                // The block is set before finishing and starting, so any sleep page created or
                // resumed in the meantime closes itself in onCreate or onResume.
                blockSleepClockMusicPlayActStart();
                finishSleepClockActivities();
                startActivity(intent);
                finish();
            }
        }, 100L);
    }

    private void finishSleepClockActivities() {
        // Iterates over a copy, so changes to the shared list while activities finish do not
        // disturb the loop.
        List<Activity> activities = new ArrayList<>(ActivityCollector.activities);
        for (Activity activity : activities) {
            if (activity instanceof SleepClockMusicPlayActivity2 && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Dropping the reference makes the next showSleepReportGeneratingDialog create a fresh dialog.
     */
    private void dismissSleepReportGeneratingDialog() {
        if (sleepReportGeneratingDialog != null && sleepReportGeneratingDialog.isShowing()) {
            sleepReportGeneratingDialog.dismiss();
        }
        sleepReportGeneratingDialog = null;
    }

    /**
     * Three states: an enabled timer shows the running countdown, smart close alone shows a fixed
     * label, and neither clears the text and hides the divider; the switch LiveData is true in the
     * first two.
     */
    private void updateTimerStateText() {
        if (binding == null) {
            return;
        }
        if (timerEnabled) {
            sleepActivityViewModel.sleepTimerSwitchStateLD.setValue(true);
            binding.vLine.setVisibility(View.VISIBLE);
            startTimerCountdown();
        } else if (smartCloseEnabled) {
            stopTimerCountdown();
            sleepActivityViewModel.sleepTimerSwitchStateLD.setValue(true);
            binding.vLine.setVisibility(View.VISIBLE);
            binding.tvTimer.setText(getString(R.string.calm_model_031));
        } else {
            stopTimerCountdown();
            sleepActivityViewModel.sleepTimerSwitchStateLD.setValue(false);
            binding.tvTimer.setText("");
            binding.vLine.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps a running countdown started for the same hour and minute and only refreshes its text;
     * otherwise sets a new end time on elapsedRealtime, which keeps counting in deep sleep and
     * ignores wall-clock changes. Example: if the helper yields 1800 seconds, the end time is now
     * plus 1,800,000 ms.
     */
    private void startTimerCountdown() {
        // Removing any pending tick first keeps at most one tick queued.
        timerCountdownHandler.removeCallbacks(timerCountdownRunnable);
        if (timerCountdownStarted
                && timerCountdownHour == timerHour
                && timerCountdownMinute == timerMinute) {
            updateTimerCountdownText();
            return;
        }
        long countdownSeconds = SleepTimerCountdownHelper.toCountdownSeconds(timerHour, timerMinute);
        timerCountdownEndTimeMs = SystemClock.elapsedRealtime() + countdownSeconds * 1000L;
        timerCountdownStarted = true;
        timerCountdownHour = timerHour;
        timerCountdownMinute = timerMinute;
        binding.tvTimer.setText(SleepTimerCountdownHelper.formatCountdownText(countdownSeconds));
        timerCountdownHandler.postDelayed(timerCountdownRunnable, TIMER_COUNTDOWN_TICK_MS);
    }

    /**
     * Each tick recomputes the remaining time from the end time instead of counting ticks, so late
     * ticks add no drift; ticks stop once the shown value reaches 0, and the countdown is stopped
     * outright if the timer was turned off.
     */
    private void updateTimerCountdownText() {
        if (binding == null || !timerEnabled) {
            stopTimerCountdown();
            return;
        }
        long remainingMs = timerCountdownEndTimeMs - SystemClock.elapsedRealtime();
        long displaySeconds = SleepTimerCountdownHelper.toDisplaySeconds(remainingMs);
        binding.tvTimer.setText(SleepTimerCountdownHelper.formatCountdownText(displaySeconds));
        if (displaySeconds > 0L) {
            timerCountdownHandler.postDelayed(timerCountdownRunnable, TIMER_COUNTDOWN_TICK_MS);
        }
    }

    /**
     * Resetting hour and minute to -1 makes the next startTimerCountdown begin a fresh countdown.
     */
    private void stopTimerCountdown() {
        timerCountdownHandler.removeCallbacks(timerCountdownRunnable);
        timerCountdownStarted = false;
        timerCountdownHour = -1;
        timerCountdownMinute = -1;
    }

    /**
     * The index is clamped to one byte. Example: index 3 while playing gives aacb03 + 00 + 03 + 00
     * = aacb03000300.
     */
    private void sendSleepMusicSetting(int musicIndex, boolean isPlaying) {
        int safeIndex = clamp(musicIndex, 0, 255);
        String cmd = "aacb03" + toHex(SLEEP_CMD_TYPE_MUSIC) + toHex(safeIndex)
                + (isPlaying ? toHex(PROTOCOL_STATUS_OPEN) : toHex(PROTOCOL_STATUS_CLOSE));
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送睡眠选曲指令 index=" + safeIndex
                + ", playing=" + isPlaying);
    }

    /**
     * Flips the local playing flag before sending, so the UI switches at once; a negative index
     * falls back to the first track.
     */
    private void toggleSleepMusicPlaying() {
        int targetIndex = currentSleepMusicIndex >= 0 ? currentSleepMusicIndex : 0;
        sleepMusicPlaying = !sleepMusicPlaying;
        boolean targetPlaying = sleepMusicPlaying;
        currentSleepMusicIndex = targetIndex;
        sendSleepMusicSetting(targetIndex, targetPlaying);
        updateCurrentSleepMusicUi();
    }

    /**
     * Example: volume 150 is clamped to 100 and sent as aacb02 + 02 + 64.
     */
    private void sendSleepVolumeSetting(int volume) {
        int safeVolume = clamp(volume, 0, 100);
        String cmd = "aacb02" + toHex(SLEEP_CMD_TYPE_VOLUME) + toHex(safeVolume);
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送睡眠音乐音量指令 volume=" + safeVolume);
    }

    /**
     * Total minutes are clamped to 1..240 so they fit one byte, even when the timer is being
     * turned off. Example: 1 h 30 min is 90 and gives aacb03 + 03 + 00 + 5a; 5 h 0 min is 300,
     * clamped to 240 and sent as f0.
     */
    private void sendSleepTimerSetting(boolean enabled, int hour, int minute) {
        int totalMinute = clamp(hour * 60 + minute, 1, 240);
        String cmd = "aacb03" + toHex(SLEEP_CMD_TYPE_TIMER)
                + (enabled ? toHex(PROTOCOL_STATUS_OPEN) : toHex(PROTOCOL_STATUS_CLOSE))
                + toHex(totalMinute);
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送耳机定时指令 enabled=" + enabled +
                ", totalMinutes=" + totalMinute);
    }

    /**
     * Same layout as the timer command: type 04, an on/off status byte, then the target volume
     * clamped to 0..100. Example: enabled with target 10 gives aacb0304000a.
     */
    private void sendSleepAutoVolumeSetting(boolean enabled, int targetVolume) {
        int safeVolume = clamp(targetVolume, 0, 100);
        String cmd = "aacb03" + toHex(SLEEP_CMD_TYPE_AUTO_VOLUME)
                + (enabled ? toHex(PROTOCOL_STATUS_OPEN) : toHex(PROTOCOL_STATUS_CLOSE))
                + toHex(safeVolume);
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送入睡后音量调整指令 enabled=" + enabled +
                ", targetVolume=" + safeVolume);
    }

    /**
     * The byte after the prefix is SLEEP_AFTER_MODE_ANC, followed by the mapped mode. Example:
     * smart mode 0 maps to protocol 2 and gives aaca020102.
     */
    private void sendSleepAfterModeSetting(int smartMode) {
        int protocolMode = smartModeToProtocolMode(smartMode);
        String cmd = "aaca02" + toHex(SLEEP_AFTER_MODE_ANC) + toHex(protocolMode);
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送入睡后模式指令 mode=" + smartMode +
                ", protocolMode=" + protocolMode);
    }

    /**
     * Writes protocol value 3, giving aaca020103, which handleSleepCaNotify treats as smart close
     * off.
     */
    private void sendSleepAfterModeKeepSetting() {
        String cmd = "aaca02" + toHex(SLEEP_AFTER_MODE_ANC) + toHex(3);
        sendCmd(cmd);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "发送入睡后模式关闭/保持不变指令");
    }

    /**
     * The playing state always updates; the name only changes when the index falls inside the
     * loaded list.
     */
    private void updateCurrentSleepMusicUi() {
        if (binding == null) {
            return;
        }
        sleepActivityViewModel.musicIsPlayingLD.setValue(sleepMusicPlaying);
        if (currentSleepMusicIndex >= 0 && currentSleepMusicIndex < sleepMusicList.size()) {
            binding.tvMusicName.setText(sleepMusicList.get(currentSleepMusicIndex).getMusicName());
        }
    }

    /**
     * The time is zero-padded, so 7:05 shows as 07:05, with the weekday label and a space in front
     * when the mask has a bit among 0..6. When disabled, only the switch is turned off and the
     * last alarm text remains.
     */
    private void updateNextAlarmUi(boolean enabled, int hour, int minute, int weekMask) {
        nextAlarmConfigured = enabled;
        sleepActivityViewModel.sleepClockSwitchStateLD.setValue(enabled);
        if (enabled) {
            String weekDesc = getAlarmWeekString(weekMask);
            String timeDesc = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            String alarmText = weekDesc.isEmpty() ? timeDesc : weekDesc + " " + timeDesc;
            sleepActivityViewModel.sleepClockTimeLD.setValue(alarmText);
        }
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "更新下一个响铃闹钟 configured=" + enabled +
                ", hour=" + hour + ", minute=" + minute + ", weekMask=" + weekMask);
    }

    /**
     * Returns the label for the lowest set bit among bits 0 to 6, not a list of every set day.
     * Example: mask 0x06 has bits 1 and 2 set and yields ring_model_74; mask 0x80 or 0 yields an
     * empty string.
     */
    private String getAlarmWeekString(int weekMask) {
        if ((weekMask & (0x01)) != 0) {
            return getString(R.string.ring_model_73);
        }
        if ((weekMask & (0x01 << 1)) != 0) {
            return getString(R.string.ring_model_74);
        }
        if ((weekMask & (0x01 << 2)) != 0) {
            return getString(R.string.ring_model_75);
        }
        if ((weekMask & (0x01 << 3)) != 0) {
            return getString(R.string.ring_model_76);
        }
        if ((weekMask & (0x01 << 4)) != 0) {
            return getString(R.string.ring_model_77);
        }
        if ((weekMask & (0x01 << 5)) != 0) {
            return getString(R.string.ring_model_78);
        }
        if ((weekMask & (0x01 << 6)) != 0) {
            return getString(R.string.ring_model_79);
        }
        return "";
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Two lowercase hex digits of the low byte. Example: 10 gives 0a; values above 255 keep only
     * the low byte, which is why callers clamp first.
     */
    private String toHex(int value) {
        return String.format(Locale.US, "%02x", value & 0xFF);
    }

    /**
     * Starts the session UI: entrance animation, back-button capture and music service, then
     * battery warnings, then the start controls give way to the progress control and the session
     * command and noise-cancel label follow.
     */
    private void startSleep() {
        if (isDestroyed() || isFinishing()) return;
        startlableAnimation();
        setBackPress();
        bindService();
        //电量低于20%时提示
        int batteryLevel = BatteryInfo.getBatteryLevel(this);
        int length = 5;
        // A level of -1 counts as unknown and does not warn. Under 20% the phone warning shows
        // now, and the earbud check waits 500 ms instead of 5 ms.
        boolean batteryIsLow = batteryLevel != -1 && batteryLevel < 20;

        if (batteryIsLow) {
            length = 500;
            ToastUtils.show(getString(R.string.cd_sleep_20));
        }
        // The earbud check uses the battery values known when it runs, and a value of 0 never
        // warns. Because of the else-if, the right earbud is checked only when the left one is not
        // low; either case shows the same toast.
        binding.ivStart.postDelayed(() -> {
            boolean leftIsLow1 = false;
            boolean rightIsLow1 = false;
            if (mLeftQuantity > 0 && mLeftQuantity < 30) {
                leftIsLow1 = true;
            } else if (mRightQuantity > 0 && mRightQuantity < 30) {
                rightIsLow1 = true;
            }
            if (leftIsLow1 || rightIsLow1) {
                ToastUtils.show(getString(R.string.cd_sleep_20));
            }
        }, length);

        binding.ivStart.setVisibility(View.GONE);
        binding.tvStart.setVisibility(View.GONE);
        binding.scaleProgress.setVisibility(View.VISIBLE);
        binding.tv2.setVisibility(View.VISIBLE);
        sleepModeIsOpen = true;
        // Assumed open until the device's noise-cancel reply says otherwise.
        isSleepAncOpen = true;
        updateSleepSubTitle();
        updateDeviceInfo();
        sendCmd("aaca020500");
        updateSleepAncModel(isSleepAncOpen);
    }

    /**
     * Waits for the first layout so screen positions are valid, then removes itself so the
     * animation runs only once.
     */
    private void startlableAnimation() {
        binding.ivStart.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        binding.ivStart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        animateViewFromTarget(binding.cardView, binding.ivStart);
                        animateViewFromTarget(binding.llBottom, binding.ivStart);
                    }
                });
    }

    /**
     * Slides the view up into place while it fades in. Example: with 100 dp equal to 300 px and
     * the view at screen y 900, it starts 600 px above its spot and reaches 0 over 800 ms.
     */
    private void animateViewFromTarget(View viewToAnimate, View targetView) {
        // 获取目标元素的位置
        int[] targetLocation = new int[2];
        targetView.getLocationOnScreen(targetLocation);
        int targetY = targetLocation[1]; // 目标元素的Y坐标
        // 获取需要动画的View的当前位置
        int[] startLocation = new int[2];
        viewToAnimate.getLocationOnScreen(startLocation);
        int startY = startLocation[1]; // 需要动画的View的初始Y坐标
        // 计算移动的距离
        float translationY = SizeUtils.dip2px(this, 100) - startY;

        // 创建透明度动画
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(viewToAnimate, "alpha", 0f, 1f);
        // 创建平移动画
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(viewToAnimate, "translationY", translationY, 0f);

        // 组合动画
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationYAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置插值器
        animatorSet.setDuration(800); // 设置动画持续时间
        viewToAnimate.setVisibility(View.VISIBLE); // 确保View可见
        animatorSet.start(); // 启动动画
    }


    /**
     * Opens the device page for the alarm list with 7 passed as given; on return, onResume
     * re-queries the next alarm.
     */
    private void enterSetClockDialog() {
        shouldQueryNextAlarmOnResume = true;
        DeviceFragmentContentActivityV2.staDeviceFragmentContentActivity(this, 7);
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "进入睡眠闹钟列表，nextAlarmConfigured=" + nextAlarmConfigured);
    }

    /**
     * Holds the music service while it is connected; a disconnect clears it and isBind.
     */
    SleepClockMusicService musicService = null;
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            SleepClockMusicService.MusicBinder binder = (SleepClockMusicService.MusicBinder) service;
            musicService = binder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            musicService = null;
            isBind = false;
        }
    };

    /**
     * Returns early when the service is already running, so no start or bind happens and isBind
     * stays false. Otherwise it starts the service in the foreground and binds to it; isBind
     * records whether binding succeeded.
     */
    private void bindService() {
        if (ServiceUtils.isServiceRunning(SleepClockMusicService.class)) {
            return;
        }
        if (isBind) return;
        Intent mIntent = new Intent(this, SleepClockMusicService.class);
        startForegroundService(mIntent);
        isBind = bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbinds only when bound, but stops the service in every case.
     */
    private void unBindService() {
        KLog.d(TAG, "unBindService = " + isBind);
        if (isBind) {
            unbindService(mServiceConnection);
        }
        Intent mIntent = new Intent(this, SleepClockMusicService.class);
        stopService(mIntent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release stops the countdown, closes the report dialog and stops the service; the event
        // bus and the call-state listener are removed afterwards.
        release();
        EventBusUtil.unRegister(this);
        if (telephonyManager != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
    }

    private void release() {
        stopTimerCountdown();
        dismissSleepReportGeneratingDialog();
        unBindService();
    }

    /**
     * 发送指令，获取左耳机电量
     */
    private void sendCmdGetLeftBattery() {
        sendCmd("aa320100");
    }

    /**
     * 发送指令，获取右耳机电量
     */
    private void sendCmdGetRightBattery() {
        sendCmd("aa330100");
    }

    private void sendTimeSync() {
        mDeviceViewModel.sendDataSafety("aaba0f01" + SportUtil.convertTimeZoneToByte(SportUtil.getCurrentTimeZoneWithDST())
                + SportUtil.convertTimestampToBytesLower(System.currentTimeMillis()), true);
    }

    /**
     * Every command goes through sendDataSafety with true as its second argument.
     */
    private void sendCmd(String cmd) {
        mDeviceViewModel.sendDataSafety(cmd, true);
    }

    /**
     * Dispatches by view id; the noise-cancel click sends the opposite of the current state and
     * leaves the label to the device's reply.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_switch) {
                toggleSleepMusicPlaying();
            } else if (v.getId() == R.id.iv_list) {
                showSleepMusicListDialog();
            } else if (v.getId() == R.id.tv_clock) {
                enterSetClockDialog();
            } else if (v.getId() == R.id.ll_timer) {
                showTimerSettingDialog();
            } else if (v.getId() == R.id.tv_sleep_earphone_volume) {
                showVolumeSettingDialog();
            } else if (v.getId() == R.id.tv_sleep_anc_state) {
                sendCmd(isSleepAncOpen ? "aaca020501" : "aaca020500");
            } else if (v.getId() == R.id.iv_start) {
                startSleep();
            }
        }
    }

    /**
     * Event code 2007 ends the session in the same way as a full progress run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageWrap message) {
        if (message.getEventCode() == 2007) {
            LogUtil.e("》》》手动结束");
            overSleep();
        }
    }

    /**
     * Only the read-phone-state request is handled; a denial leaves call state unobserved.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                initPhoneStateListener();
            }
        }
    }

    /**
     * A page that comes back during report navigation closes at once. Otherwise it re-enables
     * sleep-mode reports, runs any pending checks, and 300 ms later sends a status query through
     * the device model.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sleepReportDetailStarted || blockStartAfterSleepReportNavigation) {
            LogUtil.d("SleepClockMusicPlayActivity2" + "test==>CalmevikAi-3.1.0：" + "睡眠详情页流程中关闭恢复到前台的睡眠页");
            finish();
            return;
        }
        Log.e("aaaa", "打开可见了");
        isStartH5Activity = true;
        if (isShowCheckSetClockDialog){
            checkClockSwitch();
            isShowCheckSetClockDialog = false;
        }
        if (shouldQueryNextAlarmOnResume) {
            shouldQueryNextAlarmOnResume = false;
            sendCmd(CMD_QUERY_NEXT_ALARM);
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "返回睡眠音乐页，重新查询下一个响铃闹钟");
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDeviceViewModel != null) {
                    mDeviceViewModel.sendDataSafety("aaca0200ff", true);
                }
            }
        }, 300);
    }

    /**
     * Marks the page hidden, so sleep-mode reports that arrive while another screen is on top are
     * ignored.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isStartH5Activity = false;
        Log.e("aaaa", "不可见了");
    }
    private void updateSleepDeviceUI() {
        updateSleepSubTitle();
    }

    private void updateSleepSubTitle() {
        if (binding == null) return;
        binding.tvSleepSubTitle.setText(sleepModeIsOpen ? getString(R.string.calm_model_001) : "睡眠模式未开启，敲击控制生效中");
    }

    /**
     * Updates the label and the field together; the field is what the next noise-cancel click
     * inverts.
     */
    private void updateSleepAncModel(boolean isOpenAnc) {
        binding.tvSleepAncState.setText(isOpenAnc ? getString(R.string.calm_model_032) : getString(R.string.calm_model_033));
        isSleepAncOpen = isOpenAnc;
    }

    /**
     * Packets shorter than 4 bytes are dropped, and bs[1] selects the handler. Java bytes are
     * signed, so 0xba arrives as -70, 0xcb as -53, 0xca as -54 and 0xcc as -52, while 0x32 and
     * 0x33 stay 50 and 51.
     */
    private void dealWithDeviceNotifyData(byte[] bs) {
        if (bs == null || bs.length < 4) {
            return;
        }

        byte head = bs[1];
        switch (head) {
            case -70: {//0xba 时间同步回包
                if (bs.length >= 5 && bs[3] == 0x01) {
                    LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "设备时间同步回包 status=" + (bs[4] & 0xff));
                }
            }
            break;
            case 50: {//左耳机电量
                // The battery byte is signed, so values above 127 read as negative and are clamped
                // to 0, which then shows as unknown.
                mLeftQuantity = bs[3];
                if (mLeftQuantity > 100) mLeftQuantity = 100;
                else if (mLeftQuantity <= 0) mLeftQuantity = 0;
                updateDeviceInfo();
            }
            break;
            case 51: {//右耳机电量
                mRightQuantity = bs[3];
                if (mRightQuantity > 100) mRightQuantity = 100;
                else if (mRightQuantity <= 0) mRightQuantity = 0;
                updateDeviceInfo();
            }
            break;
            case -53: { //0xcb 睡眠 音乐 等等功能
                handleSleepCbNotify(bs);
            }
            break;
            case -54: { //0xca 睡眠  睡眠模式
                handleSleepCaNotify(bs);
            }
            break;
            case -52: {
                handleNextAlarmNotify(bs);
            }
            break;
        }
    }

    /**
     * bs[3] picks the field and bs[4] carries its value. A sleep-mode report is ignored while the
     * page is paused; when it reports closed, the auto-open guard is marked and a duration query
     * is sent, whose reply goes to handleSleepDurationCheckNotify.
     */
    private void handleSleepCaNotify(byte[] bs) {
        if (bs.length < 5) {
            return;
        }
        if (bs[3] == 0x00) {//睡眠模式
            if (!isStartH5Activity){
                return;
            }
            sleepModeIsOpen = bs[4] == 0x01;
            updateSleepDeviceUI();
            if (!sleepModeIsOpen) {
                SleepClockAutoOpenGuard.markSleepEnded(SystemClock.elapsedRealtime());
                mDeviceViewModel.sendDataSafety("aacb0106", true);
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠模式已关闭，查询睡眠时长是否大于30分钟");
            }
        } else if (bs[3] == 0x01) {//入睡后模式
            // Protocol 3 means smart close is off; any other value turns it on with the mapped
            // mode. Example: 1 gives mode 2, 2 gives mode 0, 0 gives mode 1.
            int protocolMode = bs[4] & 0xff;
            smartCloseMode = protocolModeToSmartMode(protocolMode);
            smartCloseEnabled = protocolMode != 3;
            if (timerSettingDialog != null) {
                timerSettingDialog.updateState(timerEnabled, smartCloseEnabled, timerHour, timerMinute, smartCloseMode);
            }
            updateTimerStateText();
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "入睡后模式回包 protocolMode=" + protocolMode +
                    ", smartCloseMode=" + smartCloseMode);
        } else if (bs[3] == 0x05) {//耳机降噪状态
            // In this reply, 0 means noise cancel is on.
            boolean isOpen = bs[4] == 0;
            updateSleepAncModel(isOpen);
        }
    }

    /**
     * Needs 5 bytes; the type at bs[3] is read unsigned and routed to its handler, and unknown
     * types are ignored.
     */
    private void handleSleepCbNotify(byte[] bs) {
        if (bs.length < 5) {
            return;
        }
        int cmdType = bs[3] & 0xff;
        if (cmdType == SLEEP_CMD_TYPE_VOLUME) {
            // A volume dialog still held is refreshed with the new current volume and the stored
            // auto-volume values.
            currentVolume = clamp(bs[4] & 0xff, 0, 100);
            if (volumeSettingDialog != null) {
                volumeSettingDialog.updateState(currentVolume, autoVolumeEnabled, targetVolume);
            }
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠音乐音量回包 currentVolume=" + currentVolume);
        } else if (cmdType == SLEEP_CMD_TYPE_AUTO_VOLUME) {
            handleSleepAutoVolumeNotify(bs);
        } else if (cmdType == SLEEP_CMD_TYPE_TIMER) {
            handleSleepTimerNotify(bs);
        } else if (cmdType == SLEEP_CMD_TYPE_MUSIC) {
            handleSleepMusicNotify(bs);
        } else if (cmdType == SLEEP_CMD_TYPE_DURATION_ENOUGH) {
            handleSleepDurationCheckNotify(bs);
        }
    }

    /**
     * handleSleepCbNotify has already ensured at least 5 bytes, so bs[4] is present.
     */
    private void handleSleepDurationCheckNotify(byte[] bs) {
        int result = bs[4] & 0xff;
        boolean durationEnough = result == SLEEP_DURATION_ENOUGH;
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠时长是否大于等于30分钟 result=" + durationEnough);
        if (durationEnough) {
            startSleepReportGeneratingFlow();
        } else if (result == SLEEP_DURATION_NOT_ENOUGH) {
            // isShow keeps the toast to a single showing even if the reply arrives twice before
            // the page closes.
            if (isShow) {
                isShow = false;
                ToastUtils.show(getString(R.string.calm_model_035));
            }
            finish();
        } else {
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "未知睡眠时长查询结果 result=" + result);
        }
    }

    /**
     * Needs 6 bytes: bs[4] is the index read unsigned, and bs[5] is 0 when playing.
     */
    private void handleSleepMusicNotify(byte[] bs) {
        if (bs.length < 6) {
            return;
        }
        currentSleepMusicIndex = bs[4] & 0xff;
        sleepMusicPlaying = bs[5] == PROTOCOL_STATUS_OPEN;
        updateCurrentSleepMusicUi();
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "睡眠选曲回包 index=" + currentSleepMusicIndex +
                ", playing=" + sleepMusicPlaying);
    }

    /**
     * Example: bs[4]=0 and bs[5]=0x5a give an enabled timer of 1 h 30 min; a minute byte of 0 is
     * clamped to 1. An enabled timer turns smart close off locally, and the countdown is stopped
     * first so each reply restarts it from the full duration.
     */
    private void handleSleepTimerNotify(byte[] bs) {
        if (bs.length < 6) {
            return;
        }
        timerEnabled = bs[4] == PROTOCOL_STATUS_OPEN;
        int totalMinutes = clamp(bs[5] & 0xff, 1, 240);
        timerHour = totalMinutes / 60;
        timerMinute = totalMinutes % 60;
        if (timerEnabled) {
            smartCloseEnabled = false;
        }
        stopTimerCountdown();
        updateTimerStateText();
        if (timerSettingDialog != null) {
            timerSettingDialog.updateState(timerEnabled, smartCloseEnabled, timerHour, timerMinute, smartCloseMode);
        }
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "耳机定时回包 enabled=" + timerEnabled +
                ", totalMinutes=" + totalMinutes);
    }

    /**
     * Needs 6 bytes: bs[4] is 0 when enabled, and bs[5] is the target volume, clamped to 0..100.
     */
    private void handleSleepAutoVolumeNotify(byte[] bs) {
        if (bs.length < 6) {
            return;
        }
        autoVolumeEnabled = bs[4] == PROTOCOL_STATUS_OPEN;
        targetVolume = clamp(bs[5] & 0xff, 0, 100);
        if (volumeSettingDialog != null) {
            volumeSettingDialog.updateState(currentVolume, autoVolumeEnabled, targetVolume);
        }
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "入睡后音量回包 enabled=" + autoVolumeEnabled +
                ", targetVolume=" + targetVolume);
    }

    /**
     * Shorter replies count as no alarm. An alarm counts as set only when its id byte is below
     * 0xff and its status byte is 1; bs[5], bs[6] and bs[7] then give hour, minute and weekday
     * mask. Example: bytes 03 01 07 1e 02 from bs[3] on give 07:30 with the bit-1 label.
     */
    private void handleNextAlarmNotify(byte[] bs) {
        if (bs.length < 10) {
            updateNextAlarmUi(false, 0, 0, 0);
            return;
        }
        int alarmId = bs[3] & 0xff;
        int status = bs[4] & 0xff;
        boolean enabled = alarmId >= 0 && alarmId < 0xff && status == 1;
        int hour = bs[5] & 0xff;
        int minute = bs[6] & 0xff;
        int weekMask = bs[7] & 0xff;
        if (enabled) {
            updateNextAlarmUi(true, hour, minute, weekMask);
        } else {
            updateNextAlarmUi(false, 0, 0, 0);
        }
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：" + "下一个响铃闹钟回包 alarmId=" + alarmId +
                ", status=" + status + ", hour=" + hour + ", minute=" + minute +
                ", weekMask=" + weekMask);
    }

    /**
     * Reverses smartModeToProtocolMode for protocols 0, 1 and 2: 2 maps to 0, 1 maps to 2, and any
     * other value, including 0 and 3, maps to 1.
     */
    private int protocolModeToSmartMode(int protocolMode) {
        if (protocolMode == SLEEP_AFTER_MODE_MUSIC) {
            return 0;
        }
        if (protocolMode == SLEEP_AFTER_MODE_ANC) {
            return 2;
        }
        return 1;
    }

    /**
     * Mode 0 maps to protocol 2, mode 2 to protocol 1, and any other mode to protocol 0.
     */
    private int smartModeToProtocolMode(int smartMode) {
        if (smartMode == 0) {
            return SLEEP_AFTER_MODE_MUSIC;
        }
        if (smartMode == 2) {
            return SLEEP_AFTER_MODE_ANC;
        }
        return SLEEP_AFTER_MODE_ALL;
    }

    /**
     * Drops dialogs that are not on screen, so the notify handlers stop refreshing them and the
     * next open builds a new dialog from the current values.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timerSettingDialog != null && !timerSettingDialog.isShowing()) {
            timerSettingDialog = null;
        }
        if (volumeSettingDialog != null && !volumeSettingDialog.isShowing()) {
            volumeSettingDialog = null;
        }
        if (musicListDialog != null && !musicListDialog.isShowing()) {
            musicListDialog = null;
        }
    }
}
