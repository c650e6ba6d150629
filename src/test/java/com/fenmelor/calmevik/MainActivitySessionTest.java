package com.fenmelor.calmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.SharePreferenceUtils;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** A session the server no longer knows (4011) ends at the guide. */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySessionTest {

    @Test
    public void tokenTheServerRefusesEndsAtTheGuide() throws Exception {
        Backend backend = AppHost.startBackend();
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppHost.signIn(app, backend, "13800000000");
        // Signed out elsewhere: the stored token is still in date on the device.
        backend.users.signOut(backend.users.find("13800000000"));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            AppHost.settle(50);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            // Passes over the app's other starts, a system request without a component among them.
            while (next != null && (next.getComponent() == null || !GuideActivity.class.getName().equals(next.getComponent().getClassName()))) {
                next = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }

        assertNotNull(next);
        assertEquals("", SharePreferenceUtils.get(app, "token", ""));
        controller.pause().stop().destroy();
        backend.stop();
        // RetrofitManage keeps the process's first Retrofit for every module: later tests build their own.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }
}
