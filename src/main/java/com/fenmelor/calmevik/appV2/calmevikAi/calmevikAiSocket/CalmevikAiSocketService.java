/*
 * Runs as an Android service that owns the application-scoped CalmevikAiSocketVM and decides when
 * its socket is opened and released around text chat, voice calls and read-aloud. Public start
 * methods cancel any pending delayed disconnect, make sure the service is in the foreground and
 * the socket is ready, then clear the teardown triggers of the other flows through the
 * pendingAutoDisconnectTextRequestId, disconnectAfterVoiceEnd and disconnectAfterReadAloud fields.
 * LiveData observers and EventBus subscribers react to chat results, errors, voice states and
 * device events by posting delayed Runnables on a main-looper Handler or by calling
 * disconnectSocketNow directly. In the S7S and X7S device scenes the voice state also drives the
 * recording and exit commands sent through BluetoothDeviceViewModel. Observers, subscribers and
 * Handler tasks all run on the main thread, so the shared flags are read and written without
 * locking.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.CalmevikAiConversationCoordinator;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.util.AssetsAudioPlayer;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 应用级前台 Service，统一持有 SocketVM。
 * <p>
 * 对外统一提供启动、发消息、语音通话、朗读、打断与结束收尾，并在各流程结束后释放 Socket。
 */
public class CalmevikAiSocketService extends Service {

    // 后台设备唤醒事件码，由 MainActivity 继续打开新通话页面。
    public static final int WAKEUP_SOCKET_AI = -103;
    /**
     * Values stored in currentDeviceScene by configureDeviceVoiceScene; only the S7S and X7S
     * values make handleDeviceVoiceState, notifyDeviceVoiceExit and disconnectSocketNow send
     * device commands, and any other value behaves like the normal scene.
     */
    public static final int DEVICE_SCENE_NORMAL = 0;
    public static final int DEVICE_SCENE_S7S = 1;
    public static final int DEVICE_SCENE_X7S = 2;

    private static final String TAG = "CalmevikAiSocketService";
    private static final String CHANNEL_ID = "calmevik_ai_socket_channel";
    /**
     * Fallback text used by handleSocketFatalExit when the failure event carries an empty or null
     * message, so the page always receives something to show.
     */
    private static final String SOCKET_FATAL_NETWORK_MESSAGE = "当前网络环境差，请切换到更好的网络";
    private static final int NOTIFICATION_ID = 2113;
    /**
     * Teardown delays: text chat and read-aloud wait 350 ms, a confirmed voice ENDED waits 1200
     * ms, and the fallback after endVoiceCall fires at 2500 ms. For a call ended with
     * finishVoiceCallSession at t=0 and ENDED arriving at t=300, the socket drops at t=1500 and
     * the 2500 ms fallback is cancelled by disconnectSocketNow.
     */
    private static final long TEXT_CHAT_DISCONNECT_DELAY_MS = 350L;
    private static final long VOICE_END_DISCONNECT_DELAY_MS = 1200L;
    private static final long FORCE_VOICE_DISCONNECT_DELAY_MS = 2500L;
    /**
     * Delay used by scheduleS7sStartRecordAfterPlayback before s7sStartRecordRunnable sends the
     * start-recording command to the device.
     */
    private static final long S7S_START_RECORD_DELAY_MS = 2000L;

    /**
     * Compared with the reconnect count carried in event 192; a count of 5 or more triggers
     * handleSocketFatalExit, while 4 only logs the failure.
     */
    private static final int SOCKET_MAX_RECONNECT_COUNT = 5;
    /**
     * Static flag other classes can read without binding; disconnectSocketNow,
     * notifyDeviceVoiceExit, onDestroy and the end_call command set it to true, while onCreate and
     * a successful voice start set it back to false.
     */
    public static boolean socket_event_exit = false;


    /**
     * S7S 场景下设备蓝牙断开时，按结束语音通话处理。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // 返回事件码
        int action = messageWrap.getEventCode();
        // This subscriber takes MessageWrap, a different event type from the CommonMessageWrap
        // handlers below, and only reacts in the S7S scene. It goes through
        // finishVoiceCallSession, so the socket is released after the delayed ENDED or fallback
        // path rather than at once.
        if(action==400){
            //S7Sai用
            if (currentDeviceScene == DEVICE_SCENE_S7S) {
                Log.e("aaaa", "设备蓝牙断开了需要退出");
                finishVoiceCallSession();
            }
        }

    }

    /**
     * Returned by onBind to every client; getService on it hands out this service instance for
     * direct method calls.
     */
    private final LocalBinder binder = new LocalBinder();

