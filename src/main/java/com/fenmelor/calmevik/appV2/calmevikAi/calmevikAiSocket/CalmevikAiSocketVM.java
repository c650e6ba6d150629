/*
 * Runs one WebSocket session for text chat, regeneration, voice calls and read-aloud, and turns
 * its traffic into LiveData events. Requests are JSON objects from newRequest; send either writes
 * them at once or queues them until onConnected flushes them in order. handleTextMessage parses
 * text frames and routes them by type. Chat deltas build up per request id in three maps:
 * startChatRequest fills them, and finishChatRequest or handleError empties them. Binary frames
 * play on one executor thread, and playbackInFlight holds back playback-complete and call-ended
 * events until the queued audio drains.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fenmelor.calmevik.MyApplication;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 小智 AI Socket 的 ViewModel：文本聊天、重新生成、语音通话、消息朗读都走同一条 WebSocket
 * （CalmevikAiSocketManager，地址为 EnvStore 的 socket 地址 + "calmevik-ai/ws?token=..."）。
 * <p>
 * 协议：客户端发送 JSON 文本，字段 type 区分 chat / chat_stop / regenerate / voice_start /
 * voice_interrupt / voice_end / read_aloud_start / read_aloud_stop / user_chat_detail，并带 requestId。
 * 服务端回 JSON 文本（type 为 conversation / chat / voice_state / transcript / read_aloud_state /
 * voice_control / error），content、thinking 为增量文本，按 requestId 拼成全文后再发给页面；
 * 二进制帧为 16k 单声道 16 位 PCM：服务端下发的是播报音频，客户端上传的是收音音频（本地麦克风，
 * 或设备经 EventBus 999999 送来的 PCM）。
 */
public class CalmevikAiSocketVM extends ViewModel {

    private static final String TAG = "CalmevikAiSocketVM";
    private static final String SOCKET_PATH = "calmevik-ai/ws";
    /**
     * Shared by capture, playback and the sampleRate field of voice_start, so changing it changes
     * all three together. A 20 ms frame at this rate is 16000 × 2 bytes × 0.02 s = 640 bytes.
     */
    private static final int SAMPLE_RATE = 16000;
    /**
     * 20 ms of 16 kHz mono 16-bit PCM.
     */
    private static final int RECORD_FRAME_BYTES = 640;
    /**
     * Matched against the error code in handleError, where it posts to voiceQuotaExceededLiveData
     * in addition to errorLiveData.
     */
    public static final String VOICE_CHAT_QUOTA_EXCEEDED = "VOICE_CHAT_QUOTA_EXCEEDED";
    /**
     * The two scene values posted through playbackCompleteLiveData; markPlaybackStreamEnd always
     * receives one of them.
     */
    public static final String SCENE_VOICE_CALL = "voice_call";
    public static final String SCENE_READ_ALOUD = "read_aloud";

    /**
     * Stored per request in chatRequestKinds and copied into every ChatMessageEvent, so a page can
     * tell a fresh reply from a regenerated one.
     */
    public enum RequestKind {
        TEXT_CHAT, REGENERATE, VOICE_CALL, READ_ALOUD
    }

    /**
     * handleVoiceState upper-cases the server's state string and looks it up with valueOf. These
     * names must therefore equal the server's values apart from case; an unmatched value is logged
     * and dropped.
     */
    public enum VoiceCallState {
        INITIALIZING, GREETING, LISTENING, CAPTURING, ASR_FINALIZING, THINKING, TTS_STREAMING, PLAYING, INTERRUPTING, ENDED
    }

    /**
     * Set true in onConnected and false in onDisconnected and destroySocket.
     */
    public final MutableLiveData<Boolean> socketConnectedLiveData = new MutableLiveData<>();
    /**
     * False after a successful connect and true after any error callback; an error alone does not
     * mark the socket as disconnected.
     */
    public final MutableLiveData<Boolean> socketConnectFailedLiveData = new MutableLiveData<>();
    /**
     * Written only through postSocketFatalMessage and clearSocketFatalMessage; no socket event
     * posts to it by itself.
     */
    public final MutableLiveData<String> socketFatalMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<ConversationEvent> conversationEventLiveData = new MutableLiveData<>();
    public final MutableLiveData<ChatMessageEvent> chatMessageLiveData = new MutableLiveData<>();
    public final MutableLiveData<VoiceStateEvent> voiceStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<TranscriptEvent> transcriptLiveData = new MutableLiveData<>();
    public final MutableLiveData<ReadAloudStateEvent> readAloudStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<VoiceControlEvent> voiceControlLiveData = new MutableLiveData<>();
    public final MutableLiveData<VoiceQuotaExceededEvent> voiceQuotaExceededLiveData = new MutableLiveData<>();
    public final MutableLiveData<ErrorEvent> errorLiveData = new MutableLiveData<>();
    /**
     * Starts false and is written only when its value changes, so observers do not get repeated
     * true or false events.
     */
    public final MutableLiveData<Boolean> isRecordingLiveData = new MutableLiveData<>(false);
    /**
     * Posted from the playback thread after each chunk, and reset to 0 on the main thread once
     * playback drains.
     */
    public final MutableLiveData<Float> voicePlaybackAmplitudeLiveData = new MutableLiveData<>();
    /**
     * Carries the scene whose audio finished playing: SCENE_VOICE_CALL or SCENE_READ_ALOUD.
     */
    public final MutableLiveData<String> playbackCompleteLiveData = new MutableLiveData<>();

