/*
 * Gates the start of a workout. checkDeviceStatus first requires a connected device with sport
 * enabled and ignores repeat taps within two seconds. It then runs the permission and GPS flow
 * (types 3 and 4) or goes straight to checkWearStatus, which sends a command and waits for a
 * matching notification whose status byte decides between calling OnStartCheckCallback and showing
 * a tip dialog. Results arriving from Bluetooth listeners are posted to the main-thread handler
 * before touching the UI or the callback, and onRequestPermissionsResult re-enters the permission
 * flow after a grant.
 */
package com.fenmelor.calmevik.newui.sports.checker;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.CommonViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.widget.CommonDialog;

/**
 * 运动开始检查器
 * <p>
 * 负责验证运动开始前的各项条件，包括设备连接状态、权限检查和佩戴状态检查。
 * 支持不同运动类型的差异化检查流程。
 */
public class SportStartChecker {

    private final Activity activity;
    private final BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private final CommonViewModel commonViewModel;
    /**
     * Bound to the main looper; dialogs, callbacks and listener removal triggered from
     * notifications are posted through it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Time of the last accepted checkDeviceStatus call, used as a two-second debounce; starting at
     * 0 lets the first call that reaches the debounce through.
     */
    private long clickTimeMillis = 0L;

    /**
     * Only success reaches this hook; failures become dialogs, though some of those dialogs'
     * confirm buttons still call onCheckSuccess.
     */
    public interface OnStartCheckCallback {
        void onCheckSuccess();
    }

    private OnStartCheckCallback callback;

    /**
     * Both view models come from the application-scoped provider, so they are the same instances
     * other code gets from MyApplication.
     */
    public SportStartChecker(Activity activity, OnStartCheckCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.bluetoothDeviceViewModel =
                new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        this.commonViewModel = new ViewModelProvider(MyApplication.getInstance()).get(CommonViewModel.class);
    }

    /**
     * 开始检查流程
     */
    public void startCheckProcess() {
        // Only onAllChecked moves on to the device probe; onNeedOpenGps shows a dialog titled
        // sport_mode_142, which showSportCommonTipDialog recognises to offer a GPS-settings
        // button.
        SportPermissionChecker.checkAndRequestPermissions(activity,
                new SportPermissionChecker.OnPermissionCheckCallback() {
                    @Override
                    public void onAllChecked() {
                        checkWearStatus();
                    }

                    @Override
                    public void onNeedOpenGps(String message) {
                        notifyFailed(activity.getString(R.string.sport_mode_142), message);
                    }
                });
    }

    /**
     * 检查设备连接状态
     *
     * @param sportsType 运动类型
     */
    public void checkDeviceStatus(int sportsType) {
        // The connection and sport-enabled checks run before the debounce, so rejected taps show
        // their dialog every time and do not update clickTimeMillis.
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            notifyFailed(activity.getString(R.string.sport_mode_35), activity.getString(R.string.sport_mode_36));
            return;
        }

