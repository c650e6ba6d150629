/*
 * Singleton that owns one WebSocket connection: init stores the URL and listener, and connect then
 * builds a client carrying app and device headers. Each socket callback arrives on the socket's
 * own thread and is reposted to the main looper before it reaches the listener. Outgoing text
 * takes one of two paths. send queues it and a background thread drains one message every 20 ms,
 * while sendOnce writes it directly. While the socket is open a heartbeat runs every 10 s. A close
 * or connect failure schedules up to three delayed reconnects, and disconnect stops further ones.
 */
package com.calmevik.common.mySocket;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.MediaControllerHelper;
import com.calmevik.common.util.NetworkUtil;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java_websocket.handshake.ServerHandshake;

public class AudioSocketManager {
    private static final String TAG = "AudioSocketManager-";
    private static AudioSocketManager instance;
    /**
     * Reconnect attempts allowed before giving up; each one waits RECONNECT_DELAY ms (5 s).
     */
    private static final int MAX_RECONNECT = 3;
    private static final long RECONNECT_DELAY = 5000L;
    /**
     * Static and shared across calls; only onOpen resets it to 0, so failures accumulate until a
     * connection succeeds.
     */
    private static int reconnectCount = 0;
    private static final int SEND_DATA_TIME_INTERVAL = 20;

    /**
     * Capacity 100; offer returns false once 100 messages are waiting.
     */
    private static final Queue<String> dataQueue = new ArrayBlockingQueue<>(100);
    /**
     * True while a sender thread is draining the queue, so at most one thread is started.
     */
    private static final AtomicBoolean isRunning = new AtomicBoolean(false);
    private static Thread senderThread;
    private MyWebSocketClient webSocketClient;
    private String serverUrl;
    private SocketListener socketListener;
    private boolean isConnecting = false;
    private boolean isCanInitSocket = false;
    /**
     * Incremented for each heartbeat sent and reset when a "[pong]" arrives, so it counts
     * unanswered heartbeats.
     */
    private int heartbeatLossCount = 0;

