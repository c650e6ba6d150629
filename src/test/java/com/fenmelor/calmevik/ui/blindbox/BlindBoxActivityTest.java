package com.fenmelor.calmevik.ui.blindbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxDetailsActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.CouponActivity;

import org.junit.AfterClass;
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

/** Job Q, blind box: coupons received on the box home are the me page's; a box's details show its prices and title. */
@RunWith(RobolectricTestRunner.class)
public class BlindBoxActivityTest {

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
    public void couponsReceivedOnTheBoxHomeAreListedOnTheMePage() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000072");
        // The box page opens on its store; the home is its first tab.
        Activity boxes = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        tap(boxes.findViewById(R.id.blindbox_navigation_homepage));
        AppHost.settle(1500);
        tap(boxes.findViewById(R.id.iv_user_coupon));
        AppHost.settle(1500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_all));
        AppHost.settle(1500);

        // As the me page's coupon entry opens it: every coupon, unused.
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy_coupon);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            AppHost.settle(100);
        }
        assertEquals(2, list.getAdapter().getItemCount());

        // Nothing is left to receive: the dialog says so.
        tap(boxes.findViewById(R.id.iv_user_coupon));
        AppHost.settle(1500);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_all));
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());
    }

    private static void tap(android.view.View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void boxDetailsShowThePricesOfTheListedBox() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000071");
        // As the box page's banner opens the box it shows.
        Activity details = Robolectric.buildActivity(BoxDetailsActivity.class,
                new Intent(app, BoxDetailsActivity.class).putExtra("boxId", 1)).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        for (int i = 0; i < 100 && !String.valueOf(title.getText()).startsWith("Sleep box"); i++) {
            AppHost.settle(100);
        }
        assertEquals("Sleep box盲盒详情", String.valueOf(title.getText()));
        assertTrue(String.valueOf(((TextView) details.findViewById(R.id.tv_box_price1)).getText()).startsWith("279"));
    }
}
