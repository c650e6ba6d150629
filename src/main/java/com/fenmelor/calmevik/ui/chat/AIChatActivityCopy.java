/*
 * Runs a voice chat screen whose behaviour hangs on one LiveData value, connectingState, in the
 * screen's view model. A single observer reacts to each state change: it swaps the visible widgets
 * and starts or stops speech capture, the recording service, a thinking timeout, a tip sound and
 * TTS playback. Reply text arrives through the view model's speakString and SSEState. Long
 * streamed replies start TTS early from the sentence queue, and short ones are spoken whole.
 * Synthesized audio comes in over EventBus and drives the wave and listening animations. A call
 * picked up while recording, lost network when listening starts, leaving the screen and several
 * taps all set PAUSE, whose handler releases the session.
 */
package com.fenmelor.calmevik.ui.chat;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityAiChatCopyBinding;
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
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.service.ChatRecordService;
import com.calmevik.galaxy.ui.aichat.AIChatRecordListActivity;
import com.calmevik.galaxy.ui.aichat.AIChatViewModel;
import com.calmevik.galaxy.ui.aichat.ConnectType;
import com.calmevik.galaxy.ui.aichat.SelectTTSRobotFragmentDialog;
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

/**
 * Holds a screen-scoped AIChatViewModel for chat state and an application-scoped AiUiViewModel for
 * the speech engines. Most methods here only set connectingState and leave the real work to the
 * observer registered in observe().
 */
public class AIChatActivityCopy extends BaseActivity {

    private ActivityAiChatCopyBinding binding;
    private AIChatViewModel viewModel;
    private DidoCommonDialog didoCommonDialog;
    private TelephonyManager mTelephonyManager;
    private CallStateListener callStateListener;
    private MyPhoneStateListener myPhoneStateListener;
    /**
     * Both are cleared to empty strings by release(). They are volatile, so a write from any
     * thread is visible to readers on other threads.
     */
    private volatile String asrResult, asrResultReal;
    /**
     * Set from the second element of each speakString pair.
     */
    private volatile boolean isNeedReListening = false;
    private AiUiViewModel aiUiViewModel;
    private AIUIAgent mAIUIAgent;

    /**
     * Starts at MAX_TIMOUT_COUNT (12), and release() puts it back to that value whenever the
     * session pauses.
     */
    private volatile int mTimoutCount = MAX_TIMOUT_COUNT;
    Random random = new Random();
    private static final int MAX_TIMOUT_COUNT = 12;

    private boolean isVipDialogShowing = false;
    private MyHandler mHandler;

    private long speakTimeTag;
    /**
     * Ring buffer of the last bufferSize peak-to-peak amplitudes. updateAmplitudeBuffer creates it
     * on first use.
     */
    private double[] amplitudeBuffer;

    private int sampleCount = 0;
    private int accumulatedAmplitude = 0;

    /**
     * Next slot of amplitudeBuffer to overwrite. It wraps to 0 after reaching bufferSize - 1.
     */
    private int bufferIndex = 0;

    /**
     * Length of the amplitude ring buffer. getAverageAmplitude divides by this value, so it has to
     * match amplitudeBuffer's length once the buffer exists.
     */
    private int bufferSize = 16;
    /**
     * Wall-clock time in milliseconds at which the screen was created.
     */
    private long activityOnLineTime;
    /**
     * Number of queued sentences needed before streamed text starts TTS early; checkToStartSpeak
     * compares against it.
     */
    private final int MAX_TTS_COUNT = 2;


    /**
     * Runs on the main thread because it touches views. Event code 999999 carries a synthesized
     * audio chunk as 16-bit little-endian PCM bytes, matching how calculateRMSAmplitude decodes
     * them. All other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        switch (mEvent.getEventCode()) {
            case 999999://合成的语音数据
                byte[] audioData = (byte[]) mEvent.getObject();
                // 确保字节数组长度是偶数
                if (audioData.length % 2 != 0) {
                    // An odd byte count cannot be split into whole 16-bit samples, so the chunk is
                    // dropped rather than decoded with a dangling byte.
                    return;
                }
                // The chunk is passed through amplifyAll with factor 4.0 before it is measured,
                // which raises the RMS and therefore the animation levels.
                AudioAmplify.amplifyAll(audioData, 4.0f);
                double rmsAmplitude = calculateRMSAmplitude(audioData);
                // Example: samples 300 and -400 give a sum of squares of 250000 and a mean of
                // 125000. The RMS is about 353.6, which reaches the wave view as 353.
                short amplitude = (short) rmsAmplitude;
                binding.waveView.addData(amplitude);
                // Maps the RMS onto 0..1 for the listening animation. For example, 8192 / 32767
                // gives about 0.25.
                float normalizedAmplitude = calculateNormalizedAmplitude(rmsAmplitude);
                binding.ivListening.animate(normalizedAmplitude);
                break;
            default:

                break;
        }
    }

    /**
     * Handles the delayed thinking timeout and also runs the delayed state changes that observe()
     * posts. It reads activity fields directly. onDestroy removes all of its pending callbacks and
     * messages so that none of them run after the screen is gone.
     */
    public static class MyHandler extends Handler {
        private AIChatActivityCopy activity;
        /**
         * Message code only. The value just needs to differ from any other what code sent to this
         * handler.
         */
        public static final int MSG_THINKING_TIMEOUT = 1000;

