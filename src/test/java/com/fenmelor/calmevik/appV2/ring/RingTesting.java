package com.fenmelor.calmevik.appV2.ring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.calmevik.common.util.SharePreferenceUtils;
import com.fenmelor.calmevik.AppHost;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.Backend;

/** What the ring and sports tests share: a signed-in user on an online device, pointed at the replacement. */
public final class RingTesting {

    private RingTesting() {
    }

    public static void signIn(Application app, Backend backend, String phone) {
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, phone);
        // the app keeps the uid as a number (LoginXinViewModel)
        SharePreferenceUtils.put(app, "uid", (int) backend.users.find(phone).id);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        // On a device Retrofit answers on the main thread: its platform is Android's when the VM is Dalvik.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
