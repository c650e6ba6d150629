package com.fenmelor.calmevik.newui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.ui.guide.GuideActivity;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.SharePreferenceUtils;

import backend.Backend;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The mine page's settings: the system permissions; closing the account with a code sent to the signed-in phone. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountActivityTest {

    private static final String PHONE = "13800000000";

    @Test
    public void wrongCodeIsRefusedTheSentOneClosesTheAccountAndEndsAtTheGuide() throws Exception {
        Backend backend = AppHost.startBackend();
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, PHONE);
        // As the phone login stores them.
        SharePreferenceUtils.put(app, "phone_number", PHONE);
        SharePreferenceUtils.put(app, "regionCode", "86");
        // Settings, as the mine page's settings row opens it.
        FragmentContentActivity settings = Robolectric.buildActivity(FragmentContentActivity.class,
                new Intent(app, FragmentContentActivity.class).putExtra("fragment_tag", 2)).setup().get();
        tap(settings, R.id.ll_system);
        assertEquals(SystemPermissionActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        tap(settings, R.id.ll_destroy_account);
        OnClickEvent.lastTime = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        MyWebViewActivity notice = Robolectric.buildActivity(MyWebViewActivity.class, Shadows.shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals("https://app.calmevik-uk.com/logout_en.html", Shadows.shadowOf((WebView) notice.findViewById(R.id.my_webview)).getLastLoadedUrl());
        // Continue opens the closing screen only once the notice is read to its end and its countdown is over.
        notice.findViewById(R.id.view_continue).performClick();
        assertNull(Shadows.shadowOf(notice).getNextStartedActivity());
        notice.findViewById(R.id.my_webview).scrollBy(0, 400);
        AppHost.settle(20);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        notice.findViewById(R.id.view_continue).performClick();
        Intent closing = Shadows.shadowOf(notice).getNextStartedActivity();
        ActivityController<DeleteAccountActivity> controller = Robolectric.buildActivity(DeleteAccountActivity.class, closing).setup();
        DeleteAccountActivity activity = controller.get();

        tap(activity, R.id.delete_code);
        AppHost.settleUntil(() -> backend.users.lastCode != null, 15_000);
        ((TextView) activity.findViewById(R.id.delete_edt)).setText(backend.users.lastCode.equals("000000") ? "111111" : "000000");
        tap(activity, R.id.account_update);
        AppHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15_000);
        assertEquals("the verification code is wrong or has expired", ShadowToast.getTextOfLatestToast());
        assertNotNull(backend.users.find(PHONE));

        ((TextView) activity.findViewById(R.id.delete_edt)).setText(backend.users.lastCode);
        tap(activity, R.id.account_update);
        AppHost.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 15_000);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertNull(backend.users.find(PHONE));
        assertEquals("", SharePreferenceUtils.get(app, "token", ""));
        controller.pause().stop().destroy();
        backend.stop();
        // RetrofitManage keeps the process's first Retrofit for every module: later tests build their own.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }

    /** A closing notice that fits on the screen can't be scrolled: once loaded, its countdown over, Continue opens the closing screen. */
    @Test
    public void noticeThatFitsTheScreenUnlocksContinueAfterItsCountdown() throws Exception {
        Context app = MyApplication.getInstance();
        MyWebViewActivity notice = Robolectric.buildActivity(MyWebViewActivity.class, new Intent(app, MyWebViewActivity.class)
                .putExtra("URL", "https://app.calmevik-uk.com/logout_en.html").putExtra("title", "Close account")).setup().get();
        WebView page = notice.findViewById(R.id.my_webview);
        // Robolectric's WebView loads nothing: the page's end of loading, as the WebView reports it.
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, Shadows.shadowOf(page).getLastLoadedUrl());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        notice.findViewById(R.id.view_continue).performClick();
        Intent closing = Shadows.shadowOf(notice).getNextStartedActivity();
        assertNotNull(closing);
        assertEquals(DeleteAccountActivity.class.getName(), closing.getComponent().getClassName());
    }

    /** A tap; the screen's buttons ignore a second tap within a short time, a user's taps are further apart. */
    private static void tap(android.app.Activity activity, int id) throws InterruptedException {
        OnClickEvent.lastTime = 0;
        activity.findViewById(id).performClick();
        AppHost.settle(20);
    }
}