        public MyHandler(WeakReference<AIChatActivityCopy> weakReference) {
            activity = weakReference.get();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_THINKING_TIMEOUT:
                    // 当没有响应的回复过长时间
                    if (activity.viewModel.connectingState.getValue() == ConnectType.THINKING) {
                        // This fires 15 seconds after setThinkingUI. Checking the state first
                        // turns it into a no-op once a reply has moved the state on. postValue
                        // delivers the PAUSE to the observer later, on the main thread.
                        activity.viewModel.connectingState.postValue(ConnectType.PAUSE);
                        activity.audioPlayerUtil.pause();
                        LogUtil.d("test==>MSG_THINKING_TIMEOUT");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. The binding and both view models must exist before observe() runs,
        // and mHandler must exist before it too, because the observer posts delayed work on it.
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mHandler = new MyHandler(new WeakReference<>(this));
        initView();
        initData();
        initSDK();
        setPaddingBottom(this, binding.getRoot());
        EventBusUtil.register(this);
        setTTSRobot(DidoUserManager.getInstance().getTTSRobotTag());
        // Setting CONNECTING starts the state flow. LiveData delivers the value to the observer
        // only once the activity is started, and by then audioPlayerUtil below is already set up.
        viewModel.connectingState.setValue(ConnectType.CONNECTING);
        // Preloads the animated thinking indicator. It only becomes visible when setThinkingUI
        // shows it.
        Glide.with(this)
                .asGif()
                .load(R.drawable.ic_load_listening)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivThinking);
        activityOnLineTime = System.currentTimeMillis();
        audioPlayerUtil = new AudioPlayerUtil();
        // Tip sound that plays while waiting for a reply. It is paused when speaking starts or the
        // session pauses.
        audioPlayerUtil.init(this, "audio/ai_chat_tips.MP3");
    }

    private AudioPlayerUtil audioPlayerUtil;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        // Setting PAUSE before super runs setPauseUI at once, because the observer still counts as
        // active at this point. That closes the stream, stops recording and stops TTS whenever the
        // screen leaves the foreground.
        viewModel.connectingState.setValue(ConnectType.PAUSE);
        super.onPause();
    }

    private void setConnectingUI() {
        // Shows only the connecting animation and its text; every other state widget is hidden.
        binding.ivConnecting.setVisibility(View.VISIBLE);
        binding.ivConnecting.startSqueezeAnimation();
        viewModel.loadingText.set(getString(R.string.ai_chat_loading_text_connecting));
        binding.speakView.setVisibility(View.GONE);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    private void setConnectFailedUI() {
        // Shows the failure text and stops the connecting animation, but leaves ivConnecting
        // visible. Tapping tv_state from this state retries by setting CONNECTING.
        viewModel.loadingText.set(getString(R.string.ai_chat_loading_text_fail));
        binding.ivConnecting.stopAnimation();
        binding.speakView.setVisibility(View.GONE);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    private void setListeningUI() {
        // stopSpeakView runs first to end the 90 ms speaking animation left over from SPEAKING.
        stopSpeakView();
        viewModel.loadingText.set(getString(R.string.ai_chat_loading_listening_text_2));
        binding.ivListening.setVisibility(View.VISIBLE);
        binding.ivConnecting.stopAnimation();
        binding.ivConnecting.setVisibility(View.GONE);
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_record_start);
        binding.ivSpeak.setVisibility(View.VISIBLE);
        binding.waveView.setVisibility(View.VISIBLE);
    }

    private void setThinkingUI() {
        // Besides swapping widgets, this starts the tip sound and arms the 15-second thinking
        // timeout.
        viewModel.loadingText.set(getString(R.string.ai_chat_loading_text_1));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.VISIBLE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_record);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);

