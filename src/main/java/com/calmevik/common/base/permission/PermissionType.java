package com.calmevik.common.base.permission;

/**
 * description: 权限类型枚举
 */
public enum PermissionType {
    /**
     * 定位权限
     */
    LOCATION,

    /**
     * 蓝牙权限
     */
    BLUETOOTH,

    /**
     * 麦克风（录音）权限
     */
    RECORD_AUDIO,

    /**
     * 读取媒体权限
     */
    READ_MEDIA,


    /**
     * 相机权限
     */
    CAMERA,

    /**
     * Inserting or reordering constants changes ordinal() and values() order for every later
     * constant.
     */
    AIUI_RECORD,

    AI_BOX_MUSIC,

    /**
     * 存储权限
     */
    EXTERNAL_STORAGE,

    /**
     * 读取音频文件权限
     */
    MEDIA_AUDIO,

    /**
     * 通知权限
     */
    NOTIFICATION
}
