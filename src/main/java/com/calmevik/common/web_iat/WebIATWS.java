package com.calmevik.common.web_iat;

import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calmevik.common.util.LogUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 在线语音听写（WebSocket 流式接口）。录音机通过 sendData 送入 16kHz 16 位单声道 PCM；
 * 一句话由 sendEndData 结束，服务端返回最终结果后关闭连接，未调用 stopWebSocketThread 时
 * 自动重新连接，接着识别下一句。结果是到目前为止的整句文字，status 为 2 表示这句结束。
 */
public class WebIATWS {
    private static final String TAG = "WebIATWS: ";
    private static final String HOST = "iat-api.xfyun.cn";
    private static final String PATH = "/v2/iat";
    private static final String APPID = "YOUR_APPID";
    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";

    static final int STATUS_FIRST_FRAME = 0;
    static final int STATUS_CONTINUE_FRAME = 1;
    static final int STATUS_LAST_FRAME = 2;

    public interface OnIATWSRecognizeListener {
        /** 本句第一次有识别文字 */
        void onWebStartSpeaking();

        /** 连接开始（true）或停止（false）接收音频 */
        void onWebRecordStatus(boolean isRecording);

        /** 本句到目前为止的文字；status 为 2 时这句结束 */
        void onWebAsrResult(String text, int status);
    }

    /** 连接已打开、可以发送音频 */
    public static volatile boolean isWebSocketRunning = false;

    private static final WebIATWS instance = new WebIATWS();

    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    private final Map<Integer, String> sentence = new TreeMap<>();
    private OnIATWSRecognizeListener listener;
    private WebSocket webSocket;
    private boolean firstFrame = true;
    private boolean spoke = false;
    /** 已停止：之后到达的结果丢弃，连接关闭后也不再重连 */
    private volatile boolean discard = false;
    private String language = "zh_cn";
    private String accent = "mandarin";

    private WebIATWS() {
    }

    public static WebIATWS getInstance() {
        return instance;
    }

    public void setOnIATWSRecognizeListener(OnIATWSRecognizeListener listener) {
        this.listener = listener;
    }

    /**
     * @param languageCode e.g. "zh_cn" or "en_us"
     * @param accentCode   e.g. "mandarin"; only used for Chinese
     * @param accentType   1 for Mandarin, other values for a dialect given by accentCode
     */
    public void setScene(String languageCode, String accentCode, int accentType) {
        language = languageCode;
        accent = accentType == 1 ? "mandarin" : accentCode;
    }

    /** Lets results through again after stopWebSocketThread. */
    public void clearDiscard() {
        discard = false;
    }

    /** Opens the connection; audio from sendData starts a new sentence. */
    public synchronized void runWebIATWSWebSocket() {
        discard = false;
        if (webSocket != null) {
            return;
        }
        firstFrame = true;
        spoke = false;
        synchronized (sentence) {
            sentence.clear();
        }
        Request request = new Request.Builder().url(buildAuthUrl(new Date())).build();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                isWebSocketRunning = true;
                if (listener != null) {
                    listener.onWebRecordStatus(true);
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                handleResult(text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                connectionEnded(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                LogUtil.e(TAG + "failure: " + t);
                connectionEnded(ws);
            }
        });
    }

    private synchronized void connectionEnded(WebSocket ws) {
        if (ws != webSocket) {
            return;
        }
        webSocket = null;
        isWebSocketRunning = false;
        if (listener != null) {
            listener.onWebRecordStatus(false);
        }
        if (!discard) {
            runWebIATWSWebSocket();
        }
    }

    /** Sends one chunk of audio to the running connection. */
    public static void sendData(byte[] audio) {
        instance.sendAudio(audio, STATUS_CONTINUE_FRAME);
    }

    /** Ends the current sentence; the server answers with its final result. */
    public void sendEndData() {
        sendAudio(new byte[0], STATUS_LAST_FRAME);
    }

    private synchronized void sendAudio(byte[] audio, int status) {
        if (webSocket == null || !isWebSocketRunning || audio == null) {
            return;
        }
        if (status == STATUS_LAST_FRAME && firstFrame) {
            return;
        }
        webSocket.send(buildFrame(audio, firstFrame ? STATUS_FIRST_FRAME : status));
        firstFrame = status == STATUS_LAST_FRAME;
    }

