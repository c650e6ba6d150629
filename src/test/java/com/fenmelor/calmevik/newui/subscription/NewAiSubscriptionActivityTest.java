/*
 * Drives NewAiSubscriptionActivity against a local backend. One test redeems exchange codes
 * through the card dialog and waits for either the server's message or the success toast. The
 * other taps pay before and after ticking the agreement box, then reads the recorded order. A
 * @Before hook points the app at the backend and signs in one user before each test. Clicks go
 * through tap, which resets OnClickEvent.lastTime and drains the main looper. Waits go through
 * AppHost.settleUntil with a 15 s limit.
 */
package com.fenmelor.calmevik.newui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The subscription page redeems an exchange code once, an unknown or used code refused with the server's message;
 * a plan is ordered only with the agreement ticked, and stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAiSubscriptionActivityTest {

    /**
     * Shared by both tests; created in startBackend and stopped in stopBackend after the last one.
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

    @Before
    public void signIn() {
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        // Runs before every test; the plan test then signs in a second phone, so the order it
        // reads belongs to that user alone.
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000051");
    }

    @Test
    public void redeemsAnExchangeCodeOnceAndRefusesUnknownAndUsedCodes() throws InterruptedException {
        // As the chat pages open it: by its implicit action.
        NewAiSubscriptionActivity activity = Robolectric.buildActivity(NewAiSubscriptionActivity.class,
                new Intent("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity")
                        .setPackage(MyApplication.getInstance().getPackageName())).setup().get();
        // Waits until the card entry exists, so redeem only taps it once the page has built its
        // layout.
        assertTrue(AppHost.settleUntil(() -> activity.findViewById(R.id.iv_to_card) != null, 15_000));

        // An unknown code: the refusal is the server's text, shown in the dialog's message view
        // and read through tips.
        redeem(activity, "NOSUCHCODE");
        assertTrue(AppHost.settleUntil(() -> "This exchange code does not exist".equals(tips()), 15_000));

        // The first use of a valid code succeeds with the R.string.m_mc_10 toast, and the same
        // code is refused on its second use, so these three calls must stay in this order.
        redeem(activity, "CALM30DAYS01");
        assertTrue(AppHost.settleUntil(() -> activity.getString(R.string.m_mc_10).equals(ShadowToast.getTextOfLatestToast()), 15_000));

        redeem(activity, "CALM30DAYS01");
        assertTrue(AppHost.settleUntil(() -> "This exchange code has already been used".equals(tips()), 15_000));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPlanIsOrderedOnlyWithTheAgreementTickedAndStaysUnpaid() throws Exception {
        // Signing in after the @Before sign-in gives this test its own user, whose member orders
        // are read at the end.
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000052");
        NewAiSubscriptionActivity activity = Robolectric.buildActivity(NewAiSubscriptionActivity.class,
                new Intent("com.fenmelor.calmevik.newui.subscription.NewAiSubscriptionActivity")
                        .setPackage(MyApplication.getInstance().getPackageName())).setup().get();
        // Waits for the price to read 25, so the plans have loaded before pay is tapped.
        assertTrue(AppHost.settleUntil(() -> "25".contentEquals(((TextView) activity.findViewById(R.id.tv_price)).getText()), 15_000));
        tap(activity.findViewById(R.id.btn_pay));
        // Checked at once with no wait, because tap has already drained the main looper and the
        // refusal needs no server round trip.
        assertEquals(activity.getString(R.string.m_cloud_11), ShadowToast.getTextOfLatestToast());

        // Ticked, the first plan is ordered and paid by Alipay, which reaches no Alipay app here: the app's message.
        tap(activity.findViewById(R.id.iv_vip_check));
        tap(activity.findViewById(R.id.btn_pay));
        assertTrue(AppHost.settleUntil(() -> activity.getString(2132019587).equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // The same reflective read as in MemberCentreTest: the private memberOrders list of this
        // user's ShopRoutes$ShopState, whose first entry must still have status 1.
        Class<Object> state = (Class<Object>) Class.forName("backend.ShopRoutes$ShopState");
        java.lang.reflect.Field orders = state.getDeclaredField("memberOrders");
        orders.setAccessible(true);
        List<Map<String, Object>> placed = (List<Map<String, Object>>) orders.get(backend.users.find("13800000052").state(state, () -> null));
        assertEquals(1, placed.get(0).get("orderStatus"));
    }

    /**
     * Relies on the tap on iv_to_card showing the code dialog, so that getLatestDialog returns it;
     * the code is then typed into et_code and submitted with btn_open.
     */
    private static void redeem(NewAiSubscriptionActivity activity, String code) {
        tap(activity.findViewById(R.id.iv_to_card));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_code)).setText(code);
        tap(dialog.findViewById(R.id.btn_open));
    }

    /**
     * Returns null when no dialog has been shown, when the latest one is closed, or when it has no
     * tv_message, so settleUntil keeps polling until a message is on screen.
     */
    private static String tips() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_message);
        return message == null ? null : String.valueOf(((TextView) message).getText());
    }

    /**
     * Sets OnClickEvent.lastTime to 0 before every click, so taps made one after another all start
     * from the same value; idling afterwards runs the work the click posted.
     */
    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
