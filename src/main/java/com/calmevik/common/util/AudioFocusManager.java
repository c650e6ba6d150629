/*
 * Wraps the platform audio focus API for media playback. requestFocus builds one focus request on
 * first use and reuses it, and releaseAudioFocus abandons that same request. The system's focus
 * changes reach onAudioFocusChange, which hands them to the caller's listener. Releasing before
 * any request has been made does nothing, because no request exists yet.
 */
package com.calmevik.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * 音频焦点管理：播放前申请焦点，焦点变化转交给调用方设置的监听。
 */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {

    public interface OnAudioFocusChangeListener {
        void onAudioFocusChange(int focusChange);
    }

    private final AudioManager mAudioManager;
    private AudioFocusRequest mFocusRequest;
    private OnAudioFocusChangeListener mListener;

    public AudioFocusManager(Context context) {
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void setOnAudioFocusChangeListener(OnAudioFocusChangeListener listener) {
        mListener = listener;
    }

    /**
     * Asks for lasting media focus; true when it is granted.
     */
    public boolean requestFocus() {
        if (mAudioManager == null) {
            return false;
        }
        // The request is built once so the object abandoned later is the same one that was granted
        // focus.
        if (mFocusRequest == null) {
            mFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(this)
                    .build();
        }
        // Any result other than GRANTED, such as a delayed or failed grant, counts as false.
        return mAudioManager.requestAudioFocus(mFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void releaseAudioFocus() {
        if (mAudioManager != null && mFocusRequest != null) {
            mAudioManager.abandonAudioFocusRequest(mFocusRequest);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (mListener != null) {
            // Changes that arrive while no listener is set are dropped.
            mListener.onAudioFocusChange(focusChange);
        }
    }
}
