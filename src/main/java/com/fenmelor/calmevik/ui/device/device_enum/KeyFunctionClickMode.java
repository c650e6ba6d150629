/*
 * Names each configurable key gesture per earphone: left or right, with double, triple or long
 * click, or long-key switch.
 */
package com.fenmelor.calmevik.ui.device.device_enum;

/**
 * 耳机按键: 哪只耳机, 哪种点击
 */
public enum KeyFunctionClickMode {
    LEFT_DOUBLE_CLICK_MODE,
    RIGHT_DOUBLE_CLICK_MODE,
    LEFT_TRIPLE_CLICK_MODE,
    RIGHT_TRIPLE_CLICK_MODE,
    LEFT_LONG_CLICK_MODE,
    RIGHT_LONG_CLICK_MODE,
    LEFT_LONG_KEY_SWITCH_MODE,
    RIGHT_LONG_KEY_SWITCH_MODE
}
