package com.fenmelor.calmevik.ui.device;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.bean.CalmevikProductBean;
import com.fenmelor.calmevik.util.CalmevikProductDisplayUtil;
import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleDevice;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.StandInDevice;

/** What the device tests share: a signed-in user with the product list loaded, time passing, screens opened as their callers open them. */
public final class DeviceTesting {
    public static final String PHONE = "13800000001";

    private DeviceTesting() {
    }

    /** Lets simulated time pass on the main looper while the network and device threads answer. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPENED.add(controller);
        controller.setup();
        run(500);
        return controller.get();
    }

    /** A screen opened by a test, closed again by {@link #closeScreens}. */
    public static <T extends Activity> ActivityController<T> opened(ActivityController<T> controller) throws InterruptedException {
        if (!OPENED.contains(controller)) {
            OPENED.add(controller);
        }
        run(500);
        return controller;
    }

    /** Closes the screens a test opened: the app counts visible screens across applications (MyApplication.AppLifecycleHandler). */
    public static void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<?> controller = OPENED.get(i);
            if (controller.get().isDestroyed()) {
                continue;
            }
            // Each step on its own: a screen whose opening failed part way still gets stopped.
            for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
                try {
                    step.run();
                } catch (RuntimeException notInThatState) {
                    // already past this step
                }
            }
        }
        OPENED.clear();
    }

    public static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), intent);
        return intent;
    }

    public static void tapItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    public static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Signed in, online, Bluetooth on and allowed, and the product list loaded as MainActivity loads it. */
    public static Application signedIn(Backend backend) throws InterruptedException {
        // The Bluetooth singletons outlive the application of an earlier test: no scan, link or device left over.
        BleManager.getInstance().destroy();
        BluetoothDeviceViewModel.clearDevicesForLogout();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, PHONE);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        CalmevikProductDisplayUtil.getInstance().initProductList(new CalmevikProductDisplayUtil.InitProductListListener() {
            @Override
            public void onSuccess(List<CalmevikProductBean> list) {
                common.deviceListResultData.postValue(list);
            }

            @Override
            public void onFail(String failMsg) {
            }
        });
        AppHost.settleUntil(() -> common.deviceListResultData.getValue() != null, 30_000);
        return app;
    }

    /** Switches the stand-in on and connects it as the scan page does, with its product's code. */
    public static StandInDevice connected(String name) throws InterruptedException {
        StandInDevice device = StandInDevice.switchOn(name);
        BluetoothDeviceViewModel bluetooth = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        bluetooth.connect(new BleDevice(device.device), common.getCodeByProductListName(name));
        AppHost.settleUntil(() -> bluetooth.onConnectSuccess.getValue() != null, 30_000);
        assertNotNull(name + " did not connect", bluetooth.onConnectSuccess.getValue());
        return device;
    }

    /** The intent the home page's device card builds for a connected device. */
    public static Intent devicePage(Class<? extends Activity> page, StandInDevice device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        intent.putExtra("title", device.name);
        intent.putExtra("MAC", device.device.getAddress());
        intent.putExtra("show_name", device.name);
        return intent;
    }
}
