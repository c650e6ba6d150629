package com.fenmelor.calmevik;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the host starts it for each test (robolectric.properties names it): MyApplication in a new
 * process, as far as EventBus goes. Robolectric keeps one process for every test and clears the main looper's
 * queue after each; the default EventBus would keep the screens of earlier tests as subscribers, and when a
 * test ended while it had a main-thread delivery queued from a background thread (an audio chunk, a link's
 * state), its poster stayed marked active with nothing left to run it, so no later background post reached a
 * screen. A new process starts with a new default EventBus. It also starts with androidx FileProvider's cache of
 * path roots empty (kept per authority, a later test's getUriForFile would look in the first test's temp dirs),
 * and with the double-tap guards' static times (of the real clock) at 0 (a test's first tap could come within
 * the window of an earlier test's last tap and be dropped).
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        com.calmevik.common.base.OnClickEvent.lastTime = 0;
        com.calmevik.common.base.OnClickCustomEvent.lastTime = 0;
        com.calmevik.common.base.OnClickLongTimeEvent.lastLongTime = 0;
        super.onCreate();
        // Robolectric closes every database when a test ends: the magic-voice module's database and its repositories'
        // DAOs, kept in statics, are an earlier test's, closed (a list's insert threw "Database is closed" on an Rx thread,
        // and Bugly's handler ended the JVM). A new process opens them anew.
        com.calmevik.magic_voice.database.DatabaseHelper.getInstance().close();
    }
}
