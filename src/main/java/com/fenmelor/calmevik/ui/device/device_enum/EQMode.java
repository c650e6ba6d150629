package com.fenmelor.calmevik.ui.device.device_enum;

/**
 * 耳机/音箱的 EQ 模式
 */
public enum EQMode {
    SSQVP,
    POP,
    ROCK,
    CLASSICAL,
    LYRIC,
    SOFT
}
