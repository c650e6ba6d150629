/*
 * A bound client calls initSocketByActivity to open the socket. On connected_success the session
 * id is stored and, while isInit is set, an init request goes out. event_init_success resets the
 * turn and, in voice modes with isStartRecording set, starts a thread that uploads 1280-byte
 * microphone chunks until a sentence, play-start or error event stops it. Reply audio chunks are
 * queued for an AudioTrack on one shared single-thread worker, and the end-of-play work passes
 * through that worker so it runs after them. Every socket text message is handled on the main
 * thread, and onDestroy tears down recording, playback and the socket, in that order.
 */
package com.fenmelor.calmevik.newui.socketAI;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ThreadUtils;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.google.gson.Gson;
import com.calmevik.common.mySocket.AudioSocketManager;
import com.calmevik.common.mySocket.AudioUploadRequest;
import com.calmevik.common.mySocket.ControlRequest;
import com.calmevik.common.mySocket.EventInitRequest;
import com.calmevik.common.mySocket.SocketResponseBody;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.galaxy.network.result.ChatgptChatSpeakerListResult;

/**
 * 语音对话服务 (AI chat and role chat): records the phone's microphone, streams it to the voice
 * chat socket, shows the reply text through OnTextOutputListener and plays the reply audio. Its
 * state (listening, thinking, speaking, error, member limit) is mSocketToAppState.
 *
 * The socket speaks the event protocol of the app's other voice sockets: connected_success,
 * event_init / event_init_success, event_upload_data, event_server_play_start, event_server_audio
 * (hex PCM), event_server_play_end, event_sentence_target (reply text), event_error.
 */
public class AppAudioSocketService extends Service {

    private static final String TAG = "AppAudioSocketService==>";
    /**
     * 16 kHz mono 16-bit PCM is used for both recording and playback, so one second of audio is
     * 16000 samples, or 32000 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    /**
     * The binder and onStartCommand both post under this id, so a second foreground call replaces
     * the notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 4;
    private static final String CHANNEL_ID = "ai_voice_chat_channel";
    /**
     * 会员次数用完
     */
    private static final int CODE_MEMBER_LIMIT_EXCEEDED = 515;

    /** 是否用手机录音 (false: the headset records) */
    public static boolean isStartRecording = true;
    /**
     * These static flags are shared by every instance and set from outside. isInit gates the init
     * request on connect, socket_event_exit turns the next play end into Service_Exit and is then
     * cleared, and isAiChatStartForegroundNotification decides whether onStartCommand goes
     * foreground.
     */
    public static boolean isInit = true;
    public static boolean isHeadsetInterrupt = false;
    public static boolean socket_event_exit = false;
    public static boolean isAiChatStartForegroundNotification = false;

    public interface OnAudioPlaybackCompleteListener {
        void onAudioPlaybackComplete();
    }

    /**
     * Both callbacks run on the main thread, because socket messages are handled there.
     */
    public interface OnTextOutputListener {
        void onTextOutput(String text);

        void onTextOutputComplete(String text);
    }

    /**
     * sendChatText sets this directly, so that method must be called on the main thread like the
     * message handling.
     */
    public final MutableLiveData<SocketToAppState> mSocketToAppState = new MutableLiveData<>();
    /**
     * The last event_error message, empty when the server sent none; it is meant to be read after
     * the state turns to Error or to the member-limit state.
     */
    public String errorMessage = "";
    public boolean isListening = false;

