/*
 * Runs the referral-officer apply flow against one backend that the class starts once and shares.
 * It first signs in as the officer to derive that account's code. It then signs in as the
 * applicant and goes from the apply screen to the commit screen. The same commit screen receives
 * every submission, so each step depends on the membership and role the previous step left. The
 * commit helper fills the code field and clicks submit, and redeem grants membership by calling
 * the exchange-code endpoint directly.
 */
package com.fenmelor.calmevik.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.calmevik.common.base.OnClickCustomEvent;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import backend.Backend;

/** Referral apply: an officer's code makes a member an officer; an empty code is refused, a non-member is asked for Plus. */
@RunWith(RobolectricTestRunner.class)
public class CommitAiRecommendationOfficerActivityTest {

    /**
     * The applicant submits the code derived from the OFFICER account.
     */
    private static final String OFFICER = "13800000061", APPLICANT = "13800000062";
    /**
     * Shared by every test in the class, so accounts and memberships persist between them until
     * the backend is stopped.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void officersCodeMakesAMemberAnOfficer() throws IOException, InterruptedException {
        MyApplication app = MyApplication.getInstance();
        // The "mystery/" path is appended to the base URL here, and redeem builds its request URL
        // the same way.
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        // The officer's page shows the officer's code.
        AppHost.signIn(app, backend, OFFICER);
        Robolectric.buildActivity(AiRecommendationOfficerActivity.class).setup();
        AppHost.settle(1500);
        // The code is "R" followed by the officer's user id, so an id of 7 gives "R7".
        String code = "R" + backend.users.find(OFFICER).id;

        // This second sign-in replaces the officer, so every later submission is made as the
        // applicant.
        AppHost.signIn(app, backend, APPLICANT);
        Activity apply = Robolectric.buildActivity(GetAiRecommendationOfficerActivity.class).setup().get();
        apply.findViewById(R.id.btn_next).performClick();
        // The commit screen is built from the intent that the apply screen started, which passes
        // on anything the apply screen put in it.
        Intent next = Shadows.shadowOf(apply).getNextStartedActivity();
        Activity commit = Robolectric.buildActivity(CommitAiRecommendationOfficerActivity.class, next).setup().get();

        // A single space has to produce the empty-code prompt, which shows that whitespace alone
        // counts as no code.
        commit(commit, " ");
        assertEquals("请输入推荐码", ShadowToast.getTextOfLatestToast());

        // Not a member yet: the Plus dialog.
        commit(commit, code);
        // Waits up to 15 s because the membership check needs a backend reply before the dialog
        // appears.
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15_000));
        ShadowDialog.getLatestDialog().dismiss();

        // Membership is granted outside the UI, and then the same code is submitted again.
        redeem(APPLICANT, "CALM30DAYS01");
        commit(commit, code);
        assertTrue(AppHost.settleUntil(() -> "You are a referral officer now".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        Intent officerPage = Shadows.shadowOf(commit).getNextStartedActivity();
        assertEquals(AiRecommendationOfficerActivity.class.getName(), officerPage.getComponent().getClassName());
        // get returns an Object with a default of 1, and after a successful commit the stored
        // roleId must be 3.
        assertEquals(3, (int) (Integer) com.calmevik.common.util.SharePreferenceUtils.get(app, "roleId", 1));

        // Once an officer, the code is refused.
        commit(commit, code);
        assertTrue(AppHost.settleUntil(() -> "You are a referral officer already".equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }

    private static void commit(Activity commit, String code) {
        ((EditText) commit.findViewById(R.id.et_input_code)).setText(code);
        // Setting lastTime to 0 keeps the time of the previous click from holding back a
        // submission made shortly after it.
        OnClickCustomEvent.lastTime = 0;
        commit.findViewById(R.id.btn_commit).performClick();
        // Runs the main-looper work that the click posted, so a toast raised without a network
        // call can be read straight away.
        ShadowLooper.idleMainLooper();
    }

    /** The membership a test gives: an exchange code redeemed as the member centre does. */
    private static void redeem(String account, String exchangeCode) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "mystery/chatgpt/activationExchangeCode?exchangeCode=" + exchangeCode).openConnection();
        // The token is the first element that the backend's signIn returns for the account.
        c.setRequestProperty("token", backend.users.signIn(account)[0]);
        assertEquals(200, c.getResponseCode());
        // The body is read and closed only after the 200 status has been asserted.
        c.getInputStream().close();
    }
}
