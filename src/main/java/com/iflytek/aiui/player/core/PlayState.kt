package com.iflytek.aiui.player.core

/**
 * State of the AIUIPlayer as its listeners see it.
 */
enum class PlayState {
    IDLE,
    READY,
    LOADING,
    PLAYING,
    PAUSED,
    COMPLETE,
    ERROR
}
