/*
 * Runs a face-to-face speech translation screen in which the top and bottom halves of the screen
 * each own one language. A tap on either half, or a tap reported by a connected earphone device,
 * chooses which side is speaking. That choice sets the recognition and translation language codes
 * and starts recording through AiUiViewModel and the WebIATWS socket. Recognition callbacks
 * rewrite the last TranslatingBean, and MyHandler messages, timed from the most recent partial
 * result, end the utterance and request a translation; the result is spoken by TTS when it is
 * enabled. PCM frames from the event bus are appended to an encode stream and also set the
 * waveform target. On exit, the user can convert, upload and store the recording before the
 * activity finishes.
 */
package com.fenmelor.calmevik.ui.translate;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.AiTranslateAdapter;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.bean.TranslatingBean;
import com.fenmelor.calmevik.bluetooth.OneClickConnectionUtils;
import com.fenmelor.calmevik.databinding.ActivityAiTranslateBinding;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.opus.OpusFileManage;
import com.fenmelor.calmevik.ui.recorder.OnLanguageSelectListener;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.util.ConvertUtils;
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
import com.calmevik.common.util.DateUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FileUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.StorageUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.web_iat.WebIATWS;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;
import com.socks.library.KLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both recognition listener interfaces. The SDK path (onAsrResult) and the web-socket
 * path (onWebAsrResult) feed the same translatingBeanList and the same TRANSLATE_BAIDU_TAG
 * message, so only the timing of the translation request differs between them.
 */
public class AiTranslateActivity extends BaseActivity implements AiUiViewModel.OnAiUiRecognizeListener, WebIATWS.OnIATWSRecognizeListener {

    /**
     * Shared static flag. When it is -1, onStart re-creates the recording paths, deletes the
     * temporary PCM and clears recognition text, then sets it back to 1. Both recognition
     * callbacks drop their results while it is -1.
     */
    public static int IsAiTranslateActivityTag = 1;

    /**
     * Adapter for the upper (rotated) conversation list; its counterpart below is built with
     * adapterTypeIsBottom(true).
     */
    private AiTranslateAdapter topAdapter;
    private AiTranslateAdapter bottomAdapter;
    private AiTranslateAudioViewModel mAiTranslateViewModel;
    private AiUiViewModel aiUiViewModel;
    private CalmevikDeviceCommunicationViewModel calmevikDeviceCommunicationViewModel;
    private CommonViewModel commonViewModel;
    private LoadingDialog mLoadingDialog;
    private CommonDialog userBackTips;
    DidoCommonDialog didoCommonDialog;
    private ActivityAiTranslateBinding binding;
    private TranslateViewModel viewModel;
    /**
     * Wall-clock time set in onCreate; onDestroy subtracts it from the current time to report how
     * long the screen stayed open.
     */
    private long activityOnLineTime;
    /**
     * Computed once in onCreate by isSupportTTSVoiceByFirstFace and never recomputed. It decides
     * whether the device icon and ear tips are shown, which tip strings are used, whether the
     * guide appears, and whether device-state changes refresh the UI.
     */
    private boolean comeInDeviceStateIsConnected = false;
    /**
     * Last non-null connection state delivered by the device LiveData; stays null until the first
     * real state arrives, so isCalmevikDeviceSpeakTranslationMode returns false before that.
     */
    private CalmevikDeviceCommunicationViewModel.DeviceConnectState calmevikDeviceConnectState;
    /**
     * Listens only for Bluetooth SCO audio state broadcasts; registered in onCreate and
     * unregistered in onDestroy.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.ACTION_SCO_AUDIO_STATE_UPDATED".equals(intent.getAction())) {
                intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            }
        }
    };
    /**
     * Time of the last accepted tap on either click view. The top view rejects taps within 2500 ms
     * of it and the bottom view within 3000 ms, so a tap on one half also blocks the other half
     * for that window.
     */
    private long mClickViewTime;

