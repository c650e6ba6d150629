/*
 * Walks the shop under Robolectric as one signed-in account, against a backend shared by the
 * class. A commodity is opened and its specification chosen, an address is added from the
 * confirmation screen, payment is tried, and the order is cancelled from the list. Other tests
 * cover collecting a commodity, an address saved with no area, and the store's how-to-play entry.
 * Screens are chained by open, which builds whatever activity the previous one last started; tap
 * clears the click filter and idles the main looper.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** A commodity is ordered to an address added on the way, paying ends unpaid, and the order is listed and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    /**
     * Every test signs in as this account and orders reads this account's orders, so the tests
     * share its stored state.
     */
    private static final String PHONE = "13800000031";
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
        // Runs before each test, so each starts signed in against the shared backend.
        AppHost.pointBackendAt(MyApplication.getInstance(), backend.baseUrl() + "mystery/");
        AppHost.signIn(MyApplication.getInstance(), backend, PHONE);
    }

    @Test
    public void commodityOrderedToANewAddressStaysUnpaidAndIsCancelledFromTheList() throws Exception {
        // As the home page's entry opens a commodity.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity acts as the starting screen; the static helper starts the commodity
        // screen for id 101 from it, and open builds that screen from the started intent.
        ShopCommodityActivity.intentToCommodityActivity(home, 101);
        Activity commodity = open(home);
        // The name comes from the backend, so it is polled instead of read once.
        assertTrue(AppHost.settleUntil(() -> text(commodity, R.id.tv_commodity_name).equals("Calmevik sleep speaker"), 15_000));
        tap(commodity.findViewById(R.id.btn_buy));
        // Buying shows a specification sheet as a dialog; its first tag is chosen and its buy
        // button confirms the choice.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup labels = sheet.findViewById(R.id.tag_group);
        tap(labels.getChildAt(0));
        tap(sheet.findViewById(R.id.btn_buy_dialog));

        Activity confirmation = open(commodity);
        // A fixed wait for the confirmation screen's loads before its address row is tapped.
        AppHost.settle(1500);
        tap(confirmation.findViewById(R.id.ll_address));
        Activity address = open(confirmation);
        ((EditText) address.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000031");
        ((EditText) address.findViewById(R.id.et_street)).setText("1 Garden Road");
        tap(address.findViewById(R.id.et_area));
        // The area picker's columns are ListViews at some depth under the dialog's content view;
        // collectLists gathers all of them.
        ViewGroup columns = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        List<ListView> lists = new java.util.ArrayList<>();
        collectLists(columns, lists);
        for (ListView list : lists) {
            // Clicking position 0 in each column picks the first entry at every level, in the
            // order the columns were found.
            list.performItemClick(null, 0, 0);
        }
        tap(address.findViewById(R.id.btnSave));
        // Saving finishes the address screen once the backend answers; the confirmation screen
        // must then show the new address.
        assertTrue(AppHost.settleUntil(address::isFinishing, 15_000));
        assertTrue(AppHost.settleUntil(() -> text(confirmation, R.id.tv_name).contains("Li Lei"), 15_000));

        tap(confirmation.findViewById(R.id.btn_save));
        assertTrue(AppHost.settleUntil(() -> Shadows.shadowOf(confirmation).peekNextStartedActivity() != null, 15_000));
        Activity pay = open(confirmation);
        // Alipay is chosen; no Alipay app takes the order here.
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.btn_pay));
        // The payment attempt must end with the app's not-paid toast, and the stored order must
        // keep status 1.
        assertTrue(AppHost.settleUntil(() -> "您未完成支付".equals(ShadowToast.getTextOfLatestToast()), 15_000));
        Map<String, Object> order = orders().get(0);
        assertEquals(1, order.get("orderStatus"));
        // 15900 for one white speaker and the one-item freight of the system config.
        assertEquals(15909, order.get("receivedTotal"));

        // The order list, as the order result screen opens it: the unpaid order, cancelled.
        ShopOrderActivity.intentToShopOrderActivity(home);
        Activity list = open(home);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for adapter items and for laid-out children, because the first row's view is read
        // directly.
        assertTrue(AppHost.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0 && rows.getChildCount() > 0, 15_000));
        View row = rows.getChildAt(0);
        // An unpaid order's row carries this label on its continue-pay button. Tapping it and
        // confirming the dialog must move the stored order to status 4.
        assertEquals("取消订单", ((TextView) row.findViewById(R.id.btn_continue_pay)).getText().toString());
        tap(row.findViewById(R.id.btn_continue_pay));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(AppHost.settleUntil(() -> Integer.valueOf(4).equals(orders().get(0).get("orderStatus")), 15_000));
    }

    @Test
    public void collectedCommodityIsListedInTheMePagesCollection() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ShopCommodityActivity.intentToCommodityActivity(home, 101);
        Activity commodity = open(home);
        assertTrue(AppHost.settleUntil(() -> text(commodity, R.id.tv_commodity_name).equals("Calmevik sleep speaker"), 15_000));
        // The collection entry sends a request; the view model is then read with
        // ReflectionHelpers, and its isShopCollected flag is polled until true.
        tap(commodity.findViewById(R.id.ll_collection));
        AppHost.settle(1000);
        com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.vm.ShopStoreViewModel shop = org.robolectric.util.ReflectionHelpers.getField(commodity, "viewModel");
        assertTrue(AppHost.settleUntil(() -> Boolean.TRUE.equals(shop.isShopCollected.get()), 15_000));

        // As the me page's collection entry opens it.
        Activity collection = Robolectric.buildActivity(com.fenmelor.calmevik.ui.blindbox.fragment_ui.me.MyCollectActivity.class).setup().get();
        RecyclerView rows = collection.findViewById(R.id.recy_my_collect);
        // Exactly one collected item is expected for this account.
        assertTrue(AppHost.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 15_000));
    }

    @Test
    public void addressWithoutAnAreaIsNotSaved() {
        // The isAdd extra opens the form for a new address. No area is ever picked, so saving must
        // be refused with the app's toast and the screen must stay open.
        Activity address = Robolectric.buildActivity(ShopAddressSettingActivity.class,
                new Intent(MyApplication.getInstance(), ShopAddressSettingActivity.class).putExtra("isAdd", true)).setup().get();
        ((EditText) address.findViewById(R.id.et_name)).setText("Li Lei");
        ((EditText) address.findViewById(R.id.et_phone)).setText("13800000031");
        ((EditText) address.findViewById(R.id.et_street)).setText("1 Garden Road");
        tap(address.findViewById(R.id.btnSave));
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertTrue(!address.isFinishing());
    }

    @Test
    public void theStoresHowToPlayEntryOpensItsPageOverHttps() throws InterruptedException {
        // As the me page's points row opens the store; the fifth entry of its top menu opens the how-to-play page.
        Activity store = Robolectric.buildActivity(com.fenmelor.calmevik.base.FragmentContentActivity.class,
                new Intent(MyApplication.getInstance(), com.fenmelor.calmevik.base.FragmentContentActivity.class).putExtra("fragment_tag", 0)).setup().get();
        // The store page is a fragment in fragment_container; its top menu is reached through the
        // fragment's binding field.
        Object page = ((androidx.fragment.app.FragmentActivity) store).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView menu = org.robolectric.util.ReflectionHelpers.<com.fenmelor.calmevik.databinding.FragmentHomeShopBinding>getField(page, "binding").rvTop;
        // Position 4 is the fifth entry; the poll waits until its holder is bound before tapping
        // it.
        assertTrue(AppHost.settleUntil(() -> menu.findViewHolderForAdapterPosition(4) != null, 15_000));
        tap(menu.findViewHolderForAdapterPosition(4).itemView);
        // Only the scheme of the URL extra is checked.
        assertTrue(Shadows.shadowOf(store).getNextStartedActivity().getStringExtra("URL").startsWith("https://"));
    }

    /**
     * Reflection failures are rethrown as AssertionError, so callers, including lambdas passed to
     * settleUntil, need not handle checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> orders() {
        try {
            java.lang.reflect.Method state = Class.forName("backend.ShopRoutes").getDeclaredMethod("orders", backend.Users.User.class);
            state.setAccessible(true);
            return (List<Map<String, Object>>) state.invoke(null, backend.users.find(PHONE));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first search: a ListView is collected and not searched further, and every other view
     * group is searched child by child in order.
     */
    private static void collectLists(View view, List<ListView> lists) {
        if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** Opens the screen the given one started last. */
    private static Activity open(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls on the same
        // screen open successive screens; the class to build is resolved from the intent's
        // component name.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap, apart from the one before (the app's click filter drops taps within 300 ms). */
    private static void tap(View view) {
        OnClickEvent.lastTime = 0;
        view.performClick();
        // Runs the main-thread work the click posted, so the next line sees its effects.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Gives the view's text as a String, so callers can compare it with equals or contains.
     */
    private static String text(Activity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
