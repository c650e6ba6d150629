/*
 * Signs a user in through stored preferences, turns voice wake-up on, and launches MainActivity to
 * see which services it starts. Before each test the music player service is created and
 * registered with the shadow application, so a bind to its intent connects to that service's
 * binder. After each test the wake-up flag is switched back off on the shared DidoUserManager
 * instance and the main screen is destroyed. startedServices drains every service intent the
 * application has started.
 */
package com.fenmelor.calmevik.service;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;
import com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService;
import com.fenmelor.calmevik.util.DidoUserManager;
import com.calmevik.common.util.SharePreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** With the voice wake-up setting on, the main screen starts the wake-up and audio socket services. */
@RunWith(RobolectricTestRunner.class)
public class WakeupServicesTest {

    private final Application app = MyApplication.getInstance();
    private ActivityController<MainActivity> main;

    @Before
    public void signedInWithWakeupOn() {
        // Both expiry times are one day after now, formatted as yyyy-MM-dd HH:mm:ss in the default
        // locale, so the stored token is still within its expiry when the main screen starts.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)));
        SharePreferenceUtils.put(app, "token", "token-1");
        SharePreferenceUtils.put(app, "tokenExpireTime", later);
        SharePreferenceUtils.put(app, "refreshTokenExpireTime", later);
        DidoUserManager.getInstance().setIsToggleVoiceWakeup(true);
        // The real player service is created, and its onBind binder is handed to the shadow, so a
        // bind to AiMusicPlayerService gets that binder back.
        AiMusicPlayerService music = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        Intent musicIntent = new Intent(app, AiMusicPlayerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                musicIntent, new ComponentName(app, AiMusicPlayerService.class), music.onBind(musicIntent));
    }

    @After
    public void tearDown() {
        DidoUserManager.getInstance().setIsToggleVoiceWakeup(false);
        // main is assigned only inside the test, so this teardown needs the test to have built the
        // screen.
        main.pause().stop().destroy();
    }

    /**
     * getNextStartedService removes each intent it returns, so a later call sees only services
     * started after this one.
     */
    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void mainScreenStartsTheWakeupServices() {
        // Granted before setup, so the permission is already held from the screen's first
        // lifecycle call.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains work posted during setup before the started services are read.
        ShadowLooper.idleMainLooper();
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(OnlyWakeupService.class.getName()));
        assertTrue(started.toString(), started.contains(AppAudioSocketService.class.getName()));
        // The screen must have made at least one binding, which the shadow application records as
        // a connection.
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().size() > 0);
    }
}
