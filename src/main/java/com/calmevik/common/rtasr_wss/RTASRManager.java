/*
 * Streams audio over a WebSocket to a real-time speech transcription service and turns its JSON
 * replies into text callbacks. A caller gets the single instance, sets a listener, starts a
 * connection (live or file-fed), pushes audio with sendData while isWebSocketRunning is true, and
 * ends with stopRTASRManager or onDestroy. Each connection runs on its own thread. That thread
 * builds a signed query URL, connects, waits for a "started" reply to release a latch, idles until
 * the shared stop flag is set, then sends an end marker and waits for the close. Replies flow from
 * MyWebSocketClient.onMessage through getContent into static text buffers: final pieces are
 * appended, while partial pieces are only shown on top. The client, the stop flag and the buffers
 * are static and shared across threads.
 */
package com.calmevik.common.rtasr_wss;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calmevik.common.util.LogUtil;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

/**
 * The constructor is private, so getInstance is the only way to obtain the lazily created single
 * instance.
 */
public class RTASRManager {
    private static final String TAG = "RTASRManager: ";
    private static final String APPID = "YOUR_APPID";
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    // A setting (system property calmevik.rtasrUrl, read at each connection) may point the socket elsewhere, e.g. at this machine.
    private static final String BASE_URL = "wss://rtasr.xfyun.cn/v1/ws";
    private static final String ORIGIN = "https://rtasr.xfyun.cn/v1/ws";
    private static final String HOST = "rtasr.xfyun.cn/v1/ws"; //域名
    /**
     * Bytes per audio message. A wav file's first message carries 1280 - 44 = 1236 bytes once its
     * header is dropped.
     */
    private static final int CHUNCKED_SIZE = 1280; //音频块大小
    private static String filePath = "audio/标准录音1.wav"; //传入本地的音频文件
    private static final String AUDIO_PATH = "./resource/test_1.pcm"; //测试音频文件
    private Context mContext;
    private boolean isFirstFrame = true; //是否为第一个音频块，wav 文件需跳过44字节的文件头
    private static final Object lock = new Object();
    private static final SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm:ss.SSS");
    /**
     * Volatile because the connection thread polls it while other threads set it. A starting
     * connection thread sets it false; stop, onDestroy and a fully read file set it true.
     */
    private static volatile boolean stopWebSocketClientTag = false; //通知webSocket客户端停止运行
    /**
     * Holds the latest client only; each new connection thread overwrites it, and sendData,
     * stopRTASRManager and onDestroy act on whatever it points to at that moment.
     */
    private static MyWebSocketClient client;
    /**
     * Set in onMessage when an error description contains 37005, then read and cleared in onClose,
     * which starts a fresh connection.
     */
    private boolean isTimeOutError = false;//客户端响应超时

    /**
     * Cached pool whose tasks only check the client and spawn a thread, so pool threads are
     * released quickly.
     */
    private static final ExecutorService executorService = Executors.newCachedThreadPool();

    private OnRTASRResultListener onRTASRResultListener;

    /**
     * Set true only after the handshake latch is released; onError, onClose and sendData (when the
     * client is not open) set it false.
     */
    public static volatile boolean isWebSocketRunning = false;// webSocketClient是否正在运行，发送数据之前要先判断状态


    // ======================== 以下为开启翻译功能后使用到的资源
    public static boolean isTranslate = true; // 是否开启翻译
    public static String RTASR_LANG = "cn";
    public static String RTASR_TRANSLATE_LANG = "en";
    /**
     * Holds all final transcription text; getContent appends only final pieces to it, and
     * clearData empties it.
     */
    public static StringBuffer stringBuffer = new StringBuffer();// 用于存储语音转写信息
    public static StringBuffer translateStringBuffer = new StringBuffer();//存储翻译内容

    public void setContext(Context context) {
        this.mContext = context;
    }

    public interface OnRTASRResultListener {
        /**
         * 语音转写
         *
         * @param message
         * @param type    0-最终结果；1-中间结果
         */
        void onRTASRShortResult(String message, int type);

        /**
         * 语音转写
         *
         * @param message
         * @param stringBuffer 右值
         */
        void onRTASRResult(String message, StringBuffer stringBuffer);


