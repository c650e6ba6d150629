package com.fenmelor.calmevik.ui.sleephelp;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepHomeVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepMusicPlayVM;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Page 2 outside zh-CN: sleep plans and music from the replacement, played and timed, the clock set. */
@RunWith(RobolectricTestRunner.class)
public class SleepHomeTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() {
        Context app = MyApplication.getInstance();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000003");
    }

    @Test
    public void planFromTheHomePagePlaysItsMusic() throws Exception {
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
        // The replacement's user is a member (package other than 1): the plan is open.
        assertEquals(View.GONE, plan.findViewById(R.id.fl_bg_vip).getVisibility());
        AppHost.settle(400);
        plan.findViewById(R.id.tv_start).performClick();
        next = Shadows.shadowOf(plan).getNextStartedActivity();

        // The player's service, bound as on a device; the player counts down, then plays the plan's music from the replacement's files.
        WeightMusicService service = Robolectric.buildService(WeightMusicService.class).create().get();
        Shadows.shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), WeightMusicService.class), service.onBind(null));
        ActivityController<SleepMusicPlayActivity> playScreen = Robolectric.buildActivity(SleepMusicPlayActivity.class, next).setup();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        AppHost.settle(1500);
        SleepMusicPlayActivity play = playScreen.get();
        assertEquals(View.GONE, play.findViewById(R.id.fl_count_down).getVisibility());
        assertEquals(Boolean.TRUE, new ViewModelProvider(play).get(SleepMusicPlayVM.class).isPlaying.getValue());
        playScreen.pause().stop().destroy();
        // The app counts visible screens in a static field.
        planScreen.pause().stop().destroy();
        hostScreen.pause().stop().destroy();
    }
}
