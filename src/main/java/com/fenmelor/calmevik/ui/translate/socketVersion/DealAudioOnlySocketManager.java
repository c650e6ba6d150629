/*
 * Manages one WebSocket connection for an audio feature through a lazily created singleton that
 * holds the client, the listener, and the reconnect and heartbeat state. init stores the URL and
 * listener, and connect builds the client with app-version, OS and brand headers. The client's
 * callbacks hand results to the listener on the main thread, and a close schedules delayed
 * reconnects, with at most three attempts between successful opens. send queues text into a
 * bounded static queue that a worker thread drains with a short pause before each message, while
 * sendOnce writes directly. Heartbeats go through the same queue every 10 seconds.
 */
package com.fenmelor.calmevik.ui.translate.socketVersion;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.mySocket.HeartBean;
import com.calmevik.common.mySocket.MyWebSocketClient;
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

public class DealAudioOnlySocketManager {
    private static final String TAG = "DealAudioOnlySocketManager-";
    /**
     * Cap on scheduled reconnect attempts; disconnect and setMaxReconnectCount set the counter to
     * this value, which stops further automatic reconnects until an open resets it.
     */
    private static final int MAX_RECONNECT = 3;
    private static final long RECONNECT_DELAY = 5000; // 5秒

    // 发送数据事件间隔20ms
    private static final int SEND_DATA_TIME_INTERVAL = 20;

    private static DealAudioOnlySocketManager instance;

    private MyWebSocketClient webSocketClient;
    private String serverUrl;
    /**
     * Reset to 0 in onOpen and incremented only when handleReconnect actually schedules an
     * attempt.
     */
    private static int reconnectCount = 0;

    private SocketListener socketListener; // 监听回调

