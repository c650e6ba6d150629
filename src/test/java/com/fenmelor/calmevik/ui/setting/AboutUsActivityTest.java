/*
 * Opens the About us screen as a signed-in user against the Backend from AppHost.startBackend,
 * then checks that the version label reads v1.0 and that no dialog is showing. One Backend serves
 * every test in the class: it is started once before them and stopped once after them.
 * DeviceTesting.closeScreens closes each test's screens in between.
 */
package com.fenmelor.calmevik.ui.setting;

import com.fenmelor.calmevik.AppHost;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.open;
import static com.fenmelor.calmevik.ui.device.DeviceTesting.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/** About us asks the replacement for a newer app. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    /**
     * Shared by all tests: set in startBackend, passed to DeviceTesting.signedIn, and stopped in
     * stopBackend.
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

    /** The replacement's newest version is the one installed: nothing is offered. */
    @Test
    public void theInstalledVersionIsTheLatest() throws Exception {
        DeviceTesting.signedIn(backend);
        AboutUsActivity about = open(AboutUsActivity.class, new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        run(1000);
        // The wait's result is not checked; the assertion below repeats the same text check, so a
        // timeout surfaces as a plain value mismatch.
        AppHost.settleUntil(() -> "v1.0".equals(((TextView) about.findViewById(R.id.tv_app_version)).getText().toString()), 15_000);

        assertEquals("v1.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        // getLatestDialog is null when no dialog was ever created, so the check below passes
        // either on no dialog or on one that is not showing.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer == null || !offer.isShowing());
    }
}
