/*
 * Runs a real-time speech session over a WebSocket and tells a listener what happens. initSocket
 * derives the session ids from the stored uid, builds a URL carrying the stored token, and
 * connects. On connect, queued messages are flushed and the recorder is started. Incoming JSON
 * events are parsed on the UI thread and routed to the RecordMode listener. Every outgoing request
 * is a typed object serialized with Gson and passed through sendJsonMessage. The send methods read
 * mUuid, mChatId and sessionId, so they depend on initSocket having run and on connected_success
 * having arrived.
 */
package com.calmevik.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.mySocket.AudioSocketManager;
import com.calmevik.common.mySocket.AudioUploadRequest;
import com.calmevik.common.mySocket.RealInterruptTimeRequest;
import com.calmevik.common.mySocket.RealTimeDefRequest;
import com.calmevik.common.mySocket.RealTimeFinishRequest;
import com.calmevik.common.mySocket.RealTimeInitRequest;
import com.calmevik.common.mySocket.RealTimeRenameRequest;
import com.calmevik.common.mySocket.SocketResponseBody;
import com.calmevik.common.network.env.EnvStore;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.socks.library.KLog;

import java.util.LinkedList;
import java.util.Queue;

/**
 * The ViewModel holds the single recorder and listener for one session, and its ids are replaced
 * on each initSocket call.
 */
public class RealTimeViewModel extends BaseViewModel {


    private static final String TAG = "RealTimeViewModel-";

    /**
     * Fallback handed to SharePreferenceUtils.get when no token is stored under IDENTIFY_TOKEN.
     */
    public static final String MY_TEST_TOKEN = "";

    public static final String IDENTIFY_TOKEN = "token";

    public ObservableField<String> loadingText = new ObservableField<>();

    private AudioRecorder recorder; // 音频搜集接口

    /**
     * Built in initSocket as "<uid>_14_<millis>", for example uid 42 at 5000 ms gives
     * "42_14_5000". Every request payload carries it.
     */
    private String mUuid;
    private String mUid;
    /**
     * Set only by sendEventInitJsonData, so the event_error path re-sends init with the language
     * last used.
     */
    private String mLanguage;//实时消息 语种  缓存一下，防止出错了 后面重连进行二次发送
    /**
     * Null until a connected_success event arrives, and each request copies whatever value it
     * holds at build time.
     */
    private String sessionId;
    /**
     * Built in initSocket as "<seconds>_<uid>", for example 5000 ms with uid 42 gives "5_42". The
     * init and audio upload payloads carry it.
     */
    private String mChatId; // 语音消息id  requestId
    /**
     * Holds JSON that could not be sent while disconnected, oldest first, and is drained by
     * onConnectedToSendData.
     */
    private Queue<String> messageQueue = new LinkedList<>();
    /**
     * Counts re-init attempts after recoverable server errors, and is reset by event_init_success
     * or when the socket is closed.
     */
    private int errorTag = 0;

    private RecordMode mRecordMode;

    public boolean isSocketConnected() {
        return AudioSocketManager.getInstance().isConnected();
    }

    public void initSocket(Context context, String language) {
        // A missing uid reads as 0, so the ids become, for example, "0_14_<millis>".
        int uid = (int) SharePreferenceUtils.get(context, "uid", 0);
        mUid = uid + "";
        mUuid = uid + "_14_" + System.currentTimeMillis();
        mChatId = (System.currentTimeMillis() / 1000) + "_" + uid;
        String token = (String) SharePreferenceUtils.get(context, IDENTIFY_TOKEN, MY_TEST_TOKEN);
        String baseSocketUrl = EnvStore.getSocketUrl(MyCalmevikApp.getInstance());
        String socketUrl = baseSocketUrl + "rttMerge";
        String urlStr = socketUrl + "?token=" + token;
        LogUtil.i(TAG + " test===>initSocket:" + urlStr);
        AudioSocketManager.getInstance().init(urlStr, new AudioSocketManager.SocketListener() {
            @Override
            public void onConnected() {//链接成功 发送消息并初始化录音机
                // The queue is flushed before the recorder starts, so messages held back earlier
                // leave ahead of new ones.
                onConnectedToSendData();
                initRecorder();
            }

            @Override
            public void onDisconnected() {//断开链接 停止录音
                LogUtil.i(TAG + " test===>onDisconnected");
                stopRecord();
            }

            @Override
            public void onMessageReceived(String message) {
                LogUtil.d(TAG + " test===>onMessageReceived(APP接收数据):" + message);
                // Parsing moves to the main thread, so listener callbacks and field updates happen
                // there. The language is the one passed to this initSocket call.
                ThreadUtils.runOnUiThread(() -> dealwithSocketMessage(message, language));
            }

            @Override
            public void onBinaryMessageReceived(byte[] data) {
                // 处理接收到的二进制消息(暂用不上)
                LogUtil.d(TAG + "test==>Message received: 音频数据==》" + data.length);
            }

            @Override
            public void onError(String error) {
                LogUtil.e(TAG + " test===>onError:" + error);
            }
        });
        AudioSocketManager.getInstance().connect();
    }

