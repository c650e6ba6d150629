/*
 * Keeps one lazily built instance that plays one audio URL at a time. playAudio first releases the
 * current MediaPlayer and then builds a new one. The player releases itself when playback
 * completes, when it fails, or when it cannot take the source, so mediaPlayer is null whenever
 * nothing is loaded.
 */
package com.fenmelor.calmevik.newui.alarm;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

import com.calmevik.common.util.LogUtil;

import java.io.IOException;

/**
 * 播放一段网络音频 (闹钟铃声试听, 会员提示音): one player for the app; a new audio replaces the one
 * playing.
 */
public class AudioPlayerManager {

    private static volatile AudioPlayerManager instance;
    private MediaPlayer mediaPlayer;

    private AudioPlayerManager() {
    }

    /**
     * Double-checked locking on the volatile field builds the instance once, even when several
     * threads make the first call at the same moment.
     */
    public static AudioPlayerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }
        return instance;
    }

    public void playAudio(String url) {
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once, so playback starts only from this callback, once
            // buffering is done.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnCompletionListener(mp -> release());
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LogUtil.e("AudioPlayerManager play error what=" + what + " extra=" + extra);
                release();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener as well.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e("AudioPlayerManager setDataSource error: " + e.getMessage());
            release();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            try {
                // stop throws on a player that is still preparing; release below runs either way.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not prepared yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
