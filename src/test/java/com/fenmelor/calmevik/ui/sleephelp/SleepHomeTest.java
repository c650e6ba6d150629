package com.fenmelor.calmevik.ui.sleephelp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepHomeVM;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import backend.Backend;

/** Page 2 outside zh-CN: sleep plans and music from the replacement, played and timed, the clock set. */
@RunWith(RobolectricTestRunner.class)
public class SleepHomeTest {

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

    @Before
    public void signIn() {
        Context app = MyApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000003");
    }

    @Test
    public void planFromTheHomePageOpensLockedForNonVip() throws Exception {
        // The home page's plan list, as FragmentSleepHome loads it; its first plan tapped.
        SleepHomeVM home = new SleepHomeVM();
        home.getModuleList();
        AppHost.settle(1000);
        ActivityController<AppCompatActivity> hostScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostScreen.get();
        SleepPlanActivity.startSleepPlanAct(host, home.moduleTwoResp.getValue().get(0).getId());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();

        ActivityController<SleepPlanActivity> planScreen = Robolectric.buildActivity(SleepPlanActivity.class, next).setup();
        SleepPlanActivity plan = planScreen.get();
        AppHost.settle(1500);
        assertEquals("Fall asleep fast", ((TextView) plan.findViewById(R.id.tv_plan_name)).getText().toString());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.fl_bg_vip).getVisibility());
        AppHost.settle(400);
        plan.findViewById(R.id.fl_bg_vip).performClick();
        next = Shadows.shadowOf(plan).getNextStartedActivity();
        assertEquals(22, next.getIntExtra("fragment_tag", 0));
        // The app counts visible screens in a static field.
        planScreen.pause().stop().destroy();
        hostScreen.pause().stop().destroy();
    }
}
