/*
 * Drives the speaker's home page and its FM radio page under Robolectric, against a backend
 * started for each test and a connected speaker whose `received` list records each frame sent to
 * it as a string. Each test signs in, connects the speaker, opens the home page and presses the FM
 * mode button. The radio page is then opened from the intent the home page started. Asynchronous
 * work is advanced with `run` and awaited with `settleUntil`. Each awaited condition is then
 * asserted again, so a timeout fails with the received frames in its message.
 */
package com.fenmelor.calmevik.newui.fm;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.request.CollectRequest;
import com.fenmelor.calmevik.newui.aishop.FmViewModel;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.StandInDevice;

/** The speaker switches to FM, and a station kept as a favourite is stored on the replacement and sent to the speaker. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothSpeakerActivityTest {
    /**
     * Static but reassigned before every test and stopped after it, so no favourites or sign-in
     * carry from one test to the next.
     */
    private static Backend backend;

    /** Each test starts with a speaker that has no favourites kept. */
    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        // The pages opened during the test are closed here, before the backend they talk to is
        // stopped.
        DeviceTesting.closeScreens();
        backend.stop();
    }

    @Test
    public void fmModeOpensTheRadioAndAFavouriteStationIsKept() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        // The page is opened with the intent `devicePage` builds for this speaker, so it addresses
        // the speaker just connected.
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));

        home.findViewById(R.id.fm_mode).performClick();
        // Advances the app's scheduled work by about a second. `settleUntil` then waits up to 15
        // seconds for the frame the FM button sends to reach the speaker.
        run(1000);
        AppHost.settleUntil(() -> speaker.received.stream().anyMatch(f -> f.startsWith("aa8f0102")), 15_000);
        assertTrue(speaker.received.toString(), speaker.received.stream().anyMatch(f -> f.startsWith("aa8f0102")));
        // `next(home)` takes the intent the home page started after the mode switch, and the radio
        // page is built from it.
        BluetoothFMActivity fm = open(BluetoothFMActivity.class, next(home));
        run(1500);
        AppHost.settleUntil(() -> fm.findViewById(R.id.fm_not_view).getVisibility() == View.VISIBLE, 15_000);
        assertEquals(View.VISIBLE, fm.findViewById(R.id.fm_not_view).getVisibility());

        // Keeps the current station as a favourite. The confirm button of the dialog this opens
        // must be pressed before anything is stored or sent.
        fm.findViewById(R.id.collect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        run(2000);

        RecyclerView favourites = fm.findViewById(R.id.collect_ry);
        // Waits for both effects together, the favourites list showing one entry and the favourite
        // frame reaching the speaker, because either may arrive first.
        AppHost.settleUntil(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 1
                && speaker.received.stream().anyMatch(f -> f.startsWith("aa9002")), 15_000);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertTrue(speaker.received.toString(), speaker.received.stream().anyMatch(f -> f.startsWith("aa9002")));
    }

    /** Five favourites is the most: a sixth is refused with the app's message and not sent to the speaker. */
    @Test
    public void aSixthFavouriteIsRefused() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        // Built directly rather than through a page, so the five favourites are stored on the
        // backend before the radio page loads them. Worked example: for i = 2 the frequency is
        // "90.0", the name and label are "FM90.0", and the last two arguments are 1 and 90.
        FmViewModel favourites = new FmViewModel();
        for (int i = 0; i < 5; i++) {
            String frequency = (88 + i) + ".0";
            favourites.collectRadio(new CollectRequest("Calmevik Speaker", speaker.device.getAddress(), "FM" + frequency, frequency, "FM" + frequency), 1, 88 + i);
        }
        run(1000);
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.fm_mode).performClick();
        run(1000);
        BluetoothFMActivity fm = open(BluetoothFMActivity.class, next(home));
        run(1500);
        RecyclerView kept = fm.findViewById(R.id.collect_ry);
        // The radio page shows the five kept favourites only after fetching them, hence the wait
        // for a count of exactly 5.
        AppHost.settleUntil(() -> kept.getAdapter() != null && kept.getAdapter().getItemCount() == 5, 15_000);
        assertEquals(5, kept.getAdapter().getItemCount());

        // Cleared so that only frames caused by the sixth tap below are checked.
        speaker.received.clear();
        fm.findViewById(R.id.collect).performClick();
        run(500);
        // The refusal is the app's own string resource, compared as the latest toast text.
        assertEquals(fm.getString(R.string.fm_mode_14), ShadowToast.getTextOfLatestToast());
        assertTrue(speaker.received.toString(), speaker.received.stream().noneMatch(f -> f.startsWith("aa9002")));
    }

    /** Favourites kept on the replacement but not on the speaker are sent to the speaker when the radio opens. */
    @Test
    public void favouritesKeptOnTheServerAreSentToASpeakerHoldingNone() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        FmViewModel favourites = new FmViewModel();
        for (int i = 0; i < 2; i++) {
            String frequency = (88 + i) + ".0";
            favourites.collectRadio(new CollectRequest("Calmevik Speaker", speaker.device.getAddress(), "FM" + frequency, frequency, "FM" + frequency), 1, 88 + i);
        }
        run(1000);
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.fm_mode).performClick();
        run(1000);
        // Cleared after the mode switch, so the count below holds only frames sent while the radio
        // page opens.
        speaker.received.clear();
        open(BluetoothFMActivity.class, next(home));
        run(1500);
        // Two favourites were stored, and exactly two favourite frames are expected, one per
        // favourite.
        AppHost.settleUntil(() -> speaker.received.stream().filter(f -> f.startsWith("aa9002")).count() == 2, 15_000);
        assertEquals(speaker.received.toString(), 2, speaker.received.stream().filter(f -> f.startsWith("aa9002")).count());
    }

    /** Back on the speaker's page from the radio, the speaker's answer that it is still in FM leaves the page shown. */
    @Test
    public void theSpeakerStillInFmDoesNotOpenTheRadioAgain() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.fm_mode).performClick();
        run(1000);
        // `peek` leaves the radio page's intent queued. `next(home)` then consumes it, so a later
        // `getNextStartedActivity` sees only intents started after this point.
        AppHost.settleUntil(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null, 15_000);
        next(home);

        // The mode the page asks for on its return (aa8f01ff), answered FM (02).
        new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class)
                .bluetoothDeviceNotifyLiveData.setValue(new byte[]{(byte) 0xaa, (byte) 0x8f, 0x01, 0x02});
        run(500);
        // Null means the answer opened no second radio page from the home page.
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
