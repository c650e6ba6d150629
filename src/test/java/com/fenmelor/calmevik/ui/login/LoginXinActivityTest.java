/*
 * Exercises phone-code sign-in on the login screen against a backend that is started once for the
 * class. Before each test, the app is pointed at that backend, the screen waits until its code
 * view shows text beginning with "+", switches to phone sign-in and ticks the agreement. askCode
 * types the phone number, requests a code and returns the code the backend recorded. The tests
 * then type a code and tap login, and check either the stored session and the start of main, or
 * the server's refusal toast. tap resets the click-throttle time first, so quick taps in a row are
 * not ignored.
 */
package com.fenmelor.calmevik.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.guide.GuideViewModel;
import com.calmevik.common.base.OnClickLongTimeEvent;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.SharePreferenceUtils;

import backend.Backend;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

/** Phone sign-in on the login screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class LoginXinActivityTest {

    /**
     * One number for every test, so backend.users.find(PHONE) finds the user that the sign-in
     * created or reused.
     */
    private static final String PHONE = "13800000000";
    private static Backend backend;
    private ActivityController<LoginXinActivity> controller;
    private LoginXinActivity activity;

    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // RetrofitManage keeps the process's first Retrofit for every module: later tests build their own.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }

    /** Opens the screen as the guide does, switches to phone sign-in and ticks the agreement. */
    @Before
    public void openLogin() throws InterruptedException {
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        controller = Robolectric.buildActivity(LoginXinActivity.class).setup();
        activity = controller.get();
        // The screen must show text beginning with "+" in its code view before any input is typed;
        // assertTrue fails the setup if 15 s pass first.
        assertTrue(AppHost.settleUntil(() -> text(R.id.tv_un_code).startsWith("+"), 15_000));
        tap(R.id.iv_switch_login_model);
        Spanned agreement = (Spanned) ((TextView) activity.findViewById(R.id.tv_read_text)).getText();
        // Calls onClick on the first ClickableSpan that covers the text's first character, passing
        // the text view just as a tap on that span would.
        agreement.getSpans(0, 1, ClickableSpan.class)[0].onClick(activity.findViewById(R.id.tv_read_text));
    }

    @After
    public void closeLogin() {
        controller.pause().stop().destroy();
    }

    @Test
    public void phoneCodeSignsInStoresTheSessionAndOpensMain() throws InterruptedException {
        String code = askCode();
        type(R.id.et_input_phone_auth_code, code);
        tap(R.id.btn_login);

        // Sign-in goes over the network, so the looper is settled until some start is recorded.
        assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 15_000));
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        // assertSame: the token the app stored must map on the backend to the very same user
        // object that belongs to PHONE.
        assertSame(backend.users.find(PHONE), backend.users.byToken(token));
        // The number typed is stored under phone_number as it was entered.
        assertEquals(PHONE, SharePreferenceUtils.get(MyApplication.getInstance(), "phone_number", ""));
        // The stored expiry times are read back as a live session.
        assertEquals(0, new GuideViewModel().checkToRefreshTokenOrLogout());
    }

    @Test
    public void wrongOrExpiredCodeIsRefusedWithTheServersMessage() throws InterruptedException {
        String code = askCode();
        // Picks a code that differs from the real one: 111111 when the real code happens to be
        // 000000, otherwise 000000.
        type(R.id.et_input_phone_auth_code, code.equals("000000") ? "111111" : "000000");
        tap(R.id.btn_login);
        assertTrue(AppHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15_000));
        assertEquals("the verification code is wrong or has expired", ShadowToast.getTextOfLatestToast());

        // Clears the first toast so that the wait below only passes on a toast from the second
        // attempt.
        ShadowToast.reset();
        // The second attempt sends the correct code after the backend has expired it, so the same
        // message must come from expiry alone.
        backend.users.expireCode(PHONE);
        type(R.id.et_input_phone_auth_code, code);
        tap(R.id.btn_login);
        assertTrue(AppHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 15_000));
        assertEquals("the verification code is wrong or has expired", ShadowToast.getTextOfLatestToast());

        // Neither attempt started a screen, and the token still reads as the empty default.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals("", SharePreferenceUtils.get(MyApplication.getInstance(), "token", ""));
    }

    /** Types the phone number and asks for a code; returns the code the SMS stand-in delivered. */
    private String askCode() throws InterruptedException {
        // Cleared so that the wait below cannot pass on a code left over from an earlier test.
        backend.users.lastCode = null;
        type(R.id.et_input_phone, PHONE);
        tap(R.id.txt_get_phone_auth_code);
        // Waits both for the backend to record a code and for the request button's text to end in
        // "s".
        assertTrue(AppHost.settleUntil(() -> backend.users.lastCode != null && text(R.id.txt_get_phone_auth_code).endsWith("s"), 15_000));
        assertNotNull(backend.users.lastCode);
        return backend.users.lastCode;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly; no key events are sent.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap; the screen's buttons ignore a second tap within 800 ms, a user's taps are further apart. */
    private void tap(int id) {
        // Zeroing the shared last-click time makes the next click count, however soon after the
        // previous one it comes.
        OnClickLongTimeEvent.lastLongTime = 0;
        activity.findViewById(id).performClick();
        // Runs the work the click posted to the main looper before tap returns.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
}
