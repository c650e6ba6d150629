package com.fenmelor.calmevik.ui.translate.socketVersion;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiTranslateAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.TranslatingBean;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.databinding.ActivityAiTranslateBinding;
import com.fenmelor.calmevik.network.result.SocketTranslateLanguagesResult;
import com.fenmelor.calmevik.network.result.UserQuotaResult;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.fenmelor.calmevik.ui.translate.AiTranslateAudioViewModel;
import com.fenmelor.calmevik.ui.translate.SocketAudioLanguageSelectDialog;
import com.fenmelor.calmevik.ui.translate.TransformLanguageCodeUtil;
import com.fenmelor.calmevik.ui.translate.TranslateRecordActivity;
import com.fenmelor.calmevik.ui.translate.TranslateViewModel;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.fenmelor.calmevik.util.TimeUtil;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.common.floatinglayerview.FloatingLayerViewCreator;
import com.calmevik.common.util.AudioUtil;
import com.calmevik.common.util.Constant;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.service.MagicVoiceRecordService;
import com.calmevik.magic_voice.ui.home.view_model.ExoPlayerAudioModel;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SocketFaceToFaceTranslateActivity extends BaseActivity {

    /**
     * Public and static, so one value is shared by every instance; when it reads -1 at onStart,
     * the session counters are reset through initRecordPath and the tag goes back to 1.
     */
    public static int IsAiTranslateActivityTag = 1;

    /**
     * Passed to showLanguageDialog as the dialog type: 1 when the left chip is tapped, 2 for the
     * right chip.
     */
    public static final int SHOW_ASR_LANGUAGE_DIALOG = 1;
    public static final int SHOW_TRANSLATE_LANGUAGE_DIALOG = 2;


    private ActivityAiTranslateBinding binding;
    private TranslateViewModel viewModel;
    private CommonViewModel commonViewModel;
    private AiTranslateAdapter topAdapter, bottomAdapter;
    private SocketAudioLanguageSelectDialog languageSelectDialog;
    private ExoPlayerAudioModel exoPlayerAudioModel;
    //加载窗
    private LoadingDialog mLoadingDialog;
    private AiTranslateAudioViewModel mAiTranslateViewModel;

    private SocketFaceToFaceVM socketFaceToFaceVM;

    // 判断耳机连接与否
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    //进入界面一加载，判断设备是否是连接状态
    private boolean  comeInDeviceStateIsConnected=false;

    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;

    /**
     * Read from the start intent with a default of 0; isSupportTTSVoiceByFirstFace only enables
     * the earphone mode when this equals 2.
     */
    private int startFromDevice = 0;

    /**
     * Registered in onCreate and unregistered in onDestroy; it filters only the SCO audio state
     * broadcast.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(action)) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            }
        }
    };

    private void registerSCOReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        registerReceiver(bluetoothStateReceiver, filter);
    }

    /**
     * Framework unregisterReceiver throws if the receiver was never registered, so this must stay
     * paired with registerSCOReceiver from onCreate.
     */
    private void unregisterSCOReceiver() {
        unregisterReceiver(bluetoothStateReceiver);
    }

    /**
     * Seven guide pages share one FloatingLayerViewCreator; each page's next button swaps the
     * creator's content to the following page, and only the seventh button closes the layer.
     * onCreate calls this only when the first-show flag is set and the screen started in earphone
     * mode.
     */
    private void showFloatingGuideDialog() {
        @SuppressLint("InflateParams") View tips1 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide1, null);
        @SuppressLint("InflateParams") View tips2 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide2, null);
        @SuppressLint("InflateParams") View tips3 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide3, null);
        @SuppressLint("InflateParams") View tips4 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide4, null);
        @SuppressLint("InflateParams") View tips5 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide5, null);
        @SuppressLint("InflateParams") View tips6 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide6, null);
        @SuppressLint("InflateParams") View tips7 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide7, null);
        FloatingLayerViewCreator layerViewCreator = FloatingLayerViewCreator.create(this);

        layerViewCreator.setContentView(tips1).show();
        tips1.findViewById(R.id.tv_next_1).setOnClickListener(v -> layerViewCreator.setContentView(tips2).show());
        tips2.findViewById(R.id.tv_next_2).setOnClickListener(v -> layerViewCreator.setContentView(tips3).show());
        tips3.findViewById(R.id.tv_next_3).setOnClickListener(v -> layerViewCreator.setContentView(tips4).show());
        tips4.findViewById(R.id.tv_next_4).setOnClickListener(v -> layerViewCreator.setContentView(tips5).show());
        tips5.findViewById(R.id.tv_next_5).setOnClickListener(v -> layerViewCreator.setContentView(tips6).show());
        tips6.findViewById(R.id.tv_next_6).setOnClickListener(v -> layerViewCreator.setContentView(tips7).show());
        tips7.findViewById(R.id.tv_next_7).setOnClickListener(v -> {
            layerViewCreator.close();
            // Reached only from the last page's button, so leaving the guide partway does not
            // record it as shown.
            DidoUserManager.getInstance().isFirstShowAiTranslateFloatingWindowSet();
        });
        TextView tvTips1 = tips1.findViewById(R.id.tv_tips1);
        TextView tvTips2 = tips2.findViewById(R.id.tv_tips2);
        TextView tvTips3 = tips3.findViewById(R.id.tv_tips3);
        TextView tvTips4 = tips4.findViewById(R.id.tv_tips4);
        TextView tvTips5 = tips5.findViewById(R.id.tv_tips5);
        TextView tvTips6 = tips6.findViewById(R.id.tv_tips6);
        TextView tvTips7 = tips7.findViewById(R.id.tv_tips7);

        String tips1Text = getString(com.calmevik.common.R.string.ai_ftf_33);
        String tips2Text = getString(com.calmevik.common.R.string.ai_ftf_34);
        String tips3Text = getString(com.calmevik.common.R.string.ai_ftf_35);
        String tips4Text = getString(com.calmevik.common.R.string.ai_ftf_36);
        String tips5Text = getString(com.calmevik.common.R.string.ai_ftf_37);
        String tips6Text = getString(com.calmevik.common.R.string.ai_ftf_53);
        String tips7Text = getString(com.calmevik.common.R.string.ai_ftf_39);

        // Each tip string may contain one "|" that separates plain text from a bold tail;
        // highlightText handles the split.
        highlightText(tvTips1, tips1Text);
        highlightText(tvTips2, tips2Text);
        highlightText(tvTips3, tips3Text);
        highlightText(tvTips4, tips4Text);
        highlightText(tvTips5, tips5Text);
        highlightText(tvTips6, tips6Text);
        highlightText(tvTips7, tips7Text);
    }

    /**
     * Splits on a literal "|" and bolds only when there are exactly two parts; both are trimmed
     * and joined with one space. Example: "Tap here | to start" becomes "Tap here to start" with
     * bold from index 9 to 17. A string with no bar or two bars is shown as is, bars included, and
     * "abc|" also shows raw because split drops the trailing empty part. Null or empty text leaves
     * the view untouched.
     */
    public void highlightText(TextView textView, String text) {
        if (text == null || text.isEmpty()) {
            return;
        }

        String[] parts = text.split("\\|");
        if (parts.length!= 2) {
            textView.setText(text);
            return;
        }

        String prefix = parts[0].trim();
        String suffix = parts[1].trim();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(prefix + " " + suffix);

        int start = prefix.length() + 1;
        int end = start + suffix.length();
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }


    /*************************************************波纹动态，模拟音频传递过程中的音量大小变化 start**************************************************/
    private int threadAmplitude = 10;
    /**
     * Volatile because the sender thread reads it in its loop while synchronized methods on the
     * main thread write it.
     */
    private volatile boolean isSending = false;
    /**
     * Null means no animation thread is running; stopSending sets it back to null so the next
     * setAmplitude starts a fresh thread.
     */
    private Thread senderThread;
    /**
     * Step period in milliseconds; moving the wave from 5 to 25 takes 20 steps, about 600 ms.
     */
    public static final int SEND_DATA_TIME_INTERVAL = 30;

    /**
     * 设置波纹改变的振幅
     *
     * @param amplitude
     */
    public synchronized void setAmplitude(int amplitude) {
        // Clamps the target into 5..25; for example 40 becomes 25 and 2 becomes 5.
        if (amplitude < 5) {
            amplitude = 5;
        }
        if (amplitude > 25) {
            amplitude = 25;
        }

        threadAmplitude = amplitude;

        // The thread is started lazily by the first amplitude that arrives, not in onCreate.
        if (senderThread == null) {
            startSending();
        }
    }

    /**
     * Each 30 ms tick moves waveAmplitude one unit toward threadAmplitude and posts
     * WAVE_AMPLITUDE_TAG only when the value changed, so a settled wave sends no messages. The
     * handler reads waveAmplitude on the main thread to redraw both waves.
     */
    public synchronized void startSending() {
        if (senderThread == null) {
            isSending = true;
            senderThread = new Thread(() -> {
                while (isSending) {
                    //让waveAmplitude逐步靠近threadAmplitude，每次增减1
                    if (waveAmplitude > threadAmplitude) {
                        waveAmplitude--;
                        myHandler.sendEmptyMessage(MyHandler.WAVE_AMPLITUDE_TAG);
                    } else if (waveAmplitude < threadAmplitude) {
                        waveAmplitude++;
                        myHandler.sendEmptyMessage(MyHandler.WAVE_AMPLITUDE_TAG);
                    }
                    try {
                        Thread.sleep(SEND_DATA_TIME_INTERVAL);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            senderThread.start();
        }
    }

    /**
     * The running thread notices the cleared flag after its current sleep, so it can post at most
     * one more step within about 30 ms.
     */
    public synchronized void stopSending() {
        isSending = false;
        senderThread = null;
    }

    /**
     * Counts slow network checks and wraps back to 0 once it passes 5.
     */
    private int times_tag = 0;

    /**
     * The ping blocks, so it runs on a new thread each call; a result above 260 ms, or -1, counts
     * as slow.
     */
    private void checkNet() {
        new Thread(() -> {
            long imei = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + imei);

            if (imei > 260 || imei == -1) {
                times_tag++;
            }

            if (times_tag > 5) {
                times_tag = 0;
            }
        }).start();
    }

    /**
     * Delivered on the main thread through EventBus, registered in onCreate and unregistered in
     * onDestroy. Code 190 closes loading and shows the network error dialog; 999999 carries raw
     * recorder bytes; 192 may toast and stores the message id; 193 closes loading and sets
     * showTipsTag to -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap message) {
        int eventCode = message.getEventCode();
        if (eventCode == 190) {
            dismissMyLoadingDialog();
            showNetworkErrorDialog();
        } else if (eventCode == 999999) {
            byte[] audioData = (byte[]) message.getObject();
            // Recorder bytes are not forwarded while the prompt clip flag is set or the player
            // reports playing, but the wave still reacts to them.
            boolean isPlaying = exoPlayerAudioModel != null && exoPlayerAudioModel.isPlaying.getValue();
            //提示语音播放时不发送录音数据
            if (!isTTSSpeaking && !isPlaying) {
                socketFaceToFaceVM.sendRecorderAudioData(audioData);
            }
            //根据分贝设置波纹振幅
            double decibel = AudioUtil.calculateDecibel(audioData);
            // Louder input gives a smaller amplitude: above 50 dB maps to 5, above 30 to 15, above
            // 20 to 20, anything else to 25. Example: 35 dB gives 15, which passes setAmplitude's
            // clamp unchanged.
            if (decibel > 50) {
                setAmplitude(5);
            } else if (decibel > 30) {
                setAmplitude(15);
            } else if (decibel > 20) {
                setAmplitude(20);
            } else {
                setAmplitude(25);
            }
        } else if (eventCode == 192) {
            // showTipsTag starts at 3, so the first 192 event shows no toast; after a 193 event
            // sets it to -1 the next 192 does toast, and every 192 then stores its message id as
            // the new value to compare.
            if (showTipsTag < 3) {
                ToastUtils.show(getString(2132020003));
            }
            dismissMyLoadingDialog();
            showTipsTag = message.getMessageId();
        } else if (eventCode == 193) {
            dismissMyLoadingDialog();
            showTipsTag = -1;
        }
    }


    //振幅改变标记
    private int waveAmplitude = 5;
    /**
     * 处理底部波纹与主线程之间通讯的Handler
     */

    private static class MyHandler extends Handler {
        /**
         * TIMER_TAG drives the one-second session loop through updateTimer; WAVE_AMPLITUDE_TAG
         * redraws both waves from the activity's current waveAmplitude.
         */
        public static final int TIMER_TAG = 3;
        public static final int WAVE_AMPLITUDE_TAG = 1;

        SocketFaceToFaceTranslateActivity activity;

        public MyHandler(WeakReference<SocketFaceToFaceTranslateActivity> context) {
            this.activity = context.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {

                // Both waves always receive the same value.
                case WAVE_AMPLITUDE_TAG:
                    //底部和顶部的波纹设置成相同的幅度
                    activity.binding.waveViewBottom.setWaveAmplitude(activity.waveAmplitude);
                    activity.binding.waveViewTop.setWaveAmplitude(activity.waveAmplitude);
                    break;

                case TIMER_TAG:
                    activity.updateTimer();
                    break;
            }
        }
    }

    /**
     * Created in onCreate after observe(); the timer and wave code both post through it, and
     * onDestroy clears all its callbacks and messages.
     */
    private MyHandler myHandler;
    //在一个Activity中，用于显示提示的标签
    private int showTipsTag = 3;
    /**
     * Guards startTimer so the runnable is never posted twice in parallel.
     */
    private boolean isTimerRunning = false;
    /**
     * Seconds of active session; stopRecognitionSession leaves it alone, so a paused session
     * resumes the same count, and only resetRecognitionSessionState zeroes it.
     */
    private int seconds = 0;
    /**
     * The value of seconds at the last quota report; seconds minus this is what still has to be
     * reported.
     */
    private int lastQuotaReportAtSecond = 0;
    /**
     * Stays true after a stop and is cleared only by a reset; it gates quota reports and decides
     * whether the quota dialog's negative button closes the screen.
     */
    private boolean hasStartedRecognitionSession = false;
    /**
     * True between startRecognitionSession and stopRecognitionSession; updateTimer stops the loop
     * as soon as it reads false.
     */
    private boolean isRecognitionSessionActive = false;

    /**
     * Does not count by itself: it posts TIMER_TAG so updateTimer runs as a handler message, and
     * updateTimer posts this runnable again, giving a one-second loop. The network check reads
     * seconds before updateTimer increments it, so it also fires on the very first tick at 0.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(MyHandler.TIMER_TAG);
            //每五秒检测一次网络
            if ((seconds % 5) == 0) {
                checkNet();
            }
        }
    };

    /**
     * Refuses when no session is active or the loop already runs; the first tick comes one second
     * later.
     */
    private void startTimer() {
        if (!isRecognitionSessionActive || isTimerRunning) {
            return;
        }
        isTimerRunning = true;
        myHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * removeCallbacks drops only the pending runnable, not a TIMER_TAG message already in the
     * queue.
     */
    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Stops itself when the session is no longer active. Otherwise it counts one second, reports
     * 60 seconds at each full minute, then checks quota: an unusable flag or a negative remainder
     * opens the quota dialog and returns without posting the next tick, which ends the loop.
     */
    private void updateTimer() {
        if (!isRecognitionSessionActive) {
            pauseTimer();
            return;
        }
        seconds++;
        // The lastQuotaReportAtSecond check stops a second report for the same minute; at seconds
        // 120 the report is sent once and the mark becomes 120.
        if (hasStartedRecognitionSession && seconds > 0 && seconds % 60 == 0 && lastQuotaReportAtSecond != seconds) {
            socketFaceToFaceVM.sendReportQuotaSecondsEvent(60);
            lastQuotaReportAtSecond = seconds;
        }
        // A null pair means quota has not loaded yet; the loop keeps ticking with no limit check.
        Pair<Boolean, UserQuotaResult> value = viewModel.isUsableLiveData.getValue();
        UserQuotaResult userQuotaResult;

        if (value != null) {
            boolean isUsable = value.first;
            if (!isUsable) {
                showUseOutDialog();
                return;
            }
            userQuotaResult = value.second;

            if (userQuotaResult != null && userQuotaResult.getData() != null) {
                int total = userQuotaResult.getData().getFaceTranslateTotalSeconds();
                int used = userQuotaResult.getData().getFaceTranslateUsedSeconds();
                int available = userQuotaResult.getData().getFaceTranslateTotal();
                // Remaining is total minus used minus this session's seconds, checked only when
                // both totals are non-negative. Example: total 600 and used 550 give a dialog at
                // seconds 51, since 600 - 550 - 51 = -1.
                if (available >= 0 && total >= 0 && total - used - seconds < 0) {
                    showUseOutDialog();
                    return;
                }
            }
        }
        // Posting only here means every early return above ends the timer loop.
        myHandler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Stops first, then zeroes the counters; seconds not yet reported are dropped, not sent.
     */
    private void resetRecognitionSessionState() {
        stopRecognitionSession();
        seconds = 0;
        lastQuotaReportAtSecond = 0;
        hasStartedRecognitionSession = false;
        isRecognitionSessionActive = false;
    }

    /**
     * The report mark is rounded down to the last whole minute; with seconds at 130 it becomes
     * 120, so the next 60-second report falls at 180.
     */
    private void startRecognitionSession() {
        hasStartedRecognitionSession = true;
        isRecognitionSessionActive = true;
        lastQuotaReportAtSecond = (seconds / 60) * 60;
        startTimer();
    }

    private void stopRecognitionSession() {
        isRecognitionSessionActive = false;
        pauseTimer();
    }

    /**
     * Sends whatever has accumulated since the last report, and nothing before a session has
     * started. Example: seconds 95 with the mark at 60 sends 35 and moves the mark to 95.
     */
    private void reportPendingQuotaSeconds() {
        if (!hasStartedRecognitionSession) {
            return;
        }
        int unreportedSeconds = seconds - lastQuotaReportAtSecond;
        if (unreportedSeconds > 0) {
            socketFaceToFaceVM.sendReportQuotaSecondsEvent(unreportedSeconds);
            lastQuotaReportAtSecond = seconds;
        }
    }

    /**
     * Start time of the screen; onDestroy records the difference as stay time.
     */
    private long activityOnLineTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        EventBusUtil.register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        startFromDevice = getIntent().getIntExtra(Constant.IS_START_DEVICE_DETAILS_FACE, 0);
        initBinding();
        // Needs commonViewModel from initBinding and must come before initView, which reads the
        // flag; the value is fixed for the life of the screen and isSupportTTSVoice returns it.
        comeInDeviceStateIsConnected=isSupportTTSVoiceByFirstFace();


        setContentView(binding.getRoot());
        initImmersionBar(0, 0, false);
        initView();
        initData();

        observe();

        myHandler = new MyHandler(new WeakReference<>(this));

        // Back presses go to the callback, which runs the same exit check as the back icon.
        this.getOnBackPressedDispatcher().addCallback(this, callback);

        initRecordPath();

        registerSCOReceiver();
        // Turned off for this screen and set back to true in onDestroy.
        AiuiEngine.setAiuiEngineOpen = false;
        //通知耳机进入面翻模式
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA510101");


        // Prepared once per screen, before any recording starts.
        OpusFileManage.getInstance().initEncodePcmStream();


        //面翻窗口提示引导
        if (DidoUserManager.getInstance().isFirstShowAiTranslateFloatingWindow() && comeInDeviceStateIsConnected) {
            showFloatingGuideDialog();

        }

        //获取使用量
        viewModel.getUserQuota();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A -1 set while the screen was away causes a session reset on return.
        if (IsAiTranslateActivityTag == -1) {
            initRecordPath();
            IsAiTranslateActivityTag = 1;
        }

    }


    /**
     * Stops counting and reports leftover seconds before leaving; finish is posted 100 ms later on
     * the root view rather than called at once.
     */
    private void finishAndSendEvent() {

        stopRecognitionSession();
        reportPendingQuotaSeconds();
        SocketFaceToFaceTranslateActivity activity = this;
        binding.getRoot().postDelayed(() -> activity.finish(), 100);
    }


    @Override
    protected void onDestroy() {

        // Unregistering EventBus early ends the stream of recorder messages before the session and
        // socket are torn down.
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "面对面翻译");
        EventBusUtil.unRegister(this);

        stopRecognitionSession();

        // The playback-complete listener is removed before playback is stopped and released.
        socketFaceToFaceVM.removeOnAudioPlaybackCompleteListener();

        socketFaceToFaceVM.sendEventPlaySwitchData();
        socketFaceToFaceVM.stopAndReleasePlayback();
        socketFaceToFaceVM.destroyRecord();
        socketFaceToFaceVM.destroySocket();
        // Passing null clears both the timer runnable and queued TIMER_TAG and wave messages in
        // one call.
        myHandler.removeCallbacksAndMessages(null);

        socketFaceToFaceVM.destoryHandler();
        stopSending();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopBluetoothSco();

        unregisterSCOReceiver();
        AiuiEngine.setAiuiEngineOpen = true;
        // Sent on teardown as the counterpart of the command sent in onCreate.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA510100");

        //取消波形动画运行
        for (Animator animator : runningAnimations) {
            if (null != animator && animator.isRunning()) {
                animator.cancel();
                animator.removeAllListeners();
            }
        }
        runningAnimations.clear();
        releaseLanguageSelectDialog();
        //关闭服务
        unBindService();
    }

    /**
     * Nulling after release keeps showLanguageDialog and onDestroy from releasing the same dialog
     * twice.
     */
    private void releaseLanguageSelectDialog() {
        if (languageSelectDialog != null) {
            languageSelectDialog.release();
            languageSelectDialog = null;
        }
    }

    private void goOutSaveData() {
        finish();
    }

    /**
     * TranslateViewModel, the player model and SocketFaceToFaceVM are scoped to this activity;
     * CommonViewModel, the audio model and the device model are obtained with the application as
     * owner, so they outlive the screen and keep their values between visits.
     */
    private void initBinding() {
        binding = ActivityAiTranslateBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);

        exoPlayerAudioModel = new ViewModelProvider(this).get(ExoPlayerAudioModel.class);
        // The player is built on the application context.
        exoPlayerAudioModel.initExoPlayer(MyApplication.getInstance());

        socketFaceToFaceVM = new ViewModelProvider(this).get(SocketFaceToFaceVM.class);

        //设置录音状态监听
        socketFaceToFaceVM.setOnRecorderStateListener(new SocketFaceToFaceVM.OnRecorderStateListener() {
            @Override
            public void onRecordStart() {
                checkMicIconUIVisible();
            }

            @Override
            public void onRecordStop() {
                setMicIconUIUnVisible();
            }
        });
        mAiTranslateViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiTranslateAudioViewModel.class);

        //耳机连接判断
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);


        viewModel.enableRefresh.set(false);
        binding.setVm(viewModel);
        binding.setSocketVm(socketFaceToFaceVM);

        binding.setLifecycleOwner(this);
        binding.setTopLayoutManager(new LinearLayoutManager(this));
        binding.setBottomLayoutManager(new LinearLayoutManager(this));
        topAdapter = new AiTranslateAdapter();
        // The top list is built as the non-bottom style and the bottom list as the bottom style.
        topAdapter.adapterTypeIsBottom(false);
        bottomAdapter = new AiTranslateAdapter();
        bottomAdapter.adapterTypeIsBottom(true);

        binding.setTopAdapter(topAdapter);
        binding.setBottomAdapter(bottomAdapter);
        SocketFaceToFaceTranslateActivity.MyOnClickEvent ocg = new MyOnClickEvent();
        binding.setOnClick(ocg);

        // This button uses OnClickLongTimeEvent instead of the bound click object, but still ends
        // in the same MyOnClickEvent handler.
        binding.ivSwitch.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                ocg.singleClick(v);

            }
        });

        // Also stored in the base class's mBinding field.
        mBinding = binding;
    }

    private void setMicIconUIUnVisible() {
        binding.ivBottomTranslateMic.setVisibility(View.INVISIBLE);
        binding.ivTopTranslateMic.setVisibility(View.INVISIBLE);
    }

    /**
     * Both icons are hidden first, then each is shown only if its side's language tip is visible;
     * resetBottomAndTopUI makes exactly one of those true.
     */
    private void checkMicIconUIVisible() {
        boolean isTopLangTipsVisible = viewModel.isTopLangTipsVisible.getValue();
        boolean isBottomLangTipsVisible = viewModel.isBottomLangTipsVisible.getValue();

        binding.ivBottomTranslateMic.setVisibility(View.INVISIBLE);
        binding.ivTopTranslateMic.setVisibility(View.INVISIBLE);

        if (isTopLangTipsVisible) {
            binding.ivTopTranslateMic.setVisibility(View.VISIBLE);
        }
        if (isBottomLangTipsVisible) {
            binding.ivBottomTranslateMic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Lets initSocket run once per screen; later taps skip connection setup.
     */
    private boolean isFirstInitSocket = true;

    /**
     * Shows loading, arms the five-second connection check, then connects. The listener sends the
     * init JSON again after each playback finishes.
     */
    private void initSocket() {
        if (!isFirstInitSocket) {
            return;
        }
        isFirstInitSocket = false;

        showMyLoadingDialog();
        showTimeReCheckSocketDialog();

        socketFaceToFaceVM.initSocket();
        socketFaceToFaceVM.setOnAudioPlaybackCompleteListener(new SocketFaceToFaceVM.OnAudioPlaybackCompleteListener() {
            @Override
            public void onPlaybackComplete() {
                socketFaceToFaceVM.sendEventInitJsonData();
            }
        });
    }

    /**
     * -1 means no side is active, 0 the top half and 1 the bottom half; handleSpeakingUI ignores a
     * tap on the side already active, and initMyRecord puts it back to -1 when the socket is down.
     */
    int isBottomViewShowingTag = -1;

    private void initView() {
        viewModel.isBottomWaveViewVisible.setValue(false);

        viewModel.isTipsVisible.setValue(true);

        updateSwitchLanguageUI();
        binding.topClickView.setOnClickListener(view -> {
            // Both halves share mClickViewTime, so any tap within 1800 ms of the last accepted tap
            // is dropped. Example: accepted at 0 s, dropped at 1.0 s, accepted at 1.9 s, because a
            // dropped tap does not move the mark.
            if (System.currentTimeMillis() - mClickViewTime < 1800) {
                LogUtil.e("test===>恶意点击，可恶至极");
                return;
            }
            mClickViewTime = System.currentTimeMillis();
            tryStartSpeakingFlow(false);
        });

        binding.bottomClickView.setOnClickListener(view -> {
            if (System.currentTimeMillis() - mClickViewTime < 1800) {
                LogUtil.e("test===>恶意点击，可恶至极");
                return;
            }
            mClickViewTime = System.currentTimeMillis();
            tryStartSpeakingFlow(true);
        });

        //判断耳机连接状态，确定面面翻显示内容，是耳机TTS还是虚拟耳机
        if (!comeInDeviceStateIsConnected) {
            binding.ivDeviceState.setVisibility(View.GONE);
            binding.ivLTip.setVisibility(View.GONE);
            binding.ivRTip.setVisibility(View.GONE);

        } else {
            binding.ivDeviceState.setVisibility(View.VISIBLE);
            // The initial icon comes from BluetoothDeviceViewModel; later changes come from the
            // connect-state observer.
            if (BluetoothDeviceViewModel.isConnected()) {
                binding.ivDeviceState.setImageResource(R.drawable.ic_translate_headset_connect);
            } else {
                binding.ivDeviceState.setImageResource(R.drawable.ic_translate_headset_disconnect);
            }

        }
        updateTipsUI();

        // Both icons blink all the time; visibility alone decides which one is seen.
        startBlinkAnimation(binding.ivTopTranslateMic);
        startBlinkAnimation(binding.ivBottomTranslateMic);

    }

    /**
     * Holds every blink animator so onDestroy can cancel them; flip and fade animators are not
     * kept here.
     */
    private List<Animator> runningAnimations = new ArrayList<>();

    /**
     * Alpha runs from 0.4 to 1 over 800 ms and back, so one full blink takes 1.6 s and repeats
     * without end.
     */
    private void startBlinkAnimation(View targetView) {
        ObjectAnimator blinkAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0.4f, 1f);
        blinkAnimator.setDuration(800);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.start();
        runningAnimations.add(blinkAnimator);

    }

    /**
     * True only when Bluetooth reports a connected device whose name is found in the product list,
     * at least one paired device is connected, and the screen was started with startFromDevice
     * equal to 2; every other case gives false.
     */
    private boolean isSupportTTSVoiceByFirstFace() {
        boolean isSupport = false;
        boolean isHaveHealth9R = false;

        if (BluetoothDeviceViewModel.isConnected()) {
            CalmevikProductBean.ChildrenBean byDeviceName = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            List<BluetoothDevice> devices = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
            isHaveHealth9R = devices != null && !devices.isEmpty();

            //startFromDevice=2：设备连接之前进入面板
            if (byDeviceName != null) {
                isSupport = startFromDevice == 2 && isHaveHealth9R;
            }
        }

        return isSupport;
    }

    /**
     * Picks the language tip prefixes by mode; outside earphone mode both halves get the same
     * strings. setLangText reads these prefixes, so tips built before this runs start with an
     * empty prefix until setLangText runs again.
     */
    private void updateTipsUI() {
        if (isSupportTTSVoice()) {
            langTopTips = (getString(com.calmevik.common.R.string.ai_ftf_49));
            langBottomTips = (getString(com.calmevik.common.R.string.ai_ftf_50));

            binding.tvTopSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_40));
            binding.tvBottomSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_41));
        } else {
            langTopTips = (getString(com.calmevik.common.R.string.ai_ftf_51));
            langBottomTips = (getString(com.calmevik.common.R.string.ai_ftf_51));

            binding.tvTopSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_52));
            binding.tvBottomSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_52));
        }
    }

    /**
     * Refuses while a translation is in progress. Otherwise it records the side, stops current
     * playback, updates the UI and language codes, plays the prompt clip for that side, and two
     * seconds later asks for permission to start recording.
     */
    private void setSpeakingUI(boolean isBottomView) {
        if (Boolean.TRUE.equals(socketFaceToFaceVM.isTranslating.getValue())) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_45));
            return;

        }
        if (isBottomView) {
            isBottomViewShowingTag = 1;
        } else {
            isBottomViewShowingTag = 0;
        }

        socketFaceToFaceVM.sendEventPlaySwitchData();
        socketFaceToFaceVM.stopAndReleasePlayback();

        //先确定触发者确定UI
        viewModel.bottomIsAsrSpeaking.setValue(isBottomView);
        //显示正在收音UI
        resetBottomAndTopUI(isBottomView);
        resetSpeakingLanguage();
        speakingTTSTipsVoice(isBottomView);
        //在说一段提示后，重新弹出收音Dialog
        try {
            // The delay is a fixed 2000 ms whatever the clip length; the guard drops the callback
            // if the screen is closing.
            binding.getRoot().postDelayed(() -> {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                showPermissionRequiresDialog();
                // Cleared only here, so recorder data in the two-second window after the prompt
                // starts is not forwarded.
                isTTSSpeaking = false;
            }, 2000);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    private void initData() {
        // The "f2f" language list arrives later through socketTranslateLanguagesMutableLiveData,
        // observed in observe().
        commonViewModel.getLanguages("f2f");

        isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
    }

    private final boolean DEF_LEFT_EAR_IN_TOP = true; // 耳机靠上部的是否默认为左耳

    /**
     * Set true when the prompt clip starts and false by the delayed callback in setSpeakingUI.
     */
    boolean isTTSSpeaking = false;
    boolean isStartFromDevice = false;

    private void observe() {
        //录音权限提示语
        mAiTranslateViewModel.toastMsg.observe(this, msg -> ToastUtils.show(SocketFaceToFaceTranslateActivity.this, msg));

        // The application-scoped LiveData would replay its last value to a new observer; setting
        // null first makes that replay null, which the observer ignores.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.setValue(null);
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, value -> {
            if (null == value) {
                return;
            }
            this.calmevikDeviceConnectState = value;

            if (!comeInDeviceStateIsConnected) {
                return;
            }

            if (value.equals(CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected)) {
                binding.ivDeviceState.setImageResource(R.drawable.ic_translate_headset_connect);
            } else {
                binding.ivDeviceState.setImageResource(R.drawable.ic_translate_headset_disconnect);
            }
            updateSwitchLanguageUI();
            updateTipsUI();
        });
        // This observer remembers the value present at registration and skips it once when
        // replayed, compared by reference, so only notifications arriving afterwards reach
        // dealWithDeviceNotifyData.
        calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            private byte[] replayedValue = calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.getValue();

            @Override
            public void onChanged(byte[] bytes) {
                if (bytes == null) {
                    return;
                }
                if (bytes == replayedValue) {
                    replayedValue = null;
                    return;
                }
                dealWithDeviceNotifyData(bytes);
            }
        });

        // Same null reset as above, so updateSelectedLangUI runs only for a list fetched by this
        // screen.
        commonViewModel.socketTranslateLanguagesMutableLiveData.setValue(null);
        commonViewModel.socketTranslateLanguagesMutableLiveData.observe(this, new Observer<List<SocketTranslateLanguagesResult.DataBean>>() {
            @Override
            public void onChanged(List<SocketTranslateLanguagesResult.DataBean> dataBeans) {
                if (dataBeans != null) {
                    updateSelectedLangUI(dataBeans);
                }
            }
        });

        // isTranslating becomes true only for a pair whose first value is false with non-empty
        // text; every other pair sets it false, which lets setSpeakingUI start a new turn. The
        // text goes into the last bean, or into a new bean when the list is empty.
        socketFaceToFaceVM.asrStringLivaData.observe(this, new Observer<Pair<Boolean, String>>() {
            @Override
            public void onChanged(Pair<Boolean, String> booleanStringPair) {
                LogUtil.d("asrStringLivaData - 是否校正：" + booleanStringPair.first + " ==>" + booleanStringPair.second);

                if ((!booleanStringPair.first) && (!booleanStringPair.second.isEmpty())) {
                    socketFaceToFaceVM.isTranslating.setValue(true);
                } else {
                    socketFaceToFaceVM.isTranslating.setValue(false);
                }

                String originalContent = booleanStringPair.second;

                List<TranslatingBean> beanList = viewModel.translatingBeanList.getValue();
                int size = beanList.size();
                if (!beanList.isEmpty()) {
                    TranslatingBean bean = beanList.get(size - 1);
                    bean.setOriginalContent(originalContent);
                } else {
                    TranslatingBean bean = new TranslatingBean();
                    bean.setOriginalContent(originalContent);
                    beanList.add(bean);
                }
                viewModel.setContentToTargetList(originalContent, "");
                scrollToBottom();

            }
        });
        // Requires at least one bean in the list. It fills the last bean with time, translation
        // and the latest recognized text, then appends an empty bean so the next recognition
        // result starts a new entry.
        socketFaceToFaceVM.translateStringLivaData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.d("asrStringLivaData translate：" + s);
                List<TranslatingBean> beanList = viewModel.translatingBeanList.getValue();
                int size = beanList.size();
                TranslatingBean bean = beanList.get(size - 1);

                //原文取最新的识别结果
                String originalContent = socketFaceToFaceVM.asrStringLivaData.getValue().second;

                bean.setCreateTime(TimeUtil.formatTimestamp(SystemRecorder.saveRecordAudioTimeSnippet));
                bean.setTranslatedContent(s);
                bean.setOriginalContent(originalContent);
                beanList.set(size - 1, bean);

                viewModel.setContentToTargetList(originalContent, s);

                beanList.add(new TranslatingBean());
                scrollToBottom();
            }
        });
        viewModel.isUsableLiveData.observe(this, pair -> {
        });
    }

    /**
     * The pair must be non-null; callers check that first. Returns 0 and opens the quota dialog
     * when its first value is false, otherwise 1, and returns 1 without any check while
     * isFirstComeInDialog is false. isBottom is not read.
     */
    private int checkIsUsable(Pair<Boolean, UserQuotaResult> booleanUserQuotaResultPair, boolean isBottom) {
        if (!isFirstComeInDialog) {
            return 1;
        }
        boolean b = booleanUserQuotaResultPair.first;
        if (!b) {
            showUseOutDialog();
            return 0;
        }
        return 1;

    }

    /**
     * With no saved choice the server list supplies defaults: index 1 for the left side and index
     * 0 for the right, so it needs at least two entries. A saved "3_7" means left id 3 and right
     * id 7; if either id is missing from the list the previous fields stay, and a non-numeric part
     * makes parseInt throw.
     */
    private void updateSelectedLangUI(List<SocketTranslateLanguagesResult.DataBean> dataList) {
        if (null == dataList || dataList.isEmpty()) {
            LogUtil.e("updateSelectedLangUI error" + "dataList为空");
            return;
        }
        String saveFaceToFaceLanguage = DidoUserManager.getInstance().getFaceToFaceLanguage();
        LogUtil.d("saveFaceToFaceLanguage2 " + saveFaceToFaceLanguage);
        if (TextUtils.isEmpty(saveFaceToFaceLanguage)) {
            //默认用服务器上的配置
            mLeftLanguageName = dataList.get(1).getLanguageDesc();
            mRightLanguageName = dataList.get(0).getLanguageDesc();

            mLeftLanguageId = dataList.get(1).getId();
            mRightLanguageId = dataList.get(0).getId();

            asrLanguageCode = dataList.get(1).getLanguageCode();
            translateLanguageCode = dataList.get(0).getLanguageCode();

        } else {
            int leftLanguageId = Integer.parseInt(saveFaceToFaceLanguage.split("_")[0]);
            int rightLanguageId = Integer.parseInt(saveFaceToFaceLanguage.split("_")[1]);

            SocketTranslateLanguagesResult.DataBean itemByLanguageId = getLangBeanByLanguageId(leftLanguageId, dataList);
            SocketTranslateLanguagesResult.DataBean itemByLanguageId1 = getLangBeanByLanguageId(rightLanguageId, dataList);
            if (null != itemByLanguageId && null != itemByLanguageId1) {
                mLeftLanguageName = itemByLanguageId.getLanguageDesc();
                mRightLanguageName = itemByLanguageId1.getLanguageDesc();

                mLeftLanguageId = itemByLanguageId.getId();
                mRightLanguageId = itemByLanguageId1.getId();

                asrLanguageCode = itemByLanguageId.getLanguageCode();
                translateLanguageCode = itemByLanguageId1.getLanguageCode();
            }
        }

        setLangText();

        String topTipsText = getTipsByLanguage(mLeftLanguageId, mLeftLanguageName, false);
        String bottomTipsText = getTipsByLanguage(mRightLanguageId, mRightLanguageName, true);

        binding.tvTopTips.setText(topTipsText);
        binding.tvBottomTips.setText(bottomTipsText);
    }

    /**
     * Linear scan returning the first bean with that id; null for a null or empty list or when
     * nothing matches.
     */
    private SocketTranslateLanguagesResult.DataBean getLangBeanByLanguageId(int languageId, List<SocketTranslateLanguagesResult.DataBean> dataList) {

        if (null == dataList || dataList.isEmpty()) {
            return null;
        }
        for (SocketTranslateLanguagesResult.DataBean bean : dataList) {
            if (bean.getId() == languageId) {
                return bean;
            }
        }
        return null;
    }

    // 设置按钮上的文本
    private void setLangText() {
        // 使用与选择面板一致的本地语言名称解析逻辑
        String leftDisplayName = getLanguageDisplayName(mLeftLanguageId, mLeftLanguageName);
        // Both names go through the same id-first lookup as the selection dialog, falling back to
        // the stored description.
        String rightDisplayName = getLanguageDisplayName(mRightLanguageId, mRightLanguageName);

        binding.tvLanguageRight.setText(rightDisplayName);
        binding.tvLanguageLeft.setText(leftDisplayName);

        // In a Chinese locale the tip parts are joined with no space, otherwise with single
        // spaces, as prefix, connector string and language name.
        String space = " ";
        if (LanguageUtil.isZh(this)) {
            space = "";
        }

        binding.tvTopLang.setText(leftDisplayName);
        binding.tvBottomLang.setText(rightDisplayName);
        binding.tvTopLangTip.setText(langTopTips + space + getString(com.calmevik.common.R.string.ai_ftf_44) + space + leftDisplayName);
        binding.tvBottomLangTip.setText(langBottomTips + space + getString(com.calmevik.common.R.string.ai_ftf_44) + space + rightDisplayName);

    }

    // 根据名称获取语言项
    private SocketTranslateLanguagesResult.DataBean getLangBeanByName(String languageName, List<SocketTranslateLanguagesResult.DataBean> dataList) {
        // Matches languageDesc exactly and returns the first hit, or null when the list is null,
        // empty or has no match.
        if (null == dataList || dataList.isEmpty()) {
            return null;
        }
        for (SocketTranslateLanguagesResult.DataBean bean : dataList) {
            if (bean.getLanguageDesc().equals(languageName)) {
                return bean;
            }
        }
        return null;
    }

    // 获取语言的本地显示名称
    private String getLanguageDisplayName(String languageName) {
        // Passes id 1, so a bean with id 1 wins over the name whenever it is in the list.
        return getLanguageDisplayName(1, languageName);
    }

    /**
     * Empty names come back unchanged; otherwise the bean's native name is used when it is present
     * and non-empty, else the stored name.
     */
    private String getLanguageDisplayName(int languageId, String languageName) {
        if (TextUtils.isEmpty(languageName)) {
            return languageName;
        }
        SocketTranslateLanguagesResult.DataBean bean = getSelectedLanguageBean(languageId, languageName);
        if (bean != null && !TextUtils.isEmpty(bean.getNativeLanguageName())) {
            return bean.getNativeLanguageName();
        }
        return languageName;
    }

    /**
     * Looks up by id first and falls back to the description, both against the current list; a
     * null list gives null.
     */
    private SocketTranslateLanguagesResult.DataBean getSelectedLanguageBean(int languageId, String languageName) {
        List<SocketTranslateLanguagesResult.DataBean> dataList = commonViewModel.socketTranslateLanguagesMutableLiveData.getValue();
        SocketTranslateLanguagesResult.DataBean bean = getLangBeanByLanguageId(languageId, dataList);
        if (bean != null) {
            return bean;
        }
        return getLangBeanByName(languageName, dataList);
    }

    /**
     * A one-button dialog; confirm only dismisses it.
     */
    private void showDeviceDisConnectedTipsDialog() {
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_show_tips, null);
        CommonDialog commonDialog = new CommonDialog(this, view);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                commonDialog.dismissDialog();
            }
        });
    }

    /**
     * True only when the last observed device state is Connected; the field is null until the
     * observer receives a value.
     */
    private boolean isCalmevikDeviceSpeakTranslationMode() {
        return calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected;
    }


    //用来标签这一次选择语言是在左或在右
    private boolean isShowLanguageDialogLeft = true;
    /**
     * -1 means no language resolved yet; getTipsByLanguage tests the name for emptiness instead of
     * the id.
     */
    private int mLeftLanguageId = -1;
    private int mRightLanguageId = -1;
    private String mLeftLanguageName = "";
    private String mRightLanguageName = "";

    /**
     * Defaults used until the language list arrives; the left side starts as the recognized
     * language and the right as the target.
     */
    private String asrLanguageCode = "en";
    private String translateLanguageCode = "zh_cn";
    /**
     * Updated with the recognized language each time the codes are resolved.
     */
    private int asrLanguageAccentType = 1;
    private String asrLanguageAccentCode = "mandarin";
    /**
     * Filled by updateTipsUI and read by setLangText.
     */
    String langTopTips = "";
    String langBottomTips = "";

    /**
     * Saves the ids as "leftId_rightId", the format updateSelectedLangUI reads back; for left 3
     * and right 7 it stores "3_7". Nothing is saved if either side cannot be resolved.
     */
    private void saveLanguageIdToLocal() {

        SocketTranslateLanguagesResult.DataBean lBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        SocketTranslateLanguagesResult.DataBean rBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        if (null == lBean || null == rBean) {
            return;
        }
        LogUtil.d("saveFaceToFaceLanguage" + lBean.getId() + "_" + rBean.getId());
        DidoUserManager.getInstance().saveFaceToFaceLanguage(lBean.getId() + "_" + rBean.getId());

    }

    /**
     * Reads the flag fixed in onCreate, so a later device connection does not switch the screen
     * into earphone mode.
     */
    private boolean isSupportTTSVoice() {
        return comeInDeviceStateIsConnected;
    }

    //弹出不支持TTS双向提示对话框
    private void showUnSupportTTSDialog() {
        // A fixed-width centered dialog whose OK button only dismisses it.
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.dialog_unsupport_tts_tip, null);
        CommonDialog commonDialog = new CommonDialog(this, view);
        commonDialog.setWidth(R.dimen.dp_330);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.showDialog();
        TextView tvConfirm = view.findViewById(R.id.tv_ok);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                commonDialog.dismissDialog();
            }
        });
    }


    /**
     * Leaves the intro state: hides the device icon, intro tips and switch, applies the side
     * layout, turns the top view back if it is flipped, and records which side speaks.
     */
    private void setTipsViewVisible(boolean isBottom) {
        binding.ivDeviceState.setVisibility(View.GONE);
        viewModel.isTipsVisible.setValue(false);
        viewModel.isSwitchLanguageVisible.setValue(false);
        resetBottomAndTopUI(isBottom);
        initTopView();
        viewModel.bottomIsAsrSpeaking.setValue(isBottom);
    }

    /**
     * Exactly one half shows its language tip, wave background and highlighted text, and
     * isBottomWaveViewVisible follows the chosen side.
     */
    private void resetBottomAndTopUI(boolean isBottom) {
        if (isBottom) {
            viewModel.isTopLangTipsVisible.setValue(false);
            viewModel.isBottomLangTipsVisible.setValue(true);

            viewModel.isBottomWaveViewVisible.setValue(true);
            binding.waveViewTop.isShowWaveBackground(false);
            binding.waveViewBottom.isShowWaveBackground(true);

            topAdapter.resetTextColorByUser(false);
            bottomAdapter.resetTextColorByUser(true);


        } else {
            viewModel.isTopLangTipsVisible.setValue(true);
            viewModel.isBottomLangTipsVisible.setValue(false);

            viewModel.isBottomWaveViewVisible.setValue(false);
            binding.waveViewTop.isShowWaveBackground(true);
            binding.waveViewBottom.isShowWaveBackground(false);

            topAdapter.resetTextColorByUser(true);
            bottomAdapter.resetTextColorByUser(false);


        }
    }

    /**
     * Codes are resolved before they are pushed, so the socket VM gets the pair for the side that
     * is now speaking.
     */
    private void resetSpeakingLanguage() {
        setAsrAndTranslateLanguageCode();
        resetSpeakingScene();

    }


    /**
     * Sends the current fields, which keep their earlier values if setAsrAndTranslateLanguageCode
     * returned early.
     */
    private void resetSpeakingScene() {
        socketFaceToFaceVM.setLanguageCode(asrLanguageCode, translateLanguageCode);
    }


    private void initTopView() {

        // Runs only when the stored angle is not a multiple of 360; it adds 180 before flipView,
        // which then animates from that angle down by 180.
        if (angle % 360 != 0f) {
            angle = angle + 180f;
            flipView(binding.topView);

        }
    }

    /**
     * Rotation in degrees, lowered by 180 on each flip and never normalized; flips of topTipsView
     * and topView both change it.
     */
    private float angle = 0;

    /**
     * 翻转，每次在当前角度的基础上旋转-180度
     *
     * @param targetView 需要翻转的View
     */
    private void flipView(View targetView) {
        // Each call animates from the stored angle to 180 less, so repeated flips go 0, -180,
        // -360.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "rotation", angle, angle - 180f);
        animator.setDuration(OnClickLongTimeEvent.DURATION); // 设置动画时长
        animator.start(); // 开始动画

        angle = angle - 180f;
    }

    /**
     * 淡入动画
     */
    private void fadeInAnimator(View targetView) {
        // The switch turns visible when the fade-in starts, while the fade-out below hides it only
        // when it ends, so it stays visible while fading out.
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha", 0f, 1f);
        animator.setDuration(OnClickLongTimeEvent.DURATION); // 设置动画时长
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewModel.isSwitchLanguageVisible.setValue(true);
            }
        });
        animator.start(); // 开始动画
    }

    /**
     * 淡出动画
     */
    private void fadeOutAnimator(View targetView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f);
        animator.setDuration(OnClickLongTimeEvent.DURATION); // 设置动画时长
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewModel.isSwitchLanguageVisible.setValue(false);

            }
        });
        animator.start(); // 开始动画
    }

    /**
     * 显示语言选择对话框
     */
    private void showLanguageDialog(int showLanguageDialogType, SocketTranslateLanguagesResult.DataBean selectLang) {
        List<String> languageNames = new ArrayList<>();
        List<SocketTranslateLanguagesResult.DataBean> socketTranslateLanguagesResultList = commonViewModel.socketTranslateLanguagesMutableLiveData.getValue();
        List<SocketTranslateLanguagesResult.DataBean> dataBeans = new ArrayList<>();
        // A new list holding the same bean objects, so the dialog works on its own list rather
        // than the LiveData's.
        for (SocketTranslateLanguagesResult.DataBean language : socketTranslateLanguagesResultList) {
            dataBeans.add(language);
        }
        releaseLanguageSelectDialog();
        languageSelectDialog = new SocketAudioLanguageSelectDialog(this, selectLang.getLanguageCode());
        languageSelectDialog.setDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        languageSelectDialog.setShowLanguageDialogType(showLanguageDialogType);
        SocketTranslateLanguagesResult.DataBean leftBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        SocketTranslateLanguagesResult.DataBean rightBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        languageSelectDialog.setSourceAndTargetLanguageCode(leftBean == null ? null : leftBean.getLanguageCode(),
                rightBean == null ? null : rightBean.getLanguageCode());
        languageSelectDialog.setSourceAndTargetLanguageName(
                getLanguageDisplayName(mLeftLanguageId, mLeftLanguageName),
                getLanguageDisplayName(mRightLanguageId, mRightLanguageName));
        // Dialog type 1 means the left side is being chosen; any other value means the right.
        languageSelectDialog.setOnDialogTypeChangeListener(dialogType -> isShowLanguageDialogLeft = dialogType == 1);
        languageSelectDialog.setOnSameLanguageSwitchListener(confirmAction -> showSwitchDialog(confirmAction));
        languageSelectDialog.showDialog();
        languageSelectDialog.setLanguageNames(dataBeans, selectLang.getType());
        languageSelectDialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(SocketTranslateLanguagesResult.DataBean leftBean1, SocketTranslateLanguagesResult.DataBean rightBean2) {
                if (leftBean1 == null || rightBean2 == null) {
                    return;
                }
                // Compares codes, so picking "en" on both sides is refused even if the ids differ.
                if (leftBean1.getLanguageCode() != null && leftBean1.getLanguageCode().equals(rightBean2.getLanguageCode())) {
                    ToastUtils.show(SocketFaceToFaceTranslateActivity.this.getString(com.calmevik.common.R.string.ai_ftf_30));
                    return;
                }
                boolean isLeftChanged = leftBean1.getId() != mLeftLanguageId;
                boolean isRightChanged = rightBean2.getId() != mRightLanguageId;
                // An unchanged pair returns without dismissing, so the dialog stays open.
                if (!isLeftChanged && !isRightChanged) {
                    return;
                }
                mLeftLanguageName = leftBean1.getLanguageDesc();
                mRightLanguageName = rightBean2.getLanguageDesc();
                mLeftLanguageId = leftBean1.getId();
                mRightLanguageId = rightBean2.getId();

                updateSwitchLanguageUI();
                setAsrAndTranslateLanguageCode();
                resetSpeakingScene();
                saveLanguageIdToLocal();
                languageSelectDialog.dismiss();
            }
        });

    }

    /**
     * When the bottom half speaks, the right language is recognized and translated into the left;
     * otherwise the reverse. Example: left "en", right "zh_cn" with the bottom speaking gives
     * recognition "zh_cn" and target "en". If a bean cannot be resolved it returns early, and the
     * recognition code may already have changed while the target has not.
     */
    private void setAsrAndTranslateLanguageCode() {

        SocketTranslateLanguagesResult.DataBean asrLanguageBean;
        SocketTranslateLanguagesResult.DataBean translateLanguageBean;
        if (Boolean.TRUE.equals(viewModel.bottomIsAsrSpeaking.getValue())) {
            asrLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
            if (asrLanguageBean == null) {
                LogUtil.e("test==>setAsrAndTranslateLanguageCode-asrLanguageBean is null");
                return;
            }
            asrLanguageCode = asrLanguageBean.getLanguageCode();

            translateLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
            if (translateLanguageBean == null) {
                LogUtil.e("test==>setAsrAndTranslateLanguageCode-translateLanguageBean is null");
                return;
            }
            translateLanguageCode = translateLanguageBean.getLanguageCode();

        } else {
            asrLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
            if (asrLanguageBean == null) {
                LogUtil.e("test==>setAsrAndTranslateLanguageCode-asrLanguageBean is null");
                return;
            }
            asrLanguageCode = asrLanguageBean.getLanguageCode();
            translateLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
            if (translateLanguageBean == null) {
                LogUtil.e("test==>setAsrAndTranslateLanguageCode-translateLanguageBean is null");
                return;
            }
            translateLanguageCode = translateLanguageBean.getLanguageCode();
        }

        asrLanguageAccentType = asrLanguageBean.getType();
        asrLanguageAccentCode = asrLanguageBean.getLanguageCode();
        viewModel.asrTargetLanguage.setValue(asrLanguageCode);
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);

    }

    /**
     * Swaps names and ids, then takes the target code from the new right side and the recognition
     * code from the new left side, whoever spoke last. Example: left A, right B becomes left B,
     * right A, with recognition B and target A. An unresolved right side leaves the target code
     * unchanged.
     */
    private void switchLanguageType() {
        String lanName = mRightLanguageName;
        mRightLanguageName = mLeftLanguageName;
        mLeftLanguageName = lanName;

        int rightLanguageId = mRightLanguageId;
        mRightLanguageId = mLeftLanguageId;
        mLeftLanguageId = rightLanguageId;
        SocketTranslateLanguagesResult.DataBean translationLanguageBean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        if (translationLanguageBean != null) {
            translateLanguageCode = translationLanguageBean.getLanguageCode();
        }
        SocketTranslateLanguagesResult.DataBean asrLanguageBean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        if (asrLanguageBean == null) {
            return;
        }
        asrLanguageCode = asrLanguageBean.getLanguageCode();
        asrLanguageAccentType = asrLanguageBean.getType();
        asrLanguageAccentCode = asrLanguageBean.getLanguageCode();
    }

    /**
     * Rebuilds both half tips and the language labels from the current fields and resets both side
     * images.
     */
    private void updateSwitchLanguageUI() {
        String topTipsText = getTipsByLanguage(mLeftLanguageId, mLeftLanguageName, false);
        String bottomTipsText = getTipsByLanguage(mRightLanguageId, mRightLanguageName, true);

        binding.tvTopTips.setText(topTipsText);
        binding.tvBottomTips.setText(bottomTipsText);

        binding.ivTopPic.setImageResource(R.drawable.ic_translate_ear_mic);
        binding.ivBottomPic.setImageResource(R.drawable.ic_translate_ear_mic);
        setLangText();
    }

    /**
     * Returns empty text for an empty name. In earphone mode each side has its own prompt string,
     * otherwise both share one; the prompt and language name are always joined by a single space.
     */
    private String getTipsByLanguage(int languageId, String languageName, boolean isBottom) {
        if (languageName.isEmpty()) {
            return "";

        }
        String languageText = getLanguageDisplayName(languageId, languageName);
        String recordTips;
        boolean isZh = LanguageUtil.isZh(this);
        if (isSupportTTSVoice()) {
            recordTips = getString(isBottom ? com.calmevik.common.R.string.ai_ftf_55 : com.calmevik.common.R.string.ai_ftf_54);
        } else {
            recordTips = getString(com.calmevik.common.R.string.ai_ftf_13);
        }
        return recordTips + " " + languageText;
    }

    private void scrollToBottom() {
        binding.recyTop.smoothScrollToPosition(topAdapter.getItemCount());
        binding.recyBottom.smoothScrollToPosition(bottomAdapter.getItemCount());
    }

    /**
     * Time of the last accepted tap on either half; shared by both click listeners.
     */
    private long mClickViewTime = 0;

    /**
     * Handles all bound clicks by view id; ids not listed here are ignored.
     */
    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    showUserBackTipsDialog();
                    break;

                case R.id.iv_tts_switch:

                    // Flips the socket VM's audio flag each tap; the value read must already be
                    // set.
                    boolean faultTest = socketFaceToFaceVM.audioIsOpen.getValue();
                    socketFaceToFaceVM.audioIsOpen.setValue(!faultTest);

                    break;

                case R.id.iv_history:
                    startActivity(new Intent(SocketFaceToFaceTranslateActivity.this, TranslateRecordActivity.class));
                    break;

                case R.id.shadow_switch_language:

                    // Swaps at once with no confirmation; unlike showSwitchDialog() it neither
                    // pushes codes to the socket VM nor resends the init JSON, so the new codes
                    // reach it on the next setSpeakingUI.
                    switchLanguageType();
                    updateSwitchLanguageUI();
                    saveLanguageIdToLocal();
                    break;

                case R.id.iv_switch:
                    // In the intro state only the tips view flips and the language tag fades in or
                    // out depending on whether it is visible; otherwise the whole top view flips.
                    if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue())) {
                        flipView(binding.topTipsView);
                        if (binding.llLanguageTag.getVisibility() == View.VISIBLE) {
                            fadeOutAnimator(binding.llLanguageTag);
                        } else {
                            fadeInAnimator(binding.llLanguageTag);
                        }
                    } else {
                        flipView(binding.topView);
                    }
                    break;
                case R.id.sl_left:
                    isShowLanguageDialogLeft = true;
                    showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName));
                    break;
                case R.id.sl_right:
                    isShowLanguageDialogLeft = false;
                    showLanguageDialog(SHOW_TRANSLATE_LANGUAGE_DIALOG, getSelectedLanguageBean(mRightLanguageId, mRightLanguageName));
                    break;
            }
        }
    }

    /**
     * Enabled from construction and routed to the same exit check as the back icon.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEnabled()) {
                showUserBackTipsDialog();
            }
        }
    };

    //退出弹窗
    private void showUserBackTipsDialog() {
        // Recording is stopped first. The screen closes at once when the intro is still showing or
        // the list holds exactly one bean, otherwise the confirmation dialog is shown; a null list
        // makes requireNonNull throw.
        stopRecordAndRecognize();
        if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue()) || Objects.requireNonNull(viewModel.translatingBeanList.getValue()).size() == 1) {
            finishAndSendEvent();
        } else {
            showSureQuitDialog();
        }
    }

    DidoCommonDialog didoCommonDialog;
    private CommonDialog userBackTips;

    /**
     * The timer is paused while the dialog is open. The dialog is created once and reused, and its
     * listener is replaced on every call.
     */
    private void showSureQuitDialog() {
        stopRecordAndRecognize();
        if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue()) || Objects.requireNonNull(viewModel.translatingBeanList.getValue()).size() == 1) {
            finishAndSendEvent();
        } else {
            pauseTimer();
            if (null == didoCommonDialog) {
                didoCommonDialog = new DidoCommonDialog(this);
            }
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel stays on the screen, sends the init JSON again and restarts the
                    // recording stopped before the dialog, if a session was running.
                    socketFaceToFaceVM.sendEventInitJsonData();
                    if (isRecognitionSessionActive) {
                        showPermissionRequiresDialog();
                    }
                }

                @Override
                public void onConfirm() {
                    finishAndSendEvent();
                }
            });
            didoCommonDialog.showDialog();
            didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
            didoCommonDialog.setMessage(getString(R.string.cd_sleep_78), false);
            didoCommonDialog.setConfirmTxt(getString(R.string.system_confirm));
            didoCommonDialog.setCancelTxt(getString(R.string.system_cancel));
        }

    }

    /**
     * 翻译内容的TTS播报
     */
    private void translateContextTTS(String interpretString) {
        // Only acts when TTS is enabled; it picks the speaker for the target language and stores
        // it in the static AiUiViewModel.TTS_ROBOT.
        if (Boolean.TRUE.equals(viewModel.ttsIsOpen.getValue())) {


            if (!isSupportTTSVoice()) {
                //不支持双向TTS时停止录音
                stopRecord();
            }
            //根据翻译语言更换播报的角色
            String translateLanguageName = TransformLanguageCodeUtil.getLanguageNameByCode(false, translateLanguageCode);
            AiUiViewModel.TTS_ROBOT = TransformLanguageCodeUtil.getTranslateBeanByTranslateLanguageName(translateLanguageName).getSpeakerCode();
        }
    }


    /**
     * The flag is set before the clip starts so recorder data is held back from the first moment;
     * if the speaking side's bean cannot be resolved nothing plays, but the flag still stays set
     * until setSpeakingUI's delayed callback.
     */
    private void speakingTTSTipsVoice(boolean isBottom) {
        isTTSSpeaking = true;
        SocketTranslateLanguagesResult.DataBean bean;
        if (isBottom) {
            bean = getSelectedLanguageBean(mRightLanguageId, mRightLanguageName);
        } else {
            bean = getSelectedLanguageBean(mLeftLanguageId, mLeftLanguageName);
        }
        if (null != bean) {
            exoPlayerAudioModel.play(bean.getAudioUrl());
            exoPlayerAudioModel.playAudio();
        }
    }


    /**
     * Connects the socket on the first tap before asking for permission; a grant leads to
     * handleSpeakingUI.
     */
    private void showPermissionRequiresDialogToDoOnClick(boolean isBottom) {
        initSocket();

        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                handleSpeakingUI(isBottom);
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(2132018668);
            }
        }, getString(2132018683));

    }

    /**
     * A tap on the side already active is ignored; the first tap also leaves the intro state
     * before setSpeakingUI.
     */
    private void handleSpeakingUI(boolean isBottom) {
        if (isBottomViewShowingTag == (isBottom ? 1 : 0)) {
            LogUtil.i("test===>isBottomViewShowingTag == " + (isBottom ? 1 : 0) + "，无效点击：已处于目标状态");
            return;
        }

        //开启面面翻，关闭上方简介的tip显示。
        if (viewModel.isTipsVisible.getValue()) {
            setTipsViewVisible(isBottom);
        }
        //显示正在收音UI
        setSpeakingUI(isBottom);
    }

    private void showPermissionRequiresDialog() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                // Checks the permission again before any recording setup.
                if (ContextCompat.checkSelfPermission(SocketFaceToFaceTranslateActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(SocketFaceToFaceTranslateActivity.this, 2132018668);
                    return;
                }

                // 服务连接后开始录音；服务已连接时直接开始
                pendingStartRecordAfterServiceConnected = true;
                // The flag is set before binding so either path can start recording: immediately
                // when the service is already connected, or from onServiceConnected. The first to
                // run clears the flag, so recording starts once.
                bindService();
                if (mService != null) {
                    startRecordAfterServiceConnected();
                }
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(SocketFaceToFaceTranslateActivity.this, 2132018668);
            }
        }, getString(2132018683));
    }

    /**
     * Set by the permission grant and cleared by startRecordAfterServiceConnected.
     */
    private boolean pendingStartRecordAfterServiceConnected = false;

    /**
     * Without quota data the tap is dropped and data is fetched again; an unusable quota opens the
     * dialog; otherwise the permission path runs.
     */
    private void tryStartSpeakingFlow(boolean isBottom) {

        if (!isUsableLiveDataUnNull()) {
            return;
        }
        int usable = checkIsUsable(viewModel.isUsableLiveData.getValue(), isBottom);
        if (usable == 1) {
            showPermissionRequiresDialogToDoOnClick(isBottom);
        }
    }

    /**
     * Creates one non-cancelable loading dialog on first use and reuses it.
     */
    private void showLoadingDialog() {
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


    /**
     * Consumes the pending flag, so a second service connection does not start recording again.
     */
    private void startRecordAfterServiceConnected() {
        if (!pendingStartRecordAfterServiceConnected) {
            return;
        }
        pendingStartRecordAfterServiceConnected = false;
        initMyRecord();
    }

    private void initMyRecord() {

        if (mLoadingDialog != null || mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }

        // Nothing starts if the socket is not connected yet; the side is released so a new tap can
        // retry. The timer starts before the switch and init messages are sent.
        if (socketFaceToFaceVM != null && socketFaceToFaceVM.isSocketConnected()) {
            startRecognitionSession();

            socketFaceToFaceVM.sendEventPlaySwitchData();
            // 点击开始面对面后，需要发一个初始化json
            socketFaceToFaceVM.sendEventInitJsonData();
        } else {
            isBottomViewShowingTag = -1;
        }

    }

    /**
     * Only resets the session state and counters.
     */
    private void initRecordPath() {
        resetRecognitionSessionState();
    }

    /**
     * Only stops recording in the socket VM; the session timer is stopped elsewhere.
     */
    private void stopRecordAndRecognize() {
        if (socketFaceToFaceVM != null) {
            socketFaceToFaceVM.destroyRecord();
        }
    }

    /**
     * 处理耳机推送的数据，左右耳按下时开始对应一侧的面对面翻译
     *
     * @param data
     */
    private void dealWithDeviceNotifyData(byte[] data) {
        // A Java byte 0xFF reads as -1, so both marker bytes must be 0xFF; the array needs at
        // least four bytes when they match and three otherwise. Byte 3 set to 0 starts the top
        // half, 1 the bottom half, and other values are ignored.
        byte byte1 = data[1];
        byte byte2 = data[2];

        if (byte1 == -1 && byte2 == -1) { // 符合规则   表示开始面对面翻译
            byte byte3 = data[3];
            if (!isUsableLiveDataUnNull() || checkIsUsable(viewModel.isUsableLiveData.getValue(), byte3 == 1) != 1) {
                return;
            }
            if (byte3 == 0) {//左耳按下
                if (viewModel.isTipsVisible.getValue()) {
                    setTipsViewVisible(true);
                }
                // setSpeakingUI records the side first, so when the permission path later reaches
                // handleSpeakingUI for the same side it returns early and setSpeakingUI runs once.
                setSpeakingUI(false);
                tryStartSpeakingFlow(false);
                LogUtil.d("test==>耳机触发左耳推送数据中...");

            } else if (byte3 == 1) {//右耳按下
                if (viewModel.isTipsVisible.getValue()) {
                    setTipsViewVisible(false);
                }
                setSpeakingUI(true);
                tryStartSpeakingFlow(true);
                LogUtil.d("test==>耳机触发右耳推送数据中...");
            }
        }
    }

    /*************************** 使用量不足检测提示相关的逻辑 *****************************************************/
    private AppV2ActionDialog useOutDialog;

    /**
     * Returns if the dialog is already showing; otherwise stops the session, recording and
     * playback before building it. The dialog cannot be cancelled: positive opens the VIP page and
     * closes the screen, negative closes it only if a session has started, and dismissing clears
     * the field so it can show again.
     */
    private void showUseOutDialog() {
        if (useOutDialog != null && useOutDialog.isShowing()) {
            return;
        }
        stopRecognitionSession();
        stopRecordAndRecognize();
        socketFaceToFaceVM.removeOnAudioPlaybackCompleteListener();
        socketFaceToFaceVM.sendEventPlaySwitchData();
        socketFaceToFaceVM.stopAndReleasePlayback();
        socketFaceToFaceVM.destroyRecord();
        if (isDestroyed()) {
            return;
        }

        useOutDialog = new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.hint_title))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_042))
                .setNegativeText(getString(R.string.app_cancel))
                .setPositiveText(getString(R.string.speech_assessment_120))
                .setPositiveTextColor(getColor(R.color.app_v2_body_2_theme))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> useOutDialog =null)
                .setOnPositiveClick(() -> {
                    FragmentContentActivity.enterVipPage(this);
                    finishAndSendEvent();
                })
                .setOnNegativeClick(() -> {
                    if (hasStartedRecognitionSession) {
                        finishAndSendEvent();
                    }
                })
                .build();
        useOutDialog.show();

    }

    /**
     * A missing quota value triggers a new fetch of languages and quota and returns false; the
     * caller drops that tap, so the user taps again once data has arrived.
     */
    private boolean isUsableLiveDataUnNull() {
        if (viewModel.isUsableLiveData.getValue() == null) {
            commonViewModel.getLanguages("f2f");
            viewModel.getUserQuota();
            return false;
        }
        return true;
    }

    /**
     * While true, checkIsUsable performs the quota check.
     */
    private boolean isFirstComeInDialog = true;

    /**
     * A single check five seconds after connecting starts; if the socket is still down, a blocking
     * dialog offers only to close the screen.
     */
    private void showTimeReCheckSocketDialog() {
        try {
            binding.getRoot().postDelayed(() -> {
                if (socketFaceToFaceVM.isSocketConnected()) {
                    return;
                }
                showSocketUnConnectDialog();
            }, 5000);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }


    /**
     * Cannot be cancelled; confirm dismisses and calls finish directly, so leftover seconds are
     * not reported on this path.
     */
    private void showSocketUnConnectDialog() {
        View view = LayoutInflater.from(this).inflate(com.calmevik.common.R.layout.dialog_common, null);
        CommonDialog commonDialog = new CommonDialog(this, view);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.setWidth(R.dimen.dp_320);
        commonDialog.setCancelable(false);
        commonDialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_tips);
        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        tvMessage.setText(getString(com.calmevik.common.R.string.network_connection_fail));
        tvConfirm.setText(getString(com.calmevik.common.R.string.system_confirm));
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                commonDialog.dismissDialog();
                finish();
            }
        });
    }

    /**
     * On confirm it swaps sides, refreshes labels, pushes codes, saves the pair and resends the
     * init JSON.
     */
    private void showSwitchDialog() {
        showSwitchDialog(() -> {
            switchLanguageType();
            updateSwitchLanguageUI();
            resetSpeakingScene();
            saveLanguageIdToLocal();
            socketFaceToFaceVM.sendEventInitJsonData();
        });
    }

    /**
     * Confirm runs the action, if any, before dismissing; cancel only dismisses.
     */
    private void showSwitchDialog(Runnable confirmAction) {
        View view = View.inflate(this, R.layout.dialog_clean, null);
        CommonDialog commonDialog = new CommonDialog(this, view);
        commonDialog.setWidth(R.dimen.dp_370);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.showDialog();
        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setText(com.calmevik.common.R.string.ai_si_13);
        TextView tvConfirm = view.findViewById(R.id.btn_confirm);
        tvConfirm.setText(com.calmevik.common.R.string.ai_si_14);
        TextView tvCancel = view.findViewById(R.id.btn_cancel);
        tvConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                if (confirmAction != null) {
                    confirmAction.run();
                }

                commonDialog.dismissDialog();

            }
        });
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                commonDialog.dismissDialog();
            }
        });
    }

    /**
     * The binder is cast to MagicVoiceRecordBinder to reach the service, which is moved to the
     * foreground with this activity as the notification's target before any pending recording
     * starts.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            MagicVoiceRecordService.MagicVoiceRecordBinder userService = (MagicVoiceRecordService.MagicVoiceRecordBinder) service;
            mService = userService.getService();
            //使当前service在前台运行，保证进程不被杀死
            KLog.d("onServiceConnected");
            mService.startServiceForegroundNotification(SocketFaceToFaceTranslateActivity.class);

            startRecordAfterServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing isBind lets the next bindService call bind again.
            KLog.d("onServiceDisconnected");
            mService = null;
            isBind = false;
        }

    };
    /**
     * Result of the last bindService call; true blocks a second bind.
     */
    private boolean isBind=false;
    private void unBindService() {
        // Framework unbindService throws when the connection is not bound, hence the flag check.
        if (isBind) {
            //解绑服务
            unbindService(mServiceConnection);
            isBind = false;
            mService = null;
        }
        //强制关闭service，因为是前台service，有一个通知栏通知，如果不手动关闭，通知栏的通知就一直存在
        Intent intent = new Intent(this, MagicVoiceRecordService.class);
        stopService(intent);
    }

    private void bindService() {
        if (isBind) {
            return;
        }

        Intent intent = new Intent(this, MagicVoiceRecordService.class);
        // The service is started as a foreground service only when it is not already running, then
        // bound with auto-create either way.
        if (!ServiceUtils.isServiceRunning(MagicVoiceRecordService.class)) {
            //Android 8.0 以上, 只能通过 startForegroundService 启动 service
            startForegroundService(intent);

        }
        //BIND_AUTO_CREATE: 自动创建服务，如果服务没有被创建，就创建了
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = "+isBind);
    }

    /**
     * Set in onServiceConnected and cleared on disconnect or unbind; non-null means recording can
     * start without waiting.
     */
    MagicVoiceRecordService mService;

    private void stopRecord() {
    }

    private void setupBluetooth() {
    }

    private void stopBluetoothSco() {
    }

    private void switchOrCLanguageUI() {
    }

}
