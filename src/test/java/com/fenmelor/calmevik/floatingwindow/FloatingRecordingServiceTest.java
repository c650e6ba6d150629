/*
 * Starts FloatingRecordingService under Robolectric and reads the views it added through the
 * shadowed window manager. With overlay permission granted exactly one window appears, and tapping
 * its back button starts CallingRecordingActivity and leaves no window. Without the permission no
 * window is added. The controller is kept in a field so that @After can destroy the service
 * whichever test ran.
 */
package com.fenmelor.calmevik.floatingwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.recorder.CallingRecordingActivity;
import com.calmevik.common.base.OnClickEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The recording window over other apps, started as CallingRecordingActivity starts it. */
@RunWith(RobolectricTestRunner.class)
public class FloatingRecordingServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<FloatingRecordingService> service;

    @After
    public void stop() {
        service.destroy();
    }

    @Test
    public void grantedWindowShowsAndItsTapReturnsToTheRecordingScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        List<View> windows = windows();
        assertEquals(1, windows.size());

        // lastTime is static and shared by every test in the JVM, so it is zeroed to keep this
        // click from counting as a double tap.
        OnClickEvent.lastTime = 0;
        windows.get(0).findViewById(R.id.iv_back_recording_ui).performClick();
        // Running the main looper's queued tasks lets work posted by the click finish before the
        // asserts below read the started activity and the window list.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent back = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CallingRecordingActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(windows().isEmpty());
    }

    @Test
    public void withoutThePermissionNoWindowIsAdded() {
        ShadowSettings.setCanDrawOverlays(false);
        start();
        assertTrue(windows().isEmpty());
    }

    private void start() {
        // create() then startCommand(0, 1), with flags 0 and start id 1, drives onCreate and
        // onStartCommand in the order a real start does.
        service = Robolectric.buildService(FloatingRecordingService.class,
                new Intent(app, FloatingRecordingService.class)).create().startCommand(0, 1);
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) service.get().getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }
}
