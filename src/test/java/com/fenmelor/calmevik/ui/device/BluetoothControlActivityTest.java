package com.fenmelor.calmevik.ui.device;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.calmevik.common.device.CalmevikDeviceCommunicationViewModel;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivity;

import com.fenmelor.calmevik.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.StandInDevice;

/** The earbuds' control page writes a changed setting to the device and shows it. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothControlActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void closeScreens() {
        // Pauses, stops and destroys every screen this test opened, because the app counts visible
        // screens across tests.
        DeviceTesting.closeScreens();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void choosingAnEqualizerPresetWritesItToTheEarbuds() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice buds = DeviceTesting.connected("Calmevik Buds");
        BluetoothControlActivity page = open(BluetoothControlActivity.class, DeviceTesting.devicePage(BluetoothControlActivity.class, buds));
        // Cleared after opening, so frames the page sends while opening cannot satisfy the later
        // prefix check.
        buds.received.clear();

        page.findViewById(R.id.tv_pop).performClick();
        // Advances the main looper in 100 ms steps and sleeps 50 ms between them, so the device
        // threads can answer.
        run(1000);
        // The result is ignored here; the assertion below decides, and on failure it prints the
        // received frames.
        AppHost.settleUntil(() -> buds.received.stream().anyMatch(frame -> frame.startsWith("aa390101")), 15_000);

        assertTrue(buds.received.toString(), buds.received.stream().anyMatch(frame -> frame.startsWith("aa390101")));
        // A chosen preset has to show its label in white.
        assertEquals(page.getResources().getColor(R.color.white), ((TextView) page.findViewById(R.id.tv_pop)).getCurrentTextColor());
    }

    /** The AI transcription switch writes to the earbuds, and its entry opens magic voice. */
    @Test
    public void aiTranscriptionSwitchedOnLeadsToMagicVoice() throws Exception {
        // This static flag outlives each test, so it is set to false before and after this test.
        CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen = false;
        DeviceTesting.signedIn(backend);
        StandInDevice buds = DeviceTesting.connected("Calmevik Buds");
        BluetoothControlActivity page = open(BluetoothControlActivity.class, DeviceTesting.devicePage(BluetoothControlActivity.class, buds));
        buds.received.clear();

        page.findViewById(R.id.switch_ai_transcription).performClick();
        run(1000);
        AppHost.settleUntil(() -> buds.received.stream().anyMatch(frame -> frame.startsWith("aa520101")), 15_000);
        assertTrue(buds.received.toString(), buds.received.stream().anyMatch(frame -> frame.startsWith("aa520101")));
        View entry = page.findViewById(R.id.ll_ai_transcription_model_inser);
        // After the switch is turned on, the entry to magic voice has to be visible.
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        assertEquals(MagicVoiceHomeActivity.class.getName(), Shadows.shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        CalmevikDeviceCommunicationViewModel.isAiTranscriptionOpen = false;
    }

    /** Earbuds switched off before the page opens: the page says they are not connected and writes nothing. */
    @Test
    public void withTheEarbudsOffThePageSaysTheyAreNotConnected() throws Exception {
        DeviceTesting.signedIn(backend);
        // Only switched on, with no link made, so the page opens without a connection.
        StandInDevice buds = StandInDevice.switchOn("Calmevik Buds");
        BluetoothControlActivity page = open(BluetoothControlActivity.class, DeviceTesting.devicePage(BluetoothControlActivity.class, buds));

        assertEquals(page.getString(R.string.cd_main_1), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_pop).performClick();
        run(500);
        // The received list was never cleared, so an empty list means nothing was written, whether
        // on opening or on the tap.
        assertTrue(buds.received.isEmpty());
    }
}
