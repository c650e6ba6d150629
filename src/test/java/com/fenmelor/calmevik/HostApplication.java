package com.fenmelor.calmevik;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the host starts it for each test (robolectric.properties names it): MyApplication in a new
 * process, as far as EventBus goes. Robolectric keeps one process for every test and clears the main looper's
 * queue after each; when a test ends while EventBus has a main-thread delivery queued from a background thread
 * (an audio chunk, a link's state), its poster stays marked active with nothing left to run it, and no later
 * background post would reach a screen. A new process starts with an idle poster and nothing queued.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        Object poster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        synchronized (poster) {
            Object queue = ReflectionHelpers.getField(poster, "queue");
            while (ReflectionHelpers.callInstanceMethod(queue, "poll") != null) {
                // the last test's deliveries are for screens that are gone
            }
            ReflectionHelpers.setField(poster, "handlerActive", false);
        }
        super.onCreate();
    }
}