    /**
     * Must be balanced by unregisterSCOReceiver; the platform throws IllegalArgumentException when
     * a receiver that is not registered is unregistered.
     */
    private void registerSCOReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
        registerReceiver(bluetoothStateReceiver, filter);
    }

    private void unregisterSCOReceiver() {
        unregisterReceiver(bluetoothStateReceiver);
    }

    private void setScene(String lang) {
    }

    private void setupBluetooth() {
    }

    private void stopBluetoothSco() {
    }

    /**
     * Shows a seven-page guide inside one floating layer: each page's next button swaps the
     * layer's content to the following page, and the last page closes the layer and stores the
     * first-show flag. onCreate checks that flag, so the guide appears only until that last button
     * is pressed. Each page's tip text is then styled with highlightText.
     */
    private void showFloatingGuideDialog() {
        View layoutGuide1 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide1, null, false);
        View layoutGuide2 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide2, null, false);
        View layoutGuide3 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide3, null, false);
        View layoutGuide4 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide4, null, false);
        View layoutGuide5 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide5, null, false);
        View layoutGuide6 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide6, null, false);
        View layoutGuide7 = LayoutInflater.from(this).inflate(R.layout.layout_ear_translation_guide7, null, false);

        // One creator is captured by every page listener; setContentView replaces the current page
        // rather than stacking a new window.
        FloatingLayerViewCreator creator = FloatingLayerViewCreator.create(this);
        creator.setContentView(layoutGuide1).show();

        // 设置每一页下一步按钮的点击事件
        layoutGuide1.findViewById(R.id.tv_next_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide2).show();
            }
        });
        layoutGuide2.findViewById(R.id.tv_next_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide3).show();
            }
        });
        layoutGuide3.findViewById(R.id.tv_next_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide4).show();
            }
        });
        layoutGuide4.findViewById(R.id.tv_next_4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide5).show();
            }
        });
        layoutGuide5.findViewById(R.id.tv_next_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide6).show();
            }
        });
        layoutGuide6.findViewById(R.id.tv_next_6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                creator.setContentView(layoutGuide7).show();
            }
        });
        // Closing and storing the flag happen together, so leaving the guide in any other way (for
        // example by destroying the activity) shows it again on the next entry.
        layoutGuide7.findViewById(R.id.tv_next_7).setOnClickListener(view -> {
            creator.close();//设置第一次显示的标识,以后不再显示浮窗提示
            DidoUserManager.getInstance().isFirstShowAiTranslateFloatingWindowSet();
        });

        // The tip views are looked up after the listeners are set; the pages are already inflated,
        // so the order does not matter here.
        TextView tv_tips1 = (TextView) layoutGuide1.findViewById(R.id.tv_tips1);
        TextView tv_tips2 = (TextView) layoutGuide2.findViewById(R.id.tv_tips2);
        TextView tv_tips3 = (TextView) layoutGuide3.findViewById(R.id.tv_tips3);
        TextView tv_tips4 = (TextView) layoutGuide4.findViewById(R.id.tv_tips4);
        TextView tv_tips5 = (TextView) layoutGuide5.findViewById(R.id.tv_tips5);
        TextView tv_tips6 = (TextView) layoutGuide6.findViewById(R.id.tv_tips6);
        TextView tv_tips7 = (TextView) layoutGuide7.findViewById(R.id.tv_tips7);

        String tips1 = getString(com.calmevik.common.R.string.ai_ftf_33);
        String tips2 = getString(com.calmevik.common.R.string.ai_ftf_34);
        String tips3 = getString(com.calmevik.common.R.string.ai_ftf_35);
        String tips4 = getString(com.calmevik.common.R.string.ai_ftf_36);
        String tips5 = getString(com.calmevik.common.R.string.ai_ftf_37);
        String tips6 = getString(com.calmevik.common.R.string.ai_ftf_53);
        String tips7 = getString(com.calmevik.common.R.string.ai_ftf_39);


        highlightText(tv_tips1, tips1);
        highlightText(tv_tips2, tips2);
        highlightText(tv_tips3, tips3);
        highlightText(tv_tips4, tips4);
        highlightText(tv_tips5, tips5);
        highlightText(tv_tips6, tips6);
        highlightText(tv_tips7, tips7);
    }

    /**
     * 浮窗提示文字以"|"分隔，分隔符后的部分加粗显示
     */
    public void highlightText(TextView textView, String originalText) {
        if (originalText == null || originalText.isEmpty()) {
            return;
        }
        // String.split drops trailing empty strings, so "abc|" yields one part and is shown raw
        // with its "|"; "|abc" yields two parts and becomes " abc" with "abc" in bold.
        String[] parts = originalText.split("\\|");
        if (parts.length != 2) {
            textView.setText(originalText); // 如果没有分隔符或者多于一个分隔符，直接显示原文
            return;
        }

        String firstPart = parts[0].trim();
        String secondPart = parts[1].trim();

        // 构造完整的字符串
        String fullText = firstPart + " " + secondPart;

        SpannableStringBuilder spannableString = new SpannableStringBuilder(fullText);
        // 使用StyleSpan时直接传入Typeface.BOLD
        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);

        // 计算应用加粗样式的起始位置
        int startIndex = firstPart.length() + 1; // 加1是因为空格
        int endIndex = startIndex + secondPart.length();

        // 设置加粗范围
        spannableString.setSpan(boldStyleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableString);
    }


    private final boolean DEF_LEFT_EAR_IN_TOP = true;
    /**
     * Holds the original sentence most recently handed to the translation request in
     * TRANSLATE_BAIDU_TAG.
     */
    private String translatingString = "";

    /**
     * Created in onCreate on the main thread without an explicit Looper, so it binds to the main
     * looper; the background sender thread and posted runnables can therefore send it messages
     * that touch views safely on the UI thread.
     */
    private static class MyHandler extends Handler {
        public static final int WAVE_AMPLITUDE_TAG = 1;//控制波纹效果
        public static final int TRANSLATE_BAIDU_TAG = 2;//调用百度翻译
        public static final int TIMER_TAG = 3;//记录录音时间
        public static final int SEND_END_DATA_TAG = 4;//发送结束标记，到时间自动发送结束标记

        /**
         * Dereferenced from the weak reference once in the constructor; every message case below
         * uses this field directly.
         */
        AiTranslateActivity activity;

        public MyHandler(WeakReference<AiTranslateActivity> weakReference) {
            this.activity = weakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Copies the current waveAmplitude, stepped by the sender thread, into both wave
                // views, whether or not a view is visible.
                case WAVE_AMPLITUDE_TAG:
                    activity.binding.waveViewBottom.setWaveAmplitude(activity.waveAmplitude);
                    activity.binding.waveViewTop.setWaveAmplitude(activity.waveAmplitude);
                    break;
                // Translates the last bean's original text into translateLanguageCode.
                // requireNonNull throws if the code is null. Clearing the recognizer's accumulated
                // text afterwards makes the next callback start a new sentence instead of
                // extending this one.
                case TRANSLATE_BAIDU_TAG:
                    TranslatingBean translatingBean = activity.viewModel.getLastTranslatingBean();
                    activity.translatingString = translatingBean.getOriginalContent();
                    activity.viewModel.baiduTranslation(translatingBean.getOriginalContent(), Objects.requireNonNull(activity.translateLanguageCode));
                    activity.aiUiViewModel.clearRecognitionText();
                    activity.scrollToBottom();
                    break;
                case TIMER_TAG:
                    activity.updateTimer();
                    break;
                // Posted 3200 ms after a partial web result with no newer result; tells the socket
                // the utterance has ended.
                case SEND_END_DATA_TAG:
                    activity.webIATWSManage.sendEndData();
                    break;
            }

        }
    }

    private MyHandler myHandler;

    /**
     * Step period in milliseconds for the amplitude thread. Each step moves waveAmplitude by 1
     * toward its target, so moving from 5 to 25 takes 20 steps, about 600 ms.
     */
    public static final int SEND_DATA_TIME_INTERVAL = 30;
    /**
     * Target amplitude for the sender thread, always within 5..25 after setAmplitude.
     */
    private int threadAmplitude = 10;
    private boolean isSending = false;
    private boolean isTimerRunning = false;
    private int seconds = 0;

    /**
     * Clamps the requested amplitude to 5..25 (3 becomes 5, 40 becomes 25) and lazily starts the
     * sender thread on first use. It shares the activity monitor with startSending and
     * stopSending.
     */
    public synchronized void setAmplitude(int amplitude) {
        if (amplitude < 5) {
            amplitude = 5;
        }
        if (amplitude > 25) {
            amplitude = 25;
        }
        this.threadAmplitude = amplitude;
        if (senderThread == null) {
            startSending();
        }
    }

    private Thread senderThread;

    /**
     * Starts at most one animation thread. Each loop iteration moves waveAmplitude one unit toward
     * threadAmplitude and posts a redraw only when the value changed, then sleeps one interval;
     * the loop runs until stopSending clears isSending.
     */
    public synchronized void startSending() {
        if (senderThread == null) {
            isSending = true;
            senderThread = new Thread(() -> {
                while (isSending) {
                    if (waveAmplitude > threadAmplitude) {
                        waveAmplitude--;
                        myHandler.sendEmptyMessage(MyHandler.WAVE_AMPLITUDE_TAG);
                    } else if (waveAmplitude < threadAmplitude) {
                        waveAmplitude++;
                        myHandler.sendEmptyMessage(MyHandler.WAVE_AMPLITUDE_TAG);
                    }
                    // An interrupt only prints the stack trace; the loop keeps running while
                    // isSending is true.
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
     * Clearing the flag lets the running loop exit after its current sleep; nulling the reference
     * lets a later setAmplitude start a fresh thread.
     */
    public synchronized void stopSending() {
        isSending = false;
        senderThread = null;
    }

    /**
     * The running flag stops a second startTimer from scheduling a second chain; the first tick
     * comes after 1 s. initRecordPath calls this in onCreate and again from onStart when the tag
     * was -1.
     */
    private void startTimer() {
        if (!isTimerRunning) {
            isTimerRunning = true;
            myHandler.postDelayed(timerRunnable, 1000);
        }
    }

    /**
     * Removes the pending tick and clears the flag so that startTimer can schedule again.
     */
    private void pauseTimer() {
        if (isTimerRunning) {
            isTimerRunning = false;
            myHandler.removeCallbacks(timerRunnable);
        }
    }

    /**
     * Each tick sends TIMER_TAG and starts a latency probe. updateTimer reposts this runnable
     * after 5000 ms, so after the first 1 s tick the chain repeats every 5 s until onDestroy
     * removes all handler callbacks.
     */
    private final Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            myHandler.sendEmptyMessage(MyHandler.TIMER_TAG);
            checkNet();
        }
    };

    /**
     * Counts slow or failed latency probes; written from the probe threads and wrapped back to 0
     * once it passes 5.
     */
    private int times_tag = 0;

    /**
     * Runs the ping on its own thread because it blocks. A time above 150 or a result of -1 counts
     * as slow; for example, the sixth slow result makes the count 6, which is above 5, so it
     * resets to 0.
     */
    private void checkNet() {
        new Thread(() -> {
            long pingTime = NetworkUtil.getPingTime("iat-api.xfyun.cn");
            LogUtil.i("test===>网络延时检测：" + pingTime);
            if (pingTime > 150 || pingTime == -1) {
                times_tag++;
            }
            if (times_tag > 5) {
                times_tag = 0;
            }
        }).start();
    }

    /**
     * Adds one to seconds on each tick, formats it as elapsed HH:mm:ss in UTC, and schedules the
     * next tick 5000 ms later.
     */
    private void updateTimer() {
        seconds += 1;
        DateUtil.getDateToString(seconds * 1000, "HH:mm:ss", "UTC");
        myHandler.postDelayed(timerRunnable, 5000);
    }

    /**
     * Delivered on the main thread. Event code 999999 carries a PCM frame; the frame is written to
     * the encode stream only while saveAudio is true, which initAiUiRecord sets and
     * stopRecordAndRecognize clears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CommonMessageWrap messageWrap) {
        if (messageWrap.getEventCode() == 999999) {
            byte[] pcmBytes = (byte[]) messageWrap.getObject();
            if (EngineConstants.saveAudio) {
                OpusFileManage.getInstance().writePCMEncodeStream(pcmBytes);
            }
            double decibel = AudioUtil.calculateDecibel(pcmBytes);
            AudioUtil.calculateAmplitude(pcmBytes);
            // Maps loudness to a target in the 5..25 range, louder giving smaller values. For
            // example 55 dB gives 5, 35 gives 15, 25 gives 20, and 10 gives 25; exactly 50 falls
            // to 15 and exactly 30 falls to 20.
            if (decibel > 50) {
                setAmplitude(5);
            } else if (decibel > 30) {
                setAmplitude(15);
            } else if (decibel > 20) {
                setAmplitude(20);
            } else {
                setAmplitude(25);
            }
        }
    }

    /**
     * Value currently shown by the wave views; written by the sender thread and read in the
     * WAVE_AMPLITUDE_TAG case.
     */
    private int waveAmplitude = 5;
    /**
     * Registered enabled, so every back press goes to showUserBackTipsDialog instead of closing
     * the activity directly.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if (isEnabled()) {
                // Show your custom dialog
                showUserBackTipsDialog();
            }
        }
    };

    /**
     * Order matters here. initBinding creates commonViewModel, which isSupportTTSVoiceByFirstFace
     * needs. That flag must be set before initView reads it. myHandler must exist before
     * initRecordPath starts the timer. LiveData observers registered here dispatch only once the
     * lifecycle is started, after myHandler is already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityOnLineTime = System.currentTimeMillis();
        EventBusUtil.register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initBinding();
        comeInDeviceStateIsConnected = isSupportTTSVoiceByFirstFace();
        setContentView(binding.getRoot());
        initImmersionBar(0, 0, false);

        initView();
        initData();
        observe();

        myHandler = new MyHandler(new WeakReference<>(this));
        getOnBackPressedDispatcher().addCallback(this, callback);
        initRecordPath();
        registerSCOReceiver();
        // Turns the static engine flag off for the lifetime of this screen; onDestroy sets it back
        // to true.
        AiuiEngine.setAiuiEngineOpen = false;
        // Sends a fixed command to the device on entry; onDestroy sends its paired command on
        // exit.
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA510101");
        // Opens the encode stream that onMessage appends PCM frames to; goOutSaveData destroys it
        // before converting the file.
        OpusFileManage.getInstance().initEncodePcmStream();

        // The guide appears only while the first-show flag is set and the device supported ear
        // translation when the screen opened.
        if (DidoUserManager.getInstance().isFirstShowAiTranslateFloatingWindow() && comeInDeviceStateIsConnected) {
            showFloatingGuideDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Re-entry after the shared tag was set to -1 gets fresh recording paths (which also restarts
     * the timer if it is not running), loses the old temporary PCM and clears pending recognition
     * text.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (IsAiTranslateActivityTag == -1) {
            initRecordPath();//重新设置录音文件(临时)和保存（永久）文件地址
            deleteUnUserAudioFile();
            aiUiViewModel.clearRecognitionText();
            IsAiTranslateActivityTag = 1;
        }

    }

    /**
     * Releases in an order that avoids late callbacks: the recognizer listener is cleared before
     * the engines are destroyed, and removeCallbacksAndMessages(null) drops the timer chain and
     * any delayed end or translate message before TTS, the wave thread and the temporary file are
     * stopped or removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "面对面翻译");
        EventBusUtil.unRegister(this);
        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(null);
        aiUiViewModel.destroyAiUiAllEngine();
        webIATWSManage.onDestroy();
        myHandler.removeCallbacksAndMessages(null);
        stopTTS();
        stopSending();
        deleteUnUserAudioFile();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        stopBluetoothSco();
        unregisterSCOReceiver();
        AiuiEngine.setAiuiEngineOpen = true;
        calmevikDeviceCommunicationViewModel.sendDateToCalmevikDevice("AA510100");
        // The blink animators repeat forever, so they stay running until cancelled here; removing
        // their listeners after cancel prevents callbacks into the destroyed activity.
        for (Animator animator : runningAnimations) {
            if (animator != null && animator.isRunning()) {
                animator.cancel(); // 取消动画
                animator.removeAllListeners(); // 移除所有监听器
            }
        }
        runningAnimations.clear();

    }


    /**
     * Deletes the temporary PCM at the shared record path and resets the recorded time snippet
     * only when the file existed.
     */
    private void deleteUnUserAudioFile() {
        File file = new File(SystemRecorder.saveRecordPath);
        if (file.exists()) {
            file.delete();
            SystemRecorder.saveRecordAudioTimeSnippet = 0;
        }
    }

    /**
     * Save flow: runs only when at least one bean exists. It finishes the encode stream, converts
     * the PCM to WAV at the same path minus ".pcm" (".../Ai_Translate_Recorder.pcm" becomes
     * ".../Ai_Translate_Recorder"), then after 1000 ms requests an upload credential for the opus
     * file. The upload observer then inserts the record, and the insert observer finishes the
     * activity.
     */
    private void goOutSaveData() {
        if (viewModel.translatingBeanList.getValue().size() > 0) {
            try {
                String value = SystemRecorder.saveRecordPath;
                showLoadingDialog();
                OpusFileManage.getInstance().destroyEncodeStream();
                String pcmToWavPath = value.replace(".pcm", "");
                ConvertUtils.convertPcm2Wav(SystemRecorder.saveRecordPath, pcmToWavPath);//上传前转码
                binding.getRoot().postDelayed(() -> {
                    mAiTranslateViewModel.getCredential(OpusFileManage.CALMEVIK_PCM_TO_OPUS);//上传转码后文件
                }, 1000);
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
        }
    }

    /**
     * TranslateViewModel is scoped to this activity. The other view models come from the
     * application-wide store, so their state, including LiveData values, outlives this screen and
     * is shared with other screens.
     */
    private void initBinding() {
        binding = ActivityAiTranslateBinding.inflate(getLayoutInflater());
        viewModel = new ViewModelProvider(this).get(TranslateViewModel.class);
        commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        mAiTranslateViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiTranslateAudioViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        calmevikDeviceCommunicationViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikDeviceCommunicationViewModel.class);
        viewModel.enableRefresh.set(false);
        binding.setVm(viewModel);
        binding.setLifecycleOwner(this);
        binding.setTopLayoutManager(new LinearLayoutManager(this));
        binding.setBottomLayoutManager(new LinearLayoutManager(this));
        topAdapter = new AiTranslateAdapter();
        topAdapter.adapterTypeIsBottom(false);
        bottomAdapter = new AiTranslateAdapter();
        bottomAdapter.adapterTypeIsBottom(true);

        binding.setTopAdapter(topAdapter);
        binding.setBottomAdapter(bottomAdapter);
        MyOnClickEvent myOnClickEvent = new MyOnClickEvent();
        binding.setOnClick(myOnClickEvent);
        // The switch button is wired through OnClickLongTimeEvent rather than the binding's click
        // handler, but it still runs MyOnClickEvent.singleClick.
        binding.ivSwitch.setOnClickListener(new OnClickLongTimeEvent() {
            @Override
            public void singleClick(View v) {
                myOnClickEvent.singleClick(v);
            }
        });
        mBinding = binding;
    }

    private WebIATWS webIATWSManage;

    /**
     * The recognition SDK is initialised 500 ms after layout, while the listeners are attached at
     * once. WebIATWS is a shared singleton, so clearDiscard and the listener swap make this
     * activity its only receiver.
     */
    private void initView() {
        binding.getRoot().postDelayed(() -> {
            aiUiViewModel.initSDK(this);
        }, 500);

        aiUiViewModel.setOnAiUiRecognizeListenerAndClear(this);
        webIATWSManage = WebIATWS.getInstance();
        webIATWSManage.clearDiscard();
        webIATWSManage.setOnIATWSRecognizeListener(this);

        viewModel.isBottomWaveViewVisible.setValue(false);//默认左耳提示
        viewModel.isTipsVisible.setValue(true);//默认左耳提示
        updateSwitchLanguageUI();
        // Top-half tap: after the debounce, it leaves the tips screen if that screen is still
        // visible, then makes the top side the speaker. setSpeakingUI(false) runs last, so its UI
        // state wins over the value passed to setTipsViewVisible.
        binding.topClickView.setOnMyClickListener(() -> {
            if (System.currentTimeMillis() - mClickViewTime < 2500) {
                LogUtil.e("test===>恶意点击，可恶至极");
                return;
            }
            mClickViewTime = System.currentTimeMillis();
            if (viewModel.isTipsVisible.getValue()) {
                setTipsViewVisible(true);
            }
            setSpeakingUI(false);
        });
        // Bottom-half tap: same flow with a 3000 ms debounce, ending with the bottom side as
        // speaker.
        binding.bottomClickView.setOnMyClickListener(() -> {
            if (System.currentTimeMillis() - mClickViewTime < 3000) {
                LogUtil.e("test===>恶意点击，可恶至极");
                return;
            }
            mClickViewTime = System.currentTimeMillis();
            if (viewModel.isTipsVisible.getValue()) {
                setTipsViewVisible(false);
            }
            setSpeakingUI(true);
        });

        //连接状态图标显示
        if (!comeInDeviceStateIsConnected) {
            binding.ivDeviceState.setVisibility(View.GONE);
            binding.ivLTip.setVisibility(View.GONE);
            binding.ivRTip.setVisibility(View.GONE);
        } else {
            binding.ivDeviceState.setVisibility(View.VISIBLE);
            if (BluetoothDeviceViewModel.isConnected()) {
                binding.ivDeviceState.setImageResource(R.drawable.ic_device_connected);
            } else {
                binding.ivDeviceState.setImageResource(R.drawable.ic_device_unconnect);
            }
        }
        //判断耳机是否支持TTS播报语音
        updateTipsUI();

        // Both microphone icons blink for the whole life of the screen; startBlinkAnimation
        // records them so that onDestroy can cancel them.
        startBlinkAnimation(binding.ivTopTranslateMic);
        startBlinkAnimation(binding.ivBottomTranslateMic);

    }

    private List<Animator> runningAnimations = new ArrayList<>();

    /**
     * Alpha goes from 0.4 to 1 in 800 ms and back in reverse, so one full blink cycle takes 1600
     * ms and repeats indefinitely.
     */
    private void startBlinkAnimation(View targetView) {
        ObjectAnimator blinkAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 0.4f, 1f);
        blinkAnimator.setDuration(800);// 动画时长
        blinkAnimator.setRepeatCount(ObjectAnimator.INFINITE);// 无限重复
        blinkAnimator.setRepeatMode(ObjectAnimator.REVERSE);// 反向播放
        blinkAnimator.start();
        runningAnimations.add(blinkAnimator);
    }

    //判断耳机是否支持TTS播报语音
    private boolean isSupportTTSVoiceByFirstFace() {
        Boolean blueConnectTag = BluetoothDeviceViewModel.isConnected();//蓝牙是否连接

        if (blueConnectTag) {
            CalmevikProductBean.ChildrenBean productBean = commonViewModel.getDeviceMessageByProductListName(BluetoothDeviceViewModel.connectingDevice.getName());
            List<BluetoothDevice> pairedConnectedDevice = OneClickConnectionUtils.getInstance().getConnectedDeviceInPaired();
            //是否有已配对且已连接的设备
            boolean pairedTag = pairedConnectedDevice != null && !pairedConnectedDevice.isEmpty();
            if (productBean != null) {
                //是否支持耳机翻译
                boolean supportEarTranslation = productBean.getSupportEarTranslation() == 1;
                return supportEarTranslation && pairedTag;
            }
        }
        return false;
    }

    /**
     * Chooses the ear-specific or generic tip strings based on the entry-time support flag, then
     * rebuilds the language labels from the first two entries of the recognition language list.
     */
    private void updateTipsUI() {
        if (isSupportTTSVoice()) {
            langTopTips = getString(com.calmevik.common.R.string.ai_ftf_49);
            langBottomTips = getString(com.calmevik.common.R.string.ai_ftf_50);
            binding.tvTopSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_40));
            binding.tvBottomSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_41));

        } else {
            langTopTips = getString(com.calmevik.common.R.string.ai_ftf_51);
            langBottomTips = getString(com.calmevik.common.R.string.ai_ftf_51);
            binding.tvTopSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_52));
            binding.tvBottomSelectedLanTip.setText(getString(com.calmevik.common.R.string.ai_ftf_52));

        }
        updateSelectedLangUI(TransformLanguageCodeUtil.mAsrLanguageList);
    }

    /**
     * Ignored with a toast while isTranslating is true. When recording is not running, it requests
     * permission, and a grant starts recording. bottomIsAsrSpeaking must be set before
     * resetSpeakingLanguage, because the language codes are derived from it; the spoken prompt
     * then uses the new recognition code.
     */
    private void setSpeakingUI(boolean isBottomUI) {
        if (Boolean.TRUE.equals(viewModel.isTranslating.getValue())) {
            //说话的时候无效
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_45));
            return;
        }

        if (!isRecording) {
            showPermissionRequiresDialog();
        }
        viewModel.bottomIsAsrSpeaking.setValue(isBottomUI);
        resetBottomAndTopUI(isBottomUI);
        resetSpeakingLanguage();//设置识别和翻译语言
        speakingTTSTipsVoice();//播报AI设置语言
    }

    /**
     * The language list arrives asynchronously through IatLanguageMutableLiveData, observed in
     * observe().
     */
    private void initData() {
        commonViewModel.getIatLanguageList();
        isStartFromDevice = getIntent().getBooleanExtra(Constant.IS_START_FROM_DEVICE, false);
    }

    boolean isStartFromDevice = false;

    private void observe() {

        // Hiding the tips view (setTipsViewVisible sets false) triggers the permission request,
        // which starts recording on grant.
        viewModel.isTipsVisible.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                //关闭语言提示视图后，申请录音权限并开始录音
                if (!aBoolean) {
                    showPermissionRequiresDialog();
                }
            }
        });
        viewModel.getTextTranslateResultData().observe(this, listBaseResult -> {
            listBaseResult.getData();
        });
        // Only an OK result code is acted on: the lists scroll, the translation is spoken when TTS
        // is on, and the recorder's static resetSaveRecordAudioTime is set to 1.
        viewModel.baiduTranslationResult.observe(this, translationApiResult -> {
            if (Objects.equals(translationApiResult.getCode(), com.fenmelor.calmevik.util.Constant.NETWORK_RESULT_OK)) {
                scrollToBottom();
                translateContextTTS(translationApiResult.getData());
                SystemRecorder.resetSaveRecordAudioTime = 1;
            }
        });
        // Final step of the save flow: a non-null insert result shows a toast and closes the
        // screen.
        viewModel.insertTranslationContentResult.observe(this, new Observer<CommonResult>() {
            @Override
            public void onChanged(CommonResult commonResult) {
                if (commonResult != null) {
                    ToastUtils.show(getString(R.string.ai_ftf_47));
                    finish();
                }
            }
        });
        /**
         * 获取凭证:上传录音文件
         */
        mAiTranslateViewModel.toastMsg.observe(this, s -> {
            ToastUtils.show(this, s);
        });
        mAiTranslateViewModel.isLoading.observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        // An empty URL is ignored. Otherwise the record is inserted, and the WAV at the record
        // path with ".wav" is renamed to the uploaded file's name without ".opus" plus ".wav"; for
        // example a URL ending in "abc.opus" gives "abc.wav".
        mAiTranslateViewModel.upLoadFileSuccess.observe(this, fileUrl -> {
            if (!fileUrl.isEmpty()) {
                viewModel.insertTranslationContent(fileUrl);
                FileUtil.renameFile(SystemRecorder.saveRecordPath.replace(".pcm", ".wav"), FileUtil.extractFileName(fileUrl).replace(".opus", "") + ".wav");
            }
        });
        // The ViewModel is application-scoped, and LiveData replays its latest value to a new
        // observer. Resetting the value to null first means the observer receives null, which it
        // ignores, instead of a state left over from an earlier screen.
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.setValue(null);
        calmevikDeviceCommunicationViewModel.calmevikDeviceConnectState.observe(this, new Observer<CalmevikDeviceCommunicationViewModel.DeviceConnectState>() {
            @Override
            public void onChanged(CalmevikDeviceCommunicationViewModel.DeviceConnectState deviceConnectState) {
                if (deviceConnectState == null) {
                    return;
                }
                calmevikDeviceConnectState = deviceConnectState;
                // The state is always stored for isCalmevikDeviceSpeakTranslationMode, but the icon
                // and tips are only refreshed when translation was supported at entry. On a
                // disconnect, a toast is shown and the save prompt opens.
                if (!comeInDeviceStateIsConnected) {
                    return;
                }
                if (deviceConnectState.equals(CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected)) {
                    binding.ivDeviceState.setImageResource(R.drawable.ic_device_connected);
                } else {
                    binding.ivDeviceState.setImageResource(R.drawable.ic_device_unconnect);
                }
                updateSwitchLanguageUI();
                updateTipsUI();
                // The toast and save prompt depend on BluetoothDeviceViewModel.isConnected() at
                // the time of the change, not on the delivered deviceConnectState value.
                if (!BluetoothDeviceViewModel.isConnected()) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_29));
                    showSaveDataDialog();
                }
            }
        });
        // Raw notifications from the device are treated as earphone tap events.
        calmevikDeviceCommunicationViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                dealWithDeviceNotifyData(bytes);
            }
        });
        // When the language list arrives, names are resolved by their web ids and the labels are
        // rebuilt.
        commonViewModel.IatLanguageMutableLiveData.observe(this, list -> {
            TransformLanguageCodeUtil.setLanguageNameByWebId(list);
            updateSelectedLangUI(TransformLanguageCodeUtil.mAsrLanguageList);

        });
    }

    /**
     * Expects at least two entries: index 0 is the left/top language and index 1 is the
     * right/bottom language.
     */
    private void updateSelectedLangUI(List<LanguageSelectBean> languageSelectBeans) {
        mLeftLanguageName = languageSelectBeans.get(0).getLanguageName();
        mRightLanguageName = languageSelectBeans.get(1).getLanguageName();
        setLangText();
        String topHand = getTipsByLanguage(mLeftLanguageName, false);
        String bottomHand = getTipsByLanguage(mRightLanguageName, true);
        binding.tvTopTips.setText(topHand);
        binding.tvBottomTips.setText(bottomHand);
    }

    /**
     * Chinese locales join the prompt parts without spaces and others with single spaces; for
     * example, tip + " " + connector + " " + language name.
     */
    private void setLangText() {
        binding.tvLanguageRight.setText(mRightLanguageName);
        binding.tvLanguageLeft.setText(mLeftLanguageName);
        String splitEmpty = LanguageUtil.isZh(this) ? "" : " ";
        //在上下滑动时文字赋值
        binding.tvTopLang.setText(mLeftLanguageName);
        binding.tvBottomLang.setText(mRightLanguageName);
        binding.tvTopLangTip.setText(langTopTips + splitEmpty + getString(com.calmevik.common.R.string.ai_ftf_44) + splitEmpty + mLeftLanguageName);
        binding.tvBottomLangTip.setText(langBottomTips + splitEmpty + getString(com.calmevik.common.R.string.ai_ftf_44) + splitEmpty + mRightLanguageName);
    }

    /**
     * Centered one-button notice that closes itself when its confirm button is tapped.
     */
    private void showDeviceDisConnectedTipsDialog() {
        View view = View.inflate(this, R.layout.dialog_show_tips, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView messageTv = view.findViewById(R.id.tv_message);
        TextView confirmTv = view.findViewById(R.id.tv_confirm);
        confirmTv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * 设备当前是否处于已连接状态
     */
    private boolean isCalmevikDeviceSpeakTranslationMode() {
        return calmevikDeviceConnectState == CalmevikDeviceCommunicationViewModel.DeviceConnectState.Connected;
    }

    /**
     * Returns the entry-time flag; it does not change if the device connects or disconnects later.
     */
    private boolean isSupportTTSVoice() {
        return comeInDeviceStateIsConnected;
    }

    private void showUnSupportTTSDialog() {
        View view = View.inflate(this, R.layout.dialog_unsupport_tts_tip, null);
        CommonDialog dialog = new CommonDialog(this, view);
        dialog.setWidth(R.dimen.dp_330);
        dialog.setGravity(Gravity.CENTER);
        dialog.showDialog();
        TextView confirmTv = view.findViewById(R.id.tv_ok);
        confirmTv.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    /**
     * Leaves the tips screen: it hides the device icon, tips and language bar, resets the rotation
     * of the top view, then selects the speaking side and languages. Setting isTipsVisible to
     * false also fires its observer, which requests the record permission.
     */
    private void setTipsViewVisible(boolean isBottomUI) {
        binding.ivDeviceState.setVisibility(View.GONE);
        viewModel.isTipsVisible.setValue(false);
        viewModel.isSwitchLanguageVisible.setValue(false);
        resetBottomAndTopUI(isBottomUI);
        initTopView();
        viewModel.bottomIsAsrSpeaking.setValue(isBottomUI);
        resetSpeakingLanguage();//设置识别和翻译语言

    }

    /**
     * Exactly one side is active at a time: its language tip, wave background and highlighted text
     * color are shown, and the other side's are turned off.
     */
    private void resetBottomAndTopUI(boolean isBottomView) {
        if (isBottomView) {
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
     * The codes must be computed before the scene is set, because resetSpeakingScene passes them
     * to the socket.
     */
    private void resetSpeakingLanguage() {
        setAsrAndTranslateLanguageCode();
        resetSpeakingScene();//设置识别场景
    }


    private void resetSpeakingScene() {
        LogUtil.d("test==>设置识别语言： asrLanguageCode " + asrLanguageCode + " asrLanguageAccentCode " + asrLanguageAccentCode + " asrLanguageAccentType " + asrLanguageAccentType);
        webIATWSManage.setScene(asrLanguageCode, asrLanguageAccentCode, asrLanguageAccentType);
    }

    /**
     * Accumulated rotation in degrees shared by every flipView call, whether it flips topView or
     * topTipsView.
     */
    private float angle = 0f;

    /**
     * A multiple of 360 (including -360, since -360 % 360 is -0.0) means the view is upright and
     * nothing happens. At -180, the angle becomes 0, flipView animates 0 to -180, and the angle
     * ends at -180 again.
     */
    private void initTopView() {
        if (angle % 360 == 0) {
            return;
        }
        angle = angle + 180;
        flipView(binding.topView);
    }

    /**
     * Animates from the current angle to 180 degrees less and stores the new angle; for example, 0
     * goes to -180, then -180 goes to -360.
     */
    private void flipView(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", angle, angle - 180f);
        animator.setDuration(OnClickLongTimeEvent.DURATION);
        animator.start();
        angle = angle - 180f;
    }

    /**
     * The language bar becomes visible as soon as the fade-in starts.
     */
    private void fadeInAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(OnClickLongTimeEvent.DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                //显示语言和耳机图标
                viewModel.isSwitchLanguageVisible.setValue(true);
            }
        });
        animator.start();
    }

    /**
     * The language bar is hidden only after the fade-out ends, so it stays visible while it fades.
     */
    private void fadeOutAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(OnClickLongTimeEvent.DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //隐藏语言和耳机图标
                viewModel.isSwitchLanguageVisible.setValue(false);
            }
        });
        animator.start();
    }

    /**
     * Both language buttons pass SHOW_ASR_LANGUAGE_DIALOG; the translate list is used only when
     * type 2 is passed.
     */
    public static final int SHOW_ASR_LANGUAGE_DIALOG = 1;//识别语言设置选项
    public static final int SHOW_TRANSLATE_LANGUAGE_DIALOG = 2;//翻译语言
    private String mLeftLanguageName = "普通话";//汉语
    private String mRightLanguageName = "英语";//英语
    private String asrLanguageCode = "zh_cn";//默认普通话
    private String translateLanguageCode = "en";//默认英语
    /**
     * Accent type 2 marks a dialect, whose accent code is its language code; any other type uses
     * "mandarin".
     */
    private int asrLanguageAccentType = 1;//默认是普通话
    private String asrLanguageAccentCode = "mandarin";//默认是普通话

    /**
     * Shows the chosen list with the current selection marked. Picking a name already used on
     * either side only shows a toast. Otherwise the side chosen by isShowLanguageDialogLeft is
     * renamed and the labels refresh, while the recognition and translation codes keep their old
     * values until the next setSpeakingUI or setTipsViewVisible.
     */
    private void showLanguageDialog(int showLanguageDialogType, LanguageSelectBean selectBean) {
        List<LanguageSelectBean> languageNames = new ArrayList<>();
        if (showLanguageDialogType == SHOW_ASR_LANGUAGE_DIALOG) {
            languageNames = TransformLanguageCodeUtil.mAsrLanguageList;
        } else if (showLanguageDialogType == SHOW_TRANSLATE_LANGUAGE_DIALOG) {
            languageNames = TransformLanguageCodeUtil.mTranslateLanguageList;
        }
        CalmevikAiTranslateLanguageSelectDialog dialog = new CalmevikAiTranslateLanguageSelectDialog(this, selectBean.getLanguageCode());
        dialog.showDialog();
        dialog.setShowLanguageDialogType(showLanguageDialogType);
        dialog.setLanguageNames(languageNames, selectBean.getType());
        dialog.setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(LanguageSelectBean languageName) {
                if (mLeftLanguageName.equals(languageName.getLanguageName()) || mRightLanguageName.equals(languageName.getLanguageName())) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_ftf_30));
                } else {
                    if (isShowLanguageDialogLeft) {
                        mLeftLanguageName = languageName.getLanguageName();
                    } else {
                        mRightLanguageName = languageName.getLanguageName();
                    }
                    //更换语言页面UI
                    updateSwitchLanguageUI();
                }
            }
        });
    }

    /**
     * Prefix tips chosen in updateTipsUI and used by setLangText for the rotated and normal
     * prompts.
     */
    String langTopTips = "";
    String langBottomTips = "";

    /**
     * Bottom speaker: the right language is recognized and the left language is the target. Top
     * speaker: the reverse. For example, with left 普通话 and right 英语, a bottom speaker is
     * recognized in English and translated into Chinese. The results are also published to the
     * view model.
     */
    private void setAsrAndTranslateLanguageCode() {
        LanguageSelectBean asrLanguageBean;
        LanguageSelectBean translateLanguageBean;
        if (Boolean.TRUE.equals(viewModel.bottomIsAsrSpeaking.getValue())) {
            //下方说话：识别右边的语言，翻译成左边的语言
            asrLanguageBean = TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mRightLanguageName);
            asrLanguageCode = asrLanguageBean.getLanguageCode();
            translateLanguageBean = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(mLeftLanguageName);
            translateLanguageCode = translateLanguageBean.getLanguageCode();
        } else {
            asrLanguageBean = TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName);
            asrLanguageCode = asrLanguageBean.getLanguageCode();
            translateLanguageBean = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(mRightLanguageName);
            translateLanguageCode = translateLanguageBean.getLanguageCode();
        }
        asrLanguageAccentType = asrLanguageBean.getType();
        //如果为方言类型
        if (asrLanguageAccentType == 2) {
            asrLanguageAccentCode = asrLanguageBean.getLanguageCode();
        } else {
            asrLanguageAccentCode = "mandarin";
        }
        //设置当前识别和翻译语言

        viewModel.asrTargetLanguage.setValue(asrLanguageCode);//识别语言
        viewModel.translationTargetLanguage.setValue(translateLanguageCode);//翻译目标语言
    }

    /**
     * Swaps the two language names and recomputes the codes for a top speaker (left recognized,
     * right as target); setAsrAndTranslateLanguageCode recomputes all four fields on the next
     * speaking switch.
     */
    private void switchLanguageType() {
        String translate = mRightLanguageName;
        mRightLanguageName = mLeftLanguageName;
        mLeftLanguageName = translate;
        LanguageSelectBean translateBean = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(mRightLanguageName);
        translateLanguageCode = translateBean.getLanguageCode();

        LanguageSelectBean asrBean = TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName);
        asrLanguageCode = asrBean.getLanguageCode();

        asrLanguageAccentType = asrBean.getType();
        asrLanguageAccentCode = asrBean.getLanguageCode();
    }

    /**
     * Rebuilds the tips, both ear images and the language labels from the current left and right
     * names.
     */
    private void updateSwitchLanguageUI() {
        String topHand = getTipsByLanguage(mLeftLanguageName, false);
        String bottomHand = getTipsByLanguage(mRightLanguageName, true);
        binding.tvTopTips.setText(topHand);
        binding.tvBottomTips.setText(bottomHand);
        binding.ivTopPic.setImageResource(R.drawable.ic_translate_ear_mic);
        binding.ivBottomPic.setImageResource(R.drawable.ic_translate_ear_mic);
        setLangText();
    }

    /**
     * Uses side-specific strings when ear translation was supported at entry and one generic
     * string otherwise, followed by a space and the language name.
     */
    private String getTipsByLanguage(String languageName, boolean isBottom) {
        LanguageUtil.isZh(this);
        String tips;
        if (isSupportTTSVoice()) {
            tips = getString(isBottom ? com.calmevik.common.R.string.ai_ftf_55 : com.calmevik.common.R.string.ai_ftf_54);
        } else {
            tips = getString(com.calmevik.common.R.string.ai_ftf_13);
        }
        return tips + " " + languageName;
    }

    /**
     * Scrolls each list to its own adapter's item count, keeping the newest line in view.
     */
    private void scrollToBottom() {
        //聊天列表保持在最底部
        binding.recyTop.smoothScrollToPosition(topAdapter.getItemCount());
        binding.recyBottom.smoothScrollToPosition(bottomAdapter.getItemCount());
    }

    /**
     * Recording stops before anything else. The screen closes directly while the tips are still
     * shown or the list holds exactly one item. Otherwise the dialog offers save, leave without
     * saving, or dismiss, and dismiss restarts recording.
     */
    private void showUserBackTipsDialog() {
        stopRecordAndRecognize();//主动停止录音和识别
        if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue()) || Objects.requireNonNull(viewModel.translatingBeanList.getValue()).size() == 1) {
            finish();
            return;
        }
        View view = View.inflate(this, R.layout.dialog_save_data_tips, null);
        userBackTips = new CommonDialog(this, view);
        userBackTips.setCanceledOnTouchOutside(false);
        userBackTips.setWidth(R.dimen.dp_300);
        userBackTips.setGravity(Gravity.CENTER);
        userBackTips.showDialog();
        TextView saveOutTv = view.findViewById(R.id.tv_save_out);
        TextView doNothingOutTv = view.findViewById(R.id.tv_do_nothing_out);
        TextView dismissBtn = view.findViewById(R.id.tv_dismiss);
        saveOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userBackTips.dismissDialog();
                goOutSaveData();
            }
        });
        doNothingOutTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userBackTips.dismissDialog();
                finish();
            }
        });
        dismissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userBackTips.dismissDialog();
                initAiUiRecord();//重新初始化录音
            }
        });
    }

    /**
     * Same flow as the back prompt, used when the device disconnects: confirm saves and cancel
     * finishes.
     */
    private void showSaveDataDialog() {
        stopRecordAndRecognize();//主动停止录音和识别
        if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue()) || Objects.requireNonNull(viewModel.translatingBeanList.getValue()).size() == 1) {
            finish();
            return;
        }
        // One DidoCommonDialog instance is shared with the permission dialogs, so each caller
        // replaces the confirm listener before showing it.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                goOutSaveData();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.ai_ftf_46), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.ai_ftf_24));
        didoCommonDialog.setCancelTxt(getString(R.string.ai_ftf_25));
    }

    /**
     * Only when TTS is switched on. Without entry-time ear support, recording is stopped before
     * speaking. The speaker is resolved from the target code: code to name to translate bean to
     * speaker code, set in the static TTS_ROBOT before speech starts.
     */
    private void translateContextTTS(String translateContext) {
        if (Boolean.TRUE.equals(viewModel.ttsIsOpen.getValue())) {
            if (!isSupportTTSVoice()) {
                stopRecord();
            }
            String languageName = TransformLanguageCodeUtil.getLanguageNameByCode(false, translateLanguageCode);
            LanguageSelectBean languageBean = TransformLanguageCodeUtil.getTranslateBeanByTranslateLanguageName(languageName);
            AiUiViewModel.TTS_ROBOT = languageBean.getSpeakerCode();
            aiUiViewModel.startTTSBySdk(translateContext);
        }
    }

    /**
     * Speaks the recognition language's broadcast prompt with that language's speaker; unlike
     * translateContextTTS, it ignores the ttsIsOpen switch.
     */
    private void speakingTTSTipsVoice() {
        LanguageSelectBean languageBean = TransformLanguageCodeUtil.getTranslateBeanByAsrLanguageName(TransformLanguageCodeUtil.getLanguageNameByCode(true, asrLanguageCode));
        AiUiViewModel.TTS_ROBOT = languageBean.getSpeakerCode();
        aiUiViewModel.startTTSBySdk(languageBean.getBroadcastContent());
    }

    /**
     * Stops speech only when TTS is switched on.
     */
    private void stopTTS() {
        if (Boolean.TRUE.equals(viewModel.ttsIsOpen.getValue())) {
            aiUiViewModel.stopTTS();
        }
    }

    /**
     * 仅仅显示权限说明，不阻塞
     */
    private void showPermissionRequiresOnlyDialog() {
        if (!XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            showRequestPermissionExplainDialog(true);
        }
    }

    /**
     * 获取录音权限
     */
    private void showPermissionRequiresDialog() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                initAiUiRecord();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(R.string.permission_record_audio_denied);
            }
        }, getString(R.string.record_audio_permission_explain_text));
    }

    /**
     * 先进行权限申请，并且阻塞退出
     */
    private void requiresAIUIAndRecordPermissionOnly() {
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    // 如果是被永久拒绝就提示跳转到应用权限系统设置页面
                    showWhyDialog();
                } else {
                    ToastUtils.show(getString(R.string.permission_record_audio_denied));
                    finish();
                }
            }
        });
    }

    /**
     * 先进行权限申请，并且阻塞退出
     */
    private void requiresAIUIAndRecordPermission() {
        XXPermissions.with(this).permission(Permission.RECORD_AUDIO).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    initAiUiRecord();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    // 如果是被永久拒绝就提示跳转到应用权限系统设置页面
                    showWhyDialog();
                } else {
                    ToastUtils.show(getString(R.string.permission_record_audio_denied));
                    finish();
                }
            }
        });
    }

    /**
     * Confirm opens the app's system settings page; cancel shows a toast and closes the screen.
     */
    private void showWhyDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.permission_record_audio_denied));
                finish();
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple_700));
        didoCommonDialog.setMessage(getString(2132018685), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /**
     * The flag chooses whether a grant only returns (true) or also starts recording (false).
     */
    private void showRequestPermissionExplainDialog(boolean requestWithNoDenyDialog) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                //点击取消直接不处理权限
            }

            @Override
            public void onConfirm() {
                //点击确定，进行权限申请
                if (requestWithNoDenyDialog) {
                    requiresAIUIAndRecordPermissionOnly();
                } else {
                    requiresAIUIAndRecordPermission();
                }
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getColor(R.color.purple));
        didoCommonDialog.setTitle(getString(R.string.permission_explain_dialog_dialog_title));
        didoCommonDialog.setMessage(getString(2132018685), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));

    }

    /**
     * Opens the application details settings page for this package through a "package:" URI.
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Created once and not cancelable, so the user cannot close it while the save flow runs.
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

    private String asrLanguage = "cn";

    /**
     * May arrive off the main thread, so the work is posted to the root view. Each new result
     * cancels the pending end and translate messages. With status 2 it translates at once;
     * otherwise the end marker fires after 3200 ms of silence and translation follows at 4000 ms,
     * so continued speech keeps pushing both back.
     */
    @Override
    public void onWebAsrResult(String recognitionWebText, int status) {
        binding.getRoot().post(() -> {
            if (IsAiTranslateActivityTag == -1) {
                return;
            }
            LogUtil.i(TAG + "识别结果展示-status onAsrResult：" + recognitionWebText);
            //识别结果是累计拼接的，回调频繁，这里延时节流，在一句话结束时再进行翻译
            if (isCalmevikDeviceSpeakTranslationMode()) {
                stopTTS();
            }
            //翻译显示列表
            List<TranslatingBean> translatingBeanList = viewModel.translatingBeanList.getValue();
            //判断翻译显示列表是否存在项目视图，并更新语音识别结果
            if (translatingBeanList.size() > 0) {
                //有对话的情况下，不新增，只更新最后一项的原文
                translatingBeanList.get(translatingBeanList.size() - 1).setOriginalContent(recognitionWebText);
            } else {
                //无对话的情况下，建立一个数据
                TranslatingBean translatingBean = new TranslatingBean();
                translatingBean.setOriginalContent(recognitionWebText);
                translatingBeanList.add(translatingBean);
            }
            viewModel.setContentToTargetList(recognitionWebText, "");//视图展示，滚动置底
            scrollToBottom();
            myHandler.removeMessages(MyHandler.SEND_END_DATA_TAG);
            myHandler.removeMessages(MyHandler.TRANSLATE_BAIDU_TAG);
            if (status == 2) {
                myHandler.sendEmptyMessage(MyHandler.TRANSLATE_BAIDU_TAG);
            } else {
                myHandler.sendEmptyMessageDelayed(MyHandler.SEND_END_DATA_TAG, 3200);
                myHandler.sendEmptyMessageDelayed(MyHandler.TRANSLATE_BAIDU_TAG, 4000);
            }
        });
    }

    /**
     * Set by both recognizers' status callbacks; setSpeakingUI requests permission and starts
     * recording only while it is false.
     */
    private boolean isRecording = false;

    @Override
    public void onWebRecordStatus(boolean isStartRecord) {
        isRecording = isStartRecord;
    }

    /**
     * Uses postValue because this callback can run off the main thread.
     */
    @Override
    public void onWebStartSpeaking() {
        viewModel.isTranslating.postValue(true);
    }

    /**
     * Does nothing while the loading dialog is visible, so recording cannot restart during a save.
     * Otherwise it enables PCM saving for onMessage, then starts the socket and the recorder.
     */
    private void initAiUiRecord() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        EngineConstants.saveAudio = true;
        webIATWSManage.runWebIATWSWebSocket();
        aiUiViewModel.initRecorder();
    }

    /**
     * Both paths sit under the app audio directory and are stored in static fields read by
     * SystemRecorder and OpusFileManage. The snippet counter restarts at 0 and the recorder
     * multiplier is set to 2.2 before the timer starts.
     */
    private void initRecordPath() {
        String audioDir = StorageUtil.getAudioDir();
        File filesDir = new File(audioDir);
        //录音记录 保存pcm资源
        File saveRecordPathFile = new File(filesDir, "/Ai_Translate_Recorder.pcm");
        //录音保存文件路径
        File saveToFile = new File(filesDir, "/Ai_Translate_Recorder.opus");

        SystemRecorder.saveRecordPath = saveRecordPathFile.getAbsolutePath();
        OpusFileManage.CALMEVIK_PCM_TO_OPUS = saveToFile.getAbsolutePath();
        KLog.d("录音路径 saveRecordPath = " + SystemRecorder.saveRecordPath);
        SystemRecorder.saveRecordAudioTimeSnippet = 0;
        SystemRecorder.mMultiple = 2.2f;
        startTimer();
    }

    /**
     * saveAudio is cleared first so that no further PCM frames are appended while the recorder
     * shuts down.
     */
    private void stopRecordAndRecognize() {
        EngineConstants.saveAudio = false;
        aiUiViewModel.clearRecognitionText();
        stopRecord();
    }

    /**
     * Posted to the main thread so the recorder and socket are stopped there, whichever thread
     * called it.
     */
    private void stopRecord() {
        binding.getRoot().post(() -> {
            aiUiViewModel.stopRecord();
            webIATWSManage.stopWebSocketThread();
        });
    }

    @Override
    public void onStartSpeaking() {
        viewModel.isTranslating.setValue(true);
    }

    /**
     * SDK path: it runs without posting, and each result pushes translation 2000 ms later. No end
     * marker is sent, so only a 2-second pause triggers translation.
     */
    @Override
    public void onAsrResult(String recognitionText) {
        if (IsAiTranslateActivityTag == -1) {
            return;
        }
        LogUtil.i(TAG + "识别结果展示 onAsrResult：" + recognitionText);
        //识别结果是累计拼接的，回调频繁，这里延时节流，在一句话结束时再进行翻译
        if (isCalmevikDeviceSpeakTranslationMode()) {
            stopTTS();
        }
        myHandler.removeMessages(MyHandler.TRANSLATE_BAIDU_TAG);
        myHandler.sendEmptyMessageDelayed(MyHandler.TRANSLATE_BAIDU_TAG, 2000);
        //翻译显示列表
        List<TranslatingBean> translatingBeanList = viewModel.translatingBeanList.getValue();
        //判断翻译显示列表是否存在项目视图，并更新语音识别结果
        if (translatingBeanList.size() > 0) {
            //有对话的情况下，不新增，只更新最后一项的原文
            translatingBeanList.get(translatingBeanList.size() - 1).setOriginalContent(recognitionText);
        } else {
            //无对话的情况下，建立一个数据
            TranslatingBean translatingBean = new TranslatingBean();
            translatingBean.setOriginalContent(recognitionText);
            translatingBeanList.add(translatingBean);
        }
        viewModel.setContentToTargetList(recognitionText, "");//视图展示，滚动置底
        scrollToBottom();
    }

    @Override
    public void onAsrNoSplicingResult(String noSplicingText) {
        LogUtil.i(TAG + "识别结果展示：" + noSplicingText);
    }

    @Override
    public void onAsrNoSplicingResultEnd(boolean isEnd) {
        if (isEnd) {
            LogUtil.i(TAG + "onAsrNoSplicingResultEnd：" + isEnd);
        }
    }

    @Override
    public void onRecordStatus(boolean isStartRecord) {
        isRecording = isStartRecord;
    }

    /**
     * 处理耳机触摸敲击数据，切换视图，开始说话。
     */
    private void dealWithDeviceNotifyData(byte[] data) {
        //data[3]: 0x00 左耳, 0x01 右耳
        if (data[1] == (byte) 0xff && data[2] == (byte) 0xff) {
            switch (data[3]) {
                case 0x00:
                    // 0x00 repeats the top-half tap and makes the top side the speaker; 0x01 below
                    // repeats the bottom-half tap.
                    if (viewModel.isTipsVisible.getValue()) {
                        //设置视图切换
                        setTipsViewVisible(true);
                    }
                    //设置上下视图和点击后效果变化，内部设置识别语言和翻译语言
                    setSpeakingUI(false);
                    LogUtil.d("test==>耳机触发左耳推送数据中...");
                    break;
                case 0x01:
                    if (viewModel.isTipsVisible.getValue()) {
                        //设置视图切换
                        setTipsViewVisible(false);
                    }
                    //设置上下视图和点击后效果变化，内部设置识别语言和翻译语言
                    setSpeakingUI(true);
                    LogUtil.d("test==>耳机触发右耳推送数据中...");
                    break;
            }
        }
    }

    /**
     * Click handler bound through data binding, dispatched by view id.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(android.view.View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    //拦截并提示存储
                    showUserBackTipsDialog();
                    break;
                case R.id.iv_history:
                    //跳转翻译列表
                    startActivity(new Intent(AiTranslateActivity.this, TranslateRecordActivity.class));
                    break;
                // While the tips are shown, the tips view flips and the language bar fades in or
                // out based on its current visibility; afterwards, the conversation view flips
                // instead. Both share the angle field.
                case R.id.iv_switch:
                    if (Boolean.TRUE.equals(viewModel.isTipsVisible.getValue())) {
                        //左右耳翻转
                        flipView(binding.topTipsView);
                        //真实的切换语言按钮在倒置后的视图
                        if (binding.llLanguageTag.getVisibility() == View.VISIBLE) {
                            //当前显示语言和切换图标和耳机图标
                            fadeOutAnimator(binding.llLanguageTag);
                        } else {
                            //当前隐藏语言和切换图标和耳机图标
                            fadeInAnimator(binding.llLanguageTag);
                        }
                    } else {
                        //左右耳翻转
                        flipView(binding.topView);
                    }
                    break;
                // Toggles the TTS switch that translateContextTTS and stopTTS read.
                case R.id.iv_tts_switch:
                    //TTS听筒切换
                    Boolean aBoolean = viewModel.ttsIsOpen.getValue();
                    viewModel.ttsIsOpen.setValue(!aBoolean);
                    break;
                // Swaps the sides and refreshes the labels; the recognizer scene is reset on the
                // next speaking switch.
                case R.id.shadow_switch_language:
                    //俩边语言切换
                    switchLanguageType();
                    updateSwitchLanguageUI();
                    break;
                // The side flag must be set before the dialog opens, because the selection
                // listener reads it when a language is picked.
                case R.id.sl_left:
                    //选择语言列表切换 左边
                    isShowLanguageDialogLeft = true;
                    showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mLeftLanguageName));
                    break;
                case R.id.sl_right:
                    //选择语言列表切换 右边
                    isShowLanguageDialogLeft = false;
                    showLanguageDialog(SHOW_ASR_LANGUAGE_DIALOG, TransformLanguageCodeUtil.getAsrLanguageBeanByTranslateName(mRightLanguageName));
                    break;
            }
        }
    }

    /**
     * Tells the language selection listener which side to rename; set by the sl_left and sl_right
     * clicks.
     */
    private boolean isShowLanguageDialogLeft = true;//默认左侧显示语言切换
}
