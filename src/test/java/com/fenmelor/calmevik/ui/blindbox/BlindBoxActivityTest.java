package com.fenmelor.calmevik.ui.blindbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.BoxOrderConfirmActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.homepage.OpenBoxActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.UserOpenBoxListActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.CouponActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse.WarehouseListActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Users;

/**
 * Blind box: coupons received on the box home, or for a share, are the me page's; the free play keeps nothing;
 * a box's details show its prices and title; a box bought stays unpaid, and once paid opens into the warehouse, its
 * record deleted from the open records; the newcomer's first draw stays unpaid, cancelled when left, once a user;
 * the buy-three-get-two offer's five boxes cost three, unpaid.
 */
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

    /**
     * Frames come as time passes, as on a phone. Left to draw frames whenever asked, Robolectric moves the clock a frame
     * on for each, inside one idle call; the box home's marquee (a row's scale lasts three times its move, past the
     * pause to the next step) then always has a frame due, and the idle call never ends.
     */
    @Before
    public void framesComeWithTime() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void couponsReceivedOnTheBoxHomeAreListedOnTheMePage() throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000072");
        // The box page opens on its store; the home is its first tab.
        org.robolectric.android.controller.ActivityController<BlindBoxActivity> boxing = Robolectric.buildActivity(BlindBoxActivity.class).setup();
        Activity boxes = boxing.get();
        tap(boxes.findViewById(R.id.blindbox_navigation_homepage));
        AppHost.settle(1500);
        tap(boxes.findViewById(R.id.iv_user_coupon));
        AppHost.settle(1500);
        AppHost.settleUntil(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_recy)).getAdapter().getItemCount() != 0, 15_000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_all));
        AppHost.settle(1500);
        AppHost.settleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 15_000);

        // As the me page's coupon entry opens it: every coupon, unused.
        Activity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recy_coupon);
        AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2, 15_000);
        assertEquals(2, list.getAdapter().getItemCount());

        // Nothing is left to receive: the dialog says so.
        tap(boxes.findViewById(R.id.iv_user_coupon));
        AppHost.settle(1500);
        AppHost.settleUntil(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_recy)).getAdapter().getItemCount() == 0, 15_000);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_all));
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());

        // A picture shared from the invite tab (no WeChat here), the tab shown again receives the share coupon: its dialog,
        // and the me page lists it too; shared again, there is none left: the replacement's refusal.
        tap(boxes.findViewById(R.id.blindbox_navigation_invite));
        AppHost.settle(300);
        tap(boxes.findViewById(R.id.ll_share_duihua));
        boxing.pause().resume();
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_open_box) != null, 15_000));
        RecyclerView listed = Robolectric.buildActivity(CouponActivity.class).setup().get().findViewById(R.id.recy_coupon);
        assertTrue(AppHost.settleUntil(() -> listed.getAdapter() != null && listed.getAdapter().getItemCount() == 3, 15_000));
        tap(boxes.findViewById(R.id.ll_share_duihua));
        boxing.pause().resume();
        assertTrue(AppHost.settleUntil(() -> "The share coupons have all been received".equals(ShadowToast.getTextOfLatestToast()), 15_000));

        // The free play draws one of the shown box's commodities at the video's third second; nothing is kept.
        tap(boxes.findViewById(R.id.blindbox_navigation_homepage));
        AppHost.settle(300);
        tap(boxes.findViewById(R.id.ll_free_play));
        org.robolectric.android.controller.ActivityController<OpenBoxActivity> playing = Robolectric.buildActivity(OpenBoxActivity.class,
                Shadows.shadowOf(boxes).getNextStartedActivity()).setup();
        ((android.widget.VideoView) playing.get().findViewById(R.id.video_view)).seekTo(3000);
        TextView won = playing.get().findViewById(R.id.tv_box_name);
        assertTrue(AppHost.settleUntil(() -> playing.get().findViewById(R.id.btn_new_user).getVisibility() == android.view.View.VISIBLE, 15_000));
        playing.pause().stop().destroy();
        assertTrue(String.valueOf(won.getText()).length() > 0);
        assertEquals(0, boxOrders(backend.users.find("13800000072")).size());
    }

    private static void tap(android.view.View view) {
        OnClickEvent.lastTime = 0;
        // The screen draws a frame before a finger lands: a page's click bindings are set on its next frame (frames come
        // with time here), and a wait whose condition already held moved no time (the offer's page: its pay choice untapped).
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theBoxPageStaysOpenOnItsStore() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000078");
        // As the main page's blind-box entry opens it.
        Activity boxes = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        AppHost.settle(300);
        assertFalse(boxes.isFinishing());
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
        AppHost.settleUntil(() -> String.valueOf(title.getText()).startsWith("Sleep box"), 15_000);
        assertEquals("Sleep box盲盒详情", String.valueOf(title.getText()));
        assertTrue(String.valueOf(((TextView) details.findViewById(R.id.tv_box_price1)).getText()).startsWith("279"));
    }

    @Test
    public void aBoxBoughtStaysUnpaidAndOncePaidOpensIntoTheWarehouse() throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000073");
        Activity details = Robolectric.buildActivity(BoxDetailsActivity.class,
                new Intent(app, BoxDetailsActivity.class).putExtra("boxId", 1)).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        AppHost.settleUntil(() -> String.valueOf(title.getText()).startsWith("Sleep box"), 15_000);
        // One box, paid by Alipay, which reaches no Alipay app here.
        tap(details.findViewById(R.id.ll_box_right_btn));
        Intent confirm = Shadows.shadowOf(details).getNextStartedActivity();
        Activity order = Robolectric.buildActivity(BoxOrderConfirmActivity.class, confirm).setup().get();
        AppHost.settle(300);
        // WeChat Pay, chosen first, needs the WeChat app, which this phone lacks: the app's message, no order.
        tap(order.findViewById(R.id.btn_submit_order));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        tap(order.findViewById(R.id.ll_alipay));
        tap(order.findViewById(R.id.btn_submit_order));
        AppHost.settleUntil(() -> "您未完成支付".equals(ShadowToast.getTextOfLatestToast()), 15_000);
        assertEquals("您未完成支付", ShadowToast.getTextOfLatestToast());
        Users.User user = backend.users.find("13800000073");
        assertEquals(1, boxOrders(user).size());
        Map<String, Object> boxOrder = boxOrders(user).get(0);
        assertEquals(1, boxOrder.get("orderStatus"));
        assertEquals(5900, boxOrder.get("receivedTotal"));

        // Paid (the test's own call), it opens as the paid branch opens it, at the video's third second.
        Class<?> routes = Class.forName("backend.ShopRoutes");
        java.lang.reflect.Method markPaid = routes.getDeclaredMethod("markPaid", Users.User.class, int.class);
        markPaid.setAccessible(true);
        markPaid.invoke(null, user, boxOrder.get("orderId"));
        org.robolectric.android.controller.ActivityController<OpenBoxActivity> opening = Robolectric.buildActivity(OpenBoxActivity.class,
                new Intent(app, OpenBoxActivity.class).putExtra("open_type", 1).putExtra("boxId", 1).putExtra("orderId", (int) boxOrder.get("orderId"))).setup();
        Activity open = opening.get();
        ((android.widget.VideoView) open.findViewById(R.id.video_view)).seekTo(3000);
        TextView toWarehouse = open.findViewById(R.id.btn_get_it_now);
        AppHost.settleUntil(() -> "去仓库".contentEquals(toWarehouse.getText()), 15_000);
        tap(toWarehouse);
        Activity warehouse = Robolectric.buildActivity(WarehouseListActivity.class,
                Shadows.shadowOf(open).getNextStartedActivity()).setup().get();
        RecyclerView list = warehouse.findViewById(R.id.recy_warehouse);
        AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1, 15_000);
        // Its page closed, the video's clock (a thread asking each second) stops.
        opening.pause().stop().destroy();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, boxOrders(user).get(0).get("orderStatus"));

        // Its record, deleted on the open-record list, is gone there and on the replacement.
        RecyclerView records = Robolectric.buildActivity(UserOpenBoxListActivity.class).setup().get().findViewById(R.id.recy_user_open_box);
        assertTrue(AppHost.settleUntil(() -> records.getAdapter().getItemCount() == 1 && records.findViewHolderForAdapterPosition(0) != null, 15_000));
        tap(records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_del));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(AppHost.settleUntil(() -> records.getAdapter().getItemCount() == 0, 15_000));
        assertTrue(boxOrders(user).isEmpty());
    }

    @Test
    public void theFirstDrawOfferedOnTheBoxHomeStaysUnpaidAndIsOnceAUser() throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000074");
        Activity boxes = Robolectric.buildActivity(BlindBoxActivity.class).setup().get();
        tap(boxes.findViewById(R.id.blindbox_navigation_homepage));
        AppHost.settle(300);
        tap(boxes.findViewById(R.id.iv_new_user));
        assertTrue(AppHost.settleUntil(() -> String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_former_price)).getText()).startsWith("原价：39"), 15_000));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy_now));
        Intent firstDraw = Shadows.shadowOf(boxes).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<BoxOrderConfirmActivity> ordering = Robolectric.buildActivity(BoxOrderConfirmActivity.class, firstDraw).setup();
        TextView price = ordering.get().findViewById(R.id.tv_price2);
        assertTrue(AppHost.settleUntil(() -> String.valueOf(price.getText()).startsWith("￥9.9"), 15_000));
        tap(ordering.get().findViewById(R.id.ll_alipay));
        tap(ordering.get().findViewById(R.id.btn_submit_order));
        assertTrue(AppHost.settleUntil(() -> "您未完成支付".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        Users.User user = backend.users.find("13800000074");
        Map<String, Object> left = boxOrders(user).get(0);
        assertEquals(1, left.get("orderStatus"));
        assertEquals(990, left.get("receivedTotal"));

        // Left by the back key's dialog, the unpaid first draw is cancelled; the page opened again makes a new one.
        ordering.get().onKeyUp(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_out));
        assertTrue(AppHost.settleUntil(() -> Integer.valueOf(4).equals(left.get("orderStatus")), 15_000));
        ordering.pause().stop().destroy();
        org.robolectric.android.controller.ActivityController<BoxOrderConfirmActivity> reopened = Robolectric.buildActivity(BoxOrderConfirmActivity.class, firstDraw).setup();
        assertTrue(AppHost.settleUntil(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(reopened.get(), "orderId") > 0, 15_000));
        reopened.pause().stop().destroy();
        assertEquals(2, boxOrders(user).size());
        Map<String, Object> order = boxOrders(user).get(0);
        assertEquals(1, order.get("orderStatus"));

        // Paid (the test's own call), the first draw is not offered again: the app's message, and its page closes.
        java.lang.reflect.Method markPaid = Class.forName("backend.ShopRoutes").getDeclaredMethod("markPaid", Users.User.class, int.class);
        markPaid.setAccessible(true);
        markPaid.invoke(null, user, order.get("orderId"));
        Activity again = Robolectric.buildActivity(BoxOrderConfirmActivity.class, firstDraw).setup().get();
        assertTrue(AppHost.settleUntil(again::isFinishing, 15_000));
        assertEquals("订单异常，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBuyThreeGetTwoOfferOrdersFiveBoxesAtThePriceOfThreeUnpaid() throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000075");
        // As the box home's campaign popup opens the offer's box.
        Activity details = Robolectric.buildActivity(BoxDetailsActivity.class, new Intent(app, BoxDetailsActivity.class)
                .putExtra("boxId", 18).putExtra("isMarch", true).putExtra("detailBottomPopupPrice", "147")).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        AppHost.settleUntil(() -> String.valueOf(title.getText()).startsWith("Calm box"), 15_000);
        tap(details.findViewById(R.id.constraint_march_open));
        org.robolectric.android.controller.ActivityController<BoxOrderConfirmActivity> ordering = Robolectric.buildActivity(BoxOrderConfirmActivity.class,
                Shadows.shadowOf(details).getNextStartedActivity()).setup();
        TextView price = ordering.get().findViewById(R.id.tv_price2);
        assertTrue(AppHost.settleUntil(() -> String.valueOf(price.getText()).startsWith("￥147"), 15_000));
        assertEquals("X5", String.valueOf(((TextView) ordering.get().findViewById(R.id.tv_trade_count)).getText()));
        // The page makes the offer's order on opening; the user pays once it is made.
        assertTrue(AppHost.settleUntil(() -> org.robolectric.util.ReflectionHelpers.<Integer>getField(ordering.get(), "orderId") > 0, 15_000));
        tap(ordering.get().findViewById(R.id.ll_alipay));
        tap(ordering.get().findViewById(R.id.btn_submit_order));
        assertTrue(AppHost.settleUntil(() -> "您未完成支付".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        ordering.pause().stop().destroy();
        Map<String, Object> order = boxOrders(backend.users.find("13800000075")).get(0);
        assertEquals(1, order.get("orderStatus"));
        assertEquals(14700, order.get("receivedTotal"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> boxOrders(Users.User user) throws ReflectiveOperationException {
        Class<Object> type = (Class<Object>) Class.forName("backend.ShopRoutes$ShopState");
        java.lang.reflect.Field orders = type.getDeclaredField("boxOrders");
        orders.setAccessible(true);
        return (List<Map<String, Object>>) orders.get(user.state(type, () -> null));
    }
}
