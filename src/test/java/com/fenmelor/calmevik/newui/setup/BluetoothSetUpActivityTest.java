/*
 * Drives the speaker's set-up flow in Robolectric, from the speaker's home page to set-up and then
 * to the shutdown chooser. Tapping shutdown_30 must send the connected speaker a hex frame
 * beginning aa8e0601. The status page opened next must show the hours and minutes read out of that
 * same frame. The backend is started once for the class and stopped after it, and screens are
 * closed after each test so the next one starts with none open.
 */
package com.fenmelor.calmevik.newui.setup;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import backend.Backend;
import backend.StandInDevice;

/** The speaker's set-up: a shutdown time chosen is written to the speaker, and the status page shows the time the speaker reports. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSetUpActivityTest {
    /**
     * Set in startBackend and stopped in stopBackend, so it is shared by the class's tests.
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
    public void aShutdownTimeIsWrittenToTheSpeakerAndShownAsItReports() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.setup).performClick();
        BluetoothSetUpActivity setUp = open(BluetoothSetUpActivity.class, next(home));
        // Gives the set-up page a second of run time before its auto shutdown entry is tapped.
        run(1000);
        setUp.findViewById(R.id.auto_shutdown_mode).performClick();
        BluetoothShutdownActivity choose = open(BluetoothShutdownActivity.class, next(setUp));
        // Cleared here so the search below sees only frames sent after the shutdown_30 tap, not
        // ones sent while the pages opened.
        speaker.received.clear();

        choose.findViewById(R.id.shutdown_30).performClick();
        run(1000);
        // Polls up to 15 s, because the frame is written asynchronously after the tap.
        AppHost.settleUntil(() -> speaker.received.stream().anyMatch(f -> f.startsWith("aa8e0601")), 15_000);

        // Takes the first matching frame. orElse(null) lets assertNotNull report the whole
        // received list instead of throwing.
        String frame = speaker.received.stream().filter(f -> f.startsWith("aa8e0601")).findFirst().orElse(null);
        assertNotNull(speaker.received.toString(), frame);
        BluetoothSetShutdownActivity status = open(BluetoothSetShutdownActivity.class, next(choose));
        run(1000);
        // Characters 14–15 and 16–17 of the hex frame are each parsed as a base-16 number and
        // formatted as H:MM. For example, "01" and "1e" give 1 and 30, shown as "1:30", so the
        // page must show exactly what was written.
        String shown = String.format(Locale.US, "%d:%02d", Integer.parseInt(frame.substring(14, 16), 16), Integer.parseInt(frame.substring(16, 18), 16));
        // The page's text is polled until it matches, because the value can arrive after the page
        // opens. The assert below then reports the final mismatch if it never does.
        AppHost.settleUntil(() -> shown.equals(((TextView) status.findViewById(R.id.shutdown_time)).getText().toString()), 15_000);
        assertEquals(shown, ((TextView) status.findViewById(R.id.shutdown_time)).getText().toString());
    }
}
