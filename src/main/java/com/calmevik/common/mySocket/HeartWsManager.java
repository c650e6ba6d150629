/*
 * Keeps one WebSocket connection to a configured URL alive, detects a dead link with text pings,
 * and schedules a bounded series of reconnects after unplanned drops. init and updateHeaders set
 * the URL and headers, connectIfNeeded builds a client only when the current one is closed or
 * absent, and disconnect marks the close as manual so no reconnect follows. Socket callbacks post
 * their state changes to a main-looper handler, which also runs the heartbeat, pong-timeout and
 * reconnect tasks, and each posted callback first checks that it still belongs to the current
 * client. Parsed notices are forwarded as event-bus messages with numeric codes.
 */
package com.calmevik.common.mySocket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

/**
 * WebSocket 管理类（单例）
 * <p>
 * 核心能力：
 * 1. 单例持有 WebSocket，应用内只维护一条链路
 * 2. 业务侧可以随时 connectIfNeeded()，已连接时不会重复建链
 * 3. 心跳与断线行为使用恒定策略
 * <p>
 * 心跳策略（常量统一管理）：
 * - 心跳间隔：50 秒
 * - Pong 超时：心跳发送后 10 秒未收到 pong
 * - 连续 2 次 ping 未收到 pong 后：主动断开并重连
 * <p>
 * 重连策略：
 * - 非主动断开才重连
 * - 指数退避：2s → 4s → 8s → 16s → 32s，随后固定 60s
 * - 最大重连 5 次
 */
public class HeartWsManager {

    private static final String TAG = "HeartWsManager";

    // ======================== 常量（统一管理） ========================

    /**
     * 心跳间隔（毫秒）
     */
    private static final long HEARTBEAT_INTERVAL = 50_000;

    /**
     * 发送 ping 后等待 pong 响应的超时时间（毫秒）
     */
    private static final long PONG_TIMEOUT = 10_000;

    /**
     * 最大重连次数
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 5;

    /**
     * 最大重连延迟（毫秒）
     */
    private static final long MAX_RECONNECT_DELAY = 60_000;

    /**
     * 重连尝试延迟时间集合（毫秒）
     */
    private static final long[] RECONNECT_DELAYS = {2000, 4000, 8000, 16000, 32000};

    // ======================== 单例 ========================

    private static HeartWsManager instance;

    /**
     * Lazily creates the single shared instance; synchronized so two threads calling at once
     * cannot each create one.
     */
    public static synchronized HeartWsManager getInstance() {
        if (instance == null) {
            instance = new HeartWsManager();
        }
        return instance;
    }

    private HeartWsManager() {

    }

    // ======================== 字段 ========================

    private WebSocketClient webSocketClient;
    /**
     * Bound to the main looper, so every heartbeat, timeout and reconnect task and every posted
     * socket callback runs on the main thread, one after another.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 是否为主动关闭（用户/业务主动让连接断开），默认 false
     */
    private boolean manualClose = false;

    /**
     * 当前重连次数
     */
    private int reconnectCount = 0;
    /**
     * Stays null until init is called, and connect returns without building a client or scheduling
     * a retry while it is null.
     */
    private String wsUrl;
    /**
     * Set while one drop is being handled; handleDisconnect clears it one second later, and
     * disconnect clears it at once.
     */
    private boolean isHandlingDisconnect = false;

    // ping 计数器：发送一次 ping 加 1，收到 pong 置为 0
    private int pingCount = 0;

    // 当前 ws 链接需要传递的请求头
    private Map<String, String> headers = new HashMap<>();

    // 心跳任务
    private Runnable heartbeatTask;
    // pong 超时检测
    private Runnable pongTimeoutTask;
    // 重连任务
    private Runnable reconnectTask;

    /**
     * 初始化/更新 WebSocket 地址
     */
    public synchronized void init(@Nonnull String url) {
        // Only stores the URL; an open client keeps its old address until the next connect.
        this.wsUrl = url;
    }


    /**
     * Replaces the stored headers in place; the same map is passed to each client that connect
     * builds afterwards.
     */
    public synchronized void updateHeaders(Map<String, String> headers){
        this.headers.clear();
        this.headers.putAll(headers);
    }

    /**
     * 应用级入口：尝试保持一条 ws 长链接。
     * <p>
     * 说明：
     * - 可以重复调用本方法，作为兜底保活入口。
     * - connectIfNeeded 自身是幂等的：已连接则不会重复建链。
     */
    public synchronized void connectIfNeeded() {
        // isClosed is true only in the closed state, so a client that is still connecting also
        // counts as present and no second one is built.
        if (webSocketClient != null && !webSocketClient.isClosed()) {
            return;
        }
        // Cancels a pending backoff attempt so it cannot build another client right after this
        // one.
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
        // 重新建链前清除主动关闭标记
        manualClose = false;
        connect();
    }


