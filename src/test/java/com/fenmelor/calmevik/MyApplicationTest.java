/*
 * Checks that MyApplication serves as one ViewModelStoreOwner for the whole app and that
 * AppLifecycleHandler's static count of started screens drives visibility and a once-only
 * return-from-background flag. The lifecycle tests zero the count by reflection, consume the flag
 * raised by setup, then drive a plain Activity through stop and start or a recreate.
 */
package com.fenmelor.calmevik;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * Empty type used only as the provider key; one store gives one instance per class.
     */
    public static class SharedViewModel extends ViewModel {
    }

    @Test
    public void isTheAppWideViewModelStoreOwner() {
        MyApplication app = MyApplication.getInstance();
        // Two separate providers over the app return the same object, so the store belongs to the
        // app, not to a provider.
        assertSame(new ViewModelProvider(app).get(SharedViewModel.class),
                new ViewModelProvider(MyApplication.getInstance()).get(SharedViewModel.class));
    }

    @Test
    public void reportsVisibilityAndEachReturnFromTheBackgroundOnce() throws Exception {
        // The handler counts started screens in a static field: screens earlier tests of this JVM left
        // started are no part of this application's life.
        java.lang.reflect.Field started = MyApplication.AppLifecycleHandler.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        // setInt with a null target writes the static field.
        started.setInt(null, 0);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(MyApplication.AppLifecycleHandler.isApplicationVisible());
        // Consumes the flag raised by setup, so later checks see only this test's transitions.
        MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent();

        controller.pause().stop();
        assertFalse(MyApplication.AppLifecycleHandler.isApplicationVisible());

        controller.start().resume();
        assertTrue(MyApplication.AppLifecycleHandler.isApplicationVisible());
        // The first consume reports the return, the second returns false: each return is reported
        // once.
        assertTrue(MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent());
        assertFalse(MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent());
        controller.pause().stop().destroy();
    }

    @Test
    public void aScreenTurnedIsNoReturnFromTheBackground() throws Exception {
        java.lang.reflect.Field started = MyApplication.AppLifecycleHandler.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent();

        // The only screen shown is turned: stopped and made again.
        controller.recreate();
        assertTrue(MyApplication.AppLifecycleHandler.isApplicationVisible());
        // The recreate's stop and start do not count as leaving and returning.
        assertFalse(MyApplication.AppLifecycleHandler.consumeForegroundFromBackgroundEvent());
        controller.pause().stop().destroy();
    }
}
