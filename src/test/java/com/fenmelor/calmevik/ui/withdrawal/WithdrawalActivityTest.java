/*
 * Signs an account in against a local backend and opens the withdrawal page. It binds a payout
 * account through two dialogs, then asks to withdraw more than the loaded balance. Every tap goes
 * through tap, which clears the click time and idles the main looper, so the dialogs are showing
 * before they are looked up.
 */
package com.fenmelor.calmevik.ui.withdrawal;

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

import backend.Backend;

/** A referral officer binds an Alipay account; a withdrawal above the balance is refused. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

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
        // Points the app's API at the backend's mystery/ path before signing in, so both the
        // sign-in and the page's requests go there.
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000041");
    }

    @Test
    public void bindsAlipayAndRefusesMoreThanTheBalance() throws InterruptedException {
        // As the referral officer page opens it.
        WithdrawalActivity activity = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent(MyApplication.getInstance(), WithdrawalActivity.class).putExtra("identity", "1")).setup().get();
        // Waits until the page has loaded: the bind entry is visible and the balance text starts
        // with the yuan sign.
        assertTrue(AppHost.settleUntil(() -> activity.findViewById(R.id.fl_bind_alipay).getVisibility() == View.VISIBLE
                && String.valueOf(((TextView) activity.findViewById(R.id.txt_withdrawal_money)).getText()).startsWith("¥"), 15_000));
        tap(activity.findViewById(R.id.fl_bind_alipay));
        // The latest dialog is the bind form opened by the tap, and it can be found because tap
        // has already run the looper.
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) bind.findViewById(R.id.et_account)).setText("lilei@example.com");
        // Commit opens a confirmation dialog, and that dialog's confirm button sends the binding.
        tap(bind.findViewById(R.id.btn_commit));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        // The bound account shows in the name field only after the request returns, so this waits
        // up to fifteen seconds.
        assertTrue(AppHost.settleUntil(() -> "lilei@example.com".equals(String.valueOf(((TextView) activity.findViewById(R.id.txt_alipay_name)).getText())), 15_000));

        // Nothing earned yet: five yuan is above the balance.
        ((EditText) activity.findViewById(R.id.et_withdrawal_money)).setText("5");
        tap(activity.findViewById(R.id.btn_withdraw));
        // The exact refusal text that the app shows as a toast.
        assertEquals("您输入提现金额大于最大可提现金额", ShadowToast.getTextOfLatestToast());
    }

    /**
     * idleMainLooper runs only the tasks due now; work posted with a delay stays queued.
     */
    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