    private final LocalBinder binder = new LocalBinder();
    private final Gson gson = new Gson();
    private OnAudioPlaybackCompleteListener onAudioPlaybackCompleteListener;
    private OnTextOutputListener onTextOutputListener;
    private ChatgptChatSpeakerListResult.DataBean speaker;
    private boolean isChatType = false;
    private boolean isAiChatMode = true;
    /**
     * When false, init asks for no audio and incoming audio chunks are ignored.
     */
    private boolean isPlayAudio = true;
    /**
     * False between event_server_play_start and the queued handling of event_server_play_end; each
     * init success sets it back to true.
     */
    private boolean socketEventIsPlayEnd = true;
    /**
     * sessionId comes from connected_success and goes out with every request; chatId is built once
     * per connection, and uuid is replaced on each init.
     */
    private String sessionId = "";
    private String chatId = "";
    private String uuid = "";
    /**
     * Sequence number for uploaded chunks in the current turn; it is reset to 0 on init success
     * and increased once per chunk.
     */
    private int seq = 0;
    /**
     * Collects one turn's reply text pieces and hands them whole to onTextOutputComplete; it is
     * cleared on init success and on each typed question.
     */
    private final StringBuilder replyText = new StringBuilder();

    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * volatile because the record thread reads it in its loop while stopRecord clears it from
     * another thread.
     */
    private volatile boolean isRecording = false;
    private AudioTrack audioTrack;

    public class LocalBinder extends Binder {
        public AppAudioSocketService getService() {
            return AppAudioSocketService.this;
        }

        public void startServiceForegroundNotification() {
            startForeground(NOTIFICATION_ID, createForegroundNotification());
        }

        public void stopServiceForegroundNotification() {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service goes foreground only if the static flag was set before it started; otherwise
        // it runs as a plain started service.
        if (isAiChatStartForegroundNotification) {
            startForeground(NOTIFICATION_ID, createForegroundNotification());
        }
        // The system does not recreate the service after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Recording stops first so that no further chunks are sent; then playback is released, and
        // then the socket is closed.
        destroyRecord();
        stopAndReleasePlayback();
        destroySocket();
        super.onDestroy();
    }

    public void setChatgptChatSpeakerListResult(ChatgptChatSpeakerListResult.DataBean speaker) {
        this.speaker = speaker;
    }

    /**
     * true: the role's voice call (CallingSocketActivity), false: the role's text chat page; the AI
     * chat (isAiChatMode) records as the call does.
     */
    public void setChatType(boolean isChatType) {
        this.isChatType = isChatType;
    }

    public void setIS_AI_CHAT_MODE(boolean isAiChatMode) {
        this.isAiChatMode = isAiChatMode;
    }

    public void setIsPlayAudio(Boolean isPlayAudio) {
        // Null counts as true, so only an explicit false turns reply audio off.
        this.isPlayAudio = isPlayAudio == null || isPlayAudio;
    }

    public void setOnAudioPlaybackCompleteListener(OnAudioPlaybackCompleteListener listener) {
        this.onAudioPlaybackCompleteListener = listener;
    }

    public void removeOnAudioPlaybackCompleteListener() {
        this.onAudioPlaybackCompleteListener = null;
    }

    public void setOnTextOutputListener(OnTextOutputListener listener) {
        this.onTextOutputListener = listener;
    }

    public boolean isSocketConnected() {
        return AudioSocketManager.getInstance().isConnected();
    }

    public boolean isSocketEventIsPlayEnd() {
        return socketEventIsPlayEnd;
    }

    /**
     * 连接语音对话 socket (the environment's socket address, with the login token).
     */
    public void initSocketByActivity() {
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        int uid = (int) SharePreferenceUtils.get(MyApplication.getInstance(), "uid", 0);
        // Seconds plus the uid: at 5000 ms since the epoch with uid 42, chatId is "5_42", and it
        // stays fixed for this connection; a missing uid gives 0.
        chatId = System.currentTimeMillis() / 1000 + "_" + uid;
        // Only temporary; sendEventInitJsonData replaces it with chatId plus the current
        // milliseconds.
        uuid = uid + "_" + System.currentTimeMillis();
        String url = EnvStore.getSocketUrl(MyApplication.getInstance()) + "aiChat?token=" + token;
        AudioSocketManager.getInstance().init(url, new AudioSocketManager.SocketListener() {
            @Override
            public void onConnected() {
                LogUtil.i(TAG + "onConnected");
            }

            @Override
            public void onDisconnected() {
                LogUtil.i(TAG + "onDisconnected");
                // Posted to the main thread because LiveData.setValue is only allowed there.
                ThreadUtils.runOnUiThread(() -> mSocketToAppState.setValue(SocketToAppState.Socket_Unconnected));
            }

            @Override
            public void onMessageReceived(String message) {
                // Text frames are handled one by one on the main thread, so state changes and
                // listener calls need no locking; binary frames are ignored.
                ThreadUtils.runOnUiThread(() -> dealwithSocketMessage(message));
            }

            @Override
            public void onBinaryMessageReceived(byte[] data) {
            }

            @Override
            public void onError(String error) {
                LogUtil.e(TAG + "onError:" + error);
            }
        });
        AudioSocketManager.getInstance().connect();
    }

