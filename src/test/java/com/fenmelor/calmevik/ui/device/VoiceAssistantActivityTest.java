/*
 * Checks that the voice-assistant screen, opened for a signed-in user with a connected device,
 * lists speech functions that come from the backend, and that tapping the third function, whose
 * row must read "Real-time transcription", starts the magic-voice home screen with the from-device
 * flag set. One backend serves the whole class: it is started before the first test and stopped
 * after the last. Screens opened through DeviceTesting are closed after each test.
 */
package com.fenmelor.calmevik.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.util.Constant;
import com.calmevik.magic_voice.ui.home.MagicVoiceHomeActivityCopyNew;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The device page's AI assistant lists the replacement's speech functions; real-time transcription opens magic voice. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantActivityTest {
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
    public void realTimeTranscriptionFromTheListOpensMagicVoice() throws Exception {
        DeviceTesting.signedIn(backend);
        DeviceTesting.connected("Calmevik Sleep");
        // As the device page's AI entry (ll_enter_ai) opens it.
        VoiceAssistantActivity page = DeviceTesting.open(VoiceAssistantActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VoiceAssistantActivity.class));
        RecyclerView groups = page.findViewById(R.id.recy_function_list);
        // The list comes from the replacement: slower on a busy machine.
        RecyclerView functions = null;
        // Polls at most 60 times, running 500 through DeviceTesting.run on each pass, and stops as
        // soon as the first group's row is bound and holds a nested list. If every pass fails,
        // functions stays null and the test fails at the scroll below.
        for (int i = 0; i < 60 && functions == null; i++) {
            DeviceTesting.run(500);
            // Measuring and laying out by hand binds the adapter's rows into view holders;
            // findViewHolderForAdapterPosition can return null until that has happened.
            layOut(groups);
            RecyclerView.ViewHolder group = groups.findViewHolderForAdapterPosition(0);
            functions = group == null ? null : DeviceTesting.firstList(group.itemView);
        }
        // The third function, scrolled to as a finger would.
        functions.scrollToPosition(2);
        // After the scroll, a second layout pass is needed before position 2, the third function,
        // has a holder.
        layOut(functions);
        View transcription = functions.findViewHolderForAdapterPosition(2).itemView;
        // The failure message prints every text found in the row, so a mismatch shows what the row
        // held instead.
        assertTrue(String.valueOf(com.fenmelor.calmevik.SpeechSession.texts(transcription)),
                com.fenmelor.calmevik.SpeechSession.texts(transcription).contains("Real-time transcription"));
        transcription.findViewById(R.id.layout_function).performClick();

        // The extra is read with a default of false, so the check also fails when the flag is
        // absent.
        Intent next = DeviceTesting.next(page);
        assertEquals(MagicVoiceHomeActivityCopyNew.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(Constant.IS_START_FROM_DEVICE, false));
    }

    /**
     * Measures the list at exactly 1080 px wide and at most 1920 px high, then places it at that
     * full size, so every row fitting in that area gets bound.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
    }
}
