/*
 * Runs the member-centre H5 page inside FragmentContentActivity against a local backend, starts a
 * payment by calling the page's JavaScript bridge directly, and checks both the app's failure
 * toast and the order the backend stored. The backend is started once for the class. The test
 * points the app at it and signs a user in before building the screen. The order is then read back
 * from the backend's per-user shop state by reflection, so the assertions see what the server
 * recorded rather than what the page shows.
 */
package com.fenmelor.calmevik.newui.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.sports.H5PageFragment;
import com.fenmelor.calmevik.newui.sports.SportHealthJsBridge;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Member centre: the page's pay call orders a member plan through Alipay, which reaches no Alipay app here; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class MemberCentreTest {

    /**
     * The signed-in user's phone; memberOrders looks the same user up by it, so both uses must
     * stay equal.
     */
    private static final String PHONE = "13800000053";
    private static Backend backend;

    /**
     * Once per class, so any orders placed stay in the backend until stopBackend runs after the
     * last test.
     */
    @BeforeClass
    public static void startBackend() throws IOException {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void memberPlanOrderedFromThePageStaysUnpaid() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        // Done before signing in and before the screen is built, so every request the page makes
        // afterwards goes to the local backend.
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, PHONE);
        // As the mine page's member entry opens it.
        ActivityController<FragmentContentActivity> screen = Robolectric.buildActivity(FragmentContentActivity.class,
                new Intent(app, FragmentContentActivity.class).putExtra("h5_route", "/memberCenterIndex?themeMode=dark").putExtra("fragment_tag", 22));
        // setup runs create, start and resume; the settle after it gives the fragment time to
        // attach and begin loading its page.
        screen.setup();
        AppHost.settle(300);
        H5PageFragment page = null;
        // Keeps the last H5PageFragment found; if none is attached, page stays null and the bridge
        // lookup below fails with a NullPointerException.
        for (Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof H5PageFragment) {
                page = (H5PageFragment) f;
            }
        }
        // Fetches the object the fragment registered on its WebView under the bridge's name, so
        // the test can call it as the page's script would.
        SportHealthJsBridge bridge = (SportHealthJsBridge) shadowOf(page.getWebView()).getJavascriptInterface(SportHealthJsBridge.getBridgeName());

        // The page's yearly plan, paid by Alipay (no Play product named), past the order's 3 s guard after boot.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        // The JSON is passed exactly as the page's script would send it; callBackMethod names the
        // page function that the result would be reported to.
        bridge.checkPayStart("{\"payType\":1,\"orderType\":3,\"skuId\":2,\"callBackMethod\":\"onPaid\"}");
        String failed = page.getString(R.string.member_pay_error);
        // The return value of the wait is ignored; if 15 000 ms pass without the toast, the
        // assertEquals below reports the toast actually shown.
        AppHost.settleUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 15_000);
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // memberOrders fails first when the list is empty, so element 0 exists here; orderStatus 1
        // is what the class comment calls unpaid.
        Map<String, Object> order = memberOrders().get(0);
        assertEquals(19800, order.get("receivedTotal"));
        assertEquals(1, order.get("orderStatus"));
        // Takes the activity through the rest of its lifecycle so the page and its WebView are
        // torn down at the end of the test.
        screen.pause().stop().destroy();
    }

    /** The replacement's member orders of the user. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> memberOrders() {
        // Any reflection failure is rethrown as an AssertionError, so a missing class or field
        // fails the test instead of surfacing as a checked exception.
        try {
            Class<Object> type = (Class<Object>) Class.forName("backend.ShopRoutes$ShopState");
            java.lang.reflect.Field orders = type.getDeclaredField("memberOrders");
            orders.setAccessible(true);
            // Reads the private memberOrders field of the nested ShopRoutes$ShopState object held
            // for this user; the supplier passed to state returns null.
            List<Map<String, Object>> list = (List<Map<String, Object>>) orders.get(backend.users.find(PHONE).state(type, () -> null));
            assertTrue(!list.isEmpty());
            return list;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