    private Handler heartbeatHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 10 s whether or not the socket is connected, so it keeps running until
     * onClose or disconnect removes it.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (AudioSocketManager.getInstance().isConnected()) {
                HeartBean heartBean = new HeartBean();
                String json = new Gson().toJson(heartBean);
                // Goes through the queue, so a heartbeat waits behind any audio messages already
                // queued.
                send(json);
                LogUtil.d(TAG + " test==>发送心跳包:" + json);
                heartbeatLossCount++;
                if (heartbeatLossCount > 5) {
                    LogUtil.d(TAG + " test==>心跳包丢失次数过多，heartbeatLossCount=" + heartbeatLossCount);
                }
            }
            heartbeatHandler.postDelayed(this, 10 * 1000); // 每10秒发送一次心跳包
        }
    };

    /**
     * Starts at -1 so the first handleReconnect call always passes the 800 ms check.
     */
    private long reConnectTimeTag = -1;
    // 定义事件监听接口
    public interface SocketListener {
        void onConnected();

        void onMessageReceived(String message);

        void onBinaryMessageReceived(byte[] bytes);

        void onDisconnected();

        void onError(String error);
    }

    // 获取单例实例
    public static synchronized AudioSocketManager getInstance() {
        if (instance == null) {
            instance = new AudioSocketManager();
        }
        return instance;
    }

    // 保存服务器地址和监听器
    public void init(String serverUrl, SocketListener listener) {
        this.serverUrl = serverUrl;
        this.socketListener = listener;
        // A media volume of 0 is raised to 50% before any connection is made.
        int curVol = MediaControllerHelper.getCurrentMediaVolume();
        if (curVol == 0) {
            MediaControllerHelper.setMediaVolumeTo50Percent();
        }
        LogUtil.d(TAG + "当前媒体音量值获取：init==>curVol=" + curVol);
        EventBusUtil.postMessage(new CommonMessageWrap(210, ""));
    }

    // 连接 WebSocket
    public void connect() {
        // Guards against a second connect while one is in flight. isConnecting is cleared in
        // onOpen, onClose, onError and when building the client throws.
        if (!isConnected() && !isConnecting) {
            try {
                // Stays false until onOpen; onClose uses it to tell a failed attempt apart from
                // the loss of an opened connection.
                isCanInitSocket = false;
                isConnecting = true;
                // 创建带Header参数的WebSocket客户端
                String appVersion = AppUtil.getVerName(MyCalmevikApp.getInstance());
                Map<String, String> httpHeaders = new HashMap<>();
                httpHeaders.put("appVersion", appVersion);
                httpHeaders.put("osType", "Android");
                httpHeaders.put("lang", RetrofitManage.getDefLanguage());
                String phoneBrand = Build.BRAND;
                if (TextUtils.isEmpty(phoneBrand)) {
                    phoneBrand = "";
                }
                httpHeaders.put("phoneBrand", phoneBrand);
                // Anonymous subclass whose callbacks run on the client's thread, which is why each
                // one posts to the main looper before touching the listener.
                webSocketClient = new MyWebSocketClient(
                        URI.create(serverUrl),
                        httpHeaders
                ) {
                    @Override
                    public void onOpen(ServerHandshake handshake) {
                        SystemRecorder.AppAudioSocketServiceIsRunning = true;
                        LogUtil.d(TAG + "Connection opened");
                        reconnectCount = 0;
                        isConnecting = false;
                        isCanInitSocket = true;
                        // The first heartbeat goes out 10 s after the socket opens, and the
                        // runnable then reschedules itself.
                        heartbeatHandler.postDelayed(heartbeatRunnable, 10 * 1000); // 每10秒发送一次心跳包
                        try {
                            // 使用Handler在主线程中更新UI
                            new Handler(Looper.getMainLooper()).post(() -> {
                                //发送初始化同设备的消息
                                EventBusUtil.postMessage(new CommonMessageWrap(193, ""));
                                if (socketListener != null) {
                                    socketListener.onConnected();
                                }
                            });
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onMessage(ByteBuffer bytes) {
                        // Copies the buffer's remaining bytes into an array so the lambda posted
                        // to the main thread holds its own data instead of reading the buffer
                        // later.
                        final byte[] bs = new byte[bytes.remaining()];
                        bytes.get(bs);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (socketListener != null) {
                                socketListener.onBinaryMessageReceived(bs);
                            }
                        });
                    }

                    @Override
                    public void onMessage(String message) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // 接受心跳包就不再往后分发了，心跳的回包为 [pong]
                            if (message.contains("[pong]")) {
                                LogUtil.d(TAG + " test==>收到心跳包:" + message);
                                heartbeatLossCount = 0;
                                return;
                            }
                            if (socketListener != null) {
                                socketListener.onMessageReceived(message);
                            }
                        });
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        SystemRecorder.AppAudioSocketServiceIsRunning = false;
                        LogUtil.w(TAG + "Connection closed: " + reason);
                        isConnecting = false;
                        // A reconnect is scheduled before the heartbeat is stopped and before the
                        // listener hears of the disconnect.
                        handleReconnect();
                        heartbeatHandler.removeCallbacks(heartbeatRunnable);
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (socketListener != null) {
                                socketListener.onDisconnected();
                            }
                        });
                        // Posted only when this connection never opened, and it carries the
                        // reconnect count after handleReconnect has possibly incremented it.
                        if (!isCanInitSocket) {
                            EventBusUtil.postMessage(new CommonMessageWrap(192, reconnectCount));
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        SystemRecorder.AppAudioSocketServiceIsRunning = false;
                        LogUtil.e(TAG + "WebSocket error: " + ex.getMessage());
                        isConnecting = false;
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (socketListener != null) {
                                socketListener.onError(ex.getMessage());
                            }
                        });
                    }
                };
                // 设置未捕获异常处理器
                webSocketClient.setUncaughtExceptionHandler((thread, e) -> {
                    LogUtil.e(TAG + "WebSocket thread uncaught exception: " + e.getMessage());
                    if (e instanceof AssertionError) {
                        LogUtil.e(TAG + "AssertionError caught, attempting reconnect...");
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null) {
                            socketListener.onError(e.getMessage());
                        }
                    });
                });

                webSocketClient.connect();
                // Applied after connect() starts: a connection with no activity for 60 s (1 minute
                // in seconds) is treated as lost.
                webSocketClient.setConnectionLostTimeout((int) TimeUnit.MINUTES.toSeconds(1));
            } catch (Exception | AssertionError e) {
                SystemRecorder.AppAudioSocketServiceIsRunning = false;
                isConnecting = false;
                LogUtil.e(TAG + "Connect error: " + e.getMessage());
                // An AssertionError returns without scheduling a reconnect, while any other
                // exception goes to handleReconnect.
                if (e instanceof AssertionError) {
                    LogUtil.e(TAG + "AssertionError caught during connect, attempting reconnect...");
                    return;
                }
                handleReconnect();
            }
        }
    }

    // 处理重连逻辑
    private void handleReconnect() {
        // Example: attempts raise the count 0→1→2→3, and at 3 nothing more is scheduled; the
        // failure event is posted only if the network is also down.
        if (reconnectCount < MAX_RECONNECT) {
            long currentTimeMillis = System.currentTimeMillis();
            // Two triggers within 800 ms, for example from onError and onClose of one failure,
            // schedule only one attempt.
            if (currentTimeMillis - reConnectTimeTag < 800) {
                LogUtil.w(TAG + "已经进行重连中...");
                return;
            }
            reConnectTimeTag = currentTimeMillis;
            reconnectCount++;
            new Handler(Looper.getMainLooper())
                    .postDelayed(() -> {
                        // After 5 s the attempt is skipped if a connection already exists, though
                        // the log line still runs.
                        if (!isConnected()) {
                            connect();
                        }
                        LogUtil.w(TAG + "正在触发重连，reconnectCount=" + reconnectCount);
                    }, RECONNECT_DELAY);
        } else {
            LogUtil.w(TAG + "网络断开或已经触发多次重连失败。");
            if (NetworkUtil.isNetDisconnected(MyCalmevikApp.getInstance())) {
                CommonMessageWrap.publishMessage(190, "网络断开已经触发多次重连失败");
            }
        }
    }


    // 只能用来发送少量数据不要大量调用。
    public void sendOnce(String message) {
        // Bypasses the queue and its 20 ms spacing and runs on the caller's thread.
        sendToSocket(message);
    }

    public void send(String message) {
        // Preferred for frequent data; messages leave in order, paced by the sender thread.
        writeToQueue(message);
    }


    // 发送数据到 WebSocket,这里需要自己去控制消息发送频率
    private int sendTag = 0;

    private void sendToSocket(String message) {
        // While not connected, the message is dropped with only a warning, so queued messages
        // drained during a disconnect are lost.
        if (isConnected()) {
            webSocketClient.send(message);
            // Messages over 1000 characters are logged only once in 11: sendTag counts 1 to 11,
            // logs at 11 and resets to 0.
            if (message.length() > 1000) {
                sendTag += 1;
                if (sendTag > 10) {
                    LogUtil.d(TAG + "test==>Message sent(APP发送给Socket): " + message);
                    sendTag = 0;
                }
            } else {
                LogUtil.d(TAG + "test==>Message sent(APP发送给Socket): " + message);
            }
        } else {
            LogUtil.w(TAG + "Cannot send message - connection not active");
        }
    }

    @Deprecated
    public void reConnectSocket(){
    }

    /**
     * Unlike disconnect, this leaves the heartbeat and reconnect count untouched, so the onClose
     * that follows can still schedule a reconnect.
     */
    public void closeSocketOnly() {
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    // 断开 WebSocket 连接
    public void disconnect() {
        heartbeatHandler.removeCallbacks(heartbeatRunnable);
        // With the count at its limit, handleReconnect schedules nothing until a later onOpen
        // resets it to 0. Set before the close, whose onClose (on the socket's thread) reads it.
        reconnectCount = MAX_RECONNECT;  // 阻止后续自动重连
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    // 检查连接状态
    public boolean isConnected() {
        // False after closeSocketOnly or disconnect, because the client is null, and also while a
        // client exists but is not open.
        return webSocketClient != null && webSocketClient.isOpen();
    }

    /**
     * Blocks automatic reconnects in the same way disconnect does, but keeps the current
     * connection.
     */
    public void setMaxReconnectCount() {
        reconnectCount = MAX_RECONNECT;
    }

    // ====================== 定期发送数据 ======================
    private synchronized void writeToQueue(String data) {
        // When 100 messages are already waiting, offer fails and this message is discarded without
        // notice.
        dataQueue.offer(data); // 将数据加入队列
        if (!isRunning.get()) {
            startSending(); // 如果发送线程未运行，启动它
        }
    }

    private synchronized void startSending() {
        // compareAndSet ensures that only one caller starts a thread even if several reach this
        // point together.
        if (!isRunning.compareAndSet(false, true)) {
            return; // 线程已在运行
        }
        // 创建发送线程
        senderThread = new Thread(() -> {
            while (isRunning.get()) {
                // Takes the same lock as writeToQueue. A message offered while the thread is
                // stopping then sees isRunning false and starts a new thread, so it is not left
                // stranded in the queue.
                synchronized (AudioSocketManager.this) {
                    if (dataQueue.isEmpty()) {
                        stopSending();
                        break;
                    }
                }
                try {
                    // Sleeping before each poll spaces sends at least 20 ms apart, so at most
                    // about 50 messages go out per second.
                    Thread.sleep(SEND_DATA_TIME_INTERVAL);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and exits; messages still queued wait until the
                    // next send starts a new thread.
                    Thread.currentThread().interrupt();
                    break;
                }
                // 发送一条数据
                String data = dataQueue.poll();
                if (data != null) {
                    try {
                        sendToSocket(data);
                    } catch (Exception e) {
                        LogUtil.e(TAG + "队列-发送数据失败：" + e.getMessage());
                    }
                }
            }
        });
        senderThread.start();
    }

    private synchronized void stopSending() {
        isRunning.set(false);
        // When called from the sender loop, this interrupts the calling thread itself, which
        // breaks out of the loop right afterwards.
        if (senderThread != null && !senderThread.isInterrupted()) {
            senderThread.interrupt();
        }
    }
}
