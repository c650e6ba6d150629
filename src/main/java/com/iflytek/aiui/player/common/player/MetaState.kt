package com.iflytek.aiui.player.common.player

/**
 * State of one meta player.
 */
enum class MetaState {
    IDLE,
    READY,
    LOADING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
