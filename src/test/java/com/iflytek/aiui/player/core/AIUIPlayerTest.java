/*
 * Runs the player on Robolectric's main looper through a two-item URL list, where each item is
 * registered with the shadow media player to last 1000 ms. Every listener callback is recorded as
 * a string, and the test checks the full order of state, media and lifecycle events from
 * initialize to release.
 */
package com.iflytek.aiui.player.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iflytek.aiui.player.common.data.MetaItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A list of URL items played one after the other. */
@RunWith(RobolectricTestRunner.class)
public class AIUIPlayerTest {

    /**
     * Registers the URL with ShadowMediaPlayer as lasting 1000 ms and preparing with no delay;
     * without this the shadow player cannot prepare the URL.
     */
    private static JSONObject song(String name, String url) throws JSONException {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        return new JSONObject().put("songname", name).put("url", url);
    }

    @Test
    public void playsTheListToItsEnd() throws JSONException {
        List<String> events = new ArrayList<>();
        AIUIPlayer player = new AIUIPlayer(RuntimeEnvironment.getApplication(), "appId=app,appKey=key,serialNumber=sn-1");
        player.addListener(new PlayerListener() {
            @Override
            public void onPlayerReady() {
                events.add("ready");
            }

            @Override
            public void onStateChange(PlayState state) {
                events.add(state.name());
            }

            @Override
            public void onError(int error, String info) {
                events.add("error " + error);
            }

            @Override
            public void onMediaUrl(JSONObject urlJson) {
            }

            @Override
            public void onMediaChange(MetaItem item) {
                events.add("media " + item.getTitle());
            }

            @Override
            public void onPlayerRelease() {
                events.add("released");
            }
        });
        player.initialize();
        JSONArray list = new JSONArray().put(song("a", "http://media.test/a.mp3")).put(song("b", "http://media.test/b.mp3"));

        player.play(list, "musicX", "sid", true, 0);
        // Runs the tasks that play() posted, so the first item reaches PLAYING before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayState.PLAYING, player.getCurrentState());
        // Advances the clock by one item's 1000 ms, which completes "a" and starts "b".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        shadowOf(Looper.getMainLooper()).idle();
        // "b" is the last item, so next() has nothing to move to and returns false.
        assertFalse(player.next());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        player.release();

        // The player's READY state is reported before onPlayerReady, and each item runs media,
        // LOADING, PLAYING, COMPLETE; IDLE follows the last item.
        assertEquals(List.of("READY", "ready", "media a", "LOADING", "PLAYING", "COMPLETE", "media b", "LOADING",
                "PLAYING", "COMPLETE", "IDLE", "released"), events);
    }
}
