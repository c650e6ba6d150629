/*
 * Wraps one shared MediaPlayer in a lazily created singleton that plays audio from a path and
 * reports progress in whole seconds to one listener. It polls every 500 ms on the main thread.
 * playAudio resets the player and prepares it asynchronously. Once prepared, playback starts, the
 * path is recorded and polling begins. pause, stop, completion and release end polling, and resume
 * restarts it. The isUpdatingProgress flag stops a second polling chain from being posted, and
 * release clears the instance so the next getInstance builds a new player.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class AiMusicPlayerManager {
    private static AiMusicPlayerManager instance;
    private MediaPlayer mediaPlayer;
    private Context context;
    private String currentPath;
    private Handler handler;
    private Runnable progressRunnable;
    private OnProgressListener progressListener;
    private boolean isUpdatingProgress = false;

    public interface OnProgressListener {
        void onProgressUpdate(int currentSeconds, int totalSeconds);
    }

    private AiMusicPlayerManager(Context context) {
        // Keeping only the application context means the static instance does not hold on to
        // whichever Activity was passed in.
        this.context = context.getApplicationContext();
        this.mediaPlayer = new MediaPlayer();
        // Bound to the main looper, so the polling runnable and the listener callback always run
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        initProgressRunnable();

        mediaPlayer.setOnCompletionListener(mp -> {
            stopProgressUpdate();
        });
    }

    /**
     * Synchronized so two concurrent first calls cannot create two players; the context argument
     * is used only when the instance is first created.
     */
    public static synchronized AiMusicPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new AiMusicPlayerManager(context);
        }
        return instance;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    private void initProgressRunnable() {
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                // When nothing plays or no listener is set, this returns without re-posting, which
                // ends the polling chain and clears isUpdatingProgress.
                if (mediaPlayer != null && mediaPlayer.isPlaying() && progressListener != null) {
                    try {
                        // Integer division truncates, so 125400 ms of position reports as 125
                        // seconds.
                        int currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                        int totalSeconds = mediaPlayer.getDuration() / 1000;
                        progressListener.onProgressUpdate(currentSeconds, totalSeconds);
                        // Re-posts only while the flag is still set, so a stopProgressUpdate
                        // between two ticks ends the chain.
                        if (isUpdatingProgress) {
                            handler.postDelayed(this, 500);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        stopProgressUpdate();
                    }
                } else {
                    isUpdatingProgress = false;
                }
            }
        };
    }

    private void startProgressUpdate() {
        // The guard keeps a second call from posting another copy of the runnable and doubling the
        // tick rate.
        if (!isUpdatingProgress) {
            isUpdatingProgress = true;
            handler.post(progressRunnable);
        }
    }

    private void stopProgressUpdate() {
        if (isUpdatingProgress) {
            isUpdatingProgress = false;
            if (handler != null && progressRunnable != null) {
                handler.removeCallbacks(progressRunnable);
            }
        }
    }

    public void playAudio(String path) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to the idle state, the only state in which setDataSource is
            // accepted.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // The listener is re-attached on each call to capture the new path, so currentPath
            // changes only after preparation succeeds and still names the previous track while the
            // new one prepares.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                currentPath = path;
                startProgressUpdate();
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            if (progressListener != null) {
                // The pair (-1, -1) tells the listener that the source could not be set.
                progressListener.onProgressUpdate(-1, -1);
            }
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            stopProgressUpdate();
        }
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            startProgressUpdate();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            stopProgressUpdate();
        }
    }

    public void release() {
        stopProgressUpdate();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            // Clearing the singleton makes the next getInstance build a fresh MediaPlayer instead
            // of returning this released one.
            instance = null;
        }
    }

    public String getCurrentPath() {
        return currentPath;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }


}
