/*
 * Wraps the AIUI speech SDK in a view model. It picks a config file and a serial number, creates
 * the AIUIAgent through AiuiEngine, and sends scene, wakeup and VAD parameters to it. Each of the
 * three init entry points first destroys every engine, then builds and tunes the agent. AIUI
 * callbacks arrive in onEvent, which sends TTS, dictation (iat) and semantic (nlp) results to the
 * dealWith methods, which pass text on to the two listener interfaces. Much of the state is static
 * and shared: EngineConstants flags such as isRecording, isWriting, serialNumber and meaningful,
 * plus this class's TTS settings. writeAudioTest feeds an audio file to the engine on an IO
 * thread, guarded by isWriting.
 */
package com.calmevik.common.base;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIConstant;
import com.iflytek.aiui.AIUIEvent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;
import com.calmevik.common.R;
import com.calmevik.common.aiuikugou.engine.AiuiEngine;
import com.calmevik.common.aiuikugou.engine.EngineConstants;
import com.calmevik.common.aiuikugou.engine.WakeupEngine;
import com.calmevik.common.aiuikugou.engine.WakeupListener;
import com.calmevik.common.aiuikugou.recorder.AudioRecorder;
import com.calmevik.common.aiuikugou.recorder.RecorderFactory;
import com.calmevik.common.aiuikugou.recorder.SystemRecorder;
import com.calmevik.common.aiuikugou.utils.ErrorCode;
import com.calmevik.common.aiuikugou.utils.StreamingAsrUtil;
import com.calmevik.common.aiuikugou.utils.senselessWordUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.socks.library.KLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AiUiViewModel extends BaseViewModel {
    public static final String TAG = "AiUiViewModel";
    /**
     * Candidate config paths. mAiuiCfgPath selects one before the agent is created: initSDK uses
     * this one, initSDKLongTimeout uses the chat one, and initAIUISDKWakeup uses the
     * chat-plus-wakeup one.
     */
    private static final String aiuiCfgPath = "cfg/aiui.cfg";
    private static final String aiuiCfgPath_gpt_chat = "cfg/aiui_gpt_chat.cfg";

    /**
     *  ai聊天 + 唤醒
     */
    private static final String aiuiCfgPath_gpt_chat_wakeup = "cfg/aiui_gpt_chat_wakeup.cfg";

    /**
     * Voice names passed as vcn in startTTS. Only the one stored in TTS_ROBOT is used.
     */
    public static final String TTS_ROBOT_PERSON1 = "x4_lingxiaoxuan_chat";  //聆小轩
    public static final String TTS_ROBOT_PERSON2 = "x4_lingxiaoying_em_v2";  //美琪
    public static final String TTS_ROBOT_PERSON3 = "x2_xiaojuan";  //晓娟
    public static final String TTS_ROBOT_PERSON4 = "x_dangdang";  //当当

    public static final String TTS_ROBOT_PERSON5 = "x_qige";  //奇哥
    /**
     * Static and mutable, so changing it affects every later startTTS call from any instance. The
     * default is TTS_ROBOT_PERSON3.
     */
    public static String TTS_ROBOT = TTS_ROBOT_PERSON3;
    /**
     * initAIUISDKWakeup returns at once when this is false.
     */
    private static final boolean isWakeup = true;
    /**
     * The speed, pitch and volume values are written into the TTS parameter string unchanged, so
     * they must already be in the range the engine accepts.
     */
    public static int TTS_SPEED = 48; //语速
    public static int TTS_PITCH = 53; //音高
    public static int TTS_VOLUME = 50; //音量
    /**
     * External recorder, created lazily by RecorderFactory in initWakeupEngine or initRecorder. It
     * is set back to null by destroyAiUiAllEngine and destroyRecord, so the next init creates a
     * fresh one.
     */
    private AudioRecorder recorder;
    /**
     * Set by startTTS. It is cleared by stopTTS and by any EVENT_ERROR in onEvent. stopTTS calls
     * the engine only while this is true.
     */
    public static boolean TTSIsStart = false;

    private WakeupEngine wakeupEngine;

    private AIUIAgent mAIUIAgent;

    // 当前AIUI使用的本地配置文件路径
    private String mAiuiCfgPath = aiuiCfgPath;

    /**
     * Every agent this instance creates reports all of its events to onEvent through this
     * listener.
     */
    private AIUIListener aiuiListener = this::onEvent;

    /**
     * Passed to WakeupEngine.getInstance only inside initWakeupEngine, so setWakeupListener must
     * be called before that.
     */
    private WakeupListener wakeupListener;

    /**
     * Returns null before any init, and also when AiuiEngine.getInstance returned null.
     */
    public AIUIAgent getAIUIAgent() {

        return mAIUIAgent;
    }

    /**
     * A stored aiui_sn wins and overwrites EngineConstants.serialNumber. Otherwise a serial
     * already containing "calmevik-" is kept, and if there is none, one entry of SN_LIST is picked at
     * random. Unlike initAiUi, this neither destroys engines nor clears isWriting, so the caller
     * destroys first.
     */
    public void initWakeupAIUIAgent(Context context) {
        // 模拟不同sn,测试AIUI
        String serialNumber;
        String aiuiSn = (String) SharePreferenceUtils.get(context, "aiui_sn", "");
        if (aiuiSn != null && !aiuiSn.isEmpty()) {
            serialNumber = aiuiSn;
            EngineConstants.serialNumber = serialNumber;
            LogUtils.d("test==> NetSN serialNumber = " + serialNumber);
        } else {
            // A random index from 0 to SN_LIST.length - 1 is drawn even when it goes unused. For
            // example, if nextInt returns 5 and no "calmevik-" serial is set, the serial becomes
            // "calmevik-SERIAL_NUMBER_06".
            int randomNumber = new Random().nextInt(SN_LIST.length);
            if (EngineConstants.serialNumber == null ||
                !EngineConstants.serialNumber.contains("calmevik-")) {
                EngineConstants.serialNumber = SN_LIST[randomNumber];
            }
            LogUtils.d("test==> serialNumber = " + EngineConstants.serialNumber + " " +
                       "randomNumber = " + randomNumber);
        }

        // The shared recording flag starts false for the new agent. destroyAiUiAllEngine and
        // writeAudioTest both read it.
        EngineConstants.isRecording = false;
        // On failure the result is only logged. mAIUIAgent stays null, so the methods guarded by
        // checkAIUIEngine become no-ops.
        if ((mAIUIAgent = AiuiEngine.getInstance(aiuiListener, mAiuiCfgPath)) != null) {
            Log.d(TAG, "AIUI初始化成功");
        } else {
            Log.e(TAG, "AIUI初始化失败");
        }
    }

    /**
     * Full reset: it destroys every engine, clears both shared flags, chooses the serial number by
     * the same rules as initWakeupAIUIAgent, then creates the agent. initSDK and
     * initSDKLongTimeout also destroy the engines just before calling it, so destruction runs
     * twice on those paths.
     */
    public void initAiUi(Context context) {
        destroyAiUiAllEngine();

        // Clearing isWriting also stops a running writeAudioTest loop, which checks this flag
        // before writing each chunk.
        EngineConstants.isWriting = false;
        EngineConstants.isRecording = false;

        // 模拟不同sn,测试AIUI
        String serialNumber;
        String aiuiSn = (String) SharePreferenceUtils.get(context, "aiui_sn", "");
        if (aiuiSn != null && !aiuiSn.isEmpty()) {
            serialNumber = aiuiSn;
            EngineConstants.serialNumber = serialNumber;
            LogUtils.d("test==> NetSN serialNumber = " + serialNumber);
        } else {
            int randomNumber = new Random().nextInt(SN_LIST.length);
            if (EngineConstants.serialNumber == null ||
                !EngineConstants.serialNumber.contains("calmevik-")) {
                EngineConstants.serialNumber = SN_LIST[randomNumber];
            }
            LogUtils.d("test==> serialNumber = " + EngineConstants.serialNumber + " " +
                       "randomNumber = " + randomNumber);
        }

        // No null check here. checkAIUIEngine below only logs the outcome, and its return value is
        // ignored.
        mAIUIAgent = AiuiEngine.getInstance(aiuiListener, mAiuiCfgPath);

        checkAIUIEngine();
    }

    /**
     * 修改默认SN的集合
     */
    private String[] SN_LIST = {
            "calmevik-SERIAL_NUMBER_01",
            "calmevik-SERIAL_NUMBER_02",
            "calmevik-SERIAL_NUMBER_03",
            "calmevik-SERIAL_NUMBER_04",
            "calmevik-SERIAL_NUMBER_05",
            "calmevik-SERIAL_NUMBER_06",
            "calmevik-SERIAL_NUMBER_07",
            "calmevik-SERIAL_NUMBER_08",
            "calmevik-SERIAL_NUMBER_09",
            "calmevik-SERIAL_NUMBER_10",
            "calmevik-SERIAL_NUMBER_11",
            "calmevik-SERIAL_NUMBER_12",
            "calmevik-SERIAL_NUMBER_13",
            "calmevik-SERIAL_NUMBER_14",
            "calmevik-SERIAL_NUMBER_15",
            "calmevik-SERIAL_NUMBER_16",
            "calmevik-SERIAL_NUMBER_17",
            "calmevik-SERIAL_NUMBER_18",
            "calmevik-SERIAL_NUMBER_19",
            "calmevik-SERIAL_NUMBER_20",
            "calmevik-SERIAL_NUMBER_21",
            "calmevik-SERIAL_NUMBER_22",
            "calmevik-SERIAL_NUMBER_23",
            "calmevik-SERIAL_NUMBER_24",
            "calmevik-SERIAL_NUMBER_25",
            "calmevik-SERIAL_NUMBER_26",
            "calmevik-SERIAL_NUMBER_27",
            "calmevik-SERIAL_NUMBER_28",
            "calmevik-SERIAL_NUMBER_29",
            "calmevik-SERIAL_NUMBER_30",
            "calmevik-SERIAL_NUMBER_31",
            "calmevik-SERIAL_NUMBER_32",
            "calmevik-SERIAL_NUMBER_33",
            "calmevik-SERIAL_NUMBER_34",
            "calmevik-SERIAL_NUMBER_35",
            "calmevik-SERIAL_NUMBER_36",
            "calmevik-SERIAL_NUMBER_37",
            "calmevik-SERIAL_NUMBER_38",
            "calmevik-SERIAL_NUMBER_39",
            "calmevik-SERIAL_NUMBER_40",
            "calmevik-SERIAL_NUMBER_41",
            "calmevik-SERIAL_NUMBER_42",
            "calmevik-SERIAL_NUMBER_43",
            "calmevik-SERIAL_NUMBER_44",
            "calmevik-SERIAL_NUMBER_45",
            "calmevik-SERIAL_NUMBER_46",
            "calmevik-SERIAL_NUMBER_47",
            "calmevik-SERIAL_NUMBER_48",
            "calmevik-SERIAL_NUMBER_49",
            "calmevik-SERIAL_NUMBER_50",
            "calmevik-SERIAL_NUMBER_51",
            "calmevik-SERIAL_NUMBER_52",
            "calmevik-SERIAL_NUMBER_53",
            "calmevik-SERIAL_NUMBER_54",
            "calmevik-SERIAL_NUMBER_55",
            "calmevik-SERIAL_NUMBER_56",
            "calmevik-SERIAL_NUMBER_57",
            "calmevik-SERIAL_NUMBER_58",
            "calmevik-SERIAL_NUMBER_59",
            "calmevik-SERIAL_NUMBER_60",
            "calmevik-SERIAL_NUMBER_61",
            "calmevik-SERIAL_NUMBER_62",
            "calmevik-SERIAL_NUMBER_63",
    };

    /**
     * 初始化
     */
    public void initSDK(Context context) {
        // Order matters: destroy, set the config path, create the agent, then send the wakeup,
        // scene and VAD messages. The messages are skipped when no agent exists.
        destroyAiUiAllEngine();
        mAiuiCfgPath = aiuiCfgPath;
        initAiUi(context);
        setWakeupMsg();
        setScene(true);
        // Sends threshold 0.7 and speech_timeout 5 * 1000 = 5000 ms.
        setSpeechTimeout(0.7f, 700, 5 * 1000);
    }

    /**
     * 初始化
     */
    public void initSDKLongTimeout(Context context) {
        destroyAiUiAllEngine();
        // The chat config is selected before initAiUi so that it is the one loaded.
        mAiuiCfgPath = aiuiCfgPath_gpt_chat;
        initAiUi(context);
        setWakeupMsg();
        setAIChatScene();
        // A lower VAD threshold (0.3) and a longer 7000 ms timeout than initSDK.
        setSpeechTimeout(0.3f, 700, 7 * 1000);

        // The same mode call that startTTSByUser makes before it speaks.
        AiuiEngine.TTS_playByUser();
    }

    /**
     * 初始化
     */
    public void initAIUISDKWakeup(Context context) {
        if (!isWakeup) return;
        destroyAiUiAllEngine();
        mAiuiCfgPath = aiuiCfgPath_gpt_chat_wakeup;
        // Unlike initAiUi, this does not clear isWriting, and this path sends no CMD_WAKEUP
        // message.
        initWakeupAIUIAgent(context);
        setAIChatScene();
        // Timeout is 3 * 1000 = 3000 ms, the shortest of the three init paths.
        setSpeechTimeout(0.3f, 700, 3 * 1000);
    }

    /**
     * Creates the wakeup engine with the current wakeupListener and prepares the recorder with
     * AUDIO_TYPE_ASR false. It does not start recording; startWakeupRecord does that.
     */
    public void initWakeupEngine() {
        if ((wakeupEngine = WakeupEngine.getInstance(wakeupListener)) != null) {
            Log.i(TAG, "wakeupEngine初始化成功");
        } else {
            Log.e(TAG, "wakeupEngine初始化失败");
        }

        setWakeupStatus();

        // An existing recorder is reused. Only a null one is replaced by a new one from the
        // factory.
        if (recorder == null) {
            recorder = RecorderFactory.getRecorder();
        }
        if (recorder != null) {
            Log.i(TAG, "录音机初始化成功");
            setWakeupStatus();
        } else {
            Log.i(TAG, "录音机初始化失败");
        }
    }

    /**
     * 销毁所有引擎
     * 离开界面时必须销毁所有相关引擎,以释放系统资源.
     */
    public void destroyAiUiAllEngine() {
        // Recording is stopped first, only when the shared flag says it is running, so the
        // listener receives onRecordStatus(false) before the recorder is released.
        if (EngineConstants.isRecording)
            stopRecord();
        if (recorder != null) {
            recorder.destroyRecord();
            recorder = null;
        }

        // Both destroy calls are static and act through the engine classes, not through fields of
        // this instance.
        WakeupEngine.destroy();
        AiuiEngine.destroy();
    }

    /**
     * Has no null check, so it may only be called once mAIUIAgent exists.
     */
    private void setMainScene() {
        AIUIMessage setScene = new AIUIMessage(AIUIConstant.CMD_SET_PARAMS, 0, 0,
                "{\"global\":{\"scene\":\"main_box\"}}", null);
        mAIUIAgent.sendMessage(setScene);
    }

    public void setWakeupListener(WakeupListener wakeupListener) {
        this.wakeupListener = wakeupListener;
    }

    public void resetWakeup() {
        AiuiEngine.MSG_reset_wakeup();
    }

    /**
     * Clears the SystemRecorder flag that initRecorder sets to true. The wakeup and ASR recorder
     * setups differ only in this flag and in whether recording starts.
     */
    private void setWakeupStatus() {
        SystemRecorder.AUDIO_TYPE_ASR = false;
    }

    /**
     * Null test plus log. setScene, setAIChatScene and setSpeechTimeout use it as a guard.
     */
    public boolean checkAIUIEngine() {
        if (mAIUIAgent != null) {
            KLog.d("AIUI初始化成功");
            return true;
        } else {
            KLog.d("AIUI初始化失败");
            return false;
        }
    }

    /**
     * Sends CMD_WAKEUP with empty params. It does nothing when no agent was created.
     */
    private void setWakeupMsg() {
        if (mAIUIAgent != null) {
            AIUIMessage startWork = new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null);
            mAIUIAgent.sendMessage(startWork);
        }
    }

    /**
     * 获取MAC地址
     */
    public static String getMacAddress(Context context) {
        // Reads the address from the current Wi-Fi connection info.
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * 转换AIUI场景
     */
    public void setScene(boolean isChineseScene) {
        // true selects main_box and false selects en-main_box. Only global.scene is changed.
        if (!checkAIUIEngine()) return;

        String params = "{\"global\":{\"scene\":\"main_box\"}}";
        if (!isChineseScene) {
            params = "{\"global\":{\"scene\":\"en-main_box\"}}";
        }
        AIUIMessage setScene = new AIUIMessage(AIUIConstant.CMD_SET_PARAMS, 0, 0,
                params, null);
        mAIUIAgent.sendMessage(setScene);
    }

    /**
     * 转换AI聊天场景
     */
    public void setAIChatScene() {
        if (!checkAIUIEngine()) return;

        // The chat scene used by the long-timeout and wakeup init paths.
        String params = "{\"global\":{\"scene\":\"aichat_box\"}}";

        AIUIMessage setScene = new AIUIMessage(AIUIConstant.CMD_SET_PARAMS, 0, 0,
                params, null);
        mAIUIAgent.sendMessage(setScene);
    }

    /**
     * 初始化录音设备
     */
    public void initRecorder() {
        // The flag is set before the recorder is created or reused, so an existing recorder also
        // picks up ASR mode.
        SystemRecorder.AUDIO_TYPE_ASR = true;
        if (recorder == null) {
            recorder = RecorderFactory.getRecorder();
        }
        if (recorder != null)
            KLog.d("录音机初始化成功");
        else
            KLog.d("录音机初始化失败");
        startRecord();
    }

    /**
     * A return of 0 means success. 111111 is logged with its own message and leaves the recorder
     * in place. Any other code calls destroyRecord, which drops the recorder so the next init
     * creates a new one. Unlike startRecord, this never notifies the recognize listener.
     */
    public void startWakeupRecord() {
        if (recorder != null) {
            int ret = recorder.startRecord();
            if (ret == 0) {
                Log.d(TAG, "开启录音成功");
            } else if (111111 == ret) {
                Log.e(TAG, "异常,AlsaRecorder is null ...");
            } else {
                Log.e(TAG, "开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
    }

    /**
     * 开启录音
     */
    private void startRecord() {
        // Same return-code handling as startWakeupRecord.
        if (recorder != null) {
            int ret = recorder.startRecord();
            if (ret == 0) {
                KLog.d("开启录音成功！");
            }else if (111111 == ret) {
                KLog.d("异常,AlsaRecorder is null ...");
            } else {
                KLog.d("开启录音失败，请查看/dev/snd/下的设备节点是否有777权限！\nAndroid 8.0 以上需要暂时使用setenforce 0 命令关闭Selinux权限！");
                destroyRecord();
            }
        }
        // This runs after the start attempt whatever its outcome, including when recorder is null.
        if (onAiUiRecognizeListener != null)
            onAiUiRecognizeListener.onRecordStatus(true);
    }

    /**
     * Stop Recording
     */
    public void stopRecord() {
        // The listener is told false even when there is no recorder. onEvent's type 12 and
        // destroyAiUiAllEngine both end up here.
        if (recorder != null) {
            recorder.stopRecord();
            KLog.d("停止录音");
        }
        if (onAiUiRecognizeListener != null)
            onAiUiRecognizeListener.onRecordStatus(false);
    }

    /**
     * Stops (which notifies false) and drops the reference. recorder.destroyRecord itself is
     * called only from destroyAiUiAllEngine.
     */
    private void destroyRecord() {
        stopRecord();
        recorder = null;
        KLog.d("destroy is Done!");
    }

    /**
     * 开启语音听写NLP
     */
    public void startVoiceNlp() {
        // Returns before sending anything when no agent exists. The two messages below must be
        // sent in the order shown.
        if (mAIUIAgent == null) {
            Log.e(TAG, "AIUIAgent为空，请先初始化SDK");
            return;
        }
        Log.i(TAG, "start voice nlp");

        // 先发送唤醒消息，改变AIUI内部状态，只有唤醒状态才能接收语音输入
        AIUIMessage wakeupMsg = new AIUIMessage(AIUIConstant.CMD_WAKEUP, 0, 0, "", null);
        mAIUIAgent.sendMessage(wakeupMsg);

        // 打开AIUI内部录音机，开始录音。若要使用上传的个性化资源增强识别效果，则在参数中添加pers_param设置
        String params = "sample_rate=16000,data_type=audio,pers_param={\"uid\":\"\"},tag=audio-tag";
        AIUIMessage startRecord = new AIUIMessage(AIUIConstant.CMD_START_RECORD, 0, 0, params,
                null);
        mAIUIAgent.sendMessage(startRecord);
    }

    /**
     * 停止语音识别
     */
    public void stopVoiceNlp() {
        if (mAIUIAgent == null) {
            Log.e(TAG, "AIUIAgent 为空，请先初始化SDK");
            return;
        }
        Log.i(TAG, "stop voice nlp");

        // Uses the same sample_rate and data_type as the start message in startVoiceNlp.
        AIUIMessage stopRecord = new AIUIMessage(AIUIConstant.CMD_STOP_RECORD, 0, 0,
                "sample_rate=16000,data_type=audio", null);
        mAIUIAgent.sendMessage(stopRecord);
    }

    /**
     * @param tag 文本合成的播报内容
     */
    public void startTTSBySdk(String tag) {
        // startTTSBySdk and startTTSByUser differ only in which AiuiEngine mode call comes before
        // startTTS.
        AiuiEngine.TTS_playBySdk();
        startTTS(tag);
    }

    /**
     * @param tag 文本合成的播报内容
     */
    public void startTTSByUser(String tag) {
        AiuiEngine.TTS_playByUser();
        startTTS(tag);
    }

    private void startTTS(String tag) {
        // Null text does nothing and leaves TTSIsStart unchanged. Empty text is replaced by a
        // fixed prompt, so something is always spoken.
        if (tag == null) return;

        String content = tag;

        if (content.isEmpty()) {
            content = "请输入合成文本";
        }
        // With the defaults the string is "vcn=x2_xiaojuan,speed=48,pitch=53,volume=50".
        StringBuffer params = new StringBuffer();
        params.append("vcn=" + TTS_ROBOT); // required

        params.append(",speed=" + TTS_SPEED);
        params.append(",pitch=" + TTS_PITCH);
        params.append(",volume=" + TTS_VOLUME);

        AiuiEngine.TTS_start(content, params);
        // Set right after TTS_start returns, without checking whether synthesis actually began.
        TTSIsStart = true;
    }

    public void pauseTTS() {
        AiuiEngine.TTS_pause();
    }

    public void resumeTTS() {
        AiuiEngine.TTS_resume();
    }

    public void stopTTS() {
        // The flag is cleared even when no stop was sent.
        if (TTSIsStart) AiuiEngine.TTS_stop();
        TTSIsStart = false;
    }

    /**
     * asrResult holds the latest result of the current speech segment. stringBuffer holds text
     * carried over from earlier segments. Listeners receive stringBuffer + asrResult.
     */
    public String asrResult = "";
    public StringBuffer stringBuffer = new StringBuffer();

    /**
     * Resets both parts of the spliced text. writeAudioTest and setOnAiUiRecognizeListenerAndClear
     * call it so that old text does not leak into a new session.
     */
    public void clearRecognitionText() {
        asrResult = "";
        if (stringBuffer.length() > 0) {
            stringBuffer.setLength(0);
        }
        KLog.d("stringBuffer = " + stringBuffer.toString());
    }

    private void onEvent(AIUIEvent event) {
        // Every event is published under 162 before any handling, including events the switch
        // ignores.
        CommonMessageWrap.publishAIUIEventMessage(162, event);
        switch (event.eventType) {
            case AIUIConstant.EVENT_RESULT:
                // 结果事件
                if (event.info.contains("\"sub\":\"tts")) {
                    dealWithTTS(event);
                } else if (event.info.contains("\"sub\":\"iat")) {
                    dealWithIAT(event);
                } else if (event.info.contains("\"sub\":\"nlp")) {
                    dealWithNLP(event);
                }
                break;

            case AIUIConstant.EVENT_ERROR:
                // 错误事件
                TTSIsStart = false;
                if (event.arg1 == 10120) {
                    ToastUtils.showCustomLongToast(R.string.n_error_7);
                }else if (event.arg1 == 11200){
                    LogUtil.e("发音人未授权");
                }
                KLog.d("test==>错误码: " + event.arg1);
                KLog.d("test==>错误信息:" + event.info);
                KLog.d("test==>解决方案:" + ErrorCode.getError(event.arg1) + "\n" +
                        "  错误解决详情参考：https://www.yuque.com/iflyaiui/zzoolv/igbuol");
                break;

            case AIUIConstant.EVENT_STATE:
                // Stored in shared EngineConstants before the comparisons, so other code can read
                // the last state.
                EngineConstants.mAIUIState = event.arg1;
                if (AIUIConstant.STATE_IDLE == EngineConstants.mAIUIState) {
                    // 闲置状态，AIUI未开启
                    KLog.d(TAG, "aiui状态:STATE_IDLE");
                } else if (AIUIConstant.STATE_READY == EngineConstants.mAIUIState) {
                    // AIUI已就绪，等待唤醒
                    KLog.d(TAG, "aiui状态:STATE_READY");
                } else if (AIUIConstant.STATE_WORKING == EngineConstants.mAIUIState) {
                    // AIUI工作中，可进行交互
                    KLog.d(TAG, "aiui状态:STATE_WORKING");
                }
                break;

            case 4:
                KLog.d(TAG, "进入识别状态");
                break;
            case 5:
                KLog.d(TAG, "设备休眠");
                break;
            case 6:
                // vad事件
                int arg1 = event.arg1;
                if (arg1 == 0) {// 开始说话
                    // Splicing happens here. For example, if segment one ends with asrResult "你好",
                    // the next segment start appends it to stringBuffer, and a partial "世界" in
                    // that segment then produces onAsrResult("你好世界").
                    stringBuffer.append(asrResult);
                    KLog.d(TAG, "开始说话 vad_bos");
                    if (onAiUiRecognizeListener != null)
                        onAiUiRecognizeListener.onStartSpeaking();
                } else if (2 == arg1) {// 结束说话
                    KLog.d(TAG, "结束说话 vad_eos");
                } else if (3 == arg1) {// 前端点超时，长时间不说话
                    KLog.d(TAG, "长时间不说话,前端点超时");
                    KLog.d("asrResult = " + asrResult);
                }

                break;

            case 11:
                KLog.d(TAG, "开始录音");
                break;
            case 12:
                KLog.d(TAG, "停止录音");
                // Stops the external recorder and sends onRecordStatus(false) to the listener.
                stopRecord();
                break;
            case 13:
                KLog.d(TAG, "已连接服务器,uid：" + event.data.getString("uid"));
                break;
            case 14:
                KLog.d(TAG, "与服务器断开连接");
                break;
            case 15:
                if (event.arg1 == 5) {
                    // Published under 161 only when arg1 is 5, the same code dealWithTTS uses for
                    // forwarded TTS results.
                    CommonMessageWrap.publishAIUIEventMessage(161, event);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 单独处理合成
     */
    private void dealWithTTS(AIUIEvent event) {

        String sid = event.data.getString("sid");
        // nonsenseSid is set by dealWithNLP for requests judged meaningless. A TTS result with the
        // same sid is stopped instead of published.
        if (sid.equals(senselessWordUtil.nonsenseSid)) {
            AiuiEngine.TTS_stop();
        } else {
            CommonMessageWrap.publishAIUIEventMessage(161, event);
        }
    }

    /**
     * 单独处理听写
     */
    private void dealWithIAT(AIUIEvent event) {

        // The recognize_over tag is reported before the payload is parsed, so onRecognizeOver
        // comes before this event's text.
        String tag = event.data.getString("tag");
        if (Objects.equals(tag, "recognize_over")) {
            if (onMsgWriteAudioListener != null)
                onMsgWriteAudioListener.onRecognizeOver();
            KLog.d("onRecognizeOver111");
        }

        // 从AIUIEvent中获取结果
        String text = new String(event.data.getByteArray("0"), StandardCharsets.UTF_8);
        JSONObject jsonObject = JSON.parseObject(text);
        if (jsonObject == null) return;

        JSONObject iatResult = jsonObject.getJSONObject("text");
        KLog.d("test==》text = " + iatResult);
        String result = StreamingAsrUtil.processIATResult(iatResult);

        // When ls is true this is the last result of the utterance, and the listener receives
        // onAsrNoSplicingResultEnd(true).
        boolean ls = iatResult.getBoolean("ls");

        if (ls) {
            KLog.d("识别结束");
            if (onAiUiRecognizeListener != null)
                onAiUiRecognizeListener.onAsrNoSplicingResultEnd(true);
        } else {
            KLog.d("识别中...");
            if (onAiUiRecognizeListener != null)
                onAiUiRecognizeListener.onAsrNoSplicingResultEnd(false);
        }

        // Replaced, not appended. Accumulation across segments happens only at vad start in
        // onEvent.
        asrResult = result;
        KLog.d("test==》asrResult = " + asrResult);
        String asrResultSplicing = stringBuffer.toString() + asrResult;

        if (onAiUiRecognizeListener != null) {
            onAiUiRecognizeListener.onAsrResult(asrResultSplicing);
            onAiUiRecognizeListener.onAsrNoSplicingResult(asrResult);
        }else {
            LogUtil.w("test==》onAiUiRecognizeListener 为空！！！");
        }

        // The write-audio listener receives only the spliced text.
        if (onMsgWriteAudioListener != null)
            onMsgWriteAudioListener.onRecognizeResult(asrResultSplicing);
    }

    public boolean onAiUiRecognizeListenerIsNull() {
        return onAiUiRecognizeListener == null;
    }

    private void dealWithNLP(AIUIEvent event) {

        String tag = event.data.getString("tag");
        if (Objects.equals(tag, "recognize_over")) {
            KLog.d("onMsgWriteAudioListener =" + onMsgWriteAudioListener);
            if (onMsgWriteAudioListener != null)
                onMsgWriteAudioListener.onRecognizeOver();
            KLog.d("onRecognizeOver222");
        }

        // The payload is parsed and re-serialised with fastjson, then mapped with Gson. nlp.text
        // is itself a JSON string, so it is parsed a second time into NLPIntentBean.
        String str = new String(event.data.getByteArray("0"), StandardCharsets.UTF_8);
        str = JSON.parseObject(str).toString();
        NLPJsonBean nlpJsonBean = new Gson().fromJson(str, NLPJsonBean.class);
        String textStr = nlpJsonBean.getNlp().getText();
        NLPIntentBean intent = new Gson().fromJson(textStr, NLPIntentBean.class);
        if (intent.getIntent() == null) return;
        String text = intent.getIntent().getText();
        // The verdict is stored in shared EngineConstants.meaningful for other readers.
        EngineConstants.meaningful = senselessWordUtil.isMeaningful_filter1word(text);

        if (!EngineConstants.meaningful) {
            // The sid is remembered so that the TTS answer for this request is stopped in
            // dealWithTTS. The listener gets no onNlpResult.
            senselessWordUtil.nonsenseSid = event.data.getString("sid");
            KLog.d(TAG, "无意义请求的sid=" + senselessWordUtil.nonsenseSid);
            return;
        }
        if (onAiUiRecognizeListener != null)
            onAiUiRecognizeListener.onNlpResult(text);
    }

    /**
     * Reset to true at the start of each file, so only the first chunk has the 44-byte wav header
     * cut off.
     */
    private boolean isFirstFrame = true;

    /**
     * Returns at once when recording or another write is active. isWriting is set before the async
     * work begins, so a second call made meanwhile also returns.
     */
    public void writeAudioTest(String audioPath) {
        clearRecognitionText();
        if (EngineConstants.isRecording) return;
        if (EngineConstants.isWriting) return;
        EngineConstants.isWriting = true;
        register(Observable.create(emitter -> {
            InputStream fis = null;
            try {
                // Chunks are 1280 bytes with a 25 ms sleep after each one. For example, a
                // 12,844-byte wav is read as ten full chunks plus 44 bytes: the first chunk sends
                // 1236 bytes, and the last sends a 44-byte copy.
                byte[] buf = new byte[1280];
                fis = new FileInputStream(audioPath);
                AiuiEngine.MSG_wakeup(1);
                isFirstFrame = true;
                int len;
                while ((len = fis.read(buf)) != -1) {
                    // When onDieOff or initAiUi clears the flag, the loop breaks, but the code
                    // after it still closes the file, sends MSG_writeOverAudio and emits true.
                    if (!EngineConstants.isWriting) {
                        KLog.d("dieOff");
                        break;
                    }
                    // The suffix test is case-sensitive, so a ".WAV" path has its header written
                    // as audio.
                    if (audioPath.endsWith("wav")) {
                        if (isFirstFrame) {
                            // 跳过44字节的wav文件头
                            isFirstFrame = false;
                            byte[] data = new byte[Math.max(0, len - 44)];
                            System.arraycopy(buf, 44, data, 0, data.length);
                            AiuiEngine.MSG_writeAudio(data);
                        } else {
                            // A short final chunk is copied to its exact length so stale bytes are
                            // not sent. Full chunks pass buf itself, which the next read refills.
                            AiuiEngine.MSG_writeAudio(len == buf.length ? buf : Arrays.copyOf(buf, len));
                        }
                    } else
                        AiuiEngine.MSG_writeAudio(len == buf.length ? buf : Arrays.copyOf(buf, len));

                    Thread.sleep(25);
                }

                KLog.i(TAG, "音频读取完成");
                fis.close();
                AiuiEngine.MSG_writeOverAudio();
                EngineConstants.isWriting = false;
                emitter.onNext(true);
            } catch (Exception e) {
                e.printStackTrace();
                CloseUtils.closeIOQuietly(fis);
                KLog.i(TAG, "音频读取失败");
                EngineConstants.isWriting = false;
                emitter.onNext(false);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (onMsgWriteAudioListener != null) {
                        if ((boolean) o) {
                            onMsgWriteAudioListener.onWriteAudioOver(true);
                        } else {
                            onMsgWriteAudioListener.onWriteAudioOver(false);
                        }
                    }
                }, e -> {
                    if (onMsgWriteAudioListener != null)
                        onMsgWriteAudioListener.onWriteAudioOver(false);
                })
        );
    }

    /**
     * onRecognizeResult receives spliced text from dealWithIAT. onWriteAudioOver comes from
     * writeAudioTest. onRecognizeOver fires on the recognize_over tag in iat or nlp results.
     */
    public interface OnMsgWriteAudioListener {
        void onRecognizeResult(String result);
        void onWriteAudioOver(boolean success);
        void onRecognizeOver();
    }

    /**
     * Each listener field holds a single listener, and setting a new one replaces the old.
     */
    private OnMsgWriteAudioListener onMsgWriteAudioListener;

    private OnAiUiRecognizeListener onAiUiRecognizeListener;

    public void setOnAiUiRecognizeListener(OnAiUiRecognizeListener onAiUiRecognizeListener) {
        this.onAiUiRecognizeListener = onAiUiRecognizeListener;
    }

    public void removeOnAiUiRecognizeListener() {
        this.onAiUiRecognizeListener = null;
    }

    /**
     * Clears first, so the new listener does not receive text from earlier segments.
     */
    public void setOnAiUiRecognizeListenerAndClear(OnAiUiRecognizeListener onAiUiRecognizeListener) {
        clearRecognitionText();
        this.onAiUiRecognizeListener = onAiUiRecognizeListener;
    }

    public void setOnMsgWriteAudioListener(OnMsgWriteAudioListener onMsgWriteAudioListener) {
        this.onMsgWriteAudioListener = onMsgWriteAudioListener;
    }

    /**
     * The writeAudioTest loop sees this before its next chunk and ends.
     */
    public void onDieOff() {
        EngineConstants.isWriting = false;
    }

    /**
     * 设置VAD参数
     *
     * @param thold      VAD阈值
     * @param eos        后端点时长(暂未使用)
     * @param millSecond 语音超时时长
     */
    private void setSpeechTimeout(float thold, long eos, long millSecond) {
        if (!checkAIUIEngine()) return;

        // For example, thold 0.7 and millSecond 5000 give
        // {"vad":{"threshold":"0.7","speech_timeout":"5000"}}, with both values sent as strings.
        String params = "{\"vad\":{\"threshold\":\"" + thold + "\",\"speech_timeout\":\"" + millSecond + "\"}}";
        AIUIMessage setParams = new AIUIMessage(AIUIConstant.CMD_SET_PARAMS, 0, 0,
                params, null);
        mAIUIAgent.sendMessage(setParams);
    }

    /**
     * Only onRecordStatus and onAsrResult must be implemented. The other methods default to
     * no-ops.
     */
    public interface OnAiUiRecognizeListener {

        /**
         * 开始说话
         */
        default void onStartSpeaking() {
        }

        void onRecordStatus(boolean isRecording);

        /**
         * 多结果拼接ASR结果
         */
        void onAsrResult(String asrResult);

        /**
         * 单结果ASR结果
         * @param asrResult 单结果ASR结果
         * */
        default void onAsrNoSplicingResult(String asrResult) {
        }

        /**
         * 识别结束
         *
         * @param resultEnd 结束标识
         */
        default void onAsrNoSplicingResultEnd(boolean resultEnd) {
        }

        /**
         * 语义结果
         * @param nlpResult 语义结果
         * */
        default void onNlpResult(String nlpResult) {
        }
    }

    private final ExecutorService ttsExecutorService = Executors.newSingleThreadExecutor();

    @Override
    protected void onCleared() {
        // Engines are destroyed before super.onCleared. After that the write-audio listener is
        // released and the executor is shut down.
        destroyAiUiAllEngine();
        super.onCleared();
        onMsgWriteAudioListener = null;
        if (ttsExecutorService != null) ttsExecutorService.shutdown();
    }
}
