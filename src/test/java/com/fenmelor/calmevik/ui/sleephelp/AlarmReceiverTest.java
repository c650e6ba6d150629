/*
 * Calls AlarmReceiver.onReceive directly and checks what it does: the event it posts on EventBus's
 * default bus, the alarm stream's volume, the vibrator, and the MediaPlayer held in the receiver's
 * static mMediaPlayer field. The test object subscribes to EventBus itself, so onMessage collects
 * each posted event code into a list. tearDown unregisters it and calls stopRingtone, so no sound
 * or vibration carries into the next test.
 */
package com.fenmelor.calmevik.ui.sleephelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Vibrator;

import org.robolectric.RuntimeEnvironment;

import com.fenmelor.calmevik.base.MessageWrap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/** The sleep clock's alarm: it rings at full alarm volume on a silent phone and stops on request. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    /**
     * Event codes in posting order; JUnit builds a new instance per test, so the list starts empty
     * each time.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onMessage(MessageWrap messageWrap) {
        // Only the code is kept, which is all the first test compares.
        events.add(messageWrap.getEventCode());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        AlarmReceiver.stopRingtone();
    }

    @Test
    public void alarmTellsThePlayScreenRingsAndVibratesUntilStopped() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A silent ringer and an alarm volume of 1 mean that the maximum volume checked below must
        // have been set by the receiver, not found there.
        audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, 1, 0);
        EventBus.getDefault().register(this);
        // Robolectric's player plays a source only once told its length: alarm.MP3, one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));

        // The subscriber runs on the posting thread, so the list is complete once onReceive
        // returns; List.of(2005) requires exactly one message, with code 2005.
        assertEquals(List.of(2005), events);
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM),
                audioManager.getStreamVolume(AudioManager.STREAM_ALARM));
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(Shadows.shadowOf(vibrator).isVibrating());

        // The same static call tearDown makes; it must stop the vibration started by onReceive.
        AlarmReceiver.stopRingtone();
        assertFalse(Shadows.shadowOf(vibrator).isVibrating());
    }

    @Test
    public void aSecondAlarmReleasesTheFirstSound() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        // Reads the static field by reflection before the second alarm replaces it, keeping a
        // handle on the first player.
        android.media.MediaPlayer first = org.robolectric.util.ReflectionHelpers.getStaticField(AlarmReceiver.class, "mMediaPlayer");
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        // Else the first keeps looping where stopRingtone can no longer reach it.
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(first).getState());
    }
}
