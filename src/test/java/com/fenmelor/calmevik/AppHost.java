package com.fenmelor.calmevik;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host: Robolectric stands in for the device. It opens the app as a user does, from the
 * launcher entry of the manifest, and follows the app's own flow from screen to screen, printing
 * each screen's visible texts and saving a PNG of it under target/screens. Where a screen asks
 * for a decision (the privacy dialog), it taps the button named by -Dcalmevik.tap (default: the
 * agree button, tv_agree).
 *
 * The backend is this machine: -Dcalmevik.baseUrl (default http://127.0.0.1:8080/mystery/) is
 * stored as the app's environment setting before the launch.
 *
 * Not a test (surefire's name patterns skip it): run with
 * mvn -q -o test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    private static final int MAX_SCREENS = 5;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppHost.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        pointBackendAtThisMachine(app);
        System.out.println("Application: " + app.getClass().getName());

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            Activity activity = launch(intent);
            String name = activity.getClass().getSimpleName();
            System.out.println("== Screen " + screen + ": " + activity.getClass().getName());
            printTexts(activity.getWindow().getDecorView());
            save(activity.getWindow().getDecorView(), new File(screens, screen + "-" + name + ".png"));

            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && shownOver(dialog, activity)) {
                View dialogView = dialog.getWindow().getDecorView();
                System.out.println("-- Dialog over " + name);
                printTexts(dialogView);
                save(dialogView, new File(screens, screen + "-" + name + "-dialog.png"));
                tap(app, dialogView);
            }
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                // A screen that moves on by itself after a delay (the splash).
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) {
                System.out.println("(stays on " + name + (activity.isFinishing() ? ", finishing" : "") + ")");
            }
        }
    }

    /**
     * The environment setting that the app's DynamicBaseUrlInterceptor reads (EnvStore's file).
     */
    private static void pointBackendAtThisMachine(Context app) {
        String baseUrl = System.getProperty("calmevik.baseUrl", "http://127.0.0.1:8080/mystery/");
        String host = baseUrl.replaceFirst("^(https?://[^/]+/).*$", "$1");
        app.getSharedPreferences("env_store", Context.MODE_PRIVATE).edit()
                .putString("env_name", "local")
                .putString("base_url", baseUrl)
                .putString("ai_url", host + "api/")
                .putString("socket_url", host.replaceFirst("^http", "ws"))
                .commit();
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

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tap(Context app, View dialogView) {
        String idName = System.getProperty("calmevik.tap", "tv_agree");
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View button = id == 0 ? null : dialogView.findViewById(id);
        if (button != null) {
            System.out.println("-- Tap: " + (button instanceof TextView ? ((TextView) button).getText() : idName));
            button.performClick();
            ShadowLooper.idleMainLooper();
        }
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
