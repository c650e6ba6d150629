/*
 * Runs a voice chat screen driven by the state held in `AIChatViewModel.connectingState`, which
 * moves through connecting, listening, thinking, speaking and paused. Each state redraws the
 * controls, switches the tip sound and picks which looping avatar clip plays. Entering listening
 * starts recording through the application-scoped `AiUiViewModel` and a foreground
 * `ChatRecordService`, but only once microphone permission, network and call state allow it. Reply
 * sentences queue up in the view model as the server-sent stream reports content, and they go to
 * TTS once two are waiting. A handler ends thinking after 25 seconds, and call-state listeners
 * pause the session when a call is answered during recording.
 */
package com.fenmelor.calmevik.ui.chat;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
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
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ServiceUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityAiChatLightBinding;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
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
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.AudioPlayerUtil;
import com.calmevik.common.util.CacheManager;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LanguageUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.galaxy.MyApplication;
import com.calmevik.galaxy.base.BaseActivity;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;
import com.calmevik.galaxy.service.ChatRecordService;
import com.calmevik.galaxy.ui.aichat.AIChatRecordListActivity;
import com.calmevik.galaxy.ui.aichat.AIChatViewModel;
import com.calmevik.galaxy.ui.aichat.ConnectType;
import com.calmevik.galaxy.ui.aichat.SelectTTSRobotFragmentDialog;
import com.calmevik.galaxy.ui.vincent_diagram.RoundedTextureView;
import com.calmevik.galaxy.util.DidoUserManager;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class AIChatActivityLight extends BaseActivity {

    /**
     * Intent extra key read each time the speaker list arrives; when true, the first-run speaker
     * picker is not shown.
     */
    public static final String MESSAGE_WRAP_START = "MessageWrapStart";
    private ActivityAiChatLightBinding binding;
    private AiUiViewModel aiUiViewModel;


    /**
     * Reset to `MAX_TIMOUT_COUNT` whenever `release()` tears down a turn.
     */
    private volatile int mTimoutCount = 12;

    private MyHandler mHandler;
    private AIUIAgent mAIUIAgent;
    /**
     * Starting value that `release()` copies back into `mTimoutCount`.
     */
    private final static int MAX_TIMOUT_COUNT = 12; // 最大允许的服务端停止发送数据的时间，防止 唤醒后一直不返回结果

    /**
     * Refreshed from the `MESSAGE_WRAP_START` extra on every delivery of the speaker list.
     */
    private boolean isMessageWrapStart = false;

    /**
     * Wraps the `TextureView`'s texture once it becomes available; `initExoPlayer` uses whatever
     * this holds at that moment, and `onSurfaceTextureAvailable` attaches it later if the player
     * was built first.
     */
    private Surface mSurface;

    private SimpleExoPlayer player;
    private AIChatViewModel viewModel;
    Random random = new Random();
    private boolean isVipDialogShowing = false;
    /**
     * Copied from the second element of each `speakString` pair.
     */
    private volatile boolean isNeedReListening = false;
    /**
     * Ticker created by `setSpeakUI` each time `SPEAKING` is entered; `stopSpeakView` disposes it
     * when listening or pause begins.
     */
    private Disposable mUpdateSpeakViewDisposable;
    private AudioRecord audioRecord;
    private AudioRecorder recorder;

    /**
     * Both recognition strings are emptied by `release()`.
     */
    private volatile String asrResult;
    private volatile String asrResultReal;
    /**
     * Format of the local `AudioRecord`: 16 kHz mono 16-bit PCM, so 100 ms of audio is 1600
     * samples, or 3200 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private AudioPlayerUtil audioPlayerUtil;
    /**
     * Wall-clock milliseconds taken at the end of `onCreate`.
     */
    private long activityOnLineTime;
    private static final int SAMPLE_INTERVAL = 100; // 每100ms记录一次数据
    private static final int AVERAGE_WINDOW_DURATION = 5000; // 过去5秒
    private static final int SAMPLES_PER_INTERVAL = 50; // 每100ms采集50个样本
    private int sampleCount = 0;
    private int accumulatedAmplitude = 0;
    /**
     * Write position in `amplitudeBuffer`; it wraps modulo `bufferSize`, so after slot 15 the next
     * write goes to slot 0.
     */
    private int bufferIndex = 0; // 缓冲区索引
    private int bufferSize = 16; // 保存的数据点数量
    /**
     * Ring of the last 16 peak-to-peak values written by `calculateAmplitude`; it is allocated
     * lazily on the first value.
     */
    private double[] amplitudeBuffer;
    private long speakTimeTag;
    private String videoUrl;
    private DidoCommonDialog didoCommonDialog;
    /**
     * True once TTS has started for the current reply from streamed content; it stops the
     * `speakString` observer from speaking the same reply again, and is cleared on a new `"role"`
     * event and on `PAUSE`.
     */
    boolean isStartSpeak = false;
    private final int MAX_TTS_COUNT = 2;
    /**
     * Emptied by `release()` at the end of each turn.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    private AIUIListener aiuiListener;

    private CallStateListener callStateListener;
    /**
     * Set only on the Android 12+ branch of `startRecognize`, so on older versions it stays false
     * and `initSpeechAction` skips its busy-line check.
     */
    private boolean isHaveReadPhoneStatePermission = false;
    private boolean isSpeaking = false;
    /**
     * Only the value 0 makes `initSpeechAction` check whether a phone call is in progress.
     */
    private int speechType = 0;

    /**
     * Audio focus is requested once in `onCreate`.
     */
    private AudioFocusManager mAudioFocusManager;


    /**
     * EventBus subscriber on the main thread; only events whose code equals 999999 are handled,
     * and their object is cast to `byte[]` and drawn as wave data, while any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 999999) {
            //波形
            setWaveUI((byte[]) mEvent.getObject());
        }
    }

    /**
     * Turns one PCM chunk into a single sample for the wave view.
     */
    private void setWaveUI(byte[] bt) {
        // A chunk with an odd byte count cannot be split into 16-bit samples, so it is dropped
        // without drawing.
        if ((bt.length % 2) != 0) {
            return;
        }
        // Passes the chunk through `AudioAmplify.amplifyAll` with factor 4f, so the RMS below is
        // measured on whatever that call leaves in `bt`.
        AudioAmplify.amplifyAll(bt, 4f);
        double v = calculateRMSAmplitude(bt);
        // The RMS is truncated to a whole number before it reaches the wave view.
        binding.waveView.addData(((short) (int) v));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding and both view models must exist before `initView` and `initData`, since the
        // observers and click handler read them.
        initBinding();
        setContentView(binding.getRoot());
        // The telephony manager must be set before `startRecognize` registers a call-state
        // listener or `phoneIsInUse` is asked.
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);  // 开启电话监听服务
        mHandler = new MyHandler(new WeakReference<>(this));
        initView();
        initData();
        // Engine setup runs 300 ms later on the root view, after the layout is attached.
        initSDK();
        setPaddingBottom(this, binding.getRoot());
        EventBusUtil.register(this);

        // Applies the stored speaker tag to the TTS voice before anything can be spoken.
        setTTSRobot(DidoUserManager.getInstance().getTTSRobotTag());
        // Starts the state machine: the `CONNECTING` observer shows the connecting UI and moves to
        // `LISTENING` 300 ms later.
        viewModel.connectingState.setValue(ConnectType.CONNECTING);
        activityOnLineTime = System.currentTimeMillis();

        audioPlayerUtil = new AudioPlayerUtil();
        // Tip sound loaded from assets; `setThinkingUI` plays it, and the other states pause it.
        audioPlayerUtil.init(this, "audio/ai_chat_tips.MP3");

        mAudioFocusManager = new AudioFocusManager(this);
        mAudioFocusManager.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onPause() {

        // Every `onPause` forces `PAUSE`, which releases recognition, TTS and video through
        // `setPauseUI`; coming back does not resume on its own, and the user must tap the
        // record-state button.
        viewModel.connectingState.setValue(ConnectType.PAUSE);
        super.onPause();
    }

    /**
     * 正在连接
     */
    private void setConnectingUI() {
        // All three recording controls are hidden while connecting.
        viewModel.loadingText.set(getString(R.string.text_connecting));
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }

    /**
     * 连接失败
     */
    private void setConnectFailedUI() {
        // Shows the retry hint; tapping `tv_state` in this state goes back to `CONNECTING`.
        viewModel.loadingText.set(getString(R.string.text_click_to_try_again));
        binding.ivRecordState.setVisibility(View.GONE);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
    }


    /**
     * 倾听中
     */
    private void setListeningUI() {
        // Stops the speaking ticker, shows the pause icon, the speak button and the wave view,
        // silences the tip sound, then loops the speaker's closed-mouth clip.
        stopSpeakView();
        viewModel.loadingText.set(getString(R.string.text_listening));
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_icon_record_pause);
        binding.ivSpeak.setVisibility(View.VISIBLE);
        binding.waveView.setVisibility(View.VISIBLE);
        //关闭音效
        audioPlayerUtil.pause();

        // Closed-mouth clips sit at even playlist positions, so this picks the current speaker's
        // silent-face clip.
        currentMediaIndex = getClosedMouthVideoPositionByTag();
        playCurrent();
    }

    /**
     * Maps the speaker tag to its closed-mouth index as tag times two (0→0, 1→2, 2→4), matching
     * `initPlay`, which adds two clips per speaker; any other tag falls back to index 0.
     */
    private int getClosedMouthVideoPositionByTag() {
        int index = 0;
        switch (DidoUserManager.getInstance().getTTSRobotTag()) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 2;
                break;
            case 2:
                index = 4;
                break;
        }
        return index;
    }

    /**
     * 思考中
     */
    private void setThinkingUI() {
        // Thinking shows the loading icon and hides the speak button and wave view.
        viewModel.loadingText.set(getString(R.string.text_thinking));
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_icon_loading);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);

        // The pending timeout is removed first, so re-entering thinking restarts the 25-second
        // window instead of leaving an earlier one to fire.
        mHandler.removeMessages(MyHandler.MSG_THINKING_TIMEOUT);
        // If the state is still `THINKING` when this fires, `MyHandler` switches to `PAUSE` and
        // silences the tip sound.
        mHandler.sendEmptyMessageDelayed(MyHandler.MSG_THINKING_TIMEOUT, 25000);//25秒后手动停止

        //开启音效
        audioPlayerUtil.play();

    }


    private void setSpeakUI() {
        // Shows the speaking label, starts the view ticker, shows the loading icon, hides the
        // speak controls, silences the tip sound, then plays the open-mouth clip.
        viewModel.loadingText.set(getString(R.string.text_speaking));
        // Fires at once and then every 90 ms, calling `updateSpeakView` on the main thread.
        mUpdateSpeakViewDisposable = Observable.interval(0, 90, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> updateSpeakView());
        register(mUpdateSpeakViewDisposable);
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_icon_loading);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
        audioPlayerUtil.pause();

        // Adding 1 selects the same speaker's open-mouth clip; for example, tag 1 gives index 2 +
        // 1 = 3.
        currentMediaIndex = getClosedMouthVideoPositionByTag() + 1;
        playCurrent();
    }


    /**
     * 暂停
     */
    private void setPauseUI() {
        // `release()` runs first, so the SSE stream, recognition and TTS stop before the UI
        // switches to paused.
        release();
        stopSpeakView();
        viewModel.loadingText.set(getString(R.string.text_pause));
        binding.ivRecordState.setVisibility(View.VISIBLE);
        binding.ivRecordState.setImageResource(R.drawable.ic_icon_record);
        binding.ivSpeak.setVisibility(View.GONE);
        binding.waveView.setVisibility(View.GONE);
        audioPlayerUtil.pause();


        // Video is paused and hidden, and the still avatar picture covers its place.
        pauseVideo();
        binding.ivPic.setVisibility(View.VISIBLE);
    }

    private void stopSpeakView() {
        // The null and disposed checks let this run before any speaking has happened, or twice in
        // a row.
        if (mUpdateSpeakViewDisposable != null && !mUpdateSpeakViewDisposable.isDisposed()) {
            mUpdateSpeakViewDisposable.dispose();
        }
    }


    @Override
    protected void onDestroy() {

        // Asks the view model for a chat summary before any engine or recording teardown below.
        viewModel.generateChatgptUserChatSummary(2);

        binding.waveView.clear();
        aiUiViewModel.stopTTS();

        // Removing pending callbacks on both handlers keeps delayed steps such as the 300 ms and
        // 800 ms state moves, or the thinking timeout, from running on a destroyed screen.
        uiUpdateHandler.removeCallbacksAndMessages(null);

        mHandler.removeCallbacksAndMessages(null);

        // Tears down the engines held by the application-scoped view model.
        aiUiViewModel.destroyAiUiAllEngine();

        releaseRecording();

        unBindService();
        EventBusUtil.unRegister(this);

        // Unregisters whichever call listener `startRecognize` registered for this API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && callStateListener != null) {
            mTelephonyManager.unregisterTelephonyCallback(callStateListener);
            callStateListener = null;
        }
        if (myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            myPhoneStateListener = null;
        }

        stopRecord();

        audioPlayerUtil.release();

        // Releases the surface and the player last, after audio work has stopped.
        destroyVideoRes();

        super.onDestroy();
    }

    /**
     * Reads the bytes as little-endian 16-bit samples and returns the root of their mean square;
     * for example, samples 3 and -4 give √((9+16)/2) ≈ 3.54.
     */
    public double calculateRMSAmplitude(byte[] buffer) {
        int bytesRead = buffer.length;
        short[] audioData = new short[bytesRead / 2];

        // 将字节数据转换为short类型
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(audioData);

        double sumOfSquares = 0;

        // 计算平方和
        for (short audioSample : audioData) {
            // The square is computed as an `int`; the largest case, (-32768)², is 1,073,741,824,
            // which still fits.
            sumOfSquares += audioSample * audioSample;
        }

        // 计算均方根（RMS）
        return Math.sqrt(sumOfSquares / audioData.length);
    }

    /**
     * Scales an RMS value by the 16-bit peak and clamps it to [0, 1]; for example, an RMS of 16384
     * gives about 0.5, and anything above 32767 gives 1.
     */
    public float calculateNormalizedAmplitude(double rms) {
        double maxAmplitude = 32767.0; // 最大振幅值

        // 归一化振幅值
        float normalizedAmplitude = (float) (rms / maxAmplitude);

        // 确保振幅值在0到1之间
        return Math.max(0, Math.min(1, normalizedAmplitude));
    }

    /**
     * Measures the peak-to-peak range of the little-endian samples, for example -1000 to 3000
     * gives 4000, then stores it in the ring buffer and returns the mean of the last 16 values.
     */
    public double calculateAmplitude(byte[] buffer) {

        int bytesRead = buffer.length;

        // 将byte数据转换为short数据
        short[] audioData = new short[bytesRead / 2];
        ByteBuffer.wrap(buffer)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(audioData);

        // 寻找最大值和最小值
        short maxValue = Short.MIN_VALUE;
        short minValue = Short.MAX_VALUE;

        for (short sample : audioData) {
            if (sample > maxValue) {
                maxValue = sample;
            }
            if (sample < minValue) {
                minValue = sample;
            }
        }

        // 计算振幅
        double amplitude = Math.abs(maxValue - minValue);

        // 更新缓冲区
        updateAmplitudeBuffer(amplitude);

        // 计算并返回最新振幅
        return getAverageAmplitude();
    }

    /**
     * Mean absolute sample value over the first `size` entries; `Math.abs` works on the widened
     * `int`, so -32768 counts as 32768, and a `size` of 0 gives NaN.
     */
    private double calculateAverageAmplitude(short[] audioData, int size) {
        double sum = 0;
        for (int i = 0; i < size; i++) {
            sum += Math.abs(audioData[i]);
        }
        return sum / size;
    }

    private void updateAmplitudeBuffer(double amplitude) {
        // On the first value the whole ring is filled with it, so the average starts at that level
        // instead of being pulled toward zero by empty slots.
        if (amplitudeBuffer == null) {
            amplitudeBuffer = new double[bufferSize];
            // 初始化为第一个振幅值
            Arrays.fill(amplitudeBuffer, amplitude);
        }
        amplitudeBuffer[bufferIndex] = amplitude;
        bufferIndex = (bufferIndex + 1) % bufferSize;
    }

    private double getAverageAmplitude() {
        double sum = 0;
        for (double amp : amplitudeBuffer) {
            sum += amp;
        }
        // Dividing by `bufferSize` rather than by the number of updates is correct because the
        // ring is always full after the first fill.
        return sum / bufferSize;
    }

    /**
     * The same peak-to-peak measure as `calculateAmplitude`, but it leaves the ring buffer alone;
     * `startRecording` calls it from its reading thread.
     */
    public double calculateAmplitude1(byte[] buffer) {

        int bytesRead = buffer.length;

        // 将byte数据转换为short数据
        short[] audioData = new short[bytesRead / 2];
        ByteBuffer.wrap(buffer)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(audioData);

        // 寻找最大值和最小值
        short maxValue = Short.MIN_VALUE;
        short minValue = Short.MAX_VALUE;

        for (short sample : audioData) {
            if (sample > maxValue) {
                maxValue = sample;
            }
            if (sample < minValue) {
                minValue = sample;
            }
        }

        // 计算振幅
        double amplitude = Math.abs(maxValue - minValue);
        return amplitude;
    }

    /**
     * Uses `ByteBuffer`'s default big-endian order, unlike the little-endian helpers above; for
     * example, bytes 0x01, 0x02 become 258, and a trailing odd byte is ignored.
     */
    public short[] bytesToShorts(byte[] audioData) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(audioData);
        short[] shorts = new short[audioData.length / 2];
        for (int i = 0; i < shorts.length; i++) {
            shorts[i] = byteBuffer.getShort();
        }
        return shorts;
    }


    /**
     * 显示权限提示
     *
     * @param request 请求
     */
    public void showSpeechToTextWhy(final PermissionRequest request) {
        // The dialog is created once and reused by all the permission prompts; each call reassigns
        // its confirm and cancel actions before showing it.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.tip_permission_failed));
            }

            @Override
            public void onConfirm() {
                // Lets the pending PermissionsDispatcher request go on to the system prompt.
                request.proceed();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setMessage(getString(R.string.tip_permission_speech_to_text), false);
        didoCommonDialog.setConfirmTxt(getString(R.string.text_allow));
        didoCommonDialog.setCancelTxt(getString(R.string.text_do_not_allow));
    }

    /**
     * 拒绝后的弹窗
     */
    public void onSpeechToTextDenied() {
        ToastUtils.show(getString(R.string.tip_permission_failed));
    }

    /**
     * 禁止后的弹窗
     */
    public void onSpeechToTextAskAgain() {
        showMissingPermissionDialog();
    }

    /**
     * 开启权限
     */
    private void showMissingPermissionDialog() {
        // Used after the user has refused with "don't ask again": confirm opens the app's settings
        // page, and cancel only shows a toast.
        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(this);
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onCancel() {
                ToastUtils.show(getString(R.string.tip_allow_mic_before_use));
            }

            @Override
            public void onConfirm() {
                // 进入到设置页面打开权限

                startAppSettings();
            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setTitle(getString(R.string.tip_permission_microphone));
        didoCommonDialog.setMessage(getString(R.string.tip_allow_settings), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.text_settings));
        didoCommonDialog.setCancelTxt(getString(R.string.text_do_not_allow));
    }

    /**
     * 打开应用设置页面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The `package:` URI scheme targets this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    protected void initImmersionBar() {
        // Transparent status bar with dark icons, a black navigation bar and full-screen layout.
        ImmersionBar.with(this)
                .statusBarColorInt(Color.TRANSPARENT)
                .navigationBarColorInt(Color.BLACK)
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();
    }

    private void initBinding() {
        binding = ActivityAiChatLightBinding.inflate(getLayoutInflater());
        binding.setLifecycleOwner(this);
        // `AIChatViewModel` is scoped to this activity, while `AiUiViewModel` is fetched from the
        // application's store, so its engine and TTS state outlive this screen.
        viewModel = new ViewModelProvider(this).get(AIChatViewModel.class);
        aiUiViewModel = new ViewModelProvider(MyApplication.getInstance()).get(AiUiViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        // Also hands the binding to the base class field.
        mBinding = binding;
    }


    private void initData() {
        // Requests the speaker list; its arrival in `chatSpeakerListLiveData` triggers `initPlay`
        // through `observe()`.
        viewModel.getChatSpeakerUrl();
        observe();
    }

    private void observe() {
        viewModel.connectingState.observe(this, connectType -> {
            KLog.d(">>connectingState:" + connectType);
            switch (connectType) {
                case CONNECTING: {
                    setConnectingUI();
                    // After 300 ms the state moves on only if it is still `CONNECTING`; a pause in
                    // between cancels the move.
                    mHandler.postDelayed(() -> {
                        if (viewModel.connectingState.getValue() == ConnectType.CONNECTING) {
                            viewModel.connectingState.setValue(ConnectType.LISTENING);
                        }
                    }, 300);
                    break;
                }
                case CONNECT_FAILED:
                    setConnectFailedUI();
                    break;
                case LISTENING: {

                    // With no network the state drops straight to `PAUSE`, and `return` only
                    // leaves this observer call.
                    if (NetworkUtil.isNetDisconnected(this)) {
                        viewModel.connectingState.setValue(ConnectType.PAUSE);
                        return;
                    }

                    // Recording and the listening UI start 800 ms later, and only if nothing has
                    // left `LISTENING` in the meantime.
                    mHandler.postDelayed(() -> {
                        if (viewModel.connectingState.getValue() == ConnectType.LISTENING) {
                            startRecognize();
                            //开始播放闭口动画
                            setListeningUI();
                        }
                    }, 800);

                    break;
                }
                case LISTENING_ENDED:
                    // `LISTENING_ENDED` is never shown itself; it is forwarded at once to
                    // `THINKING`.
                    viewModel.connectingState.setValue(ConnectType.THINKING);
                    break;
                case THINKING:
                    setThinkingUI();

                    break;
                case SPEAKING:
                    setSpeakUI();
                    break;
                case PAUSE:
                    // Pausing clears the new-start flag and the streamed-speech flag, then runs
                    // `setPauseUI`, which releases the turn.
                    viewModel.isNewStart = false;
                    isStartSpeak = false;
                    setPauseUI();

                    break;
            }
        });

        // Each pair carries text to speak and a re-listen flag; a null text means there is nothing
        // to say, so the turn goes straight back to `LISTENING`.
        viewModel.speakString.observe(this, stringBooleanPair -> {
            KLog.d(">>speakString:" + stringBooleanPair.first + " \ngetSentences:size:" + viewModel.getSentences().size() + " " + viewModel.getSentences());
            if (stringBooleanPair.first != null) {
                LogUtil.d("test===>TTS优化-isStartSpeak：" + isStartSpeak);

                // If streamed content already started TTS through `checkToStartSpeak`, the text is
                // not spoken again; otherwise the whole text goes to TTS in one call.
                if (!isStartSpeak) {
                    aiUiViewModel.startTTSBySdk(stringBooleanPair.first);
                    LogUtil.d("test===>TTS优化-比较短的对话，走老的路径");
                }
                isNeedReListening = stringBooleanPair.second;
            } else {
                viewModel.connectingState.setValue(ConnectType.LISTENING);
            }
        });
        viewModel.showOpenVip.observe(this, aBoolean -> {
            if (aBoolean) {
                showOpenVip();
            }
        });
        viewModel.showAgainOpenVip.observe(this, aBoolean -> {
            if (aBoolean) {
                showAgainOpenVip();
            }
        });

        // Stream events are matched by substring: `"role"` marks a new reply and re-arms
        // `isStartSpeak`, each `"content"` event retries starting TTS until it succeeds, and
        // `"DONE"` is only logged; a string containing both `"role"` and `"content"` takes the
        // first branch.
        viewModel.SSEState.observe(this, s -> {
            if (s.contains("role")) {
                isStartSpeak = false;
                LogUtil.d("test===>TTS优化-SSE-内容接收开始");
            } else if (s.contains("content")) {
                if (!isStartSpeak) {
                    isStartSpeak = checkToStartSpeak();
                }
            } else if (s.contains("DONE")) {
                LogUtil.d("test===>TTS优化-DONE：");
            }

        });
        viewModel.chatSpeakerListLiveData.observe(this, chatgptChatSpeakerListResult -> {
            // A null or empty list leaves the picker and the player untouched.
            if (chatgptChatSpeakerListResult == null || chatgptChatSpeakerListResult.isEmpty()) {
                return;
            }
            isMessageWrapStart = getIntent().getBooleanExtra(MESSAGE_WRAP_START, false);
            // The picker opens automatically only on first use, and not when the screen was
            // launched with the message-wrap flag.
            if (DidoUserManager.getInstance().isFirstShowRobot() && !isMessageWrapStart) {
                showTTSRobotDialog();
            }
            initPlay();
        });
    }

    /**
     * Starts TTS only once at least two sentences are queued, so `getTTSText` can merge a short
     * comma-ended first sentence with the next one; returning true makes later content events skip
     * this.
     */
    private boolean checkToStartSpeak() {
        LogUtil.d("test===>TTS优化-Sentences().size：" + viewModel.getSentences().size());
        if (viewModel.getSentences().size() >= 2) {
            String s = getTTSText();
            aiUiViewModel.startTTSBySdk(s);
            LogUtil.d("test===>TTS优化-开始播第一句:" + viewModel.getSentences().size() + ":" + s);
            // Only `THINKING` is moved to `SPEAKING`; from any other state TTS still starts, but
            // the state is left as it is.
            if (viewModel.connectingState.getValue() == ConnectType.THINKING) {
                viewModel.connectingState.setValue(ConnectType.SPEAKING);
            }
            return true;
        }
        return false;
    }

    private void initView() {
        initTextureView(binding.roundedTextureView);

        // The speaker-setting button is shown only for a Chinese locale, matching the locale check
        // in `showTTSRobotDialog`.
        if (LanguageUtil.isZh(this)) {
            binding.ivRobotSetting.setVisibility(View.VISIBLE);
        } else {
            binding.ivRobotSetting.setVisibility(View.GONE);
        }

    }

    SelectTTSRobotFragmentDialog selectTTSRobotFragmentDialog;

    private void showTTSRobotDialog() {

        // Returns early until the speaker list has loaded, and for non-Chinese locales.
        if (viewModel.chatSpeakerListLiveData.getValue() == null) {
            LogUtil.e(TAG + "chatSpeakerListLiveData is null");
            return;
        }

        if (!LanguageUtil.isZh(this)) {
            return;
        }
        ConnectType connectType = viewModel.connectingState.getValue();
        // Opening the picker forces `PAUSE`, which releases recognition and TTS; the session stays
        // paused after the choice.
        viewModel.connectingState.setValue(ConnectType.PAUSE);
        selectTTSRobotFragmentDialog = new SelectTTSRobotFragmentDialog();
        selectTTSRobotFragmentDialog.setBeans(viewModel.chatSpeakerListLiveData.getValue());
        selectTTSRobotFragmentDialog.setCurrentPosition(DidoUserManager.getInstance().getTTSRobotTag());
        // The confirm value is cast to the chosen tag, which sets the voice, swaps the avatar
        // picture and closes the dialog.
        selectTTSRobotFragmentDialog.setOnConfirmStringListener(o -> {
            int tag = (int) o;
            setTTSRobot(tag);
            updateSpeakerPic();
            selectTTSRobotFragmentDialog.dismiss();
        });
        selectTTSRobotFragmentDialog.showDialog(this);
        // 状态改好
        DidoUserManager.getInstance().isFirstShowRobotSet();
    }


    /**
     * Tags 0 to 2 each set a voice name in the static `AiUiViewModel.TTS_ROBOT`; any other tag
     * leaves the voice as it was but is still stored.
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
            default:
                break;
        }
        DidoUserManager.getInstance().setTTSRobotTag(tag);

    }


    private boolean isEndsWithComma(String text) {
        // Null or empty text counts as not ending with a comma.
        if (text == null || text.isEmpty()) {
            return false;
        }
        // 去除字符串两端的空白字符
        text = text.trim();
        // Accepts both the ASCII comma and the full-width comma after trimming; for example, "你好，
        // " passes.
        return text.endsWith(",") || text.endsWith("，");
    }


    private String getTTSText() {
        // Takes the head sentence; a null head is returned as it is.
        String tts = viewModel.getSentences().poll();
        // 如果字符串短，且以逗号结尾，就合并，排除一些只有逗号的情况
        if (tts != null && tts.length() < 20 && isEndsWithComma(tts)) {
            String tts1 = viewModel.getSentences().poll();
            if (tts1 != null) {
                tts += tts1;
            }
        }

        return tts;
    }

    private void release() {
        // Ends a turn in this order: close the stream, stop recognition, clear the recognized
        // text, reset the counters and buffers, then stop TTS.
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


    }


    private void initSDK() {
        // 延迟300ms
        binding.getRoot().postDelayed(() -> {
            // The delayed block may run after the user has already left, so it does nothing on a
            // finishing or destroyed activity.
            if (isFinishing() || isDestroyed()) {
                return;
            }

            aiUiViewModel.initSDKLongTimeout(this);
            // Without microphone permission the recorder is not set up here; `startRecognize` asks
            // for permission later.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                initRecorder();
            }
        }, 300);

    }

    private void initRecorder() {
        // Sets the engine's static options before the shared recorder is created.
        EngineConstants.saveAudio = false;
        SystemRecorder.mMultiple = 2f;
        aiUiViewModel.initRecorder();
    }


    /**
     * 开始录音
     */
    private void startRecognize() {
        // Without `RECORD_AUDIO` this only asks for permission and returns; the caller still
        // applies the listening UI.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // 拥有录音权限，进行相关操作
            } else {
                // 没有录音权限
            }
        } else {
            requiresPermission();
            return;
        }

        // On Android 12+ a `TelephonyCallback` is registered only with `READ_PHONE_STATE`; older
        // versions register a `PhoneStateListener` for call state. Both are registered once and
        // reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                isHaveReadPhoneStatePermission = true;
                //Android 12 的注册
                if (callStateListener == null) {
                    callStateListener = new CallStateListener();
                    // The main executor delivers call-state changes on the main thread, where
                    // `initState` calls `setValue` on `LiveData`.
                    mTelephonyManager.registerTelephonyCallback(getMainExecutor(),/*新增线程池方式*/
                            callStateListener);
                }
            } else {
                isHaveReadPhoneStatePermission = false;
            }
        } else {
            //Android 12之前的注册
            if (myPhoneStateListener == null) {
                myPhoneStateListener = new MyPhoneStateListener();
                mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        }


        initSpeechAction();

    }


    /**
     * 检查通话状态后开始录音
     */
    private void initSpeechAction() {
        // The busy-line check runs only for `speechType` 0 with phone-state permission; any
        // non-idle call state aborts with a toast.
        if (speechType == 0) {//发起通话

            //查看手机状态
            if (isHaveReadPhoneStatePermission) {
                //Android 12以上
                if (phoneIsInUse()) {
                    ToastUtils.show(getString(R.string.tip_call_in_progress));
                    return;
                }
            }

        }

        // With no network it returns quietly, leaving recording off.
        if (NetworkUtil.isNetDisconnected(this)) {
            return;
        }

        // Set before recording starts, so an answered call from now on pauses the session.
        isVoiceRecording = true;

        initRecord();


    }

    private void initRecord() {
        // Posting to the root view runs binding and start on the main thread after the current
        // message.
        binding.getRoot().post(() -> {
            bindService();
            startRecord();
        });
    }


    ChatRecordService mRecordService;
    private boolean isBind = false;
    /**
     * Receives the service instance through its binder; a disconnect clears both the reference and
     * `isBind`.
     */
    ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            mRecordService = ((ChatRecordService.ChatRecordBinder) service).getService();
            KLog.d("onServiceConnected");
        }

        public void onServiceDisconnected(ComponentName name) {
            KLog.d("onServiceDisconnected");

            mRecordService = null;
            isBind = false;

        }
    };

    private void unBindService() {
        // Unbinds only if a bind succeeded, but always calls `stopService`, so a service started
        // through `startForegroundService` is stopped even when binding was skipped or failed.
        if (isBind) {
            unbindService(mServiceConnection);
            isBind = false;
            mRecordService = null;
        }
        stopService(new Intent(this, ChatRecordService.class));
    }


    /**
     * 绑定服务
     */
    private void bindService() {

        // Does nothing if the service is already running, for example from an earlier turn;
        // `isBind` also guards against binding twice from this activity.
        if (ServiceUtils.isServiceRunning(ChatRecordService.class)) {
            return;
        }

        if (isBind) {
            return;
        }

        Intent bindIntent = new Intent(this, ChatRecordService.class);
        // The service is started in the foreground and then bound; `isBind` records whether
        // `bindService` accepted the connection.
        startForegroundService(bindIntent);
        isBind = bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        KLog.d("isBind = " + isBind);
    }


    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener myPhoneStateListener;

    /**
     * Any state other than idle, whether ringing or off-hook, counts as in use.
     */
    private boolean phoneIsInUse() {
        // 通过电话管理者对象判断通话状态
        return mTelephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }


    private void stopRecognize() {
        // Clearing `isVoiceRecording` first means a call answered afterwards no longer forces
        // `PAUSE`.
        isVoiceRecording = false;
        stopSpeechNoStatus();
    }

    private void stopSpeechNoStatus() {
        stopRecord();
    }


    //通话监听器
    public class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Both listener types forward to `initState`, so call handling is the same on every
            // API level.
            initState(state);
        }
    }

    /**
     * Only off-hook acts, and only while voice recording: it shows a toast, stops recognition and
     * pauses; idle and ringing are just logged.
     */
    private void initState(int state) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:// 状态为：挂断
                KLog.d("挂断");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK://状态为：接听
                KLog.d("接听");
                KLog.d("isVoiceRecording = " + isVoiceRecording);
                if (isVoiceRecording) {
                    ToastUtils.show(getString(R.string.tip_receive_call_recording));
                    stopRecognize();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }

                break;
            case TelephonyManager.CALL_STATE_RINGING://状态为：响铃
                KLog.d("响铃");
                break;
        }
    }


    /**
     * Loop flag for the `startRecording` thread; `releaseRecording` clears it so the thread exits.
     */
    private boolean isRecording = false;
    private boolean isVoiceRecording = false;
    /**
     * Main-looper handler that receives the peak-to-peak values posted by the `startRecording`
     * thread.
     */
    private Handler uiUpdateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each message object is a boxed `Short` set by the recording thread.
            short s = (short) msg.obj;
        }
    };

    /**
     * 请求录音权限
     **/
    private void requiresPermission() {
        //判断是否已经赋予权限
        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
            //如果已经赋予权限，则调用,避免重复赋予权限
            initRecorder();
        } else {
            //如果未赋予权限，则调用动态权限申请
            showRequestRecordPermissionDialog();
        }
    }

    /**
     * Explains why the microphone is needed: confirm starts the runtime request, and cancel does
     * nothing.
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
        didoCommonDialog.setTitle(getString(R.string.tips));
        didoCommonDialog.setMessage(getString(R.string.tip_permission_mic), true);
        didoCommonDialog.setConfirmTxt(getString(R.string.text_allow));
        didoCommonDialog.setCancelTxt(getString(R.string.text_do_not_allow));
    }

    private void getRecordPermission() {
        // A grant only sets up the recorder; recording begins the next time `startRecognize` runs.
        getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                initRecorder();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                ToastUtils.show(getString(R.string.tip_allow_mic_before_use));
            }
        }, getString(R.string.tip_permission_mic_request));
    }


    private void startRecord() {
        // Calls the same `aiUiViewModel.initRecorder()` as `initRecorder`, without setting the
        // engine options again.
        aiUiViewModel.initRecorder();
    }

    private void stopRecord() {
        // Posted to the root view so the stop runs on the main thread after pending work.
        binding.getRoot().post(() -> aiUiViewModel.stopRecord());
    }

    private void destroyRecord() {
        stopRecord();
        recorder = null;
        KLog.d(TAG, "destroy is Done!");
    }

    private void destroyAiUi() {
        //停止识别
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


    public void showOpenVip() {
        // The 300 ms delay goes through `mHandler`, so `onDestroy` drops a pending request.
        mHandler.postDelayed(() -> {
            showOpenChatVip();
        }, 300);
    }

    public void showOpenChatVip() {
        if (isDestroyed()) {
            return;
        }

        // `showOpenVip` and `showAgainOpenVip` both end here, and this flag keeps more than one
        // dialog from opening; the dismiss listener clears it.
        if (isVipDialogShowing) {
            return;
        }
        isVipDialogShowing = true;
        new AppV2ActionDialog.Builder(this).setTitle(getString(R.string.f_ai_model)).setMessage(getString(R.string.tip_ai_chat_do_have_vip)).setNegativeText(getString(R.string.text_cancel)).setPositiveText(getString(R.string.f_check_subscription)).setPositiveTextColor(getColor(com.didi.diptools.R.color.app_color)).setPanelHeightDp(253).setCancelable(false).setOnDismissListener(d -> isVipDialogShowing = false).setOnPositiveClick(this::goSubscriptionCenter).setOnNegativeClick(() -> {
        }).build().show();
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
        // Implicit intent by action, limited to this app's package.
        Intent intent = new Intent();
        intent.setAction("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity");
        intent.setPackage(this.getPackageName());
        startActivity(intent);
    }

    private void startRecording() {

        // This local buffer size shadows the 16-entry `bufferSize` field and comes from the
        // device's minimum for 16 kHz mono PCM.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
        if (audioRecord == null) {
            // The recorder is created once and reused by later calls until `releaseRecording`
            // clears it.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
        }
        audioRecord.startRecording();
        isRecording = true;

        // The reading thread runs until `isRecording` is cleared, posting one peak-to-peak value
        // per filled read to `uiUpdateHandler`.
        new Thread(() -> {
            byte[] buffer = new byte[bufferSize];
            while (isRecording) {
                int bytesRead = audioRecord.read(buffer, 0, buffer.length);
                // Zero or negative read results, which are error codes, are skipped.
                if (bytesRead > 0) {

                    double amplitude = calculateAmplitude1(buffer);

                    Message message = uiUpdateHandler.obtainMessage();
                    message.obj = (short) (amplitude);
                    uiUpdateHandler.sendMessage(message);


                }
            }
        }).start();
    }

    private void stopRecording() {
        aiUiViewModel.stopRecord();
    }

    private void releaseRecording() {
        // The flag is cleared before stop and release, so the reading loop ends.
        isRecording = false;
        if (audioRecord != null) {
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
    }


    private void initTextureView(RoundedTextureView roundedTextureView) {
        // A radius of 0 gives square corners.
        roundedTextureView.setRADIUS(0);
        roundedTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {

            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // A new `Surface` is made whenever the texture appears, and it is attached right
                // away if the player already exists.
                mSurface = new Surface(surface);
                if (player != null) {
                    player.setVideoSurface(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // When the texture goes away the player is released and set to null, so
                // `playCurrent` and `pauseVideo` do nothing until `initPlay` builds a new one;
                // returning true lets the view release the texture.
                if (player != null) {
                    player.release();
                    player = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }


    /**
     * 播放视频
     */
    private void playVideo() {
        if (player != null) {
            // After playback has ended it seeks to the start instead of calling `play`.
            if (isFinish) {
                seekTo(0);
                isFinish = false;
            } else {
                player.play();
            }
        }
    }

    private int currentMediaIndex = 0;

    private void playCurrent() {
        if (player != null) {
            binding.roundedTextureView.setVisibility(View.VISIBLE);
            // Seeks to the start of the playlist item at `currentMediaIndex` and plays it.
            player.seekTo(currentMediaIndex, 0);
            player.play();
            // The still picture stays over the video for 680 ms while the clip starts; then, if a
            // pause came in meanwhile, the video is hidden again, otherwise the picture is
            // removed.
            binding.getRoot().postDelayed(() -> {
                //延时后再次检查暂停状态
                if (viewModel.connectingState.getValue() == ConnectType.PAUSE) {
                    pauseVideo();
                } else {
                    binding.ivPic.setVisibility(View.GONE);
                }

            }, 680);

        }
    }

    private void pauseVideo() {
        if (player != null) {
            binding.roundedTextureView.setVisibility(View.GONE);
            binding.ivPic.setVisibility(View.VISIBLE);
            player.pause();
        }
    }

    private void playNext() {
        // Wraps to the first item after the last; for example, with 6 items, index 5 moves to 0.
        currentMediaIndex++;
        if (currentMediaIndex < mediaItems.size()) {
            player.seekTo(currentMediaIndex, 0);
            player.play();
        } else {
            currentMediaIndex = 0;
            player.seekTo(currentMediaIndex, 0);
            player.play();
        }

    }

    private boolean isFinish = false;

    private void seekTo(long mPosition) {
        if (player != null) {
            player.seekTo(mPosition);
        }
    }

    private void updateSpeakerPic() {
        List<ChatgptChatSpeakerListResult.DataBean> value = viewModel.chatSpeakerListLiveData.getValue();
        int index = DidoUserManager.getInstance().getTTSRobotTag();
        // Requires the list to hold more entries than the stored tag.
        ChatgptChatSpeakerListResult.DataBean dataBean = value.get(index);
        GlideUtil.loadImg(binding.getRoot(), dataBean.getAvatarUrl(), binding.ivPic);
        LogUtil.d("test===>updateSpeakerPic 加载图片中");

        binding.roundedTextureView.setVisibility(View.GONE);
        binding.ivPic.setVisibility(View.VISIBLE);
    }

    private void initPlay() {
        List<ChatgptChatSpeakerListResult.DataBean> value = viewModel.chatSpeakerListLiveData.getValue();
        int index = DidoUserManager.getInstance().getTTSRobotTag();
        ChatgptChatSpeakerListResult.DataBean dataBean = value.get(index);
        binding.roundedTextureView.setVisibility(View.GONE);
        binding.ivPic.setVisibility(View.VISIBLE);
        GlideUtil.loadImg(binding.getRoot(), dataBean.getAvatarUrl(), binding.ivPic);
        LogUtil.d("test===>initPlay 加载图片中");
        // Builds two entries per speaker in list order, closed-mouth clip then open-mouth silent
        // clip, so speaker i owns positions 2i and 2i+1; for example, 3 speakers give 6 items.
        mediaItems.clear();
        for (ChatgptChatSpeakerListResult.DataBean datum : value) {
            addMediaItem(datum.getClosedMouthVideoUrl());
            addMediaItem(datum.getOpenMouthSilentVideoUrl());
        }

        // `mSurface` may still be null here; the texture listener attaches it when it arrives.
        initExoPlayer(mSurface);
    }

    /**
     * Called when the first frame renders; during listening or thinking it restarts the speaker's
     * closed-mouth clip if the player is idle.
     */
    private void checkPlayVideo() {
        if (viewModel.connectingState.getValue() == ConnectType.LISTENING || viewModel.connectingState.getValue() == ConnectType.THINKING) {
            if (player != null) {
                if (!player.isPlaying()) {
                    currentMediaIndex = getClosedMouthVideoPositionByTag();
                    playCurrent();
                    LogUtil.d("test===>checkPlayVideo");
                }
            }
        }
    }

    private List<MediaItem> mediaItems = new ArrayList<>();

    public void addMediaItem(String videoId) {
        // The string is parsed as a URI without checking.
        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(videoId));
        mediaItems.add(mediaItem);
    }

    private void initExoPlayer(Surface surface) {

        player = new SimpleExoPlayer.Builder(MyApplication.getInstance()).build();

        player.setVideoSurface(surface);


        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource();

        for (MediaItem mediaItem : mediaItems) {
            // Each item gets a cache-backed source on the app-wide cache with a default upstream,
            // so clips played again can be served from the cache.
            CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory()
                    .setCache(CacheManager.getInstance(MyApplication.getInstance()).getCache())
                    .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(MyApplication.getInstance()));
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(mediaItem);
            concatenatingMediaSource.addMediaSource(mediaSource);
        }

        player.setMediaSource(concatenatingMediaSource);

        // 设置循环播放
        player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_ALL);


        // 准备播放
        player.prepare();
        // Clips are muted, so only TTS and the tip sound are heard.
        player.setVolume(0);

        // 设置播放速度
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(1.0f));//设置播放速度.

        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                checkPlayVideo();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == SimpleExoPlayer.STATE_ENDED) {
                    // 播放结束
                    System.out.println("播放结束");
                    // `isFinish` makes the next `playVideo` call seek to the start instead of
                    // resuming.
                    isFinish = true;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                System.err.println("播放错误: " + error.getMessage());
            }
        });

    }

    public void destroyVideoRes() {
        // The surface is released before the player.
        if (mSurface != null) {
            mSurface.release();
        }
        if (player != null) {
            //销毁视频
            player.stop();
            player.clearMediaItems();
            player.release();
            player = null;
        }
    }

    /**
     * ui更新handler
     */
    public static class MyHandler extends Handler {

        /**
         * Message sent from `setThinkingUI` 25 seconds after thinking starts.
         */
        public static final int MSG_THINKING_TIMEOUT = 1000;

        private AIChatActivityLight activity;

        public MyHandler(WeakReference<AIChatActivityLight> reference) {
            // The reference is resolved once here; each message then reads the activity from this
            // field.
            activity = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_THINKING_TIMEOUT) {
                // Fires only if the state is still `THINKING`; `postValue` hands the change to the
                // main thread, and the tip sound is silenced as well.
                if (activity.viewModel.connectingState.getValue() == ConnectType.THINKING) {
                    activity.viewModel.connectingState.postValue(ConnectType.PAUSE);
                    activity.audioPlayerUtil.pause();
                    LogUtil.d("test==>MSG_THINKING_TIMEOUT");
                }
            }
        }
    }

    private void updateSpeakView() {  //波形暂定

    }

    public void showSpeechToText() {
    }


    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            // Closing simply finishes the activity; cleanup happens in `onDestroy`.
            if (v.getId() == R.id.iv_close) {
                finish();
            } else if (v.getId() == R.id.iv_record_state) {

                // The record-state button toggles: `PAUSE` goes to `LISTENING`, and every other
                // state, including thinking and speaking, goes to `PAUSE`.
                if (viewModel.connectingState.getValue() == ConnectType.PAUSE) {
                    viewModel.connectingState.setValue(ConnectType.LISTENING);
                } else {
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (v.getId() == R.id.tv_state) {
                // The status text retries from a failed connection, or cuts off speech and pauses;
                // in other states it does nothing.
                ConnectType value = viewModel.connectingState.getValue();
                if (value == ConnectType.CONNECT_FAILED) {
                    viewModel.connectingState.setValue(ConnectType.CONNECTING);
                } else if (value == ConnectType.SPEAKING) {
                    aiUiViewModel.stopTTS();
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
            } else if (v.getId() == R.id.iv_robot_setting) {
                showTTSRobotDialog();
            } else if (v.getId() == R.id.iv_record) {
                // The session is paused before the history screen opens, so recording and TTS do
                // not run behind it.
                if (viewModel.connectingState.getValue() != ConnectType.PAUSE){
                    viewModel.connectingState.setValue(ConnectType.PAUSE);
                }
                startActivity(new Intent(AIChatActivityLight.this, AIChatRecordListActivity.class));
            }
        }
    }


    /**
     * 通话监听，对于Android 12 及以上
     */
    public class CallStateListener extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            // Android 12+ call-state changes go through the same `initState` handling as the older
            // listener.
            initState(state);
        }
    }
}
