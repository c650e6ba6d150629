/*
 * Sends an explicit broadcast to NotificationClickReceiver, idles the main looper so the receiver
 * handles it, and checks the two activities it starts. Robolectric hands back started activities
 * newest first. MusicActivity, read first, was therefore started after MainActivity and sits above
 * it.
 */
package com.fenmelor.calmevik.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenmelor.calmevik.MainActivity;
import com.fenmelor.calmevik.ui.music.MusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The music notification's tap, a broadcast to the app's receiver, while the app's process runs. */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {

    @Test
    public void tapOpensMusicOverMain() {
        Application app = RuntimeEnvironment.getApplication();
        // An explicit intent naming the receiver class reaches it without any action set.
        app.sendBroadcast(new Intent(app, NotificationClickReceiver.class));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MusicActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
