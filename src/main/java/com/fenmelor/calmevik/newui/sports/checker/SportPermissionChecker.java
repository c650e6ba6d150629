/*
 * Takes an activity through the location checks a sports session needs, and tells the callback
 * only about success or a disabled location service. checkAndRequestPermissions checks, in order,
 * fine location, then background location on Android 10+, then whether location is on. It handles
 * the first missing item and returns, so the caller must run it again after the user answers.
 * Permission results reach the activity under the two request codes. Two static flags remember,
 * per process, whether each permission was already requested directly. After that, a repeat
 * without a rationale shows a dialog leading to the app settings page.
 */
package com.fenmelor.calmevik.newui.sports.checker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.widget.CommonDialog;

public class SportPermissionChecker {

    // 前台定位权限（精确定位权限和模糊定位权限）
    public static final int REQUEST_CODE_FOREGROUND_LOCATION = 1001;
    // 设备息屏后定位权限（后台定位权限）
    public static final int REQUEST_CODE_BACKGROUND_LOCATION = 1002;

    // 本进程内是否已直接请求过前台/后台定位权限
    private static boolean foregroundRequested = false;
    private static boolean backgroundRequested = false;

    /**
     * 运动定位的权限+定位功能是否开启
     */
    public static void checkAndRequestPermissions(Activity activity, OnPermissionCheckCallback callback) {

        // 检查前台定位权限
        if (!checkForegroundLocationPermission(activity)) {
            // 可请求时直接请求，否则弹窗提醒开启定位权限
            if (!foregroundRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Requests directly the first time in this process, or when the system says a
                // rationale should be shown; once the user has permanently denied, the system no
                // longer prompts, so the settings dialog is shown instead.
                foregroundRequested = true;
                requestForegroundLocationPermission(activity);
            } else {
                showLocationDialog(activity);
            }
            // No callback is made on this path; the outcome comes back through the activity's
            // permission result.
            return;
        }

        // Android 10及以上需要后台定位权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!checkBackgroundLocationPermission(activity)) {
                // On Android 14 and later this branch always shows the settings dialog and never
                // requests background location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Android 14+ 需要引导用户手动授权
                    showLocationDialog(activity);
                } else {
                    if (!backgroundRequested || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                        // Android 10-13 可以直接请求授权
                        backgroundRequested = true;
                        requestBackgroundLocationPermission(activity);
                    } else {
                        // 弹窗提醒开启定位权限
                        showLocationDialog(activity);
                    }
                }
                return;
            }
        }

        // 检查GPS是否开启
        if (!isGpsEnabled(activity)) {
            callback.onNeedOpenGps(
                    activity.getString(R.string.sport_mode_163)
            );
            // The callback gets only the message text; opening the location settings, for example
            // with openGpsSettings, is left to it.
            return;
        }

        // 一切正常
        callback.onAllChecked();
    }

    // 是否已授予前台精确定位权限
    public static boolean checkForegroundLocationPermission(Context context) {
        // Only fine location counts, though the request also asks for coarse, so a user who grants
        // only approximate location will be asked again.
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkBackgroundLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
        }
        return true; // Android 10以下不需要后台权限
    }

    /**
     * Below Android 10 only foreground location is needed, since checkBackgroundLocationPermission
     * returns true there anyway.
     */
    public static boolean checkLocationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return checkForegroundLocationPermission(context) && checkBackgroundLocationPermission(context);
        }
        return checkForegroundLocationPermission(context);
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        // From Android 9 this reads the device-wide location switch; earlier versions check the
        // GPS provider alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        } else {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    public static void requestForegroundLocationPermission(Activity activity) {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                REQUEST_CODE_FOREGROUND_LOCATION
        );
    }

    public static void requestBackgroundLocationPermission(Activity activity) {
        // Does nothing below Android 10, where there is no separate background permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    },
                    REQUEST_CODE_BACKGROUND_LOCATION
            );
        }
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openGpsSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void showLocationDialog(Activity activity) {
        View view = View.inflate(activity, R.layout.dialog_open_location, null);
        final CommonDialog dialog = new CommonDialog(activity, view);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidth(-1);
        dialog.showDialog();

        //确定
        TextView tvAdd = (TextView) view.findViewById(R.id.btn_confirm);
        // Both buttons dismiss the dialog; only confirm also opens the app settings page.
        tvAdd.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
                // 跳转到应用设置页
                SportPermissionChecker.openAppSettings(activity);
            }
        });

        //取消
        TextView tvCancel = (TextView) view.findViewById(R.id.btn_cancel);
        tvCancel.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                dialog.dismissDialog();
            }
        });
    }

    public interface OnPermissionCheckCallback {
        /**
         * Only success and the location-off case reach the callback; permission outcomes go
         * through the activity's request codes.
         */
        void onAllChecked();

        void onNeedOpenGps(String message);
    }
}
