/*
 * Drives the launch screen through four exits. With no stored token, the privacy dialog's agree
 * button leads to login. A token whose stored expiries lie a day ahead leads to main. An expired
 * token with a usable refresh token is exchanged on a backend before main opens. A refresh token
 * the backend refuses leads to login. Each test builds the screen from the one controller field;
 * @After pauses, stops and destroys it, then clears RetrofitManage's cached Retrofit.
 */
package com.fenmelor.calmevik.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.login.LoginXinActivity;
import com.calmevik.common.network.RetrofitManage;
import com.calmevik.common.util.SharePreferenceUtils;

import backend.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own controller;
     * setup() in the test creates, starts and resumes the screen.
     */
    private final ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class);

    /** Stops the screen, so the app's static visible-activity count is left as it was. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
        // RetrofitManage keeps the process's first Retrofit for every module: later tests build their own.
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }

    @Test
    public void withoutTokenAgreeingToPrivacyLeadsToLogin() {
        GuideActivity activity = controller.setup().get();
        // With no token stored, a dialog must already be showing once setup returns; the latest
        // one is the dialog that gets tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_agree).performClick();
        // Runs the tasks the click posted on the main looper, so any activity start they make is
        // recorded before the check.
        ShadowLooper.idleMainLooper();

        assertStarted(activity, LoginXinActivity.class);
    }

    @Test
    public void validTokenLeadsToMain() {
        // As LoginXinViewModel stores a login: token and both expiry times.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", "token-1");
        // later is now plus 24 hours in milliseconds, in the same pattern as the stored expiries,
        // so both expiry times lie in the future.
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", later);
        SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", later);

        GuideActivity activity = controller.setup().get();
        // Advances the main looper by three seconds of virtual time, so delayed tasks queued
        // during startup also run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void expiredTokenIsRefreshedThenMainOpens() throws Exception {
        Backend backend = signedInWithExpiredToken();
        // The token signIn saved, kept to show below that the refresh replaced it.
        String old = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");

        GuideActivity activity = controller.setup().get();
        // The refresh goes over the network, so the looper is settled until some activity start is
        // recorded, or for at most 15 000 ms.
        AppHost.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 15_000);

        assertStarted(activity, MainActivity.class);
        String token = (String) SharePreferenceUtils.get(MyApplication.getInstance(), "token", "");
        // The new stored token must be known to the backend, and the old one no longer.
        assertNotNull(backend.users.byToken(token));
        assertNull(backend.users.byToken(old));
        backend.stop();
    }

    @Test
    public void refusedRefreshLeadsToLogin() throws Exception {
        Backend backend = signedInWithExpiredToken();
        // Overwrites the refresh token that signIn stored, so the refresh call carries a value the
        // test expects to be refused.
        SharePreferenceUtils.put(MyApplication.getInstance(), "refresh_token", "ended");

        GuideActivity activity = controller.setup().get();
        AppHost.settleUntil(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null, 15_000);

        assertStarted(activity, LoginXinActivity.class);
        backend.stop();
    }

    /** A session on the replacement server whose token has expired on the device, its refresh token not. */
    private static Backend signedInWithExpiredToken() throws IOException {
        Backend backend = AppHost.startBackend();
        // Points the app at the backend's base URL plus the fixed path segment that the login
        // tests use as well.
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000000");
        // A stored expiry far in the past makes the screen treat its token as expired, while the
        // backend still holds the session.
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", "2000-01-01 00:00:00");
        return backend;
    }

    private static void assertStarted(Activity activity, Class<? extends Activity> expected) {
        // getNextStartedActivity also removes the intent from the queue, unlike the peek used
        // while waiting.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }
}
