/*
 * Wraps a single MediaPlayer that loops one audio file from the app's assets. init opens the asset
 * and starts asynchronous preparation. play and replay both seek to the start and begin playback,
 * but only after the prepared callback has set the flag. release frees the player and clears the
 * flag, so init must run again before further playback.
 */
package com.calmevik.common.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public class AudioPlayerUtil {
    private static final String TAG = "AudioPlayerUtil";
    private MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared callback and reset in release; play or replay calls made before
     * preparation finishes do nothing.
     */
    private boolean isPrepared = false;

    public void init(Context context, String audioFileName) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            AssetFileDescriptor afd = context.getAssets().openFd(audioFileName);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                // The asset descriptor is closed even when setDataSource throws.
                afd.close();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                Log.d(TAG, "Audio prepared");
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "MediaPlayer error: " + what + ", " + extra);
                // Returning false reports the error as unhandled; the listener only logs it.
                return false;
            });
        } catch (IOException e) {
            Log.e(TAG, "Failed to set data source", e);
        }
    }

    public void play() {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(0); // 重置到起始位置
            mediaPlayer.start();
            Log.d(TAG, "Audio replayed");
        }
    }

    public void replay() {
        if (mediaPlayer != null && isPrepared) {
            mediaPlayer.seekTo(0); // 重置到起始位置
            mediaPlayer.start();
            Log.d(TAG, "Audio replayed");
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            Log.d(TAG, "Audio paused");
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            isPrepared = false;
            Log.d(TAG, "MediaPlayer released");
        }
    }
}
