package com.fenmelor.calmevik.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.login.LoginXinActivity;
import com.calmevik.common.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private final ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class);

    /** Stops the screen, so the app's static visible-activity count is left as it was. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutTokenAgreeingToPrivacyLeadsToLogin() {
        GuideActivity activity = controller.setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_agree).performClick();
        ShadowLooper.idleMainLooper();

        assertStarted(activity, LoginXinActivity.class);
    }

    @Test
    public void validTokenLeadsToMain() {
        // As LoginXinViewModel stores a login: token and both expiry times.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        SharePreferenceUtils.put(MyApplication.getInstance(), "token", "token-1");
        SharePreferenceUtils.put(MyApplication.getInstance(), "tokenExpireTime", later);
        SharePreferenceUtils.put(MyApplication.getInstance(), "refreshTokenExpireTime", later);

        GuideActivity activity = controller.setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertStarted(activity, MainActivity.class);
    }

    private static void assertStarted(Activity activity, Class<? extends Activity> expected) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
    }
}
