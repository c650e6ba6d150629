package com.fenmelor.calmevik;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;



import backend.Backend;
import backend.StandInDevice;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host: Robolectric stands in for the device. It opens the app as a user does, from the
 * launcher entry of the manifest, follows the app's own flow from screen to screen, and does the
 * user's steps (-Dcalmevik.steps, separated by ';'):
 *   tap ID          taps the view of that id name (in the dialog shown over the screen, else the screen);
 *                   on a text that starts with a link, that link (so too a text with a link that takes no tap itself);
 *                   ID#N the Nth of that id (a list's rows)
 *   type ID TEXT    types TEXT into the view of that id name; "@code" is the last code the replacement
 *                   server's SMS/e-mail stand-in delivered
 *   back            presses back
 *   wait N          lets N seconds pass
 *   push JSON       delivers a push with these extras, as the system does when it is tapped
 *   js NAME.METHOD ARG  calls the shown page's script bridge NAME as its script would (the WebView runs none)
 *   locate LAT LON  the phone's GPS gives this place
 *   show TEXT       the user holds a QR code of TEXT before the phone's camera (HostCamera)
 * Each screen it reaches is printed (visible texts) and saved as a PNG under target/screens, and
 * the toast a step brings up, and each notification the app posts (a foreground service's), once. Without
 * steps it taps the privacy dialog's button named by -Dcalmevik.tap (default tv_agree).
 *
 * -Dcalmevik.device=NAME[,NAME…] switches stand-in devices of those broadcast names on in range
 * (stubs/backend/java/backend/StandInDevice.java), e.g. "Calmevik Buds".
 *
 * -Dcalmevik.qualifiers sets the device's language (and other settings) as Robolectric qualifiers, e.g.
 * zh-rCN.
 *
 * The backend: unless -Dcalmevik.baseUrl names one, it starts stubs/backend (the replacement of the
 * app's server) in this JVM on a free port of 127.0.0.1, and stores its address as the app's
 * environment setting (EnvStore) before the launch.
 *
 * Not a test (surefire's name patterns skip it): run with
 * mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dcalmevik.steps="..."
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {HostMicrophone.class, HostMicrophone.Reader.class, HostMicrophone.Speaker.class, HostPdfDocument.class, HostCamera.class})
public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppHost.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The device's language and other settings, as Robolectric qualifiers (e.g. zh-rCN).
        String qualifiers = System.getProperty("calmevik.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Context app = RuntimeEnvironment.getApplication();
        String baseUrl = System.getProperty("calmevik.baseUrl");
        if (baseUrl == null || baseUrl.isEmpty()) {
            backend = startBackend();
            baseUrl = backend.baseUrl() + "mystery/";
            System.out.println("Backend: stubs/backend on " + backend.baseUrl());
        }
        pointBackendAt(app, baseUrl);
        // The device has Bluetooth LE: MainActivity closes itself on one without.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        for (StandInDevice device : StandInDevice.inRange(System.getProperty("calmevik.device"))) {
            // -Dcalmevik.worn=false: the user has taken the sports device off.
            device.worn = !"false".equals(System.getProperty("calmevik.worn"));
        }
        // The device's media decoder: every source the app plays is taken as a one-second sound.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        HostMicrophone.install((android.app.Application) app);
        HostCamera.install((android.app.Application) app);
        // The phone's battery is at 80% (Robolectric's reads 0%, which the sleep clock's start warns of as low).
        Shadows.shadowOf(app.getSystemService(android.os.BatteryManager.class)).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // The user has allowed the phone state too (call recording's dialog asks for it with the microphone),
        // and the reading of sound files (magic voice's import).
        Shadows.shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.READ_MEDIA_AUDIO);
        // The phone has one other app the user runs, a chat app (whose notifications the ring's notice page can pick).
        android.content.pm.PackageInfo chat = new android.content.pm.PackageInfo();
        chat.packageName = "org.example.chat";
        chat.applicationInfo = new android.content.pm.ApplicationInfo();
        chat.applicationInfo.packageName = chat.packageName;
        chat.applicationInfo.nonLocalizedLabel = "Chat";
        Shadows.shadowOf(app.getPackageManager()).installPackage(chat);
        android.content.ComponentName chatMain = new android.content.ComponentName(chat.packageName, chat.packageName + ".Main");
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(chatMain);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(chatMain,
                new android.content.IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        System.out.println("Application: " + app.getClass().getName());

        registerBoundServices(app);
        keepRunningTask((android.app.Application) app);
        screens.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        show(launch(intent));
        printUncaught();
        String steps = System.getProperty("calmevik.steps", "tap " + System.getProperty("calmevik.tap", "tv_agree"));
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty() || stack.isEmpty()) {
                continue;
            }
            System.out.println(">> " + step);
            String[] words = step.split("\\s+", 3);
            Activity activity = current();
            // A toast the step itself shows (a field's check) counts too.
            ShadowToast.reset();
            switch (words[0]) {
                case "tap":
                    // "tap ID N": the Nth view of that id (a list's rows share their ids), or the Nth tappable part of the one view.
                    View view = words.length > 2 ? nth(app, activity, words[1], Integer.parseInt(words[2])) : find(app, activity, words[1]);
                    // A view not there yet, on a screen the last step opens late on a busy machine (the main page after
                    // sign-in's answers): the finger waits for it, up to 15 s, the screens started meanwhile opened.
                    for (long end = System.currentTimeMillis() + 15_000; view == null && !stack.isEmpty() && System.currentTimeMillis() < end
                            && app.getResources().getIdentifier(words[1].split("#")[0], "id", app.getPackageName()) != 0; ) {
                        settle(100);
                        if (Shadows.shadowOf(stack.get(0)).peekNextStartedActivityForResult() != null) {
                            follow();
                        }
                        activity = current() == null ? activity : current();
                        view = words.length > 2 ? nth(app, activity, words[1], Integer.parseInt(words[2])) : find(app, activity, words[1]);
                    }
                    if (view == null && words.length == 2) {
                        // "tap TEXT": a list's item that shows the text (an area picker's province)
                        view = item(activity, words[1]);
                    }
                    if (view != null && (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown())) {
                        // No finger could land on it (no size, or not shown): the tap still acts, as in code.
                        System.out.println("   untappable by a finger: " + words[1] + " (" + view.getWidth() + "×" + view.getHeight() + ")");
                    }
                    if (view != null && coveredByDialog(activity, view)) {
                        // A dialog over the screen takes the finger's touches (a modal window): the screen's view under it can't be reached.
                        System.out.println("   untappable by a finger: " + words[1] + " (under the dialog over " + activity.getClass().getSimpleName() + ")");
                    }
                    if (view == null) {
                        System.out.println("   (no view " + words[1] + " on " + activity.getClass().getSimpleName() + ")");
                    } else if (linkAtStart(view) != null) {
                        linkAtStart(view).onClick(view);
                    } else if (!view.hasOnClickListeners() && linkIn(view) != null) {
                        // a text that takes no tap itself but holds a link further in (a card's buy words): the finger lands on the link
                        linkIn(view).onClick(view);
                    } else if (!view.hasOnClickListeners() && view.getParent() instanceof android.widget.AdapterView) {
                        // a list's item that takes no tap itself: the list takes the finger's tap as the item's click
                        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
                        int position = list.getPositionForView(view);
                        list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    } else if (view instanceof com.fenmelor.calmevik.widget.ClickableSwitch) {
                        // a switch that tells a finger from a change made in code takes the finger's touch
                        touch(view);
                    } else {
                        // A finger on a view that takes no taps lands on the nearest parent that does (a list row); a switch or tick takes it.
                        while (!takesTaps(view) && !(view instanceof android.widget.CompoundButton) && view.getParent() instanceof View) {
                            view = (View) view.getParent();
                        }
                        view.performClick();
                    }
                    break;
                case "hold":
                    // A finger kept on a view: its long press (a list row's actions), or, where nothing takes a long
                    // press, the finger itself on the view, as the view handles touches (a stop button's progress).
                    View held = words.length > 2 ? nth(app, activity, words[1], Integer.parseInt(words[2])) : find(app, activity, words[1]);
                    View touched = held;
                    while (held != null && !held.isLongClickable() && held.getParent() instanceof View) {
                        held = (View) held.getParent();
                    }
                    if (held == null) {
                        System.out.println("   (no view " + words[1] + " on " + activity.getClass().getSimpleName() + ")");
                    } else if (held.isLongClickable()) {
                        held.performLongClick();
                    } else {
                        press(touched);
                    }
                    break;
                case "type":
                    View field = find(app, activity, words[1]);
                    String text = words.length > 2 ? words[2] : "";
                    if ("@code".equals(text) && backend != null) {
                        text = backend.users.lastCode;
                    }
                    if (field instanceof TextView) {
                        ((TextView) field).setText(text);
                    } else {
                        System.out.println("   (no text field " + words[1] + ")");
                    }
                    break;
                case "back":
                    activity.onBackPressed();
                    answerBackQuery(activity.getWindow().getDecorView());
                    break;
                case "scroll":
                    // A finger drags the view's content a screenful on (a page read to its end).
                    View pane = find(app, activity, words[1]);
                    if (pane instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) pane).getLayoutManager() != null
                            && ((androidx.recyclerview.widget.RecyclerView) pane).getLayoutManager().canScrollHorizontally()) {
                        // a list that only scrolls sideways (a pager of cards): dragged one width on, it settles where it comes to rest
                        ((androidx.recyclerview.widget.RecyclerView) pane).smoothScrollBy(pane.getWidth(), 0);
                    } else if (pane != null) {
                        pane.scrollBy(0, Math.max(1, pane.getHeight()));
                    }
                    break;
                case "wait":
                    // N seconds pass on the app's clock too (settle's clock falls behind the real one), a tenth of a
                    // second at a time; a screen that finishes meanwhile over one that stays is closed at once, as the system does.
                    for (long left = Integer.parseInt(words[1]) * 1000L; left > 0; left -= 100) {
                        long before = android.os.SystemClock.uptimeMillis();
                        settle(Math.min(100, left));
                        long behind = Math.min(100, left) - (android.os.SystemClock.uptimeMillis() - before);
                        if (behind > 0) {
                            ShadowLooper.idleMainLooper(behind, java.util.concurrent.TimeUnit.MILLISECONDS);
                        }
                        if (stack.stream().anyMatch(a -> !a.isFinishing() && !a.isDestroyed())) {
                            current();
                        }
                        frame(current());
                        printUncaught();
                    }
                    break;
                case "js":
                    // The page's script calling its bridge, window.NAME.METHOD(ARG): the host's WebView runs no script.
                    String[] call = words[1].split("\\.", 2);
                    Object bridge = bridge(activity.getWindow().getDecorView(), call[0]);
                    if (bridge == null) {
                        System.out.println("   (no page bridge " + call[0] + ")");
                    } else {
                        java.lang.reflect.Method method = bridge.getClass().getMethod(call[1], String.class);
                        // A page's script reaches the bridge's methods whatever its class's access (the mind map's is private).
                        method.setAccessible(true);
                        Object answer = method.invoke(bridge, words.length > 2 ? words[2] : "");
                        if (answer != null) {
                            System.out.println("   (the bridge answers) " + answer);
                        }
                    }
                    break;
                case "locate":
                    // The phone's GPS finds itself at LATITUDE LONGITUDE (Robolectric's location shadow).
                    android.location.LocationManager gps = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
                    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
                    fix.setLatitude(Double.parseDouble(words[1]));
                    fix.setLongitude(Double.parseDouble(words[2]));
                    fix.setAccuracy(5);
                    fix.setTime(System.currentTimeMillis());
                    fix.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                    Shadows.shadowOf(gps).simulateLocation(fix);
                    break;
                case "show":
                    // The user holds a QR code of the text before the phone's camera, which its preview frames show.
                    HostCamera.show(step.substring(4).trim());
                    break;
                case "push":
                    // As the system delivers a tapped push: the push receiver's broadcast with its extras.
                    app.sendBroadcast(new Intent(cn.jpush.android.api.JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.getPackageName())
                            .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_NOTIFICATION_EXTRAS, step.substring(5).trim()));
                    break;
                case "notify":
                    // Another app posts a notification: the system hands it to the app's listener where the user allowed it access.
                    android.content.ComponentName access = new android.content.ComponentName(app, com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService.class);
                    if (!access.flattenToString().equals(android.provider.Settings.Secure.getString(app.getContentResolver(), "enabled_notification_listeners"))) {
                        System.out.println("   (no notification access: the app's listener is not told)");
                        break;
                    }
                    if (listener == null) {
                        listener = org.robolectric.Robolectric.buildService(com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService.class).create().get();
                    }
                    listener.onNotificationPosted(new android.service.notification.StatusBarNotification(words[1], words[1], 1, null, android.os.Process.myUid(), 0,
                            new android.app.Notification.Builder(app, "host").setContentTitle(words.length > 2 ? words[2] : "").build(),
                            android.os.Process.myUserHandle(), null, System.currentTimeMillis()));
                    break;
                default:
                    System.out.println("   (unknown step)");
            }
            printUncaught();
            settle(800);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("   (toast) " + ShadowToast.getTextOfLatestToast());
            }
            printNotifications();
            printOverlays();
            follow();
        }
        Activity last = current();
        if (last != null) {
            System.out.println("(ends on " + last.getClass().getSimpleName() + ")");
            // The steps' result as the screen shows it at the end.
            printTexts(last.getWindow().getDecorView());
            save(last.getWindow().getDecorView(), new File(screens, "end-" + last.getClass().getSimpleName() + ".png"));
            showDialogOver(last, "end-");
        }
    }

    private static Backend backend;
    private static Thread.UncaughtExceptionHandler printing;

    /**
     * An exception no thread caught (a coroutine's) is printed, its thread and stack trace, before it goes on to
     * the handler installed (the crash reporter's, which MainActivity installs, ends the process); wrapped again
     * when the app installs another.
     */
    private static void printUncaught() {
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        if (installed != null && installed == printing) {
            return;
        }
        printing = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                // Printed once: a wrapper the app's later handler hands on to stays quiet.
                if (printing == this) {
                    System.err.println("Uncaught in thread " + thread.getName() + ":");
                    e.printStackTrace();
                }
                if (installed != null) {
                    installed.uncaughtException(thread, e);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(printing);
    }

    private final List<Activity> stack = new ArrayList<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private final File screens = new File("target/screens");
    private int shown;

    /**
     * Starts the replacement server on a free port of this machine whose next port, its sockets', is free too: the
     * kernel gives a free port asked for an odd number and an outgoing connection (for a minute after it ends as well)
     * an even one, so the next port is often a connection's, and the sockets' server, failing to take it, answers none.
     */
    public static Backend startBackend() throws IOException {
        java.net.InetAddress local = java.net.InetAddress.getByName("127.0.0.1");
        while (true) {
            int port;
            try (java.net.ServerSocket http = new java.net.ServerSocket(0, 1, local);
                 java.net.ServerSocket sockets = new java.net.ServerSocket(http.getLocalPort() + 1, 1, local)) {
                port = http.getLocalPort();
            } catch (java.net.BindException taken) {
                continue;
            }
            return new Backend().start(port);
        }
    }

    /** Signs an account in on the replacement and stores the session as the app's login does. */
    public static void signIn(Context app, Backend server, String account) {
        String[] session = server.users.signIn(account);
        String later = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .format(new java.util.Date(Long.parseLong(session[2])));
        String refreshLater = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                .format(new java.util.Date(Long.parseLong(session[3])));
        com.calmevik.common.util.SharePreferenceUtils.put(app, "token", session[0]);
        com.calmevik.common.util.SharePreferenceUtils.put(app, "refresh_token", session[1]);
        com.calmevik.common.util.SharePreferenceUtils.put(app, "tokenExpireTime", later);
        com.calmevik.common.util.SharePreferenceUtils.put(app, "refreshTokenExpireTime", refreshLater);
        com.calmevik.common.util.SharePreferenceUtils.put(app, "uid", (int) server.users.find(account).id);
    }

    /**
     * The screen drawn as the system draws a frame: Robolectric draws no window, and a view that moves by scrolling
     * on each frame (the drawer sliding open, computeScroll) moves only when drawn.
     */
    private static void frame(Activity activity) {
        View decor = activity == null ? null : activity.getWindow().getDecorView();
        if (decor != null && decor.getWidth() > 0 && decor.getHeight() > 0) {
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Lets time pass on the main looper while the network threads answer. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            // The app's clock moves with the real one, so its delayed tasks (timeouts, a page closing after a pause) run.
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
        ShadowLooper.idleMainLooper();
    }

    /** A finger's short touch on the view (down, then up a tenth of a second later), as a switch that tells a finger from code takes it. */
    public static void touch(View view) {
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 100, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * A finger put on the view's middle and drawn dy pixels down (up where negative) in twenty steps a frame apart,
     * then lifted: the events go to the view's window root, as the screen's, so each layout on the way takes its part.
     * The window is drawn each frame, at that frame's time, and for a second after, as a phone's display draws it,
     * and view animations (a pull's spinner settling) run meanwhile as a phone runs them, in the drawing, which ends
     * them with their view's onAnimationEnd: Robolectric draws nothing and its own runner of them calls no such end.
     */
    public static void drag(View view, float dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        Canvas display = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        Runnable frame = () -> {
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo"),
                    "mDrawingTime", android.os.SystemClock.uptimeMillis());
            root.draw(display);
        };
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        long down = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 20; step++) {
            frame.run();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + dy * step / 20, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
        for (int i = 0; i < 60; i++) {
            frame.run();
        }
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * A finger put on the view's middle and kept there a long press's time and on while the animations it
     * started run (the app's own hold, such as a progress ring filling), then lifted.
     */
    private static void press(View view) throws Exception {
        long down = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        settle(android.view.ViewConfiguration.getLongPressTimeout());
        java.lang.reflect.Method running = Class.forName("android.animation.AnimationHandler").getMethod("getAnimationCount");
        settleUntil(() -> {
            try {
                return (int) running.invoke(null) == 0;
            } catch (ReflectiveOperationException e) {
                return true;
            }
        }, 15_000);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets time pass as {@link #settle} does until the condition holds or the time is up; says whether it holds. */
    public static boolean settleUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() >= end) return false;
            settle(100);
        }
        return true;
    }

    private Activity current() {
        boolean uncovered = false;
        while (!stack.isEmpty() && (stack.get(stack.size() - 1).isFinishing() || stack.get(stack.size() - 1).isDestroyed())) {
            Activity gone = stack.remove(stack.size() - 1);
            if (!gone.isDestroyed() && stopped(gone)) {
                // one finished below the top (a task cleared) is stopped already: it is destroyed as it is
                controllers.get(gone).destroy();
            } else if (!gone.isDestroyed()) {
                controllers.get(gone).pause().stop().destroy();
            }
            renewStoppedServices();
            // A screen started for a result hands it to the screen that started it.
            Object[] request = forResult.remove(gone);
            if (request != null && !stack.isEmpty() && stack.contains((Activity) request[0])) {
                org.robolectric.shadows.ShadowActivity finished = Shadows.shadowOf(gone);
                Shadows.shadowOf((Activity) request[0]).receiveResult((Intent) request[1],
                        finished.getResultCode(), finished.getResultIntent());
            }
            uncovered = true;
        }
        Activity top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (uncovered && top != null) {
            controllers.get(top).restart().resume();
        }
        return top;
    }

    /**
     * The phone's answer to ActivityManager.getRunningTasks: the app's own task, the screen last resumed on top,
     * kept as the screens change (Robolectric's answers none).
     */
    public static void keepRunningTask(android.app.Application app) {
        app.registerActivityLifecycleCallbacks(new android.app.Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity activity) {
                android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
                task.topActivity = activity.getComponentName();
                Shadows.shadowOf(app.getSystemService(android.app.ActivityManager.class)).setTasks(java.util.List.of(task));
            }
            @Override public void onActivityCreated(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private static boolean stopped(Activity activity) {
        return activity instanceof androidx.lifecycle.LifecycleOwner && !((androidx.lifecycle.LifecycleOwner) activity).getLifecycle()
                .getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
    }

    /** The notifications the app has posted (a foreground service's among them), each title and text once. */
    private void printNotifications() {
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            String line = n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + " / " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT);
            if (notified.add(line)) {
                System.out.println("   (notification) " + line);
            }
        }
    }

    private final java.util.Set<String> notified = new java.util.HashSet<>();

    /** A window the app shows over other apps (a service's floating window), its texts printed when it appears. */
    private void printOverlays() {
        for (View window : windows()) {
            if (((android.view.WindowManager.LayoutParams) window.getLayoutParams()).type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    && overlays.add(window)) {
                System.out.println("   (window over other apps)");
                printTexts(window);
            }
        }
    }

    private final java.util.Set<View> overlays = new java.util.HashSet<>();

    private android.service.notification.NotificationListenerService listener;

    /** Opens what the screens started, and a screen that moves on by itself after a delay (the splash). */
    private void follow() throws Exception {
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            Activity caller = null;
            boolean wantsResult = false;
            // Robolectric keeps one list of started screens for the app: the caller is the screen on top.
            for (Activity a : stack) {
                if (!a.isFinishing()) {
                    caller = a;
                }
            }
            org.robolectric.shadows.ShadowActivity.IntentForResult started = stack.isEmpty() ? null
                    : Shadows.shadowOf(stack.get(0)).getNextStartedActivityForResult();
            if (started != null) {
                next = started.intent;
                wantsResult = started.requestCode >= 0;
            }
            runStartedServices();
            if (next == null) {
                current();
            }
            if (next == null && i == 0) {
                // with the real clock, as settle lets it pass: a jump of seconds at once would be seconds in which
                // no audio reached the app (the call recording's 2-second check for incoming audio stops it)
                settle(3300);
                continue;
            }
            if (next != null && android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(next.getAction())) {
                // The system's page for drawing over other apps: the user allows it and comes back.
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                System.out.println("   (the system's overlay page: the user allows the app to draw over other apps)");
                Shadows.shadowOf(caller).receiveResult(next, Activity.RESULT_CANCELED, null);
                settle(800);
                continue;
            }
            if (next != null && android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(next.getAction())) {
                // The system's notification access page: the user allows the app's listener and comes back.
                android.provider.Settings.Secure.putString(caller.getContentResolver(), "enabled_notification_listeners", new android.content.ComponentName(caller,
                        com.fenmelor.calmevik.appV2.ring.notify.RingNotificationListenerService.class).flattenToString());
                System.out.println("   (the system's notification access page: the user allows the app's listener)");
                controllers.get(caller).pause().stop().restart().resume();
                settle(800);
                continue;
            }
            if (next != null && answerPicker(caller, next)) {
                settle(800);
                continue;
            }
            if (next != null && next.getComponent() == null && RuntimeEnvironment.getApplication().getPackageName().equals(next.getPackage())) {
                // An action this app's manifest names, kept to this app: the system opens the screen that declares it.
                android.content.pm.ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
                if (screen != null) {
                    next = new Intent(next).setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
                }
            }
            if (next == null || next.getComponent() == null) {
                return;
            }
            Activity reached = reach(next);
            if (reached != null) {
                show(reached);
                continue;
            }
            Activity opened = launch(next);
            if (wantsResult) {
                forResult.put(opened, new Object[]{caller, next});
            }
            show(opened);
        }
    }

    /**
     * The system's photo picker: it hands back the one picture of this phone's gallery, a plain-colour
     * image, as a user picking it would; asked for a sound, the one recording, a short WAV.
     * Other intents without a screen here are not answered.
     */
    private static boolean answerPicker(Activity caller, Intent intent) throws IOException {
        if (intent.getComponent() != null || !(android.provider.MediaStore.ACTION_PICK_IMAGES.equals(intent.getAction())
                || Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_OPEN_DOCUMENT.equals(intent.getAction()))) {
            return false;
        }
        if (intent.getType() != null && intent.getType().startsWith("audio/")) {
            // Its file picker, asked for a sound: the one recording on this phone, three quiet seconds.
            File wav = recording(new File(caller.getExternalFilesDir(android.os.Environment.DIRECTORY_MUSIC), "phone-recording.wav"));
            System.out.println("   (the file picker hands back " + wav.getName() + ")");
            // By its content address, as a document picker answers.
            Shadows.shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(
                    androidx.core.content.FileProvider.getUriForFile(caller, "com.fenmelor.calmevik.provider", wav)));
            return true;
        }
        File picture = new File(caller.getCacheDir(), "gallery-picture.png");
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF4A90C2);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (the photo picker hands back " + picture.getName() + ")");
        Shadows.shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        return true;
    }

    /** The phone's one recording: three quiet seconds, a 16 kHz 16-bit mono WAV. */
    public static File recording(File wav) throws IOException {
        int bytes = 3 * 32000;
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + bytes).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(bytes);
        try (FileOutputStream out = new FileOutputStream(wav)) {
            out.write(header.array());
            out.write(new byte[bytes]);
        }
        return wav;
    }

    /**
     * The services the app binds. On a device, binding creates the service; Robolectric hands a binder
     * only to a bind it was told of beforehand, so each is created here and its binder registered.
     */
    private static final String[] BOUND_SERVICES = {
            "com.fenmelor.calmevik.service.RTASRService",
            "com.fenmelor.calmevik.service.AIUIService",
            "com.fenmelor.calmevik.newui.aiMusic.playerManager.AiMusicPlayerService",
            "com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService",
            "com.fenmelor.calmevik.newui.socketAI.AppAudioSocketService",
            "com.calmevik.galaxy.service.ChatRecordService",
            "com.calmevik.magic_voice.service.FileUploadService",
            "com.calmevik.magic_voice.service.MagicVoiceRecordService",
            "com.fenmelor.calmevik.ui.sleephelp.SleepClockMusicService",
            "com.fenmelor.calmevik.ui.sleephelp.WeightMusicService",
    };
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services = new java.util.HashMap<>();
    private final java.util.Map<Activity, Object[]> forResult = new java.util.HashMap<>();
    private int startId;

    private void registerBoundServices(Context app) {
        for (String name : BOUND_SERVICES) {
            registerBoundService(app, name);
        }
    }

    @SuppressWarnings("unchecked")
    private void registerBoundService(Context app, String name) {
        try {
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(name);
            Intent intent = new Intent(app, type);
            org.robolectric.android.controller.ServiceController<?> controller = Robolectric.buildService(type, intent).create();
            services.put(name, controller);
            Shadows.shadowOf((android.app.Application) app).setComponentNameAndServiceForBindServiceForIntent(
                    intent, new android.content.ComponentName(app, type), controller.get().onBind(intent));
        } catch (Throwable e) {
            System.out.println("   (service " + name + " not created: " + e + ")");
        }
    }

    /**
     * On a device a service that stopped itself is destroyed once its last binding goes, and the next bind
     * creates a new one; Robolectric keeps handing out the first, so it is destroyed and renewed here.
     */
    private void renewStoppedServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            java.lang.reflect.Field field = org.robolectric.shadows.ShadowInstrumentation.class.getDeclaredField("serviceConnectionDataForServiceConnection");
            field.setAccessible(true);
            java.util.Map<?, ?> bindings = (java.util.Map<?, ?>) field.get(org.robolectric.shadow.api.Shadow.extract(
                    org.robolectric.shadows.ShadowInstrumentation.getInstrumentation()));
            // The services some connection is still bound to: what Robolectric handed each connection names its component.
            java.util.Set<String> bound = new java.util.HashSet<>();
            for (android.content.ServiceConnection connection : Shadows.shadowOf(app).getBoundServiceConnections()) {
                Object binding = bindings.get(connection);
                if (binding != null) {
                    java.lang.reflect.Field component = binding.getClass().getField("componentNameForBindService");
                    component.setAccessible(true);
                    bound.add(((android.content.ComponentName) component.get(binding)).getClassName());
                }
            }
            for (String name : BOUND_SERVICES) {
                org.robolectric.android.controller.ServiceController<?> controller = services.get(name);
                if (controller != null && Shadows.shadowOf(controller.get()).isStoppedBySelf() && !bound.contains(name)) {
                    controller.destroy();
                    registerBoundService(app, name);
                }
            }
        } catch (ReflectiveOperationException e) {
            System.out.println("   (services not renewed: " + e + ")");
        }
    }

    /** Creates and starts the services the screens started, as the system would. */
    @SuppressWarnings("unchecked")
    private void runStartedServices() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent started;
        while ((started = Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (started.getComponent() == null) {
                continue;
            }
            String name = started.getComponent().getClassName();
            try {
                org.robolectric.android.controller.ServiceController<?> controller = services.get(name);
                if (controller == null) {
                    controller = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), started).create();
                    services.put(name, controller);
                }
                controller.withIntent(started).startCommand(0, ++startId);
            } catch (Throwable e) {
                System.out.println("   (service " + name + " not started: " + e + ")");
            }
        }
    }

    private void show(Activity activity) throws Exception {
        // a start that reached the instance already open (its launch mode, the intent's flags) shows it again
        boolean again = stack.contains(activity);
        if (!again) {
            stack.add(activity);
        }
        settle(800);
        HostCamera.drawn(activity.getWindow().getDecorView());
        shown++;
        String name = activity.getClass().getSimpleName();
        System.out.println("== Screen " + shown + ": " + activity.getClass().getName() + (again ? " (the one open, its new intent)" : ""));
        printTexts(activity.getWindow().getDecorView());
        save(activity.getWindow().getDecorView(), new File(screens, shown + "-" + name + ".png"));
        showDialogOver(activity, shown + "-");
        follow();
    }

    /** Prints and saves the dialog shown over the screen, if one is; its picture's name starts with the prefix. */
    private void showDialogOver(Activity activity, String prefix) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && shownOver(dialog, activity)) {
            String name = activity.getClass().getSimpleName();
            System.out.println("-- Dialog over " + name);
            printTexts(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), new File(screens, prefix + name + "-dialog.png"));
        }
    }

    /** A view by id name: in the dialog shown over the screen first, then on the screen. */
    private static View find(Context app, Activity activity, String idName) {
        if (idName.contains("#")) {
            List<View> all = new ArrayList<>();
            collectById(activity.getWindow().getDecorView(), app.getResources().getIdentifier(idName.split("#")[0], "id", app.getPackageName()), all);
            int n = Integer.parseInt(idName.split("#")[1]);
            return n <= all.size() ? all.get(n - 1) : null;
        }
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) {
            return null;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = dialog.getWindow().getDecorView().findViewById(id);
            if (v != null) {
                return v;
            }
        }
        // An earlier dialog still shown over this screen (one that opened another screen and was returned to).
        for (Dialog earlier : ShadowDialog.getShownDialogs()) {
            View v = earlier != dialog && earlier.isShowing() && shownOver(earlier, activity) ? earlier.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) {
                return v;
            }
        }
        // A popup shown over the screen (a row's action menu).
        android.widget.PopupWindow popup = Shadows.shadowOf((android.app.Application) app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
            return popup.getContentView().findViewById(id);
        }
        View onScreen = activity.getWindow().getDecorView().findViewById(id);
        if (onScreen != null) {
            return onScreen;
        }
        // Else a window the app shows over other apps (a floating window a service added).
        for (View window : windows()) {
            if (window.findViewById(id) != null) {
                return window.findViewById(id);
            }
        }
        return null;
    }

    /** A shown list's item whose texts hold the given one: in the dialog shown over the screen first, then on the screen. */
    private static View item(Activity activity, String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? item(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : item(activity.getWindow().getDecorView(), text);
    }

    private static View item(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getParent() instanceof android.widget.AdapterView) {
            List<String> texts = new ArrayList<>();
            collectTexts(view, texts);
            return texts.contains(text) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The windows the app has added through the window manager (a service's floating window among them). */
    private static List<View> windows() {
        return ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    /** The Nth (from 1) shown view of an id on the screen, in layout order, or null. */
    private static View nth(Context app, Activity activity, String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        // In the dialog shown over the screen first (a chooser's list), then on the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectById(dialog.getWindow().getDecorView(), id, found);
        }
        if (found.isEmpty()) {
            collectById(activity.getWindow().getDecorView(), id, found);
        }
        // The first list holding a view of that id (a screen's root may carry a row's id too).
        ViewParent list = null;
        for (int i = 0; i < found.size() && list == null; i++) {
            list = found.get(i).getParent();
            while (list != null && !(list instanceof androidx.recyclerview.widget.RecyclerView)) {
                list = list.getParent();
            }
        }
        if (list != null) {
            // A list's row: the Nth item, scrolled to as a finger would.
            androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
            rows.scrollToPosition(n - 1);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(n - 1);
            return row == null ? null : row.itemView.getId() == id ? row.itemView : row.itemView.findViewById(id);
        }
        if (found.size() == 1) {
            // One view of that id: its Nth part that takes taps (a segment of a switch bar).
            View bar = found.remove(0);
            collectTappable(bar, bar, found);
        }
        return id == 0 || n < 1 || n > found.size() ? null : found.get(n - 1);
    }

    private static void collectTappable(View view, View bar, List<View> found) {
        if (view != bar && view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            int before = found.size();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTappable(((ViewGroup) view).getChildAt(i), bar, found);
            }
            // A tab bar's tab whose own views take no taps: the tab itself (its click selects it).
            if (found.size() == before && takesTaps(view) && view.getVisibility() == View.VISIBLE) {
                found.add(view);
            }
        }
    }

    /** A view a finger's tap acts on: one with a click listener, or a tab bar's tab (its click selects the tab). */
    private static boolean takesTaps(View view) {
        return view.hasOnClickListeners() || view instanceof com.google.android.material.tabs.TabLayout.TabView;
    }

    /** The views of an id under the view, in layout order, leaving out what is hidden. */
    public static void collectById(View view, int id, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The script bridge of that name on a web page of the screen, or null. */
    private static Object bridge(View view, String name) {
        if (view instanceof android.webkit.WebView) {
            return Shadows.shadowOf((android.webkit.WebView) view).getJavascriptInterface(name);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Object found = bridge(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The host's WebView runs no script: the app's back query to a page (H5PageFragment's
     * "window.onBackPressed ? window.onBackPressed() : false") is answered as by a page that keeps no
     * back handler of its own, false, so back leaves the page.
     */
    private static void answerBackQuery(View view) {
        if (view instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = Shadows.shadowOf((android.webkit.WebView) view);
            android.webkit.ValueCallback<String> callback = web.getLastEvaluatedJavascriptCallback();
            if (callback != null && String.valueOf(web.getLastEvaluatedJavascript()).contains("onBackPressed")) {
                org.robolectric.util.ReflectionHelpers.setField(web, "lastEvaluatedJavascriptCallback", null);
                callback.onReceiveValue("false");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                answerBackQuery(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A text's first link, wherever it stands, or null. */
    private static ClickableSpan linkIn(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        ClickableSpan[] links = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
        return links == null || links.length == 0 ? null : links[0];
    }

    /** A text's link where it starts (a tick box drawn in the text, as on the login screen), or null. */
    private static ClickableSpan linkAtStart(View view) {
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        ClickableSpan[] links = text instanceof Spanned ? ((Spanned) text).getSpans(0, 1, ClickableSpan.class) : null;
        return links == null || links.length == 0 ? null : links[0];
    }

    /**
     * The environment setting that the app's DynamicBaseUrlInterceptor reads (EnvStore's file), on a
     * device that is online. The replacement's sockets listen on the next port.
     */
    public static void pointBackendAt(Context app, String baseUrl) {
        // The device is online: the app sends nothing while its network has no internet capability.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        String host = baseUrl.replaceFirst("^(https?://[^/]+/).*$", "$1");
        java.util.regex.Matcher port = java.util.regex.Pattern.compile(":(\\d+)/$").matcher(host);
        String socketHost = port.find()
                ? host.substring(0, port.start()) + ":" + (Integer.parseInt(port.group(1)) + 1) + "/" : host;
        app.getSharedPreferences("env_store", Context.MODE_PRIVATE).edit()
                .putString("env_name", "local")
                .putString("base_url", baseUrl)
                .putString("ai_url", host + "api/")
                .putString("socket_url", socketHost.replaceFirst("^http", "ws"))
                .commit();
        // The speech cloud's clients (RTASRManager, WebIATWS) take their addresses from settings: the replacement's stand-in.
        System.setProperty("calmevik.rtasrUrl", socketHost.replaceFirst("^http", "ws") + "rtasr");
        System.setProperty("calmevik.iatUrl", socketHost.replaceFirst("^http", "ws") + "iat");
    }

    /** Whether a view of the screen itself lies under a modal dialog shown over it. */
    private static boolean coveredByDialog(Activity activity, View view) {
        if (view.getRootView() != activity.getWindow().getDecorView()) {
            return false;
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && shownOver(dialog, activity)
                    && (dialog.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dialog made with new Dialog(activity) has no owner activity set; its context wraps the activity.
     */
    private static boolean shownOver(Dialog dialog, Activity activity) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && context != activity) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    /**
     * What the system does with the manifest's launch mode and the intent's flags before it makes a screen: NEW_TASK with
     * CLEAR_TASK finishes every screen of the task; for a singleTask screen, or CLEAR_TOP, the screen's topmost instance in
     * the task stays and the screens above it finish. The instance then on top takes the intent in onNewIntent where the
     * screen is singleTask or singleTop or the intent SINGLE_TOP (a standard one under CLEAR_TOP alone finishes too and is
     * made anew). Returns the instance that took the intent, or null where a new one is to be made.
     */
    private Activity reach(Intent intent) throws Exception {
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            stack.forEach(Activity::finish);
            return null;
        }
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean single = mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = single || mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        Activity existing = null;
        for (Activity a : stack) {
            if (!a.isFinishing() && a.getClass().getName().equals(intent.getComponent().getClassName())) {
                existing = a;
            }
        }
        if (existing != null && (single || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            stack.subList(stack.indexOf(existing) + 1, stack.size()).forEach(Activity::finish);
            if (!singleTop) {
                existing.finish();
                return null;
            }
        }
        Activity top = null;
        for (Activity a : stack) {
            top = a.isFinishing() ? top : a;
        }
        if (top == null || top != existing || !singleTop) {
            return null;
        }
        // A screen below others is stopped: it takes the intent, then comes back to the front; the one in front pauses for it.
        if (stack.get(stack.size() - 1) != top) {
            controllers.get(top).newIntent(intent);
            current();
        } else {
            controllers.get(top).pause().newIntent(intent).resume();
        }
        return top;
    }

    @SuppressWarnings("unchecked")
    private Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The screen underneath goes to the background, as on a phone (it stops observing the app's events).
        Activity below = current();
        if (below != null) {
            controllers.get(below).pause().stop();
        }
        org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    private static void printTexts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof android.widget.Checkable && (view.getId() >>> 24) != 0) {
            // a switch or tick shows its state, under its id's name
            texts.add(view.getResources().getResourceEntryName(view.getId()) + (((android.widget.Checkable) view).isChecked() ? ": on" : ": off"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void save(View view, File file) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, width, Math.max(view.getMeasuredHeight(), 1));
            height = Math.max(view.getMeasuredHeight(), 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   [saved " + file.getPath() + "]");
    }
}
