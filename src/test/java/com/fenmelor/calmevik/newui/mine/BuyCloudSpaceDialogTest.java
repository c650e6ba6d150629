package com.fenmelor.calmevik.newui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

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
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** Cloud space: the mine page's dialog lists the packages and orders the chosen one through Alipay; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BuyCloudSpaceDialogTest {

    private static final String PHONE = "13800000052";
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
    public void ordersThePreselectedPackageUnpaid() throws InterruptedException {
        // As the mine page holds them: the application's view model, the list asked for on start, the page as listener.
        CloudSpaceViewModel model = new ViewModelProvider(MyApplication.getInstance()).get(CloudSpaceViewModel.class);
        model.getCloudPackageList();
        assertTrue(AppHost.settleUntil(() -> model.mCloudPackageListResult.getValue() != null, 15_000));
        String[] orderString = new String[1];
        model.setOnCreateCloudPackageOrderListener(data -> orderString[0] = data);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        BuyCloudSpaceDialog dialog = new BuyCloudSpaceDialog(model, page, R.style.TrasnsparentBottomSheetDialog_buy_cloud);
        dialog.show();
        ShadowLooper.idleMainLooper();

        OnClickEvent.lastTime = 0;
        dialog.findViewById(R.id.btn_buy_cloud_space).performClick();
        assertTrue(AppHost.settleUntil(() -> orderString[0] != null, 15_000));
        // The second package is preselected: 29 yuan, handed to Alipay's PayTask, which reaches no Alipay app here.
        assertTrue(orderString[0], orderString[0].endsWith("&total_amount=29.0"));
        Map<String, Object> order = cloudOrders().get(0);
        assertEquals(2, order.get("packageId"));
        assertEquals(1, order.get("orderStatus"));
    }

    /** The replacement's cloud orders of the user (its shop state, made by the order above). */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cloudOrders() {
        try {
            Class<Object> type = (Class<Object>) Class.forName("backend.ShopRoutes$ShopState");
            java.lang.reflect.Field orders = type.getDeclaredField("cloudOrders");
            orders.setAccessible(true);
            return (List<Map<String, Object>>) orders.get(backend.users.find(PHONE).state(type, () -> null));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