    public void setMaxReconnectCount() {
        AudioSocketManager.getInstance().setMaxReconnectCount();
    }

    public void destroySocket() {
        AudioSocketManager.getInstance().disconnect();
    }

    public void stopForegroundService() {
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public void sendEventInitJsonData() {
        // A new uuid for each init ties all later uploads and control requests to this turn; for
        // example, chatId "5_42" at 9000 ms gives "5_42_9000".
        uuid = chatId + "_" + System.currentTimeMillis();
        EventInitRequest.PayloadBean payload = new EventInitRequest.PayloadBean();
        payload.setEvent("event_init");
        payload.setChatId(chatId);
        payload.setUuid(uuid);
        // Without a speaker, the role and voice fields stay unset.
        if (speaker != null) {
            payload.setRoleId(speaker.getId());
            payload.setTimbreCode(speaker.getTimbreCode());
            payload.setEmotion(speaker.getEmotion());
            // The cast to int drops any fraction, so a speed of 1.5 is sent as 1.
            payload.setSpeed((int) speaker.getSpeed());
            payload.setPitch(speaker.getPitch());
            payload.setVolume(speaker.getVolume());
        }
        payload.setFormat("pcm");
        payload.setAsrFormat("pcm");
        payload.setTtsFormat("pcm");
        payload.setSampleRate(SAMPLE_RATE);
        payload.setChannel(1);
        payload.setIsPlayAudio(isPlayAudio ? 1 : 0);
        EventInitRequest request = new EventInitRequest();
        // A voice call or the AI chat uses the voice init type; only the role's text chat page
        // gets the text init type.
        request.setType(isChatType || isAiChatMode ? "aiChatInitReq" : "aiChatTextInitReq");
        request.setSessionId(sessionId);
        request.setPayload(payload);
        send(gson.toJson(request));
    }

    /**
     * 文字提问: the text takes the place of the recorded question.
     */
    public void sendChatText(String content) {
        AudioUploadRequest.PayloadBean payload = new AudioUploadRequest.PayloadBean();
        payload.setEvent("event_upload_text");
        payload.setChatId(chatId);
        payload.setUuid(uuid);
        payload.setData(content);
        // A typed question is one complete message, so isLast is 1 here, while audio chunks send
        // 0.
        payload.setIsLast(1);
        AudioUploadRequest request = new AudioUploadRequest();
        request.setType("aiChatUploadTextReq");
        request.setSessionId(sessionId);
        request.setPayload(payload);
        // Old reply text is cleared before asking, so onTextOutputComplete carries only this
        // answer.
        replyText.setLength(0);
        mSocketToAppState.setValue(SocketToAppState.Thinking);
        send(gson.toJson(request));
    }

    public void sendEventInterruptData() {
        sendControl("event_interrupt", "aiChatInterruptReq");
        // Local playback is cut at once instead of waiting for the server to stop sending audio.
        stopAndReleasePlayback();
    }

    public void sendEventFinishData() {
        sendControl("event_finish", "finish");
    }

    private void sendControl(String event, String type) {
        ControlRequest.PayloadBean payload = new ControlRequest.PayloadBean();
        payload.setEvent(event);
        payload.setUuid(uuid);
        payload.setSessionId(sessionId);
        ControlRequest request = new ControlRequest();
        request.setType(type);
        request.setSessionId(sessionId);
        request.setPayload(payload);
        send(gson.toJson(request));
    }

    private void send(String json) {
        if (AudioSocketManager.getInstance().isConnected()) {
            AudioSocketManager.getInstance().send(json);
        } else {
            // Messages sent while disconnected are dropped, not queued, so a request made before
            // the socket connects is lost.
            LogUtil.w(TAG + "socket 未连接, 丢弃: " + json);
        }
    }

    private void dealwithSocketMessage(String message) {
        SocketResponseBody body;
        try {
            // Malformed JSON is logged and skipped; a body without an event is skipped without a
            // log.
            body = gson.fromJson(message, SocketResponseBody.class);
        } catch (Exception e) {
            LogUtil.e(TAG + "无法解析: " + message);
            return;
        }
        if (body == null || body.getEvent() == null) {
            return;
        }
        switch (body.getEvent()) {
            case "connected_success":
                // Stored before init, because the init request carries the session id.
                sessionId = body.getSessionId();
                if (isInit) {
                    // When isInit is false, the connection stays open but no turn starts until
                    // sendEventInitJsonData is called directly.
                    sendEventInitJsonData();
                }
                break;
            case "event_init_success":
                seq = 0;
                replyText.setLength(0);
                socketEventIsPlayEnd = true;
                mSocketToAppState.setValue(SocketToAppState.Listening);
                // The text-only role chat, and the case where the headset records, do not open the
                // phone's microphone.
                if (isStartRecording && (isChatType || isAiChatMode)) {
                    startRecord();
                }
                break;
            case "event_sentence_source":
                // The server has the full question, so the microphone stops and the state waits
                // for the reply.
                stopRecord();
                mSocketToAppState.setValue(SocketToAppState.Thinking);
                break;
            case "event_sentence_target":
                String text = body.getTargetText();
                if (!TextUtils.isEmpty(text)) {
                    replyText.append(text);
                    if (onTextOutputListener != null) {
                        onTextOutputListener.onTextOutput(text);
                    }
                }
                break;
            case "event_server_play_start":
                socketEventIsPlayEnd = false;
                stopRecord();
                mSocketToAppState.setValue(SocketToAppState.Speaking);
                break;
            case "event_server_audio":
                // Chunks arrive as hex text that decodes to half as many bytes, so 640 hex digits
                // give 320 bytes, or 160 samples, which is 10 ms of audio.
                if (isPlayAudio && !TextUtils.isEmpty(body.getData())) {
                    playPcm(HexUtil.hexStringToBytes(body.getData()));
                }
                break;
            case "event_server_play_end":
                // Handled after the chunks queued before it are written to the speaker, so the
                // listeners hear of the end only once the reply has been played out.
                ThreadUtils.getSinglePool().execute(() -> ThreadUtils.runOnUiThread(() -> {
                    socketEventIsPlayEnd = true;
                    if (onTextOutputListener != null) {
                        onTextOutputListener.onTextOutputComplete(replyText.toString());
                    }
                    if (onAudioPlaybackCompleteListener != null) {
                        onAudioPlaybackCompleteListener.onAudioPlaybackComplete();
                    }
                    if (socket_event_exit) {
                        // Cleared before the state change, so one exit request leads to exactly
                        // one Service_Exit.
                        socket_event_exit = false;
                        mSocketToAppState.setValue(SocketToAppState.Service_Exit);
                    }
                }));
                break;
            case "event_error":
                // A null message becomes empty, so readers of errorMessage need no null check.
                errorMessage = body.getMsg() == null ? "" : body.getMsg();
                stopRecord();
                // The code is boxed, and the null check comes first, so a missing code yields
                // Error rather than a NullPointerException.
                mSocketToAppState.setValue(body.getCode() != null && body.getCode() == CODE_MEMBER_LIMIT_EXCEEDED
                        ? SocketToAppState.VIP_EVENT_MEMBER_LIMIT_EXCEEDED : SocketToAppState.Error);
                break;
            default:
                break;
        }
    }

    /**
     * 开始录音: the microphone's 16 kHz mono PCM goes to the socket until stopRecord.
     */
    @SuppressLint("MissingPermission")
    private void startRecord() {
        // A second call while recording does nothing, so duplicate init successes do not start two
        // threads.
        if (isRecording) {
            return;
        }
        // At least 1280 bytes, one 40 ms chunk of 640 samples; a smaller minimum, or a negative
        // error value from getMinBufferSize, also ends up as 1280.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 1280);
        try {
            // Any earlier recorder is released and its thread joined first; isRecording is false
            // here, so an old thread is already leaving its loop.
            destroyRecord();
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (IllegalStateException | IllegalArgumentException e) {
            LogUtil.e(TAG + "录音启动失败: " + e.getMessage());
            destroyRecord();
            return;
        }
        isRecording = true;
        isListening = true;
        // The thread reads this local copy rather than the field, which later calls replace or
        // clear.
        final AudioRecord recorder = audioRecord;
        recordThread = new Thread(() -> {
            byte[] buffer = new byte[1280];
            while (isRecording) {
                int read = recorder.read(buffer, 0, buffer.length);
                if (read > 0) {
                    // Only the bytes actually read are sent, so a short read of 600 bytes uploads
                    // 600 bytes, not 1280; the upload runs on the record thread.
                    uploadAudio(java.util.Arrays.copyOf(buffer, read));
                }
            }
        }, "AppAudioSocketRecord");
        recordThread.start();
    }

    private void uploadAudio(byte[] data) {
        AudioUploadRequest.PayloadBean payload = new AudioUploadRequest.PayloadBean();
        payload.setEvent("event_upload_data");
        payload.setChatId(chatId);
        // seq++ reads the value and then increases it, so the first chunk of a turn carries 0.
        payload.setSeq(seq++);
        payload.setUuid(uuid);
        payload.setData(HexUtil.encodeHexStr(data));
        // isLast stays 0, and the end of the question is reported by the server through
        // event_sentence_source.
        payload.setIsLast(0);
        AudioUploadRequest request = new AudioUploadRequest();
        request.setType("aiChatUploadDataReq");
        request.setSessionId(sessionId);
        request.setPayload(payload);
        send(gson.toJson(request));
    }

    public void stopRecord() {
        // Clearing the flag ends the record loop after its current read; the recorder is stopped
        // but kept for destroyRecord to release.
        isRecording = false;
        isListening = false;
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
        }
    }

    public void destroyRecord() {
        stopRecord();
        if (recordThread != null) {
            try {
                // Waits for the record thread to leave its loop so the recorder is not released
                // during a read; on an interrupt it restores the interrupt flag and goes on.
                recordThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
    }

    private void playPcm(byte[] pcm) {
        // The track is built on the first chunk after playback was released and is then kept for
        // later chunks until stopAndReleasePlayback.
        if (audioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 3200), AudioTrack.MODE_STREAM);
            audioTrack.play();
        }
        final AudioTrack track = audioTrack;
        // In stream mode write blocks until the data is buffered, so it runs on the single worker,
        // which also keeps chunks in arrival order.
        ThreadUtils.getSinglePool().execute(() -> track.write(pcm, 0, pcm.length));
    }

    public void stopAndReleasePlayback() {
        if (audioTrack != null) {
            final AudioTrack track = audioTrack;
            // The field is cleared first, so the next chunk builds a fresh track instead of
            // writing to this one.
            audioTrack = null;
            try {
                track.stop();
            } catch (IllegalStateException ignored) {
                // not playing
            }
            // Release is queued behind the writes already waiting on the same worker, so it runs
            // after them.
            ThreadUtils.getSinglePool().execute(track::release);
        }
    }

    private Notification createForegroundNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Creating a channel that already exists does not add a second one, so this may run on
            // every start.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "AI 语音对话", NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_logo)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("AI 语音对话中...")
                .setShowWhen(false)
                .build();
    }
}