    public void sendJsonMessage(String message) {
        // 在发送message到服务端之前,需先判断socket是否链接.建立消息队列
        if (AudioSocketManager.getInstance().isConnected()) {
            AudioSocketManager.getInstance().send(message);
        } else {
            // 如果 待发送对列 大于三 按照先进先出原则处理
            if (messageQueue.size() > 3) {
                messageQueue.poll();
            }
            messageQueue.offer(message);
            // Each queued message also asks the socket manager to reconnect.
            reConnectSocket();
            LogUtil.w(TAG + " test==>Message queued: " + message);
        }
    }

    public void reConnectSocket() {
        AudioSocketManager.getInstance().reConnectSocket();
    }

    public void destroySocket() {
        AudioSocketManager.getInstance().disconnect();
    }

    public void onConnectedToSendData() {
        // The loop goes through sendJsonMessage, so a message polled just as the link drops is
        // queued again at the tail. The isConnected check then ends the loop.
        while (!messageQueue.isEmpty() && AudioSocketManager.getInstance().isConnected()) {
            sendJsonMessage(messageQueue.poll());
        }
    }

    private void dealwithSocketMessage(String text, String languageBoost) {
        Gson gson = new Gson();
        SocketResponseBody socketResponseBody = gson.fromJson(text, SocketResponseBody.class);
        // Events not listed below fall through the switch with no effect.
        String event = socketResponseBody.getEvent();
        LogUtil.d(TAG + " test===>dealwithSocketMessage:" + event);
        switch (event) {
            case "connected_success":
                //连接成功回调:  {"event":"connected_success","errorCode":0,"sessionId":"2e72a014329711ec936ecd6f5a4d6be7","message":""}
                sessionId = socketResponseBody.getSessionId();
                // Init is sent only now, because the init request must carry the sessionId that
                // arrives with this event.
                sendEventInitJsonData(languageBoost);
                break;
            case "connected_failed":
            {
                // Stops and drops the recorder. A later initRecorder gets a new one from the
                // factory.
                destroyRecord();
            }
            break;
            case "event_init_success":
                errorTag = 0;
                if (mRecordMode != null) {
                    mRecordMode.onInitSuccess();
                }
                break;
            case "event_sentence_continue":
                if (mRecordMode != null) {
                    String sourceText = socketResponseBody.getSourceText();
                    if (!TextUtils.isEmpty(sourceText)) {
                        mRecordMode.onRecordResult(sourceText);
                    }
                }
                break;
            case "event_sentence_source":
                if (mRecordMode != null) {
                    String sourceText = socketResponseBody.getSourceText();
                    if (!TextUtils.isEmpty(sourceText)) {
                        mRecordMode.onRecordResultEnd(sourceText);
                    }
                }
                break;
            case "event_discard_save_success":
                if (mRecordMode != null) {
                    mRecordMode.onEventDiscardSaveSuccess();
                }
                LogUtil.d(TAG + " test===>event_discard_save_success");
                break;
            case "event_error":
                Integer code = socketResponseBody.getCode();
                // For these codes, init is re-sent with the cached language. Each one bumps
                // errorTag, so errors one to five only re-init. The sixth makes errorTag 6, which
                // is above 5, and the socket is closed and the counter cleared.
                if (code == 507 || code == 510 || code == 511 || code == 512 || code == 513) { //{"event":"event_error", "sessionId":"12344", "code":507, "message":"初始化的配置不能为空"}
                    //{"event":"event_error","errorCode":510,"sessionId":"bdf7bf1a308311ec88f2f8f21ed44cd0","message":"听译全双工引擎返回结果为空"}
                    //收到这些错误消息进行重新初始化
                    sendEventInitJsonData(mLanguage);
                    errorTag++;
                    if (errorTag > 5) {
                        //多次重新传参失败，直接关闭Socket重连
                        AudioSocketManager.getInstance().closeSocketOnly();
                        errorTag = 0;
                    }
                } else if (code == 515) {
                    //{"event":"event_error","errorCode":515,"sessionId":"6835bda8367c11ec9f46edca807ac937","message":"Minute limit"}
                    //分钟数用完
                    return;
                } else {
                    //关闭socket重连
                    Handler handler = new Handler(Looper.getMainLooper());
                    //延时处理防止关闭过快状态不同导致崩溃
                    handler.postDelayed(() -> AudioSocketManager.getInstance().closeSocketOnly(), 500);
                }
                break;
        }
    }

