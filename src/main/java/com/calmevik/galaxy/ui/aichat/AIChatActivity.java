/*
 * Runs a full-screen voice conversation with an AI: the microphone feeds speech recognition, the
 * recognised text is sent off, the streamed reply is spoken by text-to-speech, and then listening
 * starts again. The whole flow is driven by the LiveData viewModel.connectingState. The observer
 * in observe() maps each ConnectType to one set*UI method and to the side effects for that state,
 * so UI code and click handlers change state only by setting this value. Live microphone bytes
 * arrive as EventBus messages and drive the wave and pulse views through the RMS helpers.
 * Phone-call listeners, a 15 s thinking timeout in MyHandler and a bound ChatRecordService all
 * pause or support the loop, and onDestroy tears all of them down.
 */
package com.calmevik.galaxy.ui.aichat;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.annotation.SuppressLint;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.aiuiFix.AIUIAgent;
import com.calmevik.common.aiuiFix.AIUIListener;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.AudioPlayerUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.FirebaseEventRecordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.R;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.databinding.ActivityAiChatBinding;
import com.calmevik.galaxy.service.ChatRecordService;
import com.calmevik.galaxy.util.DidoUserManager;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class AIChatActivity extends BaseActivity {

    private ActivityAiChatBinding binding;
    /**
     * Value that release() writes back into mTimoutCount whenever the conversation is paused, so
     * each new round starts from the full count.
     */
    private static final int MAX_TIMOUT_COUNT = 20; // 最大超时次数
    private volatile int mTimoutCount = MAX_TIMOUT_COUNT;
    Random random = new Random();

    private DidoCommonDialog didoCommonDialog;
    private AIChatViewModel viewModel;

    private AiUiViewModel aiUiViewModel;

    private MyHandler mHandler;
    private boolean isVipDialogShowing = false;

    /**
     * Posted 500 ms after LISTENING is entered. It re-checks the state because the user may have
     * paused or a call may have come in during the delay; in that case no recording starts and the
     * listening UI is not shown.
     */
    private final Runnable startListeningRunnable = () -> {
        if (viewModel.connectingState.getValue() == ConnectType.LISTENING) {
            startRecognize();
            setListeningUI();
        }
    };

    private AIUIAgent mAIUIAgent;

    private MyPhoneStateListener myPhoneStateListener;
    private CallStateListener callStateListener;

    private AudioPlayerUtil audioPlayerUtil;

    SelectTTSRobotFragmentDialog selectTTSRobotFragmentDialog;

    /**
     * Runs on the main thread because of ThreadMode.MAIN. Event code 999999 carries a raw 16-bit
     * PCM chunk from the recorder. The chunk is amplified in place by a factor of 4.0 before its
     * RMS is measured, so both views show the boosted level. For example, an RMS of 8192
     * normalises to 8192 / 32767, about 0.25, for the listening animation. Other event codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent){
        if(mEvent.getEventCode()==999999) {
            byte[] buffer = (byte[]) mEvent.getObject();
            // Each sample takes two bytes, so an odd-length chunk cannot be split into whole
            // samples and is dropped entirely.
            if (buffer.length % 2 != 0) return;
            // 实时放大音量
            AudioAmplify.amplifyAll(buffer, 4.0f);
            // 计算RMS音量
            double rms = calculateRMSAmplitude(buffer);
            binding.waveView.addData((short)rms);
            float normalized = calculateNormalizedAmplitude(rms);
            binding.ivListening.animate(normalized);

        }else {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        // Must be fetched before startRecognize can run, because that method registers call
        // listeners on it and phoneIsInUse queries it.
        mTelephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // The handler keeps the activity taken from the reference at construction time. It serves
        // both the thinking timeout and the delayed state changes posted in observe(), and
        // onDestroy clears its queue.
        mHandler = new MyHandler(new WeakReference<>(this));
        initView();
        initData();
        // Engine setup is deferred 300 ms inside initSDK, so the screen and the connecting
        // animation appear before the SDK starts.
        initSDK();
        setPaddingBottom(this, binding.getRoot());
        EventBusUtil.register(this);
        //恢复上一次选择的音色
        setTTSRobot(DidoUserManager.getInstance().getTTSRobotTag());
        // observe() was registered earlier in initData, so this value reaches the observer.
        // LiveData delivers it once the activity is started, which begins the CONNECTING timer.
        viewModel.connectingState.setValue(ConnectType.CONNECTING);
        Glide.with(this)
                .asGif()
                .load(R.drawable.ai_chat_thinking)
                //将图片转化缓存到本地
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivThinking);

        // Start time for the screen stay duration that onDestroy reports.
        activityOnLineTime = System.currentTimeMillis();

        // On first launch the voice picker opens. It also forces PAUSE, so the user has to tap to
        // begin talking after choosing a voice.
        if (DidoUserManager.getInstance().isFirstShowRobot()) {
            showTTSRobotDialog();
        }

        audioPlayerUtil = new AudioPlayerUtil();
        // Tip sound that setThinkingUI plays while the reply is awaited and that setSpeakUI and
        // setPauseUI pause.
        audioPlayerUtil.init(this, "audio/ai_chat_tips.MP3");
    }

    /**
     * Leaving the screen forces PAUSE. Through setPauseUI and release() this closes the stream,
     * stops recognition, recording and speech. Nothing resumes automatically on return, so the
     * user restarts with the record button.
     */
    @Override
    protected void onPause() {
        viewModel.connectingState.setValue(ConnectType.PAUSE);
        super.onPause();
    }

    /**
     * Each set*UI method sets the visibility of the same group of views. That way exactly one
     * state's views show, whatever state came before.
     */
    private void setConnectingUI() {
        binding.ivConnecting.setVisibility(View.VISIBLE);
        binding.ivConnecting.startSqueezeAnimation();
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_1));
        binding.speakView.setVisibility(View.GONE);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    private void setConnectFailedUI() {
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_6));
        binding.ivConnecting.stopAnimation();
        binding.speakView.setVisibility(View.GONE);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    /**
     * Stops the 90 ms speak animation first, because LISTENING is reached directly from SPEAKING
     * when a reply ends.
     */
    private void setListeningUI() {
        stopSpeakView();
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_2));
        binding.ivListening.setVisibility(View.VISIBLE);
        binding.ivConnecting.stopAnimation();
        binding.ivConnecting.setVisibility(View.GONE);
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_ai_chat_start);
        binding.ivSpeak.setVisibility(View.VISIBLE);
        binding.waveView.setVisibility(View.VISIBLE);
    }

    /**
     * Besides the thinking visuals, this starts the tip sound and arms a single thinking timeout.
     * The old message is removed first, so re-entering THINKING restarts the 15 s (1000 * 15 =
     * 15000 ms) window instead of stacking timers.
     */
    private void setThinkingUI() {
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_3));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.VISIBLE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_ai_chat_pause);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);

        audioPlayerUtil.play();
        mHandler.removeMessages(MyHandler.MSG_THINKING_TIMEOUT);
        mHandler.sendEmptyMessageDelayed(MyHandler.MSG_THINKING_TIMEOUT, 1000 * 15);
    }

    private void setSpeakUI() {
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_4));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.speakView.setVisibility(View.VISIBLE);
        // Emits at 0 ms and then every 90 ms on the main thread, re-randomising the speak bars
        // about 11 times a second. The subscription is kept in mUpdateSpeakViewDisposable so that
        // stopSpeakView can end it when listening or pausing.
        mUpdateSpeakViewDisposable = Observable.interval(0, 90, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateSpeakView());
        register(mUpdateSpeakViewDisposable);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_ai_chat_pause);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);

        audioPlayerUtil.pause();
    }

    /**
     * Calls release() before changing views, so the stream, recognition, recording and speech are
     * all stopped whenever PAUSE is shown. Pausing the tip sound covers a pause that interrupts
     * THINKING.
     */
    private void setPauseUI() {
        release();
        stopSpeakView();
        viewModel.loadingText.set(getString(com.calmevik.common.R.string.ai_voiceChart_13));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.VISIBLE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_ai_chat_restart);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);

        audioPlayerUtil.pause();
    }

    /**
     * Only the most recent speak-animation subscription is kept here; stopSpeakView disposes it if
     * it is still live.
     */
    private Disposable mUpdateSpeakViewDisposable;

    private void updateSpeakView() {
        binding.speakView.setRandomData();
    }

    /**
     * Safe to call repeatedly or before any subscription exists, thanks to the null and isDisposed
     * checks.
     */
    private void stopSpeakView() {
        if (mUpdateSpeakViewDisposable != null && !mUpdateSpeakViewDisposable.isDisposed()) {
            mUpdateSpeakViewDisposable.dispose();
        }
    }

    /**
     * Teardown order: the stay time is logged and a chat summary (argument 2) is requested while
     * the view model is still usable. Then speech and animations stop, and both handlers are
     * cleared so no delayed state change or timeout fires after destruction. After that the shared
     * engines are destroyed, the direct AudioRecord is released, the service is unbound and
     * stopped, and the call listeners are removed.
     */
    @Override
    protected void onDestroy() {
        FirebaseEventRecordUtil.getInstance().recordScreenStayTime(System.currentTimeMillis() - activityOnLineTime, "智脑语音对话");
        viewModel.generateChatgptUserChatSummary(2);
        binding.waveView.clear();
        aiUiViewModel.stopTTS();
        binding.ivConnecting.stopAnimation();
        binding.ivListening.clear();
        uiUpdateHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        aiUiViewModel.destroyAiUiAllEngine();
        releaseRecording();
        unBindService();
        // Two registration paths exist. CallStateListener is registered only on Android 12 (API
        // 31) and later, through registerTelephonyCallback. MyPhoneStateListener is used on older
        // versions and is stopped by listening with LISTEN_NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callStateListener != null) {
            mTelephonyManager.unregisterTelephonyCallback(callStateListener);
        }
        if (myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        EventBusUtil.unRegister(this);
        audioPlayerUtil.release();
        super.onDestroy();
    }

    public void showSpeechToText() {

    }

    /**
     * Rationale dialog for a permissions-dispatcher request. Confirm lets the request go on to the
     * system prompt; cancel only shows a toast and leaves the request unanswered. The dialog
     * object is shared with the other permission dialogs, so each call replaces its listener and
     * texts.
     */
    public void showSpeechToTextWhy(final PermissionRequest request) {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                request.proceed();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_40));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_6), false);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_40));
    }

    /**
     * Used when the permission was permanently denied: only the settings screen can grant it now.
     */
    public void onSpeechToTextAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * Confirm leads to the system app-details page through startAppSettings; cancel only explains,
     * with a toast, that the permission is missing.
     */
    private void showMissingPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                startAppSettings();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_if_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_8), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_3));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI scheme makes the settings page open on this app's own details.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .fullScreen(true)
                .init();
    }

    /**
     * AIChatViewModel is scoped to this activity, while AiUiViewModel is taken from the
     * application object, so the speech engine state outlives this screen. mBinding hands the same
     * binding to the base class.
     */
    private void initBinding() {
        binding = ActivityAiChatBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(AIChatViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
    }
    private void initView() {}
    private void initData() { observe(); }
    /**
     * Central state machine. A normal round goes CONNECTING -> LISTENING -> LISTENING_ENDED ->
     * THINKING -> SPEAKING -> LISTENING. PAUSE and CONNECT_FAILED can be entered from clicks,
     * timeouts or calls.
     */
    private void observe() {
        viewModel.connectingState.observe(this, s -> {
            KLog.d(">>connectingState:" + s);
            switch (s) {
                case CONNECTING:
                    setConnectingUI();
                    // The connecting screen is shown for at least 1.8 s. It then moves to
                    // LISTENING only if nothing else, such as a pause or a failure, changed the
                    // state in the meantime.
                    mHandler.postDelayed(() -> {
                        if (viewModel.connectingState.getValue() == ConnectType.CONNECTING) {
                            viewModel.connectingState.setValue(ConnectType.LISTENING);
                        }
                    }, 1800);
                    break;
                case CONNECT_FAILED:
                    setConnectFailedUI();
                    break;
                case LISTENING:
                    // With no network, listening is refused and the state drops to PAUSE, which
                    // also runs release().
                    if (NetworkUtil.isNetDisconnected(this)) {//判断有没网络
                        viewModel.connectingState.setValue(ConnectType.PAUSE);
                        return;
                    }
                    // Removing before posting means repeated LISTENING values within 500 ms start
                    // recognition only once.
                    mHandler.removeCallbacks(startListeningRunnable);
                    mHandler.postDelayed(startListeningRunnable, 500);
                    break;
                case THINKING:
                    setThinkingUI();
                    break;
                case SPEAKING:
                    setSpeakUI();
                    break;
                case PAUSE:
                    // Clearing isStartSpeak means the next reply decides afresh between streamed
                    // speech and whole-text speech.
                    viewModel.isNewStart = false;
                    isStartSpeak = false;
                    setPauseUI();
                    break;
                case LISTENING_ENDED:
                    // LISTENING_ENDED is a pass-through state: it is set by onSpeakEnd and turns
                    // into THINKING at once, which starts the thinking UI and its timeout.
                    viewModel.connectingState.setValue(ConnectType.THINKING);
                    break;
            }
        });
        // speakString pairs the reply text (first) with a flag stored in isNeedReListening
        // (second). If streamed speech already started for this reply, the full text is not spoken
        // again. A null text means there is nothing to say, so listening restarts.
        viewModel.speakString.observe(this, speakString -> {
            KLog.d(">>speakString:" + speakString.first + " \ngetSentences:size:" + viewModel.getSentences().size() + " " + viewModel.getSentences());
            if (speakString.first != null) {
                LogUtil.d("test===>TTS优化-isStartSpeak：" + isStartSpeak);
                if (isStartSpeak == false) {
                    aiUiViewModel.startTTSBySdk(speakString.first);//短的对话，走老的路径
                    LogUtil.d("test===>TTS优化-比较短的对话，走老的路径");
                }
                isNeedReListening = speakString.second;
            } else {
                viewModel.connectingState.setValue(ConnectType.LISTENING);
            }
        });
        viewModel.showOpenVip.observe(this, show -> {
            if (show) showOpenVip();
        });
        viewModel.showAgainOpenVip.observe(this, show -> {
            if (show) showAgainOpenVip();
        });
        // SSEState carries markers from the streamed reply, and the order of the checks matters. A
        // chunk containing "role" marks a new answer and resets isStartSpeak. "content" chunks try
        // to begin speaking until one succeeds. "DONE" is only logged.
        viewModel.SSEState.observe(this, s -> {
            if (s.contains("role")) {//开始回答消息
                isStartSpeak = false;
                LogUtil.d("test===>TTS优化-SSE-内容接收开始");
            } else if (s.contains("content")) {
                if (isStartSpeak == false) {
                    isStartSpeak = checkToStartSpeak();
                }
            } else if (s.contains("DONE")) {
                LogUtil.d("test===>TTS优化-DONE：");
            }
        });
    }

    /**
     * Speech starts only once at least two sentences are queued, so the first one spoken is known
     * to be complete. For example, with 1 queued sentence it returns false and waits for the next
     * chunk; at 2 it speaks the head, possibly merged by getTTSText, and moves THINKING to
     * SPEAKING. Returning true stops later chunks from starting speech again.
     */
    private boolean checkToStartSpeak() {
        //1、统计数量
        LogUtil.d("test===>TTS优化-Sentences().size：" + viewModel.getSentences().size());
        //2、播放策略
        if (viewModel.getSentences().size() >= 2) {
            String text = getTTSText();
            aiUiViewModel.startTTSBySdk(text);//播放第一句
            LogUtil.d("test===>TTS优化-开始播第一句:" + viewModel.getSentences().size() + ":" + text);
            if (viewModel.connectingState.getValue() == ConnectType.THINKING) {
                viewModel.connectingState.setValue(ConnectType.SPEAKING);
            }
            return true;
        }
        return false;
    }

    /**
     * The dialog opens 300 ms after the LiveData fires, and showOpenChatVip re-checks that the
     * activity is still alive at that point.
     */
    public void showOpenVip() {
        mHandler.postDelayed(() -> showOpenChatVip(), 300);
    }

    public void showOpenChatVip() {
        if (isDestroyed()) return; // 检查Activity是否活跃
        // The flag stops repeated triggers from stacking several subscription dialogs; the dismiss
        // listener resets it.
        if (isVipDialogShowing) return; // 检查Dialog是否正在显示

        isVipDialogShowing = true;
        AppV2ActionDialog.Builder builder = new AppV2ActionDialog.Builder(this);
        builder.setTitle(getString(com.calmevik.common.R.string.aiTools_model_149))
                .setMessage(getString(com.calmevik.common.R.string.ai_mine_model_046))
                .setNegativeText(getString(com.calmevik.common.R.string.aiTools_model_166))
                .setPositiveText(getString(com.calmevik.common.R.string.aiTools_model_167))
                .setPositiveTextColor(getColor(com.calmevik.common.R.color.tv_bg))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false) // 当弹窗消失时重置标志
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();
    }

    public void showAgainOpenVip() {
        mHandler.postDelayed(() -> showAgainOpenChatVip(), 300);
    }

    /**
     * The second prompt shows the same dialog as the first, so the same guards apply.
     */
    public void showAgainOpenChatVip() {
        showOpenChatVip();
    }

    private void goSubscriptionCenter() {
        Intent intent = new Intent();
        // An implicit action restricted by setPackage to this app, so only a component inside the
        // app can handle it.
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    /**
     * Pauses first so that no listening or speech runs behind the picker. Confirming applies and
     * saves the chosen voice. The first-show flag is marked whether or not a voice is picked.
     */
    private void showTTSRobotDialog() {
        if (viewModel.connectingState.getValue() != ConnectType.PAUSE) {
            viewModel.connectingState.setValue(ConnectType.PAUSE);
        }
        selectTTSRobotFragmentDialog = new SelectTTSRobotFragmentDialog();
        selectTTSRobotFragmentDialog.setCurrentPosition(DidoUserManager.getInstance().getTTSRobotTag());
        selectTTSRobotFragmentDialog.setOnConfirmStringListener(object -> {
            setTTSRobot((Integer) object);
            selectTTSRobotFragmentDialog.dismiss();
        });
        selectTTSRobotFragmentDialog.showDialog(this);
        DidoUserManager.getInstance().isFirstShowRobotSet();
    }

    /**
     * Maps the picker position to the voice id used by AiUiViewModel.TTS_ROBOT. Tags 0, 1 and 2
     * each set a voice. Any other tag leaves the current voice unchanged but is still saved as the
     * chosen tag.
     */
    private void setTTSRobot(int tag) {
        switch (tag) {
            case 0:
                AiUiViewModel.TTS_ROBOT = "x4_lingxiaoying_em_v2";
                break;
            case 1:
                AiUiViewModel.TTS_ROBOT = "x2_ningning";
                break;
            case 2:
                AiUiViewModel.TTS_ROBOT = "x2_qige";
                break;
        }
        DidoUserManager.getInstance().setTTSRobotTag(tag);
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View view) {
            int vId = view.getId();
            if (vId == R.id.iv_close) {
                finish();
            } else if (vId == R.id.iv_record_state) {
                // The record button toggles the state: PAUSE resumes listening, and any other
                // state pauses.
                if (viewModel.connectingState.getValue() == ConnectType.PAUSE) {
                    viewModel.connectingState.setValue(ConnectType.LISTENING);
                } else {
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (vId == R.id.tv_state) {
                // The status text acts as a retry button after a failed connection and as an
                // interrupt while speaking. Speech is stopped before PAUSE is set. In other states
                // tapping it does nothing.
                ConnectType c = viewModel.connectingState.getValue();
                if (c == ConnectType.CONNECT_FAILED) {
                    viewModel.connectingState.setValue(ConnectType.CONNECTING); //重新连接
                } else if (c == ConnectType.SPEAKING) {
                    aiUiViewModel.stopTTS();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (vId == R.id.iv_robot_setting) {
                showTTSRobotDialog();
            } else if (vId == R.id.iv_record) {
                // The conversation is paused before the history screen opens, so recording and
                // speech are not left running behind it.
                if (viewModel.connectingState.getValue() != ConnectType.PAUSE) {
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
                startActivity(new Intent(AIChatActivity.this, AIChatRecordListActivity.class));
            }
        }
    }

    /**
     * Handles only MSG_THINKING_TIMEOUT, which setThinkingUI sends 15 s after entering THINKING.
     */
    public static class MyHandler extends Handler {
        public static final int MSG_THINKING_TIMEOUT = 1000;
        private AIChatActivity activity;

        public MyHandler(WeakReference<AIChatActivity> activityWeakReference) {
            this.activity = activityWeakReference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_THINKING_TIMEOUT) {
                // The timeout has an effect only if no reply moved the state on; otherwise the
                // stale message is ignored.
                if (activity.viewModel.connectingState.getValue() == ConnectType.THINKING) {
                    //关闭对话
                    activity.viewModel.connectingState.postValue(ConnectType.PAUSE);
                    activity.audioPlayerUtil.pause();
                    LogUtil.d("test==>MSG_THINKING_TIMEOUT");
                }
            }
        }
    }

    private static final int SAMPLE_INTERVAL = 100; // 每100ms采样一次
    private static final int SAMPLES_PER_INTERVAL = 50;
    private static final int AVERAGE_WINDOW_DURATION = 5000; // 5秒
    private double[] amplitudeBuffer;
    private int sampleCount = 0;
    private int accumulatedAmplitude = 0;
    private int bufferIndex = 0;
    /**
     * Number of slots in the ring buffer that calculateAmplitude averages over.
     */
    private int bufferSize = 16; // 缓冲区大小

    /**
     * Reads the bytes as little-endian 16-bit samples and returns sqrt(mean of squares). For
     * example, the samples 3000 and -4000 give (9,000,000 + 16,000,000) / 2 = 12,500,000, and its
     * square root is about 3536. Each square is at most 32768^2 = 1,073,741,824, which still fits
     * in an int.
     */
    public double calculateRMSAmplitude(byte[] recordBuffer) {
        int numShorts = recordBuffer.length / 2;
        short[] shorts = new short[numShorts];
        ByteBuffer.wrap(recordBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        double sum = 0;
        for (int i = 0; i < numShorts; i++) {
            sum += shorts[i] * shorts[i];
        }
        return Math.sqrt(sum / numShorts);
    }

    /**
     * Scales the RMS to 0..1 against the 16-bit peak 32767 and clamps it. For example, an RMS of
     * 16384 gives about 0.5, and anything above 32767 is capped at 1.
     */
    public float calculateNormalizedAmplitude(double rms) {
        float normalizedAmplitude = (float) (rms / 32767);
        return Math.max(0, Math.min(1, normalizedAmplitude));
    }

    /**
     * Smoothed loudness: the peak-to-peak swing of one chunk is pushed into a 16-slot ring and the
     * mean of the ring is returned. Because the first call fills every slot with the first value,
     * the average starts at that value instead of ramping up from zero. For example, a first
     * reading of 1000 gives 1000, and a following 2600 gives (15 * 1000 + 2600) / 16 = 1100.
     */
    public double calculateAmplitude(byte[] recordBuffer) {
        int numShorts = recordBuffer.length / 2;
        short[] shorts = new short[numShorts];
        ByteBuffer.wrap(recordBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        short maxAmplitude = Short.MIN_VALUE;
        short minAmplitude = Short.MAX_VALUE;

        for (short s : shorts) {
            if (s > maxAmplitude) {
                maxAmplitude = s;
            }
            if (s < minAmplitude) {
                minAmplitude = s;
            }
        }
        // The subtraction happens in int, so the swing can reach 65535. An empty buffer leaves
        // both starting values untouched and also yields 65535.
        double currentAmplitude = Math.abs(maxAmplitude - minAmplitude);
        // 更新缓存
        updateAmplitudeBuffer(currentAmplitude);
        // 计算平均值
        double averageAmplitude = getAverageAmplitude();
        // 返回平均振幅
        return averageAmplitude;
    }

    /**
     * Mean absolute sample value over the first samplesRead samples; a samplesRead of 0 divides
     * zero by zero and gives NaN.
     */
    private double calculateAverageAmplitude(short[] audioData, int samplesRead) {
        double sum = 0;
        for (int i = 0; i < samplesRead; i++) {
            sum += Math.abs(audioData[i]);
        }
        return sum / samplesRead;
    }

    /**
     * The buffer is created lazily and pre-filled on the first reading. After that, bufferIndex
     * wraps modulo bufferSize, so the oldest slot is always the one overwritten.
     */
    private void updateAmplitudeBuffer(double amplitude) {
        if (amplitudeBuffer == null) {
            amplitudeBuffer = new double[bufferSize];
            Arrays.fill(amplitudeBuffer, amplitude); // 初始化缓冲区
        }
        amplitudeBuffer[bufferIndex] = amplitude; // 更新缓存
        // 更新索引
        bufferIndex = (bufferIndex + 1) % bufferSize;
    }

    /**
     * Divides by bufferSize, which equals the array length because the array is created with that
     * size.
     */
    private double getAverageAmplitude() {
        double sum = 0;
        for (double amp : amplitudeBuffer) {
            sum += amp;
        }
        return sum / bufferSize; // 计算平均值
    }

    /**
     * The same peak-to-peak swing as calculateAmplitude without smoothing. The startRecording
     * thread uses it for every chunk it reads.
     */
    public double calculateAmplitude1(byte[] recordBuffer) {
        int numShorts = recordBuffer.length / 2;
        short[] shorts = new short[numShorts];
        ByteBuffer.wrap(recordBuffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        short maxAmplitude = Short.MIN_VALUE;
        short minAmplitude = Short.MAX_VALUE;

        for (short s : shorts) {
            if (s > maxAmplitude) {
                maxAmplitude = s;
            }
            if (s < minAmplitude) {
                minAmplitude = s;
            }
        }
        return Math.abs(maxAmplitude - minAmplitude);
    }

    // 按默认字节序（大端）将字节转为short
    public short[] bytesToShorts(byte[] bytes) {
        // A fresh ByteBuffer uses big-endian order, unlike the little-endian reads above. If the
        // byte count is odd, the last byte is ignored.
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int numShorts = bytes.length / 2;
        short[] shorts = new short[numShorts];
        for (int i = 0; i < numShorts; i++) {
            shorts[i] = buffer.getShort();
        }
        return shorts;
    }


    /**
     * Call-state callback for Android 12 and later. It runs on the main executor given at
     * registration and routes every state change to initState.
     */
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {

        @Override
        public void onCallStateChanged(int state) {
            initState(state);
        }
    }

    /**
     * Call-state listener for versions before Android 12. It forwards each change to the same
     * initState logic.
     */
    public class MyPhoneStateListener extends PhoneStateListener {


        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            initState(state);
        }

    }

    /**
     * Posting through the root view delays engine setup by 300 ms, and the finishing check avoids
     * touching the SDK after the user has already left. The recorder is created here only if
     * microphone access was already granted; otherwise startRecognize asks for it when listening
     * begins.
     */
    private void initSDK() {
        binding.getRoot().postDelayed(() -> {
            if (isFinishing() || isDestroyed()) return;
            aiUiViewModel.initSDKLongTimeout(this);
            // 初始化录制
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                initRecorder();
            }
        }, 300);
    }

    // 初始化录制
    private void initRecorder() {
        // Sets both static recorder settings before aiUiViewModel.initRecorder is called.
        EngineConstants.saveAudio = false;
        SystemRecorder.mMultiple = 2.0f;
        aiUiViewModel.initRecorder();
    }

    /**
     * Microphone permission is required before anything starts. On Android 12 and later the call
     * listener is registered only when READ_PHONE_STATE is granted. Older versions use the legacy
     * listener and mark the phone state as readable. The null checks ensure each listener is
     * registered only once across repeated listening rounds.
     */
    @SuppressLint("MissingPermission")
    private void startRecognize() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            int phonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (phonePermission == PackageManager.PERMISSION_GRANTED) {
                    isHaveReadPhoneStatePermission = true;
                    if (callStateListener == null) {
                        callStateListener = new CallStateListener();
                        mTelephonyManager.registerTelephonyCallback(getMainExecutor(), callStateListener);
                    }
                } else {
                    isHaveReadPhoneStatePermission = false;
                }
            } else {
                isHaveReadPhoneStatePermission = true;
                if (myPhoneStateListener == null) {
                    myPhoneStateListener = new MyPhoneStateListener();
                    mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
            initSpeechAction();
        } else {
            requiresPermission();
        }
    }

    private void initSpeechAction() {
        // If phone state can be read and a call is ringing or active, recording is refused with a
        // toast. With no network it returns silently. Otherwise it marks recording as active,
        // which is what lets a later off-hook event stop it.
        if (speechType == 0 && isHaveReadPhoneStatePermission && phoneIsInUse()) {
            ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_38));
            return;
        }
        if (NetworkUtil.isNetDisconnected(this)) return;
        isVoiceRecording = true;
        initRecord();
    }

    /**
     * The record service is bound first, and then the recorder is started through the shared view
     * model.
     */
    private void initRecord() {
        bindService();
        startRecord();
    }

    /**
     * Any state other than idle counts as in use, so a ringing phone also blocks recording.
     */
    private boolean phoneIsInUse() {
        return mTelephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    private void stopRecognize() {
        stopSpeechNoStatus();
    }

    private void stopSpeechNoStatus() {
        stopRecord();
    }


    ChatRecordService mRecordService;
    private boolean isBind = false;

    /**
     * Stores the service instance once bound. A disconnect clears both the instance and the bound
     * flag, so a later bindService call can bind again.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mRecordService = ((ChatRecordService.ChatRecordBinder) iBinder).getService();
            KLog.d("onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            KLog.d("onServiceDisconnected");
            mRecordService = null;
            isBind = false;
        }
    };

    /**
     * stopService runs even when not bound, because bindService also started the service in the
     * foreground and unbinding alone would not stop it.
     */
    private void unBindService() {
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            mRecordService = null;
        }
        stopService(new Intent(this, ChatRecordService.class));
    }

    /**
     * Does nothing if the service is already running or already bound. Otherwise it starts the
     * service in the foreground and binds to it; isBind records whether the bind call succeeded.
     */
    private void bindService() {
        if (ServiceUtils.isServiceRunning(ChatRecordService.class)) {
            return;
        }
        if (isBind) return;
        Intent intent = new Intent(this, ChatRecordService.class);
        startForegroundService(intent);
        isBind = bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }


    private TelephonyManager mTelephonyManager;
    private boolean isHaveReadPhoneStatePermission = false; //是否有通话的电话权限
    private boolean isVoiceRecording;   //是否在录音
    private boolean isRecording;
    private int speechType = 0;
    // 输入采样率
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord audioRecord;


    /**
     * Only answering or placing a call (OFFHOOK) acts. If recording is under way, it shows a
     * toast, stops recognition and moves to PAUSE. Ringing and hang-up are only logged.
     */
    private void initState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                KLog.d("挂断");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                KLog.d("响铃");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //接听
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(com.calmevik.common.R.string.ai_chart_37));
                    stopRecognize();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
                break;
        }
    }

    /**
     * XXPermissions re-checks the microphone permission. If it is granted the recorder is
     * initialised at once; otherwise the user is asked through an explanatory dialog first.
     */
    private void requiresPermission() {
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            initRecorder();
        } else {
            showRequestRecordPermissionDialog();
        }
    }

    /**
     * Confirm goes on to the runtime permission request; cancel closes the dialog without further
     * action.
     */
    private void showRequestRecordPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                getRecordPermission();
            }

            @Override
            public void onCancel() {
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(com.calmevik.common.R.string.app_permission_4));
        didoCommonDialog.setMessage(getString(com.calmevik.common.R.string.app_permission_5), true);
        didoCommonDialog.setConfirmTxt(getString(com.calmevik.common.R.string.app_if_1));
        didoCommonDialog.setCancelTxt(getString(com.calmevik.common.R.string.app_if_2));
    }

    /**
     * The permission request helper comes from the base activity. Once the permission is granted
     * the recorder is created, and the user then has to start listening again.
     */
    private void getRecordPermission() {
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                initRecorder();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(com.calmevik.common.R.string.app_permission_1));
            }
        }, getString(com.calmevik.common.R.string.app_permission_3));
    }

    /**
     * Starting a recording re-runs the shared recorder setup rather than resuming an existing
     * recorder.
     */
    private void startRecord() {
        aiUiViewModel.initRecorder();
    }

    private void stopRecord() {
        aiUiViewModel.stopRecord();
    }

    private void destroyRecord() {
        stopRecord();
        recorder = null;
        KLog.d(TAG, "destroy is Done!");
    }

    /**
     * Stops any recording, then destroys the AIUI engine, the local recorder and the listener
     * reference, in that order.
     */
    private void destroyAiUi() {
        if (isRecording) {
            stopRecord();
        }
        AiuiEngine.destroy();
        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }
        if (aiuiListener != null) {
            aiuiListener = null;
        }
    }

    /**
     * True once streamed speech has started for the current reply. The speakString observer checks
     * it so that the whole reply is not spoken a second time.
     */
    boolean isStartSpeak = false;

    /**
     * Null or empty text gives false. Trailing spaces are trimmed first, and both the ASCII comma
     * and the full-width comma count.
     */
    private boolean isEndsWithComma(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        // 使用trim()去除字符串末尾的空格
        String trimmedText = text.trim();
        return trimmedText.endsWith(",") || trimmedText.endsWith("，");
    }

    private final int MAX_TTS_COUNT = 2;

    /**
     * Takes the next queued sentence. If it is shorter than 20 characters and ends in a comma, the
     * following sentence is appended, so a short clause is not spoken alone. For example, a
     * 12-character clause ending in a comma is merged with the next sentence, while a 25-character
     * one is spoken by itself. Returns null when the queue is empty.
     */
    private String getTTSText() {
        String text = viewModel.getSentences().poll();
        if (text != null && text.length() < 20 && isEndsWithComma(text)) {//内容小于20个字，并以，结束，那么就自动加上下一句
            String text1 = viewModel.getSentences().poll();
            if (text1 != null) {
                text = text + text1;
            }
        }
        return text;
    }

    private long activityOnLineTime;

    /**
     * Shared reset for PAUSE: it closes the reply stream, stops recognition and clears its text,
     * restores the timeout count, empties the ASR buffers and stops both speech and recording.
     */
    private void release() {
        viewModel.closeSse("");
        stopRecognize();
        aiUiViewModel.clearRecognitionText();
        mTimoutCount = MAX_TIMOUT_COUNT;
        asrResult = "";
        asrResultReal = "";
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(0);
        }
        aiUiViewModel.stopTTS();
        aiUiViewModel.stopRecord();
    }

    private long speakTimeTag;
    /**
     * Written from the speakString observer; volatile keeps the latest value visible to other
     * threads.
     */
    private volatile boolean isNeedReListening = false;


    /**
     * Handles the end of an utterance only while LISTENING. Setting LISTENING_ENDED runs the
     * observer at once, which switches to THINKING and starts its timeout. After recognition stops
     * and its buffers are cleared, empty or filler-only results queue a return to LISTENING. Real
     * text is stored in sendContent and passed to viewModel.closeSse.
     */
    private void onSpeakEnd(String s){
        ConnectType connectType = viewModel.connectingState.getValue();
        if (connectType == ConnectType.LISTENING) {
            isStartSpeak = false;
            viewModel.connectingState.setValue(ConnectType.LISTENING_ENDED);
            stopRecognize();
            aiUiViewModel.clearRecognitionText();
            asrResult = "";
            asrResultReal = "";
            if (stringBuffer.length() > 0) {
                stringBuffer.setLength(0);
            }
            viewModel.sendContent = s;
            // The listed results are treated as noise, so no request is made and listening resumes
            // through postValue.
            if (TextUtils.isEmpty(s) || " 。".equals(s) || "。。".equals(s) || "嗯".equals(s)) {
                viewModel.connectingState.postValue(ConnectType.LISTENING);
                return;
            }
            viewModel.closeSse(s);
        }
    }

    private volatile String asrResult;
    private volatile String asrResultReal;


    private AudioRecorder recorder;
    private AIUIListener aiuiListener = event -> {};
    /**
     * Receives the peak-to-peak values posted by the startRecording thread on the main looper;
     * onDestroy clears its pending messages.
     */
    private Handler uiUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            short rms = (short) msg.obj; // 获取RMS音量
        }
    };

    private boolean isSpeaking = false;

    /**
     * Accumulated text that release() and onSpeakEnd empty at the end of every round.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Opens the microphone directly with the minimum buffer size for 16 kHz mono 16-bit. The
     * AudioRecord is created only once and reused. A background thread reads chunks while
     * isRecording is true and posts each chunk's peak-to-peak swing to uiUpdateHandler.
     */
    private void startRecording() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        }
        audioRecord.startRecording();
        isRecording = true;
        new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (isRecording) {
                int bytesRead = audioRecord.read(buffer, 0, bufferSize);
                if (bytesRead > 0) {
                    double rms = calculateAmplitude1(buffer);
                    Message message = uiUpdateHandler.obtainMessage();
                    message.obj = (short) rms;
                    // 发送消息到 Handler
                    uiUpdateHandler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Recording is owned by the shared view model, so stopping goes through it.
     */
    private void stopRecording() {
        aiUiViewModel.stopRecord();
    }

    /**
     * The flag is cleared first, so the reader loop exits, before the AudioRecord is stopped,
     * released and nulled. A later startRecording then builds a new one.
     */
    private void releaseRecording() {
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void dealWithAiuiEvent(AIUIListener.AIUIEvent event) {
    }

    private void dealWithAiuiListener(AIUIListener.AIUIEvent event) {
    }

}
