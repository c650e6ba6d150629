/*
 * Controls media playback and music-stream volume through one lazily created shared instance. The
 * first getInstance call fetches the AudioManager and tries once to take the controller of the
 * first active media session. Play, pause, next and previous drive that controller when it exists
 * and otherwise send a media key pair through AudioManager. Volume is handled as a 0 to 100
 * percentage mapped onto STREAM_MUSIC steps, with a separate round-up mapping for streams that
 * have exactly 15 steps. volumeUp and volumeDown read the current percentage, shift it by 10 and
 * write it back.
 */
package com.fenmelor.calmevik.util;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.util.Log;
import android.view.KeyEvent;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.AudioPlayTestFragment;

import java.util.List;

public class MediaUtils {

    /**
     * volatile so that the double-checked lock in getInstance reads a published reference.
     */
    private static volatile MediaUtils instance;
    private static AudioManager audioManager;
    private static MediaController mediaController;

    private MediaUtils() {
    }

    public static MediaUtils getInstance() {
        if (instance == null) {
            synchronized (MediaUtils.class) {
                if (instance == null) {
                    instance = new MediaUtils();
                    audioManager = (AudioManager) MyApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
                    // The controller is looked up only here, so sessions started later are not
                    // picked up by this instance.
                    initMediaController(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private static void initMediaController(Context context) {
        try {
            MediaSessionManager mediaSessionManager = (MediaSessionManager)
                    context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (mediaSessionManager != null) {
                // getActiveSessions needs the given component to be an enabled notification
                // listener, or the caller to hold media control permission; the SecurityException
                // it throws otherwise is caught below, leaving mediaController null so the
                // key-event fallback is used.
                List<MediaController> controllers = mediaSessionManager.getActiveSessions(
                        new ComponentName(context, AudioPlayTestFragment.class));
                if (!controllers.isEmpty()) {
                    mediaController = controllers.get(0); // 获取第一个活动会话的控制器
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "initMediaController: ", e);
        }
    }

    // PLAY
    public void playMedia() {
        // Without a captured controller, the else branch sends ACTION_DOWN then ACTION_UP so
        // receivers see a complete key press; the other transport methods follow the same pattern.
        if (mediaController != null) {
            mediaController.getTransportControls().play();
        } else {
            // 如果控制器为空，尝试分发媒体按键事件（可能无效）
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY));
        }
    }

    // PAUSE
    public void pauseMedia() {
        if (mediaController != null) {
            mediaController.getTransportControls().pause();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PAUSE));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PAUSE));
        }
    }

    // NEXT
    public void nextTrack() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToNext();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
        }
    }

    // PREVIOUS
    public void previousTrack() {
        if (mediaController != null) {
            mediaController.getTransportControls().skipToPrevious();
        } else {
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
        }
    }

    // VOLUME UP / DOWN
    public void adjustVolume(boolean volumeUp) {
        if (volumeUp) {
            // FLAG_SHOW_UI shows the system volume panel, unlike setVolumePercentage, which passes
            // no flags.
            audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_RAISE,
                    AudioManager.FLAG_SHOW_UI
            );
        } else {
            audioManager.adjustStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    AudioManager.ADJUST_LOWER,
                    AudioManager.FLAG_SHOW_UI
            );
        }

    }

    public void setVolumePercentage(float percentage) {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        if (maxVolume == 15) {
            int tenFitStep = 100;
            // The percentage is clamped to 0..100 before mapping.
            float boundedPercentage = Math.max(0, Math.min(percentage, tenFitStep));

            int volume;
            if (boundedPercentage <= 0) {
                volume = 0;
            } else {
                // Rounding up means any positive percentage reaches at least step 1: 7% gives
                // 1.05, so step 2, and 50% gives 7.5, so step 8.
                volume = Math.min(maxVolume, (int) Math.ceil(boundedPercentage * maxVolume / (float) tenFitStep));
            }

            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } else {
            // Rounds to the nearest step and clamps to 0..max; with 25 steps, 50% gives 12.5,
            // which rounds to 13.
            int volume = Math.round(maxVolume * percentage / 100.0f);
            volume = Math.max(0, Math.min(volume, maxVolume));
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    volume,
                    0
            );
        }
    }

    public void volumeUp() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume == 15) {
            int tenFitStep = 100;
            // From step 2 (7%) this asks for 17%, which maps to 2.55 and rounds up to step 3.
            this.setVolumePercentage(Math.min(tenFitStep, getCurrentVolumePercentage() + 10));
        } else {
            // Values above 100 are clamped inside setVolumePercentage.
            this.setVolumePercentage(getCurrentVolumePercentage() + 10f);
        }
    }

    public void volumeDown() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume == 15) {
            // From step 3 (14%) this asks for 4%, which maps to step 1; from step 2 (7%) it asks
            // for 0 and mutes.
            this.setVolumePercentage(Math.max(0, getCurrentVolumePercentage() - 10));
        } else {
            this.setVolumePercentage(getCurrentVolumePercentage() - 10f);
        }
    }

    public int getCurrentVolumePercentage() {
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume == 15) {
            int tenFitStep = 100;
            // On the 15-step path the result is 100 only at full volume, 0 only when muted, and
            // otherwise stays within 1..99. Step 2 gives floor(6.67) + 1 = 7, and 7% maps back to step 2.
            if (currentVolume >= maxVolume) {
                return tenFitStep;
            }
            // At step 0 this gives -7 + 1 = -6, which the clamp below raises to 0.
            int floorPercent = (int) Math.floor((currentVolume - 1) * 100f / maxVolume);
            return Math.max(0, Math.min(floorPercent + 1, tenFitStep - 1));
        }
        // Guards the division below against a zero maximum.
        if (maxVolume <= 0) {
            return 0;
        }
        // With 25 steps at step 13 this returns 52.
        return Math.min(100, (int) Math.round((double) currentVolume / maxVolume * 100));
    }
}