    /**
     * Brings onPlaybackDrained back to the main thread, because it calls LiveData.setValue, which
     * Android allows only there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Messages sent before the socket is open wait here and go out, in order, once it connects.
     */
    private final List<String> pendingMessages = new ArrayList<>();
    /**
     * These three maps share their keys. startChatRequest adds an entry to each, and
     * finishChatRequest or handleError removes it from each, so a request id found in one is found
     * in all.
     */
    private final Map<String, RequestKind> chatRequestKinds = new HashMap<>();
    private final Map<String, StringBuilder> chatContents = new HashMap<>();
    private final Map<String, StringBuilder> chatThinkings = new HashMap<>();
    /**
     * A single thread, so chunks reach the AudioTrack in the order their frames arrived.
     */
    private final ExecutorService playbackExecutor = Executors.newSingleThreadExecutor();
    /**
     * Counts the chunks accepted by playAudio whose write has not ended yet. It is raised on the
     * caller's thread before queuing and lowered after the write, even when the write fails.
     */
    private final AtomicInteger playbackInFlight = new AtomicInteger();

    private String customSocketUrl;
    /**
     * The address used by the last initSocket; isSocketConfigStale compares it with a freshly
     * built one.
     */
    private String activeSocketUrl;
    private boolean socketConnected;
    /**
     * Updated from any server frame that carries a conversationId, and added to every outgoing
     * request while its value is positive.
     */
    private Long currentConversationId;
    /**
     * Target of regenerateLastAssistantMessage. It is set through the setter or by a chat reply
     * that finishes without being cancelled.
     */
    private Long currentAssistantMessageId;
    private Long currentReadAloudMessageId;
    private String currentCallId;
    /**
     * The request that stopCurrentChat can stop. A new chat or regenerate replaces it, while the
     * older request stays in the maps until it finishes or fails.
     */
    private String currentChatRequestId;
    /**
     * The last call state, either the local INITIALIZING from startVoiceCall or one sent by the
     * server. handleVoiceState compares new states against it to detect the end of a speaking
     * phase.
     */
    private VoiceCallState currentVoiceState;
    private boolean audioPlayEnabled = true;
    /**
     * Copied into each VoiceControlEvent at the moment the command arrives.
     */
    private boolean callingPageActive;
    private boolean useExternalRecorderPcmSource;
    /**
     * Read by the microphone thread and by EventBus delivery, so it is volatile; audio goes out
     * only while it is true.
     */
    private volatile boolean captureOpen;
    /**
     * The scene waiting for queued audio to finish. Only one is kept, so a later stream end
     * overwrites an earlier one.
     */
    private volatile String pendingPlaybackCompleteScene;
    /**
     * A server ENDED event held back while audio still plays; onPlaybackDrained posts it once the
     * audio is done.
     */
    private VoiceStateEvent pendingEndedEvent;
    /**
     * Created lazily and guarded by this object's monitor in obtainAudioTrack, stopPlayback and
     * onCleared.
     */
    private AudioTrack audioTrack;
    /**
     * The microphone thread keeps running only while this field still points at the recorder it
     * was started with.
     */
    private AudioRecord audioRecord;
    private Thread recordThread;

    // ==================== Socket ====================

    /**
     * The address the current login and environment give. A custom address replaces the
     * environment's socket root.
     */
    private String buildSocketUrl() {
        // A non-empty custom address takes the place of the environment's. A root without a
        // trailing slash gets one, so the root and SOCKET_PATH never run together.
        String root = TextUtils.isEmpty(customSocketUrl) ? EnvStore.getSocketUrl(MyApplication.getInstance()) : customSocketUrl;
        if (!root.endsWith("/")) {
            root = root + "/";
        }
        // The token is read on every call, as an empty string when none is stored. This is how a
        // new login makes isSocketConfigStale return true.
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        return root + SOCKET_PATH + "?token=" + token;
    }

    public void setCustomSocketUrl(String url) {
        customSocketUrl = url;
    }

    /**
     * True when the login token or the environment changed since the last initSocket.
     */
    public boolean isSocketConfigStale() {
        // Also true before the first initSocket, because activeSocketUrl is then null and
        // buildSocketUrl never returns null.
        return !TextUtils.equals(activeSocketUrl, buildSocketUrl());
    }

    public boolean isSocketConnected() {
        // Needs both the listener's flag and the manager's own state, and both must agree.
        return socketConnected && CalmevikAiSocketManager.getInstance().isConnected();
    }

    /**
     * Records the address before registering the listener and connecting, so isSocketConfigStale
     * reflects this attempt at once. The callbacks call LiveData.setValue, which throws off the
     * main thread, so they must be delivered there.
     */
    public void initSocket() {
        activeSocketUrl = buildSocketUrl();
        LogUtil.d(TAG + "test==>CalmevikAiSocket：initSocket，url=" + activeSocketUrl);
        CalmevikAiSocketManager.getInstance().init(activeSocketUrl, new CalmevikAiSocketManager.SocketListener() {
            @Override
            public void onConnected() {
                socketConnected = true;
                socketConnectFailedLiveData.setValue(false);
                socketConnectedLiveData.setValue(true);
                // Queued requests go out only after both flags are set and the connected event has
                // been posted.
                flushPendingMessages();
            }

            @Override
            public void onDisconnected() {
                socketConnected = false;
                socketConnectedLiveData.setValue(false);
            }

            @Override
            public void onMessageReceived(String message) {
                handleTextMessage(message);
            }

            @Override
            public void onBinaryMessageReceived(byte[] data) {
                playAudio(data);
            }

            @Override
            public void onError(String errorMsg) {
                // Leaves socketConnected as it is; only onDisconnected or destroySocket clears it.
                socketConnectFailedLiveData.setValue(true);
            }
        });
        CalmevikAiSocketManager.getInstance().connect();
    }