    /** Stops recognition: later results are dropped and the connection is not reopened. */
    public synchronized void stopWebSocketThread() {
        discard = true;
        if (webSocket != null) {
            webSocket.close(1000, "stop");
        }
    }

    public void onDestroy() {
        stopWebSocketThread();
        listener = null;
    }

    String buildFrame(byte[] audio, int status) {
        JSONObject data = new JSONObject();
        data.put("status", status);
        data.put("format", "audio/L16;rate=16000");
        data.put("encoding", "raw");
        data.put("audio", Base64.encodeToString(audio, Base64.NO_WRAP));
        JSONObject frame = new JSONObject();
        if (status == STATUS_FIRST_FRAME) {
            JSONObject common = new JSONObject();
            common.put("app_id", APPID);
            JSONObject business = new JSONObject();
            business.put("language", language);
            business.put("domain", "iat");
            if ("zh_cn".equals(language)) {
                business.put("accent", accent);
            }
            // Dynamic correction: later results may replace earlier ones (pgs "rpl").
            business.put("dwa", "wpgs");
            frame.put("common", common);
            frame.put("business", business);
        }
        frame.put("data", data);
        return frame.toJSONString();
    }

    /**
     * Applies one server message to the sentence and reports it. Returns the sentence so far, or
     * null when the message carries no result.
     */
    String handleResult(String message) {
        JSONObject json = JSONObject.parseObject(message);
        if (json.getIntValue("code") != 0) {
            LogUtil.e(TAG + "error " + json.getIntValue("code") + " " + json.getString("message"));
            return null;
        }
        JSONObject data = json.getJSONObject("data");
        if (data == null || data.getJSONObject("result") == null) {
            return null;
        }
        JSONObject result = data.getJSONObject("result");
        StringBuilder words = new StringBuilder();
        JSONArray ws = result.getJSONArray("ws");
        for (int i = 0; ws != null && i < ws.size(); i++) {
            JSONArray cw = ws.getJSONObject(i).getJSONArray("cw");
            if (cw != null && !cw.isEmpty()) {
                words.append(cw.getJSONObject(0).getString("w"));
            }
        }
        String text;
        synchronized (sentence) {
            if ("rpl".equals(result.getString("pgs"))) {
                JSONArray rg = result.getJSONArray("rg");
                for (int sn = rg.getIntValue(0); sn <= rg.getIntValue(1); sn++) {
                    sentence.remove(sn);
                }
            }
            sentence.put(result.getIntValue("sn"), words.toString());
            StringBuilder all = new StringBuilder();
            for (String part : sentence.values()) {
                all.append(part);
            }
            text = all.toString();
        }
        if (discard || listener == null) {
            return text;
        }
        if (!spoke && !text.isEmpty()) {
            spoke = true;
            listener.onWebStartSpeaking();
        }
        listener.onWebAsrResult(text, data.getIntValue("status"));
        return text;
    }

    /** The connection URL, signed with the API key and secret for the given time. */
    static String buildAuthUrl(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String rfcDate = format.format(date);
        String signatureOrigin = "host: " + HOST + "\ndate: " + rfcDate + "\nGET " + PATH + " HTTP/1.1";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(API_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String signature = Base64.encodeToString(mac.doFinal(signatureOrigin.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String authorization = String.format("api_key=\"%s\", algorithm=\"%s\", headers=\"%s\", signature=\"%s\"",
                    API_KEY, "hmac-sha256", "host date request-line", signature);
            // A setting (system property calmevik.iatUrl) may point the socket elsewhere, e.g. at this machine.
            return System.getProperty("calmevik.iatUrl", "wss://" + HOST + PATH)
                    + "?authorization=" + Base64.encodeToString(authorization.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                    + "&date=" + URLEncoder.encode(rfcDate, "UTF-8")
                    + "&host=" + HOST;
        } catch (Exception e) {
            throw new IllegalStateException("cannot sign the request", e);
        }
    }
}
