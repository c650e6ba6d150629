package com.fenmelor.calmevik.ui.music;

//音乐播放模式，单曲循环，顺序播放，随机播放
public enum PlayMode {
    /**
     * ordinal() and values() follow this declaration order, so reordering the constants changes
     * them.
     */
    SEQUENCE,   //顺序
    SINGLE,     //单曲
    RANDOM;     //随机
}
