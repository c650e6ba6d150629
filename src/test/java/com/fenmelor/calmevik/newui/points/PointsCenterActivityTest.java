/*
 * Exercises the points pages against an in-process Backend, with one account signed in before each
 * test. The main test goes from PointsActivity to the package list in PointsCenterActivity and
 * checks that paying needs the terms ticked and leaves the order unpaid. It then marks one order
 * paid by reflection into the backend's ShopRoutes and checks the details and success pages. Last,
 * it checks the earned and spent tabs after a song request spends points. Other tests check the
 * rights list and that dragging the details list loads a second page. Every tap goes through tap,
 * which clears the click debounce and idles the main looper so that the click's effects can be
 * checked at once.
 */
package com.fenmelor.calmevik.newui.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.AiSongViewModel;
import com.fenmelor.calmevik.newui.aiMusic.aiSongChat.LyricsCreationSongRequest;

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
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Users;

/** The points page, its packages, buying one ends unpaid (no payment app); paid by the test, its order page, earned and spent tabs; the details' paging. */
@RunWith(RobolectricTestRunner.class)
public class PointsCenterActivityTest {

    /**
     * Shared by the first two tests; the paging test signs in its own phone, so its twelve orders
     * never reach this account's details.
     */
    private static final String PHONE = "13800000061";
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
        AppHost.signIn(MyApplication.getInstance(), backend, PHONE);
    }

    @Test
    public void aPackageBoughtStaysUnpaidUntilPaidThenItsPointsAreEarnedAndSpent() throws InterruptedException {
        // As the mine page opens it.
        Activity points = Robolectric.buildActivity(PointsActivity.class,
                new Intent(MyApplication.getInstance(), PointsActivity.class)).setup().resume().get();
        // The balance counts as loaded once its text is all digits, whatever the value.
        assertTrue(AppHost.settleUntil(() -> String.valueOf(((TextView) points.findViewById(R.id.points_balance)).getText()).matches("\\d+"), 15_000));
        tap(points.findViewById(R.id.points_top_up));
        Intent next = Shadows.shadowOf(points).getNextStartedActivity();
        Activity center = Robolectric.buildActivity(PointsCenterActivity.class, next).setup().get();
        RecyclerView packages = center.findViewById(R.id.points_ry);
        // Waits for three laid-out package rows, because the getChildAt calls below need those
        // child views to exist.
        assertTrue(AppHost.settleUntil(() -> packages.getAdapter() != null && packages.getChildCount() == 3, 15_000));
        tap(packages.getChildAt(0).findViewById(R.id.points_ll));

        // The terms are not ticked yet: the app asks for them first.
        tap(center.findViewById(R.id.points_pay));
        // With the terms unticked, paying only shows points_mode_28.
        assertEquals(center.getString(R.string.points_mode_28), ShadowToast.getTextOfLatestToast());

        // A phone has been on for more than the order debounce (3 s) since it booted.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        tap(center.findViewById(R.id.iv_points_check));
        tap(center.findViewById(R.id.points_pay));
        assertTrue(AppHost.settleUntil(() -> center.getString(R.string.payment_8).equals(ShadowToast.getTextOfLatestToast()), 15_000));
        // The order exists, but nothing has paid it, so the balance is still 0.
        assertEquals(0, backend.users.find(PHONE).points);

        // Only the test marks it paid, as a payment service's notice would; a second package bought stays unpaid.
        int paid = (int) pointsOrders().get(0).get("id");
        markPointsPaid(paid);
        ShadowToast.reset();
        // Another 4 s so that the second order does not fall inside the debounce window of the
        // first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        tap(packages.getChildAt(1).findViewById(R.id.points_ll));
        tap(center.findViewById(R.id.points_pay));
        assertTrue(AppHost.settleUntil(() -> center.getString(R.string.payment_8).equals(ShadowToast.getTextOfLatestToast()), 15_000));

        // The details list both orders, newest first; the paid one's page is the app's check of that order.
        tap(center.findViewById(R.id.details));
        Activity details = Robolectric.buildActivity(PointsDetailsActivity.class, Shadows.shadowOf(center).getNextStartedActivity()).setup().get();
        RecyclerView orders = recycler(details.getWindow().getDecorView());
        assertTrue(AppHost.settleUntil(() -> orders.getChildCount() == 2, 15_000));
        // With the newest order first, child 1 is the earlier, paid order, whose row opens
        // PointsSuccessActivity.
        tap(orders.getChildAt(1).findViewById(R.id.points_details_ll));
        Activity success = Robolectric.buildActivity(PointsSuccessActivity.class, Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        assertTrue(AppHost.settleUntil(() -> String.valueOf(paid).equals(text(success, R.id.p_order_id)), 15_000));
        assertEquals("paid", text(success, R.id.p_success_details));
        assertEquals("CNY 6.0", text(success, R.id.p_success_money));

        // A song made spends 10 of the 100 points; the points page, opened again, lists them earned and spent.
        new AiSongViewModel().lyricsCreationSong(new LyricsCreationSongRequest(12, 1, 1, "Night sea", "[verse]\nwaves come", 1));
        assertTrue(AppHost.settleUntil(() -> backend.users.find(PHONE).points == 90, 15_000));
        Activity again = Robolectric.buildActivity(PointsActivity.class,
                new Intent(MyApplication.getInstance(), PointsActivity.class)).setup().resume().get();
        assertTrue(AppHost.settleUntil(() -> "90".equals(text(again, R.id.points_balance)), 15_000));
        // firstRow waits for the tab's fragment and its single row, then lays the list out so that
        // the row view exists.
        View earned = firstRow(again, PointsObtainFragment.class);
        assertEquals("100 points", ((TextView) earned.findViewById(R.id.obtain_tv)).getText().toString());
        assertEquals("+100", ((TextView) earned.findViewById(R.id.points_obtain_money)).getText().toString());
        View spent = firstRow(again, PointsUseFragment.class);
        assertEquals("song", ((TextView) spent.findViewById(R.id.use_tv)).getText().toString());
        assertEquals("Night sea", ((TextView) spent.findViewById(R.id.use_tv2)).getText().toString());
        assertEquals("-10", ((TextView) spent.findViewById(R.id.points_use_money)).getText().toString());
    }

    @Test
    public void eachRightShowsItsNameAndItsCostPerUnit() throws InterruptedException {
        Activity points = Robolectric.buildActivity(PointsActivity.class,
                new Intent(MyApplication.getInstance(), PointsActivity.class)).setup().resume().get();
        RecyclerView rights = points.findViewById(R.id.points_home_ry);
        assertTrue(AppHost.settleUntil(() -> rights.getChildCount() == 3, 15_000));
        assertEquals("AI music", ((TextView) rights.getChildAt(0).findViewById(R.id.points_home_tv)).getText().toString());
        assertEquals("10/song", ((TextView) rights.getChildAt(0).findViewById(R.id.item_home_tv)).getText().toString());
    }

    /** The details list a page of ten orders; a finger drawn up the list to its end loads the next page. */
    @Test
    public void aFingerDrawnUpTheDetailsLoadsTheirSecondPage() throws Exception {
        // another user's twelve packages, ordered (unpaid) as the points centre orders them
        String buyer = "13800000063";
        // Twelve orders are created over HTTP with the buyer's token, more than the ten-row page,
        // so a second page is needed; the app signs in as the buyer only afterwards.
        for (int i = 0; i < 12; i++) {
            HttpURLConnection order = (HttpURLConnection) new URL(backend.baseUrl() + "mystery/coins/pay/v2/create?skuId=1").openConnection();
            order.setRequestMethod("POST");
            order.setDoOutput(true);
            order.setRequestProperty("Content-Type", "application/json");
            // The first element returned by signIn is sent as the token header; each loop pass
            // signs the buyer in again.
            order.setRequestProperty("token", backend.users.signIn(buyer)[0]);
            try (OutputStream body = order.getOutputStream()) {
                body.write("{}".getBytes());
            }
            assertEquals(200, order.getResponseCode());
            order.getInputStream().close();
        }
        AppHost.signIn(MyApplication.getInstance(), backend, buyer);

        Activity details = Robolectric.buildActivity(PointsDetailsActivity.class,
                new Intent(MyApplication.getInstance(), PointsDetailsActivity.class)).setup().get();
        RecyclerView orders = recycler(details.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) orders.getAdapter();
        // The first page holds 10 of the 12 orders.
        assertTrue(AppHost.settleUntil(() -> rows.getData().size() == 10, 15_000));

        // drawn up a screen's height at a time, as a user reads on, until the list's end asks for more
        assertTrue("no second page", AppHost.settleUntil(() -> {
            // Each pass drags the list up by the decor view's height, and polling repeats it until
            // the adapter holds all 12, which means the load-more request ran.
            AppHost.drag(orders, -details.getWindow().getDecorView().getHeight());
            return rows.getData().size() == 12;
        }, 15_000));
    }

    /** The only row of a points page tab's list, once the replacement has answered (the list given a screen's room). */
    private static View firstRow(Activity page, Class<? extends Fragment> tab) throws InterruptedException {
        // A one-element array lets the lambda store the list it finds, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(AppHost.settleUntil(() -> {
            for (Fragment f : ((FragmentActivity) page).getSupportFragmentManager().getFragments()) {
                // Fragments whose view does not exist yet are skipped; if several match, the last
                // one scanned wins.
                if (tab.isInstance(f) && f.getView() != null) {
                    list[0] = recycler(f.getView());
                }
            }
            return list[0] != null && ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getData().size() == 1;
        }, 15_000));
        // The list is measured and laid out at 320x470, giving it a screen's room so that
        // getChildAt(0) returns a row view.
        list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list[0].layout(0, 0, 320, 470);
        return list[0].getChildAt(0);
    }

    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The condition checks for ViewGroup on each pass, so a plain view skips the loop and
        // yields null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Activity page, int id) {
        // String.valueOf turns a null text into "null", so the helper's callers compare strings
        // without a null check.
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }

    /** The replacement's points orders of the user, newest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> pointsOrders() {
        try {
            // Reads the private pointsOrders field of the user's ShopState through reflection; any
            // reflection failure becomes an AssertionError, so the test fails with the cause.
            Class<Object> type = (Class<Object>) Class.forName("backend.ShopRoutes$ShopState");
            Field orders = type.getDeclaredField("pointsOrders");
            orders.setAccessible(true);
            return (List<Map<String, Object>>) orders.get(backend.users.find(PHONE).state(type, () -> null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void markPointsPaid(int orderId) {
        try {
            Method mark = Class.forName("backend.ShopRoutes").getDeclaredMethod("markPointsPaid", Users.User.class, int.class);
            mark.setAccessible(true);
            // The method is invoked with a null receiver, as a static method, with the user record
            // and the order id, as a payment notice would.
            mark.invoke(null, backend.users.find(PHONE), orderId);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        // Idling the main looper runs whatever the click posted before the caller checks toasts or
        // started intents.
        ShadowLooper.idleMainLooper();
    }
}