        if (!commonViewModel.isCurrentDeviceSportEnabled()) {
            notifyFailed(activity.getString(R.string.sport_mode_209), null);
            return;
        }
        // Example: a tap accepted at 10000 ms stores that time; a tap at 11500 differs by 1500 <
        // 2000 and returns silently, while one at 12000 proceeds.
        if (System.currentTimeMillis() - clickTimeMillis < 2000) {
            return;
        }
        clickTimeMillis = System.currentTimeMillis();
        // 运动类型 3 和 4 需要先进行权限检查
        if (sportsType == 3 || sportsType == 4) {
            // Types 3 and 4 reach checkWearStatus only after the permission flow passes; every
            // other type probes the device directly.
            startCheckProcess();
        } else {
            checkWearStatus();
        }
    }

    /**
     * 检查设备佩戴状态
     */
    private void checkWearStatus() {
        // A new listener is registered per probe; frames shorter than six bytes or whose bytes 0,
        // 1 and 3 are not 0xA5, 0xBD, 0x0B are ignored.
        BluetoothDeviceViewModel.SimpleNotifyListener notifyListener =
                new BluetoothDeviceViewModel.SimpleNotifyListener() {
                    @Override
                    public void onNotify(byte[] bytes) {
                        if (bytes != null && bytes.length >= 6) {
                            if (bytes[0] == (byte) 0xA5
                                    && bytes[1] == (byte) 0xBD
                                    && bytes[3] == (byte) 0x0B) {
                                // Byte 5 picks the outcome: 3 reports success, 1, 2, 4, 5 and 6
                                // each show their own message, and any other value shows nothing.
                                switch (bytes[5]) {
                                    case 1:
                                        notifyFailed(activity.getString(R.string.power_tip_title),
                                                activity.getString(R.string.sport_mode_144));
                                        break;
                                    case 2:
                                        notifyFailed(activity.getString(R.string.power_tip_title),
                                                activity.getString(R.string.sport_mode_227));
                                        break;
                                    case 3:
                                        notifySuccess();
                                        break;
                                    case 4:
                                        notifyFailed(activity.getString(R.string.power_tip_title),
                                                activity.getString(R.string.sport_mode_228));
                                        break;
                                    case 5:
                                        notifyFailed(activity.getString(R.string.power_tip_title),
                                                activity.getString(R.string.sport_mode_229));
                                        break;
                                    case 6:
                                        notifyFailed(activity.getString(R.string.power_tip_title),
                                                activity.getString(R.string.sport_mode_230));
                                        break;
                                }
                                // Removal is deferred to the main thread and happens for every
                                // frame that passed the header check, including unrecognised
                                // byte-5 values.
                                mainHandler.post(() -> {
                                    bluetoothDeviceViewModel.removeNotifyListener(this);
                                });
                            }
                        }
                    }
                };
        bluetoothDeviceViewModel.addNotifyListener(notifyListener);
        // The listener is added before the command is sent, so an early reply is not missed.
        bluetoothDeviceViewModel.sendDataSafety("aabd010b", true);
    }

    /**
     * 通知检查成功
     */
    private void notifySuccess() {
        // No success is reported once the activity is destroyed.
        if (callback != null && activity != null && !activity.isDestroyed()) {
            mainHandler.post(() -> callback.onCheckSuccess());
        }
    }

    /**
     * 通知检查失败
     *
     * @param title   错误标题
     * @param message 错误消息
     */
    private void notifyFailed(String title, String message) {
        // Failures are dropped silently after the activity is destroyed; otherwise the dialog is
        // built on the main thread.
        if (activity != null && !activity.isDestroyed()) {
            mainHandler.post(() -> {
                showSportCommonTipDialog(title, message);
            });
        }
    }

    /**
     * 处理权限请求结果
     *
     * @param requestCode  请求码
     * @param grantResults 授权结果
     */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Codes 1001 and 1002 are handled alike: a grant in the first result restarts
        // startCheckProcess, while a denial or empty result ends the flow with no message.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCheckProcess();
            }
        } else if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCheckProcess();
            }
        }
    }

    /**
     * 显示运动通用提示对话框
     *
     * @param tipString 提示标题
     * @param tipDesc   提示描述
     */
    public void showSportCommonTipDialog(String tipString, String tipDesc) {
        LogUtil.d("showSportCommonTipDialog: " + tipString + ", " + tipDesc);
        View dialogView = View.inflate(activity, R.layout.dialog_sport_common_tip, null);
        CommonDialog commonDialog = new CommonDialog(activity, dialogView);
        commonDialog.setGravity(Gravity.CENTER);
        commonDialog.setWidth(-1);
        commonDialog.showDialog();
        TextView tip_small_title = (TextView) dialogView.findViewById(R.id.tip_small_title);
        TextView tip_desc = (TextView) dialogView.findViewById(R.id.tip_desc);
        TextView tip_big_title = (TextView) dialogView.findViewById(R.id.tip_big_title);
        // With a null tipDesc only the big title shows tipString; with a description, the small
        // title and the description show instead.
        tip_small_title.setVisibility(tipDesc != null ? View.VISIBLE : View.GONE);
        tip_desc.setVisibility(tipDesc != null ? View.VISIBLE : View.GONE);
        tip_big_title.setVisibility(tipDesc == null ? View.VISIBLE : View.GONE);
        tip_small_title.setText(tipString);
        tip_desc.setText(tipDesc);
        tip_big_title.setText(tipString);
        TextView btn_confirm = (TextView) dialogView.findViewById(R.id.btn_confirm);
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);

        // Buttons are chosen by comparing the shown strings: the sport_mode_142 title opens GPS
        // settings, and the sport_mode_144, 227 and 228 descriptions confirm into onCheckSuccess
        // (the last two with a visible cancel and relabelled confirm). Traced from
        // checkWearStatus, status bytes 1, 2 and 4 still let the user start, while 5 and 6 only
        // dismiss.
        if (activity.getString(R.string.sport_mode_142).equals(tipString)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_confirm.setText(activity.getString(R.string.P_v1_24_0center_40));
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                SportPermissionChecker.openGpsSettings(activity);
            });
        } else if (activity.getString(R.string.sport_mode_144).equals(tipDesc)) {
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onCheckSuccess();
                    }
                });
            });
        } else if (activity.getString(R.string.sport_mode_227).equals(tipDesc)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_confirm.setText(activity.getString(R.string.sport_mode_41));
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onCheckSuccess();
                    }
                });
            });
        } else if (activity.getString(R.string.sport_mode_228).equals(tipDesc)) {
            btn_cancel.setVisibility(View.VISIBLE);
            btn_confirm.setText(activity.getString(R.string.sport_mode_41));
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onCheckSuccess();
                    }
                });
            });
        } else {
            btn_confirm.setOnClickListener(v -> {
                commonDialog.dismissDialog();
            });
        }
        // Cancel only dismisses and reports nothing to the callback.
        btn_cancel.setOnClickListener(v -> {
            commonDialog.dismissDialog();
        });
    }

    /**
     * Synchronous form of the first two checks in checkDeviceStatus, with no debounce or probe;
     * its not-connected dialog shows only the title.
     */
    public boolean checkDeviceConnectStatus() {
        if (!BluetoothDeviceViewModel.isAnyDeviceConnected()) {
            notifyFailed(activity.getString(R.string.sport_mode_35), null);
            return false;
        }

        if (!commonViewModel.isCurrentDeviceSportEnabled()) {
            notifyFailed(activity.getString(R.string.sport_mode_209), null);
            return false;
        }
        return true;
    }
}
