package com.fenmelor.calmevik.appV2.ring;

import android.app.Application;

import com.fenmelor.calmevik.AppHost;


import backend.Backend;

/** What the ring and sports tests share: a signed-in user pointed at the replacement, screens closed after each test. */
public final class RingTesting {

    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPEN = new java.util.ArrayList<>();

    private RingTesting() {
    }

    /** Opens a screen as its caller's intent does; {@link #closeScreens} closes it after the test. */
    public static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = org.robolectric.Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        return controller.setup().get();
    }

    /** Closes the screens a test opened: the app counts visible screens across tests (MyApplication). */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a screen that finished itself is already past these steps
            }
        }
        OPEN.clear();
    }

    public static void signIn(Application app, Backend backend, String phone) {
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, phone);
        // no device left connected by an earlier test: what the app's logout resets
        com.fenmelor.calmevik.BluetoothDeviceViewModel.clearDevicesForLogout();
    }
}
