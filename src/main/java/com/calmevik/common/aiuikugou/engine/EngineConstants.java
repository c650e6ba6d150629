package com.calmevik.common.aiuikugou.engine;

/**
 * 语音引擎共用的运行状态（进程内全局）。
 */
public class EngineConstants {
    /** 设备序列号，AIUI 与音乐服务用它识别设备 */
    public static String serialNumber;
    /** 录音机正在录音 */
    public static boolean isRecording = false;
    /** 正在把音频文件写入 AIUI */
    public static boolean isWriting = false;
    /** 是否把录到的音频保存到文件 */
    public static boolean saveAudio = false;
    /** AIUI 状态：AIUIConstant.STATE_IDLE / STATE_READY / STATE_WORKING */
    public static int mAIUIState = 0;
    /** 最近一次语义结果是否有意义 */
    public static boolean meaningful = true;
}
