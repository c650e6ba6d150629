/*
 * Base activity that handles runtime permissions and also provides shared loading, network-error
 * and notification prompts to the screens that extend it. Each public get...Permission method
 * stores the caller's OnPermissionListener. It reports granted at once if checkPermissions passes;
 * otherwise it shows a rationale dialog whose confirm button runs requestPermissions through
 * XXPermissions. The callback built by doOnPermissionCallback reports back to the stored listener,
 * and it chains extra steps for LOCATION and BLUETOOTH: a location grant leads to the Bluetooth
 * request, and a Bluetooth grant with the adapter off opens the system enable screen. The GPS
 * settings and Bluetooth enable screens return through launchers registered in onCreate, and these
 * re-run the matching request. Only one listener is held at a time, so a newer request replaces
 * the target of any pending one.
 */
package com.calmevik.common.base.permission;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.MyCalmevikApp;
import com.calmevik.common.R;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.util.SharePreferenceUtils;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.common.widget.MyLoadingDialog;
import com.calmevik.common.widget.dialog.DidoCommonDialog;
import com.calmevik.common.widget.dialog.NetErrorDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PermissionManageActivity extends AppCompatActivity {
    /**
     * SharedPreferences key that holds the yyyy-MM-dd day on which the notification prompt was
     * last shown, which limits that prompt to once per day.
     */
    private static final String KEY_NOTIFICATION_DIALOG_DISMISS_DATE = "notification_dialog_dismiss_date";
    /**
     * Static, so it lasts for the whole process rather than for one activity: once a
     * checkIsNotificationsEnabled call finds notifications off, it becomes false and that method
     * stops prompting until the process restarts.
     */
    private static boolean isFirstNotificationsEnabledByAppRunning = true;

    /**
     * Opens the location settings screen; isShowingGPSDialog stays true from launch until the
     * result arrives, so openGps cannot stack a second screen.
     */
    private ActivityResultLauncher<Intent> locationIntentResultLauncher;
    private boolean isShowingGPSDialog = false;

    /**
     * Launches the system Bluetooth enable request; the flag below blocks repeat launches while
     * one is pending.
     */
    private ActivityResultLauncher<Intent> enableBtIntentResultLauncher;
    private boolean isShowingEnableBtDialog = false;

    private DidoCommonDialog didoCommonDialog;
    /**
     * True from the rationale dialog's confirm until the XXPermissions callback or a cancel; while
     * it is true, showWhyUserPermissionDialog does nothing, so repeated calls cannot open a second
     * dialog or a second request.
     */
    private boolean isRequestingPermission = false;
    /**
     * Receives the outcome for whichever get...Permission call ran last; each of those methods
     * overwrites it.
     */
    private OnPermissionListener mOnPermissionListener;
    private MyLoadingDialog myLoadingDialog;
    private OnMyLoadingDialogShowTimeOutListener onMyLoadingDialogShowTimeOutListener;

    /**
     * Posts the loading timeout on the main thread, so the runnable can touch the dialog and show
     * a toast directly.
     */
    private Handler loadingHandler = new Handler(Looper.getMainLooper());
    /**
     * Timeout action: it acts only if the dialog is still showing, then dismisses it, notifies the
     * timeout listener and, unless turned off, shows an error toast.
     */
    private Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            if (myLoadingDialog != null && myLoadingDialog.isShowing()) {
                dismissMyLoadingDialog();
                if (onMyLoadingDialogShowTimeOutListener != null) {
                    onMyLoadingDialogShowTimeOutListener.onShowTimeOut();
                }
                if (isShowOutTimeTip) {
                    ToastUtils.show(getString(R.string.n_error_4));
                }
            }
        }
    };
    /**
     * Whether a timeout shows the toast; only the two-argument showMyLoadingDialog changes it, and
     * the value stays in effect for later loading dialogs.
     */
    private boolean isShowOutTimeTip = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launchers are registered here because the Activity Result API requires registration
        // before the activity is started. After the location settings screen closes, the LOCATION
        // request runs again only if GPS is now on.
        locationIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            isShowingGPSDialog = false;
            if (checkGPSIsOpen()) {
                requestPermissions(PermissionType.LOCATION);
            }
        });

        // After the Bluetooth enable screen closes, re-requesting BLUETOOTH lets
        // doOnPermissionCallback see the adapter on and report granted.
        enableBtIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            isShowingEnableBtDialog = false;
            if (checkBluetoothIsOpen()) {
                requestPermissions(PermissionType.BLUETOOTH);
            }
        });
    }

    /**
     * All four conditions must hold for a scan; && short-circuits, so if location permission is
     * missing, GPS and Bluetooth are not queried and the result is false.
     */
    public boolean checkBluetoothScanPermission() {
        return checkPermissions(PermissionType.LOCATION)
                && checkGPSIsOpen()
                && checkPermissions(PermissionType.BLUETOOTH)
                && checkBluetoothIsOpen();
    }

    /**
     * 获取蓝牙权限
     */
    public void getBluetoothPermission(OnPermissionListener onPermissionListener, String why) {
        // The flow is location permission first, then Bluetooth permission and adapter state, then
        // GPS. With both permissions granted and the adapter on, granted is reported for BLUETOOTH
        // even if GPS is off, and the LOCATION rationale dialog then follows, whose confirm opens
        // GPS settings.
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.LOCATION)) {
            showWhyUserPermissionDialog(PermissionType.LOCATION, why);
        } else {
            // A missing permission and a disabled adapter both lead to the same BLUETOOTH dialog;
            // the adapter is switched on later, through openBluetooth, after the grant.
            if (!checkPermissions(PermissionType.BLUETOOTH) || !checkBluetoothIsOpen()) {
                showWhyUserPermissionDialog(PermissionType.BLUETOOTH, why);
            } else {
                if (mOnPermissionListener != null) {
                    mOnPermissionListener.onPermissionGranted(PermissionType.BLUETOOTH);
                }
                if (!checkGPSIsOpen()) {
                    showWhyUserPermissionDialog(PermissionType.LOCATION, why);
                }
            }
        }
    }

    /**
     * Same pattern as the other single-type getters: report granted immediately when the
     * permission is held, otherwise ask through the rationale dialog with the default title.
     */
    public void getRecordAudioPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.RECORD_AUDIO)) {
            showWhyUserPermissionDialog(PermissionType.RECORD_AUDIO, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.RECORD_AUDIO);
            }
        }
    }

    public void getManageExternalStoragePermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        // On Android 13 and later this type means the media image and audio permissions, not the
        // external storage pair.
        if (!checkPermissions(PermissionType.EXTERNAL_STORAGE)) {
            showWhyUserPermissionDialog(PermissionType.EXTERNAL_STORAGE, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.EXTERNAL_STORAGE);
            }
        }
    }

    public void getReadMediaPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.READ_MEDIA)) {
            showWhyUserPermissionDialog(PermissionType.READ_MEDIA, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.READ_MEDIA);
            }
        }
    }

    /**
     * Variant with a caller-supplied dialog title instead of the default permission title string.
     */
    public void getReadMediaPermission(OnPermissionListener onPermissionListener, String title, String content) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.READ_MEDIA)) {
            showWhyUserPermissionDialog(PermissionType.READ_MEDIA, title, content);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.READ_MEDIA);
            }
        }
    }

    public void getCameraPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.CAMERA)) {
            showWhyUserPermissionDialog(PermissionType.CAMERA, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.CAMERA);
            }
        }
    }

    /**
     * AIUI_RECORD needs both the phone-state and the record-audio permissions, as checkPermissions
     * and requestPermissions define it.
     */
    public void getAIUIRecordPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.AIUI_RECORD)) {
            showWhyUserPermissionDialog(PermissionType.AIUI_RECORD, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.AIUI_RECORD);
            }
        }
    }

    public void getMediaAudioPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.MEDIA_AUDIO)) {
            showWhyUserPermissionDialog(PermissionType.MEDIA_AUDIO, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.MEDIA_AUDIO);
            }
        }
    }

    /**
     * For notifications, checkPermissions picks POST_NOTIFICATIONS or the older notification entry
     * according to the Android version.
     */
    public void getNotificationPermission(OnPermissionListener onPermissionListener, String why) {
        mOnPermissionListener = onPermissionListener;

        if (!checkPermissions(PermissionType.NOTIFICATION)) {
            showWhyUserPermissionDialog(PermissionType.NOTIFICATION, why);
        } else {
            if (mOnPermissionListener != null) {
                mOnPermissionListener.onPermissionGranted(PermissionType.NOTIFICATION);
            }
        }
    }

    /**
     * Maps each PermissionType to the Android permissions it needs; XXPermissions.isGranted is
     * true only when every listed permission is granted. A null type throws NullPointerException
     * at the switch.
     */
    public boolean checkPermissions(PermissionType permissionType) {
        switch (permissionType) {
            case LOCATION:
                return XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
            case BLUETOOTH:
                // Android 12 (S) and later split Bluetooth into separate runtime permissions; on
                // earlier versions only the location pair is checked.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    return XXPermissions.isGranted(this, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT, Permission.BLUETOOTH_ADVERTISE, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                } else {
                    return XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION);
                }
            case RECORD_AUDIO:
                return XXPermissions.isGranted(this, Permission.RECORD_AUDIO);
            case EXTERNAL_STORAGE:
                // From Android 13 (TIRAMISU), storage is checked through the media image and audio
                // permissions instead of the external storage pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_AUDIO);
                } else {
                    return XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE);
                }
            case READ_MEDIA:
                return XXPermissions.isGranted(this, Permission.READ_MEDIA_IMAGES);
            case CAMERA:
                return XXPermissions.isGranted(this, Permission.CAMERA);
            case AIUI_RECORD:
                return XXPermissions.isGranted(this, Permission.READ_PHONE_STATE, Permission.RECORD_AUDIO);
            case MEDIA_AUDIO:
                return XXPermissions.isGranted(this, Permission.READ_MEDIA_AUDIO);
            case NOTIFICATION:
                // POST_NOTIFICATIONS is a runtime permission from Android 13 on; below that, the
                // library's NOTIFICATION_SERVICE entry is checked instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return XXPermissions.isGranted(this, Permission.POST_NOTIFICATIONS);
                } else {
                    return XXPermissions.isGranted(this, Permission.NOTIFICATION_SERVICE);
                }
        }
        // Reached for any enum constant without a case above, which then counts as not granted.
        return false;
    }

    /**
     * Starts the system request for the given type; the outcome comes back through
     * doOnPermissionCallback, which also clears isRequestingPermission.
     */
    private void requestPermissions(PermissionType permissionType) {
        switch (permissionType) {
            case LOCATION:
                // With GPS off, the settings screen is launched and the permission request is
                // issued straight after, without waiting; the settings result later calls this
                // method again.
                if (!checkGPSIsOpen()) {
                    openGps();
                }
                XXPermissions.with(this)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case BLUETOOTH:
                // Requests the Bluetooth trio together with both location permissions in a single
                // system flow.
                XXPermissions.with(this)
                        .permission(Permission.BLUETOOTH_SCAN)
                        .permission(Permission.BLUETOOTH_CONNECT)
                        .permission(Permission.BLUETOOTH_ADVERTISE)
                        .permission(Permission.ACCESS_FINE_LOCATION)
                        .permission(Permission.ACCESS_COARSE_LOCATION)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case RECORD_AUDIO:
                XXPermissions.with(this)
                        .permission(Permission.RECORD_AUDIO)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    XXPermissions.with(this)
                            .permission(Permission.READ_MEDIA_IMAGES)
                            .permission(Permission.READ_MEDIA_AUDIO)
                            .request(doOnPermissionCallback(permissionType));
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.READ_EXTERNAL_STORAGE)
                            .permission(Permission.WRITE_EXTERNAL_STORAGE)
                            .request(doOnPermissionCallback(permissionType));
                }
                break;
            case READ_MEDIA:
                XXPermissions.with(this)
                        .permission(Permission.READ_MEDIA_IMAGES)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case CAMERA:
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case AIUI_RECORD:
                XXPermissions.with(this)
                        .permission(Permission.READ_PHONE_STATE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case MEDIA_AUDIO:
                XXPermissions.with(this)
                        .permission(Permission.READ_MEDIA_AUDIO)
                        .request(doOnPermissionCallback(permissionType));
                break;
            case NOTIFICATION:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    XXPermissions.with(this)
                            .permission(Permission.POST_NOTIFICATIONS)
                            .request(doOnPermissionCallback(permissionType));
                } else {
                    XXPermissions.with(this)
                            .permission(Permission.NOTIFICATION_SERVICE)
                            .request(doOnPermissionCallback(permissionType));
                }
                break;
        }
    }

    /**
     * Rationale dialog with a caller-given title. The single DidoCommonDialog is reused, and its
     * listener is replaced each time so that confirm and cancel act on this call's permissionType.
     * Nothing is shown if the activity is closing or a request is already under way.
     */
    private void showWhyUserPermissionDialog(final PermissionType permissionType, String Title, String content) {
        if (!isFinishing() && !isDestroyed() && !isRequestingPermission) {
            if (didoCommonDialog == null) {
                didoCommonDialog = new DidoCommonDialog(this);
            }
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel reports a denial without making any system request.
                    if (mOnPermissionListener != null) {
                        mOnPermissionListener.onPermissionDenied(permissionType);
                    }
                    isRequestingPermission = false;
                }

                @Override
                public void onConfirm() {
                    // Set before the request, so a new rationale dialog cannot open while the
                    // system prompt is up.
                    isRequestingPermission = true;
                    requestPermissions(permissionType);
                }
            });
            didoCommonDialog.showDialog();
            didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
            didoCommonDialog.setTitle(Title);
            didoCommonDialog.setMessage(content, true);
            didoCommonDialog.setConfirmTxt(getString(R.string.app_if_1));
            didoCommonDialog.setCancelTxt(getString(R.string.app_if_2));
        }
    }

    /**
     * Same as the three-argument version, but with the default title string.
     */
    private void showWhyUserPermissionDialog(PermissionType permissionType, String content) {
        if (!isFinishing() && !isDestroyed() && !isRequestingPermission) {
            if (didoCommonDialog == null) {
                didoCommonDialog = new DidoCommonDialog(this);
            }
            didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
                @Override
                public void onCancel() {
                    if (mOnPermissionListener != null) {
                        mOnPermissionListener.onPermissionDenied(permissionType);
                    }
                    isRequestingPermission = false;
                }

                @Override
                public void onConfirm() {
                    isRequestingPermission = true;
                    requestPermissions(permissionType);
                }
            });
            didoCommonDialog.showDialog();
            didoCommonDialog.setPrimaryColor(getColor(R.color.color_primary_purple));
            didoCommonDialog.setTitle(getString(R.string.app_permission_4));
            didoCommonDialog.setMessage(content, true);
            didoCommonDialog.setConfirmTxt(getString(R.string.app_if_1));
            didoCommonDialog.setCancelTxt(getString(R.string.app_if_2));
        }
    }

    /**
     * Builds the XXPermissions callback for one type; the type is captured, so each request
     * reports under the type it was made for.
     */
    private OnPermissionCallback doOnPermissionCallback(final PermissionType permissionType) {
        return new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // Only a full grant counts: a partial one (all false) reports nothing to the
                // listener but still clears the request flag. Nothing is reported either when no
                // listener is set.
                if (all && mOnPermissionListener != null) {
                    // LOCATION is a step of the Bluetooth flow: its grant chains straight into the
                    // BLUETOOTH request and reports nothing itself.
                    if (permissionType == PermissionType.LOCATION) {
                        requestPermissions(PermissionType.BLUETOOTH);
                    } else if (permissionType == PermissionType.BLUETOOTH) {
                        // Granted is reported only when the adapter is on; otherwise the enable
                        // screen opens, and its result re-runs this request.
                        if (checkBluetoothIsOpen()) {
                            mOnPermissionListener.onPermissionGranted(permissionType);
                        } else {
                            openBluetooth();
                        }
                    } else {
                        mOnPermissionListener.onPermissionGranted(permissionType);
                    }
                }

                isRequestingPermission = false;
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                // A denial is reported for both partial and permanent refusals.
                if (mOnPermissionListener != null) {
                    mOnPermissionListener.onPermissionDenied(permissionType);
                }
                // never is true when the refusal is permanent and the system prompt will not
                // appear again.
                if (never) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    if (permissionType == PermissionType.NOTIFICATION) {
                        // Notifications have a dedicated per-app settings screen, addressed by
                        // package name; other types use the page that PermissionPageManagement
                        // opens.
                        Intent intent = new Intent()
                                .setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        startActivity(intent);
                    } else {
                        PermissionPageManagement.goToSetting(PermissionManageActivity.this);
                    }
                }

                isRequestingPermission = false;
            }
        };
    }

    /**
     * Checks only the GPS provider; a missing LocationManager counts as off.
     */
    private boolean checkGPSIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查蓝牙是否打开
     */
    public boolean checkBluetoothIsOpen() {
        // A null default adapter means the device has no Bluetooth, which is treated the same as
        // switched off.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return false;
        } else {
            return bluetoothAdapter.isEnabled();
        }
    }

    /**
     * The flag is set after launching and cleared by the launcher's result, so repeated calls
     * during one visit to settings launch only one screen.
     */
    private void openGps() {
        if (!isShowingGPSDialog && !isDestroyed()) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationIntentResultLauncher.launch(intent);
            isShowingGPSDialog = true;
        }
    }

    private void openBluetooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            return;
        }
        // Launches only when the adapter is off, no enable prompt is pending and the activity is
        // alive; the flag is set before launch and cleared by the result callback.
        if (!bluetoothAdapter.isEnabled() && !isShowingEnableBtDialog && !isDestroyed()) {
            isShowingEnableBtDialog = true;
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntentResultLauncher.launch(enableBtIntent);
        }
    }

    /**
     * Day string in the default locale, compared as text with the stored dismissal day.
     */
    private static String getTodayDateString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.format(new Date());
    }

    /**
     * Returns true only when notifications are enabled for the app; every other path returns
     * false, whether or not a dialog is shown. The prompt shows at most once per process (static
     * flag) and at most once per calendar day (stored date). Example: with notifications off, the
     * first call on a day with no stored match saves today and shows the dialog; a later call in
     * the same process returns false at once, and after a restart on the same day the stored date
     * blocks it.
     */
    public boolean checkIsNotificationsEnabled(String content, String msgConfirm, String msgCancel, View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        NotificationManager manager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));
        boolean areNotificationsEnabled = manager.areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            // The static flag is cleared even when the date check below then blocks the dialog, so
            // a blocked first call also uses up this process's one chance.
            if (isFirstNotificationsEnabledByAppRunning) {
                isFirstNotificationsEnabledByAppRunning = false;
            } else {
                return false;
            }
            String notification_dialog_dismiss_date = (String) SharePreferenceUtils.get(MyCalmevikApp.getInstance(), KEY_NOTIFICATION_DIALOG_DISMISS_DATE, "");
            if (getTodayDateString().equals(notification_dialog_dismiss_date)) {
                return false;
            }
            // Today's date is stored before the dialog shows, so the once-a-day limit applies even
            // if the user ignores the dialog.
            SharePreferenceUtils.put(MyCalmevikApp.getInstance(), KEY_NOTIFICATION_DIALOG_DISMISS_DATE, getTodayDateString());
            View contentView = View.inflate(this, R.layout.dialog_open_notification, null);
            CommonDialog dialog = new CommonDialog(this, contentView);
            dialog.setGravity(Gravity.CENTER);
            // setWidth receives a dimension resource id, not a pixel value.
            dialog.setWidth(R.dimen.dp_329);
            dialog.showDialog();
            TextView tv_content = contentView.findViewById(R.id.tv_content);
            TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
            TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
            tv_content.setText(content);
            tv_confirm.setText(msgConfirm);
            tv_cancel.setText(msgCancel);
            // Each button runs the caller's listener first, if there is one, then closes the
            // dialog; OnClickEvent routes the click to singleClick.
            tv_confirm.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if (confirmListener != null) {
                        confirmListener.onClick(v);
                    }
                    dialog.dismissDialog();
                }
            });
            tv_cancel.setOnClickListener(new OnClickEvent() {
                @Override
                public void singleClick(View v) {
                    if (cancelListener != null) {
                        cancelListener.onClick(v);
                    }
                    dialog.dismissDialog();
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Shows a fresh loading dialog with a message and a 10 000 ms timeout; any earlier timer and
     * dialog are cancelled first, so an old timeout cannot close the new dialog.
     */
    public void showMyLoadingDialog(String message) {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        dismissMyLoadingDialog();
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog.startDialog(message);
        loadingHandler.postDelayed(loadingRunnable, 10 * 1000);
    }

    /**
     * Same as above, without a message.
     */
    public void showMyLoadingDialog() {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        dismissMyLoadingDialog();
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog.startDialog();
        loadingHandler.postDelayed(loadingRunnable, 10 * 1000);
    }

    /**
     * The caller sets the timeout in milliseconds and whether it ends with the error toast; the
     * toast setting stays in effect for later loading dialogs too.
     */
    public void showMyLoadingDialog(boolean isShowOutTimeTip, int timeOut_ms) {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        this.isShowOutTimeTip = isShowOutTimeTip;
        dismissMyLoadingDialog();
        myLoadingDialog = new MyLoadingDialog(this);
        myLoadingDialog.startDialog();
        loadingHandler.postDelayed(loadingRunnable, timeOut_ms);
    }

    /**
     * Stops the timeout but leaves the dialog on screen, so it then stays until it is dismissed
     * explicitly.
     */
    public void removeMyLoadingRunnable() {
        loadingHandler.removeCallbacks(loadingRunnable);
    }

    /**
     * Cancels the pending timeout before closing, so a manual dismiss does not trigger the timeout
     * listener or toast. If no dialog was created, only the timer is cleared.
     */
    public void dismissMyLoadingDialog() {
        if (loadingHandler != null) {
            loadingHandler.removeCallbacks(loadingRunnable);
        }
        if (myLoadingDialog != null) {
            myLoadingDialog.dismissDialog();
        }
    }

    /**
     * Created once and then reused.
     */
    NetErrorDialog netErrorDialog;

    /**
     * A dialog already on screen is not shown a second time. Confirming closes it and finishes
     * this activity.
     */
    public void showNetworkErrorDialog() {
        if (netErrorDialog != null && netErrorDialog.isShowing()) {
            return;
        }
        if (netErrorDialog == null) {
            netErrorDialog = new NetErrorDialog(this)
                    .setOnConfirmClickListener(new NetErrorDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(NetErrorDialog dialog) {
                            dialog.dismiss();
                            finish();
                        }
                    });
        }
        netErrorDialog.show();
    }

    /**
     * Notified when a loading dialog is closed by its timeout, not when code dismisses it.
     */
    public interface OnMyLoadingDialogShowTimeOutListener {
        void onShowTimeOut();
    }

    /**
     * Only one listener is kept; setting another replaces it, and null stops the callbacks.
     */
    public void setOnMyLoadingDialogShowTimeOutListener(OnMyLoadingDialogShowTimeOutListener onMyLoadingDialogShowTimeOutListener) {
        this.onMyLoadingDialogShowTimeOutListener = onMyLoadingDialogShowTimeOutListener;
    }
}
