/*
 * Opens the speaker's sound page from its home page and checks two taps on it. The carnival style
 * must send the connected speaker a frame starting aa770102 and leave that style's button
 * selected. The custom style must start BluetoothAudioTrackActivity. The backend is shared by the
 * class, and screens are closed after each test.
 */
package com.fenmelor.calmevik.newui.sound;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.StandInDevice;

/** The speaker's sound: a sound style chosen is written to the speaker and marked once it accepts; the custom style opens its track page. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSoundActivityTest {
    /**
     * Started once before the class's tests and stopped after them.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        DeviceTesting.closeScreens();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void aChosenStyleIsWrittenAndMarkedAndTheCustomOneOpensItsTracks() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.sound_ll).performClick();
        BluetoothSoundActivity sound = open(BluetoothSoundActivity.class, next(home));
        // Cleared so that only frames sent after the carnival tap are looked at.
        speaker.received.clear();

        sound.findViewById(R.id.sound_carnival_use).performClick();
        run(1000);
        // Waits for the frame and the selected state together, since the button is to be marked
        // only once the speaker accepts. The two asserts after it then tell which of the two
        // failed.
        AppHost.settleUntil(() -> speaker.received.stream().anyMatch(f -> f.startsWith("aa770102")) && sound.findViewById(R.id.sound_carnival_use).isSelected(), 15_000);
        assertTrue(speaker.received.toString(), speaker.received.stream().anyMatch(f -> f.startsWith("aa770102")));
        assertTrue(sound.findViewById(R.id.sound_carnival_use).isSelected());

        sound.findViewById(R.id.sound_custom_use).performClick();
        run(1000);
        // peekNextStartedActivity looks at the intent without taking it, so next(sound) below can
        // still read the same intent and compare its class.
        AppHost.settleUntil(() -> org.robolectric.Shadows.shadowOf(sound).peekNextStartedActivity() != null, 15_000);
        assertEquals(BluetoothAudioTrackActivity.class.getName(), next(sound).getComponent().getClassName());
    }
}