    /**
     * Set by configureDeviceVoiceScene or lazily by resolveBluetoothDeviceViewModelIfNeed;
     * resetDeviceVoiceScene leaves it in place, so a later session can reuse it.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    // 当前是否存在进行中的语音通话。
    private boolean hasActiveVoiceCallSession;
    // 是否已经收到有效的通话状态，用于忽略未进入通话态时收到的 ENDED。
    private boolean hasReceivedVoiceReady;
    // 语音通话结束后是否需要断开 Socket。
    private boolean disconnectAfterVoiceEnd;
    // 朗读结束后是否需要断开 Socket。
    private boolean disconnectAfterReadAloud;
    // 当前新通话是否使用设备外部送入的 PCM，本地不再自行申请麦克风输入。
    private boolean useExternalRecorderPcmSource;
    // 当前设备场景，普通页面保持为 0；后台语音期间用于识别是否需要给设备补发录音控制指令。
    private int currentDeviceScene = DEVICE_SCENE_NORMAL;
    // X7S 场景在进入收音态后切换蓝牙 SCO，其它场景默认关闭。
    private boolean shouldSetupBluetoothAfterGreeting;
    /**
     * Makes setupBluetooth run at most once per configured session even though LISTENING and
     * CAPTURING can arrive many times; configureDeviceVoiceScene and resetDeviceVoiceScene clear
     * it.
     */
    private boolean hasSetupBluetoothAfterGreeting;
    // 记录本轮会话是否已向设备发送开始/停止录音指令，避免状态重复时重复发指令。
    private boolean hasSentDeviceRecordingStart;
    /**
     * Each send of one command clears the other flag, so start and stop alternate: LISTENING then
     * CAPTURING sends start once, and the next GREETING, TTS_STREAMING, PLAYING or INTERRUPTING
     * sends stop once.
     */
    private boolean hasSentDeviceRecordingStop;
    // 本地播报完成后是否需要通知 S7S 设备重新开始录音。
    private boolean pendingDeviceRecordingStartAfterPlayback;
    // 标记外部 PCM 通话已结束，供通话页消费以禁止自动重拨。
    private boolean pendingBlockExternalPcmAutoRestart;
    // 文本消息问答后的自动断连需要跟踪当前 requestId，避免与语音/朗读流程互相覆盖。
    private String pendingAutoDisconnectTextRequestId;
    /**
     * Every delayed task in this service is posted here, on the same main thread as the LiveData
     * observers and the EventBus MAIN subscribers, which is what lets the flags go unsynchronized.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single shared instance, so any caller's removeCallbacks cancels the delayed disconnect no
     * matter which observer or method posted it.
     */
    private final Runnable disconnectSocketRunnable = new Runnable() {
        @Override
        public void run() {
            disconnectSocketNow();
        }
    };
    /**
     * Taken from the ViewModelProvider built on the application object, so the same instance is
     * returned to any other code asking that provider for CalmevikAiSocketVM.
     */
    private CalmevikAiSocketVM socketVM;
    // 前台服务是否已经启动。
    private boolean foregroundNotificationStarted;
    // 是否已经初始化过 Socket。
    private boolean hasSocketInitialized;
    /**
     * -1 until a foreground start succeeds; ensureVoiceMicrophoneForeground compares it with
     * FOREGROUND_SERVICE_TYPE_MICROPHONE to decide whether the service must be restarted in the
     * foreground with that type.
     */
    private int startedForegroundServiceType = -1;
    private final Runnable audioCaptureHealthLogRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the self-rescheduling loop once the call is no longer active or
            // unregisterAudioRecordingDiagnostics has nulled audioManager.
            if (!hasActiveVoiceCallSession || audioManager == null) {
                return;
            }
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            // Fills processInfo with this process's importance, logged to see whether the system
            // has demoted the app while it records.
            ActivityManager.getMyMemoryState(processInfo);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：[CalmevikAiRecord] 录音健康检查，"
                    + "foregroundStarted=" + foregroundNotificationStarted
                    + "，startedType=" + startedForegroundServiceType
                    + "，recordAudioGranted=" + hasRecordAudioPermission()
                    + "，processImportance=" + processInfo.importance
                    + "，microphoneMute=" + audioManager.isMicrophoneMute()
                    + "，voiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState()));
            logActiveRecordingConfigurations("health_poll", audioManager.getActiveRecordingConfigurations());
            // Reposts itself every 2 seconds while a call is active; startVoiceCallSession removes
            // any pending copy before posting so only one loop runs.
            mainHandler.postDelayed(this, 2000L);
        }
    };
    /**
     * Non-null between registerAudioRecordingDiagnostics and unregisterAudioRecordingDiagnostics;
     * the health runnable checks it before use.
     */
    private AudioManager audioManager;
    private AudioManager.AudioRecordingCallback audioRecordingCallback;

    /**
     * 文本聊天观察者：当前文本请求完成后延时断开 Socket。
     */
    private final Observer<CalmevikAiSocketVM.ChatMessageEvent> chatMessageObserver = event -> {
        // Streaming chat events arrive many times per request; only the final one with finished
        // set may lead to a disconnect.
        if (event == null || !event.finished) {
            return;
        }
        // Completions of any request other than the tracked one are ignored; voice and read-aloud
        // starts set the tracked id to null, so a late chat completion cannot drop a socket those
        // flows are using.
        if (!TextUtils.equals(pendingAutoDisconnectTextRequestId, event.requestId)) {
            return;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：文本聊天已完成，准备断开 Socket，requestId=" + event.requestId);
        // The 350 ms gap lets a follow-up call such as startTextChat or
        // prepareHomeSocketConnection remove this task and keep the socket open.
        mainHandler.postDelayed(disconnectSocketRunnable, TEXT_CHAT_DISCONNECT_DELAY_MS);
    };

    /**
     * 声音状态观察者：达到可录音输入状态时，统一按设备场景通知录音/暂停录音。
     */
    private final Observer<CalmevikAiSocketVM.VoiceStateEvent> voiceStateObserver = event -> {
        if (event == null) {
            return;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到通话状态，state=" + event.state
                + "，callId=" + event.callId
                + "，turnId=" + event.turnId);
        // Any state other than INITIALIZING and ENDED proves the call actually became live; this
        // flag later decides whether an ENDED is real.
        if (event.state != CalmevikAiSocketVM.VoiceCallState.INITIALIZING
                && event.state != CalmevikAiSocketVM.VoiceCallState.ENDED) {
            hasReceivedVoiceReady = true;
        }
        // 尚未进入有效通话态时收到的 ENDED 直接忽略，不做收尾。
        if (event.state == CalmevikAiSocketVM.VoiceCallState.ENDED && !hasReceivedVoiceReady) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到未进入有效通话态的 ENDED，忽略本次收尾，scene="
                    + currentDeviceScene);
            return;
        }
        // Runs before the ENDED bookkeeping below, and for ENDED it clears
        // hasActiveVoiceCallSession and, in the S7S scene, sends the device exit.
        handleDeviceVoiceState(event.state);
        // Only calls fed by external PCM set the block flag, which the call page reads once
        // through consumePendingBlockExternalPcmAutoRestart.
        if (event.state == CalmevikAiSocketVM.VoiceCallState.ENDED && useExternalRecorderPcmSource) {
            pendingBlockExternalPcmAutoRestart = true;
            // 记录本次会话，供主界面恢复。
            markConversationResultForRobotMainIfNeed("后台设备语音结束");
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：后台设备语音已结束，已标记禁止旧通话页自动重拨，conversationId="
                    + (socketVM == null ? null : socketVM.getCurrentConversationId()));
        }
        // disconnectAfterVoiceEnd is set only by finishVoiceCallSession and its null-VM branch, so
        // an ENDED the app did not ask for leaves the socket open; a pending
        // forceDisconnectVoiceRunnable is then cancelled when disconnectSocketNow runs.
        if (disconnectAfterVoiceEnd && event.state == CalmevikAiSocketVM.VoiceCallState.ENDED) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：通话已结束，准备断开 Socket");
            mainHandler.postDelayed(disconnectSocketRunnable, VOICE_END_DISCONNECT_DELAY_MS);
        }
    };

    /**
     * 错误观察者：用于兜底异常场景，避免 Socket 常驻不释放。
     */
    private final Observer<CalmevikAiSocketVM.ErrorEvent> errorObserver = event -> {
        if (event == null) {
            return;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 错误回调，requestId=" + event.requestId
                + "，callId=" + event.callId
                + "，code=" + event.code
                + "，message=" + event.message);
        // A matching text request takes priority and returns early, so the voice branch below is
        // never reached for that error.
        if (!TextUtils.isEmpty(pendingAutoDisconnectTextRequestId)
                && TextUtils.equals(pendingAutoDisconnectTextRequestId, event.requestId)) {
            mainHandler.postDelayed(disconnectSocketRunnable, TEXT_CHAT_DISCONNECT_DELAY_MS);
            return;
        }
        // Errors during a voice call that finishVoiceCallSession has already ended release the
        // socket after the usual 1200 ms instead of waiting for an ENDED that may never come.
        if (disconnectAfterVoiceEnd) {
            mainHandler.postDelayed(disconnectSocketRunnable, VOICE_END_DISCONNECT_DELAY_MS);
        }
    };

    /**
     * 语音控制事件观察者：收到服务端结束通话指令时立即断开 Socket。
     */
    private final Observer<CalmevikAiSocketVM.VoiceControlEvent> voiceControlObserver = event -> {
        if (event == null) {
            return;
        }
        // Only the end_call command is acted on; other commands pass through without any change
        // here.
        if (TextUtils.equals("end_call", event.command)) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到服务端结束通话指令，requestId=" + event.requestId + "，command=" + event.command);
            // Clears every teardown trigger first so no delayed or fallback observer path can run
            // again after the immediate disconnect below.
            hasActiveVoiceCallSession = false;
            hasReceivedVoiceReady = false;
            disconnectAfterVoiceEnd = false;
            disconnectAfterReadAloud = false;
            pendingAutoDisconnectTextRequestId = null;
            socket_event_exit = true;
            // Pending fallback and delayed disconnects are removed before disconnectSocketNow,
            // which removes them again; the duplicate removal has no side effects.
            cancelForceDisconnectVoiceRunnable();
            mainHandler.removeCallbacks(disconnectSocketRunnable);
            disconnectSocketNow();
        }
    };

    /**
     * 朗读状态观察者：朗读结束后延时断开 Socket。
     */
    private final Observer<CalmevikAiSocketVM.ReadAloudStateEvent> readAloudStateObserver = event -> {
        if (event == null) {
            return;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到朗读状态，messageId=" + event.messageId
                + "，sessionId=" + event.sessionId
                + "，state=" + event.state
                + "，active=" + event.active);
        // All three conditions are required: a read-aloud was started or stopped through this
        // service, the VM reports it inactive, and the state is idle, stopping or error. For
        // example active=false with state "playing" does not disconnect.
        if (disconnectAfterReadAloud && !event.active && ("idle".equals(event.state)
                || "stopping".equals(event.state)
                || "error".equals(event.state))) {
            // Removing first keeps a single pending disconnect when several finishing states
            // arrive in a row, restarting the 350 ms window from the last one.
            mainHandler.removeCallbacks(disconnectSocketRunnable);
            mainHandler.postDelayed(disconnectSocketRunnable, TEXT_CHAT_DISCONNECT_DELAY_MS);
        }
    };


    /**
     * 本地播放完成观察者：S7S 场景下如有待恢复的录音，则通知设备开始录音。
     */
    private final Observer<String> playbackCompleteObserver = scene -> {
        // Empty scene strings are treated as no event.
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到本地播放完成事件，scene=" + scene
                + "，currentVoiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState())
                + "，pendingDeviceRecordingStartAfterPlayback=" + pendingDeviceRecordingStartAfterPlayback);
        // The pending flag is set by sendS7sStopRecordIfNeed or by a start that was deferred while
        // playback was still running; sendS7sStartRecordIfNeed rechecks the voice state before
        // sending anything.
        if (currentDeviceScene == DEVICE_SCENE_S7S && pendingDeviceRecordingStartAfterPlayback) {
            sendS7sStartRecordIfNeed();
        }
    };

    /**
     * Fallback posted by finishVoiceCallSession for when ENDED never arrives; disconnectSocketNow
     * clears disconnectAfterVoiceEnd, so a run after the socket is already released does nothing.
     */
    private final Runnable forceDisconnectVoiceRunnable = new Runnable() {
        @Override
        public void run() {
            if (!disconnectAfterVoiceEnd) {
                return;
            }
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：通话结束等待超时，执行兜底断开 Socket");
            disconnectSocketNow();
        }
    };

    /**
     * 取消“通话结束后强制断开”的兜底任务。
     */
    private void cancelForceDisconnectVoiceRunnable() {
        mainHandler.removeCallbacks(forceDisconnectVoiceRunnable);
    }


    /**
     * 根据当前设备场景处理设备录音联动。
     */
    private void handleDeviceVoiceState(CalmevikAiSocketVM.VoiceCallState state) {
        // A null state carries nothing to act on.
        if (state == null) {
            return;
        }
        // Same guard as in voiceStateObserver, kept so a call from another path cannot end a call
        // that never became live.
        if (state == CalmevikAiSocketVM.VoiceCallState.ENDED && !hasReceivedVoiceReady) {
            return;
        }
        // Both fields are rederived from every state, so ENDED marks the session inactive and
        // exited, and any other state marks it active.
        hasActiveVoiceCallSession = state != CalmevikAiSocketVM.VoiceCallState.ENDED;
        socket_event_exit = state == CalmevikAiSocketVM.VoiceCallState.ENDED;
        if (currentDeviceScene == DEVICE_SCENE_S7S) {
            // Receiving states ask the device to stream audio, speaking states ask it to stop so
            // playback is not recorded, and ENDED sends the exit.
            if (state == CalmevikAiSocketVM.VoiceCallState.LISTENING || state == CalmevikAiSocketVM.VoiceCallState.CAPTURING) {
                sendS7sStartRecordIfNeed();
            } else if (state == CalmevikAiSocketVM.VoiceCallState.GREETING
                    || state == CalmevikAiSocketVM.VoiceCallState.TTS_STREAMING
                    || state == CalmevikAiSocketVM.VoiceCallState.PLAYING
                    || state == CalmevikAiSocketVM.VoiceCallState.INTERRUPTING) {
                sendS7sStopRecordIfNeed();
            } else if (state == CalmevikAiSocketVM.VoiceCallState.ENDED) {
                notifyDeviceVoiceExit();
            }
        }
        // For X7S the Bluetooth SCO switch waits until the first receiving state, that is after
        // the greeting, and happens once per session.
        if (currentDeviceScene == DEVICE_SCENE_X7S
                && shouldSetupBluetoothAfterGreeting
                && !hasSetupBluetoothAfterGreeting
                && (state == CalmevikAiSocketVM.VoiceCallState.LISTENING || state == CalmevikAiSocketVM.VoiceCallState.CAPTURING)) {
            // The flag is set before the null check, so when no view model is available the setup
            // is not attempted again in this session.
            hasSetupBluetoothAfterGreeting = true;
            if (bluetoothDeviceViewModel != null) {
                bluetoothDeviceViewModel.setupBluetooth();
                LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：X7S 欢迎语已结束，开始切换蓝牙 SCO");
            }
        }
    }

    /**
     * 向 S7S 设备发送开始推流录音指令。
     */
    private void sendS7sStartRecordIfNeed() {
        // The device view model may not have been injected yet, so it is looked up before
        // deciding.
        resolveBluetoothDeviceViewModelIfNeed("sendS7sStartRecordIfNeed");
        CalmevikAiSocketVM.VoiceCallState state = socketVM == null ? null : socketVM.getCurrentVoiceState();
        // 只有在收音态下才允许通知设备开始录音。
        if (state != CalmevikAiSocketVM.VoiceCallState.LISTENING && state != CalmevikAiSocketVM.VoiceCallState.CAPTURING) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：当前处于播报或非收音态，跳过安排 S7S 开始录音，currentVoiceState=" + state);
            return;
        }
        if (bluetoothDeviceViewModel == null) {
            return;
        }
        // Prevents resending start while the device is already streaming.
        if (hasSentDeviceRecordingStart) {
            return;
        }
        // Local playback is still running, so the start is deferred; playbackCompleteObserver
        // calls this method again when playback ends.
        if (socketVM != null && socketVM.hasVoicePlaybackInFlight()) {
            pendingDeviceRecordingStartAfterPlayback = true;
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：本地播报尚未播放完成，继续等待后再恢复 S7S 推流，currentVoiceState=" + state);
            return;
        }
        pendingDeviceRecordingStartAfterPlayback = false;
        // Sends the raw command 2 used by this service to start device streaming, then records
        // that start is sent and stop is not.
        bluetoothDeviceViewModel.sendS7sCMD(2);
        hasSentDeviceRecordingStart = true;
        hasSentDeviceRecordingStop = false;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：本地播报已结束，已通知 S7S 设备开始推流");
    }

    /**
     * 向 S7S 设备发送停止推流录音指令。
     */
    private void sendS7sStopRecordIfNeed() {
        // Unlike start, stop does not check the voice state; handleDeviceVoiceState only calls it
        // for speaking states.
        resolveBluetoothDeviceViewModelIfNeed("sendS7sStopRecordIfNeed");
        if (bluetoothDeviceViewModel == null) {
            return;
        }
        if (hasSentDeviceRecordingStop) {
            return;
        }
        // Arms the resume so the next playback-complete event can restart device streaming.
        pendingDeviceRecordingStartAfterPlayback = true;
        // Sends the raw command 3 used by this service to stop device streaming.
        bluetoothDeviceViewModel.sendS7sCMD(3);
        hasSentDeviceRecordingStop = true;
        hasSentDeviceRecordingStart = false;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：检测到语音播报开始，已通知 S7S 设备停止推流");
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已通知 S7S 设备停止录音");
    }

    /**
     * S7S 场景下安排 2 秒后通知设备开始录音。
     */
    private void scheduleS7sStartRecordAfterPlayback(String triggerSource) {
        // Only the S7S scene uses delayed device recording, and a start already sent needs no
        // second one.
        if (currentDeviceScene != DEVICE_SCENE_S7S) {
            return;
        }
        if (hasSentDeviceRecordingStart) {
            return;
        }
        pendingDeviceRecordingStartAfterPlayback = true;
        // Removing first keeps only one pending runnable, so repeated calls push the start 2000 ms
        // past the latest call.
        mainHandler.removeCallbacks(s7sStartRecordRunnable);
        mainHandler.postDelayed(s7sStartRecordRunnable, S7S_START_RECORD_DELAY_MS);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已安排 2 秒后发送 S7S 开始录音指令，source=" + triggerSource);
    }

    /**
     * 语音通话结束时，重置设备录音状态并按设备场景通知设备退出 AI。
     */
    private void notifyDeviceVoiceExit() {
        // Resets all per-call recording flags and cancels any delayed start so the device is not
        // told to record after the call ends.
        resolveBluetoothDeviceViewModelIfNeed("notifyDeviceVoiceExit");
        hasActiveVoiceCallSession = false;
        socket_event_exit = true;
        hasSentDeviceRecordingStart = false;
        hasSentDeviceRecordingStop = false;
        pendingDeviceRecordingStartAfterPlayback = false;
        mainHandler.removeCallbacks(s7sStartRecordRunnable);
        // S7S exits by clearing MainActivity.isS7SAI and posting CommonMessageWrap 8017; this
        // service also receives that event through its two CommonMessageWrap subscribers, and
        // neither handles 8017.
        if (currentDeviceScene == DEVICE_SCENE_S7S && bluetoothDeviceViewModel != null) {
            // S7S 通过事件总线通知退出。
            MainActivity.isS7SAI = false;
            EventBusUtil.postMessage(new CommonMessageWrap(8017, ""));
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已通知 S7S 设备退出 AI");
        } else if (currentDeviceScene == DEVICE_SCENE_X7S && bluetoothDeviceViewModel != null) {
            // X7S 通过 sendCMD 通知退出。
            bluetoothDeviceViewModel.sendCMD(2);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已通知 X7S 设备退出 AI");
        }
    }

    /**
     * Returns true while the VM is still waiting for the last playback after a call end, telling
     * device exit and disconnect events to wait so the remaining audio is not cut off.
     */
    private boolean shouldDeferDeviceExitWhileWaitPlayback(String source, int eventCode) {
        if (socketVM == null || !socketVM.isWaitingVoiceEndPlaybackComplete()) {
            return false;
        }
        LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：通话正在等待剩余播报完成，暂不处理设备退出/断连事件，source=" + source
                + "，eventCode=" + eventCode
                + "，currentVoiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState()));
        return true;
    }

    /**
     * 设备录音联动依赖蓝牙 ViewModel；未注入时从应用级 ViewModelStore 获取一次。
     */
    private BluetoothDeviceViewModel resolveBluetoothDeviceViewModelIfNeed(String triggerSource) {
        // Returns the cached instance once resolved; lookups happen only while it is null.
        if (bluetoothDeviceViewModel != null) {
            return bluetoothDeviceViewModel;
        }
        try {
            // A failed lookup is only logged and leaves the field null, so the next caller tries
            // again.
            bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：从应用级 ViewModel 兜底获取 BluetoothDeviceViewModel，source=" + triggerSource);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：获取 BluetoothDeviceViewModel 失败，source="
                    + triggerSource + "，error=" + e.getMessage());
        }
        return bluetoothDeviceViewModel;
    }

    /**
     * Re-arms handleSocketFatalExit and clears the VM's stored fatal message; called on connect
     * success, on onCreate and at every voice start.
     */
    private void resetSocketFatalExitState() {
        socketFatalExitHandled = false;
        if (socketVM != null) {
            socketVM.clearSocketFatalMessage();
        }
    }

    /**
     * Socket 致命异常统一出口：立即断开通话相关链路，并把错误透给业务页退出页面。
     */
    private void handleSocketFatalExit(String message) {
        // Empty or null reasons fall back to the fixed network message.
        String safeMessage = TextUtils.isEmpty(message) ? SOCKET_FATAL_NETWORK_MESSAGE : message;
        // Once handled, further failure events are ignored until resetSocketFatalExitState, so
        // event 190 and repeated 192 events do not tear down twice.
        if (socketFatalExitHandled) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 致命异常已处理过，忽略重复通知，reason=" + safeMessage);
            return;
        }
        socketFatalExitHandled = true;
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        mainHandler.removeCallbacks(forceDisconnectVoiceRunnable);
        // The scene value 1 equals DEVICE_SCENE_S7S; in that scene a local asset sound is played
        // through AssetsAudioPlayer.
        if (currentDeviceScene == 1) {
            AssetsAudioPlayer.getInstance(this).play();
        }
        LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：Socket 致命异常，准备退出通话页，reason=" + safeMessage);
        // The finally block posts the message even if disconnectSocketNow throws, so the page
        // still learns it must leave.
        try {
            disconnectSocketNow();
        } finally {
            if (socketVM != null) {
                socketVM.postSocketFatalMessage(safeMessage);
            }
        }
    }

    /**
     * 监听 Socket 连接状态事件，连接失败次数达到上限时统一执行退出收尾。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketCommonMessage(CommonMessageWrap messageWrap) {
        // This method and onDeviceAiMessage both subscribe to CommonMessageWrap, so EventBus
        // delivers every such event to both; each ignores codes the other handles.
        if (messageWrap == null) {
            return;
        }
        int eventCode = messageWrap.getEventCode();
        // Event 193 re-arms fatal handling so a later failure series can end the call again.
        if (eventCode == 193) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 连接成功，重置致命异常状态");
            resetSocketFatalExitState();
            return;
        }
        if (eventCode == 192) {
            // For event 192 the message id field carries the reconnect count, compared with
            // SOCKET_MAX_RECONNECT_COUNT.
            int reconnectCount = messageWrap.getMessageId();
            LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：Socket 连接失败，reconnectCount="
                    + reconnectCount
                    + "，message=" + messageWrap.getMessage());
            if (reconnectCount >= SOCKET_MAX_RECONNECT_COUNT) {
                handleSocketFatalExit(messageWrap.getMessage());
            }
            return;
        }
        // Event 190 goes straight to fatal exit whatever the count; any other code is left to
        // onDeviceAiMessage.
        if (eventCode != 190) {
            return;
        }
        LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：Socket 多次重连失败，准备退出通话页，message=" + messageWrap.getMessage());
        handleSocketFatalExit(messageWrap.getMessage());
    }

    /**
     * 处理设备发来的唤醒、打断、退出与断连事件。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceAiMessage(CommonMessageWrap messageWrap) {
        if (messageWrap == null) {
            return;
        }
        int eventCode = messageWrap.getEventCode();
        // The wakeup code is only logged here; opening the call page is handled elsewhere.
        if (eventCode == WAKEUP_SOCKET_AI) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到后台设备唤醒事件，等待 MainActivity 继续打开新通话页");
            return;
        }
        // Events 8014 and 8011 interrupt the current reply without ending the call.
        if (eventCode == 8014 || eventCode == 8011) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到设备打断事件，eventCode=" + eventCode);
            interruptVoiceCallSession();
            return;
        }
        // Events 8015, 8012 and 400 end the call at once by sending the device exit and dropping
        // the socket, with no ENDED wait, unless the VM is still finishing the last playback.
        if (eventCode == 8015
                || eventCode == 8012
                || eventCode == 400) {
            if (shouldDeferDeviceExitWhileWaitPlayback("onDeviceAiMessage", eventCode)) {
                return;
            }
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：收到设备退出/断连事件，eventCode=" + eventCode);
            notifyDeviceVoiceExit();
            disconnectSocketNow();
        }
    }

    /**
     * Plain startService, not startForegroundService; onStartCommand then tries to go foreground.
     * The platform can refuse background starts, which is caught and logged so callers never see
     * the exception.
     */
    public static void startSocketService(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CalmevikAiSocketService.class);
        try {
            context.startService(intent);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已普通启动 Socket 服务，等待业务页按需升前台");
        } catch (Exception e) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：启动 Socket 普通服务失败，error=" + e.getMessage());
        }
    }

    /**
     * Starting before binding keeps the service running after the last client unbinds, since a
     * started service lives until stopped; returns the bindService result, or false for null
     * arguments.
     */
    public static boolean bindSocketService(Context context, ServiceConnection serviceConnection) {
        if (context == null || serviceConnection == null) {
            return false;
        }
        startSocketService(context);
        Intent intent = new Intent(context, CalmevikAiSocketService.class);
        boolean bindResult = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：请求绑定 Socket 服务，bindResult=" + bindResult);
        return bindResult;
    }

    /**
     * Prepares a new device session: stores the scene and PCM source, clears all per-session
     * device flags and the ready flag, and passes the PCM choice to the VM. A null viewModel keeps
     * the previously resolved one.
     */
    public void configureDeviceVoiceScene(BluetoothDeviceViewModel viewModel,
                                          int deviceScene,
                                          boolean useExternalRecorderPcmSource,
                                          boolean shouldSetupBluetoothAfterGreeting) {
        if (viewModel != null) {
            bluetoothDeviceViewModel = viewModel;
        }
        currentDeviceScene = deviceScene;
        this.useExternalRecorderPcmSource = useExternalRecorderPcmSource;
        this.shouldSetupBluetoothAfterGreeting = shouldSetupBluetoothAfterGreeting;
        hasSetupBluetoothAfterGreeting = false;
        hasSentDeviceRecordingStart = false;
        hasSentDeviceRecordingStop = false;
        pendingDeviceRecordingStartAfterPlayback = false;
        hasReceivedVoiceReady = false;
        if (socketVM != null) {
            socketVM.setUseExternalRecorderPcmSource(useExternalRecorderPcmSource);
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：配置设备语音场景，deviceScene="
                + deviceScene + "，useExternalPcmSource=" + useExternalRecorderPcmSource
                + "，setupBluetoothAfterGreeting=" + shouldSetupBluetoothAfterGreeting);
    }

    /**
     * Returns to the normal scene and clears all device flags and the delayed S7S start;
     * disconnectSocketNow and onDestroy both end with this.
     */
    public void resetDeviceVoiceScene() {
        currentDeviceScene = DEVICE_SCENE_NORMAL;
        useExternalRecorderPcmSource = false;
        shouldSetupBluetoothAfterGreeting = false;
        hasSetupBluetoothAfterGreeting = false;
        hasSentDeviceRecordingStart = false;
        hasSentDeviceRecordingStop = false;
        pendingDeviceRecordingStartAfterPlayback = false;
        mainHandler.removeCallbacks(s7sStartRecordRunnable);
        hasReceivedVoiceReady = false;
        if (socketVM != null) {
            socketVM.setUseExternalRecorderPcmSource(false);
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已重置设备语音场景为普通模式");
    }



    /**
     * 后台设备唤醒时，按设备场景配置后拉起一个新的语音通话。
     */
    public String startDeviceWakeupVoiceCall(BluetoothDeviceViewModel viewModel,
                                             int deviceScene,
                                             Integer replyVoiceId) {
        // Derives the session options from the scene: S7S takes external PCM from the device and
        // X7S switches Bluetooth after the greeting; the normal scene gets neither.
        configureDeviceVoiceScene(viewModel,
                deviceScene,
                deviceScene == DEVICE_SCENE_S7S,
                deviceScene == DEVICE_SCENE_X7S);
        //判断网络是否断开
        if (NetworkUtil.isNetDisconnected(this)) {
            socket_event_exit = true;
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：后台设备唤醒失败，当前网络不可用");
            return null;
        }
        String requestId = startVoiceCallSession("call", replyVoiceId);
        // A null or empty requestId means startVoiceCallSession refused to start, for example
        // without foreground or record permission.
        hasActiveVoiceCallSession = !TextUtils.isEmpty(requestId);
        if (!TextUtils.isEmpty(requestId)) {
            // 语音通话启动成功后，标记首页恢复普通模式。
            CalmevikAiConversationCoordinator.markPendingRestoreNormalMode("语音通话启动");
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：语音通话启动成功，已标记首页恢复普通模式，requestId=" + requestId);
        }
        // Overrides the false set inside startVoiceCallSession when the start failed, so a failed
        // wakeup reads as exited.
        socket_event_exit = TextUtils.isEmpty(requestId) ? true : false;
        // Cleared again after the start so any ENDED that arrives before a live state is ignored
        // by voiceStateObserver, and no stale S7S start from an earlier session can fire.
        hasReceivedVoiceReady = false;
        pendingDeviceRecordingStartAfterPlayback = false;
        mainHandler.removeCallbacks(s7sStartRecordRunnable);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：后台设备唤醒已尝试拉起新语音通话，requestId="
                + requestId + "，deviceScene=" + deviceScene);
        return requestId;
    }

    public boolean hasActiveVoiceCallSession() {
        return hasActiveVoiceCallSession;
    }

    /**
     * Read-and-clear: returns true once after an external-PCM call ends, then false until the next
     * such end.
     */
    public boolean consumePendingBlockExternalPcmAutoRestart() {
        boolean consumed = pendingBlockExternalPcmAutoRestart;
        pendingBlockExternalPcmAutoRestart = false;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：消费外部PCM自动重拨拦截标记，needBlock="
                + consumed);
        return consumed;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched through the same application-level provider as ensureSocketReady, so both reach
        // the same instance.
        socketVM = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikAiSocketVM.class);
        socketVM.setUseExternalRecorderPcmSource(useExternalRecorderPcmSource);
        // observeForever has no lifecycle owner, so each observer stays attached until onDestroy
        // removes it explicitly.
        socketVM.chatMessageLiveData.observeForever(chatMessageObserver);
        socketVM.voiceStateLiveData.observeForever(voiceStateObserver);
        socketVM.readAloudStateLiveData.observeForever(readAloudStateObserver);
        socketVM.playbackCompleteLiveData.observeForever(playbackCompleteObserver); // 本地播放完成
        socketVM.errorLiveData.observeForever(errorObserver);
        socketVM.voiceControlLiveData.observeForever(voiceControlObserver);
        // Registers the @Subscribe methods above; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        registerAudioRecordingDiagnostics();
        // A freshly created service starts with the exit flag false and fatal handling re-armed.
        socket_event_exit = false;
        resetSocketFatalExitState();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onCreate，已初始化 ViewModel 观察者，等待 binder 升前台，" +
                "sdkInt=" + Build.VERSION.SDK_INT
                + "，targetSdk=" + getApplicationInfo().targetSdkVersion
                + "，recordAudioGranted=" + hasRecordAudioPermission());
    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 前台服务 onBind，foregroundStarted=" + foregroundNotificationStarted
                + "，startedType=" + startedForegroundServiceType);
        return binder;
    }

    /**
     * 服务启动时尝试提升为前台服务。
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onStartCommand，startId=" + startId);
        // Runs on every startService; ensureForegroundNotification returns at once after the first
        // success.
        boolean foregroundResult = ensureForegroundNotification("onStartCommand");
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：onStartCommand尝试前台化结果，foregroundResult="
                + foregroundResult);
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onTaskRemoved，activeVoiceCall="
                + hasActiveVoiceCallSession
                + "，foregroundStarted=" + foregroundNotificationStarted
                + "，startedType=" + startedForegroundServiceType
                + "，voiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState())
                + "，callId=" + (socketVM == null ? null : socketVM.getCurrentCallId()));
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onTrimMemory(int level) {
        LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onTrimMemory，level=" + level
                + "，activeVoiceCall=" + hasActiveVoiceCallSession
                + "，foregroundStarted=" + foregroundNotificationStarted
                + "，voiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState())
                + "，callId=" + (socketVM == null ? null : socketVM.getCurrentCallId()));
        super.onTrimMemory(level);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onUnbind，activeVoiceCall=" + hasActiveVoiceCallSession
                + "，foregroundStarted=" + foregroundNotificationStarted
                + "，voiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState())
                + "，callId=" + (socketVM == null ? null : socketVM.getCurrentCallId()));
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 服务 onDestroy，foregroundStarted=" + foregroundNotificationStarted
                + "，startedType=" + startedForegroundServiceType);
        super.onDestroy();
        // Removes every Runnable posted to this handler, including the health log, the delayed
        // disconnects and the delayed S7S start.
        mainHandler.removeCallbacksAndMessages(null);
        unregisterAudioRecordingDiagnostics();
        hasActiveVoiceCallSession = false;
        socket_event_exit = true;
        // Checked first because onDestroy may run after registration failed or was already undone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (socketVM != null) {
            socketVM.chatMessageLiveData.removeObserver(chatMessageObserver);
            socketVM.voiceStateLiveData.removeObserver(voiceStateObserver);
            socketVM.readAloudStateLiveData.removeObserver(readAloudStateObserver);
            socketVM.playbackCompleteLiveData.removeObserver(playbackCompleteObserver);
            socketVM.errorLiveData.removeObserver(errorObserver);
            socketVM.voiceControlLiveData.removeObserver(voiceControlObserver);
            // Releases the recorder and socket directly rather than through disconnectSocketNow,
            // so no device command is sent here.
            socketVM.destroyRecord();
            socketVM.destroySocket();
        }
        resetDeviceVoiceScene();
        //关闭前台服务
        stopForeground(true);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 前台服务已销毁");
    }

    /**
     * 注册系统级录音配置回调，输出当前录音配置用于诊断。
     */
    private void registerAudioRecordingDiagnostics() {
        // Diagnostics are optional; without an AudioManager the service still works, and the
        // health runnable then returns immediately.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：无法获取 AudioManager，跳过系统录音诊断");
            return;
        }
        audioRecordingCallback = new AudioManager.AudioRecordingCallback() {
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                logActiveRecordingConfigurations("callback", configs);
            }
        };
        // The callback is delivered on mainHandler, so its logging runs on the main thread like
        // the rest of the service.
        audioManager.registerAudioRecordingCallback(audioRecordingCallback, mainHandler);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已注册系统录音配置监听，sdkInt=" + Build.VERSION.SDK_INT);
        logActiveRecordingConfigurations("initial", audioManager.getActiveRecordingConfigurations());
    }

    /**
     * 输出当前系统中所有活动中的录音配置，包含 sessionId、音频源、silenced 状态与设备。
     */
    private void logActiveRecordingConfigurations(String source, List<AudioRecordingConfiguration> configs) {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：系统录音配置检查，source=" + source
                + "，configCount=" + configs.size()
                + "，activeVoiceCall=" + hasActiveVoiceCallSession
                + "，foregroundStarted=" + foregroundNotificationStarted
                + "，voiceState=" + (socketVM == null ? null : socketVM.getCurrentVoiceState()));
        if (configs.isEmpty()) {
            LogUtil.w("CalmevikAiSocketServicetest==>CalmevikAi：系统当前没有活动录音配置，source=" + source);
            return;
        }
        // One log line per active recording in the system, not only this app's, to see which
        // client holds the microphone.
        for (AudioRecordingConfiguration config : configs) {
            AudioDeviceInfo deviceInfo = config.getAudioDevice();
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：系统录音配置"
                    + "，source=" + source
                    + "，sessionId=" + config.getClientAudioSessionId()
                    + "，audioSource=" + config.getClientAudioSource()
                    + "，clientSilenced=" + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? config.isClientSilenced() : "unsupported")
                    + "，device=" + (deviceInfo == null ? "null" : deviceInfo.getType() + "/" + deviceInfo.getAddress())
                    + "，format=" + config.getFormat());
        }
    }

    /**
     * 注销系统级录音配置回调，避免服务销毁后残留监听。
     */
    private void unregisterAudioRecordingDiagnostics() {
        // Both are checked because registration returns early when AudioManager is missing.
        if (audioManager != null && audioRecordingCallback != null) {
            audioManager.unregisterAudioRecordingCallback(audioRecordingCallback);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已注销系统录音配置监听");
        }
        // Nulling audioManager also stops audioCaptureHealthLogRunnable at its next run.
        audioRecordingCallback = null;
        audioManager = null;
    }

    public CalmevikAiSocketVM getSocketViewModel() {
        return socketVM;
    }

    /**
     * Cancels a pending disconnect before connecting early, so a socket released by text or voice
     * teardown can be reused by the home screen.
     */
    public void prepareHomeSocketConnection() {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
       //提前连接
        ensureSocketReady();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：首页预连接 Socket");
    }

    /**
     * Guard for handleSocketFatalExit; set on the first failure and cleared by
     * resetSocketFatalExitState.
     */
    private boolean socketFatalExitHandled;
    /**
     * Delayed start posted by scheduleS7sStartRecordAfterPlayback; it sends only if the resume is
     * still pending and no start has been sent since, so a call end that cleared the flags turns
     * it into a no-op.
     */
    private final Runnable s7sStartRecordRunnable = new Runnable() {
        @Override
        public void run() {
            if (!pendingDeviceRecordingStartAfterPlayback) {
                return;
            }
            resolveBluetoothDeviceViewModelIfNeed("s7sStartRecordRunnable");
            if (bluetoothDeviceViewModel == null || hasSentDeviceRecordingStart) {
                return;
            }
            pendingDeviceRecordingStartAfterPlayback = false;
            // Uses the same raw command 2 as sendS7sStartRecordIfNeed, but without checking the
            // voice state or playback in flight.
            bluetoothDeviceViewModel.sendS7sCMD(2);
            hasSentDeviceRecordingStart = true;
            hasSentDeviceRecordingStop = false;
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：欢迎语播放结束后延时 2 秒，已通知 S7S 设备开始录音");
        }
    };


    // 把当前通话会话的 conversationId 记录给主界面，供后续恢复这一轮会话。
    private void markConversationResultForRobotMainIfNeed(String source) {
        // Records the VM's current conversation for the main screen through
        // CalmevikAiConversationCoordinator; called from voiceStateObserver when an external-PCM
        // call ends.
        if (socketVM == null) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：SocketVM为空，无法记录主界面待恢复会话，source=" + source);
            return;
        }
        Long conversationId = socketVM.getCurrentConversationId();
        // Null or non-positive ids are skipped, so nothing is marked when the call never created a
        // conversation.
        if (conversationId == null || conversationId <= 0L) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：当前没有有效会话ID，跳过主界面恢复标记，source=" + source);
            return;
        }
        CalmevikAiConversationCoordinator.markPendingOpenConversation(conversationId, source);
        CalmevikAiConversationCoordinator.markConversationListDirty(source);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：记录主界面待恢复会话，conversationId=" + conversationId
                + "，source=" + source);
    }

    /**
     * Order matters: cancel the pending disconnect, go foreground, make sure the socket is ready,
     * then clear voice and read-aloud teardown so only this request's completion or error releases
     * the socket.
     */
    public String startTextChat(String content, List<String> images, boolean deepThink, boolean privacy) {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        ensureForegroundNotification("startTextChat");
        ensureSocketReady();
        disconnectAfterVoiceEnd = false;
        disconnectAfterReadAloud = false;
        // socketVM is non-null here because ensureSocketReady assigns it if missing.
        String requestId = socketVM.sendChatMessage(content, images, deepThink, privacy);
        // Tracked id checked by chatMessageObserver and errorObserver; a newer text request
        // replaces it, so only the latest one triggers a disconnect.
        pendingAutoDisconnectTextRequestId = requestId;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：发起文本聊天，requestId=" + requestId + "，content=" + content);
        return requestId;
    }

    /**
     * Same setup as startTextChat; the new request id becomes the one whose completion or error
     * releases the socket.
     */
    public String regenerateLastAssistantMessage(boolean deepThink) {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        ensureForegroundNotification("regenerateLastAssistantMessage");
        ensureSocketReady();
        disconnectAfterVoiceEnd = false;
        disconnectAfterReadAloud = false;
        if (socketVM == null) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：不具备 Socket ViewModel，无法重新生成上一条 assistant 消息");
            return null;
        }
        String requestId = socketVM.regenerateLastAssistantMessage(deepThink);
        pendingAutoDisconnectTextRequestId = requestId;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已发起重新生成，requestId=" + requestId);
        return requestId;
    }

    /**
     * Does not go foreground or reconnect; the stop request id is tracked, so its completion or
     * error starts the usual 350 ms disconnect.
     */
    public String stopCurrentTextChat() {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        if (socketVM == null) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：无法执行文本聊天打断，socketVM 为空");
            return null;
        }
        String requestId = socketVM.stopCurrentChat();
        pendingAutoDisconnectTextRequestId = requestId;
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已调用文本聊天打断，requestId=" + requestId);
        return requestId;
    }

    /**
     * Checks run in order: record permission for local microphone calls, a foreground start for
     * external-PCM calls, the microphone foreground type for local calls, then the socket. Any
     * failure returns null before voice_start is sent.
     */
    public String startVoiceCallSession(String mode, Integer replyVoiceId) {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        resetSocketFatalExitState();
        pendingBlockExternalPcmAutoRestart = false;
        // Snapshot of the PCM mode, which configureDeviceVoiceScene sets before this call in the
        // device wakeup path.
        boolean usingExternalPcmSource = useExternalRecorderPcmSource;
        if (!usingExternalPcmSource && !ensureRecordAudioPermission("startVoiceCallSession")) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：录音权限未授予，取消发起语音通话");
            return null;
        }
        if (usingExternalPcmSource) {
            // 外部 PCM 模式只需保证前台服务已启动。
            if (!ensureForegroundNotification("startVoiceCallSession_external_pcm")) {
                LogUtil.e("CalmevikAiSocketServicetest==>CalmevikAi：语音通话启动失败，前台服务未成功启动，拒绝继续 voice_start，recordAudioGranted="
                        + hasRecordAudioPermission() + "，startedType=" + startedForegroundServiceType);
                return null;
            }
        }
        if (!usingExternalPcmSource && !ensureVoiceMicrophoneForeground("startVoiceCallSession")) {
            LogUtil.e("CalmevikAiSocketServicetest==>CalmevikAi：语音通话启动失败，前台服务未成功启动，拒绝继续 voice_start，recordAudioGranted="
                    + hasRecordAudioPermission() + "，startedType=" + startedForegroundServiceType);
            return null;
        }
        ensureSocketReady();
        // Passes the current mode to the VM again, since a reconnect in ensureSocketReady may have
        // happened after configuration.
        socketVM.setUseExternalRecorderPcmSource(useExternalRecorderPcmSource);
        // Clears all teardown triggers; the socket is released only after finishVoiceCallSession,
        // an end_call command, a device exit or a fatal failure.
        pendingAutoDisconnectTextRequestId = null;
        disconnectAfterVoiceEnd = false;
        disconnectAfterReadAloud = false;
        socket_event_exit = false;
        String requestId = socketVM.startVoiceCall(mode, replyVoiceId);
        // A non-empty request id marks the call active and starts the 2-second recording health
        // log.
        hasActiveVoiceCallSession = !TextUtils.isEmpty(requestId);
        if (hasActiveVoiceCallSession) {
            mainHandler.removeCallbacks(audioCaptureHealthLogRunnable);
            mainHandler.post(audioCaptureHealthLogRunnable);
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：开始语音通话，requestId=" + requestId
                + "，mode=" + mode
                + "，replyVoiceId=" + replyVoiceId);
        return requestId;
    }

    /**
     * Same setup as text chat, but it arms disconnectAfterReadAloud so readAloudStateObserver
     * releases the socket when reading finishes.
     */
    public String startReadAloud(long messageId, Float speedRatio) {
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        ensureForegroundNotification("startReadAloud");
        ensureSocketReady();
        pendingAutoDisconnectTextRequestId = null;
        disconnectAfterVoiceEnd = false;
        disconnectAfterReadAloud = true;
        String requestId = socketVM.startReadAloud(messageId, speedRatio);
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：开始朗读，messageId=" + messageId
                + "，speed=" + speedRatio
                + "，requestId=" + requestId);
        return requestId;
    }

    /**
     * Arms the read-aloud teardown so the idle or stopping state produced by the stop request
     * releases the socket; with no VM nothing is sent and the trigger stays off.
     */
    public String stopReadAloud() {
        if (socketVM == null) {
            disconnectAfterReadAloud = false;
            return null;
        }
        disconnectAfterReadAloud = true;
        String requestId = socketVM.stopReadAloud();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：停止朗读，requestId=" + requestId);
        return requestId;
    }

    /**
     * Returns true if the latest LiveData state is a working one, or otherwise if the VM still
     * holds a positive read-aloud message id.
     */
    public boolean hasActiveReadAloud() {
        if (socketVM == null) {
            return false;
        }
        CalmevikAiSocketVM.ReadAloudStateEvent readAloudState = socketVM.readAloudStateLiveData.getValue();
        if (readAloudState != null && isReadAloudWorkingState(readAloudState.state, readAloudState.active)) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：检测到当前存在朗读状态，messageId=" + readAloudState.messageId
                    + "，state=" + readAloudState.state
                    + "，active=" + readAloudState.active);
            return true;
        }
        Long messageId = socketVM.getCurrentReadAloudMessageId();
        boolean hasMessageId = messageId != null && messageId > 0L;
        if (hasMessageId) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：检测到当前朗读消息未清空，messageId=" + messageId);
        }
        return hasMessageId;
    }

    /**
     * When the latest state belongs to this message, the state alone decides; otherwise the VM's
     * current message id is compared. Non-positive ids always return false.
     */
    public boolean isReadAloudActiveForMessage(long messageId) {
        if (socketVM == null || messageId <= 0) {
            return false;
        }
        CalmevikAiSocketVM.ReadAloudStateEvent readAloudState = socketVM.readAloudStateLiveData.getValue();
        if (readAloudState != null && readAloudState.messageId != null && readAloudState.messageId == messageId) {
            boolean active = isReadAloudWorkingState(readAloudState.state, readAloudState.active);
            if (active) {
                return true;
            }
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：朗读已结束，允许重新朗读，messageId=" + messageId
                    + "，state=" + readAloudState.state
                    + "，active=" + readAloudState.active);
            return false;
        }
        Long currentMessageId = socketVM.getCurrentReadAloudMessageId();
        boolean hasSameMessageId = currentMessageId != null && currentMessageId == messageId;
        if (hasSameMessageId) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：当前消息仍处于朗读过程中，messageId=" + messageId);
        }
        return hasSameMessageId;
    }

    public Long getCurrentReadAloudMessageId() {
        return socketVM == null ? null : socketVM.getCurrentReadAloudMessageId();
    }

    /**
     * The active flag wins over the state text: ("idle", true) gives true, ("streaming", false)
     * gives true, and (null, false) or ("idle", false) gives false.
     */
    private boolean isReadAloudWorkingState(String state, boolean active) {
        if (active) {
            return true;
        }
        if (TextUtils.isEmpty(state)) {
            return false;
        }
        return "starting".equals(state)
                || "started".equals(state)
                || "playing".equals(state)
                || "streaming".equals(state);
    }

    /**
     * Only asks the VM to interrupt the current reply; no flags change and no disconnect is
     * scheduled, and null is returned without a VM.
     */
    public String interruptVoiceCallSession() {
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：请求打断当前语音通话");
        return socketVM == null ? null : socketVM.interruptVoiceCall();
    }

    /**
     * 语音结束的统一收口：
     * 1. 先请求结束本轮语音通话；
     * 2. 若在超时内收到 ENDED，由 voiceStateObserver 触发断开；
     * 3. 若请求未发出或超时兜底生效，则直接断开 Socket。
     */
    public void finishVoiceCallSession() {
        // Arms the voice teardown and clears the others before asking the VM to end, so the ENDED
        // that follows can post the disconnect.
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        disconnectAfterVoiceEnd = true;
        disconnectAfterReadAloud = false;
        pendingAutoDisconnectTextRequestId = null;
        // Marked inactive at once so status checks stop reporting a call while the end is pending.
        hasActiveVoiceCallSession = false;
        if (socketVM == null) {
            mainHandler.postDelayed(disconnectSocketRunnable, VOICE_END_DISCONNECT_DELAY_MS);
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket VM 为空，直接执行语音结束后的兜底断开");
            return;
        }
        String requestId = socketVM.endVoiceCall();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：结束语音通话，requestId=" + requestId);

        // An empty request id means no end request was sent, so no ENDED is expected and the
        // socket goes after the normal 1200 ms.
        if (TextUtils.isEmpty(requestId)) {
            mainHandler.postDelayed(disconnectSocketRunnable, VOICE_END_DISCONNECT_DELAY_MS);
            return;
        }
        // The 2500 ms fallback catches a missing ENDED; removing first keeps only one pending
        // fallback if finish is called twice.
        mainHandler.removeCallbacks(forceDisconnectVoiceRunnable);
        mainHandler.postDelayed(forceDisconnectVoiceRunnable, FORCE_VOICE_DISCONNECT_DELAY_MS);
    }

    /**
     * 无论链路处于何种状态，显式调用时立即释放 Socket 资源。
     */
    public void disconnectSocketNow() {
        // Cancels both delayed teardown tasks and clears every trigger so no later observer event
        // schedules a second disconnect.
        mainHandler.removeCallbacks(forceDisconnectVoiceRunnable);
        mainHandler.removeCallbacks(disconnectSocketRunnable);
        pendingAutoDisconnectTextRequestId = null;
        disconnectAfterVoiceEnd = false;
        disconnectAfterReadAloud = false;
        hasActiveVoiceCallSession = false;
        socket_event_exit = true;
        if (socketVM != null) {
            socketVM.destroyRecord();
            socketVM.destroySocket();
        }
        // The scene check needs the view model, which may not have been injected in this session.
        resolveBluetoothDeviceViewModelIfNeed("disconnectSocketNow");
        // The scene value 1 equals DEVICE_SCENE_S7S; that device also receives the raw command 1
        // whenever the socket is dropped.
        if (currentDeviceScene == 1 && bluetoothDeviceViewModel != null) {
            Log.e("aaaa", "已立即断开");
            bluetoothDeviceViewModel.sendS7sCMD(1);
        }
        // Runs last because the scene check above must still see the S7S value before it is reset
        // to normal.
        resetDeviceVoiceScene();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已立即断开 Socket");
    }

    /**
     * Reuses a connected socket unless the VM reports its configuration stale, in which case it is
     * destroyed if connected and set up again; an unconnected socket is always set up again.
     */
    private void ensureSocketReady() {
        if (socketVM == null) {
            socketVM = new ViewModelProvider(MyApplication.getInstance()).get(CalmevikAiSocketVM.class);
        }
        if (socketVM.isSocketConfigStale()) {
            if (socketVM.isSocketConnected()) {
                socketVM.destroySocket();
            }
            hasSocketInitialized = true;
            socketVM.initSocket();
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：检测到 Socket 配置已过期，已按最新登录态重新初始化");
            return;
        }
        if (socketVM.isSocketConnected()) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 已连接，直接复用");
            return;
        }
        // Both remaining branches call initSocket; hasSocketInitialized only separates the first
        // setup's log from later reconnects.
        if (!hasSocketInitialized) {
            hasSocketInitialized = true;
            socketVM.initSocket();
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：首次初始化并连接 Socket");
            return;
        }
        socketVM.initSocket();
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：Socket 未连接，按最新配置重新初始化并连接");
    }

    /**
     * External-PCM calls take audio from the device, so the local RECORD_AUDIO check returns true
     * without looking at the permission.
     */
    private boolean ensureRecordAudioPermission(String triggerSource) {
        if (useExternalRecorderPcmSource) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：当前为设备外部 PCM 模式，跳过本地录音权限校验，source=" + triggerSource);
            return true;
        }
        boolean granted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：录音权限未授予，source=" + triggerSource);
        }
        return granted;
    }

    /**
     * Idempotent: once started it returns true without changing the type, and the flag is set only
     * after startForeground succeeds, so a failed attempt can be retried by the next caller.
     */
    private boolean ensureForegroundNotification(String triggerSource) {
        if (foregroundNotificationStarted) {
            return true;
        }
        try {
            // The type is chosen once here; a service started without record permission stays on
            // connectedDevice until ensureVoiceMicrophoneForeground restarts it.
            int foregroundServiceType = resolveForegroundServiceType(triggerSource);
            startForegroundNotification(foregroundServiceType);
            foregroundNotificationStarted = true;
            startedForegroundServiceType = foregroundServiceType;
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：前台服务启动成功，source=" + triggerSource
                    + "，foregroundServiceType=" + foregroundServiceType);
            return true;
        } catch (SecurityException e) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：启动前台服务失败，source=" + triggerSource
                    + "，error=" + e.getMessage());
            return false;
        } catch (Exception e) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：启动前台服务异常，source=" + triggerSource
                    + "，error=" + e.getMessage());
            return false;
        }
    }

    /**
     * 语音开始前确保前台服务为 microphone 类型，不是则以该类型重新启动前台服务。
     */
    private boolean ensureVoiceMicrophoneForeground(String triggerSource) {
        // A microphone-type foreground service needs RECORD_AUDIO, so without it the local voice
        // call is refused.
        if (!hasRecordAudioPermission()) {
            LogUtil.e("CalmevikAiSocketServicetest==>CalmevikAi：语音通话无法使用 microphone 前台服务，录音权限未授予，source="
                    + triggerSource);
            return false;
        }
        if (foregroundNotificationStarted
                && startedForegroundServiceType == ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：已是 microphone 前台服务类型，复用当前服务，source="
                    + triggerSource + "，startedType=" + startedForegroundServiceType);
            return true;
        }
        try {
            int previousType = startedForegroundServiceType;
            // Calling startForeground again with the same notification id replaces the running
            // foreground type instead of posting a second notification.
            startForegroundNotification(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            foregroundNotificationStarted = true;
            startedForegroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：语音通话已确保 microphone 前台服务类型，source="
                    + triggerSource
                    + "，oldType=" + previousType
                    + "，startedType=" + startedForegroundServiceType
                    + "，recordAudioGranted=" + hasRecordAudioPermission());
            return true;
        } catch (SecurityException e) {
            LogUtil.e("CalmevikAiSocketServicetest==>CalmevikAi：升级 microphone 前台服务失败，source="
                    + triggerSource + "，error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            return false;
        } catch (Exception e) {
            LogUtil.e("CalmevikAiSocketServicetest==>CalmevikAi：升级 microphone 前台服务异常，source="
                    + triggerSource + "，error=" + e.getClass().getSimpleName() + ":" + e.getMessage());
            return false;
        }
    }

    /**
     * Public entry used by LocalBinder so clients can promote the service after binding.
     */
    public boolean startServiceForegroundNotification() {
        return ensureForegroundNotification("binder");
    }

    /**
     * 已授予录音权限时使用 microphone 前台服务类型，否则降级为 connectedDevice。
     */
    private int resolveForegroundServiceType(String triggerSource) {
        // Example: with RECORD_AUDIO granted the service starts as microphone, otherwise as
        // connectedDevice.
        if (hasRecordAudioPermission()) {
            LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：使用 microphone 前台服务类型，source=" + triggerSource);
            return ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
        }
        LogUtil.d("CalmevikAiSocketServicetest==>CalmevikAi：录音权限未授权，降级使用 connectedDevice 前台服务类型，source=" + triggerSource);
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE;
    }

    private boolean hasRecordAudioPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The three-argument startForeground that takes a service type exists from Android Q; older
     * versions use the two-argument form.
     */
    private void startForegroundNotification(int foregroundServiceType) {
        createNotificationChannelIfNeed();
        Notification notification = buildForegroundNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, foregroundServiceType);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * Tapping the ongoing notification opens MainActivity; FLAG_IMMUTABLE is required for
     * PendingIntent on newer Android versions, and request code 0 with FLAG_UPDATE_CURRENT reuses
     * one PendingIntent.
     */
    private Notification buildForegroundNotification() {
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.scand_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("calmevik AI")
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .setShowWhen(false)
                .build();
    }

    /**
     * Called before every foreground start; creating a channel with an existing id does not
     * duplicate it.
     */
    private void createNotificationChannelIfNeed() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID,
                "Calmevik AI Socket",
                NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Calmevik AI Socket 前台服务通知");
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Local binder for clients in the same process, giving them the service instance directly.
     */
    public class LocalBinder extends Binder {
        public CalmevikAiSocketService getService() {
            return CalmevikAiSocketService.this;
        }


        /**
         * Lets a bound client promote the service to the foreground without first calling
         * getService.
         */
        public boolean startServiceForegroundNotification() {
            return CalmevikAiSocketService.this.startServiceForegroundNotification();
        }
    }
}
