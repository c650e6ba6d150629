/*
 * Picks which earphone settings dialog is shown: EQ or game mode.
 */
package com.fenmelor.calmevik.ui.device.device_enum;

/**
 * 耳机设置弹窗的类型
 */
public enum EarphoneMode {
    EQSetting,
    GameModeSetting
}
