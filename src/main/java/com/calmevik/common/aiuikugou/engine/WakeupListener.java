package com.calmevik.common.aiuikugou.engine;

/**
 * 唤醒监听接口。回调唤醒结果。
 */
public interface WakeupListener {
    /**
     * 唤醒回调
     *
     * @param type      唤醒结果类型
     * @param beginBos  唤醒词起始点在音频中的位置
     * @param endEos    唤醒词结束点在音频中的位置
     * @param resultStr 唤醒结果json字段
     */
    void onWakeup(int type, int beginBos, int endEos, String resultStr);
}