    /**
     * Tearing down first clears the queue and the call id. initSocket then builds the address
     * again from the current token and environment.
     */
    public void reconnectSocket() {
        destroySocket();
        initSocket();
    }

    /**
     * Queued requests are dropped rather than kept for the next connection, the current call id is
     * forgotten and audio in the track is flushed. The chat maps and the recorder are left
     * untouched.
     */
    public void destroySocket() {
        CalmevikAiSocketManager.getInstance().disconnect();
        socketConnected = false;
        pendingMessages.clear();
        currentCallId = null;
        stopPlayback();
        socketConnectedLiveData.setValue(false);
    }

    /**
     * While the socket is down the text is queued. It is sent by flushPendingMessages on the next
     * onConnected, or dropped by destroySocket.
     */
    private void send(JsonObject message) {
        String text = message.toString();
        if (isSocketConnected()) {
            CalmevikAiSocketManager.getInstance().sendText(text);
        } else {
            pendingMessages.add(text);
        }
    }

    private void flushPendingMessages() {
        for (String text : pendingMessages) {
            CalmevikAiSocketManager.getInstance().sendText(text);
        }
        // Cleared only after every queued text has been handed to the manager, in the order the
        // texts were queued.
        pendingMessages.clear();
    }

    private JsonObject newRequest(String type, String requestId) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("requestId", requestId);
        // conversationId is left out when it is unknown or not positive, for example null or 0
        // before the first conversation frame.
        if (currentConversationId != null && currentConversationId > 0L) {
            message.addProperty("conversationId", currentConversationId);
        }
        return message;
    }

    private static String newRequestId() {
        return UUID.randomUUID().toString();
    }

    public void postSocketFatalMessage(String message) {
        socketFatalMessageLiveData.setValue(message);
    }

    /**
     * The clear methods post null, so observers receive null after a clear and must skip it.
     */
    public void clearSocketFatalMessage() {
        socketFatalMessageLiveData.setValue(null);
    }

    public void clearErrorEvent() {
        errorLiveData.setValue(null);
    }

    public void clearVoiceControlEvent() {
        voiceControlLiveData.setValue(null);
    }

    public void clearVoiceQuotaExceededEvent() {
        voiceQuotaExceededLiveData.setValue(null);
    }

    // ==================== 会话 ====================

    public Long getCurrentConversationId() {
        return currentConversationId;
    }

    /**
     * Set by pages, and also overwritten by any server frame that carries a conversationId.
     */
    public void setCurrentConversationId(Long conversationId) {
        currentConversationId = conversationId;
    }

    public Long getCurrentAssistantMessageId() {
        return currentAssistantMessageId;
    }

    public void setCurrentAssistantMessageId(Long messageId) {
        currentAssistantMessageId = messageId;
    }

    /**
     * Asks the server for the user's chat detail; a user without voice quota is answered with a
     * VOICE_CHAT_QUOTA_EXCEEDED error.
     */
    public void getUserChatDetail() {
        send(newRequest("user_chat_detail", newRequestId()));
    }

    // ==================== 文本聊天 ====================

    public String sendChatMessage(String content, List<String> images, boolean deepThink, boolean privacy) {
        String requestId = newRequestId();
        JsonObject message = newRequest("chat", requestId);
        message.addProperty("content", content);
        JsonArray imageArray = new JsonArray();
        // A null image list still sends an empty images array, never a missing field.
        if (images != null) {
            for (String image : images) {
                imageArray.add(image);
            }
        }
        message.add("images", imageArray);
        message.addProperty("deepThink", deepThink);
        message.addProperty("privacy", privacy);
        // The maps are prepared before sending, so even the first streamed frame finds its
        // buffers.
        startChatRequest(requestId, RequestKind.TEXT_CHAT);
        send(message);
        return requestId;
    }

    /**
     * Regenerates the current assistant message; null when there is none.
     */
    public String regenerateLastAssistantMessage(boolean deepThink) {
        // There is nothing to regenerate until a reply has finished with a positive message id, or
        // until one has been set.
        if (currentAssistantMessageId == null || currentAssistantMessageId <= 0L) {
            return null;
        }
        String requestId = newRequestId();
        JsonObject message = newRequest("regenerate", requestId);
        message.addProperty("messageId", currentAssistantMessageId);
        message.addProperty("deepThink", deepThink);
        startChatRequest(requestId, RequestKind.REGENERATE);
        send(message);
        return requestId;
    }

    /**
     * Makes this request the current one and gives it empty content and thinking buffers.
     */
    private void startChatRequest(String requestId, RequestKind kind) {
        currentChatRequestId = requestId;
        chatRequestKinds.put(requestId, kind);
        chatContents.put(requestId, new StringBuilder());
        chatThinkings.put(requestId, new StringBuilder());
    }

    /**
     * Stops the reply in progress and returns its request id, or null when none is running. The
     * page gets the cancelled final event at once.
     */
    public String stopCurrentChat() {
        String requestId = currentChatRequestId;
        // A request that has already finished, been stopped or failed is no longer in
        // chatRequestKinds, so stopping it again returns null without sending anything.
        if (requestId == null || !chatRequestKinds.containsKey(requestId)) {
            return null;
        }
        // The stop message reuses the request id of the reply being stopped.
        send(newRequest("chat_stop", requestId));
        // Finishing locally removes the request, so handleChatMessage drops any later frames for
        // it. The final event has null conversation and message ids and empty progress.
        finishChatRequest(requestId, null, null, true, null, null, "", "");
        return requestId;
    }

    private void handleChatMessage(JsonObject json) {
        String requestId = getString(json, "requestId");
        RequestKind kind = chatRequestKinds.get(requestId);
        // Frames for unknown, finished or stopped requests are ignored.
        if (kind == null) {
            return;
        }
        Long conversationId = getLong(json, "conversationId");
        Long messageId = getLong(json, "messageId");
        if (conversationId != null) {
            currentConversationId = conversationId;
        }
        // Content and thinking arrive as deltas and are appended, so each event carries the whole
        // text so far. For example, the deltas Hel and then lo give events with Hel and then
        // Hello.
        appendText(chatContents.get(requestId), getString(json, "content"));
        appendText(chatThinkings.get(requestId), getString(json, "thinking"));
        String progressText = "";
        String progressTool = "";
        JsonElement progress = json.get("progress");
        // progress counts only when it is an object; otherwise its text and tool stay empty
        // strings.
        if (progress != null && progress.isJsonObject()) {
            progressText = getString(progress.getAsJsonObject(), "text");
            progressTool = getString(progress.getAsJsonObject(), "tool");
        }
        String messageType = getString(json, "messageType");
        JsonElement structured = json.get("structuredData");
        // A missing field or JSON null gives null, a primitive gives its string value, and an
        // object or array gives its JSON text.
        String structuredData = structured == null || structured.isJsonNull() ? null
                : structured.isJsonPrimitive() ? structured.getAsString() : structured.toString();
        boolean finished = getBoolean(json, "finished");
        boolean cancelled = getBoolean(json, "cancelled");
        // The deltas of the final frame were already appended above, so the final event holds the
        // complete text.
        if (finished || cancelled) {
            // Only a reply that finished without being cancelled updates the id that regenerate
            // will target.
            if (messageId != null && !cancelled) {
                currentAssistantMessageId = messageId;
            }
            finishChatRequest(requestId, conversationId, messageId, cancelled, messageType, structuredData, progressText, progressTool);
            return;
        }
        chatMessageLiveData.setValue(new ChatMessageEvent(requestId, kind, conversationId, messageId,
                chatContents.get(requestId).toString(), chatThinkings.get(requestId).toString(),
                false, false, messageType, structuredData, progressText, progressTool));
    }

    private void finishChatRequest(String requestId, Long conversationId, Long messageId, boolean cancelled,
                                   String messageType, String structuredData, String progressText, String progressTool) {
        // All three entries are removed together; a missing buffer yields an empty string in the
        // event.
        RequestKind kind = chatRequestKinds.remove(requestId);
        StringBuilder content = chatContents.remove(requestId);
        StringBuilder thinking = chatThinkings.remove(requestId);
        // Clears the current id only when it belongs to this request, so finishing an older reply
        // does not lose track of a newer one.
        if (TextUtils.equals(currentChatRequestId, requestId)) {
            currentChatRequestId = null;
        }
        chatMessageLiveData.setValue(new ChatMessageEvent(requestId, kind, conversationId, messageId,
                content == null ? "" : content.toString(), thinking == null ? "" : thinking.toString(),
                true, cancelled, messageType, structuredData, progressText, progressTool));
    }

    // ==================== 语音通话 ====================

    public void setCallingPageActive(boolean active) {
        callingPageActive = active;
    }

    public String getCurrentCallId() {
        return currentCallId;
    }

    public VoiceCallState getCurrentVoiceState() {
        return currentVoiceState;
    }

    /**
     * Starts a voice call and returns its call id, which also serves as the request id.
     */
    public String startVoiceCall(String mode, Integer replyVoiceId) {
        // The same UUID serves as both the request id and the call id.
        String callId = newRequestId();
        currentCallId = callId;
        // Drops an ENDED event left over from a previous call, so draining that call's audio
        // cannot end this one.
        pendingEndedEvent = null;
        JsonObject message = newRequest("voice_start", callId);
        message.addProperty("callId", callId);
        message.addProperty("mode", mode);
        if (replyVoiceId != null) {
            message.addProperty("replyVoiceId", replyVoiceId);
        }
        message.addProperty("format", "pcm");
        message.addProperty("sampleRate", SAMPLE_RATE);
        send(message);
        // Capture starts right away, but startCapture resets captureOpen to false. No audio is
        // sent until the server reports LISTENING or CAPTURING.
        startCapture();
        // INITIALIZING is set and posted locally, before any server reply.
        currentVoiceState = VoiceCallState.INITIALIZING;
        voiceStateLiveData.setValue(new VoiceStateEvent(VoiceCallState.INITIALIZING, callId, null, null,
                currentConversationId, null, null));
        return callId;
    }

    /**
     * Returns null when no call is active. Otherwise the interrupt gets its own request id, names
     * the call through callId and flushes local playback at once.
     */
    public String interruptVoiceCall() {
        if (TextUtils.isEmpty(currentCallId)) {
            return null;
        }
        String requestId = newRequestId();
        JsonObject message = newRequest("voice_interrupt", requestId);
        message.addProperty("callId", currentCallId);
        send(message);
        stopPlayback();
        return requestId;
    }

    /**
     * Closes the gate on outgoing audio but keeps the recorder and currentCallId. Both are
     * released only when postVoiceEnded handles the server's ENDED.
     */
    public String endVoiceCall() {
        if (TextUtils.isEmpty(currentCallId)) {
            return null;
        }
        String requestId = newRequestId();
        JsonObject message = newRequest("voice_end", requestId);
        message.addProperty("callId", currentCallId);
        send(message);
        setCaptureOpen(false);
        return requestId;
    }

    /**
     * True while the server has ended the call and its last words are still playing.
     */
    public boolean isWaitingVoiceEndPlaybackComplete() {
        return pendingEndedEvent != null;
    }

    private void handleVoiceState(JsonObject json) {
        VoiceCallState state;
        try {
            // A missing state reads as the empty string, which valueOf rejects like any unknown
            // name, so such frames are logged and dropped.
            state = VoiceCallState.valueOf(getString(json, "state").toUpperCase());
        } catch (IllegalArgumentException e) {
            LogUtil.w(TAG + "test==>CalmevikAiSocket：未知通话状态，" + json);
            return;
        }
        Long conversationId = getLong(json, "conversationId");
        if (conversationId != null) {
            currentConversationId = conversationId;
        }
        // A frame without a callId is taken to belong to the current call.
        String callId = TextUtils.isEmpty(getString(json, "callId")) ? currentCallId : getString(json, "callId");
        VoiceStateEvent event = new VoiceStateEvent(state, callId, getString(json, "turnId"), getLong(json, "turnNo"),
                currentConversationId, getLong(json, "nextClientAudioSeq"), getLong(json, "lastServerAudioSeq"));
        VoiceCallState previous = currentVoiceState;
        // Moving from GREETING, TTS_STREAMING or PLAYING to a different state ends the voice audio
        // stream. For example, PLAYING followed by LISTENING posts the voice_call completion once
        // queued audio has played, while PLAYING followed by PLAYING does not.
        if ((previous == VoiceCallState.GREETING || previous == VoiceCallState.TTS_STREAMING
                || previous == VoiceCallState.PLAYING) && state != previous) {
            markPlaybackStreamEnd(SCENE_VOICE_CALL);
        }
        currentVoiceState = state;
        // ENDED closes capture first. If audio is still queued, the event waits in
        // pendingEndedEvent for onPlaybackDrained.
        if (state == VoiceCallState.ENDED) {
            setCaptureOpen(false);
            if (hasVoicePlaybackInFlight()) {
                // ENDED waits until the remaining audio has played.
                pendingEndedEvent = event;
                return;
            }
            postVoiceEnded(event);
            return;
        }
        // Capture is open only in LISTENING and CAPTURING. For example, THINKING closes it, and
        // any audio read in the meantime is dropped.
        setCaptureOpen(state == VoiceCallState.LISTENING || state == VoiceCallState.CAPTURING);
        voiceStateLiveData.setValue(event);
    }

    /**
     * Clears the held event and the call id and releases the audio source before telling
     * observers, so an observer that starts a new call begins from a clean state.
     */
    private void postVoiceEnded(VoiceStateEvent event) {
        pendingEndedEvent = null;
        currentCallId = null;
        destroyRecord();
        voiceStateLiveData.setValue(event);
    }

    /**
     * startCapture reads this flag, so it must be set before startVoiceCall to take effect for
     * that call.
     */
    public void setUseExternalRecorderPcmSource(boolean useExternal) {
        useExternalRecorderPcmSource = useExternal;
    }

    /**
     * Opens the audio source for a call: the device's PCM arrives through EventBus, otherwise the
     * local microphone is read. Frames go out only while the call listens.
     */
    @SuppressLint("MissingPermission")
    private void startCapture() {
        // Releases any previous recorder or EventBus registration first, so repeated starts never
        // leave two sources running.
        destroyRecord();
        if (useExternalRecorderPcmSource) {
            // In external mode only the EventBus registration is made; there is no local recorder,
            // and onExternalPcm forwards the frames.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            return;
        }
        // The buffer is the larger of the platform minimum and four frames: 4 × 640 = 2560 bytes,
        // or 80 ms.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), RECORD_FRAME_BYTES * 4);
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
        } catch (Exception e) {
            // On failure the recorder is released and the field cleared, so setCaptureOpen later
            // finds no source and keeps capture closed.
            LogUtil.e(TAG + "test==>CalmevikAiSocket：麦克风启动失败，error=" + e.getMessage());
            if (audioRecord != null) {
                audioRecord.release();
            }
            audioRecord = null;
            return;
        }
        // The thread keeps this local copy, and it stops when destroyRecord or a new start
        // replaces the field.
        final AudioRecord record = audioRecord;
        recordThread = new Thread(() -> {
            byte[] frame = new byte[RECORD_FRAME_BYTES];
            while (!Thread.currentThread().isInterrupted() && record == audioRecord) {
                int read = record.read(frame, 0, frame.length);
                // Audio read while capture is closed is discarded, so the recorder keeps running
                // between turns. copyOf trims a short read to its actual length.
                if (read > 0 && captureOpen) {
                    CalmevikAiSocketManager.getInstance().sendBinary(java.util.Arrays.copyOf(frame, read));
                } else if (read <= 0) {
                    break;
                }
            }
        }, "CalmevikAiSocketRecord");
        recordThread.start();
    }

    @Subscribe
    public void onExternalPcm(CommonMessageWrap messageWrap) {
        // Only events with code 999999 that carry a byte array are forwarded, unchanged as binary
        // frames, and only while capture is open.
        if (messageWrap.getEventCode() == 999999 && captureOpen && messageWrap.getObject() instanceof byte[]) {
            CalmevikAiSocketManager.getInstance().sendBinary((byte[]) messageWrap.getObject());
        }
    }

    private void setCaptureOpen(boolean open) {
        // Opening needs a source, either a local recorder or an EventBus registration. For
        // example, after a failed microphone start in local mode, asking to open still leaves it
        // false.
        captureOpen = open && (audioRecord != null || EventBus.getDefault().isRegistered(this));
        // isRecordingLiveData is written only when the value changes.
        if (!Boolean.valueOf(captureOpen).equals(isRecordingLiveData.getValue())) {
            isRecordingLiveData.setValue(captureOpen);
        }
    }

    /**
     * The order matters: the gate closes first, then EventBus stops delivering, then the field is
     * nulled. This makes the thread's loop condition fail before the thread is interrupted and the
     * recorder is stopped and released.
     */
    public void destroyRecord() {
        captureOpen = false;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AudioRecord record = audioRecord;
        audioRecord = null;
        if (recordThread != null) {
            recordThread.interrupt();
            recordThread = null;
        }
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            record.release();
        }
        // Posts false unless the value already holds false, so a null value is replaced as well.
        if (!Boolean.FALSE.equals(isRecordingLiveData.getValue())) {
            isRecordingLiveData.setValue(false);
        }
    }

    // ==================== 朗读 ====================

    public Long getCurrentReadAloudMessageId() {
        return currentReadAloudMessageId;
    }

    public String startReadAloud(long messageId, Float speedRatio) {
        // Flushes whatever is playing, so earlier read-aloud or call audio does not run into the
        // new message.
        stopPlayback();
        String requestId = newRequestId();
        JsonObject message = newRequest("read_aloud_start", requestId);
        message.addProperty("messageId", messageId);
        // speed is sent only when a ratio is given.
        if (speedRatio != null) {
            message.addProperty("speed", speedRatio);
        }
        send(message);
        // The message id and an active "starting" event are set locally before the server answers.
        currentReadAloudMessageId = messageId;
        readAloudStateLiveData.setValue(new ReadAloudStateEvent(messageId, null, "starting", true, speedRatio));
        return requestId;
    }

    /**
     * Returns null when nothing is being read. The message id stays set until the server reports
     * an inactive idle, stopping or error state.
     */
    public String stopReadAloud() {
        if (currentReadAloudMessageId == null) {
            return null;
        }
        String requestId = newRequestId();
        JsonObject message = newRequest("read_aloud_stop", requestId);
        message.addProperty("messageId", currentReadAloudMessageId);
        send(message);
        stopPlayback();
        return requestId;
    }

    private void handleReadAloudState(JsonObject json) {
        String state = getString(json, "state");
        boolean active = getBoolean(json, "active");
        Long messageId = getLong(json, "messageId");
        JsonElement speed = json.get("speed");
        // A frame without a messageId is taken to belong to the message being read, and a missing
        // speed gives null.
        ReadAloudStateEvent event = new ReadAloudStateEvent(messageId == null ? currentReadAloudMessageId : messageId,
                getString(json, "sessionId"), state, active,
                speed == null || speed.isJsonNull() ? null : speed.getAsFloat());
        // Only an inactive frame in idle, stopping or error ends the session; any other state,
        // even an inactive one, keeps the current message id.
        if (!active && ("idle".equals(state) || "stopping".equals(state) || "error".equals(state))) {
            currentReadAloudMessageId = null;
            markPlaybackStreamEnd(SCENE_READ_ALOUD);
        }
        readAloudStateLiveData.setValue(event);
    }

    // ==================== 播放 ====================

    public void setAudioPlayEnabled(boolean enabled) {
        // Disabling drops incoming frames in playAudio and flushes the audio already in the track.
        // Enabling affects only frames that arrive afterwards.
        audioPlayEnabled = enabled;
        if (!enabled) {
            stopPlayback();
        }
    }

    public boolean hasVoicePlaybackInFlight() {
        return playbackInFlight.get() > 0;
    }

    private void playAudio(byte[] pcm) {
        // Null or empty frames, and frames that arrive while playback is disabled, are dropped
        // without touching the counter.
        if (!audioPlayEnabled || pcm == null || pcm.length == 0) {
            return;
        }
        // Raised before queuing, so hasVoicePlaybackInFlight is true as soon as a frame is
        // accepted.
        playbackInFlight.incrementAndGet();
        playbackExecutor.execute(() -> {
            try {
                AudioTrack track = obtainAudioTrack();
                // In stream mode, write blocks until the data fits in the track's buffer. The
                // counter therefore falls once the last chunk is in the buffer, not once it has
                // been heard.
                track.write(pcm, 0, pcm.length);
                // Uses postValue because this runs on the executor thread.
                voicePlaybackAmplitudeLiveData.postValue(amplitudeOf(pcm));
            } catch (Exception e) {
                LogUtil.e(TAG + "test==>CalmevikAiSocket：播放异常，error=" + e.getMessage());
            } finally {
                // Only the write that brings the count to zero schedules onPlaybackDrained. For
                // example, three queued chunks give 3, 2, 1, 0 and a single post.
                if (playbackInFlight.decrementAndGet() == 0) {
                    mainHandler.post(this::onPlaybackDrained);
                }
            }
        });
    }

    /**
     * Builds the track once at the call rate, mono and 16-bit, starts it, and reuses it for every
     * chunk; its buffer is at least 2560 bytes.
     */
    private synchronized AudioTrack obtainAudioTrack() {
        if (audioTrack == null) {
            int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            audioTrack = new AudioTrack.Builder()
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .build())
                    .setAudioFormat(new AudioFormat.Builder()
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                            .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                            .build())
                    .setBufferSizeInBytes(Math.max(bufferSize, RECORD_FRAME_BYTES * 4))
                    .setTransferMode(AudioTrack.MODE_STREAM)
                    .build();
            audioTrack.play();
        }
        return audioTrack;
    }

    /**
     * Root mean square of 16-bit little-endian samples, scaled to 0..1.
     */
    static float amplitudeOf(byte[] pcm) {
        // An odd trailing byte is ignored: five bytes give two samples.
        int samples = pcm.length / 2;
        if (samples == 0) {
            return 0f;
        }
        double sum = 0;
        for (int i = 0; i < samples; i++) {
            // The low byte is masked to 0..255 and the high byte keeps its sign, which gives a
            // signed little-endian sample.
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        // For example, if every sample is 16384, the RMS is 16384, and 16384 / 32767 ≈ 0.5. The
        // min cap matters because samples of -32768 give 32768 / 32767, just over 1.
        return (float) Math.min(1.0, Math.sqrt(sum / samples) / Short.MAX_VALUE);
    }

    /**
     * The server's stream for a scene is over; completion is posted once what is queued has played.
     */
    private void markPlaybackStreamEnd(String scene) {
        // With audio in flight, the scene is held for onPlaybackDrained; otherwise completion is
        // posted at once.
        if (hasVoicePlaybackInFlight()) {
            pendingPlaybackCompleteScene = scene;
        } else {
            playbackCompleteLiveData.setValue(scene);
        }
    }

    private void onPlaybackDrained() {
        // Checked again because a new chunk may have been queued between the post and this run;
        // that chunk's own drain will post again.
        if (hasVoicePlaybackInFlight()) {
            return;
        }
        // The amplitude falls to 0, then any held scene completes, then any held ENDED is posted,
        // in that order.
        voicePlaybackAmplitudeLiveData.setValue(0f);
        String scene = pendingPlaybackCompleteScene;
        pendingPlaybackCompleteScene = null;
        if (scene != null) {
            playbackCompleteLiveData.setValue(scene);
        }
        if (pendingEndedEvent != null) {
            postVoiceEnded(pendingEndedEvent);
        }
    }

    private void stopPlayback() {
        synchronized (this) {
            // pause and flush drop the audio already written to the track, and play restarts it,
            // so later writes sound without building a new track.
            if (audioTrack != null) {
                try {
                    audioTrack.pause();
                    audioTrack.flush();
                    audioTrack.play();
                } catch (IllegalStateException ignored) {
                    // released
                }
            }
        }
    }

    // ==================== 服务端消息 ====================

    private void handleTextMessage(String message) {
        JsonObject json;
        try {
            // Text that is not JSON, or not a JSON object, is logged and dropped.
            json = JsonParser.parseString(message).getAsJsonObject();
        } catch (Exception e) {
            LogUtil.w(TAG + "test==>CalmevikAiSocket：无法解析的消息，" + message);
            return;
        }
        // A missing type reads as the empty string and lands in the default branch.
        switch (getString(json, "type")) {
            case "conversation": {
                Long conversationId = getLong(json, "conversationId");
                if (conversationId != null) {
                    currentConversationId = conversationId;
                }
                // titleStatus is null when the frame has none, while a missing title or callId
                // becomes an empty string.
                JsonElement titleStatus = json.get("titleStatus");
                conversationEventLiveData.setValue(new ConversationEvent(conversationId, getString(json, "callId"),
                        getString(json, "title"),
                        titleStatus == null || titleStatus.isJsonNull() ? null : titleStatus.getAsInt()));
                break;
            }
            case "chat":
                handleChatMessage(json);
                break;
            case "voice_state":
                handleVoiceState(json);
                break;
            case "transcript":
                transcriptLiveData.setValue(new TranscriptEvent(getString(json, "text"), getBoolean(json, "isFinal")));
                break;
            case "read_aloud_state":
                handleReadAloudState(json);
                break;
            case "voice_control":
                // The calling-page flag is captured when the command arrives, not when it is
                // observed.
                voiceControlLiveData.setValue(new VoiceControlEvent(getString(json, "requestId"),
                        getString(json, "command"), callingPageActive));
                break;
            case "error":
                handleError(json);
                break;
            default:
                LogUtil.d(TAG + "test==>CalmevikAiSocket：忽略消息，" + message);
        }
    }

    private void handleError(JsonObject json) {
        String requestId = getString(json, "requestId");
        String callId = getString(json, "callId");
        String code = getString(json, "code");
        String message = getString(json, "message");
        // The request's buffers are discarded without a final chat event, so a page learns of the
        // failure only through errorLiveData.
        chatRequestKinds.remove(requestId);
        chatContents.remove(requestId);
        chatThinkings.remove(requestId);
        if (TextUtils.equals(currentChatRequestId, requestId)) {
            currentChatRequestId = null;
        }
        // A quota error posts to voiceQuotaExceededLiveData first and then posts the general error
        // event.
        if (VOICE_CHAT_QUOTA_EXCEEDED.equals(code)) {
            voiceQuotaExceededLiveData.setValue(new VoiceQuotaExceededEvent(callId, code, message));
        }
        errorLiveData.setValue(new ErrorEvent(requestId, callId, code, message));
    }

    private static void appendText(StringBuilder builder, String delta) {
        // A null builder, from a request already removed, or an empty delta leaves the text
        // unchanged.
        if (builder != null && !TextUtils.isEmpty(delta)) {
            builder.append(delta);
        }
    }

    private static String getString(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing field and JSON null both give the empty string, never null.
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static Long getLong(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing field and JSON null give null, so callers can tell a missing value from 0.
        return element == null || element.isJsonNull() ? null : element.getAsLong();
    }

    private static boolean getBoolean(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing field or JSON null reads as false.
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The recorder goes first, then the socket, which also flushes the track. The executor is
        // shut down before the track is released under the same lock that guards its creation.
        destroyRecord();
        destroySocket();
        playbackExecutor.shutdownNow();
        synchronized (this) {
            if (audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
        }
    }

    // ==================== 事件 ====================

    public static class ConversationEvent {
        public final Long conversationId;
        public final String callId;
        public final String title;
        public final Integer titleStatus;

        /**
         * titleStatus is null when the frame has none, while the strings are empty rather than
         * null when missing.
         */
        public ConversationEvent(Long conversationId, String callId, String title, Integer titleStatus) {
            this.conversationId = conversationId;
            this.callId = callId;
            this.title = title;
            this.titleStatus = titleStatus;
        }
    }

    /**
     * One state of a streamed reply: content and thinking hold the whole text so far.
     */
    public static class ChatMessageEvent {
        public final String requestId;
        public final RequestKind requestKind;
        public final Long conversationId;
        public final Long messageId;
        public final String content;
        public final String thinking;
        /**
         * finished is true only on the last event of a request, whether it completed, was stopped
         * locally or was cancelled by the server; cancelled marks the last two.
         */
        public final boolean finished;
        public final boolean cancelled;
        public final String messageType;
        public final String structuredData;
        public final String progressText;
        public final String progressTool;

        public ChatMessageEvent(String requestId, RequestKind requestKind, Long conversationId, Long messageId,
                                String content, String thinking, boolean finished, boolean cancelled,
                                String messageType, String structuredData, String progressText, String progressTool) {
            this.requestId = requestId;
            this.requestKind = requestKind;
            this.conversationId = conversationId;
            this.messageId = messageId;
            this.content = content;
            this.thinking = thinking;
            this.finished = finished;
            this.cancelled = cancelled;
            this.messageType = messageType;
            this.structuredData = structuredData;
            // A null progressText becomes an empty string, but progressTool is kept as given.
            this.progressText = progressText == null ? "" : progressText;
            this.progressTool = progressTool;
        }
    }

    public static class VoiceStateEvent {
        public final VoiceCallState state;
        public final String callId;
        public final String turnId;
        public final Long turnNo;
        public final Long conversationId;
        public final Long nextClientAudioSeq;
        public final Long lastServerAudioSeq;

        /**
         * The ids and sequence numbers are null when the server frame leaves them out. The
         * conversation id is the current one after this frame's update.
         */
        public VoiceStateEvent(VoiceCallState state, String callId, String turnId, Long turnNo, Long conversationId,
                               Long nextClientAudioSeq, Long lastServerAudioSeq) {
            this.state = state;
            this.callId = callId;
            this.turnId = turnId;
            this.turnNo = turnNo;
            this.conversationId = conversationId;
            this.nextClientAudioSeq = nextClientAudioSeq;
            this.lastServerAudioSeq = lastServerAudioSeq;
        }
    }

    public static class TranscriptEvent {
        public final String text;
        public final boolean isFinal;

        /**
         * isFinal is false when the frame leaves it out.
         */
        public TranscriptEvent(String text, boolean isFinal) {
            this.text = text;
            this.isFinal = isFinal;
        }
    }

    public static class ReadAloudStateEvent {
        public final Long messageId;
        public final String sessionId;
        public final String state;
        public final boolean active;
        public final Float speed;

        /**
         * speed is null when missing, and messageId falls back to the message being read when the
         * frame has none.
         */
        public ReadAloudStateEvent(Long messageId, String sessionId, String state, boolean active, Float speed) {
            this.messageId = messageId;
            this.sessionId = sessionId;
            this.state = state;
            this.active = active;
            this.speed = speed;
        }
    }

    public static class VoiceControlEvent {
        public final String requestId;
        public final String command;
        /**
         * True when a calling page was open as the command came; that page closes itself.
         */
        public final boolean shouldFinishCallingPage;

        public VoiceControlEvent(String requestId, String command, boolean shouldFinishCallingPage) {
            this.requestId = requestId;
            this.command = command;
            this.shouldFinishCallingPage = shouldFinishCallingPage;
        }
    }

    public static class VoiceQuotaExceededEvent {
        public final String callId;
        public final String code;
        public final String message;

        /**
         * Built only for the VOICE_CHAT_QUOTA_EXCEEDED code; its fields are empty strings when the
         * error frame leaves them out.
         */
        public VoiceQuotaExceededEvent(String callId, String code, String message) {
            this.callId = callId;
            this.code = code;
            this.message = message;
        }
    }

    public static class ErrorEvent {
        public final String requestId;
        public final String callId;
        public final String code;
        public final String message;

        /**
         * The fields are empty strings, never null, when the error frame leaves them out.
         */
        public ErrorEvent(String requestId, String callId, String code, String message) {
            this.requestId = requestId;
            this.callId = callId;
            this.code = code;
            this.message = message;
        }
    }
}