    private void connect() {
        if (wsUrl == null) {
            return;
        }

        try {
            // Each call replaces the field with a new client; the posted callbacks below compare
            // against the field so events from a replaced client are ignored.
            webSocketClient = new WebSocketClient(URI.create(wsUrl), headers) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    LogUtil.d("onOpen");
                    // After a successful open both counters restart, so the next unplanned drop
                    // again waits 2 s first and the ping count starts from zero.
                    handler.post(() -> {
                        if (webSocketClient != this) {
                            return;
                        }
                        reconnectCount = 0;
                        pingCount = 0;
                        startHeartbeat();
                    });
                }

                @Override
                public void onMessage(String message) {
                    LogUtil.d("onMessage>>" + message);
                    // Runs on the socket's own thread; handleMessage posts any state change to the
                    // handler itself.
                    handleMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    LogUtil.d("onClose: code=" + code + ", reason=" + reason + ", remote=" + remote);
                    handler.post(() -> {
                        if (webSocketClient != this) {
                            return;
                        }
                        stopHeartbeat();
                        // An unplanned close takes the reconnect path; a manual one only clears
                        // the flag there.
                        handleDisconnect();
                    });
                }

                @Override
                public void onError(Exception ex) {
                    LogUtil.e("onError>>" + ex.getMessage());
                    handler.post(() -> {
                        if (webSocketClient != this) {
                            return;
                        }
                        stopHeartbeat();
                        // Only stops the timers; scheduling a reconnect is left to
                        // handleDisconnect.
                        stopPongTimeout();
                    });
                }
            };
            // connect() returns at once and the handshake runs on the library's own thread, so
            // onOpen or onClose arrives later.
            webSocketClient.connect();
            // Two minutes converted to 120 seconds for the library's own lost-connection check,
            // separate from the text pings here.
            webSocketClient.setConnectionLostTimeout((int) TimeUnit.MINUTES.toSeconds(2));
        } catch (Exception e) {
            LogUtil.e("connect error" + e.getMessage());
            // A construction failure, such as URI.create throwing on a malformed URL, goes through
            // normal drop handling and so is retried with backoff.
            handleDisconnect();
        }
    }

    public synchronized void disconnect() {
        // Set before close() so no reconnect follows this close.
        // connectIfNeeded clears it again.
        manualClose = true;
        stopHeartbeat();
        stopPongTimeout();
        if (reconnectTask != null) {
            handler.removeCallbacks(reconnectTask);
            reconnectTask = null;
        }
        // Cleared so the first drop of a later connection is not skipped by the guard.
        isHandlingDisconnect = false;
        try {
            if (webSocketClient != null) {
                webSocketClient.close();
            }
        } catch (Exception ignored) {
        }
        // The close callback of the client closed above cannot reconnect: before this line it
        // finds manualClose set, and after it the stale-client check returns.
        webSocketClient = null;
        reconnectCount = 0;
        pingCount = 0;
    }


    private void startHeartbeat() {
        // Stopping first keeps a repeated open from leaving two heartbeat chains running.
        stopHeartbeat();
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                sendPing();
                // Reschedules itself, so the first ping goes out 50 s after open and then one
                // every 50 s.
                handler.postDelayed(this, HEARTBEAT_INTERVAL);
            }
        };
        handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
        LogUtil.d("启动心跳任务，间隔：50秒");
    }

    private void stopHeartbeat() {
        if (heartbeatTask != null) {
            handler.removeCallbacks(heartbeatTask);
            heartbeatTask = null;
            LogUtil.d("停止心跳任务");
        }
    }

    /**
     * A ping is counted only if it was actually sent on an open socket; any pong resets the count
     * to zero.
     */
    private void sendPing() {
        try {
            if (webSocketClient != null && webSocketClient.isOpen()) {
                // 发送心跳
                webSocketClient.send("ping");
                // 记录发送次数
                pingCount++;
                LogUtil.d("发送心跳ping，次数：" + pingCount);
                // 判断多次发送ping都没有收到pong，直接断开然后重连
                startPongTimeout();
            }
        } catch (Exception e) {
            e.printStackTrace();
            stopHeartbeat();
            stopPongTimeout();
        }
    }

    private void startPongTimeout() {
        // Cancelling the previous check means only the latest ping's 10 s timeout is pending.
        stopPongTimeout();
        pongTimeoutTask = () -> {
            // With no pongs, a ping at 50 s makes the count 1 and its timeout at 60 s only logs;
            // the ping at 100 s makes it 2, and the timeout at 110 s closes the socket.
            if (pingCount >= 2) {
                LogUtil.e("连续" + pingCount + "次心跳ping未收到pong响应，主动断开连接");
                if (webSocketClient != null) {
                    try {
                        // This is not a manual close, so the resulting close callback reaches
                        // handleDisconnect and schedules a reconnect.
                        webSocketClient.close();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                LogUtil.e("pong timeout，等待下一次心跳");
            }
        };
        handler.postDelayed(pongTimeoutTask, PONG_TIMEOUT);
    }

    private void stopPongTimeout() {
        if (pongTimeoutTask != null) {
            handler.removeCallbacks(pongTimeoutTask);
            pongTimeoutTask = null;
        }
    }

    /**
     * Reached from the close callback and from a failed connect; synchronized with the public
     * entry points.
     */
    private synchronized void handleDisconnect() {
        if (isHandlingDisconnect) {
            LogUtil.d("handleDisconnect 正在处理中，跳过重复调用");
            return;
        }
        isHandlingDisconnect = true;
        stopHeartbeat();
        stopPongTimeout();

        // The manual flag is used up here, so the next unplanned drop reconnects again.
        if (manualClose) {
            manualClose = false;
            isHandlingDisconnect = false;
            return;
        }

        tryReconnect();
        // The guard is released one second later, so another drop report inside that second is
        // skipped.
        handler.postDelayed(() -> isHandlingDisconnect = false, 1000);
    }


    private void tryReconnect() {
        // The count is reset only when a connection opens or on disconnect, so after five failed
        // attempts later drops schedule nothing.
        if (reconnectCount >= MAX_RECONNECT_ATTEMPTS) {
            LogUtil.e("已达最大重连次数(" + MAX_RECONNECT_ATTEMPTS + ")，放弃重连");
            return;
        }

        // Count 0 waits 2000 ms, 1 waits 4000, up to count 4 at 32000, and each call adds one.
        // Because the table has five entries and the limit is five, the 60 s fallback applies only
        // if the limit exceeds the table length.
        long delay = reconnectCount < RECONNECT_DELAYS.length
                ? RECONNECT_DELAYS[reconnectCount]
                : MAX_RECONNECT_DELAY;

        reconnectCount++;
        long delayMs = delay;
        reconnectTask = () -> {
            // Logs the count already incremented, that is, the number of this attempt.
            LogUtil.d("尝试重连，次数：" + reconnectCount + "/" + MAX_RECONNECT_ATTEMPTS + "，延迟：" + delayMs / 1000 + "秒");
            connect();
        };
        handler.postDelayed(reconnectTask, delay);
    }

    /**
     * True only when the text parses as a notice that has a payload; a parse failure gives false.
     */
    private static boolean isNotice(String message) {
        try {
            NoticeBean bean = new Gson().fromJson(message, NoticeBean.class);
            return bean != null && bean.getPayloadBean() != null;
        } catch (Exception e) {
            return false;
        }
    }

    private void handleMessage(String message) {
        // Any text containing the substring pong counts as a pong, unless it parses as a notice
        // with a payload.
        if (message.contains("pong") && !isNotice(message)) {
            // Posted so the ping count and the timeout are changed on the main thread like the
            // rest of the heartbeat state.
            handler.post(() -> {
                pingCount = 0;
                stopPongTimeout();
            });
            LogUtil.d("收到pong响应，重置心跳计数器");
            return;
        }

        try {
            NoticeBean noticeBean = new Gson().fromJson(message, NoticeBean.class);
            if (noticeBean == null || noticeBean.getPayloadBean() == null) {
                return;
            }

            // AI 通知：任务完成
            if ("AI_NOTIFICATION".equals(noticeBean.getType()) && "task_complete".equals(noticeBean.getPayloadBean().getType())) {
                // Checked on its own, so one message can post both this code and the one from the
                // switch below.
                EventBusUtil.postMessage(new CommonMessageWrap(216, message));
            }

            // A null subType makes the switch throw a NullPointerException, which the catch below
            // swallows.
            switch (noticeBean.getPayloadBean().getSubType()) {
                // 音乐生成完成
                case "TASK_MUSIC_GENERATED":
                    EventBusUtil.postMessage(new CommonMessageWrap(197, message));
                    break;
                default:
                    break;
            }
        } catch (Exception ignore) {
            // 忽略解析异常
        }
    }
}
