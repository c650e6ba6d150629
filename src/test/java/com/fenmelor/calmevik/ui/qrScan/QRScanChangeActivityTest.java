package com.fenmelor.calmevik.ui.qrScan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.HostCamera;
import com.fenmelor.calmevik.appV2.ring.RingTesting;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.sports.H5PageFragment;
import com.fenmelor.calmevik.newui.sports.SportHealthJsBridge;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The page's scan (its bridge's onStartScanCode) opens QRScanChangeActivity; the code the camera sees
 * is exchanged on the replacement, which accepts one it issued and refuses another; a calmevik:// link goes
 * back to the page instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostCamera.class)
public class QRScanChangeActivityTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeScreens() {
        RingTesting.closeScreens();
        // Clearing the camera's text stops a later test from scanning the code left over from this
        // one.
        HostCamera.show(null);
    }

    /** The camera, held before a QR code of the text, on the scan page the H5 page opens; the page once it has finished. */
    private static Activity scan(H5PageFragment page, String text) throws InterruptedException {
        // Reset so that each scan's toast check sees only toasts from that scan. The bridge method
        // is then called as the page's JavaScript would call it, with a JSON argument that names
        // the callback.
        ShadowToast.reset();
        ((SportHealthJsBridge) shadowOf(page.getWebView()).getJavascriptInterface(SportHealthJsBridge.getBridgeName()))
                .onStartScanCode("{\"callBackMethod\":\"onScan\"}");
        // The bridge starts the scanner for a result, and its intent is taken from the host
        // activity's queue.
        Intent started = shadowOf(page.requireActivity()).getNextStartedActivityForResult().intent;
        Activity scanning = RingTesting.open(QRScanChangeActivity.class, started);
        AppHost.settle(300);
        // Hands HostCamera the scan page's decor view before any code is shown to it.
        HostCamera.drawn(scanning.getWindow().getDecorView());
        HostCamera.show(text);
        // The scan page finishes for all three codes used here, so isFinishing is the sign that
        // the code has been handled.
        assertTrue("the scan page did not finish", AppHost.settleUntil(scanning::isFinishing, 15_000));
        return scanning;
    }

    @Test
    public void scannedCodeIsExchangedOnTheReplacementAndAnUnknownOneRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RingTesting.signIn(app, backend, "13800000031");
        HostCamera.install(app);
        FragmentContentActivity host = RingTesting.open(FragmentContentActivity.class, new Intent(app, FragmentContentActivity.class)
                .putExtra(FragmentContentActivity.FRAGMENT_TAG, FragmentContentActivity.H5_PAGE_FRAGMENT_TAG)
                .putExtra(FragmentContentActivity.H5_ROUTE, "/sportsHealthIndex"));
        AppHost.settle(300);
        // Keeps the last H5PageFragment found in the host's manager; the bridge is taken from its
        // web view.
        H5PageFragment page = null;
        for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof H5PageFragment) {
                page = (H5PageFragment) f;
            }
        }
        assertNotNull(page);

        scan(page, "CALM30DAYS01");
        // A code the backend issued: the toast must start with "member until ", and on failure the
        // message shows whatever toast came instead.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), ShadowToast.getTextOfLatestToast().startsWith("member until "));

        scan(page, "NOSUCHCODE");
        // The backend's refusal text is shown exactly as it was sent.
        assertEquals("This exchange code does not exist", ShadowToast.getTextOfLatestToast());

        Activity linked = scan(page, "calmevik://device?id=1");
        assertEquals(Activity.RESULT_OK, shadowOf(linked).getResultCode());
        assertEquals("calmevik://device?id=1", shadowOf(linked).getResultIntent().getStringExtra(QRScanChangeActivity.SCAN_RESULT));
        // No toast at all since the reset inside scan.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
