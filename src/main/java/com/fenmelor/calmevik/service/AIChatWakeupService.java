/*
 * Runs voice wakeup and a streamed AI chat reply behind a bound Android service. Binding copies
 * wakeup assets on a worker thread and, when the wakeup toggle is on, starts the wakeup engine and
 * wakeup recording. A wake hit stops any speech and plays a greeting, and in background mode it
 * also resets the recognition buffers and starts voice NLP. createSse opens an SSE stream; once it
 * opens, or after a 2-second fallback, sendChat posts sendContent. Streamed content is split into
 * sentences in the datas queue, speech starts once two sentences are queued, and DONE stores the
 * reply and records the exchange. Stream callbacks hop to the main thread through one-item
 * Flowables before they touch the shared flags and buffers.
 */
package com.fenmelor.calmevik.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.google.gson.Gson;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.utils.CopyAssetsUtils;
import com.calmevik.common.base.AiUiViewModel;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.ActivityCollector;
import com.calmevik.common.util.AudioFocusManager;
import com.calmevik.common.util.AudioPlayerUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.galaxy.base.RequestFailureListener;
import com.calmevik.galaxy.network.RetrofitRequest;
import com.calmevik.galaxy.network.request.InsertLiveChatRequest;
import com.calmevik.galaxy.network.request.SendLiveChatRequest;
import com.calmevik.galaxy.network.request.UserChatSummaryRequest;
import com.calmevik.galaxy.network.result.BaseCommonResult;
import com.calmevik.galaxy.network.result.BaseDataMsgResult;
import com.calmevik.galaxy.network.result.BaseDataStringResult;
import com.calmevik.galaxy.network.result.SseContentResult;
import com.calmevik.galaxy.network.result.SseResult;
import com.calmevik.galaxy.ui.aichat.ConnectType;
import com.calmevik.galaxy.util.Constant;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.internal.sse.RealEventSource;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binder and audio focus manager are created in onBind; the SSE source, Rx disposables, wakeup
 * engines and tips player are released in onDestroy.
 */
public class AIChatWakeupService extends Service {

    private static final String TAG = "AIChatWakeupService==>";
    private static final String aiuiCfgPath = "cfg/aiui_gpt_chat.cfg";

    private AiUiViewModel aiUiViewModel;
    private MyBinder binder;

    public RequestFailureListener failureListener;

