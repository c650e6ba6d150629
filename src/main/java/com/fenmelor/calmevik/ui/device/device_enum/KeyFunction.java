/*
 * Names earphone key functions, from playback and volume to the assistants and noise control.
 */
package com.fenmelor.calmevik.ui.device.device_enum;

/**
 * 耳机按键可设置的功能
 */
public enum KeyFunction {
    PLAY_OR_PAUSE,
    PREV,
    NEXT,
    VOLUME_PLUS,
    VOLUME_DOWN,
    NULL,
    PHONE_AI,
    CALMEVIK_AI,
    NOISE_CONTROL,
    SWITCH_ACTIVE_NOISE,
    GET_CURRENT_MODE_KEYFUNCTION,
    LONG_CLICK_FUNCTION_ON,
    LONG_CLICK_FUNCTION_OFF
}