        /**
         * 翻译
         *
         * @param message
         * @param stringBuffer 右值
         */
        void onRTASRTranslateResult(String message, StringBuffer stringBuffer);

        /**
         * 翻译
         *
         * @param message
         * @param type    0-最终结果；1-中间结果
         */
        void onRTASRTranslateShortResult(String message, int type);

        /**
         * 当socket断开时
         */
        default void onRTASROffline() {
        }

    }

    private RTASRManager() {
    }

    // 双重检查锁定式单例实现
    private static volatile RTASRManager instance;

    /**
     * Double-checked locking on lock; the volatile field makes the fully built instance visible to
     * threads that skip the synchronized block.
     */
    public static RTASRManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new RTASRManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once, because the connection work runs on a thread spawned by
     * initWebSocketClient. onClose also calls this to reconnect after a timeout error.
     */
    public void startWebSocketClient() {
        executorService.submit(this::initWebSocketClient);
    }

    /**
     * Same as startWebSocketClient, except the connection thread feeds the file at audioPath once
     * the handshake is done.
     */
    public void startWebSocketClientWithFile(String audioPath) {
        executorService.submit(() -> initWebSocketClientWithFile(audioPath));
    }

    /**
     * Setting the flag makes a running connection thread leave its idle loop, send the end marker
     * itself and wait for the close.
     */
    public void stopRTASRManager() {
        stopWebSocketClientTag = true;
        if (!isWebSocketRunning) {
            send(client, "{\"end\": true}".getBytes());
        }
        LogUtil.i(TAG + getCurrentTimeStr() + "\t发送结束标识完成");
    }

    /**
     * Pushes one chunk of live audio. When the client is missing or not open, the chunk is dropped
     * and isWebSocketRunning is cleared so callers stop sending.
     */
    public static void sendData(byte[] b) {
        if (client != null && client.isOpen()) {
            send(client, b);
        } else {
            LogUtils.e("WebSocketClient 未打开！");
            isWebSocketRunning = false;
        }
    }

    /**
     * Returns early if a client is already open, so repeated starts do not open a second
     * connection while one is live.
     */
    private void initWebSocketClientWithFile(String path) {

        if (client != null && client.isOpen()) {
            return;
        }

        new Thread(() -> {
            try {
                stopWebSocketClientTag = false;
                // Rebuilt for every connection because the query carries the current timestamp and
                // its signature. If signing failed, the query is empty.
                URI url = new URI(System.getProperty("calmevik.rtasrUrl", BASE_URL) + getHandShakeParams(APPID, SECRET_KEY));
                DraftWithOrigin draft = new DraftWithOrigin(ORIGIN);
                // Two one-shot latches: a "started" reply releases the first and onClose releases
                // the second, letting this thread block until each event.
                CountDownLatch handshakeSuccess = new CountDownLatch(1);
                CountDownLatch connectClose = new CountDownLatch(1);
                client = new MyWebSocketClient(url, draft, handshakeSuccess, connectClose);
                client.connect();
                // Polls the ready state once per second. A stop request or a failed connection
                // while connecting closes the client and ends the thread instead of waiting on.
                while (!client.getReadyState().equals(WebSocket.READYSTATE.OPEN)) {
                    LogUtil.i(TAG + getCurrentTimeStr() + "\t连接中");
                    Thread.sleep(1000);
                    if (stopWebSocketClientTag || client.isClosed()) {
                        client.close();
                        return;
                    }
                }
                // 等待握手成功
                handshakeSuccess.await();
                LogUtil.i(TAG + getCurrentTimeStr() + " 发送音频数据准备就绪");
                // Signals callers that audio may be sent. This happens only after the socket is
                // open and the server has reported started.
                isWebSocketRunning = true;
                // 传入本地音频文件
                writeLocalAudio(client, path);
                // writeLocalAudio sets the stop flag once the whole file is read, so this loop
                // then exits straight away.
                while (!stopWebSocketClientTag) {
                    Thread.sleep(100);
                }
                //发送结束标识
                send(client, "{\"end\": true}".getBytes());
                LogUtil.i(TAG + getCurrentTimeStr() + "\t发送结束标识完成");
                // Blocks until onClose counts down, keeping this thread alive for the whole
                // session.
                connectClose.await();
            } catch (URISyntaxException | InterruptedException e) {
                // Any such failure leaves this thread as an unchecked exception; no listener
                // callback is made for it.
                throw new RuntimeException(e);
            }

        }).start();

    }

