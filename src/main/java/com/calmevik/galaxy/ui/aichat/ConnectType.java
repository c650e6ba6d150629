package com.calmevik.galaxy.ui.aichat;

/**
 * States of the voice chat: connecting to the recogniser, listening to the user, thinking about
 * an answer, speaking it, paused, or a failed connection.
 */
public enum ConnectType {
    CONNECTING,
    CONNECT_FAILED,
    LISTENING,
    LISTENING_ENDED,
    THINKING,
    SPEAKING,
    PAUSE
}
