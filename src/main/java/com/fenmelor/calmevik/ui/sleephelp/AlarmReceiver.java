/*
 * Starts an alarm whenever this receiver gets a broadcast. It posts event 2005 with value 1,
 * raises the alarm stream to its maximum if the ringer is silent, plays an asset sound in a loop
 * on the alarm stream, and starts a repeating vibration. The player and vibrator are static so
 * that the static stopRingtone can stop what an earlier onReceive started. onReceive calls
 * stopRingtone first, so a second broadcast replaces the running alarm instead of adding to it.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.fenmelor.calmevik.base.MessageWrap;
import com.calmevik.common.util.EventBusUtil;
import com.calmevik.common.util.LogUtil;

import java.io.IOException;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Null means nothing is playing; stopRingtone sets both fields back to null after releasing
     * them.
     */
    private static MediaPlayer mMediaPlayer;
    private static Vibrator mVibrator;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("intent>>>" + intent.getAction());
        EventBusUtil.postMessage(new MessageWrap(2005, 1));

        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Volume is forced up only in silent mode; in normal or vibrate mode the user's alarm
        // volume is kept, and flag 0 shows no volume UI.
        if (manager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            manager.setStreamVolume(AudioManager.STREAM_ALARM, manager.getStreamMaxVolume(AudioManager.STREAM_ALARM), 0);
        }
        // Releases any earlier player and vibration before the static fields are overwritten,
        // otherwise an earlier looping player would become unreachable and keep playing.
        stopRingtone();
        try {
            mMediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = context.getAssets().openFd("alarm.MP3");
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            // With looping on, the sound ends only when stopRingtone runs.
            mMediaPlayer.setLooping(true);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (IOException e) {
            // A missing or unreadable asset is only logged; the vibration below still starts.
            e.printStackTrace();
        }


        mVibrator = (Vibrator) context.getSystemService(context.VIBRATOR_SERVICE);
        if (mVibrator != null) {
            // The pattern waits 0 ms, vibrates 1000 ms, then pauses 500 ms; repeat index 0 loops
            // the whole pattern until cancel is called.
            mVibrator.vibrate(VibrationEffect.createWaveform(new long[]{0, 1000, 500}, 0));
        }


    }

    /**
     * Can be called any number of times; after the first call both fields are null and later calls
     * do nothing.
     */
    public static void stopRingtone() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }
    }
}