    /**
     * Set at the start of connect and cleared on open, close, error or a thrown exception, so
     * repeated connect calls are ignored while a handshake is pending.
     */
    private boolean isConnecting = false;

    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());

    // 是否已成功连接过Socket;未连上就关闭时会发送连接关闭事件
    private boolean isCanInitSocket = false;

    // 发送心跳包
    private int heartbeatLossCount = 0;
    private Handler heartbeatHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 10 seconds whether or not the socket is open, until onClose or
     * disconnect removes it. Heartbeats use the queued send, so they wait behind any data already
     * queued.
     */
    private Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (getInstance().isConnected()) {
                HeartBean heartBean = new HeartBean();
                String jsonHeart = new Gson().toJson(heartBean);
                send(jsonHeart);
                LogUtil.d(TAG + " test==>发送心跳包:" + jsonHeart);

                heartbeatLossCount++;

                if (heartbeatLossCount > 5) {
                    LogUtil.d(TAG + " test==>心跳包丢失次数过多，heartbeatLossCount=" + heartbeatLossCount);
                }
            }
            heartbeatHandler.postDelayed(this, 10 * 1000); // 每 10 秒发送一次心跳包
        }
    };

    /**
     * 消息监听接口
     */
    public interface SocketListener {
        /**
         * 连接成功回调
         */
        void onConnected();

        /**
         * 连接断开回调
         */
        void onDisconnected();

        /**
         * 接收到文本消息
         */
        void onMessageReceived(String message);

        /**
         * 接收二进制消息
         */
        void onBinaryMessageReceived(byte[] data);

        /**
         * 报错时回调
         */
        void onError(String error);
    }

    /**
     * Synchronized so concurrent first calls share a single instance.
     */
    public static synchronized DealAudioOnlySocketManager getInstance() {
        if (instance == null) {
            instance = new DealAudioOnlySocketManager();
        }
        return instance;
    }

    /**
     * 初始化连接
     */
    public void init(String serverUrl, SocketListener listener) {
        // Only stores state; connect must follow. If connect runs first, URI.create receives null
        // and throws, and the catch in connect turns that into a scheduled reconnect.
        this.serverUrl = serverUrl;
        this.socketListener = listener;
        int curVol = MediaControllerHelper.getCurrentMediaVolume();
        // A media volume of 0 is raised to half so received audio can be heard.
        if (curVol == 0) {
            MediaControllerHelper.setMediaVolumeTo50Percent();
        }
        LogUtil.d(TAG + "当前媒体音量值获取：init==>curVol=" + curVol);
    }

    /**
     * Time the last reconnect was scheduled; the initial -1 makes the first call pass the 800 ms
     * check in handleReconnect.
     */
    private long reConnectTimeTag = -1;

    /**
     * 发起连接请求
     */
    public void connect() {
        if (isConnected() || isConnecting) return;
        try {
            isCanInitSocket = false;
            isConnecting = true;
            String appVersion = AppUtil.getVerName(MyCalmevikApp.getInstance());
            Map<String, String> headers = new HashMap<>();
            headers.put("appVersion",appVersion);
            headers.put("osType","Android");
            String phoneBrand = TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND;
            headers.put("phoneBrand",phoneBrand);
            // The library invokes these callbacks on its own thread, so each listener call is
            // posted to the main looper.
            webSocketClient = new MyWebSocketClient(URI.create(serverUrl),headers) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    SystemRecorder.AppAudioSocketServiceIsRunning = true;

                    LogUtil.d(TAG + "Connection opened");
                    reconnectCount = 0; // 重置重连计数
                    isConnecting = false;

                    isCanInitSocket = true;

                    // The first heartbeat fires 10 seconds after the open, not immediately.
                    heartbeatHandler.postDelayed(heartbeatRunnable, 10 * 1000); // 启动心跳包

                    try {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            // 发送连接成功消息
                            EventBusUtil.postMessage(new CommonMessageWrap(193,""));
                            if (socketListener != null) {
                                socketListener.onConnected();
                            }
                        });
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onMessage(ByteBuffer bytes) {
                    // 收取到服务端发送过来的二进制数据
                    // 将 ByteBuffer 转为字节数组
                    byte[] bytes1 = new byte[bytes.remaining()];
                    // Copies the remaining bytes into a fresh array so the posted callback does
                    // not depend on the buffer after this method returns.
                    bytes.get(bytes1);
                    // 切换到主线程回调
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null) {
                            socketListener.onBinaryMessageReceived(bytes1);
                        }
                    });

                }

                @Override
                public void onMessage(String message) {
                    // 切换到主线程更新 UI 或触发相关操作
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Any text containing "[pong]" anywhere is treated as a heartbeat reply
                        // and never reaches the listener.
                        if (message.contains("[pong]")) {
                            LogUtil.d(TAG + " test==>收到心跳包:" + message);
                            heartbeatLossCount = 0;
                            return;
                        }

                        if(socketListener !=null){
                            socketListener.onMessageReceived(message);
                        }
                    });
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    SystemRecorder.AppAudioSocketServiceIsRunning = false;
                    LogUtil.w(TAG + "Connection closed: " + reason);

                    isConnecting = false;
                    // Every close runs this, including one caused by closeSocketOnly. Whether a
                    // reconnect is scheduled depends only on reconnectCount and the 800 ms window
                    // at that moment.
                    handleReconnect();
                    heartbeatHandler.removeCallbacks(heartbeatRunnable); // 停止心跳包

                    // 切换到主线程更新 UI 或触发相关操作
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null) {
                            socketListener.onDisconnected();
                        }
                    });

                    // A close before any successful open is reported through the event bus in
                    // addition to onDisconnected.
                    if (!isCanInitSocket) {
                        EventBusUtil.postMessage(new CommonMessageWrap(192, reconnectCount));
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // No reconnect is scheduled here; only onClose and the catch in connect call
                    // handleReconnect.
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
            // 在这里添加全局线程异常捕获
            webSocketClient.setUncaughtExceptionHandler((t, e) -> {
                // Covers exceptions on the client's threads. It only logs and reports to the
                // listener; no reconnect is started here despite the log text.
                LogUtil.e(TAG + "WebSocket thread uncaught exception: " + e.getMessage());
                if (e instanceof AssertionError) {
                    LogUtil.e(TAG+ "AssertionError caught, attempting reconnect...");
                }
                // 在主线程回调错误
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (socketListener != null) {
                        socketListener.onError(e.getMessage());
                    }
                });
            });
            // The library's connect returns without waiting, and the outcome arrives through
            // onOpen, onError or onClose. The one-minute lost-connection timeout is the library's
            // own ping check, separate from the app heartbeat.
            webSocketClient.connect();
            webSocketClient.setConnectionLostTimeout((int) TimeUnit.MINUTES.toSeconds(1));
        } catch (AssertionError | Exception e) {
            SystemRecorder.AppAudioSocketServiceIsRunning = false;
            isConnecting = false;
            LogUtil.e(TAG + "Connect error: " + e.getMessage());
            if (e instanceof AssertionError) {
                LogUtil.e(TAG + "AssertionError caught during connect, attempting reconnect...");
            }else {
                handleReconnect();
            }
        }
    }

    /**
     * 处理重连
     */
    private void handleReconnect() {
        // Example: after three failures spaced more than 800 ms apart, the count goes 1, 2, 3,
        // with each attempt 5 seconds after its failure. The fourth failure takes the else branch,
        // which posts event 190 only if the network is off. A call within 800 ms of the last
        // scheduling is ignored, so two reports of the same failure count once.
        if (reconnectCount < MAX_RECONNECT) {
            long curTime = System.currentTimeMillis();
            long passTime = curTime - reConnectTimeTag;
            if (passTime < 800) {
                LogUtil.w(TAG + "已经进行重连中...");
            } else {
                reConnectTimeTag = curTime;
                reconnectCount++;
                reconnectHandler.postDelayed(() -> {
                    // The reconnect is skipped if the socket reopened meanwhile, and connect
                    // itself also returns early while a handshake is pending.
                    if (!isConnected()) {
                        connect();
                    }
                    LogUtil.w(TAG + "正在触发重连，reconnectCount=" + reconnectCount);
                }, RECONNECT_DELAY);
            }
        } else {
            // 已经多次重连仍然失败,判断网络是否断开
            LogUtil.w(TAG + "网络断开或已经触发多次重连失败。");
            boolean isNetOffLine = NetworkUtil.isNetDisconnected(MyCalmevikApp.getInstance());
            if (isNetOffLine) {
                CommonMessageWrap.publishMessage(190, "网络断开已经触发多次重连失败");
            }
        }
    }

    /**
     * 发送消息
     */
    public void sendOnce(String message) {
        // Bypasses the queue and its pacing and sends on the caller's thread at once, so it can
        // overtake queued messages.
        sendToSocket(message);
    }

    /**
     * 发送消息
     */
    public void send(String message) {
        writeToQueue(message);
    }

    private int sendTag = 0;

    private void sendToSocket(String message) {
        // While the socket is closed the message is dropped with only a warning; queued messages
        // drained during an outage are lost.
        if (isConnected()) {
            webSocketClient.send(message);
            String LogStr;
            // Messages over 1000 characters are logged only once per 11 such messages: sendTag
            // counts 1 to 10 without logging, and at 11 it resets to 0 and logs. Shorter messages
            // are always logged.
            if (message.length() > 1000) {
                sendTag ++;
                if(sendTag > 10){
                    sendTag = 0;
                    LogStr = message;
                    LogUtil.d(TAG + "test==>Message sent(APP发送给Socket): " + LogStr);
                }
            }else{
                LogStr = message;
                LogUtil.d(TAG + "test==>Message sent(APP发送给Socket): " + LogStr);
            }
        } else {
            LogUtil.w(TAG + "Cannot send message - connection not active");
        }
    }

    /**
     * 只是关闭Socket口,并不关闭服务
     */
    public void closeSocketOnly() {
        // Leaves the heartbeat and reconnect state untouched, so the resulting onClose may
        // schedule a reconnect if attempts remain.
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        // Stops the heartbeat and cancels pending reconnects before closing; setting the counter
        // to the maximum afterwards keeps a later handleReconnect from scheduling a new attempt.
        heartbeatHandler.removeCallbacks(heartbeatRunnable); // 移除心跳回调
        reconnectHandler.removeCallbacksAndMessages(null);
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
        reconnectCount = MAX_RECONNECT;
    }

    /**
     * 判断 webSocketClient 是否正常运行
     */
    public boolean isConnected() {
        return webSocketClient != null && webSocketClient.isOpen();
    }

    /**
     * 将重连的最大次数设置为最大
     */
    public void setMaxReconnectCount() {
        reconnectCount = MAX_RECONNECT;
    }

    /**
     * 已废弃,不执行任何操作
     */
    @Deprecated
    public void reConnectSocket() {
    }


    /*---------------------------通过以下数据队列的方式把数据依次发送-------*/

    // 静态变量方式实现数据队列（确保线程安全）
    private static final Queue<String> dataQueue = new ArrayBlockingQueue<>(100); // 设置队列容量为100

    // 静态变量 控制线程是否运行
    private static final AtomicBoolean isRunning = new AtomicBoolean(false);

    // 用于保存当前运行的数据发送线程
    private static Thread senderThread = null;

    // 写入发送队列
    private synchronized void writeToQueue(String message) {
        // 加入队列
        dataQueue.offer(message);
        // 启动数据发送线程
        if (!isRunning.get()) {
            // offer returns false once 100 messages are waiting, so extra messages are dropped
            // silently. isRunning is checked under the same lock the worker holds when it stops,
            // so a message is never left without a thread to send it.
            startSending();
        }
    }

    /**
     * compareAndSet lets only one caller start a worker even if several see isRunning as false.
     */
    private synchronized void startSending() {
        // 确保线程不会被重复启动
        if (!isRunning.compareAndSet(false, true)) {
            return;
        }

        // 使用一个独立的线程来发送数据，避免阻塞主线程
        senderThread = new Thread(() -> {
            while (isRunning.get()) {
                // 检查队列是否为空，如果为空则停止线程
                synchronized (DealAudioOnlySocketManager.this) {
                    // Holds the same lock as writeToQueue, so a writer either adds before this
                    // check or sees isRunning already false and starts a new worker.
                    if (dataQueue.isEmpty()) {
                        stopSending();
                        break;
                    }
                }

                // 避免非常短时间内快速发送大量数据，以减少对服务端的压力，在发送包之间加入延时。
                try {
                    Thread.sleep(SEND_DATA_TIME_INTERVAL);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and leaves the loop; anything still queued waits
                    // for the next send to start a new worker.
                    Thread.currentThread().interrupt();
                    break;
                }

                // 从队列中获取数据
                String data = dataQueue.poll();
                // A null poll is skipped and the loop rechecks for an empty queue.
                if (data != null) {
                    try {
                        // Catching here keeps a single failed send from ending the worker and
                        // stranding the rest of the queue.
                        sendToSocket(data);
                    } catch (Exception e) {
                        // 记录日志，但不抛出异常
                        LogUtil.e(TAG + "队列-发送数据失败：" + e.getMessage());
                    }
                }
            }
        });

        // 启动新线程
        senderThread.start();
    }

    /**
     * Called by the worker itself while holding the lock. It clears the flag so the next
     * writeToQueue starts a fresh thread, and it interrupts the worker's own thread just before
     * that thread breaks out.
     */
    private synchronized void stopSending() {
        isRunning.set(false);

        // 中断线程
        if (senderThread != null && !senderThread.isInterrupted()) {
            senderThread.interrupt();
        }
    }

}