    public String loadingText;
    public Pair<String, Boolean> speakString;
    public String sendContent;
    /**
     * Wakeup and request failures set this to LISTENING; SSE handling only promotes THINKING to
     * SPEAKING, so a reply's speaking state depends on THINKING having been set by whoever drives
     * this field.
     */
    public ConnectType connectingState = ConnectType.LISTENING;
    public static String AIUI_SERVICE_TTS_ROBOT = "x2_xiaojuan";
    private CompositeDisposable mCompositeDisposable;
    private long speakTimeTag;
    public String receiveContent;
    /**
     * A zero-width lookbehind after any of . ! ? or the full-width 。？！， marks, plus any following
     * whitespace, so the punctuation stays with the sentence before it; the ASCII comma is not a
     * split point.
     */
    private static final Pattern SENTENCE_SPLIT_PATTERN = Pattern.compile("(?<=[.!?。？！，])\\s*");
    private StringBuffer stringBuffer = new StringBuffer();
    private volatile String asrResult, asrResultReal;
    /**
     * Holds complete sentences offered by processIncomingText and polled by getTTSText; the queue
     * is unbounded, so offer does not reject.
     */
    private Queue<String> datas = new LinkedBlockingQueue<>();
    /**
     * Reset to the maximum of 6 whenever recognition state is released.
     */
    private volatile int mTimoutCount = MAX_TIMOUT_COUNT;
    private final static int MAX_TIMOUT_COUNT = 6;
    /**
     * Time of the last accepted wake hit, used to debounce hits that arrive within one second.
     */
    private long lastWakeupTime = 0;
    private AudioFocusManager mAudioFocusManager;
    /**
     * Runs on whatever thread the wakeup engine invokes it from; both branches block that thread
     * with Thread.sleep and rethrow an interrupt as RuntimeException.
     */
    private final WakeupListener wakeupListener = (status, beam, score, word) -> {
        LogUtil.d(TAG + " 唤醒成功==>唤醒词" + word);

        // 一秒内的重复唤醒直接忽略
        if(System.currentTimeMillis()-lastWakeupTime < 1000){
            LogUtil.d(TAG + " 唤醒成功==>距离上次唤醒才过去没多久，属于重复操作，直接return" + word);
            return;
        }

        lastWakeupTime = System.currentTimeMillis();
        // Stops speech already in progress so the greeting is not queued behind it.
        AiuiEngine.TTS_stop();

        boolean isBackground = DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup();
        boolean isOpenWakeup = DidoUserManager.getInstance().isToggleVoiceWakeup();

        // Foreground path: only the greeting and event 181; no chat buffers are reset and voice
        // NLP is not started here.
        if (isOpenWakeup && MyApplication.AppLifecycleHandler.isApplicationVisible()) {
            startWakeupTTS(HELLO_STR);
            try {
                Thread.sleep(1500);
                CommonMessageWrap.publishMessage(181, "");
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } else if (isOpenWakeup && isBackground) {
            connectingState = ConnectType.LISTENING;
            speakTimeTag = System.currentTimeMillis();
            // Drops sentences left over from a previous reply so they are not spoken after the
            // greeting.
            datas.clear();
            asrResult = "";
            asrResultReal = "";
            if (stringBuffer.length() > 0) {
                stringBuffer.setLength(0);
            }
            // Voice NLP is started before the greeting; startWakeupTTS then stops recording before
            // it speaks.
            aiUiViewModel.startVoiceNlp();
            startWakeupTTS(HELLO_STR);
            try {
                Thread.sleep(1000);
                CommonMessageWrap.publishMessage(181, "");
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Shared speech path for the greeting, error messages and reply sentences: pause the tips
     * audio, request focus only if onBind has already created the focus manager, stop recording,
     * then speak through the SDK.
     */
    private void startWakeupTTS(String content) {
        // 唤醒播放打招呼必须先停止 播放音频中的音频
        audioPlayerUtil.pause();
        // 播放之前先申请音频焦点
        if (mAudioFocusManager != null) {
            mAudioFocusManager.requestFocus();
        }
        aiUiViewModel.stopRecord();
        aiUiViewModel.startTTSBySdk(content);
    }

    /**
     * Focus changes are received but no action is taken on them.
     */
    private final AudioFocusManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioFocusManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    private volatile boolean isNeedReListening = false;
    /**
     * Takes "def", "role-start", "content-splicing" or "DONE" as the stream progresses.
     */
    public String SSEState = "def";
    public boolean showOpenVip ;
    public boolean showAgainOpenVip;
    /**
     * False until the server close call succeeds; once true, closeSse(boolean) skips that call and
     * reopens the stream directly.
     */
    public boolean closeSse = false;
    /**
     * Accumulates the full streamed reply; it is emptied when a stream opens or the 2-second
     * fallback sends, and read into receiveContent on DONE.
     */
    public StringBuffer stringBufferSSE = new StringBuffer();
    /**
     * Gate set by a "role" event; content, DONE and code events are ignored until it is true.
     */
    public boolean isNewStart = false;
    /**
     * Carries the unfinished tail of the last chunk so a sentence split across chunks is joined
     * before queueing.
     */
    private StringBuilder currentText = new StringBuilder();
    /**
     * Set by the stream callbacks; the 2-second fallback in createSse sends only while this is
     * still false.
     */
    boolean isHeadResponse = false;
    /**
     * Makes the fallback and onOpen send at most one chat per createSse; both read and set it on
     * the main thread.
     */
    private boolean isChatSent = false;
    /**
     * Once set, message toasts for the MORE_FAILURE, 500 and 401 stream codes are suppressed.
     */
    private boolean isCleared = false;

    /**
     * Delivered on the main thread; the service registers with the event bus in onCreate and
     * unregisters in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CommonMessageWrap mEvent) {
        if (mEvent.getEventCode() == 162) {
            MyApplication.AppLifecycleHandler.isApplicationVisible();
        }
    }

    private AudioPlayerUtil audioPlayerUtil;
    /**
     * Asset played by the tips player when a chat is sent and paused before every TTS.
     */
    public final static String AI_CHAT_TIPS_AUDIO_URL = "audio/ai_chat_tips.MP3";
    public final static String HELLO_STR = "你好，我在呢";

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtil.register(this);
        // The ViewModel comes from the application-scoped store, so it is shared with other users
        // of that owner and outlives this service; onDestroy only tears down its engines.
        aiUiViewModel = new ViewModelProvider(com.calmevik.galaxy.MyApplication.getInstance()).get(AiUiViewModel.class);
        setTTSRobot(com.calmevik.galaxy.util.DidoUserManager.getInstance().getTTSRobotTag());
        audioPlayerUtil = new AudioPlayerUtil();
        audioPlayerUtil.init(this, AI_CHAT_TIPS_AUDIO_URL);
    }

    /**
     * Maps tags 0, 1 and 2 to a voice name; any other tag leaves TTS_ROBOT unchanged but is still
     * written back, e.g. tag 5 keeps the current voice and stores 5.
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
        com.calmevik.galaxy.util.DidoUserManager.getInstance().setTTSRobotTag(tag);
    }

    @Override
    public void onDestroy() {
        // Teardown order: stop event delivery, release focus, cancel the stream and drop its
        // reference, dispose pending main-thread deliveries, then destroy engines and the player.
        super.onDestroy();
        EventBusUtil.unRegister(this);
        if (mAudioFocusManager != null) {
            mAudioFocusManager.releaseAudioFocus();
            mAudioFocusManager = null;
        }
        cancelSse();
        // With the reference null, a late onEvent or onFailure from the cancelled source fails its
        // eventSource != sseSource check and returns.
        sseSource = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }

        aiUiViewModel.destroyAiUiAllEngine();
        audioPlayerUtil.release();
        LogUtil.d("AIChatWakeupService==》onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is created on each onBind call.
        binder = new MyBinder();
        // Asset copying runs off the main thread; initAIUIWakeUpEngine then starts a second worker
        // thread for the engine setup.
        new Thread(() -> {
            LogUtil.d(TAG + "==》语音唤醒资源拷贝，initAIUIWakeUpEngine");
            // 拷贝语音唤醒所需资源
            CopyAssetsUtils.portingFile(this);
            boolean isOpenWakeup = DidoUserManager.getInstance().isToggleVoiceWakeup();
            if (isOpenWakeup) {
                initAIUIWakeUpEngine();
            }
        }).start();
        // Created on the main thread during binding, so speech started before any bind skips the
        // focus request.
        mAudioFocusManager = new AudioFocusManager(this);
        mAudioFocusManager.setOnAudioFocusChangeListener(audioFocusChangeListener);
        return binder;
    }

    /**
     * Each call starts a new thread that reapplies the voice, initialises the SDK, attaches the
     * wake listener before the engine starts, waits 250 ms, starts wakeup recording and resets the
     * chat queue and state; repeated calls repeat the whole setup.
     */
    private void initAIUIWakeUpEngine() {
        new Thread(() -> {
            setTTSRobot(com.calmevik.galaxy.util.DidoUserManager.getInstance().getTTSRobotTag());
            aiUiViewModel.initAIUISDKWakeup(this);
            aiUiViewModel.setWakeupListener(wakeupListener);
            aiUiViewModel.initWakeupEngine();
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            aiUiViewModel.startWakeupRecord();
            initChatData();
        }).start();
    }

    private void release() {
        closeSse("");
        aiUiViewModel.stopRecord();
        mTimoutCount = MAX_TIMOUT_COUNT;
        asrResult = "";
        asrResultReal = "";
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(0);
        }
        aiUiViewModel.stopTTS();
    }

    /**
     * Methods run on the calling thread; they control recording, engine lifetime and foreground
     * state for bound clients.
     */
    public final class MyBinder extends Binder {
        /**
         * Running means the ViewModel currently holds a non-null AIUI agent.
         */
        public boolean checkAIUIAgentIsRunning() {
            if (aiUiViewModel.getAIUIAgent() != null) {
                LogUtil.d(TAG + "aiui engine is running");
                return true;
            } else {
                LogUtil.d(TAG + "aiui engine is not running");
                return false;
            }
        }

        public void initWakeupNecessaryEngine() {
            initAIUIWakeUpEngine();
        }

        public void destroyWakeupNecessaryEngine() {
            aiUiViewModel.destroyAiUiAllEngine();
        }

        public void stopRecording() {
            aiUiViewModel.stopRecord();
            audioPlayerUtil.pause();
        }

        /**
         * Acts only when the agent is running. Recording resumes only with exactly one tracked
         * activity, wakeup on, and the app visible or background wakeup on; e.g. app hidden with
         * background off stops recording, app hidden with background on starts wakeup recording,
         * two activities stops recording.
         */
        public void checkToRecord() {
            boolean isOpenWakeup = DidoUserManager.getInstance().isToggleVoiceWakeup();
            boolean isBackground = DidoUserManager.getInstance().isToggleBackgroundVoiceWakeup();
            if (checkAIUIAgentIsRunning()) {
                audioPlayerUtil.pause();
                List<Activity> activities = ActivityCollector.activities;
                if (activities != null && activities.size() == 1 && isOpenWakeup) {
                    LogUtil.d(TAG + "MainActivity正在栈顶,可以启动录音及唤醒");
                    if (!MyApplication.AppLifecycleHandler.isApplicationVisible() && !isBackground) {
                        aiUiViewModel.stopRecord();
                    } else {
                        aiUiViewModel.startWakeupRecord();
                    }
                } else {
                    aiUiViewModel.stopRecord();
                }
            }
        }

        public void startServiceForegroundNotification() {
            startForegroundNotification();
        }

        public void stopServiceForegroundNotification() {
            // Leaves the service running and keeps the notification posted.
            stopForeground(false);
        }

        public void stopWakeupService() {
            // Removes the notification and leaves foreground state; it does not stop the service
            // itself.
            stopForeground(true);
        }
    }

    /**
     * Number of queued sentences needed before the first sentence of a reply is spoken.
     */
    private final int MAX_TTS_COUNT = 2;

    private String getTTSText() {
        String sb = datas.poll();
        if (sb != null && sb.length() < 20 && isEndsWithComma(sb)) {
            String s1 = datas.poll();
            if (s1 != null) {
                sb += s1;
            }
        }
        return sb;
    }

    private boolean isEndsWithComma(String str) {
        // Trims before testing, so "OK， " counts as ending with a comma; null and empty return
        // false.
        return str != null && !str.isEmpty() && (str.trim().endsWith(",") || str.trim().endsWith("，"));
    }

    private void startForegroundNotification() {
        Notification notification = createForegroundNotification();

        // From Android Q the service is started with the microphone foreground type; notification
        // id 2 is used in both branches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(2, notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(2, notification);
        }
    }

    private Notification createForegroundNotification() {
        // Tapping the notification opens MainActivity; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and above.
        Intent notificationIntent = new Intent(this, MainActivity.class);//点击通知后要开启的界面activity
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        String CHANNEL_ID = "recording_channel";
        CharSequence name = "系统默认通知";// 准备将由通知管理器显示字符串。
        String description = getString(R.string.ai_assistant);// 准备由通知管理器显示字符串。
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Created on every call with the same id; creating an existing channel only updates its
        // name and description, and the vibration and importance from the first creation remain.
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

        // 配置通道的其他属性
        mChannel.setDescription(description);
        // Pattern in milliseconds: 0 delay, 1000 on, 500 off, 1000 on.
        mChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
        mChannel.enableVibration(true);

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, mChannel.getId());

        builder.setSmallIcon(R.drawable.wechat);
        // The timestamp set below is kept but not shown.
        builder.setShowWhen(false);
        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText("AI机器人语音唤醒识别录音...");
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        return builder.build();
    }

