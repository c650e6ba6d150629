package com.fenmelor.calmevik;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the host starts it for each test (robolectric.properties names it): MyApplication in a new
 * process, as far as EventBus goes. Robolectric keeps one process for every test and clears the main looper's
 * queue after each; the default EventBus would keep the screens of earlier tests as subscribers, and when a
 * test ended while it had a main-thread delivery queued from a background thread (an audio chunk, a link's
 * state), its poster stayed marked active with nothing left to run it, so no later background post reached a
 * screen. A new process starts with a new default EventBus.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        super.onCreate();
    }
}
