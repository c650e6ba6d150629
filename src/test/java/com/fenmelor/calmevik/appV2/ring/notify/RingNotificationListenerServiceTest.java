package com.fenmelor.calmevik.appV2.ring.notify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.appV2.ring.RingTesting;
import com.fenmelor.calmevik.appV2.ring.manager.RingConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.StandInRing;

/** A phone notification of an app the user picked buzzes the connected ring (16 10); one of another app does not. */
@RunWith(RobolectricTestRunner.class)
public class RingNotificationListenerServiceTest {

    @Test
    public void aPickedAppsNotificationBuzzesTheRing() throws Exception {
        Backend backend = AppHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        RingTesting.signIn(app, backend, "13800000026");
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
        RingConnectionManager.clearState();
        StandInRing ring = StandInRing.putInRange();
        new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class)
                .startScanAndConnect(StandInRing.MAC, BluetoothDeviceViewModel.DEVICE_CODE_RING_SDK, StandInRing.NAME);
        for (int i = 0; i < 150 && !RingConnectionManager.isConnected(); i++) {
            AppHost.settle(100);
        }
        RingMessageNotifyHelper.setPackageSelected(app, "com.example.chat", true);
        RingNotificationListenerService listener = Robolectric.setupService(RingNotificationListenerService.class);

        listener.onNotificationPosted(posted("com.example.other"));
        AppHost.settle(3500);
        assertFalse(buzzed(ring));
        listener.onNotificationPosted(posted("com.example.chat"));
        for (int i = 0; i < 150 && !buzzed(ring); i++) {
            AppHost.settle(100);
        }
        assertTrue(buzzed(ring));

        RingConnectionManager.disconnectIfConnected();
        for (int i = 0; i < 150 && RingConnectionManager.isConnected(); i++) {
            AppHost.settle(100);
        }
        backend.stop();
    }

    private static StatusBarNotification posted(String pkg) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication(), "messages")
                .setContentTitle("Lin").setContentText("Are you home?").build();
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), Process.myPid(), 0, n, Process.myUserHandle(), 0);
    }

    private static boolean buzzed(StandInRing ring) {
        synchronized (ring.requests) {
            return ring.requests.stream().anyMatch(p -> p.length > 1 && p[0] == 0x16 && p[1] == 0x10);
        }
    }
}