    /**
     * The listener receives sseFailure for the ASK_AI_CHAT_ERROR stream code and requestSuccess
     * when a reply finishes; a null listener is skipped at each call.
     */
    public void setRequestFailureListener(RequestFailureListener failureListener){
        this.failureListener = failureListener;
    }

    private void initConnectFailure() {
        connectingState = ConnectType.CONNECT_FAILED;
    }

    /**
     * Returns the state to LISTENING and stores msg as loadingText; msg is spoken only when it is
     * non-null and not contained in the generic server-busy string, so passing that busy string
     * itself only logs and pauses the tips audio.
     */
    private void initRequestFailure(String msg) {
        connectingState = ConnectType.LISTENING;
        loadingText = msg;
        String failureStr = com.calmevik.galaxy.MyApplication.getInstance().getString(R.string.server_busy_try_again_later_please);
        if(msg != null && !failureStr.contains(msg)){
            startWakeupTTS(msg);
        }
        LogUtil.e(TAG + msg);
        audioPlayerUtil.pause();

    }

    /**
     * Stores the text that sendChat will post once the new stream opens or the fallback fires.
     */
    public void createSse(String sendContent) {
        this.sendContent = sendContent;
        createSse();
    }


    private void initChatData() {
        datas.clear();
        connectingState = ConnectType.LISTENING;
    }

