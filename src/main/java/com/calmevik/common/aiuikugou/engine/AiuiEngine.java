package com.calmevik.common.aiuikugou.engine;

import com.calmevik.common.BaseApp;
import com.calmevik.common.util.LogUtil;
import com.iflytek.aiui.AIUIAgent;
import com.iflytek.aiui.AIUIListener;
import com.iflytek.aiui.AIUIMessage;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.calmevik.common.aiuiFix.AIUIConstant.CANCEL;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_QUERY_SYNC_STATUS;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_RESET_WAKEUP;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_SET_PARAMS;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_SYNC;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_TTS;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_WAKEUP;
import static com.calmevik.common.aiuiFix.AIUIConstant.CMD_WRITE;
import static com.calmevik.common.aiuiFix.AIUIConstant.PAUSE;
import static com.calmevik.common.aiuiFix.AIUIConstant.RESUME;
import static com.calmevik.common.aiuiFix.AIUIConstant.START;
import static com.calmevik.common.aiuiFix.AIUIConstant.SYNC_DATA_SCHEMA;

/**
 * AIUI 引擎封装：创建并持有唯一的 AIUIAgent，把录音、文本、合成、动态实体等操作转成 AIUI 消息。
 * 配置取自 assets 里的 cfg 文件，设备序列号取 EngineConstants.serialNumber。
 * The demo screens of aiuikugou hold the in-tree aiuiFix agent instead; both kinds are driven by
 * the same messages, with the command codes of aiuiFix.AIUIConstant.
 */
public class AiuiEngine {
    private static final String TAG = "AiuiEngine";
    private static final String DEFAULT_CFG_PATH = "cfg/aiui_phone.cfg";
    private static final String AUDIO_PARAMS = "data_type=audio,sample_rate=16000";

    /** 外部（如蓝牙设备）送来的音频是否交给 AIUI */
    public static boolean setAiuiEngineOpen = true;

    private static AIUIAgent sAgent;
    private static com.calmevik.common.aiuiFix.AIUIAgent sFixAgent;

    public static AIUIAgent getInstance(AIUIListener listener) {
        return getInstance(listener, DEFAULT_CFG_PATH);
    }

    /**
     * Creates the agent from the cfg file at cfgPath in assets, or returns the one already made.
     * Null when it can't be created.
     */
    public static AIUIAgent getInstance(AIUIListener listener, String cfgPath) {
        if (sAgent == null) {
            try {
                sAgent = AIUIAgent.createAgent(BaseApp.app, readParams(cfgPath), listener);
            } catch (Exception e) {
                LogUtil.e(TAG + " createAgent failed: " + e);
            }
        }
        return sAgent;
    }

    public static com.calmevik.common.aiuiFix.AIUIAgent getInstance(com.calmevik.common.aiuiFix.AIUIListener listener) {
        return getInstance(listener, DEFAULT_CFG_PATH);
    }

    public static com.calmevik.common.aiuiFix.AIUIAgent getInstance(com.calmevik.common.aiuiFix.AIUIListener listener, String cfgPath) {
        if (sFixAgent == null) {
            sFixAgent = com.calmevik.common.aiuiFix.AIUIAgent.createAgent(BaseApp.app, readParams(cfgPath), listener);
        }
        return sFixAgent;
    }

    /**
     * The cfg file's text with the device's serial number added; "{}" when the file can't be
     * read.
     */
    static String readParams(String cfgPath) {
        String params = "{}";
        try (InputStream in = BaseApp.app.getAssets().open(cfgPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            params = out.toString(StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            LogUtil.w(TAG + " cfg not read: " + cfgPath);
        }
        if (EngineConstants.serialNumber != null) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(params);
                org.json.JSONObject login = json.optJSONObject("login");
                if (login == null) {
                    login = new org.json.JSONObject();
                    json.put("login", login);
                }
                login.put("sn", EngineConstants.serialNumber);
                params = json.toString();
            } catch (Exception e) {
                LogUtil.w(TAG + " cfg is not JSON: " + cfgPath);
            }
        }
        return params;
    }

    public static boolean AIUI_Initialized() {
        return sAgent != null || sFixAgent != null;
    }

    private static void send(int msgType, int arg1, int arg2, String params, byte[] data) {
        if (sAgent != null) {
            sAgent.sendMessage(new AIUIMessage(msgType, arg1, arg2, params, data));
        }
        if (sFixAgent != null) {
            sFixAgent.sendMessage(new com.calmevik.common.aiuiFix.AIUIMessage(msgType, arg1, arg2, params, data));
        }
    }

    public static void MSG_wakeup(int arg1) {
        send(CMD_WAKEUP, arg1, 0, "", null);
    }

    public static void MSG_reset_wakeup() {
        send(CMD_RESET_WAKEUP, 0, 0, "", null);
    }

    public static void MSG_writeAudio(byte[] audio) {
        send(CMD_WRITE, 0, 0, AUDIO_PARAMS, audio);
    }

    /** Marks the end of the audio written so far. */
    public static void MSG_writeOverAudio() {
        send(CMD_WRITE, 0, 0, AUDIO_PARAMS + ",data_status=end", new byte[0]);
    }

    /** Wakes the agent and sends text for semantic understanding. */
    public static void MSG_sendTextForNlp(String text) {
        MSG_wakeup(0);
        send(CMD_WRITE, 0, 0, "data_type=text", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Device audio goes to AIUI while setAiuiEngineOpen is true. */
    public static void dealWithAudioData(byte[] audio) {
        if (setAiuiEngineOpen && AIUI_Initialized()) {
            MSG_writeAudio(audio);
        }
    }

    public static void TTS_start(String content, StringBuffer params) {
        send(CMD_TTS, START, 0, params.toString(), content.getBytes(StandardCharsets.UTF_8));
    }

    public static void TTS_pause() {
        send(CMD_TTS, PAUSE, 0, "", null);
    }

    public static void TTS_resume() {
        send(CMD_TTS, RESUME, 0, "", null);
    }

    public static void TTS_stop() {
        send(CMD_TTS, CANCEL, 0, "", null);
    }

    /** The SDK plays synthesized audio itself. */
    public static void TTS_playBySdk() {
        send(CMD_SET_PARAMS, 0, 0, "{\"tts\":{\"play_mode\":\"sdk\"}}", null);
    }

    /** Synthesized audio is handed to the app, which plays it. */
    public static void TTS_playByUser() {
        send(CMD_SET_PARAMS, 0, 0, "{\"tts\":{\"play_mode\":\"user\"}}", null);
    }

    /** Uploads dynamic-entity data: data holds the resource params and the Base64 content. */
    public static void DynamicEntity_sync(com.alibaba.fastjson.JSONObject params, com.alibaba.fastjson.JSONObject data) {
        send(CMD_SYNC, SYNC_DATA_SCHEMA, 0, params.toString(), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Asks for the state of the upload with sid. */
    public static void DynamicEntity_syncQuery(String sid) {
        send(CMD_QUERY_SYNC_STATUS, SYNC_DATA_SCHEMA, 0, "{\"sid\":\"" + sid + "\"}", null);
    }

    public static void destroy() {
        if (sAgent != null) {
            sAgent.destroy();
            sAgent = null;
        }
        if (sFixAgent != null) {
            sFixAgent.destroy();
            sFixAgent = null;
        }
    }
}