    /**
     * Live-audio variant of initWebSocketClientWithFile. The connect and handshake steps are the
     * same, but the audio arrives through sendData.
     */
    private void initWebSocketClient() {

        if (client != null && client.isOpen()) {
            return;
        }

        new Thread(() -> {
            try {
                stopWebSocketClientTag = false;
                URI url = new URI(System.getProperty("calmevik.rtasrUrl", BASE_URL) + getHandShakeParams(APPID, SECRET_KEY));
                DraftWithOrigin draft = new DraftWithOrigin(ORIGIN);
                CountDownLatch handshakeSuccess = new CountDownLatch(1);
                CountDownLatch connectClose = new CountDownLatch(1);
                client = new MyWebSocketClient(url, draft, handshakeSuccess, connectClose);
                client.connect();
                while (!client.getReadyState().equals(WebSocket.READYSTATE.OPEN)) {
                    LogUtil.i(TAG + getCurrentTimeStr() + "\t连接中");
                    Thread.sleep(1000);
                    if (stopWebSocketClientTag || client.isClosed()) {
                        client.close();
                        return;
                    }
                }
                // 等待握手成功
                handshakeSuccess.await();
                LogUtil.i(TAG + getCurrentTimeStr() + " 发送音频数据准备就绪");
                isWebSocketRunning = true;
                // Idles until stopRTASRManager or onDestroy sets the flag, while sendData pushes
                // audio from other threads.
                while (!stopWebSocketClientTag) {
                    Thread.sleep(100);
                }
                //发送结束标识
                send(client, "{\"end\": true}".getBytes());
                LogUtil.i(TAG + getCurrentTimeStr() + "\t发送结束标识完成");
                connectClose.await();
            } catch (URISyntaxException | InterruptedException e) {
                throw new RuntimeException(e);
            }

        }).start();

    }

