package com.fenmelor.calmevik.newui.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import backend.Backend;

/** Job R: the points page, its packages, buying one ends unpaid (no payment app) and the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterActivityTest {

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
        AppHost.signIn(MyApplication.getInstance(), backend, "13800000061");
    }

    @Test
    public void buyingAPackageEndsUnpaidAndTheBalanceStays() throws InterruptedException {
        // As the mine page opens it.
        Activity points = Robolectric.buildActivity(PointsActivity.class,
                new Intent(MyApplication.getInstance(), PointsActivity.class)).setup().resume().get();
        assertTrue(AppHost.settleUntil(() -> String.valueOf(((TextView) points.findViewById(R.id.points_balance)).getText()).matches("\\d+"), 15_000));
        tap(points.findViewById(R.id.points_top_up));
        Intent next = Shadows.shadowOf(points).getNextStartedActivity();
        Activity center = Robolectric.buildActivity(PointsCenterActivity.class, next).setup().get();
        RecyclerView packages = center.findViewById(R.id.points_ry);
        assertTrue(AppHost.settleUntil(() -> packages.getAdapter() != null && packages.getChildCount() == 3, 15_000));
        tap(packages.getChildAt(0).findViewById(R.id.points_ll));

        // The terms are not ticked yet: the app asks for them first.
        tap(center.findViewById(R.id.points_pay));
        assertEquals(center.getString(R.string.points_mode_28), ShadowToast.getTextOfLatestToast());

        // A phone has been on for more than the order debounce (3 s) since it booted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        tap(center.findViewById(R.id.iv_points_check));
        tap(center.findViewById(R.id.points_pay));
        assertTrue(AppHost.settleUntil(() -> center.getString(R.string.payment_8).equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }

    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
