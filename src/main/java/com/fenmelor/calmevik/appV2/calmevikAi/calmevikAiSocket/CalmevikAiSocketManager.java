/*
 * Keeps one WebSocket session alive as a lazily created singleton and relays its traffic to a
 * single listener on the main thread. init must run first to store the URL and listener, because
 * connect gives up when the URL is empty. Closes that are not manual schedule reconnects with
 * doubling delays. A ping every 50 seconds, with a check after the second unanswered one, forces a
 * reconnect when pongs stop. Queued text goes out on a background thread one message per 20 ms,
 * while binary data and pings skip the queue. Counters and flags are touched from the socket
 * thread, the main thread and synchronized callers without any other locking.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.mySocket.MyWebSocketClient;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.MediaControllerHelper;

import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java_websocket.handshake.ServerHandshake;

public class CalmevikAiSocketManager {

    private static final String TAG = "CalmevikAiSocketManager==>";
    private static final int MAX_RECONNECT_COUNT = 5;
    /**
     * Minimum gap between two scheduled reconnects; because lastReconnectTime starts at -1, the
     * first call always passes.
     */
    private static final long MIN_RECONNECT_GUARD_MS = 800L;
    private static final long MAX_RECONNECT_DELAY_MS = 60_000L;
    private static final long HEARTBEAT_INTERVAL_MS = 50_000L;
    private static final long HEARTBEAT_CHECK_DELAY_MS = 10_000L;
    /**
     * When 200 texts are waiting, sendText drops the oldest to make room for the newest.
     */
    private static final int TEXT_QUEUE_CAPACITY = 200;
    private static final int SEND_TEXT_INTERVAL_MS = 20;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * ArrayBlockingQueue is thread-safe, so callers can offer while the sender thread polls
     * without extra locking.
     */
    private final Queue<String> textQueue = new ArrayBlockingQueue<>(TEXT_QUEUE_CAPACITY);
    /**
     * Guards startTextSender so at most one sender thread drains the queue at a time.
     */
    private final AtomicBoolean isTextSenderRunning = new AtomicBoolean(false);
    private static volatile CalmevikAiSocketManager instance;
    private MyWebSocketClient webSocketClient;
    private Thread senderThread;
    private SocketListener socketListener;
    private String serverUrl;
    private boolean isConnecting = false;
    private boolean isManualDisconnect = false;
    private boolean hasConnectedBefore = false;
    private int reconnectCount = 0;
    private long lastReconnectTime = -1L;
    /**
     * Counts pings sent since the last pong; handlePongMessage and stopHeartbeat reset it to 0.
     */
    private int pendingPongCount = 0;
    private long lastPongTime = 0L;
    /**
     * Set when the second unanswered ping goes out, so the timeout check can tell whether a pong
     * arrived after it.
     */
    private long secondHeartbeatTime = 0L;
    /**
     * Reposts itself every 50 s while connected and stops rescheduling once the connection is
     * gone, so a dead socket ends the loop.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            sendPingInternal();
            mainHandler.postDelayed(this, HEARTBEAT_INTERVAL_MS);
        }
    };
    /**
     * Runs 10 s after the second unanswered ping. It reconnects only if both pings are still
     * unanswered and no pong has arrived since the second one was sent.
     */
    private final Runnable heartbeatTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isConnected()) {
                return;
            }
            if (pendingPongCount >= 2 && lastPongTime < secondHeartbeatTime) {
                LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：连续两次心跳未收到 pong，主动断开重连");
                reconnectNow();
            }
        }
    };

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a partly built
     * instance.
     */
    public static CalmevikAiSocketManager getInstance() {
        if (instance == null) {
            synchronized (CalmevikAiSocketManager.class) {
                if (instance == null) {
                    instance = new CalmevikAiSocketManager();
                }
            }
        }
        return instance;
    }

    /**
     * A muted media stream is raised to half volume here, presumably so audio from the session can
     * be heard.
     */
    public void init(String socketUrl, SocketListener listener) {
        serverUrl = socketUrl;
        socketListener = listener;
        int currentVolume = MediaControllerHelper.getCurrentMediaVolume();
        if (currentVolume == 0) {
            MediaControllerHelper.setMediaVolumeTo50Percent();
        }
        LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：初始化 Socket，serverUrl=" + socketUrl + "，currentVolume=" + currentVolume);
    }

    /**
     * Synchronized together with isConnecting so that overlapping calls, such as a delayed
     * reconnect racing a manual connect, open at most one client.
     */
    public synchronized void connect() {

        if (TextUtils.isEmpty(serverUrl)) {
            LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：连接失败，serverUrl 为空");
            return;
        }

        if (isConnected() || isConnecting) {
            LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：当前已连接或正在连接，跳过 connect");
            return;
        }

        try {
            // Clearing the manual flag here lets a later unexpected close trigger reconnects again
            // after an earlier disconnect.
            isManualDisconnect = false;
            isConnecting = true;
            String phoneType = "";

            String appVersion = AppUtil.getVerName(MyCalmevikApp.getInstance());
            String osType = "Android";
            String language = RetrofitManage.getDefLanguage();
            if (!TextUtils.isEmpty(Build.BRAND)) {
                phoneType = Build.BRAND;
            }

            String charset = StandardCharsets.UTF_8.name();

            Map<String, String> header = new HashMap<>();

            header.put("appVersion", appVersion);
            header.put("osType", osType);
            header.put("lang", language);
            header.put("phoneBrand", phoneType);
            header.put("charset", charset);

            LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：开始连接，url=" + serverUrl);
            // Each attempt makes a new client instance; its onClose compares itself with the
            // current field so that callbacks from replaced clients are ignored.
            webSocketClient = new MyWebSocketClient(URI.create(serverUrl), header) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    SystemRecorder.AppAudioSocketServiceIsRunning = true;
                    LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：WebSocket 连接成功");
                    // A successful open resets the retry budget, so a later drop again gets up to
                    // five attempts.
                    reconnectCount = 0;
                    isConnecting = false;
                    hasConnectedBefore = true;
                    pendingPongCount = 0;
                    lastPongTime = System.currentTimeMillis();
                    secondHeartbeatTime = 0L;
                    startHeartbeat();
                    mainHandler.post(() -> {
                        EventBusUtil.postMessage(new CommonMessageWrap(193, ""));
                        if (socketListener != null) {
                            socketListener.onConnected();
                        }
                    });
                }

                @Override
                public void onMessage(String message) {

                    // The pong check runs on the main thread, so heartbeat state changes there
                    // just as the heartbeat runnables do.
                    mainHandler.post(() -> {
                        if (handlePongMessage(message)) {
                            return;
                        }
                        if (socketListener != null) {
                            socketListener.onMessageReceived(message);
                        }
                    });
                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    // Copies the remaining bytes on the socket thread so the posted task holds its
                    // own array and not the buffer.
                    byte[] data = new byte[bytes.remaining()];
                    bytes.get(data);
                    mainHandler.post(() -> {
                        if (socketListener != null) {
                            socketListener.onBinaryMessageReceived(data);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // A null field still counts as current, because disconnect and closeSocketOnly
                    // clear it before the close callback arrives.
                    if (webSocketClient != null && webSocketClient != this) {
                        LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：旧连接关闭回调，已忽略，code=" + code);
                        return;
                    }
                    SystemRecorder.AppAudioSocketServiceIsRunning = false;
                    LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：WebSocket 关闭，code=" + code + "，reason=" + reason + "，remote=" + remote);
                    isConnecting = false;
                    stopHeartbeat();
                    mainHandler.post(() -> {
                        if (socketListener != null) {
                            socketListener.onDisconnected();
                        }
                    });
                    // Manual disconnects never retry; handleReconnect checks the same flag again.
                    if (!isManualDisconnect) {
                        handleReconnect();
                    }
                    // Until a first successful open, each failed close reports the retry count,
                    // which handleReconnect has already increased; the first failure reports 1.
                    if (!hasConnectedBefore) {
                        EventBusUtil.postMessage(new CommonMessageWrap(192, reconnectCount));
                    }
                }

                // Only clears flags and notifies the listener; retries come from onClose or from
                // the catch in connect.
                @Override
                public void onError(Exception ex) {
                    SystemRecorder.AppAudioSocketServiceIsRunning = false;
                    String errorText = ex == null ? "unknown" : ex.getMessage();
                    LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：WebSocket 异常，error=" + errorText);
                    isConnecting = false;
                    mainHandler.post(() -> {
                        if (socketListener != null) {
                            socketListener.onError(errorText);
                        }
                    });
                }
            };
            webSocketClient.setUncaughtExceptionHandler((t, e) -> {
                String errorText = e == null ? "unknown" : e.getMessage();
                LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：WebSocket 线程异常，error=" + errorText);
                mainHandler.post(() -> {
                    if (socketListener != null) {
                        socketListener.onError(errorText);
                    }
                });
            });

            // The client works on its own thread, so the result arrives later through onOpen,
            // onClose or onError.
            webSocketClient.connect();

            // Sets the library's lost-connection check to 120 seconds, alongside the app-level
            // ping.
            webSocketClient.setConnectionLostTimeout((int) TimeUnit.MINUTES.toSeconds(2));
        } catch (Exception | AssertionError e) {
            SystemRecorder.AppAudioSocketServiceIsRunning = false;
            isConnecting = false;
            LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：connect 异常，error=" + e.getMessage());
            handleReconnect();
        }
    }

    /**
     * Sends at once, bypassing the 20 ms queue; used by the heartbeat ping.
     */
    public void sendTextOnce(String message) {
        sendTextToSocket(message);
    }

    public void sendText(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // If the queue is full, the head is dropped and the offer tried again, so the newest
        // message wins.
        if (!textQueue.offer(message)) {
            textQueue.poll();
            textQueue.offer(message);
            LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：文本发送队列已满，丢弃最早一条消息");
        }
        startTextSender();
    }

    /**
     * Binary frames are sent at once without queueing and are dropped with a log when not
     * connected.
     */
    public void sendBinary(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        if (!isConnected()) {
            LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：二进制消息发送失败，连接未建立");
            return;
        }
        try {
            webSocketClient.send(data);
        } catch (Exception e) {
            LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：发送二进制消息异常，error=" + e.getMessage());
        }
    }

    /**
     * Setting the count to the maximum makes any later handleReconnect call stop at once. Clearing
     * the queue discards texts not yet sent.
     */
    public synchronized void disconnect() {
        isManualDisconnect = true;
        reconnectCount = MAX_RECONNECT_COUNT;

        stopHeartbeat();
        stopTextSender();
        textQueue.clear();
        MyWebSocketClient client = webSocketClient;
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：disconnect 异常，error=" + e.getMessage());
            } finally {
                webSocketClient = null;
            }
        }
    }

    /**
     * Unlike disconnect, leaves the manual flag, retry count and text queue untouched, so the
     * caller can reconnect and go on sending.
     */
    public synchronized void closeSocketOnly() {
        stopHeartbeat();
        MyWebSocketClient client = webSocketClient;
        if (client != null) {
            try {
                client.close();
            } catch (Exception e) {
                LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：closeSocketOnly 异常，error=" + e.getMessage());
            } finally {
                webSocketClient = null;
            }
        }
    }

    public boolean isConnected() {
        // Reads the field once so the null check and isOpen use the same client even if another
        // thread swaps it.
        MyWebSocketClient client = webSocketClient;
        return client != null && client.isOpen();
    }

    /**
     * Uses up the retry budget, so the next unexpected close stops retrying and publishes the
     * poor-network message.
     */
    public void setMaxReconnectCount() {
        reconnectCount = MAX_RECONNECT_COUNT;
    }

    /**
     * Called by the heartbeat timeout. It closes the stale client, then schedules a retry that
     * counts against the same budget.
     */
    private void reconnectNow() {
        closeSocketOnly();
        handleReconnect();
    }

    private void handleReconnect() {
        if (isManualDisconnect) {
            LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：当前为主动断开，不触发重连");
            return;
        }

        // 5 equals MAX_RECONNECT_COUNT, so a sixth attempt is never scheduled.
        if (reconnectCount >= 5) {
            LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：已达到最大重连次数，停止重连");
            CommonMessageWrap.publishMessage(190, "当前网络环境差，请切换到更好的网络");
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Drops a second trigger that follows within 800 ms of a scheduled one, such as the
        // onClose that may follow reconnectNow's own close.
        if (currentTime - lastReconnectTime < MIN_RECONNECT_GUARD_MS) {
            LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：短时间内重复触发重连，已忽略");
            return;
        }
        lastReconnectTime = currentTime;
        reconnectCount++;
        long delayMs = calculateReconnectDelay(reconnectCount);
        LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：准备重连，第 " + reconnectCount + " 次，delayMs=" + delayMs);
        // The delayed task skips connect if a connection has come up in the meantime.
        mainHandler.postDelayed(() -> {
            if (!isConnected()) {
                connect();
            }
        }, delayMs);
    }

    private long calculateReconnectDelay(int currentReconnectCount) {
        // Delay doubles per attempt: counts 1 to 5 give 1, 2, 4, 8 and 16 seconds. The 60 s cap
        // would only apply from count 7, where 64 s is cut to 60 s.
        long exponentialDelay = 1000L * (long) Math.pow(2, Math.max(0, currentReconnectCount - 1));
        return Math.min(exponentialDelay, MAX_RECONNECT_DELAY_MS);
    }

    private void sendTextToSocket(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Texts polled while disconnected are logged and lost, not put back on the queue.
        if (!isConnected()) {
            LogUtil.w(TAG + "test==>" + "CalmevikAiSocket：文本消息发送失败，连接未建立");
            return;
        }
        try {
            webSocketClient.send(message);
            LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：发送文本消息：" + message);
        } catch (Exception e) {
            LogUtil.e(TAG + "test==>" + "CalmevikAiSocket：发送文本消息异常，error=" + e.getMessage());
        }
    }

    // ==================== 心跳 ====================
    private void startHeartbeat() {
        // Clears any earlier loop first, so reopening never runs two ping loops at once.
        stopHeartbeat();
        mainHandler.postDelayed(heartbeatRunnable, HEARTBEAT_INTERVAL_MS);
    }

    private void stopHeartbeat() {
        mainHandler.removeCallbacks(heartbeatRunnable);
        mainHandler.removeCallbacks(heartbeatTimeoutRunnable);
        // Resetting here keeps an old timeout from firing against a new connection.
        pendingPongCount = 0;
        secondHeartbeatTime = 0L;
    }

    private void sendPingInternal() {
        // 直接走内部发送，避免再次进入封装后的 send 场景
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "ping");
        sendTextOnce(jsonObject.toString());
        // The counter goes up even if the send was skipped because the socket was closed.
        pendingPongCount++;
        LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：发送心跳 ping，pendingPongCount=" + pendingPongCount);
        // Example: pings at 50 s and 100 s with no pong set the count to 2 and secondHeartbeatTime
        // to 100 s. The check then runs at 110 s and reconnects unless a pong has reset the count.
        if (pendingPongCount >= 2) {
            secondHeartbeatTime = System.currentTimeMillis();
            mainHandler.removeCallbacks(heartbeatTimeoutRunnable);
            mainHandler.postDelayed(heartbeatTimeoutRunnable, HEARTBEAT_CHECK_DELAY_MS);
        }
    }

    private boolean handlePongMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        try {
            // Non-JSON text, or JSON that is not an object, throws here; the catch returns false
            // so the message reaches the listener.
            com.google.gson.JsonObject jsonObject = JsonParser.parseString(message).getAsJsonObject();
            // A missing or null type becomes an empty string, so only a type of exactly pong is
            // consumed.
            String type = jsonObject.has("type") && !jsonObject.get("type").isJsonNull() ? jsonObject.get("type").getAsString() : "";
            if (!TextUtils.equals("pong", type)) {
                return false;
            }
            pendingPongCount = 0;
            lastPongTime = System.currentTimeMillis();
            secondHeartbeatTime = 0L;
            // Cancels a pending timeout check, since the connection has just answered.
            mainHandler.removeCallbacks(heartbeatTimeoutRunnable);
            LogUtil.d(TAG + "test==>" + "CalmevikAiSocket：收到心跳 pong");
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    // ==================== 20ms 文本发送线程 ====================
    private void startTextSender() {
        // If a sender is already running, this call returns and the running thread picks up the
        // new message.
        if (!isTextSenderRunning.compareAndSet(false, true)) {
            return;
        }

        senderThread = new Thread(() -> {
            // Each message waits 20 ms before it is sent, so ten queued texts take at least about
            // 200 ms.
            while (isTextSenderRunning.get()) {
                if (textQueue.isEmpty()) {
                    // The thread ends once the queue is empty; the next sendText starts a new one.
                    isTextSenderRunning.set(false);
                    break;
                }
                try {
                    Thread.sleep(SEND_TEXT_INTERVAL_MS);
                } catch (InterruptedException e) {
                    // An interrupt from stopTextSender ends the sleep and the loop; the interrupt
                    // flag is set again before leaving.
                    Thread.currentThread().interrupt();
                    break;
                }
                String message = textQueue.poll();
                if (message == null) {
                    continue;
                }
                sendTextToSocket(message);
            }

        }, "CalmevikAiSocketTextSender");
        senderThread.start();
    }

    private void stopTextSender() {
        isTextSenderRunning.set(false);
        // Interrupting wakes the thread from its 20 ms sleep so it stops without sending one more
        // message.
        if (senderThread != null && !senderThread.isInterrupted()) {
            senderThread.interrupt();
        }
    }

    /**
     * Every callback is posted to the main looper, so implementations can touch the UI directly.
     */
    public interface SocketListener {
        void onConnected();

        void onDisconnected();

        void onMessageReceived(String message);

        void onBinaryMessageReceived(byte[] data);

        void onError(String errorMsg);
    }
}
