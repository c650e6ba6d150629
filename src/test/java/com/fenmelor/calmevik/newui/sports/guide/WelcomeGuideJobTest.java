/*
 * Connects a sports device, opens its device page, and waits for the WelcomeGuideDialog fragment
 * to appear over it. Three taps on next step through the guide to its member page. That page's
 * benefit titles, hint text and hidden check mark are checked. One more tap opens the claim
 * question, and confirming it must bring a refusal toast. Each tap follows a 400 ms settle, so the
 * guide has moved on before it is tapped again.
 */
package com.fenmelor.calmevik.newui.sports.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.calmevikDeviceV2.DeviceFragmentContentActivityV2;
import com.fenmelor.calmevik.ui.device.DeviceTesting;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The sports welcome guide: shown over the sports device's page, its member page lists the benefits, unclaimed; a claim is refused. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeGuideJobTest {
    /**
     * Started once for the class; screens and backend are closed together at the end.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        DeviceTesting.closeScreens();
        backend.stop();
    }

    @Test
    public void theGuidesMemberPageListsTheBenefitsAndAClaimIsRefused() throws Exception {
        DeviceTesting.signedIn(backend);
        DeviceTesting.connected("Calmevik Run");
        // the device page, as the sports page's device route opens it; its guide opens over it
        FragmentActivity page = DeviceTesting.open(DeviceFragmentContentActivityV2.class, new Intent(RuntimeEnvironment.getApplication(),
                DeviceFragmentContentActivityV2.class).putExtra(DeviceFragmentContentActivityV2.FRAGMENT_TAG, 0x100));
        assertTrue("no guide", AppHost.settleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("WelcomeGuideDialog") != null, 15_000));
        // requireDialog gives the dialog the fragment shows, and the guide's views are looked up
        // in it.
        Dialog guide = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("WelcomeGuideDialog")).requireDialog();
        View next = guide.findViewById(R.id.btn_next);
        // Three next taps lead from the first guide page to the member page.
        for (int i = 0; i < 3; i++) {
            AppHost.settle(400);
            next.performClick();
        }

        List<String> shown = new ArrayList<>();
        // The titles are collected afresh on each poll, and the list is cleared first so an
        // earlier partial pass leaves no extras. Polling ends once exactly three titles are
        // present.
        AppHost.settleUntil(() -> {
            List<View> titles = new ArrayList<>();
            AppHost.collectById(guide.getWindow().getDecorView(), R.id.tv_benefit_title, titles);
            shown.clear();
            titles.forEach(title -> shown.add(((TextView) title).getText().toString()));
            return shown.size() == 3;
        }, 15_000);
        // The titles are compared in the order collectById met them in the view tree.
        assertEquals(List.of("AI chat", "AI drawing", "Transcription"), shown);
        TextView hint = guide.findViewById(R.id.tv_hint);
        assertEquals(page.getString(R.string.sport_mode_71), hint.getText().toString());
        // The check mark stays hidden while the benefits are unclaimed.
        assertEquals(View.GONE, guide.findViewById(R.id.tv_check).getVisibility());

        // not claimed: the claim asks, and the replacement grants no member package
        AppHost.settle(400);
        next.performClick();
        // The dialog shown last after the fourth tap is the claim question.
        Dialog ask = ShadowDialog.getLatestDialog();
        AppHost.settle(400);
        ask.findViewById(R.id.btn_confirm).performClick();
        // The refusal arrives as a toast, so the latest toast text is polled for it.
        assertTrue("no refusal", AppHost.settleUntil(() -> "no member package comes with this device".equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }
}
