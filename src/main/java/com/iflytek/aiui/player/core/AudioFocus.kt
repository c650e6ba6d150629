/*
 * Wraps Android's AudioFocusRequest API so media focus is requested once and focus changes reach
 * the caller. One request, with media usage and music content, is built at construction and reused
 * by both the request and abandon calls. requestAudioFocusIfNeed skips the system call while a
 * cached flag says focus is held. The internal listener clears that flag on loss and passes every
 * change on to the caller's listener.
 */
package com.iflytek.aiui.player.core

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocus(context: Context, private val focusListener: AudioManager.OnAudioFocusChangeListener) {

    private val mAudioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private lateinit var mAudioFocusRequest: AudioFocusRequest
    private var mAudioFocus = false

    /**
     * A ducking loss leaves the flag set. Clearing it on full or transient loss makes the next
     * requestAudioFocusIfNeed call ask the system again.
     */
    private val mAudioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->

        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager.AUDIOFOCUS_LOSS ) {
            // 失去焦点
            mAudioFocus = false
        }

        focusListener.onAudioFocusChange(focusChange)
    }

    init {
        // Built after the listener so the request can reference it
        mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
                )
                .setOnAudioFocusChangeListener(mAudioFocusListener)
                .build()
    }

    fun requestAudioFocusIfNeed(): Int {

        if (mAudioFocus) {
            return AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }

        val result = mAudioManager.requestAudioFocus(mAudioFocusRequest)
        // Any result other than granted leaves the flag false, so the next call retries.
        mAudioFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return result
    }

    fun abandonAudioFocus() {
        mAudioFocus = false
        mAudioManager.abandonAudioFocusRequest(mAudioFocusRequest)
    }
}
