/*
 * Keeps one process-wide WebSocket connection and forwards its open, text, binary, close and error
 * events to a single listener on the main thread. Callers first call init with the URL and
 * listener, then connect. After a close, or a connect that throws, handleReconnect schedules up to
 * three retries five seconds apart, and a successful open restores that budget. Connection state
 * also goes to the rest of the app through the SystemRecorder audio-service flag and numbered
 * event-bus messages.
 */
package com.fenmelor.calmevik.newui.aishop.role;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.base.CommonMessageWrap;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.NetworkUtil;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class ChatSocketClient {
    private static final String TAG = "ChatSocketClient";
    /**
     * Lazily created by getInstance, so every caller shares this connection, listener and URL.
     */
    private static ChatSocketClient instance;
    private WebSocketClient webSocketClient;
    private boolean isConnecting = false;
    private static final int MAX_RECONNECT = 3;
    /**
     * Static, so the retry budget is shared process-wide; it is reset to 0 on open and forced to
     * MAX_RECONNECT by disconnect.
     */
    private  static int reconnectCount=0;
    private static final long RECONNECT_DELAY = 5000; // 重连间隔5秒
    // 监听器接口
    public interface SocketListener {
        void onConnected();
        void onMessageReceived(String message);
        void onBinaryMessageReceived(byte[] data);
        void onError(String error);
        void onDisconnected();
    }

    private SocketListener socketListener;
    private String serverUrl;

    /**
     * synchronized keeps two threads from each creating an instance on first use.
     */
    public static synchronized ChatSocketClient getInstance() {
        if (instance == null) {
            instance = new ChatSocketClient();
        }
        return instance;
    }

    /**
     * Must run before connect: a null serverUrl makes URI.create throw inside connect, which is
     * caught and treated as a failed attempt.
     */
    public  void init(String ws, SocketListener listener){
        this.serverUrl = ws;
        this.socketListener = listener;
    }

    /**
     * Does nothing while the socket is open or a handshake is in flight. isConnecting is cleared
     * by onOpen, onClose, onError or a connect that throws.
     */
    public void connect() {
        if (isConnected() || isConnecting) {
            return;
        }
        try {
            // Cleared for each attempt, so onClose can tell a close that came before any open from
            // the end of a session that did open.
            isCanInitSocket=false;
            isConnecting = true;
           String localVersion= AppUtil.getVerName(MyApplication.getInstance());
            // 初始化WebSocket连接
            Map<String, String> headers = new HashMap<>();
            headers.put("appVersion", localVersion);
            webSocketClient = new WebSocketClient(URI.create(serverUrl), headers) {

                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    SystemRecorder.AppAudioSocketServiceIsRunning=true;
                    Log.d(TAG, "Connection opened");
                    reconnectCount = 0;
                    isCanInitSocket=true;
                    isConnecting = false;
                    // The library calls these methods on its own thread, so listener calls are
                    // posted to the main looper.
                    new android.os.Handler(Looper.getMainLooper()).post(()->{
                        EventBusUtil.postMessage(new CommonMessageWrap(193, ""));
                        if (socketListener != null) {
                            socketListener.onConnected();
                        }
                    });

                }


                @Override
                public void onMessage(ByteBuffer bytes) {
                    // Copies the bytes between position and limit, so the posted callback holds
                    // its own array rather than the buffer.
                    byte[] data = new byte[bytes.remaining()];
                    bytes.get(data); // 获取 ByteBuffer 中的数据
                    new android.os.Handler(Looper.getMainLooper()).post(()->{
                        if (socketListener != null) {
                            socketListener.onBinaryMessageReceived(data); // 回调处理接收到的二进制数据
                        }
                    });
                }

                @Override
                public void onMessage(String message) {
                    new android.os.Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null) {
                            socketListener.onMessageReceived(message);
                        }
                    });

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    SystemRecorder.AppAudioSocketServiceIsRunning=false;
                    Log.w(TAG, "Connection closed: " + reason);
                    isConnecting = false;
                    // Runs before the 192 post below, so that event carries the count already
                    // incremented: a first failed handshake at count 0 posts 1.
                    handleReconnect(); // 自动重连逻辑
                    new android.os.Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null){
                            socketListener.onDisconnected();
                        }
                    });
                    // Only a close that arrives before any open in this attempt posts 192; a
                    // session that opened and later closed skips it.
                    if(!isCanInitSocket){
                        EventBusUtil.postMessage(new CommonMessageWrap(192, reconnectCount));
                    }
                }

                @Override
                public void onError(Exception ex) {
                    // No retry is scheduled here; retries come only from onClose and the catch
                    // block.
                    SystemRecorder.AppAudioSocketServiceIsRunning=false;
                    Log.e(TAG, "WebSocket error: " + ex.getMessage());
                    isConnecting = false;
                    new android.os.Handler(Looper.getMainLooper()).post(() -> {
                        if (socketListener != null) {
                            socketListener.onError(ex.getMessage());
                        }
                    });
                }
            };
            webSocketClient.connect();
            // Sixty seconds; the library pings and closes the connection when no pong arrives in
            // that window, which then goes through onClose.
            int timeoutInSeconds = (int) TimeUnit.MINUTES.toSeconds(1);
            webSocketClient.setConnectionLostTimeout(timeoutInSeconds);
        } catch (Exception e) {
            SystemRecorder.AppAudioSocketServiceIsRunning=false;
            isConnecting = false;
            Log.e(TAG, "Connect error: " + e.getMessage());
            handleReconnect();
        }
    }
    /**
     * Time of the last scheduled retry; -1 lets the first call pass the debounce.
     */
    private long reConnectTimeTag=-1;
    private final Handler reconnectHandler = new Handler(Looper.getMainLooper());
    private void handleReconnect() {
        if (reconnectCount < MAX_RECONNECT) {
            // Calls within 800 ms of the previous schedule collapse into one retry and spend no
            // budget.
            if((System.currentTimeMillis()-reConnectTimeTag)<800){
                LogUtil.w(TAG+"已经进行重连中...");
                return;
            }
            reConnectTimeTag = System.currentTimeMillis();
            // Counted when scheduled: after three scheduled retries the fourth call takes the else
            // branch.
            reconnectCount++;
            reconnectHandler.postDelayed(() -> {
                LogUtil.w(TAG+"正在触发重连，reconnectCount="+reconnectCount);
                // If a connection opened in the meantime, the delayed retry does nothing.
                if(!isConnected()){
                    connect();
                }
            }, RECONNECT_DELAY);
        } else {
            LogUtil.w(TAG+"网络断开或已经触发多次重连失败。");
            // Once the budget is spent, the user is told only when the device reports no network;
            // other causes are just logged.
            if(NetworkUtil.isNetDisconnected(MyApplication.getInstance())){
                CommonMessageWrap.publishMessage(190, "当前网络环境差，请切换到更好的网络");
            }
        }
    }

    /**
     * Nothing is queued: a message sent while the socket is closed is logged and lost.
     */
    public void send(String message) {
        if (isConnected()) {
            webSocketClient.send(message);
            LogUtil.d(TAG+"test==>Message sent(APP发送给Socket): " + message);
        } else {
            reConnectSocket();
            Log.w(TAG, "Cannot send message - connection not active");
        }
    }

    /**
     * Binary frames carry recorded audio; like text, they are dropped when the socket is not open.
     */
    public void send(byte[] data) {
        if (isConnected()) {
            webSocketClient.send(data);
        } else {
            reConnectSocket();
        }
    }

    public void disconnect() {
        // Matching MAX_RECONNECT makes the onClose caused by close() skip rescheduling, and
        // pending retries are removed too.
        reconnectCount=3;
        reconnectHandler.removeCallbacksAndMessages(null);
        if (webSocketClient != null) {
            webSocketClient.close();
            webSocketClient = null;
        }
    }

    /**
     * Unlike disconnect, keeps the client and the retry budget, so the resulting onClose still
     * schedules a reconnect if attempts remain.
     */
    public void  closeSocketOnly(){
        if (webSocketClient != null) {
            webSocketClient.close();
        }
    }

    /**
     * Reads only the open state, so it is false while a handshake is still in flight.
     */
    public boolean isConnected() {
        return webSocketClient != null && webSocketClient.isOpen();
    }
    private boolean isCanInitSocket=false;

    @Deprecated
    public  void reConnectSocket(){

    }
}
