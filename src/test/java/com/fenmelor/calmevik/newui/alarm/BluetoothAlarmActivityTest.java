/*
 * Tests the speaker's alarm pages against one backend for the class and a connected StandInDevice,
 * judging each alarm by the frames the speaker receives and by the rows the list shows. Each test
 * signs in, connects the speaker, opens its home page, taps the alarm entry and builds the alarm
 * activity from the intent that tap started. The first test saves one alarm and checks its frame
 * and the relisted row. The second test saves two alarms, then taps both switches while holding
 * the backend's alarm records.
 */
package com.fenmelor.calmevik.newui.alarm;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.next;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.fm.BluetoothSpeakerActivity;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;
import backend.StandInDevice;

/** An alarm added on the speaker's alarm page is kept on the replacement, sent to the speaker and listed. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothAlarmActivityTest {
    /**
     * Started once in startBackend and stopped once in stopBackend, so both tests run against the
     * same server.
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
    public void anAddedAlarmIsKeptSentToTheSpeakerAndListed() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.alarm_ll).performClick();
        ActivityController<BluetoothAlarmActivity> alarms = DeviceTesting.opened(Robolectric.buildActivity(BluetoothAlarmActivity.class, next(home)).setup());
        // The settle result is not checked here, so the empty view's visibility is asserted again
        // on the next line.
        run(1000);
        AppHost.settleUntil(() -> alarms.get().findViewById(R.id.alarm_not_view).getVisibility() == View.VISIBLE, 15_000);
        assertEquals(View.VISIBLE, alarms.get().findViewById(R.id.alarm_not_view).getVisibility());

        alarms.get().findViewById(R.id.add_alarm).performClick();
        BluetoothAlarmDetailsActivity details = open(BluetoothAlarmDetailsActivity.class, next(alarms.get()));
        // Cleared so that the save's frame cannot be confused with frames sent while the pages
        // opened.
        speaker.received.clear();
        // The list goes behind the details page here; restart().resume() below brings it back, and
        // that return is when the list shows the saved alarm.
        alarms.pause().stop();
        details.findViewById(R.id.save_alarm).performClick();
        run(2000);
        // Both conditions are awaited together, because the page finishing and the frame reaching
        // the speaker can complete in either order.
        AppHost.settleUntil(() -> details.isFinishing() && speaker.received.stream().anyMatch(f -> f.startsWith("aa81")), 15_000);
        assertTrue(details.isFinishing());
        assertTrue(speaker.received.toString(), speaker.received.stream().anyMatch(f -> f.startsWith("aa81")));

        alarms.restart().resume();
        run(1500);
        RecyclerView list = alarms.get().findViewById(R.id.alarm_ry);
        AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1, 15_000);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void twoAlarmsSwitchedBeforeTheServerAnswersAreEachSentToTheSpeaker() throws Exception {
        DeviceTesting.signedIn(backend);
        // A user of its own: the other case starts with no alarm.
        AppHost.signIn(RuntimeEnvironment.getApplication(), backend, "13800000002");
        StandInDevice speaker = DeviceTesting.connected("Calmevik Speaker");
        BluetoothSpeakerActivity home = open(BluetoothSpeakerActivity.class, DeviceTesting.devicePage(BluetoothSpeakerActivity.class, speaker));
        home.findViewById(R.id.alarm_ll).performClick();
        ActivityController<BluetoothAlarmActivity> alarms = DeviceTesting.opened(Robolectric.buildActivity(BluetoothAlarmActivity.class, next(home)).setup());
        for (int i = 0; i < 2; i++) {
            alarms.get().findViewById(R.id.add_alarm).performClick();
            open(BluetoothAlarmDetailsActivity.class, next(alarms.get())).findViewById(R.id.save_alarm).performClick();
            // Gives each save time to finish before the next add is tapped, so the two saves do
            // not overlap.
            run(2000);
        }
        // A full stop and restart makes the page read its list again, which is when the two saved
        // alarms appear.
        alarms.pause().stop().restart().resume();
        RecyclerView list = alarms.get().findViewById(R.id.alarm_ry);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 2, 15_000));

        // The replacement answers the two switches only once both are tapped.
        Class<Object> type = (Class<Object>) ReflectionHelpers.loadClass(Backend.class.getClassLoader(), "backend.DeviceRoutes$DeviceState");
        Object kept = ReflectionHelpers.callInstanceMethod(backend.users.find("13800000002").state(type, () -> ReflectionHelpers.callConstructor(type)),
                "records", ReflectionHelpers.ClassParameter.from(String.class, "alarm"));
        speaker.received.clear();
        // Both switch taps happen inside this block, before the monitor on the alarm records is
        // released.
        synchronized (kept) {
            for (int i = 0; i < 2; i++) {
                // laid out again, as the next frame does, so the second row knows its place after the first's change
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                list.layout(0, 0, 1080, 1920);
                list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.alarm_switch).performClick();
            }
        }
        // Waits for two switch frames, one for each row.
        AppHost.settleUntil(() -> speaker.received.stream().filter(f -> f.startsWith("aa8107")).count() == 2, 15_000);
        // Characters 6 to 7 are the frame's fourth byte; two distinct values there mean each row
        // sent its own frame. If one alarm had been sent twice, the count would be 1.
        assertEquals(speaker.received.toString(), 2, speaker.received.stream().filter(f -> f.startsWith("aa8107")).map(f -> f.substring(6, 8)).distinct().count());
    }
}
