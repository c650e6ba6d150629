/*
 * Runs one workout session that a connected Bluetooth wearable drives. A three-second countdown
 * sends a start command, and every later state change comes back as a notify packet: running,
 * paused, resumed, stopped or failed. parseSportTargetResult reads these packets and drives the
 * clock, the control buttons and the voice prompts. For sport types 3 and 4 a Baidu map shows a
 * filtered GPS track, and each accepted fix is also sent to the device; other types hide the map.
 * Each outgoing command re-arms a 15-second watchdog that only an incoming status packet cancels.
 * After a long enough stop, the device record is gathered packet by packet into an
 * UploadSportsHistoryRequest, uploaded through SportRunViewModel, and the report page opens.
 */
package com.fenmelor.calmevik.newui.sports.run;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivitySportRunBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportUtil;
import com.fenmelor.calmevik.newui.sports.bean.UploadSportsHistoryRequest;
import com.fenmelor.calmevik.newui.sports.checker.RunTrackFilter;
import com.fenmelor.calmevik.newui.sports.checker.TrackSegment;
import com.fenmelor.calmevik.newui.sports.manager.HealthHistorySyncManager;
import com.fenmelor.calmevik.ui.search.MapUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportRunActivity extends BaseActivity {

    /**
     * Stays null when onCreate returns early for a recreated activity, which is why the lifecycle
     * callbacks null-check it.
     */
    private ActivitySportRunBinding binding;

    /**
     * Intent extra keys; the static startActivity writes all four and onCreate reads them back.
     */
    public static final String EXTRA_SPORT_TYPE = "sport_type";
    public static final String EXTRA_SPORT_NAME = "sport_name";
    public static final String EXTRA_SPORT_URL = "sport_url";
    public static final String EXTRA_FROM_TYPE = "from_type";
    /**
     * Values for EXTRA_FROM_TYPE; the device and home values make the report page receive an extra
     * nextPageRouterUrl.
     */
    public static final int TYPE_FROM_RECORD_INFO = 0;
    public static final int TYPE_FROM_DEVICE_INFO = 1;
    public static final int TYPE_FROM_HOME_INFO = 2;

    // 滑动手势相关
    private static final int SLIDE_THRESHOLD = 30; // 滑动阈值(dp)
    /**
     * Raw Y of the ACTION_DOWN that began a panel swipe; isSliding turns true once the finger has
     * moved more than 10 px from it.
     */
    private float slideStartY = 0;
    private boolean isSliding = false;
    /**
     * True while the detail panel is shown and the top bar hidden; the swipe handler reads it so
     * an up-swipe only expands and a down-swipe only collapses.
     */
    private boolean isPanelExpanded = false;

    // 状态管理
    private static final int STATE_RUNNING = 0;    // 运动中
    private static final int STATE_PAUSED = 1;     // 已暂停
    private static final int STATE_LOCKED = 2;     // 锁定中
    private static final int STATE_UNLOCKED = 3;   // 解锁中

    /**
     * Last value passed to switchControlState, one of the four STATE_ constants.
     */
    private int currentControlState = STATE_RUNNING;
    /**
     * Set by lockScreen and cleared by unlockScreen, startRun and stopRun; while true the panel
     * swipe, the lock button and the settings button do nothing.
     */
    private boolean isLocked = false;
    /**
     * Both flags are reloaded from SportRunSettingsStore on every onResume; the voice flag gates
     * every prompt except the one that stopRun(true) requests.
     */
    private boolean isKeepScreenOnEnabled = true;
    private boolean isVoiceBroadcastEnabled = true;

    // 运动数据
    private boolean isRunning = false;
    private boolean isPaused = false;
    /**
     * realStartTime is fixed when the countdown ends and produces currentSportTime, the time
     * string appended to most commands. startTime moves forward on each resume, so now minus
     * startTime counts only active time.
     */
    private long realStartTime = 0;
    private String currentSportTime = "";
    private long startTime = 0;
    /**
     * Active milliseconds captured at pause; resumeRun subtracts it from the resume time to
     * rebuild startTime, then sets it back to zero.
     */
    private long pauseOffset = 0;
    /**
     * Voice throttling state: the wall time of the last spoken prompt, plus the last whole
     * kilometre and half-hour index already handled. startRun zeroes all three.
     */
    private long lastVoiceBroadcastTime = 0;
    private int lastVoiceDistanceKm = 0;
    private int lastVoiceHalfHourIndex = 0;
    /**
     * Minimum gap between two milestone prompts; a milestone reached inside this gap is marked as
     * handled and dropped, not queued.
     */
    private static final long VOICE_COOLDOWN_MILLIS = 60_000L;

    /**
     * Four separate Handlers, one per kind of delayed job, so removing the callbacks of one never
     * cancels another. The jobs are the one-second clock, the countdown, the paused auto-stop and
     * the command watchdog.
     */
    private Handler timerHandler = new Handler();
    private Handler countdownHandler = new Handler();
    private Handler sportHandler90 = new Handler();
    private Handler sendDataHandler = new Handler();
    /**
     * Read from the intent and forced to at least 1; sportType - 1 indexes imageIcon and
     * sportTypeList, and a value of 3 or 4 selects map mode.
     */
    private int sportType;
    // 百度地图
    private BaiduMap baiduMap;
    /**
     * Stays null outside map mode, and also when client setup throws; startLocation and
     * stopLocation both check for null.
     */
    private LocationClient locationClient;
    /**
     * Created by the basic-record packet and then filled by the later detail packets; the detail
     * handlers expect it to exist already.
     */
    private UploadSportsHistoryRequest request;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * The drawn track as consecutive segments; a new segment starts whenever the filter's segment
     * type changes, and each segment owns at most one map polyline.
     */
    private final List<TrackSegment> trackSegments = new ArrayList<>();
    private TrackSegment currentTrackSegment;
    /**
     * The last appended point; it becomes the start of a new segment when the filter supplies no
     * start point.
     */
    private LatLng lastRenderedTrackPoint;
    private RunTrackFilter trackFilter;
    private SportRunViewModel viewModel;

    /**
     * Updated from each real-time packet; stop, auto-stop and error paths compare it with 200 to
     * choose between sending the record request and ending without one.
     */
    private double totalDistance = 0; // 总距离（米）
    /**
     * Latest fix whose radius is at most 50, and also the point the map re-centres on.
     */
    private LatLng mockBaseLocation = null; // 模拟的基准位置
    /**
     * Clock tick. While running and not paused, it shows now minus startTime and reposts itself
     * one second later. The connection check runs on every tick, including the final tick after a
     * pause or stop has ended the chain.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isRunning && !isPaused) {
                long elapsedMillis = System.currentTimeMillis() - startTime;
                updateTimeDisplay(elapsedMillis);
                timerHandler.postDelayed(this, 1000);
            }
            checkoutConnect();
        }
    };

    private ScrollView deviceCommandOverlayScrollView;
    private TextView deviceCommandOverlayTextView;
    private View deviceCommandOverlayView;
    /**
     * appendDeviceCommandDebugLog records nothing unless this flag is true and the overlay text
     * view is set.
     */
    private boolean enableDeviceCommandDebugOverlay = false;
    /**
     * Oldest entry first; after each add the oldest is dropped once the count passes
     * MAX_DEVICE_COMMAND_LOG_COUNT.
     */
    private final List<String> deviceCommandLogs = new ArrayList<>();
    // 设置最大保留条数（内存环形缓冲）
    private static final int MAX_DEVICE_COMMAND_LOG_COUNT = 500;
    private final SimpleDateFormat commandTimeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    /**
     * Stops the workout when the device reports no connection, unless onStartConnect holds 1; a
     * null value counts as not 1. onDisConnectedStop checks the connection again before acting.
     */
    private void checkoutConnect() {
        boolean isManuallyConnect = false;
        if (bluetoothDeviceViewModel.onStartConnect.getValue() != null) {
            isManuallyConnect = bluetoothDeviceViewModel.onStartConnect.getValue().intValue() == 1;
        }
        if (!BluetoothDeviceViewModel.isConnected() && !isManuallyConnect) {
            onDisConnectedStop();
        }
    }

    /**
     * Once true, shouldFinishActivity closes the screen. That check runs when a voice prompt
     * completes or fails, or in place of a prompt when voice is off, so the screen closes after
     * the closing prompt instead of waiting for a report.
     */
    private boolean isShouldFinish = false;

    /**
     * Indexed by sportType - 1; Glide falls back to ic_sport_type_1 if loading fails.
     */
    private final int[] imageIcon = {
            R.drawable.ic_sport_type_4_s, R.drawable.ic_sport_type_2_s,
            R.drawable.ic_sport_type_3, R.drawable.ic_sport_type_1
    };

    private String sportTypeString;
    /**
     * Values compared in sportStatusChange: index 1 calls startRun, 2 pauseRun, 3 resumeRun and 4
     * the normal stop path.
     */
    private final byte[] statusByte = new byte[]{0x00, 0x01, 0x02, 0x03, 0x04};
    private LoadingDialog mLoadingDialog;
    /**
     * Command prefixes, each sent with currentSportTime and sportTypeString appended. Index 1 is
     * sent after the countdown, 2 from the pause button, 3 to continue or confirm a start, and 4
     * to stop.
     */
    private final String[] statusTypeList = new String[]{"aabd090000", "aabd090001", "aabd090002", "aabd090003", "aabd090004"};
    /**
     * Code for each sport type, indexed by sportType - 1 and appended to every status command.
     */
    private final String[] sportTypeList = new String[]{"03", "00", "02", "01"};

    /**
     * 跳转页面
     */
    public static void startActivity(Context context, int sportType, String sportName, String sportUrl, int fromType) {
        // While a health-history sync is running, shows a toast instead of opening the screen.
        if (HealthHistorySyncManager.getInstance().isSyncing()) {
            ToastUtils.show(context.getString(R.string.sport_mode_174));
            return;
        }
        Intent intent = new Intent(context, SportRunActivity.class);
        intent.putExtra(EXTRA_SPORT_TYPE, sportType);
        intent.putExtra(EXTRA_SPORT_NAME, sportName);
        intent.putExtra(EXTRA_SPORT_URL, sportUrl);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果savedInstanceState不为null，说明Activity是从后台恢复的
        // 跳转到主页
        if (savedInstanceState != null) {
            // Activity被系统重建，清除所有保存的状态，不使用恢复的状态
            Intent intent = new Intent(this, MainActivity.class);
            // The new MainActivity replaces the whole task, so no half-restored workout remains
            // behind it; binding stays null for the lifecycle callbacks that still run.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        binding = ActivitySportRunBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 添加返回按钮拦截
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // The empty handler swallows back presses, so the run ends only through the stop
            // controls or the flows that call finish.
            @Override
            public void handleOnBackPressed() {
                // 点击返回时不做处理
            }
        });
        // 获取传递的数据
        fromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, TYPE_FROM_RECORD_INFO);
        // A missing extra becomes 1, and any value of 0 or less is forced to 1, so sportType - 1
        // is never negative.
        sportType = getIntent().getIntExtra(EXTRA_SPORT_TYPE, 1);
        if (sportType <= 0) {
            sportType = 1;
        }
        String sportName = getIntent().getStringExtra(EXTRA_SPORT_NAME);
        sportTypeString = sportTypeList[sportType - 1];
        // Must follow the sportType assignment because buildTrackFilterConfig reads it: type 3
        // gets the walk config and every other type the run config.
        trackFilter = new RunTrackFilter(buildTrackFilterConfig());

        if (sportName != null && !sportName.isEmpty()) {
            binding.tvSportType.setText(sportName);
        }

        // 加载运动图标
        Glide.with(this).load(imageIcon[sportType - 1]).error(R.drawable.ic_sport_type_1).into(binding.ivSportType);

        // Types 3 and 4 get the map, the permission request and the location client; any other
        // type hides the map and GPS views.
        if (sportType == 3 || sportType == 4) {
            initMap();
        } else {
            initIndoorRun();
        }

        // initViewModel has to run before the countdown's last step, which sends the start command
        // through bluetoothDeviceViewModel; startCountdown only posts, so that step comes about
        // three seconds later.
        initClick();
        addScaleProgressListener();
        initViewModel();
        initDeviceCommandDebugOverlayIfNeeded();

        // 开始倒计时
        startCountdown();

        Glide.with(this)
                .asGif()
                .load(R.drawable.sport_unlock_icon)
                .into(binding.tvLockIcon);

    }

    /**
     * Defaults to TYPE_FROM_RECORD_INFO when the extra is missing; only navigateToSportReport
     * reads it.
     */
    private int fromType;

    /**
     * Connects two view models. The application-scoped BluetoothDeviceViewModel feeds its notify
     * packets to parseSportTargetResult. The activity-scoped SportRunViewModel reports the upload
     * result, loading state, voice URLs and errors.
     */
    private void initViewModel() {
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, this::parseSportTargetResult);
        // 获取 ViewModel（自动绑定到当前 Activity 的生命周期）
        viewModel = new ViewModelProvider(this).get(SportRunViewModel.class);
        // After a successful upload, one more command with currentSportTime goes to the device and
        // the report opens with the returned id; a failed upload shows a toast and closes the
        // screen.
        viewModel.getSaveSportRecordResult().observe(this, it -> {
            if (it.first) {
                // 运动数据上传成功
                bluetoothDeviceViewModel.sendDataSafety("aabd0705" + currentSportTime, true);
                navigateToSportReport(it.second);
            } else {
                ToastUtils.show(getString(R.string.sport_mode_177));
                finish();
            }
        });

        viewModel.getIsLoading().observe(this, isLoading -> {
            if (isLoading) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });

        // 播放语音
        viewModel.getSportVoice().observe(this, url -> {
            // With voice off no URL is played and only isShouldFinish is checked; a null or empty
            // URL leads to the same check.
            if (!isVoiceBroadcastEnabled) {
                shouldFinishActivity();
                return;
            }
            if (url != null && !url.isEmpty()) {
                playSportVoice(url);
            } else {
                if (isShouldFinish) {
                    jumpToSportActionIndex();
                    finish();
                }
            }
        });

        viewModel.getErrorMsg().observe(this, ToastUtils::show);
    }

    /**
     * EventBus callback on the main thread; event code 400 is logged as a disconnect and handled
     * as one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap message) {
        super.onGetMessage(message);
        switch (message.getEventCode()) {
            case 400:
                LogUtil.d("onDisConnected>>");
                onDisConnectedStop();
                break;
        }
    }

    /**
     * Latch so the disconnect stop runs at most once, even when both the clock tick and EventBus
     * report it.
     */
    private boolean disConnectedStop = false;

    /**
     * 主动断开和失去连接一个都不能少
     */
    private void onDisConnectedStop() {
        // If the device has reconnected, the call is ignored and the latch stays unset, so a later
        // disconnect can still stop the run.
        if (disConnectedStop) {
            return;
        }
        if (BluetoothDeviceViewModel.isConnected()) {
            return;
        }
        disConnectedStop = true;
        isShouldFinish = true;
        // Sets isShouldFinish before stopRun so the stop prompt's completion closes the screen
        // rather than waiting for a device record.
        stopRun(false);
    }

    /**
     * Called from onResume, so changes made in SportSettingsActivity take effect when the user
     * comes back.
     */
    private void refreshRunSettings() {
        isKeepScreenOnEnabled = SportRunSettingsStore.isKeepScreenOnEnabled(this);
        isVoiceBroadcastEnabled = SportRunSettingsStore.isVoiceBroadcastEnabled(this);
        applyKeepScreenOnSetting();
    }

    private void applyKeepScreenOnSetting() {
        if (isKeepScreenOnEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 解析运动开始结束数据
     *
     * @param values
     */
    private void parseSportTargetResult(byte[] values) {
        // Each notify packet is logged first, then routed by its two header bytes and by the type
        // byte at index 3.
        appendDeviceCommandDebugLog(values);
        if (values != null && values.length >= 2) {
            // 检查前两字节
            if (values[0] == (byte) 0xA5 && values[1] == (byte) 0xBD) {// 检查第2-3位
                // 基础验证
                // 数据包
                if (values.length < 7) return;
                // After a stop, the basic record (0x03) arrives first. Each handler then sends a
                // follow-up command with currentSportTime, and the chain ends at the track type
                // 0x0A, which triggers the upload.
                switch (values[3]) {
                    case 0x00:  // 状态变化
                        sportStatusChange(values[4]);
                        break;
                    case 0x02: // 推送实时运动数据

                        // Distance comes from bytes 7 to 9, heart rate from the unsigned byte 15,
                        // and elapsed seconds from bytes 4 to 6. updateVoice gets them before
                        // updateUI redraws.
                        totalDistance = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(values, 7, 9));
                        String heartRate = "" + FmUtils.toUnsignedInt(values[15]);
                        int uploadMainTime = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(values, 4, 6));
                        updateVoice(totalDistance, heartRate, uploadMainTime);
                        updateUI(values);
                        break;
                    case 0x03:   //基本记录
                        saveSportRecordBase(values);
                        break;
                    case 0x04: //分段数据
                        saveSportSegmentsData(values);
                        break;
                    case 0x07:
                        saveHeartRateDetails(values);
                        break;
                    case 0x08:
                        saveSpeedDetails(values);
                        break;
                    case 0x09:
                        saveStepFrequencyDetails(values);
                        break;
                    case 0x0A:  // 轨迹数据保存
                        saveGpsTracks(values);
                        break;
                }

            } else if (values[0] == (byte) 0xA5 && values[1] == (byte) 0xBC) {
                // 数据包
                if (values.length < 5) return;
                // Reply to the start command. Status 0 arms the watchdog and sends the index-3
                // command. Status 2 shows an error dialog whose confirm leaves the screen open.
                // Any other status shows a tip whose confirm resends the index-3 command.
                if (values[3] == 0x0C) {
                    int status = FmUtils.toUnsignedInt(values[4]);
                    if (status == 0) {
                        setSendDataTime();
                        // 开始运动成功 记录开始时间
                        bluetoothDeviceViewModel.sendDataSafety(statusTypeList[3] + currentSportTime + sportTypeString, true);
                    } else if (status == 2) {
                        // 3次开启运动失败了
                        showErrorTipDialog(getString(R.string.sport_mode_230), false);
                    } else {
                        showSportCommonTipDialog();
                    }
                }
            }
        }
    }

    /**
     * Keeps the debug overlay off, so appendDeviceCommandDebugLog returns before formatting
     * anything.
     */
    private void initDeviceCommandDebugOverlayIfNeeded() {
        enableDeviceCommandDebugOverlay = false;
    }

    private void appendDeviceCommandDebugLog(byte[] values) {
        if (!enableDeviceCommandDebugOverlay || deviceCommandOverlayTextView == null || values == null || values.length == 0) {
            return;
        }

        // Each entry is a millisecond timestamp plus the packet as spaced hex; the whole list is
        // rebuilt into the text view per packet, then scrolled to the bottom after layout.
        String time = commandTimeFormat.format(new Date());
        String hex = splitHexByTwo(toHexString(values));
        deviceCommandLogs.add(time + "  " + hex);

        // Drops the oldest entry so the list never holds more than 500 lines.
        if (deviceCommandLogs.size() > MAX_DEVICE_COMMAND_LOG_COUNT) {
            deviceCommandLogs.remove(0);
        }

        StringBuilder builder = new StringBuilder();
        builder.append("设备指令返回(测试)\n");
        for (String line : deviceCommandLogs) {
            builder.append(line).append('\n');
        }
        deviceCommandOverlayTextView.setText(builder.toString());

        if (deviceCommandOverlayScrollView != null) {
            deviceCommandOverlayScrollView.post(() -> deviceCommandOverlayScrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    /**
     * Two uppercase hex digits per byte; masking with 0xFF turns a negative byte such as -1 into
     * 255, printed as "FF".
     */
    private String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(String.format(Locale.US, "%02X", value & 0xFF));
        }
        return builder.toString();
    }

    /**
     * Inserts a space after every two characters, so "0A1B2C" becomes "0A 1B 2C"; an odd length
     * leaves a single last character.
     */
    private String splitHexByTwo(String hex) {
        if (hex == null || hex.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(hex.length() + hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int end = Math.min(i + 2, hex.length());
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(hex, i, end);
        }
        return sb.toString();
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
     */
    private int dpToPx(int dp) {
        return (int) (getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Restarts the 15-second watchdog. Apart from onDestroy, only sportStatusChange cancels it, so
     * a command that never gets a status packet back ends the screen with an error toast.
     */
    private void setSendDataTime() {
        sendDataHandler.removeCallbacks(sendDataRunnable);
        sendDataHandler.postDelayed(sendDataRunnable, 15000L);
    }

    /**
     * On watchdog expiry, shows the device-error toast and closes the screen without uploading.
     */
    private final Runnable sendDataRunnable = () -> {
        ToastUtils.show(getString(R.string.sport_run_device_error_check));
        finish();
    };

    /**
     * 状态变化 包含暂停 结束 开始 继续
     *
     * @param values
     */
    private void sportStatusChange(byte values) {
        // Any status packet shows the device answered, so the watchdog is cancelled before
        // dispatch.
        sendDataHandler.removeCallbacks(sendDataRunnable);
        if (values == statusByte[1]) {
            startRun();
        } else if (values == statusByte[2]) {
            pauseRun();
        } else if (values == statusByte[3]) {
            resumeRun();
        } else if (values == statusByte[4]) {
            // On a normal stop, a run of at least 200 sends the follow-up command that the record
            // chain continues from and keeps the loading dialog. A shorter run just hides the
            // loading dialog. Either way stopRun(false) requests the closing prompt.
            if (totalDistance >= 200) {
                bluetoothDeviceViewModel.sendDataSafety("aabd0703" + currentSportTime, true);
            } else {
                hideLoadingDialog();
            }
            stopRun(false);
        } else if (values == (byte) 0x00) {
            // 开始运动失败了
            showErrorTipDialog(getString(R.string.sport_mode_226), true);
        } else if (values == (byte) 0x05) {
            // 运动不可用
            showErrorTipDialog(getString(R.string.sport_mode_230), false);
        } else if (values == (byte) 0x06) {
            // Status 0x06 ends the run as an error. Under 200 it shows an error dialog that closes
            // the screen; otherwise it shows loading and sends the same follow-up command as a
            // normal stop. stopRun(true) then requests the error prompt even when voice is off.
            if (totalDistance < 200) {
                showErrorTipDialog(getString(R.string.sport_mode_231), true);
            } else {
                showLoadingDialog();
                bluetoothDeviceViewModel.sendDataSafety("aabd0703" + currentSportTime, true);
            }
            stopRun(true);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, and its title is always
     * sport_mode_226; confirm closes the screen only when shouldFinishActivity is true.
     */
    private void showErrorTipDialog(String errorTip, Boolean shouldFinishActivity) {
        View dialogView = View.inflate(this, R.layout.dialog_sport_common_tip, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView title = dialogView.findViewById(R.id.tip_small_title);
        TextView tip = dialogView.findViewById(R.id.tip_desc);
        title.setText(getString(R.string.sport_mode_226));
        tip.setText(errorTip);

        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismissDialog();
            if (shouldFinishActivity) {
                jumpToSportActionIndex();
                finish();
            }
        });
    }

    /**
     * Unlike showErrorTipDialog, this dialog keeps CommonDialog's own cancel behaviour; its
     * confirm re-arms the watchdog and resends the index-3 command.
     */
    private void showSportCommonTipDialog() {
        View dialogView = View.inflate(this, R.layout.dialog_sport_common_tip, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        TextView title = dialogView.findViewById(R.id.tip_small_title);
        TextView tip = dialogView.findViewById(R.id.tip_desc);
        title.setText(getString(R.string.sport_mode_143));
        tip.setText(getString(R.string.sport_mode_144));

        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dialog.dismissDialog();
            setSendDataTime();
            // 开始运动成功 记录开始时间
            bluetoothDeviceViewModel.sendDataSafety(statusTypeList[3] + currentSportTime + sportTypeString, true);
        });
    }


    /**
     * Sends an analytics event, then opens FragmentContentActivity with fragment tag 22, route "/"
     * and JSON params. The params hold detailId, plus nextPageRouterUrl when the screen came from
     * device or home info. For example, detailId 57 from home gives
     * {"detailId":57,"nextPageRouterUrl":"/sportsActionIndex"}.
     */
    private void navigateToSportReport(long detailId) {
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_end_success");
        // 使用JsonObject拼接参数
        JsonObject params = new JsonObject();
        params.addProperty("detailId", detailId);
        if (fromType == TYPE_FROM_DEVICE_INFO || fromType == TYPE_FROM_HOME_INFO) {
            params.addProperty("nextPageRouterUrl", "/sportsActionIndex");
        }
        String jsonParams = new Gson().toJson(params);

        Intent intent = new Intent(this, FragmentContentActivity.class);
        intent.putExtra("fragment_tag", 22);
        intent.putExtra("h5_route", "/");
        intent.putExtra("h5_param_data", jsonParams);
        startActivity(intent);
        finish();
    }

    /**
     * Installed only for map types, after the countdown; while locked it consumes every touch
     * without acting.
     */
    private void initPanelGesture() {
        binding.containerPanel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isLocked) {
                    return true;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        slideStartY = event.getRawY();
                        isSliding = false;
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float currentY = event.getRawY();
                        float deltaY = Math.abs(currentY - slideStartY);
                        // A move of more than 10 px from the start marks a slide; a tap without
                        // one is consumed and ignored on release.
                        if (deltaY > 10) {
                            isSliding = true;
                        }
                        return true;

                    case MotionEvent.ACTION_UP:
                        float endY = event.getRawY();
                        float slideDistance = endY - slideStartY;
                        // At density 3 the 30 dp threshold is 90 px. A release 120 px above the
                        // start expands a collapsed panel, 120 px below collapses an expanded one,
                        // and a 60 px slide does nothing.
                        float threshold = SLIDE_THRESHOLD * getResources().getDisplayMetrics().density;

                        if (isSliding) {
                            // 向上滑动
                            if (slideDistance < -threshold && !isPanelExpanded) {
                                expandPanel();
                            }
                            // 向下滑动
                            else if (slideDistance > threshold && isPanelExpanded) {
                                collapsePanel();
                            }
                        }
                        isSliding = false;
                        return true;
                }
                return false;
            }
        });

    }

    // 展开面板
    private void expandPanel() {
        // startRun also calls this for types 1 and 2, which never get the swipe handler, so their
        // panel stays expanded.
        isPanelExpanded = true;

        // 隐藏顶部栏
        binding.llTopBar.setVisibility(View.GONE);

        // 显示详情面板
        binding.llDetailPanel.setVisibility(View.VISIBLE);
    }

    // 收起面板
    private void collapsePanel() {
        isPanelExpanded = false;

        // 隐藏详情面板
        binding.llDetailPanel.setVisibility(View.GONE);

        // 显示顶部栏
        binding.llTopBar.setVisibility(View.VISIBLE);
    }

    // 初始化地图
    private void initMap() {
        // 修改标题栏文字颜色为深色
        binding.tvSportType.setTextColor(Color.parseColor("#333333"));
        binding.tvDeviceName.setTextColor(Color.parseColor("#333333"));

        // Only map mode shows the GPS signal view; updateGPSSignal fills it from each fix's
        // accuracy radius.
        binding.llGpsView.setVisibility(View.VISIBLE);

        // 获取百度地图实例
        baiduMap = binding.mapView.getMap();

        // 设置为定位图层模式（这只是开启图层，坐标会在拿到GPS后才显示）
        baiduMap.setMyLocationEnabled(true);

        // 创建定位图标
        BitmapDescriptor locationIcon = createLocationMarkerDescriptor();
        // The location layer uses NORMAL mode, shows direction and uses the padded icon; the arrow
        // is drawn at half size.
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                locationIcon);
        config.setArrowSize(0.5f);
        baiduMap.setMyLocationConfiguration(config);


        // 检查权限
        requestPermission();

        // 初始化定位客户端
        initLocation();
    }

    /**
     * 创建带边距的定位图标
     */
    private BitmapDescriptor createLocationMarkerDescriptor() {
        // 加载原始图标
        Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_sports_location);
        // If the drawable cannot be decoded as a bitmap, the descriptor is built directly from the
        // resource, without padding.
        if (originalBitmap == null) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_sports_location);
        }

        // 目标尺寸：24dp，边距宽度：6dp
        int iconSize = dpToPx(24f);
        // At density 3 the icon is 72 px and the margin 18 px, giving a 108 px transparent square
        // with the icon drawn at offset 18.
        int strokeWidth = dpToPx(6f);

        // 调整图标大小
        Bitmap iconBitmap = originalBitmap;
        if (originalBitmap.getWidth() != iconSize || originalBitmap.getHeight() != iconSize) {
            iconBitmap = Bitmap.createScaledBitmap(originalBitmap, iconSize, iconSize, true);
        }

        // 创建带边距的图标（尺寸 = 图标尺寸 + 边距宽度*2）
        int finalSize = iconSize + strokeWidth * 2;
        Bitmap resultBitmap = Bitmap.createBitmap(finalSize, finalSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);

        // 绘制图标居中
        float left = (finalSize - iconBitmap.getWidth()) / 2f;
        float top = (finalSize - iconBitmap.getHeight()) / 2f;
        canvas.drawBitmap(iconBitmap, left, top, null);

        // 清理资源
        if (iconBitmap != originalBitmap) {
            // Both source bitmaps are recycled after drawing; only resultBitmap goes to the
            // descriptor factory.
            originalBitmap.recycle();
            iconBitmap.recycle();
        } else {
            originalBitmap.recycle();
        }

        return BitmapDescriptorFactory.fromBitmap(resultBitmap);
    }

    /**
     * dp 转 px
     */
    private int dpToPx(float dp) {
        // Float overload used by the marker code: 24f at density 2.75 is 66.0, plus 0.5 truncates
        // to 66 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Asks for fine location only when it is missing, with request code 100; initMap starts the
     * location client right after, without waiting for the answer.
     */
    private void requestPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    100);
        }
    }

    /**
     * Requests continuous high-accuracy fixes every 1000 ms in bd09ll coordinates with GPS on. Any
     * exception during setup is printed and leaves the client null or not started.
     */
    private void initLocation() {
        try {
            locationClient = new LocationClient(getApplicationContext());

            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType("bd09ll");
            option.setScanSpan(1000);
            option.setOpenGps(true);
            option.setOnceLocation(false);

            locationClient.setLocOption(option);

            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location == null) {
                        LogUtil.d("定位失败 test: location is null");
                        return;
                    }

                    int locType = location.getLocType();
                    // Drops fixes with these location type codes, any fix at exactly 0,0, and any
                    // fix MapUtils reports as failed, before the map is touched.
                    if (locType == 167
                            || locType == 63
                            || locType == 62
                            || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
                        LogUtil.d("定位失败 test, locType=" + locType
                                + ", desc=" + location.getLocTypeDescription()
                                + ", detail=" + location.getLocationDescribe());
                        return;
                    }

                    if (MapUtils.isLocationFailed(location)) {
                        LogUtil.d("定位失败 test, longitude=" + location.getLongitude() + ", latitude=" + location.getLatitude());
                        return;
                    }

                    // Every accepted fix can move the blue dot, even before the run starts or
                    // while paused; only an active run sends the point to the device and the track
                    // filter.
                    handleFirstLocation(location);
                    if (!isRunning || isPaused) {
                        return;
                    }
                    updateDeviceLocation(location);
                    handleLocation(location);
                }
            });
            locationClient.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理第一个定位点
     */
    private void handleFirstLocation(BDLocation location) {
        // Runs for every accepted fix, not only the first. Whenever the radius is 50 or less, it
        // stores the point, moves the blue dot, animates to zoom 20 and updates the signal bars; a
        // fix with a larger radius changes nothing here.
        if (location == null || location.getRadius() > 50) {
            return;
        }
        mockBaseLocation = new LatLng(location.getLatitude(), location.getLongitude());

        // 显示定位图层
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);

        // 移动地图中心到当前位置
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                mockBaseLocation, 20);
        baiduMap.animateMapStatus(mapStatusUpdate);

        // 更新GPS信号显示
        updateGPSSignal(location.getRadius());
    }

    /**
     * 初始化室内跑行模式
     */
    private void initIndoorRun() {
        // 完全隐藏地图相关视图
        binding.mapView.setVisibility(View.GONE);
        // The drag handle and top bar are hidden too, so the detail panel opened by startRun is
        // the only data view. The panel tint becomes fully transparent and the titles turn white.
        binding.dragHandle.setVisibility(View.GONE);
        binding.llTopBar.setVisibility(View.GONE);

        binding.topBgView.setVisibility(View.VISIBLE);
        binding.containerPanel.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#003B424A")));
        binding.tvSportType.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvDeviceName.setTextColor(Color.parseColor("#FFFFFF"));

        binding.llGpsView.setVisibility(View.GONE);
    }

    // 初始化点击事件
    private void initClick() {
        // 锁定按钮
        binding.btnLock.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // The lock and settings buttons are ignored while locked.
                if (!isLocked) {
                    lockScreen();
                }
            }
        });
        binding.btnSettings.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 设置按钮
                if (!isLocked) {
                    SportSettingsActivity.startActivity(SportRunActivity.this);
                }
            }
        });
        binding.btnPause.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 暂停按钮
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_pause_click");
                // Only sends the index-2 command and arms the watchdog; the controls change when
                // the device answers with a pause status.
                setSendDataTime();
                bluetoothDeviceViewModel.sendDataSafety(statusTypeList[2] + currentSportTime + sportTypeString, true);
            }
        });
        binding.btnContinue.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 继续按钮
                sportContinue();
            }
        });

        setupUnlockGesture();

    }

    /**
     * Cleared when the hold animation starts and set on cancel. onAnimationEnd also fires after a
     * cancel, so this flag tells a completed hold from an aborted one.
     */
    private boolean isCancel = false;

    /**
     * 加载停止按钮
     */
    private void addScaleProgressListener() {

        // The press must last STOP_BUTTON_HOLD_DURATION_MILLIS, 1.5 s, for the progress animation
        // to complete.
        binding.btnStop.setCenterIcon(R.drawable.ic_sports_stop);
        binding.btnStop.setPressedScaleFactor(1.2f);
        binding.btnStop.setProgressColor(getColor(R.color.orange), getColor(R.color.light_orange));
        binding.btnStop.setProgressDuration(STOP_BUTTON_HOLD_DURATION_MILLIS);

        binding.btnStop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isCancel = false;
            }

            //长按被取消时触发
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                isCancel = true;
                ToastUtils.show(getString(R.string.sport_mode_185));

            }

            //完全长按完成
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isCancel) {
                    // A completed hold under 200 asks whether to keep going; at 200 or more it
                    // shows loading, arms the watchdog and sends the index-4 stop command.
                    if (totalDistance < 200) {
                        showCheckDialog();
                    } else {
                        showLoadingDialog();
                        setSendDataTime();
                        bluetoothDeviceViewModel.sendDataSafety(statusTypeList[4] + currentSportTime + sportTypeString, true);
                    }
                }
            }
        });

    }

    /**
     * 显示检查弹窗
     */
    private void showCheckDialog() {
        // Confirm resumes through sportContinue; cancel sets isShouldFinish so the stop ends in
        // shouldFinishActivity rather than an upload.
        View dialogView = View.inflate(this, R.layout.dialog_new_msg, null);
        CommonDialog dialog = new CommonDialog(this, dialogView);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();
        TextView btnConfirm = dialogView.findViewById(R.id.btn_confirm);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        TextView tvMsg = dialogView.findViewById(R.id.tv_message);
        tvTitle.setText(getString(R.string.sport_mode_34));
        btnConfirm.setText(getString(R.string.sport_mode_40));
        btnCancel.setText(getString(R.string.sport_mode_39));
        tvTitle.setVisibility(View.VISIBLE);
        tvMsg.setVisibility(View.GONE);
        btnCancel.setTextColor(getColor(R.color.gray));

        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                dialog.dismissDialog();
                sportContinue();

            }
        });
        btnCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View view) {
                // When disconnected, only the closing prompt is requested, and the screen finishes
                // after it, or at once with voice off. When connected, the stop command goes out
                // with loading shown and the watchdog armed.
                dialog.dismissDialog();
                isShouldFinish = true;
                if (!BluetoothDeviceViewModel.isConnected()) {
                    requestSportVoiceIfEnabled(getString(R.string.sport_mode_159), true);
                } else {
                    showLoadingDialog();
                    setSendDataTime();
                    bluetoothDeviceViewModel.sendDataSafety(statusTypeList[4] + currentSportTime + sportTypeString, true);
                }
            }
        });
    }

    /***
     * 继续跑步
     */
    private void sportContinue() {
        // Sends the index-3 command; resumeRun runs only when the device answers with status 3.
        UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_resume_click");
        setSendDataTime();
        bluetoothDeviceViewModel.sendDataSafety(statusTypeList[3] + currentSportTime + sportTypeString, true);
    }

    private MediaPlayer sportVoicePlayer;
    private AudioManager sportAudioManager;
    private AudioFocusRequest sportVoiceFocusRequest;
    /**
     * Only logs focus changes; this listener never pauses or quiets playback.
     */
    private final AudioManager.OnAudioFocusChangeListener sportVoiceFocusChangeListener = focusChange ->
            LogUtil.d("运动语音音频焦点变化: " + focusChange);

    /**
     * Plays one prompt from a URL. If a prompt is still playing, the new one is dropped and only
     * shouldFinishActivity is checked. Every end path releases the player and calls
     * shouldFinishActivity: completion, error, start failure and setup exceptions.
     */
    private void playSportVoice(String url) {
        try {
            if (sportVoicePlayer != null && sportVoicePlayer.isPlaying()) {
                shouldFinishActivity();
                return;
            }

            releaseSportVoicePlayer();
            restoreSportVoiceOutputRoute();
            sportVoicePlayer = new MediaPlayer();
            sportVoicePlayer.setAudioAttributes(buildSportVoiceAudioAttributes());
            sportVoicePlayer.setVolume(1.0f, 1.0f);
            sportVoicePlayer.setDataSource(url);
            sportVoicePlayer.setOnPreparedListener(mp -> {
                // Stops SCO again and requests transient focus that lets other audio duck, right
                // before start; releaseSportVoicePlayer gives the focus back.
                restoreSportVoiceOutputRoute();
                requestSportVoiceAudioFocus();
                try {
                    mp.start();
                } catch (IllegalStateException e) {
                    LogUtil.e("运动语音开始播放失败: " + e.getMessage());
                    releaseSportVoicePlayer();
                    shouldFinishActivity();
                }
            });
            sportVoicePlayer.setOnCompletionListener(mp -> {
                releaseSportVoicePlayer();
                shouldFinishActivity();
            });
            sportVoicePlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtil.e("运动语音播放失败 what=" + what + ", extra=" + extra + ", url=" + url);
                releaseSportVoicePlayer();
                shouldFinishActivity();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            sportVoicePlayer.prepareAsync();
        } catch (Exception e) {
            LogUtil.e("播放运动语音异常: " + e.getMessage());
            releaseSportVoicePlayer();
            shouldFinishActivity();
        }
    }

    private AudioAttributes buildSportVoiceAudioAttributes() {
        return new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build();
    }

    /**
     * Asks the Bluetooth view model to stop SCO if it is active; called before creating the player
     * and again once it is prepared.
     */
    private void restoreSportVoiceOutputRoute() {
        if (bluetoothDeviceViewModel != null) {
            bluetoothDeviceViewModel.stopBluetoothScoIfActive();
        }
    }

    private void requestSportVoiceAudioFocus() {
        if (sportAudioManager == null) {
            sportAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }
        if (sportAudioManager == null) {
            return;
        }
        // Builds a new request for every prompt; the field keeps the latest one so
        // abandonSportVoiceAudioFocus can release it.
        sportVoiceFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setAudioAttributes(buildSportVoiceAudioAttributes())
                .setAcceptsDelayedFocusGain(false)
                .setOnAudioFocusChangeListener(sportVoiceFocusChangeListener)
                .build();
        int result = sportAudioManager.requestAudioFocus(sportVoiceFocusRequest);
        LogUtil.d("运动语音请求音频焦点结果: " + result);
    }

    private void abandonSportVoiceAudioFocus() {
        if (sportAudioManager == null) {
            return;
        }
        if (sportVoiceFocusRequest != null) {
            sportAudioManager.abandonAudioFocusRequest(sportVoiceFocusRequest);
            sportVoiceFocusRequest = null;
        }
    }

    /**
     * Does nothing until a stop or disconnect path has set isShouldFinish; jumpToSportActionIndex
     * runs before finish.
     */
    private void shouldFinishActivity() {
        if (isShouldFinish) {
            jumpToSportActionIndex();
            finish();
        }
    }

    private void requestSportVoiceIfEnabled(String voiceContent) {
        requestSportVoiceIfEnabled(voiceContent, false);
    }

    /**
     * With voice on, the view model is asked for the prompt audio, and its URL comes back through
     * getSportVoice. With voice off nothing is requested, and finishAfterDisabled still lets a
     * stop path close the screen.
     */
    private void requestSportVoiceIfEnabled(String voiceContent, boolean finishAfterDisabled) {
        if (isVoiceBroadcastEnabled) {
            viewModel.requestSportVoice(voiceContent);
        } else if (finishAfterDisabled) {
            shouldFinishActivity();
        }
    }

    private void releaseSportVoicePlayer() {
        if (sportVoicePlayer == null) {
            return;
        }
        // stop() throws IllegalStateException in states where stopping is not allowed; ignoring it
        // lets reset, release and focus abandonment still run.
        try {
            sportVoicePlayer.stop();
        } catch (IllegalStateException ignored) {
        }
        sportVoicePlayer.reset();
        sportVoicePlayer.release();
        sportVoicePlayer = null;
        abandonSportVoiceAudioFocus();
    }


    /**
     * The basic-record packet creates a fresh request, replacing any earlier one, and the
     * follow-up command with currentSportTime is sent at once.
     */
    private void saveSportRecordBase(byte[] bytes) {
        request = new UploadSportsHistoryRequest(bytes);
        //上报分段数据 不然会丢失 紧接着上面的
        bluetoothDeviceViewModel.sendDataSafety("aabd0704" + currentSportTime, true);
    }

    /**
     * 保存运动分段数据
     *
     * @param bytes
     */
    private void saveSportSegmentsData(byte[] bytes) {
        // Appends each segment packet; only a packet whose byte 4 is 0xff sends the follow-up
        // command.
        request.saveSportSegmentsData(bytes);
        byte value = bytes[4];
        if (value == (byte) 0xff) {
            //上报心率数据 不然会丢失
            bluetoothDeviceViewModel.sendDataSafety("aabd0707" + currentSportTime, true);
        }
    }

    /**
     * 保存心率明细
     *
     * @param bytes
     */
    private void saveHeartRateDetails(byte[] bytes) {
        // Every details packet is appended, but only one whose byte 5 is 0x02 sends the next
        // request; the speed, step-rate and track handlers below follow the same rule.
        request.saveHeartRateDetails(bytes);
        if ((bytes[5] & 0xFF) == 0x02) {
            //上报速度明细 不然会丢失
            bluetoothDeviceViewModel.sendDataSafety("aabd0708" + currentSportTime, true);
        }
    }

    private void saveSpeedDetails(byte[] bytes) {
        request.saveSpeedDetails(bytes);
        if ((bytes[5] & 0xFF) == 0x02) {
            //上报步频明细 不然会丢失
            bluetoothDeviceViewModel.sendDataSafety("aabd0709" + currentSportTime, true);
        }
    }

    /**
     * 保存步频明细
     *
     * @param bytes
     */
    private void saveStepFrequencyDetails(byte[] bytes) {
        request.saveStepFrequencyDetails(bytes);
        if ((bytes[5] & 0xFF) == 0x02) {
            //上报GPS轨迹数据
            bluetoothDeviceViewModel.sendDataSafety("aabd070a" + currentSportTime, true);
        }
    }

    /**
     * 保存gps轨迹
     *
     * @param bytes
     */
    private void saveGpsTracks(byte[] bytes) {
        request.saveGpsTracks(bytes);
        if ((bytes[5] & 0xFF) == 0x02) {
            //最后gps点的时间为结束时间，不是系统时间
            if (!request.getGpsTracks().isEmpty()) {
                // The stop time comes from the time of the last track point; with no points, the
                // request keeps whatever stop time it already had.
                request.setStopTime(request.getGpsTracks().get(request.getGpsTracks().size() - 1).getTrackTime());
            }
            //上传运动数据
            viewModel.saveSportRecord(request);
        }
    }

    /**
     * 切换到指定的控制状态
     */
    private void switchControlState(int newState) {
        // Changes only the control area; callers set flags such as isLocked. RUNNING scales the
        // pause button up, then scales stop and continue down, leaving them visible at scale 0.
        // PAUSED shrinks and hides the pause button before showing and growing stop and continue.
        currentControlState = newState;

        switch (newState) {
            case STATE_RUNNING:
                // 运动中：显示暂停按钮，地图等控件正常显示
                binding.llControlRunning.setVisibility(View.VISIBLE);
                binding.flLockScreen.setVisibility(View.GONE);

                // 显示暂停按钮，隐藏停止和继续按钮（带动画）
                animateScaleUp(binding.btnPause, () -> {
                    binding.btnPause.setVisibility(View.VISIBLE);
                    animateScaleDown(binding.btnStop, null);
                    animateScaleDown(binding.btnContinue, null);
                });
                break;

            case STATE_PAUSED:
                // 已暂停：显示停止和继续按钮，地图等控件正常显示
                binding.llControlRunning.setVisibility(View.VISIBLE);
                binding.flLockScreen.setVisibility(View.GONE);

                // 隐藏暂停按钮（带动画）
                animateScaleDown(binding.btnPause, () -> {
                    binding.btnPause.setVisibility(View.GONE);
                    binding.btnStop.setVisibility(View.VISIBLE);
                    binding.btnContinue.setVisibility(View.VISIBLE);

                    // 显示停止和继续按钮（带动画）
                    animateScaleUp(binding.btnStop, null);
                    animateScaleUp(binding.btnContinue, null);
                });
                break;

            case STATE_LOCKED:
                // 锁定中：隐藏llControlRunning，显示锁屏层
                binding.llControlRunning.setVisibility(View.GONE);
                binding.flLockScreen.setVisibility(View.VISIBLE);
                break;

            case STATE_UNLOCKED:
                // 解锁：显示llControlRunning，隐藏锁屏层
                binding.llControlRunning.setVisibility(View.VISIBLE);
                binding.flLockScreen.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 缩放动画 - 显示
     */
    private void animateScaleUp(View view, Runnable onEnd) {
        // Starting at scale 0 avoids a frame at full size before the animation; the end callback
        // sits on scaleX only, which runs exactly as long as scaleY.
        view.setScaleX(0f);
        view.setScaleY(0f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);

        scaleX.setDuration(200);
        scaleY.setDuration(200);

        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

        if (onEnd != null) {
            scaleX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }

        scaleX.start();
        scaleY.start();
    }

    /**
     * 缩放动画 - 隐藏
     */
    private void animateScaleDown(View view, Runnable onEnd) {
        // Always animates from scale 1 whatever the current scale, and never changes visibility;
        // callers hide the view in onEnd if they need to.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);

        scaleX.setDuration(200);
        scaleY.setDuration(200);

        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

        if (onEnd != null) {
            scaleX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }

        scaleX.start();
        scaleY.start();
    }

    /**
     * Hides the controls, shows the lock layer and disables map scrolling; the lock label and icon
     * are shown here because the unlock gesture hides them on touch.
     */
    private void lockScreen() {
        isLocked = true;

        // 切换到锁定状态
        switchControlState(STATE_LOCKED);

        // 地图拖动功能禁用
        setMapInteractionEnabled(false);

        // 显示锁定文本
        binding.tvLockStr.setVisibility(View.VISIBLE);
        binding.tvLockIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the handle so the next lock starts with it at the left.
     */
    private void unlockScreen() {
        isLocked = false;

        // 切换到解锁状态
        switchControlState(STATE_UNLOCKED);

        // 地图拖动功能恢复
        setMapInteractionEnabled(true);

        // 重置滑动手柄位置
        binding.ivUnlockHandle.setTranslationX(0);
    }

    // 设置地图交互功能是否可用
    private void setMapInteractionEnabled(boolean enabled) {
        // Switches only scroll gestures, and only when a map exists, so this does nothing for
        // non-map types.
        if (baiduMap != null) {
            // 控制地图的手势操作
            if (baiduMap.getUiSettings() != null) {
                baiduMap.getUiSettings().setScrollGesturesEnabled(enabled);
            }
        }
    }

    // 滑动解锁手势
    private void setupUnlockGesture() {
        // 滑动手柄也需要添加触摸监听
        binding.ivUnlockHandle.setOnTouchListener(new android.view.View.OnTouchListener() {
            // Per-gesture state: the raw X at touch-down and the handle's translation at that
            // moment, so each move adds the finger delta to where the handle was.
            private float startX = 0;
            private float initialTranslationX = 0;

            @Override
            public boolean onTouch(android.view.View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        initialTranslationX = v.getTranslationX();
                        // 隐藏锁定文本
                        binding.tvLockStr.setVisibility(View.GONE);
                        binding.tvLockIcon.setVisibility(View.GONE);
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float currentX = event.getRawX();
                        float deltaX = currentX - startX;
                        float newTranslationX = initialTranslationX + deltaX;

                        // 限制滑动范围
                        int maxDistance = binding.flLockScreen.getWidth() - v.getWidth();
                        // Clamped to 0..maxDistance: with a 1000 px lock layer and a 200 px
                        // handle, a drag that would reach 950 stops at 800.
                        if (newTranslationX < 0) {
                            newTranslationX = 0;
                        }
                        if (newTranslationX > maxDistance) {
                            newTranslationX = maxDistance;
                        }

                        v.setTranslationX(newTranslationX);
                        return true;

                    case MotionEvent.ACTION_UP:
                        int maxSlideDistance = binding.flLockScreen.getWidth() - v.getWidth();
                        // Unlocking needs more than 60 percent of the track, so with 800 px
                        // available the handle must pass 480 px. The handle finishes its slide
                        // before unlockScreen runs.
                        float slideDistance = v.getTranslationX();

                        // 判断是否滑动到最右侧（超过60%）
                        if (slideDistance > maxSlideDistance * 0.6) {
                            // 滑动到最右侧，解锁
                            v.animate()
                                    .translationX(maxSlideDistance)
                                    .setDuration(200)
                                    .withEndAction(() -> unlockScreen())
                                    .start();
                        } else {
                            // 未滑动到最右侧，弹回初始位置，并显示锁定文本
                            binding.tvLockStr.setVisibility(View.VISIBLE);
                            binding.tvLockIcon.setVisibility(View.VISIBLE);
                            v.animate()
                                    .translationX(0)
                                    .setDuration(200)
                                    .start();
                        }
                        return true;
                }
                return false;
            }
        });

    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Shows 3 at once, then 2 and 1 at one-second steps; the fourth run, three seconds in,
        // hides the overlay and sends the start command. The one-element array lets the anonymous
        // Runnable change the counter.
        binding.countdownOverlay.setVisibility(View.VISIBLE);
        binding.ivCountdown.setImageResource(R.drawable.ic_sport_count_3);

        final int[] count = {3};

        Runnable countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (count[0] > 0) {
                    // 显示当前数字并执行动画
                    playCountdownAnimation(count[0]);
                    count[0]--;
                    countdownHandler.postDelayed(this, 1000);
                } else {
                    // 倒计时结束
                    binding.countdownOverlay.setVisibility(View.GONE);
                    // 记录开始时间和状态
                    realStartTime = System.currentTimeMillis();
                    // startTime is set here, but isRunning stays false and the clock does not tick
                    // until the device answers with a start status.
                    startTime = realStartTime;

                    // 由真实开始时间生成运动时间
                    currentSportTime = SportUtil.getCurrentSportTime(realStartTime);

                    // The watchdog is armed first, so if no status arrives within 15 s the screen
                    // closes.
                    setSendDataTime();
                    bluetoothDeviceViewModel.sendDataSafety(statusTypeList[1] + currentSportTime + sportTypeString, true);
                    if (sportType == 3 || sportType == 4) {
                        initPanelGesture();
                    }
                }
            }
        };

        countdownHandler.post(countdownRunnable);
    }

    /**
     * Seconds left before a paused run is stopped automatically; pauseRun resets it to 5400, which
     * is 90 minutes.
     */
    private long sportMaxTime = 90 * 60;

    /**
     * 暂停90分钟后自动结束运动
     */
    private void initSportHandler90() {
        // Counts sportMaxTime down once per second while paused. At zero it shows loading, arms
        // the watchdog and sends the stop command, setting isShouldFinish when the run is under
        // 200. resumeRun and stopRun cancel it.
        Runnable sportRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.d("initSportHandler90 = " + sportMaxTime);
                if (sportMaxTime > 0) {
                    sportMaxTime--;
                    sportHandler90.postDelayed(this, 1000);
                } else {
                    if (totalDistance < 200) {
                        isShouldFinish = true;
                    }
                    showLoadingDialog();
                    setSendDataTime();
                    bluetoothDeviceViewModel.sendDataSafety(statusTypeList[4] + currentSportTime + sportTypeString, true);
                }
            }
        };
        sportHandler90.post(sportRunnable);
    }

    /**
     * 播放数字图标动画效果
     *
     * @param number 要显示的数字（1-3）
     */
    private void playCountdownAnimation(int number) {
        // 设置对应的图片资源
        int imageResId;

        // Any number outside 1 to 3 returns without changing the image.
        switch (number) {
            case 3:
                imageResId = R.drawable.ic_sport_count_3;
                break;
            case 2:
                imageResId = R.drawable.ic_sport_count_2;
                break;
            case 1:
                imageResId = R.drawable.ic_sport_count_1;
                break;
            default:
                return;
        }

        binding.ivCountdown.setImageResource(imageResId);

        // 执行缩放动画效果（类似过渡效果）
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.5f, 1.0f, 1.5f, 1.0f,  // 从1.5x缩小到1.0x
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // Each digit shrinks from 1.5x to normal size around its centre in 300 ms and keeps the
        // final scale.
        scaleAnimation.setDuration(300);
        scaleAnimation.setFillAfter(true);
        binding.ivCountdown.startAnimation(scaleAnimation);
    }

    private void startRun() {
        // Acts only once per session, so repeated start statuses are ignored. It announces the
        // start, opens the detail panel for types 1 and 2, clears any drawn track and filter
        // state, zeroes pause and voice bookkeeping, then starts the clock.
        if (!isRunning) {
            isRunning = true;
            // 开始运动成功
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_workout_start_success");
            requestSportVoiceIfEnabled(getString(R.string.sport_mode_162));
            // 类型1和2展开详情面板
            if (sportType == 1 || sportType == 2) {
                expandPanel();
            }
            isPaused = false;
            isLocked = false;
            clearTrackSegments();
            trackFilter.reset();
            pauseOffset = 0;
            lastVoiceBroadcastTime = 0;
            lastVoiceDistanceKm = 0;
            lastVoiceHalfHourIndex = 0;

            // UI显示
            switchControlState(STATE_RUNNING);

            // 启动定时器
            timerHandler.post(timerRunnable);

        }
    }

    /**
     * Restarts the client that pauseRun stopped; does nothing without a client or when it is
     * already running.
     */
    private void startLocation() {
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
    }

    private void stopLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }

    }

    private void pauseRun() {
        // Ignored unless actively running. It stores the active time so far, stops location so no
        // fixes reach the track, and starts the 90-minute auto-stop. The control area switches to
        // paused even when the guard skips the rest.
        if (isRunning && !isPaused) {
            isPaused = true;
            trackFilter.pause();
            requestSportVoiceIfEnabled(getString(R.string.sport_mode_161));
            pauseOffset = Long.parseLong(String.valueOf(System.currentTimeMillis() - startTime));

            //定位
            stopLocation();

            ToastUtils.show(getString(R.string.sport_mode_188));

            sportMaxTime = 90 * 60;
            initSportHandler90();
        }
        // UI显示
        switchControlState(STATE_PAUSED);
    }

    private void resumeRun() {
        // Cancels the auto-stop, resumes the filter and location updates, and restarts the clock.
        // As in pauseRun, the controls switch even when the guard fails.
        if (isRunning && isPaused) {

            sportHandler90.removeCallbacksAndMessages(null);

            isPaused = false;
            trackFilter.resume();
            requestSportVoiceIfEnabled(getString(R.string.sport_mode_160));
            // Example: started at 0 and paused at 600000 ms gives pauseOffset 600000. Resuming at
            // 900000 sets startTime to 300000, so at 960000 the clock shows 660000 ms, which is
            // 00:11:00.
            startTime = System.currentTimeMillis() - pauseOffset;
            pauseOffset = 0;

            // 重新启动定时器
            timerHandler.post(timerRunnable);

            // 定位
            startLocation();

        }
        // UI显示
        switchControlState(STATE_RUNNING);
    }

    /**
     * Ends the session locally. It cancels the auto-stop, clears the running, paused and locked
     * flags, and stops location and the clock. errorStop requests the error prompt even with voice
     * off; otherwise the normal stop prompt is requested, or shouldFinishActivity runs when voice
     * is off.
     */
    private void stopRun(Boolean errorStop) {

        sportHandler90.removeCallbacksAndMessages(null);
        isRunning = false;
        isPaused = false;
        isLocked = false;
        if (errorStop) {
            viewModel.requestSportVoice(getString(R.string.sport_mode_232));
        } else {
            requestSportVoiceIfEnabled(getString(R.string.sport_mode_159), true);
        }
        // 定位

        stopLocation();

        // 移除定时器
        timerHandler.removeCallbacks(timerRunnable);
    }

    private RunTrackFilter.Config buildTrackFilterConfig() {
        return sportType == 3 ? RunTrackFilter.Config.createForWalk() : RunTrackFilter.Config.createForRun();
    }

    /**
     * The filter alone decides what is drawn: updateBlueDot moves the location layer and signal
     * bars, and APPEND_POINT adds a point and refreshes every polyline.
     */
    private void handleLocation(BDLocation location) {
        RunTrackFilter.Result result = trackFilter.onLocation(location);
        logTrackFilterResult(result, location);
        if (result.updateBlueDot && location != null) {
            updateLocationLayer(location);
            updateGPSSignal(location.getRadius());
        }
        if (result.action == RunTrackFilter.Action.APPEND_POINT && result.pointToAppend != null) {
            appendTrackPoint(result.startPoint, result.pointToAppend, result.segmentType);
            updateTrackPolylines();
        }
    }

    /**
     * Logs each filter decision together with the raw fix; a null result logs nothing.
     */
    private void logTrackFilterResult(RunTrackFilter.Result result, BDLocation location) {
        if (result == null) {
            return;
        }
        String locationInfo = location == null ? "null"
                : "lat=" + location.getLatitude()
                + ", lng=" + location.getLongitude()
                + ", radius=" + location.getRadius();
        LogUtil.d("RunTrackFilter action=" + result.action
                + ", segmentType=" + result.segmentType
                + ", reason=" + result.rejectReason
                + ", message=" + result.debugMessage
                + ", location=" + locationInfo);
    }

    private void updateLocationLayer(BDLocation location) {
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(location.getDirection())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        baiduMap.setMyLocationData(locationData);
    }

    /**
     * A change in segment type opens a new segment that starts at the filter's start point, or
     * else at the last drawn point, so consecutive segments join up. Within the same type, a point
     * equal to the last one is skipped. Example: SOLID A, B, then a DASHED result ending at C with
     * no start point opens [B, C].
     */
    private void appendTrackPoint(RunTrackFilter.TrackPoint startPoint,
                                  RunTrackFilter.TrackPoint endPoint,
                                  RunTrackFilter.SegmentType segmentType) {
        if (endPoint == null || segmentType == RunTrackFilter.SegmentType.NONE) {
            return;
        }

        LatLng newPoint = endPoint.toLatLng();
        LatLng segmentStartPoint = startPoint != null ? startPoint.toLatLng() : lastRenderedTrackPoint;

        if (currentTrackSegment == null || currentTrackSegment.getType() != segmentType) {
            currentTrackSegment = new TrackSegment(segmentType);
            if (segmentStartPoint != null && !isSamePoint(segmentStartPoint, newPoint)) {
                currentTrackSegment.addPoint(segmentStartPoint);
            }
            currentTrackSegment.addPoint(newPoint);
            trackSegments.add(currentTrackSegment);
        } else {
            if (currentTrackSegment.getPoints().isEmpty() && segmentStartPoint != null) {
                currentTrackSegment.addPoint(segmentStartPoint);
            }
            if (currentTrackSegment.getPoints().isEmpty()
                    || !isSamePoint(currentTrackSegment.getPoints().get(currentTrackSegment.getPoints().size() - 1), newPoint)) {
                currentTrackSegment.addPoint(newPoint);
            }
        }

        lastRenderedTrackPoint = newPoint;
    }

    /**
     * Segments with fewer than two points are skipped until they grow. Each segment gets its
     * polyline once, and later calls only replace its points; DASHED segments are dotted, the rest
     * solid, all in one colour at width 12.
     */
    private void updateTrackPolylines() {
        for (TrackSegment segment : trackSegments) {
            if (segment.getPoints().size() < 2) {
                continue;
            }
            if (segment.getPolyline() == null) {
                PolylineOptions options = new PolylineOptions()
                        .points(segment.getPoints())
                        .width(12)
                        .color(Color.parseColor("#4A90E2"))
                        .dottedLine(segment.getType() == RunTrackFilter.SegmentType.DASHED);
                segment.setPolyline((Polyline) baiduMap.addOverlay(options));
            } else {
                segment.getPolyline().setPoints(segment.getPoints());
            }
        }
    }

    /**
     * Removes every overlay before dropping the list, so a restart or destroy leaves no old track
     * on the map.
     */
    private void clearTrackSegments() {
        for (TrackSegment segment : trackSegments) {
            if (segment.getPolyline() != null) {
                segment.getPolyline().remove();
                segment.setPolyline(null);
            }
        }
        trackSegments.clear();
        currentTrackSegment = null;
        lastRenderedTrackPoint = null;
    }

    /**
     * Needs exact equality of both coordinates; null on either side never counts as the same
     * point.
     */
    private boolean isSamePoint(LatLng first, LatLng second) {
        return first != null
                && second != null
                && Double.compare(first.latitude, second.latitude) == 0
                && Double.compare(first.longitude, second.longitude) == 0;
    }

    /**
     * Splits elapsed milliseconds into hours, minutes and seconds: 3725000 ms gives 1, 2 and 5,
     * shown as "01:02:05" in both time views. Hours are not wrapped at 24.
     */
    private void updateTimeDisplay(long millis) {
        int hours = (int) (millis / (1000 * 60 * 60));
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);

        String timeText = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                hours, minutes, seconds);

        binding.tvTime.setText(timeText);

        binding.tvTime2.setText(timeText);
    }


    /**
     * 上报定位信息
     *
     * @param location
     */
    private void updateDeviceLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // When getLocationWhere returns 1, the point is first converted through
        // MapUtils.bd09ToWgs84. Each axis then becomes a sign flag, "00" when positive and "01"
        // otherwise, followed by the absolute value in millionths of a degree, truncated toward
        // zero and formatted by SportUtil.getHex8String. A longitude of -0.5 gives "01" and
        // 500000.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (1 == location.getLocationWhere()) {
            // 百度定位
            latLng = MapUtils.bd09ToWgs84(latLng);
        }
        String longitudeIsPositive = isPositive(latLng.longitude) ? "00" : "01";
        // 直接转换
        long longitudeMicroDegrees = Math.abs((long) (latLng.longitude * 1000000));
        String latitudeIsPositive = isPositive(latLng.latitude) ? "00" : "01";
        long latitudeMicroDegrees = Math.abs((long) (latLng.latitude * 1000000));
        LogUtil.d("updateDeviceLocation test: " + "longitude:" + latLng.longitude + " latitude:" + latLng.latitude);
        String sendLocation = "aabd0b01" + longitudeIsPositive + SportUtil.getHex8String(longitudeMicroDegrees)
                + latitudeIsPositive + SportUtil.getHex8String(latitudeMicroDegrees);
        bluetoothDeviceViewModel.sendDataSafety(sendLocation, true);
    }

    /**
     * 更新语音
     *
     * @param distance
     * @param heartRate
     * @param mainTime
     */
    private void updateVoice(double distance, String heartRate, int mainTime) {
        // Speaks at most one prompt per call, when a new whole kilometre or a new half-hour of
        // device time is reached. Both markers advance even if the 60 s cooldown then blocks the
        // prompt, so that milestone is skipped, not delayed. Example: 2350 m and 3725 s give
        // kilometre 2 and half-hour index 2.
        long now = System.currentTimeMillis();
        int currentDistanceKm = (int) (distance / 1000.0);
        int currentHalfHourIndex = mainTime / 1800;
        boolean distanceBroadcast = currentDistanceKm > lastVoiceDistanceKm;
        boolean timeBroadcast = currentHalfHourIndex > 0 && currentHalfHourIndex > lastVoiceHalfHourIndex;
        if (!distanceBroadcast && !timeBroadcast) {
            return;
        }
        if (distanceBroadcast) {
            lastVoiceDistanceKm = currentDistanceKm;
        }
        if (timeBroadcast) {
            lastVoiceHalfHourIndex = currentHalfHourIndex;
        }
        if (now - lastVoiceBroadcastTime < VOICE_COOLDOWN_MILLIS) {
            return;
        }
        // For 3725 s: totalMinutes 62, hours 1, minutes 2, seconds 5. A time milestone speaks the
        // time with distance and heart rate; a distance-only one appends the seconds when they are
        // not zero. A heart rate that fails to parse is spoken as 0.
        long totalMinutes = mainTime / 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;
        long seconds = mainTime % 60;
        int currentHeartRate = 0;
        try {
            currentHeartRate = Integer.parseInt(heartRate);
        } catch (Exception ignored) {
        }
        String distanceText = formatDistanceKm(distance / 1000.0);
        String content;
        if (timeBroadcast) {
            String timeText = hours > 0
                    ? getString(R.string.sport_mode_157, hours, minutes)
                    : getString(R.string.sport_mode_156, totalMinutes);
            content = timeText + getString(R.string.sport_mode_158, distanceText, currentHeartRate);
        } else {
            String distancePart = hours > 0
                    ? getString(R.string.sport_mode_voice_distance_hours, distanceText, hours, minutes)
                    : getString(R.string.sport_mode_voice_distance_minutes, distanceText, totalMinutes);
            content = distancePart;
            if (seconds > 0) {
                content += seconds + getString(R.string.cd_sleep_39);
            }
        }
        lastVoiceBroadcastTime = now;
        requestSportVoiceIfEnabled(content);
    }

    /**
     * Rounds to two decimals and drops them for whole values: 2.0 gives "2", 1.999 rounds to 2.0
     * and gives "2", and 2.346 gives "2.35".
     */
    private String formatDistanceKm(double distance) {
        double rounded = Math.round(distance * 100.0) / 100.0;
        long integerPart = Math.round(rounded);
        if (Double.compare(rounded, integerPart) == 0) {
            return String.valueOf(integerPart);
        }
        return String.format(Locale.getDefault(), "%.2f", rounded);
    }

    /**
     * Fills the live fields from a real-time packet: calories from bytes 13 to 14, pace from bytes
     * 16 to 17, step rate from byte 18 and heart rate from byte 15. Distance reuses the
     * totalDistance parsed just before.
     */
    private void updateUI(byte[] bytes) {
        String distanceStr = String.format("%.2f", totalDistance / 1000.0);        //距离km

        //卡路里
        String caloriesStr = SportUtil.hexStringToIntSafe(SportUtil.getDataRange(bytes, 13, 14)) + "";
        //配速 (分'秒")
        String paceStr = (SportUtil.hexStringToIntSafe(SportUtil.getDataRange(bytes, 16, 17)) / 100.0) + "";
        // The pace value divided by 100 is split at its decimal point into minutes and seconds:
        // 512 gives 5.12 and 5'12", while 530 gives 5.3 and 5'3".
        String[] paceArr = paceStr.split("\\.");
        paceStr = paceArr[0] + "'" + paceArr[1] + "\"";

        // 步频 (步/分钟）
        String stepRate = FmUtils.toUnsignedInt(bytes[18]) + "";
        //心率(bpm)
        String heartRate = FmUtils.toUnsignedInt(bytes[15]) + "";

        binding.tvDis.setText(distanceStr);
        binding.tvHeartRate.setText(heartRate);

        // 更新详情面板数据

        binding.tvKm.setText(distanceStr);

        // 卡路里
        binding.tvCalories.setText(caloriesStr);

        // 配速
        binding.tvPace.setText(paceStr);

        // 步频
        binding.tvStepRate.setText(stepRate);

    }

    /**
     * 更新GPS信号显示
     */
    private void updateGPSSignal(float gpsAccuracy) {
        // GPSSignalView turns the accuracy radius into a bar level.
        int level = GPSSignalView.getSignalLevelFromAccuracy(gpsAccuracy);
        binding.gpsSignalView.setSignalLevel(level);
    }

    /**
     * 显示/隐藏加载弹窗
     */
    private void showLoadingDialog() {
        // A single LoadingDialog is created lazily and reused; the user cannot cancel it, so only
        // hideLoadingDialog, the loading observer or onDestroy dismiss it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the settings each time the screen returns, then forwards the lifecycle to the
        // map view, which exists even while hidden for non-map types.
        refreshRunSettings();
        if (binding != null) {
            binding.mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding != null) {
            binding.mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending handler job, so no countdown, clock, auto-stop or watchdog runs
        // against a destroyed screen. Then it releases audio, location, polylines and the map
        // view, and detaches the overlay if it exists.
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        releaseSportVoicePlayer();

        countdownHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        sportHandler90.removeCallbacksAndMessages(null);
        sendDataHandler.removeCallbacksAndMessages(null);

        stopLocation();
        clearTrackSegments();

        if (binding != null) {
            binding.mapView.onDestroy();
        }

        if (deviceCommandOverlayView != null) {
            ViewGroup parent = (ViewGroup) deviceCommandOverlayView.getParent();
            if (parent != null) {
                parent.removeView(deviceCommandOverlayView);
            }
            deviceCommandOverlayView = null;
            deviceCommandOverlayScrollView = null;
            deviceCommandOverlayTextView = null;
        }
    }

    private void jumpToSportActionIndex() {
    }

    /**
     * Hold time for the stop button's progress animation, read in addScaleProgressListener.
     */
    private static final long STOP_BUTTON_HOLD_DURATION_MILLIS = 1500L;

    /**
     * Strictly greater than zero, so updateDeviceLocation gives a coordinate of exactly 0 the "01"
     * flag.
     */
    public boolean isPositive(double number) {
        return number > 0;
    }

}
