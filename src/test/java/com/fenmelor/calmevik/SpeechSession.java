package com.fenmelor.calmevik;

import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmevik.common.network.RetrofitManage;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/**
 * A signed-in user on a host that is a device: online, the microphone allowed, and Retrofit
 * answering on the main thread as it does on Android.
 */
public final class SpeechSession {

    private SpeechSession() {
    }

    public static void signIn(Backend backend, String phone) throws ClassNotFoundException {
        ownRetrofit("com.calmevik.magic_voice.network.RetrofitRequest");
        MyApplication app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, phone);
        // The app checks for a network with internet before each request.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        HostMicrophone.install(app);
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Opens a screen with the intent its caller starts it with; {@link #close} ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /**
     * Ends the screens opened here, so the app's visible-screen count is left as it was, and drops
     * the Retrofit that RetrofitManage keeps for the process, so later tests build their own.
     */
    public static void close() {
        for (ActivityController<?> controller : OPEN) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        OPEN.clear();
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
        ReflectionHelpers.setStaticField(RetrofitManage.class, "chatGptRetrofit", null);
    }

    /**
     * RetrofitManage hands the first Retrofit it builds to every module's RetrofitRequest; a
     * module's request class is made here with a Retrofit of its own (its own interceptor), as
     * when that module is the app.
     */
    public static void ownRetrofit(String requestClass) throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
        Class.forName(requestClass);
        ReflectionHelpers.setStaticField(RetrofitManage.class, "retrofit", null);
    }

    /** Lets time pass on the main looper's clock as well as the wall clock, for delayed work. */
    public static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The visible texts under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
