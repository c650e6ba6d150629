/*
 * Space-audio presets a device reports, with empty for no preset.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

public enum SpaceModelUI {
    music,
    sport,
    video,
    empty, // 预设为空
}
