/*
 * Static helpers that convert between dp, sp and pixels, read screen and system bar sizes from
 * platform resources, and read this package's version and signing data. Others format times and
 * counts, check foreground and call state, validate and mask phone numbers, and show or hide the
 * soft keyboard. The package readers share getPackageInfo, which logs any failure and returns
 * null, so they give "", 0 or null rather than throwing. No method keeps state beyond the two
 * compiled phone patterns.
 */
package com.calmevik.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.calmevik.common.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 应用、屏幕、键盘、版本等常用工具方法。
 */
public class AppUtil {
    /**
     * Mainland mobile numbers: exactly 11 digits, a leading 1 and then 3 to 9, so "13812345678"
     * matches and "12812345678" does not.
     */
    private static final Pattern PHONE_CHINA = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * An optional leading plus, then 5 to 15 digits and nothing else.
     */
    private static final Pattern PHONE_ANY = Pattern.compile("^\\+?\\d{5,15}$");

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        // applyDimension applies the user's font scale as well as density before the same +0.5
        // rounding.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full width of the display, system bars included.
     */
    public static int getScreenSizeWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenWidth(context);
        }
        Point size = new Point();
        // getRealSize reports the physical display size including areas taken by system bars,
        // unlike widthPixels in getScreenWidth.
        wm.getDefaultDisplay().getRealSize(size);
        return size.x;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    public static int getNavigationHeight(Context context) {
        return getDimenByName(context, "navigation_bar_height");
    }

    private static int getDimenByName(Context context, String name) {
        Resources res = context.getResources();
        // Looks the dimension up by name in the platform's own "android" package; id 0 means the
        // device doesn't define it, so the size is reported as 0.
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // GET_SIGNATURES is requested so sHA1 can read info.signatures from this same lookup.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        }
    }

    /**
     * SHA1 of the signing certificate, as colon-separated upper-case hex.
     */
    public static String sHA1(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Only the first signature is hashed; no signature data gives null.
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // A colon goes before every byte but the first, so the 20 digest bytes give 20 hex
                // pairs joined by 19 colons.
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // Masking with 0xff turns a negative byte such as -1 into 255, printed "FF"
                // instead of a sign-extended value.
                sb.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        }
    }

    /**
     * MD5 of the installed APK file, lower-case hex.
     */
    public static String getApkMD5(Context context) {
        try (FileInputStream in = new FileInputStream(new File(context.getApplicationInfo().sourceDir))) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The APK is hashed in 8 KB chunks so the whole file never sits in memory;
            // try-with-resources closes the stream on every exit.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            LogUtil.e(e.toString());
            return null;
        }
    }

    public static String format(String pattern, double value) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Milliseconds as mm:ss, or h:mm:ss from one hour on.
     */
    public static String generateTime(long time) {
        // Leftover milliseconds are dropped: 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s, so
        // "1:02:05"; 65000 ms gives "01:05".
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * A count in units of 10,000 with one decimal, for a "万" suffix: 123456 gives "12.3".
     */
    public static String int2FloatString(long count) {
        // Float division then one decimal: 9999 becomes 0.9999, printed "1.0".
        return String.format(Locale.US, "%.1f", count / 10000f);
    }

    public static boolean isForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // For an activity, its class name is compared with the top activity of the newest running
        // task.
        if (context instanceof Activity) {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                    && context.getClass().getName().equals(tasks.get(0).topActivity.getClassName());
        }
        // For other contexts, the process named exactly like the package must have foreground
        // importance; a process such as "pkg:remote" doesn't match.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isInCall(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return false;
        }
        int mode = audioManager.getMode();
        // MODE_IN_COMMUNICATION covers voice or video chat apps, MODE_IN_CALL ordinary telephone
        // calls.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    public static boolean isNetDisconnected() {
        return NetworkUtil.isNetDisconnected(BaseApp.app);
    }

    public static boolean isValidPhoneInChina(String phone) {
        return phone != null && PHONE_CHINA.matcher(phone).matches();
    }

    public static boolean isValidPhoneNumber(String phone) {
        // Spaces and dashes go first, so "+86 138-1234-5678" becomes "+8613812345678", 13 digits,
        // and passes.
        return phone != null && PHONE_ANY.matcher(phone.replace(" ", "").replace("-", "")).matches();
    }

    /**
     * Hides the middle of a phone number (138****5678) or of an e-mail's name (ab****@mail.com).
     */
    public static String maskPhoneNumber(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        int at = value.indexOf('@');
        if (at >= 0) {
            String name = value.substring(0, at);
            String keep = name.length() > 2 ? name.substring(0, 2) : name.substring(0, Math.min(1, name.length()));
            return keep + "****" + value.substring(at);
        }
        // Below 7 characters there is no room for three leading and four trailing ones, so the
        // value is returned unmasked.
        if (value.length() < 7) {
            return value;
        }
        // A 7-character value keeps every character and only gains the stars: "1234567" gives
        // "123****4567".
        return value.substring(0, 3) + "****" + value.substring(value.length() - 4);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        // The view is made focusable and focused first, since showSoftInput acts on the view that
        // holds input focus.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Opens this app's page in system settings; the result comes back with requestCode.
     */
    public static void goIntentSetting(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" uri naming this app selects its own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goToHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK is required because the intent is started from the application context, outside
        // any activity task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApp.app.startActivity(intent);
    }
}