    /**
     * Example: chunk "Hello wor" finds no boundary and is kept; chunk "ld. Next" makes "Hello
     * world. Next", queues "Hello world." and keeps "Next". Text ending in punctuation also
     * matches at its end, so "Hi." is queued whole.
     */
    public void processIncomingText(String textChunk) {
        // 将新的文本片段添加到StringBuilder中
        currentText.append(textChunk);
        String text = currentText.toString();

        // 使用Matcher找到所有的句子边界
        Matcher matcher = SENTENCE_SPLIT_PATTERN.matcher(text);
        int start = 0;
        while (matcher.find()) {
            // 提取从start到matcher.start()的部分作为一个完整的句子
            String sentence = text.substring(start, matcher.start()).trim();
            if (!sentence.isEmpty()) { // 忽略空句子
                datas.offer(sentence);
            }
            // 更新start为匹配器找到的下一个位置
            start = matcher.end();
        }

        // 清空StringBuilder，准备接收下一个文本片段
        currentText.setLength(0);

        // 如果start小于文本长度，
        // 说明接下来的文本中有一个尚未完成的句子，将其保存下来稍后处理
        if (start < text.length()) {
            currentText.append(text.substring(start));
        }
    }

    /**
     * Returns the live queue, so callers see and consume the same sentences the service speaks
     * from.
     */
    public Queue<String> getSentences() {
        return datas;
    }

