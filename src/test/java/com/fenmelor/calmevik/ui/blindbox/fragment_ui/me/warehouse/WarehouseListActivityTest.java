/*
 * Exercises the warehouse, pick-up and order-list screens under Robolectric against one backend
 * shared by the class. Prizes come from signInWithAPrize, which buys the box through the view
 * model, marks its order paid by a reflective call to the backend's ShopRoutes.markPaid, and opens
 * it. Each screen is built from the intent the previous one started. row waits for a list's first
 * page and lays it out so its rows exist. tap clears the click filter and idles the main looper
 * after each click, and orders reads the backend's stored orders by reflection.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmevik.common.base.OnClickEvent;
import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.adapter.PickUpAdapter;
import com.fenmelor.calmevik.network.request.AddressRequestBody;
import com.fenmelor.calmevik.network.request.CreateBoxOrderBody;
import com.fenmelor.calmevik.network.request.OpenBoxBody;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.BlindBoxViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MeActivity;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.address.AddressViewModel;
import com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.order.MyOrderActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Users;

/**
 * The warehouse: a prize won from a box is picked up to the user's address (its freight unpaid; once paid, the
 * prize has left the warehouse), or exchanged for its gold bricks, which the me page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehouseListActivityTest {

    /**
     * Started once for the class and stopped after it; every helper here points the app at it and
     * reads its users.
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

    @Test
    public void aPrizePickedUpIsSentForItsFreightAndLeavesTheWarehouseOncePaid() throws Exception {
        // The user record is kept to read this account's orders and to mark the order paid later.
        Users.User user = signInWithAPrize("13800000081");
        AddressRequestBody home = new AddressRequestBody();
        home.setContactPerson("Li Lei");
        home.setPhone("13800000081");
        home.setDetailedAddress("1 Garden Road");
        AddressViewModel addresses = new AddressViewModel();
        addresses.insertAddress(home);
        // Waits for the insert to answer, so the confirmation screen can load this address later.
        assertTrue(AppHost.settleUntil(() -> addresses.getInsertAddressData().getValue() != null, 15_000));

        // As the me page's warehouse entry opens it: the prize kept, its pick-up button on its row.
        Activity warehouse = Robolectric.buildActivity(WarehouseListActivity.class).setup().get();
        // row waits for the warehouse list to fill, then this taps the first row's pick-up button;
        // the intent that button starts builds the pick-up screen.
        tap(row(warehouse, R.id.recy_warehouse).findViewById(R.id.btn_continue_pay));
        Activity pickUp = Robolectric.buildActivity(PickUpGoodsActivity.class,
                Shadows.shadowOf(warehouse).getNextStartedActivity()).setup().get();
        // The prize's row is chosen and its specifications offered; picked up before one is chosen, the app asks for one.
        assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15_000));
        tap(pickUp.findViewById(R.id.btn_buy_now));
        assertEquals("请选择您心仪的商品规格", ShadowToast.getTextOfLatestToast());
        Dialog specifications = ShadowDialog.getLatestDialog();
        // The first tag in the sheet's tag group is chosen, the sheet's buy button confirms it,
        // and the pick-up button is tried again with a specification set.
        tap(((ViewGroup) specifications.findViewById(R.id.tag_group)).getChildAt(0));
        tap(specifications.findViewById(R.id.btn_buy_dialog));
        tap(pickUp.findViewById(R.id.btn_buy_now));

        Activity confirmation = Robolectric.buildActivity(com.fenmelor.calmevik.ui.blindbox.fragment_ui.store.OrderConfirmationActivity.class,
                Shadows.shadowOf(pickUp).getNextStartedActivity()).setup().get();
        TextView address = confirmation.findViewById(R.id.tv_my_address);
        // The address is loaded after the screen starts, so the test polls until the text begins
        // with the contact name saved above.
        assertTrue(AppHost.settleUntil(() -> String.valueOf(address.getText()).startsWith("Li Lei"), 15_000));
        tap(confirmation.findViewById(R.id.btn_submit_order));
        // peek leaves the started intent in place, so the pay screen's intent can still be read
        // below.
        assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(confirmation).peekNextStartedActivity() != null, 15_000));
        // One prize: the goods are won, only the freight is to pay, on the pay page; the order stays unpaid.
        Map<String, Object> order = orders(user).get(0);
        assertEquals(2, order.get("orderType"));
        assertEquals(9, order.get("receivedTotal"));
        assertEquals(1, order.get("orderStatus"));
        // The pay screen's prices extra is the freight written with two decimals, the same 9 as
        // receivedTotal.
        assertEquals("9.00", Shadows.shadowOf(confirmation).getNextStartedActivity().getStringExtra("prices"));

        // Paid (the test's own call): the prize is listed under picked up.
        java.lang.reflect.Method markPaid = Class.forName("backend.ShopRoutes").getDeclaredMethod("markPaid", Users.User.class, int.class);
        markPaid.setAccessible(true);
        markPaid.invoke(null, user, order.get("orderId"));
        // Built with orderTag 2 instead of a bare intent; that list's first row must show the
        // picked-up state.
        Activity pickedUp = Robolectric.buildActivity(WarehouseListActivity.class,
                new Intent(MyApplication.getInstance(), WarehouseListActivity.class).putExtra("orderTag", 2)).setup().get();
        assertEquals("已提取", String.valueOf(((TextView) row(pickedUp, R.id.recy_warehouse).findViewById(R.id.tv_pay_state)).getText()));
    }

    @Test
    public void aPrizeExchangedIsWorthItsGoldBricksOnTheMePage() throws Exception {
        signInWithAPrize("13800000082");
        Activity warehouse = Robolectric.buildActivity(WarehouseListActivity.class).setup().get();
        View row = row(warehouse, R.id.recy_warehouse);
        // The row's cancel-pay button starts the exchange; the dialog names the brick value before
        // anything is sent.
        tap(row.findViewById(R.id.btn_cancel_pay));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认将商品兑换为390金砖吗？", String.valueOf(((TextView) confirm.findViewById(R.id.tv_message)).getText()));
        tap(confirm.findViewById(R.id.tv_confirm));
        RecyclerView list = warehouse.findViewById(R.id.recy_warehouse);
        // The list is measured and laid out on each poll, because the changed row only shows up as
        // a child after a layout pass. Polling stops when the first row shows the exchanged state.
        assertTrue(AppHost.settleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return "已兑换".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_state)).getText());
        }, 15_000));

        // As the mine page's order entry opens it.
        TextView bricks = Robolectric.buildActivity(MeActivity.class).setup().get().findViewById(R.id.tv_me_integral);
        // The brick count loads after the me screen starts, so it is polled until it reads 390,
        // the value the exchange dialog offered.
        assertTrue(AppHost.settleUntil(() -> "390".contentEquals(bricks.getText()), 15_000));
    }

    @Test
    public void eachPickUpRowBelowADeletedOneActsOnItsOwnPrize() throws Exception {
        // Each pass signs in to the same account and buys and opens another box, so the account
        // holds three prizes.
        for (int i = 0; i < 3; i++) {
            signInWithAPrize("13800000083");
        }
        // Built without extras; row below waits until its list holds the prizes.
        Activity pickUp = Robolectric.buildActivity(PickUpGoodsActivity.class).setup().get();
        RecyclerView list = pickUp.findViewById(R.id.recy_my_collect);
        tap(row(pickUp, R.id.recy_my_collect).findViewById(R.id.tv_del_collect));
        // Copied before the delete is confirmed, so it keeps all three prizes in their order for
        // the checks below.
        List<?> prizes = new ArrayList<>(((PickUpAdapter) list.getAdapter()).getBeans());
        // The second and third row views are held before the delete; afterwards they sit first and
        // second without being bound again, which is what the checks probe.
        View second = list.getChildAt(1);
        View third = list.getChildAt(2);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // The rows below moved up without being bound again: the second ticked, then the third deleted.
        row(pickUp, R.id.recy_my_collect);
        tap(second.findViewById(R.id.iv_check));
        // Ticking the old second row must leave the list as prizes two and three.
        assertEquals(prizes.subList(1, 3), ((PickUpAdapter) list.getAdapter()).getBeans());
        tap(third.findViewById(R.id.tv_del_collect));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Deleting through the old third row must remove prize three, not the prize now at its
        // position, so only prize two is left.
        assertEquals(prizes.subList(1, 2), ((PickUpAdapter) list.getAdapter()).getBeans());
    }

    @Test
    public void theOrderListTurnedAfterItsSecondPageStartsAgainAtItsFirstOrder() throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000084");
        // Eleven cancelled orders: a page of ten, then a page of one.
        for (int id = 1; id <= 11; id++) {
            // Each order map is copied into a HashMap, because Map.of gives an immutable map. The
            // copies are added to the list orders returns, and the screen is then expected to list
            // them.
            orders(backend.users.find("13800000084")).add(new java.util.HashMap<>(Map.of("orderId", id, "orderType", 1, "orderStatus", 4, "payOrderType", 1, "orderSpecList", List.of())));
        }
        // As the me page's all-orders entry opens it.
        ActivityController<MyOrderActivity> screen = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app, MyOrderActivity.class).putExtra("order_tag", 0)).setup();
        RecyclerView list = screen.get().findViewById(R.id.recy_my_orders);
        // Ten on the first page; the drag of -5000 reaches the list's end and loads the second
        // page, making eleven.
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 10, 15_000));
        AppHost.drag(list, -5000);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter().getItemCount() == 11, 15_000));

        // Turned, the screen lists the first page again, from its first order.
        RecyclerView turned = screen.recreate().get().findViewById(R.id.recy_my_orders);
        // At least ten, since only the first page needs to be in before its first order is read.
        assertTrue(AppHost.settleUntil(() -> turned.getAdapter().getItemCount() >= 10, 15_000));
        assertEquals(Integer.valueOf(1), ((com.fenmelor.calmevik.adapter.OrderListAdapter) turned.getAdapter()).getBeans().get(0).getOrderId());
    }

    /** Signs in and wins a prize: the newcomer box (one price, one prize) bought, paid by the test's own call, opened. */
    private static Users.User signInWithAPrize(String account) throws Exception {
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, account);
        Users.User user = backend.users.find(account);
        BlindBoxViewModel boxes = new BlindBoxViewModel();
        CreateBoxOrderBody box = new CreateBoxOrderBody();
        box.setBoxId(28);
        box.setPriceId(281);
        boxes.createBoxOrder(box);
        // The box order answers through LiveData, which is polled until set; its order id is
        // needed to mark it paid and to open the box.
        assertTrue(AppHost.settleUntil(() -> boxes.getCreateBoxOrderResultData().getValue() != null, 15_000));
        int orderId = boxes.getCreateBoxOrderResultData().getValue().getOrderId();
        java.lang.reflect.Method markPaid = Class.forName("backend.ShopRoutes").getDeclaredMethod("markPaid", Users.User.class, int.class);
        markPaid.setAccessible(true);
        markPaid.invoke(null, user, orderId);
        OpenBoxBody open = new OpenBoxBody();
        open.setBoxId(28);
        open.setOrderId(orderId);
        boxes.openBox(open);
        // Opening the box is what puts the prize in the warehouse; the poll waits for that answer
        // before returning.
        assertTrue(AppHost.settleUntil(() -> boxes.getOpenCommonBoxResultData().getValue() != null, 15_000));
        return user;
    }

    /** The list's first row, once the replacement's page is in and laid out. */
    private static View row(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = activity.findViewById(listId);
        assertTrue(AppHost.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 15_000));
        // A fixed 1080x1920 measure and layout makes the rows exist as children before the first
        // one is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders(Users.User user) throws ReflectiveOperationException {
        java.lang.reflect.Method orders = Class.forName("backend.ShopRoutes").getDeclaredMethod("orders", Users.User.class);
        orders.setAccessible(true);
        return (List<Map<String, Object>>) orders.invoke(null, user);
    }

    /** A user's tap, apart from the one before (the app's click filter drops taps within 300 ms). */
    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        // Runs the work the click posted on the main thread before the next step reads the screen.
        ShadowLooper.idleMainLooper();
    }
}
