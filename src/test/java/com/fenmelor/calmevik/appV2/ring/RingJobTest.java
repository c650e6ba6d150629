package com.fenmelor.calmevik.appV2.ring;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;
import com.fenmelor.calmevik.appV2.ring.manager.RingHealthHistorySyncManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Job F: the app finds the ring by its address, connects it over the GATT, binds (70 70) and reads
 * its call reminder and its health warning thresholds; the stand-in ring answers.
 */
@RunWith(RobolectricTestRunner.class)
public class RingJobTest {

    private static Backend backend;
    private StandInRing ring;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signInWithRingInRange() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000021");
        // the app keeps the uid as a number (LoginXinViewModel)
        com.calmevik.common.util.SharePreferenceUtils.put(app, "uid", (int) backend.users.find("13800000021").id);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        RingConnectionManager.clearState();
        RingConnectionManager.clearLastConnectedRing();
        ring = StandInRing.putInRange();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppHost.settle(100);
        }
        return condition.getAsBoolean();
    }

    private boolean ringWasAsked(int first, int second) {
        synchronized (ring.requests) {
            return ring.requests.stream().anyMatch(p -> p.length > 1 && (p[0] & 0xFF) == first && (p[1] & 0xFF) == second);
        }
    }

    @Test
    public void ringIsConnectedBoundAndItsSettingsRead() throws Exception {
        BluetoothDeviceViewModel devices = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        devices.startScanAndConnect(StandInRing.MAC, BluetoothDeviceViewModel.DEVICE_CODE_RING_SDK, StandInRing.NAME);

        assertTrue("the ring did not connect", waitFor(RingConnectionManager::isConnected));
        assertEquals(StandInRing.MAC, RingConnectionManager.getConnectedMac());
        assertEquals(StandInRing.NAME, RingConnectionManager.getConnectedName());
        assertTrue("no bind request", waitFor(() -> ringWasAsked(0x70, 0x70)));
        assertTrue("call reminder not read", waitFor(() -> ringWasAsked(0x16, 0x12)));
        // the thresholds the ring holds: heart rate high 150, low 40
        assertTrue("thresholds not read", waitFor(() ->
                Float.valueOf(150f).equals(RingHealthHistorySyncManager.getInstance().getWarningThresholdValue(1))));
        assertEquals(Float.valueOf(40f), RingHealthHistorySyncManager.getInstance().getWarningThresholdValue(2));
    }
}