        audioPlayerUtil.play();
        // Any pending timeout is removed first, so each entry into THINKING restarts the full
        // 15-second window instead of stacking several timeouts.
        mHandler.removeMessages(MyHandler.MSG_THINKING_TIMEOUT);
        mHandler.sendEmptyMessageDelayed(MyHandler.MSG_THINKING_TIMEOUT, 15 * 1000);
    }

    private void setSpeakUI() {
        // Each call subscribes a new interval that redraws speakView with random data every 90 ms
        // on the main thread, starting immediately. The subscription is kept in
        // mUpdateSpeakViewDisposable for stopSpeakView and is also passed to register().
        viewModel.loadingText.set(getString(R.string.ai_chat_loading_text_speaker));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.speakView.setVisibility(View.VISIBLE);
        mUpdateSpeakViewDisposable = Observable
                .interval(0, 90, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> updateSpeakView());
        register(mUpdateSpeakViewDisposable);
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.GONE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_record);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
        // The thinking tip sound is paused once the reply starts playing.
        audioPlayerUtil.pause();
    }

    private void setPauseUI() {
        // release() tears down the current turn before the pause widgets and the stop icon are
        // shown.
        release();
        stopSpeakView();
        viewModel.loadingText.set(getString(R.string.ai_chat_tips_1));
        binding.ivConnecting.setVisibility(View.GONE);
        binding.ivConnecting.stopAnimation();
        binding.ivListening.setVisibility(View.GONE);
        binding.ivListening.clear();
        binding.speakView.setVisibility(View.GONE);
        binding.ivThinking.setVisibility(View.GONE);
        binding.ivPause.setVisibility(View.VISIBLE);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_record_stop);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
        audioPlayerUtil.pause();
    }

    private Disposable mUpdateSpeakViewDisposable;

    private void updateSpeakView() {
        binding.speakView.setRandomData();
    }

    private void stopSpeakView() {
        // Does nothing when no animation was started or when the last one is already disposed.
        if (mUpdateSpeakViewDisposable != null && !mUpdateSpeakViewDisposable.isDisposed()) {
            mUpdateSpeakViewDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop the visuals and TTS, then drop all pending handler work so no
        // delayed state change or timeout reaches the closing screen. After that it destroys the
        // shared speech engines, releases the local AudioRecord, and unbinds and stops the
        // recording service. Finally it stops listening for EventBus events and call state.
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
        EventBusUtil.unRegister(this);
        unregisterCallListener();

        // stopRecord posts its work to the root view, so this stop runs later on the main thread
        // rather than during this call.
        stopRecord();
        audioPlayerUtil.release();
        super.onDestroy();
    }

    public double calculateRMSAmplitude(byte[] data) {
        // Decodes little-endian 16-bit samples and returns the square root of their mean square.
        // The squares are summed as int, which can hold even 32768² = 1,073,741,824. An empty
        // array gives 0.0 / 0, which is NaN.
        int length = data.length / 2;
        short[] shorts = new short[length];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        double sum = 0.0;

        for (short value : shorts) {
            sum += value * value;
        }

        double mean = sum / length;
        return Math.sqrt(mean);
    }

    public float calculateNormalizedAmplitude(double rmsAmplitude) {
        // Divides by 32767 and clamps the result to 0..1, so any RMS at or above full scale maps
        // to 1.
        float normalizedAmplitude = (float) (rmsAmplitude / Short.MAX_VALUE);
        normalizedAmplitude = Math.max(0.0f, Math.min(1.0f, normalizedAmplitude));
        return normalizedAmplitude;
    }

    public double calculateAmplitude(byte[] data) {
        // Computes the peak-to-peak amplitude (largest sample minus smallest) of one chunk and
        // feeds it into the 16-slot ring buffer. It returns the running average, not this chunk's
        // own value. Example: samples -100, 50 and 300 give 400.
        int length = data.length / 2;
        short[] shorts = new short[length];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        short minValue = Short.MAX_VALUE;
        short maxValue = Short.MIN_VALUE;

        for (short value : shorts) {
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        int amplitude = maxValue - minValue;
        amplitude = Math.abs(amplitude);

        updateAmplitudeBuffer(amplitude);
        return getAverageAmplitude();
    }

    private double calculateAverageAmplitude(short[] data, int readSize) {
        // Mean absolute value of the first readSize samples. A readSize of 0 gives NaN, and a
        // readSize above data.length throws.
        double sum = 0.0;
        for (int i = 0; i < readSize; i++) {
            sum += Math.abs(data[i]);
        }
        return sum / readSize;
    }

    private void updateAmplitudeBuffer(double newAmplitude) {
        // On first use the whole buffer is filled with the first value, so the average starts at
        // that value instead of being pulled toward zero. Example: a first value of 400 fills all
        // 16 slots and is written to slot 0. A second value of 560 goes into slot 1, so the
        // average becomes (15×400 + 560) / 16 = 410.
        if (amplitudeBuffer == null) {
            amplitudeBuffer = new double[bufferSize];
            Arrays.fill(amplitudeBuffer, newAmplitude);
        }
        amplitudeBuffer[bufferIndex] = newAmplitude;
        bufferIndex = (bufferIndex + 1) % bufferSize;
    }

    private double getAverageAmplitude() {
        // Needs amplitudeBuffer to exist already. calculateAmplitude makes sure of this by calling
        // updateAmplitudeBuffer first.
        double sum = 0;
        for (double amp : amplitudeBuffer) {
            sum += amp;
        }
        return sum / bufferSize;
    }

    public double calculateAmplitude1(byte[] data) {
        // Same peak-to-peak measure as calculateAmplitude, but returned directly without touching
        // the ring buffer. The startRecording read loop uses it.
        int length = data.length / 2;
        short[] shorts = new short[length];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        short minValue = Short.MAX_VALUE;
        short maxValue = Short.MIN_VALUE;

        for (short value : shorts) {
            if (value > maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }

        int amplitude = maxValue - minValue;
        amplitude = Math.abs(amplitude);

        return amplitude;
    }

    public short[] bytesToShorts(byte[] bytes) {
        // Reads byte pairs in ByteBuffer's default big-endian order, unlike the little-endian
        // decoding in the methods above. An odd trailing byte is ignored.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bytes);
        short[] shorts = new short[bytes.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = byteBuffer.getShort();
        }
        return shorts;
    }

    public void showSpeechToTextWhy(PermissionRequest request) {
        // Rationale dialog for a permission request. Confirming calls request.proceed() to
        // continue to the system prompt, and cancelling only shows a toast. The one
        // didoCommonDialog is shared by all three permission dialogs, so each call replaces its
        // listener and texts.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.home_show_record_permission_denied));
            }

            @Override
            public void onConfirm() {
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.ai_chat_not_granted_permissions), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.str_behaviour_confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.str_cancel));
    }

    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(R.string.home_show_record_permission_denied));
    }

    public void onSpeechToTextAskAgain() {
        // Sends the user to the dialog that offers the app settings page instead of another system
        // prompt.
        showMissingPermissionDialog();
    }

    /**
     * 提示缺失权限对话框
     */
    private void showMissingPermissionDialog() {
        // 若已经拒绝,给出提示
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.str_permission_denied));
            }

            @Override
            public void onConfirm() {
                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.str_not_granted_permissions));
        didoCommonDialog.setMessage(getString(R.string.ai_chat_tips_2), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.str_go_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.str_cancel));
    }

    /**
     * 启动当前应用设置页面
     */
    private void startAppSettings() {
        // Opens this app's system details page, identified by a package: URI, where permissions
        // can be granted by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with light icons, a black navigation bar and a full-screen
        // layout.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(false)
                .fullScreen(true)
                .init();
    }

    private void initBinding() {
        // The AiUiViewModel comes from the application's ViewModel store, not this activity's, so
        // it outlives the screen. That is why onDestroy stops its TTS and destroys its engines
        // explicitly. mBinding hands the same binding to BaseActivity.
        binding = ActivityAiChatCopyBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(AIChatViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        mBinding = binding;
    }

    private void initView() {

    }

    private void initData() {
        observe();
    }

    private void observe() {

        // connectingState is the single driver of the screen. Each value selects a UI method, and
        // CONNECTING and LISTENING also schedule their next step on mHandler.
        viewModel.connectingState.observe(this, state -> {
            KLog.d(">>connectingState:" + state);
            switch (state) {
                case CONNECTING:
                    setConnectingUI();
                    // After 300 ms, CONNECTING moves on to LISTENING, unless something else has
                    // changed the state in the meantime.
                    mHandler.postDelayed(() -> {
                        if (viewModel.connectingState.getValue() == ConnectType.CONNECTING) {
                            viewModel.connectingState.setValue(ConnectType.LISTENING);
                        }
                    }, 300);
                    break;
                case CONNECT_FAILED:
                    setConnectFailedUI();
                    break;
                case LISTENING:
                    // Without a network connection the session goes straight to PAUSE instead of
                    // listening.
                    if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
                        viewModel.connectingState.setValue(ConnectType.PAUSE);
                        return;
                    }
                    // Recognition and the listening widgets start 800 ms later, and only if the
                    // state is still LISTENING, so a pause within that window cancels the start.
                    mHandler.postDelayed(() -> {
                        if (viewModel.connectingState.getValue() == ConnectType.LISTENING) {
                            startRecognize();
                            setListeningUI();
                        }
                    }, 800);
                    break;
                case LISTENING_ENDED:
                    // LISTENING_ENDED is only a pass-through and immediately becomes THINKING.
                    viewModel.connectingState.setValue(ConnectType.THINKING);
                    break;
                case THINKING:
                    setThinkingUI();
                    break;
                case SPEAKING:
                    setSpeakUI();
                    break;
                case PAUSE:
                    // Clearing isStartSpeak lets the next reply start TTS afresh. setPauseUI then
                    // releases the session.
                    viewModel.isNewStart = false;
                    isStartSpeak = false;
                    setPauseUI();
                    break;
            }
        });

        // speakString carries a pair: the first element is the full reply text, and the second
        // says whether to listen again afterwards. Null text means there is nothing to say, so
        // listening resumes at once. The text is spoken here only when the streamed path in
        // checkToStartSpeak has not already started TTS for this reply.
        viewModel.speakString.observe(this, it -> {
            KLog.d(">>speakString:" + it.first + " " + "\ngetSentences:size:" + viewModel.getSentences().size() + " " + viewModel.getSentences());
            if (null != it.first) {
                LogUtil.d("test===>TTS优化-isStartSpeak：" + isStartSpeak);
                if (!isStartSpeak) {
                    aiUiViewModel.startTTSBySdk(it.first);
                    LogUtil.d("test===>TTS优化-比较短的对话，走老的路径");
                }
                isNeedReListening = it.second;
            } else {
                viewModel.connectingState.setValue(ConnectType.LISTENING);
            }
        });

        viewModel.showOpenVip.observe(this, it -> {
            if (it) {
                showOpenVip();
            }
        });
        viewModel.showAgainOpenVip.observe(this, it -> {
            if (it) {
                showAgainOpenVip();
            }
        });

        // SSEState reports stream progress as marker text. A chunk containing role starts a reply
        // and resets isStartSpeak, content chunks keep trying to start early TTS until one attempt
        // succeeds, and DONE is only logged. Role is tested first, so a chunk that contains both
        // role and content is treated as a start.
        viewModel.SSEState.observe(this, it -> {
            if (it.contains("role")) {
                isStartSpeak = false;
                LogUtil.d("test===>TTS优化-SSE-内容接收开始");
            } else if (it.contains("content")) {
                if (isStartSpeak == false) {
                    isStartSpeak = checkToStartSpeak();
                }
            } else if (it.contains("DONE")) {
                LogUtil.d("test===>TTS优化-DONE：");
            }
        });
    }

    private boolean checkToStartSpeak() {
        // Starts TTS from the sentence queue once it holds at least MAX_TTS_COUNT (2) sentences.
        // Example: with one queued sentence it returns false and is tried again on the next
        // content chunk. With two, the first sentence (possibly joined with the second) is spoken,
        // and true is returned so the attempt is not repeated for this reply. It moves THINKING to
        // SPEAKING and leaves any other state as it is.
        LogUtil.d("test===>TTS优化-Sentences().size：" + viewModel.getSentences().size());
        //比较长的对话，才会进入这里
        if (viewModel.getSentences().size() >= MAX_TTS_COUNT) {
            String text = getTTSText();
            aiUiViewModel.startTTSBySdk(text);
            LogUtil.d("test===>TTS优化-开始播第一句:" + viewModel.getSentences().size() + ":" + text);
            //开始语音播放的时候
            if (viewModel.connectingState.getValue() == ConnectType.THINKING) {
                viewModel.connectingState.setValue(ConnectType.SPEAKING);
            }
            return true;
        }
        return false;
    }

    SelectTTSRobotFragmentDialog selectTTSRobotFragmentDialog;

    private void showTTSRobotDialog() {
        // The session is paused first so nothing is spoken or recorded while a voice is being
        // chosen. The dialog opens on the stored voice index and applies the picked index on
        // confirm.
        if (viewModel.connectingState.getValue() != ConnectType.PAUSE) {
            viewModel.connectingState.setValue(ConnectType.PAUSE);
        }
        selectTTSRobotFragmentDialog = new SelectTTSRobotFragmentDialog();
        selectTTSRobotFragmentDialog.setCurrentPosition(DidoUserManager.getInstance().getTTSRobotTag());
        selectTTSRobotFragmentDialog.setOnConfirmStringListener(value -> {
            setTTSRobot((int) value);
            selectTTSRobotFragmentDialog.dismiss();
        });
        selectTTSRobotFragmentDialog.showDialog(this);

        DidoUserManager.getInstance().isFirstShowRobotSet();
    }

    private void setTTSRobot(int position) {
        // Maps a voice index to a fixed voice name in the static AiUiViewModel.TTS_ROBOT and saves
        // the index. Indices other than 0–2 leave TTS_ROBOT unchanged but are still saved.
        switch (position) {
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
        DidoUserManager.getInstance().setTTSRobotTag(position);
    }

    private boolean isEndsWithComma(String str) {
        // The string is trimmed before the check, so trailing spaces after an ASCII or full-width
        // comma still count.
        return str != null && !str.isEmpty() && (str.trim().endsWith(",") || str.trim().endsWith("，"));
    }

    private String getTTSText() {
        // Takes the next sentence from the queue, or null when the queue is empty. A sentence
        // shorter than 20 characters that ends in a comma is joined with the following one, so the
        // fragment is not spoken alone. Example: a 3-character sentence ending in a full-width
        // comma comes back joined with the next queued sentence. If nothing else is queued, it
        // comes back alone.
        String text = viewModel.getSentences().poll();
        if (text != null && text.length() < 20) {
            if (isEndsWithComma(text)) {
                String text2 = viewModel.getSentences().poll();
                if (text2 != null) {
                    text = text + text2;//把两句拼在一行
                }
            }
        }
        return text;
    }

    private void release() {
        // Ends the current turn: closes the reply stream, stops recording, clears the recognized
        // text and buffers, resets the timeout count to 12 and stops TTS. setPauseUI calls it.
        viewModel.closeSse("");
        stopRecognize();
        aiUiViewModel.clearRecognitionText();
        mTimoutCount = MAX_TIMOUT_COUNT;
        isVoiceRecording = false;
        asrResult = "";
        asrResultReal = "";
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(0);
        }
        aiUiViewModel.stopTTS();
    }


    /**
     * 初始化SDK
     */
    private void initSDK() {
        // Runs 300 ms later on the root view's queue and returns early if the screen is already
        // finishing or destroyed. The recorder is prepared here only if microphone permission is
        // already granted; otherwise startRecognize asks for permission later.
        binding.getRoot().postDelayed(() -> {
            //之前被销毁了不用初始化
            if (isFinishing() || isDestroyed()) {
                return;
            }
            aiUiViewModel.initSDKLongTimeout(this);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED) {
                initRecorder();
            }
        }, 300);
    }

    private void initRecorder() {
        // These are static settings on shared engine classes, so they apply to every user of those
        // classes, not just this screen.
        EngineConstants.saveAudio = false;
        SystemRecorder.mMultiple = 2;
        aiUiViewModel.initRecorder();
    }

    /**
     * True once TTS for the current reply has been started from the stream. It keeps the
     * speakString observer from starting TTS a second time.
     */
    boolean isStartSpeak = false;

    private void startRecognize() {
        //有权限设置，省去重新判断的过程
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            unregisterCallListener();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Android 12及以上版本
                // 实现电话状态监听逻辑
                if (ContextCompat.checkSelfPermission(AIChatActivityCopy.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    isHaveReadPhoneStatePermission = true;
                    callStateListener = new CallStateListener();
                    mTelephonyManager.registerTelephonyCallback(getMainExecutor(), callStateListener);
                } else {
                    isHaveReadPhoneStatePermission = false;
                }
            } else { // Android 11及以下版本
                // 实现不同的监听逻辑
                myPhoneStateListener = new MyPhoneStateListener();
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
            initSpeechAction();
        } else {
            requiresPermission();
        }
    }

    private void unregisterCallListener() {
        // Removes whichever listener type is registered and clears its field, so a second call
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callStateListener != null) {
            mTelephonyManager.unregisterTelephonyCallback(callStateListener);
            callStateListener = null;
        }
        if (myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            myPhoneStateListener = null;
        }
    }

    private void initSpeechAction() {
        // When speechType is 0, the phone-state permission is known and a call is not idle, it
        // shows a toast and does not record. It also returns silently when the network is down.
        // Otherwise it marks recording as active, then starts the service and the recorder.
        if (speechType == 0) {
            if (isHaveReadPhoneStatePermission && phoneIsInUse()) {
                ToastUtils.show(getString(R.string.home_voice_error_telephone));
                return;
            }
        }
        if (NetworkUtil.isNetDisconnected(getApplicationContext())) {
            return;
        }
        isVoiceRecording = true;
        initRecord();
    }

    private void initRecord() {
        bindService();
        startRecord();
    }

    private boolean isBind = false;
    private void unBindService() {
        // Unbinds only if this screen is bound, then stops the service in any case.
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            mRecordService = null;
        }
        Intent intent = new Intent(this, ChatRecordService.class);
        stopService(intent);
    }
    private void bindService() {
        // Returns early when the service is already running or already bound, so repeated
        // listening turns do not start it again. Starting it as a foreground service before
        // binding keeps it running until stopService, not just while bound. isBind records whether
        // the bind call succeeded.
        if (ServiceUtils.isServiceRunning(ChatRecordService.class)) {
            return;
        }
        if (isBind){
            return;
        }
        Intent mIntent = new Intent(this, ChatRecordService.class);
        startForegroundService(mIntent);
        isBind = bindService(mIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }

    ChatRecordService mRecordService;
    /**
     * Holds the service instance while connected. A disconnect clears both the instance and
     * isBind.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRecordService = ((ChatRecordService.ChatRecordBinder) service).getService();
            KLog.d("onServiceConnected");

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            KLog.d("onServiceDisconnected");
            mRecordService = null;
            isBind = false;
        }
    };

    private boolean isHaveReadPhoneStatePermission = false;

    /**
     * Call-state callback for API 31 and up. It forwards to initState on the main executor given
     * at registration.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            initState(state);
        }
    }

    private boolean isVoiceRecording = false;
    private StringBuffer stringBuffer = new StringBuffer();
    private boolean isSpeaking = false;
    private int speechType = 0;

    // 检查手机是否正在使用中
    private boolean phoneIsInUse() {
        //    TelephonyManager.CALL_STATE_IDLE表示通话空闲
        //    CALL_STATE_RINGING表示通话响铃，CALL_STATE_OFFHOOK表示通话已接通
        return mTelephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * Call-state listener for versions before API 31, with the same handling as CallStateListener.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            initState(state);
        }
    }

    private void stopRecognize() {
        // Both wrappers end up in stopRecord.
        stopSpeechNoStatus();
    }

    private void stopSpeechNoStatus() {
        stopRecord();
    }

    private void initState(int state) {
        // Only a call picked up (off-hook) triggers any action, and only while recording: it
        // warns, stops recording and pauses the session. Idle and ringing are only logged.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                KLog.d("挂断");
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                KLog.d("响铃");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(R.string.home_voice_warning_telephone));
                    stopRecognize();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
                break;
        }
    }


    //需要获取权限
    private void requiresPermission() {
        // If permission is in fact granted, only the recorder is prepared. Otherwise an
        // explanation dialog comes first, and the system request follows its confirm button.
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            initRecorder();
        } else {
            showRequestRecordPermissionDialog();
        }
    }

    private void showRequestRecordPermissionDialog() {
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                getRecordPermission();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.str_permission_request));
        didoCommonDialog.setMessage(getString(R.string.ai_chat_permission_request_record_audio), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.str_behaviour_confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.str_cancel));
    }

    private void getRecordPermission() {
        // getRecordAudioPermission comes from BaseActivity. On grant only the recorder is
        // prepared; the current listening turn is not restarted here.
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                initRecorder();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.str_permission_denied));
            }
        }, getString(R.string.str_permission_request_record_permission_reason));
    }


    /**
     * 开始录音
     */
    private void startRecord() {
        // Starting a recording goes through the shared view model's initRecorder.
        aiUiViewModel.initRecorder();
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Posted to the root view, so the stop runs later on the main thread rather than within
        // this call.
        binding.getRoot().post(() -> {
            aiUiViewModel.stopRecord();
        });
    }

    /**
     * 销毁录音
     */
    private void destroyRecord() {
        // Stops recording and drops the local AudioRecorder reference.
        stopRecord();
        recorder = null;
        KLog.d(TAG, "destroy is Done!");
    }

    private void destroyAiUi() {
        // Tears down the AIUI engine directly. It stops recording if the local flag says it is
        // active, destroys the engine and the recorder, and clears the listener.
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
     * Listener with an empty body; events passed to it are ignored.
     */
    private AIUIListener aiuiListener = event -> {

    };

    public void showSpeechToText() {

    }

    public void showOpenVip() {
        // Runs 300 ms after the view model asks. showOpenChatVip ignores the request when the
        // screen is destroyed or a VIP dialog is already showing.
        mHandler.postDelayed(() -> {
            showOpenChatVip();
        }, 300);
    }


    public void showOpenChatVip() {
        if (isDestroyed()) {
            return;
        }
        if (isVipDialogShowing) {
            return;
        }
        // The flag is cleared only on dismiss, so requests from showOpenVip and showAgainOpenVip
        // produce at most one dialog at a time.
        isVipDialogShowing = true;
        new AppV2ActionDialog.Builder(this)
                .setTitle(getString(R.string.str_default_purchase_title))
                .setMessage(getString(R.string.vip_cash_register_111_2))
                .setNegativeText(getString(R.string.str_default_cancel))
                .setPositiveText(getString(R.string.str_default_upgrade_vip))
                .setPositiveTextColor(getColor(R.color.color_colorAccent))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnPositiveClick(this::goSubscriptionCenter)
                .setOnNegativeClick(() -> {
                })
                .build()
                .show();
    }

    public void showAgainOpenVip() {
        mHandler.postDelayed(() -> {
            showAgainOpenChatVip();
        }, 300);
    }

    public void showAgainOpenChatVip() {
        showOpenChatVip();
    }

    private void goSubscriptionCenter() {
        // Opens the subscription screen by action name. setPackage limits resolution to this app's
        // own package.
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        intent.setPackage(getPackageName());
        startActivity(intent);
    }


    private AudioRecorder recorder;
    private AudioRecord audioRecord;
    private boolean isRecording;
    /**
     * Channel and encoding values passed straight to AudioRecord in startRecording.
     */
    private static final int CHANNEL_CONFIG = 16;
    private static final int AUDIO_FORMAT = 2;
    private static final int AVERAGE_WINDOW_DURATION = 5000; //ms
    private static final int SAMPLE_INTERVAL = 100; // ms
    private static final int SAMPLES_PER_INTERVAL = 50;

    /**
     * Receives peak-to-peak values from the startRecording thread on the main looper. Each value
     * arrives boxed as a Short in msg.obj.
     */
    private Handler uiUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            short averageAmplitude = (short) msg.obj;
        }
    };

    private void startRecording() {
        // Captures 16 kHz microphone audio on a new thread and reports the peak-to-peak amplitude
        // of each read to uiUpdateHandler until isRecording turns false. The local bufferSize, the
        // minimum AudioRecord buffer size, shadows the ring-buffer field of the same name. The
        // AudioRecord is created once and reused on later calls.
        int sampleRate = 16000;
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate,
                CHANNEL_CONFIG, AUDIO_FORMAT);

        if (audioRecord == null) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                    sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        }
        audioRecord.startRecording();
        isRecording = true;

        new Thread(() -> {
            byte[] audioBuffer = new byte[bufferSize];

            while (isRecording) {
                // Reading into a byte array returns a byte count or a negative error code. Only
                // positive counts are measured.
                int shortsRead = audioRecord.read(audioBuffer, 0, bufferSize);
                if (shortsRead > 0) {
                    double amplitude = calculateAmplitude1(audioBuffer);
                    Message msg = uiUpdateHandler.obtainMessage();
                    msg.obj = (short) amplitude;
                    uiUpdateHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    private void stopRecording() {
        aiUiViewModel.stopRecord();
    }

    private void releaseRecording() {
        // isRecording is cleared first so the read loop exits at its next check. The AudioRecord
        // is then stopped, released and dropped, so a later startRecording creates a new one.
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }

    public class MyOnClickEvent extends OnClickEvent {


        @Override
        public void singleClick(View view) {
            // Dispatches by view id; ids not listed here are ignored.
            int viewId = view.getId();
            if (viewId == R.id.iv_close) {
                finish();
            } else if (viewId == R.id.iv_record_state) {
                // The record button switches to LISTENING from PAUSE and to PAUSE from any other
                // state.
                if (viewModel.connectingState.getValue() == ConnectType.PAUSE) {
                    viewModel.connectingState.setValue(ConnectType.LISTENING);
                } else {
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (viewId == R.id.tv_state) {
                // tv_state retries after a failed connection and interrupts the reply while
                // speaking. Taps in other states are ignored.
                ConnectType value = viewModel.connectingState.getValue();
                if (value == ConnectType.CONNECT_FAILED) {
                    viewModel.connectingState.setValue(ConnectType.CONNECTING);
                } else if (value == ConnectType.SPEAKING) {
                    aiUiViewModel.stopTTS();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (viewId == R.id.iv_robot_setting) {
                showTTSRobotDialog();
            } else if (viewId == R.id.iv_record) {
                // Pauses the session before opening the chat record list.
                if (viewModel.connectingState.getValue() != ConnectType.PAUSE) {
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
                startActivity(new Intent(AIChatActivityCopy.this, AIChatRecordListActivity.class));
            }
        }
    }
}
