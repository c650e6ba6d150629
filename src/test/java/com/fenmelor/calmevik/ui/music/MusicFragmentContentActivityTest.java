package com.fenmelor.calmevik.ui.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.service.AIUIService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The AI box's music pages: AIUIService bound, TME activation refused (its servers are not rebuilt). */
@RunWith(RobolectricTestRunner.class)
public class MusicFragmentContentActivityTest {

    @Test
    public void musicPagesBindTheServiceAndShowTheActivationRefusal() throws Exception {
        MyApplication app = MyApplication.getInstance();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AIUIService service = Robolectric.buildService(AIUIService.class).create().get();
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AIUIService.class),
                service.onBind(new Intent(app, AIUIService.class)));
        // As AiBoxControlFragment opens the skill pages.
        ActivityController<Activity> boxScreen = Robolectric.buildActivity(Activity.class).setup();
        Activity box = boxScreen.get();
        MusicFragmentContentActivity.staMusicFragmentContentActivity(box, 14);
        Intent intent = Shadows.shadowOf(box).getNextStartedActivity();
        ActivityController<MusicFragmentContentActivity> screen = Robolectric.buildActivity(MusicFragmentContentActivity.class, intent).setup();
        MusicFragmentContentActivity activity = screen.get();
        AppHost.settle(3000);
        assertNotNull(activity.musicControl);
        assertFalse(new ViewModelProvider(app).get(MusicCommonViewModel.class).isActivated);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The app counts visible screens in a static field.
        screen.pause().stop().destroy();
        boxScreen.pause().stop().destroy();
    }
}