    /**
     * 方法一：
     * 传入本地文件
     */
    private void writeLocalAudio(MyWebSocketClient client, String path) {
        // Reads the file in 1280-byte chunks and pauses 10 ms between sends. For a wav file, the
        // first chunk drops its 44 header bytes. A short read is taken as the end of the file: it
        // is sent trimmed and the loop stops. For example, a 3000-byte pcm file goes out as 1280,
        // 1280 and 440 bytes.
        byte[] bytes = new byte[CHUNCKED_SIZE];
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(path);
            int len;
            isFirstFrame = true;
            while ((len = inputStream.read(bytes)) != -1) {
                if (stopWebSocketClientTag == true) {
                    break;
                }
                if (path.endsWith("wav") && isFirstFrame) {
                    isFirstFrame = false;
                    byte[] temp = new byte[CHUNCKED_SIZE - 44];
                    System.arraycopy(bytes, 44, temp, 0, temp.length);
                    send(client, temp);
                } else if (len < CHUNCKED_SIZE) {
                    send(client, Arrays.copyOfRange(bytes, 0, len));
                    break;
                } else {
                    send(client, bytes);
                }
                Thread.sleep(10);
            }
            // 当不再send(client, bytes)时，置为true
            stopWebSocketClientTag = true;
            LogUtil.i(TAG + "音频读取完成");
            // Closed here on success and again quietly in finally, which also covers the exception
            // path.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(inputStream);
        }
    }


    /**
     * 写法二:
     * 使用 RandomAccessFile 读取测试音频
     */
    private static void testRandomAccessFileSendData(MyWebSocketClient client) {
        // Uses the same chunking on a fixed test path, waits 40 ms after each full chunk, and sets
        // the stop flag after the last chunk; try-with-resources closes the file.
        byte[] byteArray = new byte[CHUNCKED_SIZE];
        int length;
        try (RandomAccessFile audioFile = new RandomAccessFile(AUDIO_PATH, "r")) {
            while ((length = audioFile.read(byteArray)) != -1) {
                if (length >= CHUNCKED_SIZE) {
                    send(client, byteArray);
                    Thread.sleep(40);
                } else {
                    send(client, Arrays.copyOfRange(byteArray, 0, length));
                    break;
                }
            }
            stopWebSocketClientTag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 方法三
     * 测试从assets中读取
     */
    private void testWriteAssetsAudio(MyWebSocketClient client, Context context) {
        // Reads filePath from the app's assets through the given context. It uses the same
        // wav-header skip, short-read trimming and 10 ms pacing as writeLocalAudio.
        byte[] bytes = new byte[1280];
        InputStream open = null;
        try {
            open = context.getResources().getAssets().open(filePath);
            int len;
            isFirstFrame = true;
            while ((len = open.read(bytes)) != -1) {
                if (filePath.endsWith("wav") && isFirstFrame) {
                    isFirstFrame = false;
                    byte[] temp = new byte[CHUNCKED_SIZE - 44];
                    System.arraycopy(bytes, 44, temp, 0, temp.length);
                    send(client, temp);
                } else if (len < CHUNCKED_SIZE) {
                    send(client, Arrays.copyOfRange(bytes, 0, len));
                    break;
                } else {
                    send(client, bytes);
                }

                Thread.sleep(10);
            }
            // 当不再send(client, bytes)时，置为true
            stopWebSocketClientTag = true;
            LogUtil.i(TAG + "音频读取完成");
            open.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the query string. ts is Unix seconds truncated by integer division (1999 ms gives
     * "1"). signa is the HMAC-SHA1 of MD5(appId + ts), keyed with secretKey and URL-encoded for
     * the query. engLangType is 1 when RTASR_LANG is "cn" and 3 otherwise, and isTranslate adds
     * transStrategy and targetLang. On any exception it returns "", leaving the URI with no query.
     */
    public static String getHandShakeParams(String appId, String secretKey) {
        String ts = System.currentTimeMillis() / 1000 + "";
        String signa = "";
        try {
            signa = EncryptUtil.HmacSHA1Encrypt(EncryptUtil.MD5(appId + ts), secretKey);
            String mParams;
            int engLangType = RTASR_LANG.equals("cn")?1:3 ;
            if (isTranslate) {
                // 有翻译
                mParams = "?appid=" + appId + "&ts=" + ts + "&signa=" + URLEncoder.encode(signa, "UTF-8") + "" +
                        "&lang=" + RTASR_LANG + "&transStrategy=2&targetLang=" + RTASR_TRANSLATE_LANG + "" +
                        "&transType=normal&engLangType=" + engLangType + "&vadMdn=1&roleType=2";
            } else {
                mParams = "?appid=" + appId + "&ts=" + ts + "&signa=" + URLEncoder.encode(signa, "UTF-8") + "" +
                        "&lang=" + RTASR_LANG + "&transType=normal&engLangType=" + engLangType + "&vadMdn=1&roleType=2";
            }
            return mParams;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 判断连接状态后再发送
     *
     * @param webSocketClient
     * @param bytes
     */
    public static void send(WebSocketClient webSocketClient, byte[] bytes) {
        // Sends only when the client is open. A client that is connecting or closing is neither
        // closed nor open, so its bytes are dropped with no log entry.
        if (webSocketClient != null && !webSocketClient.isClosed()) {
            boolean flag = webSocketClient.isOpen();
            if (flag) {
                webSocketClient.send(bytes);
            }
        } else {
            LogUtil.e(TAG + "client connect closed!");
        }
    }

    public static String getCurrentTimeStr() {
        // SimpleDateFormat keeps mutable state and is not thread-safe, so the shared formatter is
        // used under its own lock.
        synchronized (sdf) {
            return sdf.format(new Date());
        }
    }

    /**
     * Parses one result payload. Messages whose biz is "trans" go to getTranslateData. Others are
     * transcription: every w under st.rt[].ws[].cw[] is joined in order. It always returns "", and
     * a payload that fails to parse produces no callback.
     */
    public String getContent(String message) {
        LogUtil.d("test====>" + message);
        try {
            JSONObject messageObj = JSON.parseObject(message);

            String isTrans = messageObj.getString("biz"); // 带翻译的数据
            if (isTrans != null && isTrans.equals("trans")) {
                //1. 解析翻译数据
                String transData = getTranslateData(messageObj);
                //回调
                if (onRTASRResultListener != null) {
                    onRTASRResultListener.onRTASRTranslateResult(translateStringBuffer.toString() + transData, translateStringBuffer);
                }
            } else {
                //1. 解析语音转写数据
                StringBuffer resTemp = new StringBuffer();
                JSONObject CN = messageObj.getJSONObject("cn");
                JSONObject ST = CN.getJSONObject("st");// 根据各rt的ws(分词结果)进行解析，类型（type） : 0-最终结果；1-中间结果
                int text_type = Integer.parseInt(ST.getString("type"));
                JSONArray RT = ST.getJSONArray("rt");
                for (int j = 0; j < RT.size(); j++) {
                    //ws
                    JSONArray WS = RT.getJSONObject(j).getJSONArray("ws");
                    for (int k = 0; k < WS.size(); k++) {
                        JSONArray CW = WS.getJSONObject(k).getJSONArray("cw");
                        for (int m = 0; m < CW.size(); m++) {
                            resTemp.append(CW.getJSONObject(m).getString("w"));
                        }
                    }
                }
                String text1 = resTemp.toString();
                //最终结果就拼接一下。
                if (text_type == 0) {
                    stringBuffer.append(text1);
                    if (onRTASRResultListener != null) {
                        onRTASRResultListener.onRTASRShortResult(text1, text_type);
                    }
                    text1 = "";
                } else { //中间结果实时更新
                    if (onRTASRResultListener != null) {
                        onRTASRResultListener.onRTASRShortResult(text1, text_type);
                    }
                }

                //实时刷新
                if (onRTASRResultListener != null) {
                    onRTASRResultListener.onRTASRResult(stringBuffer.toString() + text1, stringBuffer);
                }
            }

        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Mirrors the transcription rule for translation. A final dst (type 0) is appended to
     * translateStringBuffer and "" is returned; a partial dst is returned so getContent shows it
     * after the buffer. A missing dst counts as "", and the short-result callback gets dst in both
     * cases.
     */
    private String getTranslateData(JSONObject messageObj) {
        String dst = messageObj.getString("dst");
        int isE_type = Integer.parseInt(messageObj.getString("type"));
        boolean isEnd = messageObj.getBoolean("isEnd");
        if (dst == null) {
            dst = "";
        }


        String text1 = "";
        if (isE_type == 0) {
            translateStringBuffer.append(dst);
            if (onRTASRResultListener != null) {
                onRTASRResultListener.onRTASRTranslateShortResult(dst, isE_type);
            }
            text1 = "";
        } else {
            if (onRTASRResultListener != null) {
                onRTASRResultListener.onRTASRTranslateShortResult(dst, isE_type);
            }
            text1 = dst;
        }
        return text1;
    }

    /**
     * Empties both static buffers in place, so listeners holding the StringBuffer references
     * passed to them see the change.
     */
    public void clearData() {
        translateStringBuffer.setLength(0);
        stringBuffer.setLength(0);
    }

    /**
     * Closes an open client, which leads to onClose, and sets the stop flag so any connection
     * thread still idling leaves its loop.
     */
    public void onDestroy() {
        if (client != null && client.isOpen()) {
            client.close();
            LogUtil.i(TAG + getCurrentTimeStr() + "\tWebSocket 客户端已关闭");
        }
        stopWebSocketClientTag = true;
        clearData();
        LogUtil.i(TAG + getCurrentTimeStr() + "\t数据已清除");
    }

    /**
     * Stored on the singleton, so a single listener receives every callback; passing null turns
     * callbacks off.
     */
    public void setOnRTASRResultListener(OnRTASRResultListener onRTASRResultListener) {
        this.onRTASRResultListener = onRTASRResultListener;
    }

    /**
     * Inner, non-static class so its callbacks can reach the manager's getContent, listener and
     * reconnect logic. Its two latches link it to the connection thread that created it.
     */
    public class MyWebSocketClient extends WebSocketClient {
        private CountDownLatch connectClose;
        private CountDownLatch handshakeSuccess;


        /**
         * For a URL containing "wss", a TLS socket is created and set on the client here, before
         * connect is called.
         */
        public MyWebSocketClient(URI serverUri, Draft protocolDraft, CountDownLatch handshakeSuccess, CountDownLatch connectClose) {
            super(serverUri, protocolDraft);
            this.handshakeSuccess = handshakeSuccess;
            this.connectClose = connectClose;
            String url = serverUri.toString();
            if (url.contains("wss")) {
                trustAllHosts(this);
            }
        }


        @Override
        public void onOpen(ServerHandshake handshakedata) {
            LogUtil.i(TAG + getCurrentTimeStr() + "\t连接建立成功！");
        }

        /**
         * Each reply carries an action. "started" releases the handshake latch, and "result"
         * passes the nested data string to getContent. "error" is logged, and a desc containing
         * 37005 marks a timeout for onClose to act on.
         */
        @Override
        public void onMessage(String message) {
            // 打印返回消息,也可以进行转写数据的返回后处理
            JSONObject jsonObject = JSON.parseObject(message);
            String action = jsonObject.getString("action");
            if (Objects.equals("started", action)) {
                LogUtil.i(TAG + getCurrentTimeStr() + "\t握手成功！sid: " + jsonObject.getString("sid"));
                handshakeSuccess.countDown();
            } else if (Objects.equals("result", action)) {
                String content = getContent(jsonObject.getString("data"));
                LogUtil.i("test===>转写识别：" + stringBuffer.toString() + content);
            } else if (Objects.equals("error", action)) {
                String code = jsonObject.getString("code");
                String desc = jsonObject.getString("desc");
                if (code.equals("10110")) {
                    LogUtil.e("语言未获得授权");
                }
                if (desc.contains("37005")) {
                    LogUtil.e("客户端响应超时");
                    isTimeOutError = true;
                }
                // 错误信息：{"action":"error", "code":"10110", "data":null, "desc":"language  is not authorized" ,"sid":"RTASR_1382f47b@h4_e7615a97758fc51b00"}
                // 客户端响应超时错误信息：{"action":"error", "code":"10160", "data":null, "desc":"client response timeout: 37005" ,"sid":"RTASR_9264b92d@h4_e7615a97758fc51b00"}
                LogUtil.e(TAG + "Error: " + message);
            }
        }

        /**
         * Clears isWebSocketRunning so that callers checking it stop sending audio.
         */
        @Override
        public void onError(Exception e) {
            LogUtil.e(TAG + getCurrentTimeStr() + "\t连接发生错误：" + e.getMessage() + ", " + new Date());
            e.printStackTrace();
            isWebSocketRunning = false;
        }

        /**
         * Releases the close latch so the connection thread can end, then tells the listener. If
         * the last error was a timeout, it starts a new connection; the old client is no longer
         * open, so that start is not skipped.
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtil.i(TAG + getCurrentTimeStr() + "\t链接关闭");
            connectClose.countDown();
            isWebSocketRunning = false;
            if (onRTASRResultListener != null) {
                onRTASRResultListener.onRTASROffline();
            }
            //当客户端响应超时时，重启服务
            if (isTimeOutError) {
                startWebSocketClient();
                isTimeOutError = false;
            }
        }

        /**
         * Binary replies are only logged, decoded as UTF-8.
         */
        @Override
        public void onMessage(ByteBuffer message) {
            try {
                LogUtil.i(TAG + getCurrentTimeStr() + "\t服务端返回：" + new String(message.array(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // 使用系统默认的证书校验创建 SSL socket
        public void trustAllHosts(MyWebSocketClient appClient) {
            // Passing null managers to init makes the context use the platform's default key and
            // trust managers.
            LogUtil.i("wss");

            SSLContext sc;
            try {
                sc = SSLContext.getInstance("TLS");
                sc.init(null, null, new SecureRandom());
                appClient.setSocket(sc.getSocketFactory().createSocket());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
