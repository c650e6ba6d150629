/*
 * Runs outdoor runs from the sports H5 page against a connected device and the backend. askForRun
 * registers the device, turns on GPS, grants background location, and calls the page bridge's
 * navigateTo for the outdoor-run route. started then takes the activity the page launched, opens
 * it, and waits for the device to receive a frame beginning aabd090001. The tests feed GPS fixes
 * through the shadow LocationManager and move the main looper on, then check distance and pace.
 * They stop the run and read the saved run back from the backend with keptRuns, and also cover the
 * not-worn tip, settings that are kept, and the question asked for a short run.
 */
package com.fenmelor.calmevik.newui.sports.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.AppHost;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.FragmentContentActivity;
import com.fenmelor.calmevik.newui.sports.SportHealthJsBridge;
import com.fenmelor.calmevik.ui.device.DeviceTesting;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.StandInDevice;

/** A sports run: the sports page starts a run on the connected device; the host's locations make its distance; the end saves it. */
@RunWith(RobolectricTestRunner.class)
public class SportRunJobTest {
    /**
     * Shared by the tests, and also read directly by keptRuns.
     */
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        // Screens are closed here only once, after all tests.
        DeviceTesting.closeScreens();
        backend.stop();
    }

    @Test
    public void aRunFromTheSportsPageIsTrackedAndKept() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice device = DeviceTesting.connected("Calmevik Run");
        // askForRun must come first, because started reads the activity that the sports page
        // launched.
        SportRunActivity run = started(askForRun(device), device);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

        // the runner goes 300 m north, 100 m every 30 s
        for (int i = 0; i <= 3; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // One degree of latitude is taken as 111195 m, so 100 / 111195 degrees is 100 m. Fix i
            // lies i × 100 m north of the first, and fixes 0 to 3 span 300 m.
            fix.setLatitude(31.2 + i * 100 / 111_195.0);
            fix.setLongitude(121.5);
            fix.setAccuracy(5);
            // Each fix is stamped with the current wall time and elapsed time, so it carries the
            // moment it is sent.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            // simulateLocation hands the fix to the listeners registered on the shadow
            // LocationManager.
            shadowOf(locations).simulateLocation(fix);
            AppHost.settle(500);
            // The clock is not advanced after the last fix, so the run's span ends at the fourth
            // fix.
            if (i < 3) {
                // the app's and the device's clocks move on 30 s; nothing waits for an answer meanwhile
                org.robolectric.shadows.ShadowLooper.idleMainLooper(29_500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        TextView distance = run.findViewById(R.id.tvDis);
        // The distance is expected to read in kilometres to two places: 300 m appears as "0.30".
        assertTrue(distance.getText() + " " + device.received, AppHost.settleUntil(() -> "0.30".contentEquals(distance.getText()), 15_000));
        // about 90 s for 300 m: five minutes a kilometre, give or take the countdown
        String pace = ((TextView) run.findViewById(R.id.tvPace)).getText().toString();
        // The pace must be a 4 or 5 before the ' sign, then one or two digits of seconds and the "
        // sign, as in 5'00".
        assertTrue(pace, pace.matches("[45]'\\d{1,2}\""));

        // The stop is sent to the button as a single touch-down event at (0, 0) rather than
        // through performClick.
        run.findViewById(R.id.btnStop).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Polled until the backend holds at least one run for the user.
        assertTrue("the run was not kept", AppHost.settleUntil(() -> !keptRuns().isEmpty(), 15_000));
        JsonObject kept = keptRuns().get(0).getAsJsonObject();
        // The saved distance may differ from 300 by at most 1.
        assertEquals(kept.toString(), 300, kept.get("distance").getAsInt(), 1);
        // Each of the four fixes must appear as one entry in gpsTracks.
        assertEquals(kept.toString(), 4, kept.getAsJsonArray("gpsTracks").size());
    }

    @Test
    public void aRunWestAndSouthOfZeroIsTrackedToo() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice device = DeviceTesting.connected("Calmevik Run");
        SportRunActivity run = started(askForRun(device), device);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);

        // the runner goes 200 m north in Buenos Aires, 100 m every 30 s
        for (int i = 0; i <= 2; i++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Negative latitude and longitude. Each step still adds 100 / 111195 degrees, moving
            // toward zero, so fixes 0 to 2 span 200 m.
            fix.setLatitude(-34.6 + i * 100 / 111_195.0);
            fix.setLongitude(-58.4);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            AppHost.settle(500);
            if (i < 2) {
                // As in the first test, 29.5 s plus the 0.5 s settle spaces the fixes 30 s apart.
                org.robolectric.shadows.ShadowLooper.idleMainLooper(29_500, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        }
        TextView distance = run.findViewById(R.id.tvDis);
        // Two 100 m steps are expected to read as "0.20".
        assertTrue(distance.getText() + " " + device.received, AppHost.settleUntil(() -> "0.20".contentEquals(distance.getText()), 15_000));
        // This test closes its own screens before the class ends.
        DeviceTesting.closeScreens();
    }

    @Test
    public void aRunNotWornIsWarnedItsSettingsKeptAndTooShortAsked() throws Exception {
        DeviceTesting.signedIn(backend);
        StandInDevice device = DeviceTesting.connected("Calmevik Run");
        // Set before askForRun, so the run request meets a device reported as not worn.
        device.worn = false;
        FragmentContentActivity page = askForRun(device);
        android.content.res.Resources res = page.getResources();
        // shown returns null until a showing dialog has this id, so the poll waits for the tip.
        assertTrue("no wear tip", AppHost.settleUntil(() -> shown(R.id.tip_desc) != null, 15_000));
        assertEquals(res.getString(R.string.sport_mode_144), shown(R.id.tip_desc).getText().toString());
        // the tip's confirm goes on as the app allows
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // After the tip's confirm, the run must still open and start on the device.
        SportRunActivity run = started(page, device);

        // a choice made in the run's settings is read back when they open again
        for (boolean first : new boolean[]{true, false}) {
            // Each pass settles before tapping settings, so the activity started last has settled.
            AppHost.settle(400);
            run.findViewById(R.id.btnSettings).performClick();
            SportSettingsActivity settings = DeviceTesting.open(SportSettingsActivity.class, DeviceTesting.next(run));
            android.widget.CompoundButton voice = settings.findViewById(R.id.switch_voice_broadcast);
            // The first pass flips the voice switch and leaves through back. The second pass only
            // reads the switch.
            if (first) {
                voice.performClick();
                settings.findViewById(R.id.iv_back).performClick();
                assertTrue(settings.isFinishing());
            } else {
                // Expects the switch off on reopening, so this passes when it began on and the
                // first pass's click turned it off.
                assertTrue("the choice was not kept", !voice.isChecked());
            }
        }

        // stopped under 200 m, the run asks first
        run.findViewById(R.id.btnStop).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // No fixes were fed in this test, so the distance stays under 200 m and the title dialog
        // must appear.
        assertTrue("no question", AppHost.settleUntil(() -> shown(R.id.tv_title) != null, 15_000));
        assertEquals(res.getString(R.string.sport_mode_34), shown(R.id.tv_title).getText().toString());
        // While the question shows, no frame starting aabd090004 may have been sent.
        assertTrue(device.received.toString(), device.received.stream().noneMatch(f -> f.startsWith("aabd090004")));
    }

    /** The text of this id in the dialog shown last, if it shows. */
    private static TextView shown(int id) {
        // The dialog created last, or null if there has been none.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it is hidden. Otherwise the dialog's findViewById
        // result, which is also null if the id is not in it.
        return dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
    }

    /** The run the sports page opened, started on the device. */
    private static SportRunActivity started(FragmentContentActivity page, StandInDevice device) throws Exception {
        // A one-element holder, because getNextStartedActivity removes the intent it returns and
        // the lambda must keep it.
        Intent[] started = new Intent[1];
        assertTrue("the run did not open", AppHost.settleUntil(() -> (started[0] = shadowOf(page).getNextStartedActivity()) != null, 15_000));
        assertEquals(SportRunActivity.class.getName(), started[0].getComponent().getClassName());
        SportRunActivity run = DeviceTesting.open(SportRunActivity.class, started[0]);
        // The run counts as started only once the device has received a frame beginning
        // aabd090001.
        assertTrue("the run did not start: " + device.received, AppHost.settleUntil(() -> device.received.stream().anyMatch(f -> f.startsWith("aabd090001")), 15_000));
        // A further 500 ms lets the run screen settle before the caller feeds fixes.
        AppHost.settle(500);
        return run;
    }

    /**
     * The connected device added to the user as MainActivity adds it, location on and allowed; the sports
     * page asks for an outdoor run as its script does.
     */
    private static FragmentContentActivity askForRun(StandInDevice device) throws Exception {
        // Taken from a provider built on MyApplication.getInstance(), so it uses the application's
        // store rather than one tied to a screen.
        CommonViewModel common = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
        // added to the user as a connected device is, with what MainActivity sets from its product
        new ViewModelProvider(MyApplication.getInstance()).get(com.fenmelor.calmevik.BluetoothDeviceViewModel.class)
                .insertUserDevice(device.device.getAddress(), device.name);
        // Sport support comes from the product list entry found by the device's name.
        common.updateCurrentDeviceSupport(common.getDeviceMessageByProductListName(device.name).isSupportSportHealth(), false);
        // Polled until the common model reports the current device as sport-enabled, because the
        // insert above is asynchronous.
        assertTrue("the device was not added", AppHost.settleUntil(common::isCurrentDeviceSportEnabled, 15_000));
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enabled so that a run can use the GPS provider.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // the user allows location all the time, as the app's location dialog asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION);

        FragmentContentActivity page = DeviceTesting.open(FragmentContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentContentActivity.class)
                        .putExtra(FragmentContentActivity.FRAGMENT_TAG, FragmentContentActivity.H5_PAGE_FRAGMENT_TAG)
                        .putExtra(FragmentContentActivity.H5_ROUTE, "/sportsHealthIndex"));
        // The first WebView found in the decor view tree.
        WebView web = find(page.getWindow().getDecorView());
        ((SportHealthJsBridge) shadowOf(web).getJavascriptInterface(SportHealthJsBridge.getBridgeName()))
                .navigateTo("{\"url\":\"/app/startSportsAction\",\"routeTyape\":2,\"param\":{\"sportsType\":4,\"sportsName\":\"Outdoor run\"}}");
        return page;
    }

    /** The runs the replacement keeps for the user (RingRoutes' state, not public to tests). */
    @SuppressWarnings("unchecked")
    private static java.util.List<com.google.gson.JsonElement> keptRuns() {
        // RingState is loaded through the backend's class loader by name, because it is a nested
        // class the test cannot name directly.
        Class<Object> type = (Class<Object>) org.robolectric.util.ReflectionHelpers.loadClass(Backend.class.getClassLoader(), "backend.RingRoutes$RingState");
        // state returns the user's RingState, or builds a new one with the supplier if the user
        // has none.
        Object state = backend.users.find(DeviceTesting.PHONE).state(type, () -> org.robolectric.util.ReflectionHelpers.callConstructor(type));
        // The sports list is copied while holding the state's lock, so the caller gets a snapshot
        // the backend cannot change while it is being read.
        synchronized (state) {
            return new java.util.ArrayList<>((java.util.List<com.google.gson.JsonElement>) org.robolectric.util.ReflectionHelpers.getField(state, "sports"));
        }
    }

    /**
     * Depth-first search in child order. Returns the first WebView met, or null if the tree holds
     * none.
     */
    private static WebView find(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
