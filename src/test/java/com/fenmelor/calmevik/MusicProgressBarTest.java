/*
 * Against a local backend and a signed-in user, taps the music tab to load a playlist, taps it
 * again to start playing, moves to the chat tab and waits for the music bar there to be visible
 * and paint pixels. NATIVE graphics mode makes view.draw produce real pixels for drawn to read.
 * The music service is built by hand and its binder registered for the page's bind.
 */
package com.fenmelor.calmevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** A song played from the music page (its tab tapped again) shows in the music bar over the other tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicProgressBarTest {

    @Test
    public void songPlayedFromTheMusicPageShowsInTheBar() throws Exception {
        Application app = (Application) MyApplication.getInstance();
        Backend backend = AppHost.startBackend();
        AppHost.pointBackendAt(app, backend.baseUrl() + "mystery/");
        AppHost.signIn(app, backend, "13800000000");
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AiMusicPlayerService music = Robolectric.buildService(AiMusicPlayerService.class).create().get();
        Intent musicIntent = new Intent(app, AiMusicPlayerService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                musicIntent, new ComponentName(app, AiMusicPlayerService.class), music.onBind(musicIntent));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.findViewById(R.id.navigation_ai_music).performClick();
        // First tap: waits up to 15 s for the service's play list to hold at least one song.
        assertTrue(AppHost.settleUntil(() -> !music.getPlayList().first.isEmpty(), 15_000));
        main.findViewById(R.id.navigation_ai_music).performClick();
        // Boolean.TRUE.equals treats a LiveData value still null as not playing.
        assertTrue(AppHost.settleUntil(() -> Boolean.TRUE.equals(music.getIsPlayingLiveData().getValue()), 15_000));
        // Another tab, so the bar is checked over a page other than music.
        main.findViewById(R.id.navigation_chat).performClick();

        View bar = main.findViewById(R.id.music_tab_view);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Visibility alone is not enough: the bar is polled until it paints.
        assertTrue(AppHost.settleUntil(() -> drawn(bar), 15_000));
        controller.pause().stop().destroy();
        // The service was built outside the activity, so it is ended here directly.
        music.onDestroy();
        backend.stop();
    }

    /** Whether the view paints anything (it draws nothing until it has the song's cover). */
    private static boolean drawn(View view) {
        // createBitmap rejects a zero size, so a 0×0 view gets a 1×1 bitmap, which stays empty and
        // gives false.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                // 0 is fully transparent black, the fresh bitmap's value; any other pixel means
                // the view painted there.
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }
}
