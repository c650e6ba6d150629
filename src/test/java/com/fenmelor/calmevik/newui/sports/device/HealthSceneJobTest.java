/*
 * Covers two flows over the sports health scenes. The first test opens HealthSceneActivity without
 * connecting a device itself, and requires that no dialog is left showing. The second connects a
 * device and follows the device page's health entry to the scene list and then to the cervical
 * monitor. It watches the frames sent to the device: one starting aabc0202ff before the switch is
 * touched, and one starting aabc0302000a after. It then drives calibration with two action taps,
 * which must end on the sport_mode_120 text. The backend is started once, and screens are closed
 * only when the class ends.
 */
package com.fenmelor.calmevik.newui.sports.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.DeviceTesting;
import com.fenmelor.calmevik.widget.ClickableSwitch;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.StandInDevice;

/** The sports health scenes: the sports device's page leads to its monitors; the neck sensor, switched on, is calibrated. */
@RunWith(RobolectricTestRunner.class)
public class HealthSceneJobTest {
    /**
     * Shared by both tests.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Screens are closed once here, after both tests, not between them.
        DeviceTesting.closeScreens();
        backend.stop();
    }

    @Test
    public void withNoDeviceConnectedTheScenesPageIsNotCoveredByLoading() throws Exception {
        DeviceTesting.signedIn(backend);
        DeviceTesting.open(HealthSceneActivity.class, new Intent(RuntimeEnvironment.getApplication(), HealthSceneActivity.class));
        // getLatestDialog is null if no dialog was ever created, so the assert accepts either null
        // or a dialog that is not showing.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("a dialog covers the page", shown == null || !shown.isShowing());
    }

    @Test
    public void theDevicePageLeadsToTheNeckSensorsCalibration() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice device = DeviceTesting.connected("Calmevik Run");
        // the device page, as the sports page's device route opens it
        Activity page = DeviceTesting.open(DeviceFragmentContentActivityV2.class, new Intent(RuntimeEnvironment.getApplication(),
                DeviceFragmentContentActivityV2.class).putExtra(DeviceFragmentContentActivityV2.FRAGMENT_TAG, 0x100));
        // Polled for up to 15 s, because the entry may not be shown at once.
        assertTrue("no health entry", AppHost.settleUntil(() -> page.findViewById(R.id.ll_health).isShown(), 15_000));
        page.findViewById(R.id.ll_health).performClick();
        Activity scene = DeviceTesting.open(HealthSceneActivity.class, DeviceTesting.next(page));
        // A finger's next tap comes later than the app's double-tap guard (300 ms of the real clock).
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        scene.findViewById(R.id.ll_cervical_health).performClick();
        Activity monitor = DeviceTesting.open(CervicalHealthMonitorActivity.class, DeviceTesting.next(scene));

        // read from the device: off; a finger switches it on, and the device keeps it
        ClickableSwitch neck = monitor.findViewById(R.id.switch_cervical_health);
        // The touch below is made only after this frame has been seen.
        assertTrue(AppHost.settleUntil(() -> device.received.stream().anyMatch(f -> f.startsWith("aabc0202ff")), 15_000));
        AppHost.touch(neck);
        assertTrue("not switched on: " + device.received, AppHost.settleUntil(() -> device.received.stream().anyMatch(f -> f.startsWith("aabc0302000a")), 15_000));
        assertTrue(neck.isChecked());

        // worn: calibration opens; its steps succeed
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        monitor.findViewById(R.id.ll_sensor_calibration).performClick();
        // A one-element array lets the lambda keep the intent it polls. getNextStartedActivity
        // removes each intent it returns, so the intent must be kept on the first successful poll.
        Intent[] next = new Intent[1];
        assertTrue("calibration did not open", AppHost.settleUntil(() -> (next[0] = shadowOf(monitor).getNextStartedActivity()) != null, 15_000));
        Activity calibration = DeviceTesting.open(CervicalCalibrationActivity.class, next[0]);
        View action = calibration.findViewById(R.id.btn_action);
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        action.performClick();
        // The button becoming visible again is what the test takes as step 1 finishing.
        assertTrue("step 1 not done", AppHost.settleUntil(() -> action.getVisibility() == View.VISIBLE, 15_000));
        // A further second passes before the second step's tap.
        AppHost.settle(1000);
        action.performClick();
        TextView result = calibration.findViewById(R.id.tv_result);
        // The expected text comes from resources, so the check does not depend on the locale.
        String done = calibration.getString(R.string.sport_mode_120);
        assertTrue("not calibrated: " + device.received, AppHost.settleUntil(() -> done.equals(result.getText().toString()), 15_000));
        assertEquals(View.VISIBLE, result.getVisibility());
    }
}
