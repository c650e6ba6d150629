package com.fenmelor.calmevik.ui.device.chargingbin;

/**
 * Stages of one theme push, from download to device push.
 */
public enum PushStatus {
    /**
     * Set when the push dialog closes; shows the progress panel again.
     */
    defaultStatus,
    fileDownStart,      // 文件下载开始
    fileDownSucceed,    // 文件下载成功
    fileDownFail,       // 文件下载失败
    filePush,           // 文件推送
    filePushSucceed,    // 推送成功
    filePushFail        // 推送失败
}
