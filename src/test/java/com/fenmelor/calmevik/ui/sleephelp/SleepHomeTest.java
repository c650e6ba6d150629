package com.fenmelor.calmevik.ui.sleephelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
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
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepPlayMusicBean;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepMusicPlayVM;
import com.fenmelor.calmevik.ui.sleephelp.vm.WhiteNoisePlayerVM;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** Page 2 outside zh-CN: sleep plans and music from the replacement, played and timed, the clock set. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = com.fenmelor.calmevik.HostMicrophone.Speaker.class)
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
        AppHost.settleUntil(() -> home.moduleTwoResp.getValue() != null && !home.moduleTwoResp.getValue().isEmpty(), 15_000);
        ActivityController<AppCompatActivity> hostScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = hostScreen.get();
        SleepPlanActivity.startSleepPlanAct(host, home.moduleTwoResp.getValue().get(0).getId());
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();

        ActivityController<SleepPlanActivity> planScreen = Robolectric.buildActivity(SleepPlanActivity.class, next).setup();
        SleepPlanActivity plan = planScreen.get();
        AppHost.settle(1500);
        AppHost.settleUntil(() -> "Fall asleep fast".equals(((TextView) plan.findViewById(R.id.tv_plan_name)).getText().toString()) && plan.findViewById(R.id.fl_bg_vip).getVisibility() == View.VISIBLE, 15_000);
        assertEquals("Fall asleep fast", ((TextView) plan.findViewById(R.id.tv_plan_name)).getText().toString());
        // A new user has the free package (1) and no sleep device: the plan's lock leads to the member page.
        assertEquals(View.VISIBLE, plan.findViewById(R.id.fl_bg_vip).getVisibility());
        plan.findViewById(R.id.fl_bg_vip).performClick();
        assertEquals(22, Shadows.shadowOf(plan).getNextStartedActivity().getIntExtra("fragment_tag", -1));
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
        // The replacement's track is a short tone: played to its end, the play is reported and the end page opens.
        AppHost.settleUntil(() -> Shadows.shadowOf(play).peekNextStartedActivity() != null && play.isFinishing(), 15_000);
        assertEquals(SleepMusicPlayEndActivity.class.getName(),
                Shadows.shadowOf(play).getNextStartedActivity().getComponent().getClassName());
        assertTrue(play.isFinishing());
        // its count played, the plan's music stops while the play is reported, as at the timer's end
        assertEquals(Boolean.FALSE, new ViewModelProvider(play).get(SleepMusicPlayVM.class).isPlaying.getValue());
        // the host's speaker plays the tone on the app's clock: one track end, one report, one end page
        AppHost.settle(1500);
        assertNull(Shadows.shadowOf(play).getNextStartedActivity());
        playScreen.pause().stop().destroy();
        // The app counts visible screens in a static field.
        planScreen.pause().stop().destroy();
        hostScreen.pause().stop().destroy();
    }

    @Test
    public void whiteNoiseChosenPlaysAndIsUsedForSleep() throws Exception {
        WeightMusicService service = Robolectric.buildService(WeightMusicService.class).create().get();
        Shadows.shadowOf(MyApplication.getInstance()).setComponentNameAndServiceForBindService(
                new ComponentName(MyApplication.getInstance(), WeightMusicService.class), service.onBind(null));
        // As the home page's "more" opens the white noise page; the first sound's card tapped.
        ActivityController<SleepWhiteNoiseActivity> screen = Robolectric.buildActivity(SleepWhiteNoiseActivity.class,
                new Intent(MyApplication.getInstance(), SleepWhiteNoiseActivity.class)).setup();
        SleepWhiteNoiseActivity noise = screen.get();
        // The sounds' cards come with the replacement's list.
        assertTrue(AppHost.settleUntil(() -> noise.findViewById(R.id.card_view) != null, 15_000));
        noise.findViewById(R.id.card_view).performClick();
        AppHost.settle(1500);
        AppHost.settleUntil(() -> Boolean.TRUE.equals(new ViewModelProvider(noise).get(WhiteNoisePlayerVM.class).isPlaying.getValue()), 15_000);
        assertEquals(Boolean.TRUE, new ViewModelProvider(noise).get(WhiteNoisePlayerVM.class).isPlaying.getValue());

        // The first tab (type 1) asks the replacement for the list around the chosen sound.
        noise.findViewById(R.id.txt_use).performClick();
        AppHost.settle(1000);
        AppHost.settleUntil(() -> Shadows.shadowOf(noise).peekNextStartedActivity() != null, 15_000);
        Intent next = Shadows.shadowOf(noise).getNextStartedActivity();
        assertEquals(SleepMusicPlayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("is_loop", false));
        assertEquals("Rain", next.<SleepPlayMusicBean>getParcelableArrayListExtra("music_list").get(0).getName());
        screen.pause().stop().destroy();
    }

    @Test
    public void sleepClockSetRingsWhenTheAlarmGoesOff() throws Exception {
        MyApplication app = MyApplication.getInstance();
        SleepClockMusicService service = Robolectric.buildService(SleepClockMusicService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SleepClockMusicService.class), service.onBind(null));
        // As the home page's sleep button opens it without a sleep device.
        ActivityController<AppCompatActivity> hostScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SleepClockMusicPlayActivity.startSleepClockMusicPlayAct(hostScreen.get(), "");
        ActivityController<SleepClockMusicPlayActivity> screen = Robolectric.buildActivity(SleepClockMusicPlayActivity.class,
                Shadows.shadowOf(hostScreen.get()).getNextStartedActivity()).setup();
        SleepClockMusicPlayActivity clock = screen.get();
        AppHost.settle(1000);
        clock.findViewById(R.id.iv_start).performClick();
        AppHost.settle(400);
        clock.findViewById(R.id.tv_clock).performClick();
        AppHost.settle(400);
        View dialog = clock.getSupportFragmentManager().findFragmentByTag("BottomSetSleepClockDialog").requireView();
        dialog.findViewById(R.id.iv_switch).performClick();
        AppHost.settle(400);
        dialog.findViewById(R.id.tv_recover).performClick();
        AppHost.settle(400);

        // The alarm is set with AlarmManager; when it goes off, AlarmReceiver tells the screen and
        // SleepClockMusicService posts the wake-up notification.
        AlarmManager alarms = (AlarmManager) clock.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = Shadows.shadowOf(alarms).getNextScheduledAlarm();
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        // Robolectric's player is told the alarm sound's length (a second).
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        alarm.operation.send();
        AppHost.settle(500);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(Shadows.shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> app.getString(R.string.cd_sleep_42).equals(n.extras.getString(Notification.EXTRA_TEXT))));
        AlarmReceiver.stopRingtone();
        screen.pause().stop().destroy();
        hostScreen.pause().stop().destroy();
    }

    @Test
    public void aSleepEndedWithinFiveMinutesIsNotReportedAndTheAppSaysSo() throws Exception {
        MyApplication app = MyApplication.getInstance();
        SleepClockMusicService service = Robolectric.buildService(SleepClockMusicService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, SleepClockMusicService.class), service.onBind(null));
        ActivityController<AppCompatActivity> hostScreen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SleepClockMusicPlayActivity.startSleepClockMusicPlayAct(hostScreen.get(), "");
        ActivityController<SleepClockMusicPlayActivity> screen = Robolectric.buildActivity(SleepClockMusicPlayActivity.class,
                Shadows.shadowOf(hostScreen.get()).getNextStartedActivity()).setup();
        SleepClockMusicPlayActivity clock = screen.get();
        AppHost.settle(1000);
        clock.findViewById(R.id.iv_start).performClick();
        AppHost.settle(400);
        // A finger held on the end button until its ring fills: the sleep ends at once.
        View end = clock.findViewById(R.id.scale_progress);
        long down = android.os.SystemClock.uptimeMillis();
        end.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(AppHost.settleUntil(clock::isFinishing, 15_000));
        end.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(String.format(clock.getString(R.string.cd_sleep_18), 5), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.pause().stop().destroy();
        hostScreen.pause().stop().destroy();
        service.onDestroy();
    }
}
