/*
 * Process-wide singleton that sends play, pause, next and previous commands either to an active
 * media session or, when none was found, to emulated hardware media keys. Static helpers read and
 * set the music stream volume. The session lookup runs once, in the constructor; if it finds
 * nothing, every transport call uses key events for the life of the instance.
 */
package com.calmevik.common.util;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.util.Log;
import android.view.KeyEvent;

import com.calmevik.common.MyCalmevikApp;

import java.util.List;

public class MediaControllerHelper {
    private static final String TAG = "MediaControllerHelper";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MediaControllerHelper instance;
    private Context context;
    private MediaController mediaController;
    private AudioManager audioManager;

    private MediaControllerHelper() {
        // The application context is used, so the singleton never holds on to an Activity.
        this.context = MyCalmevikApp.getInstance();
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        initMediaController();
    }

    public static MediaControllerHelper getInstance() {
        if (instance == null) {
            synchronized (MediaControllerHelper.class) {
                if (instance == null) {
                    instance = new MediaControllerHelper();
                }
            }
        }
        return instance;
    }

    public static int getCurrentMediaVolume() {
        AudioManager audioManager = (AudioManager) MyCalmevikApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxMediaVolume() {
        AudioManager audioManager = (AudioManager) MyCalmevikApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static void setMediaVolumeTo50Percent() {
        AudioManager audioManager = (AudioManager) MyCalmevikApp.getInstance().getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The target is truncated; for example, a maximum of 15 gives 7. Flags of 0 change the
        // volume without showing the system volume panel.
        int targetVolume = (int) (maxVolume * 0.5);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
    }


    private void initMediaController() {
        try {
            MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (mediaSessionManager != null) {
                // getActiveSessions requires the given component to be an enabled notification
                // listener, or the media content control permission; otherwise it throws
                // SecurityException, which is caught below.
                List<MediaController> controllers = mediaSessionManager.getActiveSessions(
                        new ComponentName(context, MediaControllerHelper.class)
                );
                if (!controllers.isEmpty()) {
                    // Takes the first controller, the highest-priority session in the list.
                    this.mediaController = controllers.get(0);
                }
            }
        } catch (Exception e) {
            // On failure mediaController stays null, so all transport methods fall back to key
            // events.
            Log.e(TAG, "initMediaController: ", e);
        }
    }

    public void play() {
        if (mediaController != null) {
            mediaController.getTransportControls().play();
        } else {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
    }

    public void pause() {
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        } else {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        }
    }

    public void skipToNext() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToNext();
        } else {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
        }
    }

    public void skipToPrevious() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToPrevious();
        } else {
            dispatchMediaKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        }
    }

    public void adjustVolume(boolean up) {
        if (up) {
            // Moves one step, and FLAG_SHOW_UI shows the system volume panel.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
        } else {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        }
    }

    private void dispatchMediaKeyEvent(int keyCode) {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, keyCode);
        // Sending a down event followed by an up event makes up one full key press for whatever
        // currently receives media buttons.
        audioManager.dispatchMediaKeyEvent(downEvent);
        audioManager.dispatchMediaKeyEvent(upEvent);
    }
}