    public void setMaxReconnectCount() {
        AudioSocketManager.getInstance().setMaxReconnectCount();
    }

    public void sendEventInitJsonData(String languageBoost) {
        sendJsonMessage(getEventInitJson(languageBoost));
        // The language is cached after the send, so a later event_error re-init reuses it.
        mLanguage = languageBoost;
    }

    /**
     * Only the language varies between calls. The voice settings are fixed, and the audio format
     * is declared as 16000 Hz mono PCM.
     */
    private String getEventInitJson(String languageBoost) {
        //初始化实时请求参数
        RealTimeInitRequest.PayloadBean payloadBean = new RealTimeInitRequest.PayloadBean();
        payloadBean.setEvent("event_init");
        payloadBean.setChatId(mChatId);
        payloadBean.setUuid(mUuid);
        payloadBean.setRoleId(0);
        payloadBean.setTimbreCode("male_cn");
        payloadBean.setEmotion("neutral");
        payloadBean.setSpeed(1);
        payloadBean.setPitch(0);
        payloadBean.setVolume(1);
        payloadBean.setLanguageBoost(languageBoost);
        payloadBean.setFormat("pcm");
        payloadBean.setSampleRate(16000);
        payloadBean.setChannel(1);
        RealTimeInitRequest realTimeInitRequest = new RealTimeInitRequest();
        realTimeInitRequest.setType("rttInitReq");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(payloadBean);
        return new Gson().toJson(realTimeInitRequest);
    }

    /**
     * Wraps one recorded chunk in an upload request. seq is always 1 and isLast always 0. While
     * disconnected, chunks share the four-slot queue, so older ones are dropped.
     */
    public void sendRecorderAudioData(byte[] data) {
        //录音机录制的音频数据
        AudioUploadRequest.PayloadBean payloadBean = new AudioUploadRequest.PayloadBean();
        payloadBean.setEvent("event_upload_data");
        payloadBean.setChatId(mChatId);
        payloadBean.setSeq(1);
        payloadBean.setUuid(mUuid);
        payloadBean.setData(HexUtil.encodeHexStr(data));
        payloadBean.setIsLast(0);
        AudioUploadRequest realTimeInitRequest = new AudioUploadRequest();
        realTimeInitRequest.setType("rttUploadDataReq");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(payloadBean);
        String jsonStr = new Gson().toJson(realTimeInitRequest);
        sendJsonMessage(jsonStr);
    }

    /**
     * Both play-audio flags are fixed at 1, and only the record flag comes from the caller.
     */
    public void sendIsInterrupt(int isRecordAudio) {
        RealInterruptTimeRequest.PayloadBean interruptTimeRequestBean = new RealInterruptTimeRequest.PayloadBean();
        interruptTimeRequestBean.setEvent("event_asr_switch");
        interruptTimeRequestBean.setUuid(mUuid);
        interruptTimeRequestBean.setIsPlayAudio(1);
        interruptTimeRequestBean.setIsPlayAudioCurrentUUID(1);
        interruptTimeRequestBean.setIsRecordAudio(isRecordAudio);
        RealInterruptTimeRequest realTimeInitRequest = new RealInterruptTimeRequest();
        realTimeInitRequest.setType("siPlayReq");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(interruptTimeRequestBean);
        String jsonStr = new Gson().toJson(realTimeInitRequest);
        sendJsonMessage(jsonStr);
    }