    // 接收SSE消息
    RealEventSource sseSource;
    /**
     * Latch so only the first ready batch of each reply is spoken from the stream; a "role" event
     * resets it.
     */
    boolean isStartSpeak = false;
    /**
     * Example: with one sentence queued it returns false; when a chunk brings the count to 2, it
     * polls "A." (no trailing comma), speaks it, leaves one sentence queued and returns true.
     */
    private boolean checkToStartSpeak() {
        LogUtil.d("test===>TTS优化-Sentences().size：" + getSentences().size());
        // 攒够句子后开始播放
        if (getSentences().size() >= MAX_TTS_COUNT) {
            String sb = getTTSText();
            startWakeupTTS(sb);
            LogUtil.d("test===>TTS优化-开始播第一句:"+getSentences().size()+":"+sb);

            // 开始播放时，状态改为播放中
            if(connectingState == ConnectType.THINKING) {
                connectingState = ConnectType.SPEAKING;
            }
            return true;
        }
        return false;
    }

    public void createSse() {
        isHeadResponse = false;
        isChatSent = false;
        // 两秒内没有收到SSE回调则直接发送
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if(!isHeadResponse && !isChatSent) {
                if(stringBufferSSE.length()>0){
                    stringBufferSSE.delete(0, stringBufferSSE.length());
                }
                isChatSent = true;
                sendChat();
                LogUtil.d("test===>超时没收到回调，自动发送：sendChat");

            }
        }, 2000, TimeUnit.MILLISECONDS);
        LogUtil.d("test=====>createSse创建开始"+System.currentTimeMillis());
        // The old source is kept so it can be cancelled after sseSource points at the new one; its
        // late callbacks then fail the identity checks.
        RealEventSource previousSource = sseSource;
        // Listener callbacks arrive on an OkHttp thread; each forwards a single item to the main
        // thread and registers the subscription for disposal in onDestroy.
        sseSource = RetrofitRequest.createSse(new EventSourceListener() {
            @Override
            public void onClosed(@NonNull EventSource eventSource) {
                super.onClosed(eventSource);
                isHeadResponse = true;
                Disposable disposable = Flowable.create(emitter -> emitter.onNext("onClosed"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> printEvent("onClosed"));
                register(disposable);
            }

            @Override
            public void onEvent(@NonNull EventSource eventSource, @Nullable String id, @Nullable String type, @NonNull String data) {
                super.onEvent(eventSource, id, type, data);
                isHeadResponse = true;
                KLog.d("data = " + data);
                // Payloads are classified by substring in order: "role", then "content", "DONE",
                // "code"; a payload containing both "role" and "content" is treated as a start.
                Disposable disposable = Flowable.<String>create(emitter -> emitter.onNext(data), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // Drops events from a source that has been replaced or released.
                            if (eventSource != sseSource) {
                                return;
                            }
                            if (s.contains("\"role\"")) {
                                // Starts a new reply: clears the partial sentence and queue,
                                // rearms the speak latch and stops recording.
                                isNewStart = true;
                                currentText.delete(0,currentText.length());
                                datas.clear();
                                SSEState = "role-start";
                                isStartSpeak = false;
                                aiUiViewModel.stopRecord();
                                LogUtil.d("test===>TTS优化-SSE-内容接收开始");
                            } else if (s.contains("content")) {
                                if(!isNewStart){
                                    return;
                                }
                                SseContentResult sseResult = new Gson().fromJson(s, SseContentResult.class);
                                if (!TextUtils.isEmpty(sseResult.getContent())) {
                                    // Each chunk is split into sentences before the latch check,
                                    // so the first check can already see two sentences from one
                                    // chunk.
                                    processIncomingText(sseResult.getContent());
                                    SSEState = "content-splicing";
                                    if(!isStartSpeak) {
                                        isStartSpeak = checkToStartSpeak();
                                    }
                                    // The raw chunk is also appended whole, so the stored reply
                                    // keeps the text exactly as streamed.
                                    stringBufferSSE.append(sseResult.getContent());
                            }
                            }else if (s.contains("DONE")) {
                                if(!isNewStart){
                                    return;
                                }
                                // The full streamed text becomes the reply recorded by insertChat.
                                receiveContent = stringBufferSSE.toString();
                                LogUtil.d("test===>TTS优化 最后结果展示："+stringBufferSSE.toString());
                                SSEState = "DONE";
                                KLog.d("回复结束");

                                insertChat();
                                //本次回复完成后，思考中的连接状态置为播放中
                                if(connectingState == ConnectType.THINKING) {
                                    connectingState = ConnectType.SPEAKING;
                                    speakString = Pair.create(receiveContent,true);
                                }
                            } else if (s.contains("code")) {
                                if(!isNewStart){
                                    return;
                                }
                                // Error payload: initRequestFailure resets state and may speak the
                                // message, then codes outside the four known ones show the generic
                                // server error, ASK_AI_CHAT_ERROR goes to the listener, and
                                // MORE_FAILURE, 500 or 401 toast their message when it is
                                // non-empty and clearing has not happened.
                                SseResult sseResult = new Gson().fromJson(s, SseResult.class);
                                initRequestFailure(sseResult.getMsg());;
                                if (!Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_MORE_FAILURE)
                                        && !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)
                                        && !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_500)
                                        &&  !Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_401)) {
                                    ToastUtils.show(R.string.server_error);
                                }else if(Objects.equals(sseResult.getCode(), Constant.NETWORK_RESULT_ASK_AI_CHAT_ERROR)){
                                    if(failureListener != null){
                                        failureListener.sseFailure(sseResult);
                                    }
                                }else{
                                    if(!TextUtils.isEmpty(sseResult.getMsg())  && !isCleared){
                                        ToastUtils.show(sseResult.getMsg());
                                    }
                                }
                            }
                        });
                register(disposable);
            }

            @Override
            public void onFailure(@NonNull EventSource eventSource, @Nullable Throwable t, @Nullable Response response) {
                super.onFailure(eventSource, t, response);
                // Unlike onEvent, the identity check here runs on the OkHttp thread before the hop
                // to the main thread.
                if (eventSource != sseSource) {
                    return;
                }
                isHeadResponse = true;
                Disposable disposable = Flowable.create(emitter -> emitter.onNext("onFailure"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            printEvent("onFailure");
                            LogUtil.e(TAG+"发生错误，可能触发敏感话术或其他SSE错误");
                            // Passes the busy string, so initRequestFailure resets state without
                            // speaking.
                            initRequestFailure(com.calmevik.galaxy.MyApplication.getInstance().getString(R.string.server_busy_try_again_later_please));
                        });
                register(disposable);
            }

            @Override
            public void onOpen(@NonNull EventSource eventSource, @NonNull Response response) {
                super.onOpen(eventSource, response);
                LogUtil.d("test=====>createSse创建成功"+System.currentTimeMillis());
                isHeadResponse = true;
                Disposable disposable = Flowable.create(emitter -> emitter.onNext("onOpen"), BackpressureStrategy.BUFFER)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(s -> {
                            // Clears any text from an earlier reply before this stream's content
                            // arrives.
                            if(stringBufferSSE.length() > 0) {
                                stringBufferSSE.setLength(0);
                            }
                            printEvent("onOpen");
                            // Skipped when the 2-second fallback has already sent this chat.
                            if (!isChatSent) {
                                isChatSent = true;
                                sendChat();
                            }
                        });
                register(disposable);
            }

            private void printEvent(String event) {
                KLog.d("event = " + event);
            }

        });
        if (previousSource != null) {
            previousSource.cancel();
        }
    }

    public void sendChat() {
        // Returns early while the app is visible or when there is nothing to send, so it only
        // posts from the background.
        if(MyApplication.AppLifecycleHandler.isApplicationVisible()){
            return;
        }
        if(TextUtils.isEmpty(sendContent)){
            return;
        }
        audioPlayerUtil.play();
        SendLiveChatRequest request = new SendLiveChatRequest(sendContent);
        KLog.d("sendChat = " + new Gson().toJson(request));
        RetrofitRequest.sendLiveChat(request, BaseDataMsgResult.class, new RetrofitRequest.ResultHandler<BaseDataMsgResult>(com.calmevik.galaxy.MyApplication.getInstance()) {

            @Override
            public void onResult(BaseDataMsgResult baseResult) {
                // OK needs no action here because the reply arrives through the SSE stream.
                if (baseResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                }else if (baseResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_FAILURE)) {
                    //超出额度上限
                    showOpenVip = true;
                    initRequestFailure(baseResult.getMsg());


                } else if (baseResult.getCode().equals(Constant.NETWORK_RESULT_ASK_AI_CHAT_NO_NUM)) {
                    // 超出免费次数
                    showAgainOpenVip = true;
                    initRequestFailure(baseResult.getMsg());


                } else if(baseResult.getCode().equals(Constant.NETWORK_RESULT_500)){
                    // For NETWORK_RESULT_500 the message is treated as the reply: it is spoken
                    // only if streaming has not started speaking, and isNeedReListening takes the
                    // pair's false flag.
                    connectingState = ConnectType.SPEAKING;
                    loadingText = baseResult.getMsg();
                    speakString = Pair.create(baseResult.getMsg(),false);
                    LogUtil.d("test===>TTS优化-isStartSpeak："+isStartSpeak);
                    if(!isStartSpeak){
                        startWakeupTTS(speakString.first);
                        LogUtil.d("test===>TTS优化-比较短的对话，走老的路径");

                    }
                    isNeedReListening = speakString.second;
                }
            }

            @Override
            public void onAfterFailure() {
                // Transport failure resets state with the busy string, which is not spoken.
                initRequestFailure(com.calmevik.galaxy.MyApplication.getInstance().getString(R.string.server_busy_try_again_later_please));
            }

            @Override
            public void onBeforeResult() {
            }
        });

    }

    /**
     * Posts a summary request of the given type; results and failures are not acted on.
     */
    public void generateChatgptUserChatSummary(int type) {
        UserChatSummaryRequest request = new UserChatSummaryRequest(type);
        RetrofitRequest.generateChatgptUserChatSummary(request, BaseCommonResult.class, new RetrofitRequest.ResultHandler<BaseCommonResult>(com.calmevik.galaxy.MyApplication.getInstance()) {

            @Override
            public void onResult(BaseCommonResult baseResult) {
                if (baseResult.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                }
            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }



    public void insertChat() {

        // The listener is notified before the record is posted, independent of that request's
        // outcome.
        if(failureListener != null){
            failureListener.requestSuccess();
        }

        // Records the exchange from sendContent and receiveContent as they stand at DONE; the
        // response is not acted on.
        RetrofitRequest.insertLiveChat(new InsertLiveChatRequest( 2, sendContent, receiveContent, 0), BaseCommonResult.class,
                new RetrofitRequest.ResultHandler<BaseCommonResult>(com.calmevik.galaxy.MyApplication.getInstance()) {

            @Override
            public void onResult(BaseCommonResult baseResult) {
            }

            @Override
            public void onAfterFailure() {
            }

            @Override
            public void onBeforeResult() {

            }
        });
    }

    /**
     * Stores the next content first, because the recreated stream sends whatever sendContent holds
     * when it opens.
     */
    public void closeSse(String sendContent) {
        this.sendContent = sendContent;
        closeSse(true);
    }

    public void closeSse(boolean needCreate) {
        // The first call asks the server to close; success sets the flag and recreates only if
        // needCreate. Once the flag is set, every later call goes straight to createSse, even
        // closeSse(false).
        if (!closeSse) {
            RetrofitRequest.closeSse(BaseDataStringResult.class, new RetrofitRequest.ResultHandler<BaseDataStringResult>(com.calmevik.galaxy.MyApplication.getInstance()) {

                @Override
                public void onResult(BaseDataStringResult baseResult) {
                        closeSse = true;
                        if (needCreate) {
                            createSse();
                        }
                }

                @Override
                public void onAfterFailure() {
                    // Close failure leaves the flag false, so the next call tries the server close
                    // again.
                    initRequestFailure(com.calmevik.galaxy.MyApplication.getInstance().getString(R.string.server_busy_try_again_later_please));
                }

                @Override
                public void onBeforeResult() {

                }
            });
        } else {
            //重新创建请求上一个sendContent对应的sse
            createSse();
        }
    }

    // 做一些清理工作
    private void onCleared() {
        closeSse = false;
        closeSse(false);
        cancelSse();
        clearListener();
        isCleared = true;
    }

    private void clearListener() {
        setRequestFailureListener(null);
    }

    // 取消SSE
    public void cancelSse() {
        // Cancels without clearing the reference, so events already being delivered from this
        // source still pass the identity checks.
        if (sseSource != null) {
            sseSource.cancel();
        }
    }

    /**
     * The composite is created on first use and is disposed in onDestroy.
     */
    public void register(Disposable disposable) {
        // The field stays non-null after onDestroy disposes it; RxJava disposes anything added to
        // a disposed composite at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
