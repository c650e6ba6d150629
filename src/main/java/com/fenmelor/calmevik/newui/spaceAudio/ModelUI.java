package com.fenmelor.calmevik.newui.spaceAudio;

/**
 * Mode bytes 0x01, 0x02 and 0x03 map to off, statical and dynamic.
 */
public enum ModelUI {
    off,// 关闭
    statical,// 静态
    dynamic, // 动态
    empty
}
