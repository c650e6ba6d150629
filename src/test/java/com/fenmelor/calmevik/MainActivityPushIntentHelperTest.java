/*
 * Feeds a running MainActivity a new intent carrying a push payload and checks that it starts
 * exactly one screen: the TTS content screen with showingAudioType 2. Before setup a token is
 * stored, the BLE feature is switched on and the music service's binder is registered so the
 * activity's bind succeeds.
 */
package com.fenmelor.calmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.calmevik.magic_voice.ui.tts.TTSContentActivityCopy;
import com.calmevik.common.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A push opened from the vendor channel while the app runs: MainActivity gets it as a new intent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPushIntentHelperTest {

    @Test
    public void ttsPushOpensTheRecordsOverTheRunningMain() {
        Application app = (Application) MyApplication.getInstance();
        SharePreferenceUtils.put(app, "token", "token-1");
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The music page binds its service; the host hands it the created service's binder, as Android would.
        AiMusicPlayerService music = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        Intent musicIntent = new Intent(app, AiMusicPlayerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                musicIntent, new ComponentName(app, AiMusicPlayerService.class), music.onBind(musicIntent));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains every start made during setup, so the next started activity can only come from
        // the new intent.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself opened
        }

        // The payload is JSON under JMessageExtra, with goUrl inside n_extras.
        main.newIntent(new Intent(app, MainActivity.class)
                .putExtra("JMessageExtra", "{\"n_extras\":{\"goUrl\":\"TTS_FAIL_GO_URL\"}}"));
        // Runs the work the new intent posted to the main looper before anything is checked.
        ShadowLooper.idleMainLooper();

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TTSContentActivityCopy.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("showingAudioType", 0));
        // Nothing else was started, so the push opens one screen only.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        main.pause().stop().destroy();
    }
}
