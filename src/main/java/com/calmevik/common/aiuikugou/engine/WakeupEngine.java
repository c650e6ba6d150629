package com.calmevik.common.aiuikugou.engine;

import com.calmevik.common.util.LogUtil;

/**
 * 唤醒引擎封装：把录音数据送入唤醒引擎，唤醒时回调 WakeupListener。
 * Stand-in: the wake-word engine is a native vendor library that is not part of this build.
 * The wrapper keeps its lifecycle (getInstance, writeAudioToCAE, destroy) and counts the audio it
 * is given, but no wake word is ever detected, so onWakeup is not called; the app still wakes
 * AIUI through its own triggers (AiuiEngine.MSG_wakeup).
 */
public class WakeupEngine {
    private static final String TAG = "WakeupEngine";

    /** 唤醒资源配置文件路径（assets 内） */
    public static String cfgPath = "resources/config/vtn.ini";

    private static WakeupEngine sInstance;

    private final WakeupListener listener;
    private long writtenBytes;

    private WakeupEngine(WakeupListener listener) {
        this.listener = listener;
    }

    public static WakeupEngine getInstance(WakeupListener listener) {
        if (sInstance == null) {
            sInstance = new WakeupEngine(listener);
            LogUtil.d(TAG + " created with " + cfgPath);
        }
        return sInstance;
    }

    public static void writeAudioToCAE(byte[] audio) {
        if (sInstance != null && audio != null) {
            sInstance.writtenBytes += audio.length;
        }
    }

    public static void destroy() {
        if (sInstance != null) {
            LogUtil.d(TAG + " destroyed after " + sInstance.writtenBytes + " bytes");
            sInstance = null;
        }
    }
}
