package com.fenmelor.calmevik.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.network.result.MyConnectedDevicesResult;
import com.fenmelor.calmevik.util.CalmevikProductDisplayUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.StandInDevice;

/** Job B: the product list, the scan that finds a device, binding it to the user, unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class DevicesShowActivityTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Retrofit answers on the main thread only where the VM says it is Android's.
        System.setProperty("java.vm.name", "Dalvik");
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Lets simulated time pass on the main looper while the network and device threads answer. */
    static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        run(500);
        return activity;
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    static void tapItem(Activity activity, int position) {
        RecyclerView list = firstList(activity.getWindow().getDecorView());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signed in, Bluetooth allowed, and the product list loaded as MainActivity loads it. */
    static Application signedIn() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000001");
        // The app stores the uid as a number (RetrofitRequest's interceptor reads an Integer).
        com.calmevik.common.util.SharePreferenceUtils.put(app, "uid", (int) backend.users.find("13800000001").id);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        CalmevikProductDisplayUtil.getInstance().initProductList(new CalmevikProductDisplayUtil.InitProductListListener() {
            @Override
            public void onSuccess(List<com.fenmelor.calmevik.bean.CalmevikProductBean> list) {
                common.deviceListResultData.postValue(list);
            }

            @Override
            public void onFail(String failMsg) {
            }
        });
        for (int i = 0; i < 50 && common.deviceListResultData.getValue() == null; i++) {
            run(100);
        }
        return app;
    }

    @Test
    public void scanFindsTheDeviceAndBindsItToTheUser() throws Exception {
        signedIn();
        StandInDevice buds = StandInDevice.switchOn("Calmevik Buds");

        DevicesShowActivity products = open(DevicesShowActivity.class, new Intent(RuntimeEnvironment.getApplication(), DevicesShowActivity.class));
        RecyclerView productList = products.findViewById(R.id.recy_devices);
        productList.layout(0, 0, 1080, 1920);
        productList.findViewHolderForAdapterPosition(0).itemView.performClick();
        AddDeviceActivity add = open(AddDeviceActivity.class, next(products));
        add.findViewById(R.id.tv_go_next).performClick();
        ScanningInProductActivity scanning = open(ScanningInProductActivity.class, next(add));
        run(3500);
        tapItem(scanning, 0);
        run(8000);

        // The home's device list shows it; unbinding it there removes it.
        com.fenmelor.calmevik.ui.home.HomeViewModel home = new com.fenmelor.calmevik.ui.home.HomeViewModel();
        home.getUserDeviceList();
        run(1000);
        List<MyConnectedDevicesResult.DataDTO> listed = home.getMyConnectedDevices().getValue();
        assertEquals(1, listed.size());
        assertEquals(buds.device.getAddress().toLowerCase(), listed.get(0).getId());
        assertEquals("Calmevik Buds", listed.get(0).getName());
        assertEquals(Integer.valueOf(1), listed.get(0).getCode());

        home.delDevice(String.valueOf(listed.get(0).getDeviceId()), listed.get(0));
        run(1000);
        assertEquals(Integer.valueOf(200), home.getDelDeviceCode().getValue().first);
        home.getUserDeviceList();
        run(1000);
        assertEquals(0, home.getMyConnectedDevices().getValue().size());
    }
}
