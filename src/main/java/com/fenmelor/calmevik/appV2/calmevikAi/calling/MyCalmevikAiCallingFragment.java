/*
 * Runs one AI voice-call screen on top of a bound socket service. initData registers for event-bus
 * audio messages and binds the service. When the binding arrives, onServiceConnected configures
 * the device voice scene and attaches LiveData observers. It then takes over an existing session,
 * closes the page for an ended external-wakeup session, or starts a new call, asking for record
 * permission first unless external PCM is used. Voice states from the service's view model are
 * mapped to a small set of screen states, which drive the status text, speaker button, waveform
 * and an amplitude-driven pulsing tone ball. The flags hasStartedVoiceCall, isCallingPageClosing
 * and fatalExitRequested decide when a call may start or must be ended, and teardown records the
 * conversation for the main screen before ending the call and unbinding.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calling;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiConversationCoordinator;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.databinding.FragmentMyCalmevikAiCallingBinding;
import com.calmevik.common.aiuikugou.utils.AudioAmplify;
import com.calmevik.common.appV2.AppV2ActionDialog;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionManageActivity;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.ui.aichat.ListenWaveView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCalmevikAiCallingFragment extends BaseFragment {
    /**
     * Bundle keys written by the five-argument newInstance and read back by the argument getters
     * near the end of the class; a missing key falls back to tone index 0, scene 0 or false.
     */
    private static final String KEY_TONE_INDEX = "key_tone_index";
    private static final String KEY_DEVICE_SCENE = "key_device_scene";
    private static final String KEY_USE_EXTERNAL_PCM_SOURCE = "key_use_external_pcm_source";
    private static final String KEY_SETUP_BLUETOOTH_AFTER_GREETING = "key_setup_bluetooth_after_greeting";
    private static final String KEY_FRESH_DEVICE_WAKEUP_LAUNCH = "key_fresh_device_wakeup_launch";
    private static final long TONE_BALL_ANIMATION_DURATION_MS = 400L;
    /**
     * The breath interval equals the animation duration, so each scale animation ends just as the
     * next frame is posted, giving a steady alternating pulse.
     */
    private static final long TONE_BALL_BREATH_INTERVAL_MS = TONE_BALL_ANIMATION_DURATION_MS;
    /**
     * At full amplitude 1.0 the ball grows to at most 1.12 times its size on the enlarged frames.
     */
    private static final float TONE_BALL_MAX_INNER_SCALE = 0.12f;
    /**
     * Only quota events whose code equals this value open the VIP dialog; quota events with any
     * other code are ignored.
     */
    private static final String VOICE_ERROR_CODE_QUOTA_EXCEEDED = "VOICE_CHAT_QUOTA_EXCEEDED";

    private static final String TAG = "MyCalmevikAiCallingFragment";
    private FragmentMyCalmevikAiCallingBinding mBinding;
    private CalmevikAiSocketService calmevikAiSocketService;
    private boolean isSocketServiceBound;
    private boolean isSocketObserverAttached;
    private ImageView ivSpeaker;
    private ImageView ivToneBall;
    private ListenWaveView waveView;
    private TextView tvCallingStatus;
    /**
     * These defaults are replaced by string resources in initView; they stay fields so that
     * handlers such as handleSocketFatalExit and renderCallingUi can read them later.
     */
    private String STATUS_CONNECTING = "连接中...";
    private String STATUS_PERMISSION_DENIED = "未授予录音权限，无法通话";
    private String STATUS_DEFAULT_ERROR = "连接异常";
    private String STATUS_FATAL_ERROR = "当前网络环境差，请切换到更好的网络";
    /**
     * True from the moment startVoiceCallInternal commits to a call, or the service reports an
     * existing session, until the call is ended here or by the server; it blocks a second start
     * and tells finishVoiceCallOnly whether there is a session to end.
     */
    private boolean hasStartedVoiceCall;
    /**
     * Set only by handleSocketFatalExit; once true, startVoiceCallIfNeed, startRecord and
     * canStartVoiceCall all refuse to start a call.
     */
    private boolean fatalExitRequested;
    /**
     * Once true, the start paths refuse to run and a further server end_call command is cleared
     * and ignored.
     */
    private boolean isCallingPageClosing;
    private boolean isEventBusRegistered;
    /**
     * The latest voice state is cached so that the recording observer can re-render with it when
     * only the recording flag changes.
     */
    private CalmevikAiSocketVM.VoiceCallState latestVoiceState;
    private boolean latestRecordingActive;
    /**
     * True while the status text shows a voice-state label (listening, thinking or speaking);
     * recording changes re-render the screen only in that case.
     */
    private boolean isVoiceStateStatusActive;
    private boolean isToneBallBreathing;
    /**
     * Exponentially smoothed playback amplitude, read by each breath frame to size the ball.
     */
    private float lastToneBallAmplitude;
    /**
     * Counts breath frames; odd frames enlarge the ball and even frames return it to scale 1.
     */
    private int toneBallBreathFrame;
    private final Handler toneBallHandler = new Handler(Looper.getMainLooper());
    /**
     * The last rendered screen state, read by the breath runnable, the amplitude handler and the
     * waveform subscriber.
     */
    private CallingUiState currentCallingUiState = CallingUiState.CONNECTING;
    /**
     * One-shot guard so the conversation is handed to the main screen at most once, even though
     * several close paths try.
     */
    private boolean hasMarkedConversationResult;
    private CalmevikAiSocketVM socketVM;
    /**
     * Self-reposting loop on the main thread; it stops by itself when breathing is turned off or
     * the screen leaves SPEAKING, and resetToneBallBreath also removes any pending post.
     */
    private final Runnable toneBallBreathRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isToneBallBreathing || currentCallingUiState != CallingUiState.SPEAKING) {
                return;
            }
            applyToneBallBreathFrame();
            toneBallHandler.postDelayed(this, TONE_BALL_BREATH_INTERVAL_MS);
        }
    };
    /**
     * Screen-level states derived from the service's finer voice states; SILENT hides the controls
     * but keeps whatever status text is already shown.
     */
    private enum CallingUiState {
        CONNECTING,
        LISTENING,
        THINKING,
        SPEAKING,
        ERROR,
        SILENT
    }

    /**
     * Uses tone index only: scene 0, no external PCM source, no Bluetooth setup after greeting,
     * and not a fresh device wakeup launch.
     */
    public static MyCalmevikAiCallingFragment newInstance(int toneIndex) {
        return newInstance(toneIndex, 0, false, false);
    }

    public static MyCalmevikAiCallingFragment newInstance(
            int toneIndex,
            int deviceScene,
            boolean useExternalPcmSource,
            boolean setupBluetoothAfterGreeting
    ) {
        return newInstance(toneIndex, deviceScene, useExternalPcmSource, setupBluetoothAfterGreeting, false);
    }

    public static MyCalmevikAiCallingFragment newInstance(
            int toneIndex,
            int deviceScene,
            boolean useExternalPcmSource,
            boolean setupBluetoothAfterGreeting,
            boolean freshDeviceWakeupLaunch
    ) {
        // All options go into the arguments Bundle, so they survive the fragment being recreated
        // by the framework.
        MyCalmevikAiCallingFragment fragment = new MyCalmevikAiCallingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TONE_INDEX, toneIndex);
        bundle.putInt(KEY_DEVICE_SCENE, deviceScene);
        bundle.putBoolean(KEY_USE_EXTERNAL_PCM_SOURCE, useExternalPcmSource);
        bundle.putBoolean(KEY_SETUP_BLUETOOTH_AFTER_GREETING, setupBluetoothAfterGreeting);
        bundle.putBoolean(KEY_FRESH_DEVICE_WAKEUP_LAUNCH, freshDeviceWakeupLaunch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_my_calmevik_ai_calling;
    }

    @Override
    protected boolean isUserGrayImmersionBar() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // The strings are resolved here because getString needs the fragment attached; one of them
        // is read through a numeric resource id.
        STATUS_CONNECTING = getString(R.string.aiChat_model_175);
        STATUS_PERMISSION_DENIED = getString(R.string.aiChat_model_267);
        STATUS_DEFAULT_ERROR = getString(R.string.aiChat_model_268);
        STATUS_FATAL_ERROR = getString(2132020003);
        // The binding is used only for the Glide load of the tone ball below; the other views are
        // looked up by id.
        mBinding = FragmentMyCalmevikAiCallingBinding.bind(view);
        ImageView ivCallingBack = view.findViewById(R.id.iv_calling_back);
        TextView tvCallingTitle = view.findViewById(R.id.tv_calling_title);
        ImageView ivCallingEnd = view.findViewById(R.id.iv_calling_end);
        tvCallingStatus = view.findViewById(R.id.tv_calling_status);
        ivSpeaker = view.findViewById(R.id.iv_speaker);
        ivToneBall = view.findViewById(R.id.iv_calling_tone_ball);
        waveView = view.findViewById(R.id.wave_view);

        CalmevikAiReplyToneItem currentToneItem = getCurrentToneItem();
        tvCallingTitle.setText(R.string.aiChat_model_178);
        // The tone background is applied only when a valid tone item resolves; otherwise the
        // layout's own background stays.
        if (currentToneItem != null) {
            View ivToneBg = view.findViewById(R.id.v_calling_tone_ball);
            ivToneBg.setBackgroundResource(currentToneItem.getBackgroundResId());
        }
        // The screen shows CONNECTING until the service binds and reports a state.
        renderCallingUi(CallingUiState.CONNECTING, null);

        ivCallingBack.setOnClickListener(v -> {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：点击通话页返回");
            finishCallingPage();
        });
        // The speaker button is visible only in SPEAKING, so interrupting is offered only while
        // the reply is being played.
        ivSpeaker.setOnClickListener(v -> interruptVoiceCall());
        ivCallingEnd.setOnClickListener(v -> {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：点击结束通话，当前音色=" + (currentToneItem == null ? "" : currentToneItem.getTitle()));
            finishCallingPage();
        });
        // Loads the animated ball image into the same view that the breath animation scales.
        GlideUtil.loadWebpRounded(mBinding.ivCallingToneBall, R.drawable.ic_calmevik_ai_calling_tone_ball, mBinding.ivCallingToneBall, 100);

    }

    @Override
    protected void initData(Context context) {
        CalmevikAiReplyToneItem currentToneItem = getCurrentToneItem();
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页初始化完成，当前音色=" + (currentToneItem == null ? "" : currentToneItem.getTitle()));
        registerCallingEventBusIfNeed();
        // Binding is asynchronous; the observers and the call start happen later, in
        // socketServiceConnection.onServiceConnected.
        bindSocketServiceIfNeed();
    }



    @Override
    public void onDestroyView() {
        LogUtil.w("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页 onDestroyView，hasStartedVoiceCall=" + hasStartedVoiceCall
                + "，isCallingPageClosing=" + isCallingPageClosing
                + "，latestVoiceState=" + latestVoiceState
                + "，latestRecordingActive=" + latestRecordingActive);
        // Marked as closing first, so that callbacks arriving during teardown cannot start a new
        // call and a late end_call is ignored.
        isCallingPageClosing = true;
        // Fallback source for the main-screen hand-off; it does nothing if an earlier close path
        // already marked the result.
        markConversationResultForRobotMain();
        unregisterCallingEventBusIfNeed();
        clearWaveIfNeed();
        resetToneBallBreath();
        // The call is ended before unbinding, because unbinding clears calmevikAiSocketService and
        // finishVoiceCallOnly needs it.
        finishVoiceCallOnly();
        unbindSocketServiceIfNeed();
        // Reset so that a recreated view can attach observers again; the observers themselves are
        // tied to the view lifecycle owner, which is ending.
        isSocketObserverAttached = false;
        if (socketVM != null) {
            socketVM.setCallingPageActive(false);
        }
        socketVM = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        LogUtil.w("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页 onPause，activeVoiceCall=" + hasStartedVoiceCall
                + "，latestVoiceState=" + latestVoiceState
                + "，latestRecordingActive=" + latestRecordingActive);
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.w("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页 onStop，activeVoiceCall=" + hasStartedVoiceCall
                + "，latestVoiceState=" + latestVoiceState
                + "，latestRecordingActive=" + latestRecordingActive);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页 onResume，activeVoiceCall=" + hasStartedVoiceCall
                + "，latestVoiceState=" + latestVoiceState
                + "，latestRecordingActive=" + latestRecordingActive);
    }

    /**
     * Asks the service to interrupt the session and forces SILENT, which hides the speaker and
     * stops the ball but keeps the status text until the next voice state re-renders the screen.
     */
    private void interruptVoiceCall() {
        if (calmevikAiSocketService == null) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：点击打断失败，Socket 服务为空");
            return;
        }
        calmevikAiSocketService.interruptVoiceCallSession();
        renderCallingUi(CallingUiState.SILENT, null);
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：用户点击打断按钮，主动打断当前通话");
    }

    /**
     * The bind result is stored at once; if binding was refused the flag stays false, so a later
     * call can try again, and onServiceConnected sets it to true again when the binder arrives.
     */
    private void bindSocketServiceIfNeed() {
        if (!isAdded() || isSocketServiceBound) {
            return;
        }
        boolean bindResult = CalmevikAiSocketService.bindSocketService(requireContext(), socketServiceConnection);
        isSocketServiceBound = bindResult;
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页请求绑定 Socket 服务，bindResult=" + bindResult);
    }

    /**
     * When the service is not bound or the fragment is detached, only the local references are
     * cleared; an exception from unbindService is caught and logged, and the references are
     * cleared in either case.
     */
    private void unbindSocketServiceIfNeed() {
        if (!isSocketServiceBound || !isAdded()) {
            calmevikAiSocketService = null;
            isSocketServiceBound = false;
            return;
        }
        try {
            requireContext().unbindService(socketServiceConnection);
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页已解绑 Socket 服务");
        } catch (Exception e) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页解绑 Socket 服务异常，error=" + e.getMessage());
        }
        calmevikAiSocketService = null;
        isSocketServiceBound = false;
    }

    /**
     * Runs once per view, and only with a live service and an attached fragment. The one-shot
     * events are cleared before observing, because LiveData hands a new observer its last value,
     * and an old error, quota event, fatal message or end_call would otherwise fire again on
     * re-entry. The attached flag is set before the observe calls, so an early return after it
     * cannot attach twice.
     */
    private void attachSocketObservers() {
        if (isSocketObserverAttached || calmevikAiSocketService == null || !isAdded()) {
            return;
        }
        socketVM = calmevikAiSocketService.getSocketViewModel();
        if (socketVM == null) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页挂载监听失败，Socket ViewModel 为空");
            return;
        }
        socketVM.setCallingPageActive(true);
        socketVM.getUserChatDetail();
        socketVM.clearSocketFatalMessage();
        socketVM.clearErrorEvent();
        socketVM.clearVoiceQuotaExceededEvent();
        socketVM.clearVoiceControlEvent();
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页绑定观察者前清空旧语音控制事件，避免重进页面误消费历史 end_call");

        isSocketObserverAttached = true;

        // Any non-null connection change drops the voice-state label. A connect shows CONNECTING
        // until a voice state arrives, and a disconnect shows CONNECTING only before a call
        // started; during a call the current screen is kept.
        socketVM.socketConnectedLiveData.observe(getViewLifecycleOwner(), connected -> {
            if (connected == null) {
                return;
            }
            isVoiceStateStatusActive = false;
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：Socket 连接状态变化，connected=" + connected);
            if (connected || !hasStartedVoiceCall) {
                renderCallingUi(CallingUiState.CONNECTING, null);
            }
        });

        socketVM.isRecordingLiveData.observe(getViewLifecycleOwner(), recording -> {
            if (recording == null) {
                return;
            }
            latestRecordingActive = recording;
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：录音状态变化，isRecording=" + recording
                    + "，latestVoiceState=" + latestVoiceState
                    + "，voiceStateStatusActive=" + isVoiceStateStatusActive);
            // Re-renders only while a voice label is shown; for example, state LISTENING with
            // recording turning false moves the screen from LISTENING to SPEAKING.
            if (isVoiceStateStatusActive && latestVoiceState != null) {
                renderVoiceStateStatus(latestVoiceState, latestRecordingActive);
            }
        });

        socketVM.voiceStateLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event == null) {
                return;
            }
            latestVoiceState = event.state;
            // Recording is read fresh from the view model rather than from the cache, because the
            // state and recording LiveData can update in either order.
            latestRecordingActive = Boolean.TRUE.equals(socketVM.isRecordingLiveData.getValue());
            renderVoiceStateStatus(event.state, latestRecordingActive);
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：收到通话状态，state=" + event.state
                    + "，isRecording=" + latestRecordingActive
                    + "，callId=" + event.callId
                    + "，turnId=" + event.turnId);
        });

        socketVM.voicePlaybackAmplitudeLiveData.observe(getViewLifecycleOwner(), amplitude -> {
            // A null amplitude counts as 0; while speaking this lets the smoothed value decay
            // instead of being skipped.
            updateToneBallPlaybackAmplitude(amplitude == null ? 0f : amplitude);
        });

        socketVM.playbackCompleteLiveData.observe(getViewLifecycleOwner(), source -> {
            // Only completion of voice_call playback stops the ball; completions from other
            // sources are ignored.
            if (TextUtils.equals("voice_call", source)) {
                resetToneBallBreath();
            }
        });

        socketVM.errorLiveData.observe(getViewLifecycleOwner(), event -> {
            // Errors with an empty message are dropped; any other error replaces the status with
            // that message.
            if (event == null || TextUtils.isEmpty(event.message)) {
                return;
            }
            isVoiceStateStatusActive = false;
            renderCallingUi(CallingUiState.ERROR, event.message);
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页收到错误，message=" + event.message
                    + "，requestId=" + event.requestId
                    + "，callId=" + event.callId);
        });
        socketVM.voiceQuotaExceededLiveData.observe(getViewLifecycleOwner(), event -> {
            if (event != null) {
                if (TextUtils.equals(VOICE_ERROR_CODE_QUOTA_EXCEEDED, event.code)) {
                    handleVoiceQuotaExceeded(event);
                }
            }
        });

        // A non-empty fatal message triggers the fatal exit, which also clears the message in the
        // view model.
        socketVM.socketFatalMessageLiveData.observe(getViewLifecycleOwner(), message -> {
            if (TextUtils.isEmpty(message)) {
                return;
            }
            handleSocketFatalExit(message);
        });
        socketVM.voiceControlLiveData.observe(getViewLifecycleOwner(), event -> {
            // Reacts only to end_call commands that explicitly ask to finish the page.
            if (event == null || !TextUtils.equals("end_call", event.command) || !event.shouldFinishCallingPage) {
                return;
            }
            handleServerEndCallCommand(event.requestId);
        });
    }

    /**
     * An empty reason falls back to the fatal-error text. fatalExitRequested is set before
     * rendering and finishing, so a late permission grant or service callback cannot start a call.
     * Because hasStartedVoiceCall is cleared before finishCallingPage, that call does not ask the
     * service to finish the session.
     */
    private void handleSocketFatalExit(String reason) {
        String finalReason = TextUtils.isEmpty(reason) ? STATUS_FATAL_ERROR : reason;
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：收到 Socket 致命异常，reason=" + finalReason);
        isVoiceStateStatusActive = false;
        latestVoiceState = null;
        latestRecordingActive = false;
        fatalExitRequested = true;
        renderCallingUi(CallingUiState.ERROR, finalReason);
        ToastUtils.show(finalReason);
        hasStartedVoiceCall = false;
        if (socketVM != null) {
            socketVM.clearSocketFatalMessage();
        }
        finishCallingPage();
    }

    /**
     * There are three cases. If this page never started a call and the view model has no current
     * call id, the command is stale and is cleared. If the page is already closing, it is cleared
     * as a duplicate. Otherwise the page closes.
     */
    private void handleServerEndCallCommand(String requestId) {
        if (socketVM != null && !hasStartedVoiceCall && TextUtils.isEmpty(socketVM.getCurrentCallId())) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前页面尚未启动有效通话，忽略旧的结束通话指令，requestId="
                    + requestId);
            socketVM.clearVoiceControlEvent();
            return;
        }
        if (isCallingPageClosing) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页已进入关闭流程，忽略重复结束通话指令，requestId="
                    + requestId);
            if (socketVM != null) {
                socketVM.clearVoiceControlEvent();
            }
            return;
        }
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：收到服务端结束通话指令，关闭通话页面，requestId=" + requestId);
        isVoiceStateStatusActive = false;
        latestVoiceState = CalmevikAiSocketVM.VoiceCallState.ENDED;
        latestRecordingActive = false;
        // Clearing hasStartedVoiceCall here means that neither this path nor finishVoiceCallOnly
        // in onDestroyView asks the service to finish a call the server has already ended.
        hasStartedVoiceCall = false;
        isCallingPageClosing = true;
        markConversationResultForRobotMain("服务端结束通话");
        if (socketVM != null) {
            socketVM.clearVoiceControlEvent();
        }
        if (isAdded()) {
            requireActivity().finish();
        }

    }

    /**
     * Stops a second dialog from stacking on the first; the dialog's dismiss listener resets it.
     */
    private boolean isVipDialogShowing = false;

    private void handleVoiceQuotaExceeded(CalmevikAiSocketVM.VoiceQuotaExceededEvent event) {
        // The message is computed only for the log line; the dialog shows its own string
        // resources.
        String message = TextUtils.isEmpty(event.message) ? "语音聊天额度已用完，请先充值会员" : event.message;
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页收到语音额度用尽事件，callId=" + event.callId
                + "，code=" + event.code
                + "，message=" + message);

        showVipDialog();
        // Cleared after showing, so that a re-observed LiveData does not reopen the dialog.
        if (socketVM != null) {
            socketVM.clearVoiceQuotaExceededEvent();
        }
    }


    private void startVoiceCallIfNeed() {
        // Entry point from onServiceConnected; it does nothing after a fatal exit, during closing,
        // once a call has started, or without a service.
        if (fatalExitRequested || isCallingPageClosing || hasStartedVoiceCall || calmevikAiSocketService == null) {
            return;
        }
        startRecord();
    }

    /**
     * Applies only in external PCM mode with a live service. For a fresh device wakeup launch the
     * method returns false without calling consumePendingBlockExternalPcmAutoRestart, so the
     * service's pending flag is not touched on that path.
     */
    private boolean shouldFinishForEndedExternalWakeupSession() {
        if (!isUseExternalPcmSource() || calmevikAiSocketService == null) {
            return false;
        }
        if (isFreshDeviceWakeupLaunch()) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前为新的设备唤醒启动，跳过旧通话页自动重拨拦截消费");
            return false;
        }
        boolean needBlockAutoRestart = calmevikAiSocketService.consumePendingBlockExternalPcmAutoRestart();
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：检查后台设备通话结束后的自动重拨拦截，needBlockAutoRestart="
                + needBlockAutoRestart);
        return needBlockAutoRestart;
    }

    private void startRecord() {
        if (fatalExitRequested || isCallingPageClosing) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页已退出或准备退出，忽略发起录音权限申请");
            return;
        }
        // External PCM mode skips the local microphone permission and the foreground-notification
        // step and starts the call directly.
        if (isUseExternalPcmSource()) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前为设备外部 PCM 模式，跳过本地录音权限申请，直接发起通话");
            startVoiceCallInternal();
            return;
        }
        // If the host is not a PermissionManageActivity, nothing is started and the screen stays
        // in CONNECTING.
        if (!(getActivity() instanceof PermissionManageActivity)) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：宿主 Activity 不是 PermissionManageActivity，无法申请录音权限");
            return;
        }
        PermissionManageActivity activity = (PermissionManageActivity) getActivity();
        if (activity == null) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：申请录音权限失败，宿主 Activity 为空");
            return;
        }
        activity.getRecordAudioPermission(new OnPermissionListener() {
            @Override
            public void onPermissionGranted(PermissionType permissionType) {
                // The permission callback can arrive much later, so the page state is checked
                // again before starting.
                if (!canStartVoiceCall()) {
                    LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：录音权限回调到达时页面已不可用，忽略本次启动通话");
                    return;
                }
                LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：录音权限已授权，准备提升前台服务");
                if (calmevikAiSocketService != null) {
                    // The service is promoted to the foreground before the session starts; the
                    // result is only logged, and the call start goes ahead either way.
                    boolean foregroundResult = calmevikAiSocketService.startServiceForegroundNotification();
                    LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：提升前台服务结果，foregroundResult=" + foregroundResult);
                } else {
                    LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：Socket 服务为空，无法提升前台服务");
                }
                startVoiceCallInternal();
            }

            @Override
            public void onPermissionDenied(PermissionType permissionType) {
                // On denial hasStartedVoiceCall stays false, and the error text replaces the
                // status.
                ToastUtils.show(getString(2132018668));
                renderCallingUi(CallingUiState.ERROR, STATUS_PERMISSION_DENIED);
                LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：录音权限被拒绝，permissionType=" + permissionType);
            }
        }, getString(2132018683));
    }

    private void startVoiceCallInternal() {
        if (!canStartVoiceCall() || hasStartedVoiceCall || calmevikAiSocketService == null) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前页面状态不允许继续发起通话，已忽略本次启动请求");
            return;
        }
        CalmevikAiReplyToneItem currentToneItem = getCurrentToneItem();
        // A missing tone or an id of 0 or less sends null; for example, a tone id of 7 sends 7.
        Integer replyVoiceId = currentToneItem == null || currentToneItem.getId() <= 0
                ? null
                : (int) currentToneItem.getId();
        // Set before the service calls so that re-entry is blocked, and rolled back below if no
        // call id comes back.
        hasStartedVoiceCall = true;
        renderCallingUi(CallingUiState.CONNECTING, null);
        // The scene is configured again right before the session starts, using the same argument
        // values as in onServiceConnected.
        calmevikAiSocketService.configureDeviceVoiceScene(
                getBluetoothDeviceViewModel(),
                getDeviceScene(),
                isUseExternalPcmSource(),
                shouldSetupBluetoothAfterGreeting()
        );
        String callId = calmevikAiSocketService.startVoiceCallSession("call", replyVoiceId);
        // An empty call id means the session did not start, so the flag is reset and a later start
        // attempt is still allowed.
        if (TextUtils.isEmpty(callId)) {
            hasStartedVoiceCall = false;
            LogUtil.e("MyCalmevikAiCallingFragmenttest==>CalmevikAi：语音通话启动失败，未发送 voice_start，可能是前台服务或录音权限失败");
            return;
        }
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：进入通话页并发起语音通话，replyVoiceId=" + replyVoiceId);
    }

    private void finishVoiceCallOnly() {
        // Sends a finish only for a session this page started or took over, then clears the flag
        // so it is never sent twice.
        if (hasStartedVoiceCall && calmevikAiSocketService != null) {
            calmevikAiSocketService.finishVoiceCallSession();
            hasStartedVoiceCall = false;
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页退出，请求结束当前通话");
        }
    }

    private void finishCallingPage() {
        // The closing flag is set first, so observers firing during the finish cannot start a new
        // call.
        isCallingPageClosing = true;
        markConversationResultForRobotMain("通话页主动关闭");
        finishVoiceCallOnly();
        if (isAdded()) {
            requireActivity().finish();
        }
    }

    /**
     * Also refuses while the host Activity is finishing, so that a start cannot race a close.
     */
    private boolean canStartVoiceCall() {
        return !fatalExitRequested
                && !isCallingPageClosing
                && isAdded()
                && getActivity() != null
                && !getActivity().isFinishing();
    }

    private void markConversationResultForRobotMain() {
        markConversationResultForRobotMain("onDestroyView兜底");
    }

    private void markConversationResultForRobotMain(String source) {
        if (hasMarkedConversationResult) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：主界面会话恢复结果已上报，忽略重复通知，source=" + source);
            return;
        }
        // The conversation id is read from the cached view model, else from the service's view
        // model, else it is treated as missing.
        Long conversationId = socketVM != null
                ? socketVM.getCurrentConversationId()
                : calmevikAiSocketService == null || calmevikAiSocketService.getSocketViewModel() == null
                ? null
                : calmevikAiSocketService.getSocketViewModel().getCurrentConversationId();
        // With no valid id the guard stays unset, so a later close path can still report once an
        // id exists.
        if (conversationId == null || conversationId <= 0) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前未拿到有效会话ID，无需通知主界面刷新，source=" + source);
            return;
        }
        hasMarkedConversationResult = true;
        // Records the conversation to reopen and marks the list dirty for the main screen.
        CalmevikAiConversationCoordinator.markPendingOpenConversation(conversationId, "通话页退出");
        CalmevikAiConversationCoordinator.markConversationListDirty("通话页退出");
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页退出前记录主界面待恢复会话，conversationId=" + conversationId
                + "，source=" + source);
    }

    private void updateCallingStatus(String status) {
        updateCallingStatus(status, false);
    }

    /**
     * Every status update also sets isVoiceStateStatusActive, so the connecting and error texts
     * turn it off and the voice labels turn it on.
     */
    private void updateCallingStatus(String status, boolean isVoiceStateStatus) {
        if (tvCallingStatus != null) {
            tvCallingStatus.setText(status);
        }
        isVoiceStateStatusActive = isVoiceStateStatus;
    }

    private void renderVoiceStateStatus(CalmevikAiSocketVM.VoiceCallState state, boolean isRecording) {
        // The voice state is mapped to a screen state, which is rendered with no extra text.
        CallingUiState uiState = mapVoiceStateToUiState(state, isRecording);
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：语音状态映射，voiceState=" + state
                + "，isRecordingActive=" + isRecording
                + "，uiState=" + uiState);
        if (uiState == CallingUiState.SILENT) {
            renderCallingUi(CallingUiState.SILENT, null);
            return;
        }
        renderCallingUi(uiState, null);
    }

    /**
     * A null state shows CONNECTING. CAPTURING or LISTENING without recording shows SPEAKING.
     * States not listed, such as ENDED, fall to SILENT.
     */
    private CallingUiState mapVoiceStateToUiState(CalmevikAiSocketVM.VoiceCallState state, boolean isRecording) {
        if (state == null) {
            return CallingUiState.CONNECTING;
        }
        switch (state) {
            case GREETING:
                return CallingUiState.SPEAKING;
            case CAPTURING:
            case LISTENING:
                return isRecording ? CallingUiState.LISTENING : CallingUiState.SPEAKING;
            case ASR_FINALIZING:
                return CallingUiState.LISTENING;
            case THINKING:
                return CallingUiState.THINKING;
            case TTS_STREAMING:
            case PLAYING:
                return CallingUiState.SPEAKING;
            case INITIALIZING:
                return CallingUiState.CONNECTING;
            default:
                return CallingUiState.SILENT;
        }
    }

    /**
     * Every state except SPEAKING resets the ball. Only SPEAKING shows the speaker, and LISTENING
     * shows the waveform only while recording is active. SILENT leaves the text untouched and only
     * drops the voice-label flag.
     */
    private void renderCallingUi(CallingUiState uiState, String statusText) {
        currentCallingUiState = uiState;
        switch (uiState) {
            case CONNECTING:
                updateCallingStatus(STATUS_CONNECTING, false);
                updateActionViewVisibility(false, false);
                resetToneBallBreath();
                break;
            case LISTENING:
                updateCallingStatus(getString(R.string.aiChat_model_161), true);
                updateActionViewVisibility(false, latestRecordingActive);
                resetToneBallBreath();
                break;
            case THINKING:
                updateCallingStatus(getString(R.string.aiChat_model_170), true);
                updateActionViewVisibility(false, false);
                resetToneBallBreath();
                break;
            case ERROR:
                updateCallingStatus(TextUtils.isEmpty(statusText) ? STATUS_DEFAULT_ERROR : statusText, false);
                updateActionViewVisibility(false, false);
                resetToneBallBreath();
                break;
            case SPEAKING:
                updateCallingStatus(getString(R.string.aiChat_model_206), true);
                updateActionViewVisibility(true, false);
                break;
            case SILENT:
            default:
                isVoiceStateStatusActive = false;
                updateActionViewVisibility(false, false);
                resetToneBallBreath();
                break;
        }
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：页面展示状态刷新，uiState=" + uiState
                + "，status=" + (tvCallingStatus == null ? "" : tvCallingStatus.getText()));
    }

    private void updateToneBallPlaybackAmplitude(float amplitude) {
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：收到振幅===" + amplitude);
        // The amplitude is clamped to 0..1. Outside SPEAKING the ball is reset instead, which also
        // zeroes the smoothed value.
        float safeAmplitude = Math.max(0f, Math.min(1f, amplitude));
        if (currentCallingUiState != CallingUiState.SPEAKING) {
            resetToneBallBreath();
            return;
        }
        // Smooths with a weight of 0.55 on the new sample; for example, a previous value of 0.4
        // and a new value of 1.0 give 0.4·0.45 + 1.0·0.55 = 0.73.
        lastToneBallAmplitude = lastToneBallAmplitude * 0.45f + safeAmplitude * 0.55f;
        startToneBallBreath();
    }

    private void startToneBallBreath() {
        // If already breathing, only the smoothed amplitude changes, and the running loop uses it
        // on its next frame.
        if (isToneBallBreathing) {
            return;
        }
        isToneBallBreathing = true;
        toneBallBreathFrame = 0;
        // Pending posts are removed before the first frame runs immediately, so only one loop is
        // ever queued.
        toneBallHandler.removeCallbacks(toneBallBreathRunnable);
        toneBallBreathRunnable.run();
    }

    private void applyToneBallBreathFrame() {
        toneBallBreathFrame++;
        // Odd frames scale to 1 + a·0.12 and even frames to 1; for example, an amplitude of 0.5
        // gives 1.06, then 1.0, alternating every 400 ms.
        float safeAmplitude = Math.max(0f, Math.min(1f, lastToneBallAmplitude));
        float breathOffset = toneBallBreathFrame % 2 == 1 ? 1f : 0f;
        float scale = 1f + safeAmplitude * TONE_BALL_MAX_INNER_SCALE * breathOffset;
        if (ivToneBall != null) {
            ivToneBall.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(TONE_BALL_ANIMATION_DURATION_MS)
                    .start();
        }
    }

    /**
     * Stops the loop, drops any pending post, cancels a running animation and restores all
     * transforms, so the ball always rests at its original size and place.
     */
    private void resetToneBallBreath() {
        isToneBallBreathing = false;
        lastToneBallAmplitude = 0f;
        toneBallBreathFrame = 0;
        toneBallHandler.removeCallbacks(toneBallBreathRunnable);
        if (ivToneBall != null) {
            ivToneBall.animate().cancel();
            ivToneBall.setScaleX(1f);
            ivToneBall.setScaleY(1f);
            ivToneBall.setTranslationX(0f);
            ivToneBall.setTranslationY(0f);
            ivToneBall.setRotation(0f);
        }
    }

    private void updateActionViewVisibility(boolean showSpeaker, boolean showWave) {
        if (ivSpeaker != null) {
            ivSpeaker.setVisibility(showSpeaker ? View.VISIBLE : View.GONE);
        }
        if (waveView != null) {
            waveView.setVisibility(showWave ? View.VISIBLE : View.GONE);
            // A hidden waveform is cleared, so old bars do not show when it becomes visible again.
            if (!showWave) {
                waveView.clear();
            }
        }
    }

    private void registerCallingEventBusIfNeed() {
        // The flag prevents a double registration if initData runs again.
        if (isEventBusRegistered) {
            return;
        }
        EventBusUtil.register(this);
        isEventBusRegistered = true;
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页已注册事件总线");
    }

    private void unregisterCallingEventBusIfNeed() {
        if (!isEventBusRegistered) {
            return;
        }
        EventBusUtil.unRegister(this);
        isEventBusRegistered = false;
        LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页已反注册事件总线");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap messageWrap) {
        // Raw recording audio arrives as byte[] and drives the listening waveform
        if (messageWrap != null && messageWrap.getEventCode() == 999999) {
            // Messages with this event code carry the recorded audio; any payload that is not a
            // byte array is ignored.
            if (!(messageWrap.getObject() instanceof byte[])) {
                return;
            }
            // Bars are drawn only in LISTENING while recording, so stray audio in other states
            // leaves the wave untouched.
            if (currentCallingUiState == CallingUiState.LISTENING && latestRecordingActive) {
                setWaveUI((byte[]) messageWrap.getObject());
            }
        }
    }

    private void setWaveUI(byte[] audioData) {
        // Requires non-empty data of even length, since each sample is two bytes.
        if (waveView == null || audioData == null || audioData.length == 0 || audioData.length % 2 != 0) {
            return;
        }
        // The samples are amplified in place before the RMS value is computed.
        AudioAmplify.amplifyAll(audioData, 4.0f);
        double amplitude = calculateRmsAmplitude(audioData);
        short amplitudeValue = (short) amplitude;
        waveView.addData(amplitudeValue);
    }

    /**
     * Reads the bytes as little-endian 16-bit samples and returns their root mean square; for
     * example, samples 3 and -4 give sqrt((9+16)/2) ≈ 3.54. Each square is at most 2^30, so the
     * int product cannot overflow.
     */
    private double calculateRmsAmplitude(byte[] audioData) {
        int shortCount = audioData.length / 2;
        short[] shortData = new short[shortCount];
        ByteBuffer.wrap(audioData)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asShortBuffer()
                .get(shortData);
        double sum = 0;
        if (shortCount == 0) {
            return 0;
        }
        for (short value : shortData) {
            sum += value * value;
        }
        return Math.sqrt(sum / shortCount);
    }

    private void clearWaveIfNeed() {
        if (waveView != null) {
            waveView.clear();
        }
    }

    private CalmevikAiReplyToneItem getCurrentToneItem() {
        // The tone list is rebuilt on each call; an index outside the list falls back to 0.
        List<CalmevikAiReplyToneItem> itemList = CalmevikAiReplyToneDataProvider.createToneList();
        if (itemList.isEmpty()) {
            return null;
        }
        Bundle arguments = getArguments();
        int toneIndex = arguments == null ? 0 : arguments.getInt(KEY_TONE_INDEX, 0);
        if (toneIndex < 0 || toneIndex >= itemList.size()) {
            toneIndex = 0;
        }
        CalmevikAiReplyToneItem item = itemList.get(toneIndex);
        // A null item or an item with an empty title counts as no tone, so callers use their
        // defaults.
        return item == null || TextUtils.isEmpty(item.getTitle()) ? null : item;
    }

    private int getDeviceScene() {
        Bundle arguments = getArguments();
        return arguments == null ? 0 : arguments.getInt(KEY_DEVICE_SCENE, 0);
    }

    private boolean isUseExternalPcmSource() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(KEY_USE_EXTERNAL_PCM_SOURCE, false);
    }

    private boolean shouldSetupBluetoothAfterGreeting() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(KEY_SETUP_BLUETOOTH_AFTER_GREETING, false);
    }

    private boolean isFreshDeviceWakeupLaunch() {
        Bundle arguments = getArguments();
        return arguments != null && arguments.getBoolean(KEY_FRESH_DEVICE_WAKEUP_LAUNCH, false);
    }

    private BluetoothDeviceViewModel getBluetoothDeviceViewModel() {
        // Only a MainActivity host supplies a Bluetooth view model; with any other host, null is
        // passed to the service.
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).getBluetoothDeviceViewModel();
        }
        return null;
    }


    private void showVipDialog() {
        if (isVipDialogShowing) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：VIP弹窗已在显示中，忽略重复调用");
            return;
        }
        isVipDialogShowing = true;
        // The dialog cannot be cancelled. Both buttons close the host Activity, and the positive
        // one first opens the member-center page through FragmentContentActivity with a route
        // extra and a fragment tag.
        new AppV2ActionDialog.Builder(requireContext())
                .setTitle(getString(R.string.aiChat_model_183))
                .setMessage(getString(R.string.aiChat_model_278))
                .setNegativeText(getString(R.string.aiChat_model_184))
                .setPositiveText(getString(R.string.aiChat_model_279))
                .setPositiveTextColor(requireContext().getColor(R.color.colorBDFE46))
                .setPanelHeightDp(253)
                .setCancelable(false)
                .setOnDismissListener(dialog -> isVipDialogShowing = false)
                .setOnNegativeClick(() -> {
                    requireActivity().finish();
                })
                .setOnPositiveClick(() -> {
                    Intent intent = new Intent(getActivity(), FragmentContentActivity.class);
                    intent.putExtra("h5_route", "/memberCenterIndex?themeMode=dark");
                    intent.putExtra("fragment_tag", 22);
                    startActivity(intent);
                    requireActivity().finish();
                })
                .build()
                .show();
    }


    private final ServiceConnection socketServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only the service's own LocalBinder is accepted; any other binder leaves the page in
            // CONNECTING.
            if (!(service instanceof CalmevikAiSocketService.LocalBinder)) {
                LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页绑定 Socket 服务失败，binder 类型不匹配");
                return;
            }
            CalmevikAiSocketService.LocalBinder binder = (CalmevikAiSocketService.LocalBinder) service;
            calmevikAiSocketService = binder.getService();
            isSocketServiceBound = true;
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页绑定 Socket 服务成功");
            // The scene is configured and the observers are attached before the call decision, so
            // the first voice state this page sees is already rendered.
            calmevikAiSocketService.configureDeviceVoiceScene(
                    getBluetoothDeviceViewModel(),
                    getDeviceScene(),
                    isUseExternalPcmSource(),
                    shouldSetupBluetoothAfterGreeting()
            );
            attachSocketObservers();
            // An existing session is taken over rather than restarted; errors left from before are
            // cleared and the page only drives display and interaction.
            if (calmevikAiSocketService.hasActiveVoiceCallSession()) {
                if (socketVM != null) {
                    socketVM.clearErrorEvent();
                }
                hasStartedVoiceCall = true;
                LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：当前服务内已有通话会话，页面只接管展示与交互");
                return;
            }
            // An ended external-wakeup session closes the page instead of dialling again.
            if (shouldFinishForEndedExternalWakeupSession()) {
                LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：检测到后台设备唤醒通话已结束，关闭旧通话页，避免重新自动拨通");
                isCallingPageClosing = true;
                if (isAdded()) {
                    requireActivity().finish();
                }
                return;
            }
            startVoiceCallIfNeed();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.d("MyCalmevikAiCallingFragmenttest==>CalmevikAi：通话页 Socket 服务断开");
            // Only the service reference is dropped; isSocketServiceBound is left true, so
            // onDestroyView still unbinds.
            calmevikAiSocketService = null;
        }
    };

}