    /**
     * Carries just the uuid and the new file name, with the current sessionId.
     */
    public void sendRename(String fileName) {
        //event_file_name
        RealTimeRenameRequest.PayloadBean payloadBean = new RealTimeRenameRequest.PayloadBean();
        payloadBean.setEvent("event_file_name");
        payloadBean.setUuid(mUuid);
        payloadBean.setFileName(fileName);
        RealTimeRenameRequest realTimeInitRequest = new RealTimeRenameRequest();
        realTimeInitRequest.setType("rtSaveFileReq");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(payloadBean);
        String jsonStr = new Gson().toJson(realTimeInitRequest);
        sendJsonMessage(jsonStr);
    }

    public void sendFinish() {
        RealTimeFinishRequest.PayloadBean payloadBean = new RealTimeFinishRequest.PayloadBean();
        payloadBean.setEvent("event_finish");
        payloadBean.setUuid(mUuid);
        RealTimeFinishRequest realTimeInitRequest = new RealTimeFinishRequest();
        realTimeInitRequest.setType("finish");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(payloadBean);
        String jsonStr = new Gson().toJson(realTimeInitRequest);
        sendJsonMessage(jsonStr);
    }

    /**
     * The server's reply, event_discard_save_success, is forwarded to the listener's
     * onEventDiscardSaveSuccess.
     */
    public void discardSave() {
        RealTimeDefRequest.PayloadBean payloadBean = new RealTimeDefRequest.PayloadBean();
        payloadBean.setEvent("event_discard_save");
        payloadBean.setUuid(mUuid);
        RealTimeDefRequest realTimeInitRequest = new RealTimeDefRequest();
        realTimeInitRequest.setType("rttDiscardSaveReq");
        realTimeInitRequest.setSessionId(sessionId);
        realTimeInitRequest.setPayload(payloadBean);
        String jsonStr = new Gson().toJson(realTimeInitRequest);
        sendJsonMessage(jsonStr);
    }

    /*********************StartListening**************************/
    private void initRecorder() {
        // The static flag on SystemRecorder is set before the factory is asked for a recorder.
        SystemRecorder.AUDIO_TYPE_ASR = true;//开启动录音机
        //录音处理
        if (recorder == null) {
            recorder = RecorderFactory.getRecorder();
        }
        //是否初始化recorder
        if (recorder != null) {
            KLog.d("录音机初始化成功");
        } else {
            KLog.d("录音机初始化失败");
        }
        // Called even when the factory returned null, in which case startRecord does nothing.
        startRecord();
    }
    public void startRecord() {
        if (recorder != null) {
            int err = recorder.startRecord();
            // 0 is success. 111111 is only logged and then still reports recording. Any other code
            // destroys the recorder and returns without notifying the listener.
            if (err == 0) {
                KLog.d("开启录音成功！");
            } else if (111111 == err) {
                KLog.d("异常,AlsaRecorder is null ...");
            } else {
                KLog.d("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
                return;
            }
            // This is reported after every attempt that did not destroy the recorder.
            if (mRecordMode != null) {//开始录音状态
                mRecordMode.onRecordType(true);
            }
        }
    }
    //停止录音
    public void stopRecord() {
        if (recorder != null) {
            recorder.stopRecord();
            KLog.d("停止录音");
            if (mRecordMode != null) {//停止录音状态
                // A listener exception is caught so it cannot break stopRecord, which also runs
                // from the socket's onDisconnected callback.
                try {
                    mRecordMode.onRecordType(false);
                } catch (Exception e) {
                    LogUtil.e(e.getMessage());
                }
            }
        }
    }
    //销毁录音
    public void destroyRecord() {
        stopRecord();
        // Clearing the field makes the next initRecorder build a new recorder rather than restart
        // this one.
        recorder = null;
        KLog.d("destroy is Done!");
    }

    /**
     * Only one listener is held. A new call replaces it, and null turns all callbacks off.
     */
    public void setRecordListener(RecordMode recordListener) {
        mRecordMode = recordListener;
    }

    /**
     * 录音机数据监听.
     */
    public interface RecordMode {

        /**
         * Fired for event_sentence_source with its non-empty source text, the finished sentence.
         */
        void onRecordResultEnd(String resultsRecognition);//结果回调

        /**
         * Fired for event_sentence_continue with non-empty partial text while speech continues.
         */
        void onRecordResult(String resultsRecognition);//结果回调 边说边展示

        /**
         * true after a start attempt that kept the recorder, false when recording stops.
         */
        void onRecordType(boolean isPlaying);//录音状态回调

        /**
         * Fired on event_init_success; the default does nothing.
         */
        default void onInitSuccess() {

        }

        default void onEventDiscardSaveSuccess() {

        }
    }

}
