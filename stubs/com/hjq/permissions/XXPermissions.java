// Stand-in for XXPermissions (com.hjq.permissions): a working replacement that asks Android for the
// permissions through the Activity, and sends special ones (overlay, settings, notifications) to Settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public XXPermissions permission(List<String> names) {
        permissions.addAll(names);
        return this;
    }

    /** Asks for every permission not yet granted; the callback hears the outcome. */
    public void request(OnPermissionCallback callback) {
        // No manifest check here: XXPermissions in debug builds throws when a requested permission
        // is not declared in AndroidManifest.xml, while this stub asks Android regardless.
        List<String> wanted = new ArrayList<>(permissions);
        if (wanted.isEmpty()) {
            throw new IllegalArgumentException("The requested permission cannot be empty");
        }
        if (isGranted(context, wanted)) {
            if (callback != null) {
                callback.onGranted(wanted, true);
            }
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("The context must be an Activity or a Fragment's host");
        }
        PermissionFragment.launch(activity, wanted, callback);
    }

    public static boolean isGranted(Context context, String... names) {
        return isGranted(context, Arrays.asList(names));
    }

    public static boolean isGranted(Context context, List<String> names) {
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, String name) {
        switch (name) {
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            case Permission.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            default:
                break;
        }
        if (Build.VERSION.SDK_INT < addedIn(name)) {
            // Before this level the permission did not exist; the old rule applies.
            if (Permission.POST_NOTIFICATIONS.equals(name)) {
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
            if (Permission.READ_MEDIA_IMAGES.equals(name) || Permission.READ_MEDIA_AUDIO.equals(name)) {
                return isGranted(context, Permission.READ_EXTERNAL_STORAGE);
            }
            return true;
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the Settings page where the given permissions can be granted by hand. */
    public static void startPermissionActivity(Context context, List<String> names) {
        Intent intent = settingsIntent(context, names == null ? Collections.emptyList() : names);
        if (findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, List<String> names) {
        startPermissionActivity((Context) activity, names);
    }

    static boolean isSpecial(String name) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(name) || Permission.WRITE_SETTINGS.equals(name)
                || Permission.NOTIFICATION_SERVICE.equals(name)
                || (Permission.POST_NOTIFICATIONS.equals(name) && Build.VERSION.SDK_INT < addedIn(name));
    }

    static Intent settingsIntent(Context context, List<String> names) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        if (names.size() == 1) {
            String name = names.get(0);
            if (Permission.SYSTEM_ALERT_WINDOW.equals(name)) {
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            }
            if (Permission.WRITE_SETTINGS.equals(name)) {
                return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            }
            if (Permission.NOTIFICATION_SERVICE.equals(name) || Permission.POST_NOTIFICATIONS.equals(name)) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            }
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
    }

    static int addedIn(String name) {
        switch (name) {
            case Permission.POST_NOTIFICATIONS:
            case Permission.READ_MEDIA_IMAGES:
            case Permission.READ_MEDIA_AUDIO:
                return Build.VERSION_CODES.TIRAMISU;
            case Permission.BLUETOOTH_SCAN:
            case Permission.BLUETOOTH_CONNECT:
            case Permission.BLUETOOTH_ADVERTISE:
                return Build.VERSION_CODES.S;
            default:
                return 1;
        }
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
