/*
 * Tests the music screens under Robolectric. Most tests create AIUIService themselves and register
 * its binder, so that the screens' bindService reaches it. They then open
 * MusicFragmentContentActivity with a fragment tag and settle the looper. The tests cover binding
 * and the activation-refusal toast, the fall-back to the first song when a stored index lies past
 * the list, a removed page no longer following the play state, a skill suggestion answered in a
 * floating window that the service starts, MusicActivity showing one visible page after it is
 * recreated, and leaving MusicActivity during its file copy with no service left bound.
 * MusicCommonViewModel is reached through a provider over the application.
 */
package com.fenmelor.calmevik.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.calmevik.common.util.SharePreferenceUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseMusicControlFragment;
import com.fenmelor.calmevik.base.PlaySongMenu;
import com.fenmelor.calmevik.floatingwindow.FloatingAIUIChatService;
import com.fenmelor.calmevik.service.AIUIService;
import com.iflytek.aiui.player.core.PlayState;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The AI box's music pages: AIUIService bound, TME activation refused (its servers are not rebuilt). */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentContentActivityTest {

    @Test
    public void musicPagesBindTheServiceAndShowTheActivationRefusal() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        // Registers the service's own binder under its component, so any bindService for
        // AIUIService gets this instance.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        // As AiBoxControlFragment opens the skill pages.
        ActivityController<Activity> boxScreen = Robolectric.buildActivity(Activity.class).setup();
        Activity box = boxScreen.get();
        // The static starter's intent is read back from the host screen and used to build the
        // music screen, so its extras are exactly what the starter put in.
        MusicFragmentContentActivity.staMusicFragmentContentActivity(box, 14);
        Intent intent = Shadows.shadowOf(box).getNextStartedActivity();
        ActivityController<MusicFragmentContentActivity> screen = Robolectric.buildActivity(MusicFragmentContentActivity.class, intent).setup();
        MusicFragmentContentActivity activity = screen.get();
        // Settles 3 s first, then up to 15 s more, until the screen's musicControl is set and some
        // toast has shown.
        AppHost.settle(3000);
        AppHost.settleUntil(() -> activity.musicControl != null && ShadowToast.getTextOfLatestToast() != null, 15_000);
        assertNotNull(activity.musicControl);
        // Built over the application, the provider gives an application-scoped
        // MusicCommonViewModel, whose isActivated must still be false.
        assertFalse(new ViewModelProvider(app).get(MusicCommonViewModel.class).isActivated);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The app counts visible screens in a static field.
        screen.pause().stop().destroy();
        // The host screen is torn down as well, so the static count is back where it started.
        boxScreen.pause().stop().destroy();
        service.onDestroy();
    }

    @Test
    public void storedSongIndexPastTheHistoryPlaysItsFirstSong() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        Intent intent = new Intent(app, MusicFragmentContentActivity.class).putExtra(MusicFragmentContentActivity.FRAGMENT_TAG, 14);
        ActivityController<MusicFragmentContentActivity> screen = Robolectric.buildActivity(MusicFragmentContentActivity.class, intent).setup();
        // The list below is set only after the screen has its music control.
        AppHost.settleUntil(() -> screen.get().musicControl != null, 15_000);
        // Saved while an earlier, longer history list played.
        SharePreferenceUtils.put(app, "last_song_index", 3);
        PlaySongMenu song = new PlaySongMenu();
        song.setItemid("s1");
        MusicCommonViewModel model = new ViewModelProvider(app).get(MusicCommonViewModel.class);
        // Stored index 3 lies past a one-song list, whose only index is 0, so the playing id must
        // be that song's, s1. setValue notifies active observers at once, so no settling is needed
        // before the check.
        model.getPlaySongMenusData().setValue(Collections.singletonList(song));
        assertEquals("s1", model.getPlayingSongId().getValue());
        screen.pause().stop().destroy();
        service.onDestroy();
    }

    @Test
    public void aMusicPageTakenOffItsScreenNoLongerFollowsThePlayer() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        Intent intent = new Intent(app, MusicFragmentContentActivity.class)
                .putExtra(MusicFragmentContentActivity.FRAGMENT_TAG, MusicFragmentContentActivity.TOP_SONG_FRAGMENT_TAG);
        ActivityController<MusicFragmentContentActivity> screen = Robolectric.buildActivity(MusicFragmentContentActivity.class, intent).setup();
        AppHost.settle(500);
        BaseMusicControlFragment page = (BaseMusicControlFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        MusicCommonViewModel model = new ViewModelProvider(app).get(MusicCommonViewModel.class);
        // On the main thread, a PAUSED update moves the attached page to STATE_PAUSE.
        model.getPlayStateMutableLiveData().setValue(PlayState.PAUSED);
        assertEquals(BaseMusicControlFragment.STATE_PAUSE, page.mState);
        // The page is replaced while its screen stays open.
        screen.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        // The page was removed with commitNow, so it is already gone when this PLAYING update is
        // sent; its mState staying STATE_PAUSE shows that it no longer observes.
        model.getPlayStateMutableLiveData().setValue(PlayState.PLAYING);
        assertEquals(BaseMusicControlFragment.STATE_PAUSE, page.mState);
        screen.pause().stop().destroy();
        service.onDestroy();
    }

    @Test
    public void skillCommandIsAnsweredInTheAssistantWindow() throws Exception {
        MyApplication app = MyApplication.getInstance();
        // Overlay drawing is reported as allowed, so a window can be added over other apps.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        // The AI box's skill page, as AiBoxControlFragment opens it; its top suggestion tapped.
        Intent intent = new Intent(app, MusicFragmentContentActivity.class)
                .putExtra(MusicFragmentContentActivity.FRAGMENT_TAG, MusicFragmentContentActivity.SKILL_BEST_FRAGMENT_TAG);
        ActivityController<MusicFragmentContentActivity> screen = Robolectric.buildActivity(MusicFragmentContentActivity.class, intent).setup();
        AppHost.settle(500);
        // The suggestion's text is kept to look for it in the answer.
        String command = ((TextView) screen.get().findViewById(R.id.tv_top_skill_tip)).getText().toString();
        screen.get().findViewById(R.id.tv_top_skill).performClick();

        // The answer window the service opens, run as the system runs a started service.
        Intent[] started = {null};
        // started is a one-element array so that the lambda can assign to it. Each poll drains
        // every started-service intent and keeps the floating chat's intent, skipping the others.
        AppHost.settleUntil(() -> {
            for (Intent next; (next = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
                if (FloatingAIUIChatService.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        }, 15_000);
        assertNotNull(started[0]);
        // The service is built from the recorded intent and given onCreate and onStartCommand with
        // flags 0 and start id 1.
        FloatingAIUIChatService window = Robolectric.buildService(FloatingAIUIChatService.class, started[0]).create().startCommand(0, 1).get();
        AppHost.settleUntil(() -> answerIn(window) != null && answerIn(window).getText().toString().contains(command), 15_000);
        TextView answer = answerIn(window);
        assertNotNull(answer);
        // The answer must contain both the fixed phrase checked here and the command; on failure
        // the message prints the whole answer.
        assertTrue(answer.getText().toString(), answer.getText().toString().contains("stand-in AIUI") && answer.getText().toString().contains(command));
        window.onDestroy();
        screen.pause().stop().destroy();
        service.onDestroy();
    }

    /** The answer window's result text, once the window has shown it. */
    private static TextView answerIn(FloatingAIUIChatService window) {
        TextView answer = null;
        // Walks every view held by the shadow window manager and keeps the last one that contains
        // the result text view; it returns null until such a window has been added.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(window.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view.findViewById(R.id.tv_show_tips_aiui_result) != null) {
                answer = view.findViewById(R.id.tv_show_tips_aiui_result);
            }
        }
        return answer;
    }

    @Test
    public void musicScreenTurnedShowsOnePage() {
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class).setup();
        // recreate destroys and rebuilds the activity, as a rotation would; the fragments restored
        // into the container must not leave a second page visible.
        screen.recreate();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Counts the fragments in fragment_container that are not hidden; only exactly 1 passes.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.fragment_container && !f.isHidden()).count());
        screen.pause().stop().destroy();
    }

    @Test
    public void musicScreenLeftWhileItsFilesAreCopiedLeavesNoServiceBound() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.WRITE_SETTINGS);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class);
        // The granted permissions start the copying thread, which reads the screen's assets: it waits
        // on them until the user has left the screen.
        synchronized (screen.get().getAssets()) {
            // setup and the full teardown both run while this thread holds the monitor on the
            // screen's AssetManager.
            screen.setup();
            screen.pause().stop().destroy();
        }
        MusicCommonViewModel model = new ViewModelProvider(app).get(MusicCommonViewModel.class);
        // Waits for the model's TME remote to be set after the screen has gone, then 500 ms more,
        // so a bind made by that late work would be recorded before the check.
        assertTrue(AppHost.settleUntil(() -> model.getmTMERemote() != null, 15_000));
        AppHost.settle(500);
        // No connection may still be bound once the screen has been destroyed.
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());
        service.onDestroy();
    }
}
