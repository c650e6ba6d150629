/*
 * Base fragment that leads the user through the steps needed before Bluetooth devices can be
 * scanned and connected: location permission, then the GPS location service, then on Android 12
 * and later the Bluetooth connect permission, and finally an enabled Bluetooth adapter.
 * checkConnectPermissions starts this chain interactively, while checkDeviceScanConnectPermissions
 * checks every needed permission at once and posts an EventBus message when all are granted. Two
 * activity-result launchers, registered when the view is created, pick the chain up again when the
 * user comes back from the location settings screen or the system Bluetooth prompt. The two
 * boolean flags keep each of those prompts from being shown twice at the same time.
 */
package com.fenmelor.calmevik.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.fenmelor.calmevik.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.calmevik.common.base.OnConfirmOrCancelListener;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.widget.dialog.DidoCommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class PermissionDealwithFragment extends BaseFragment {

    DidoCommonDialog didoCommonDialog;
    /**
     * True from the moment the GPS dialog is shown until its cancel button is pressed or the user
     * returns from location settings.
     */
    private boolean isShowingGPSDialog = false;
    /**
     * True while the system enable-Bluetooth prompt is open, so openBluetooth does not launch it a
     * second time.
     */
    private boolean isShowingEnableBtDialog = false;
    private ActivityResultLauncher<Intent> locationIntentResultLauncher;
    private ActivityResultLauncher<Intent> enableBtIntentResultLauncher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Launchers are registered here, before the fragment starts, as the ActivityResult API
        // requires. On return from location settings the GPS flag is cleared, and the chain moves
        // on to the Bluetooth check only if the GPS provider is now on.
        locationIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    isShowingGPSDialog = false;
                    if (checkGPSIsOpen()) {
                        checkBluetoothConnect();
                    }
                });

        // The result code is ignored. Whatever the user chose, the full BLE permission set is
        // requested next, and a full grant calls openBluetooth again.
        enableBtIntentResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    isShowingEnableBtDialog = false;
                    requiresBLEPermission();
                });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Explains why location access is needed. Confirm starts the runtime location request, and
     * cancel leaves things as they are. The dialog is built once and reused, so a new listener
     * replaces the previous one on each call.
     */
    private void showRequestLocationPermissionDialog() {
        if (!isAdded()) {
            return;
        }

        if (didoCommonDialog == null) {
            didoCommonDialog = new DidoCommonDialog(getContext());
        }
        didoCommonDialog.setOnConfirmListener(new OnConfirmOrCancelListener() {
            @Override
            public void onConfirm() {
                checkLocationPermissions();
            }

            @Override
            public void onCancel() {

            }
        });
        didoCommonDialog.showDialog();
        didoCommonDialog.setPrimaryColor(getActivity().getColor(2131099827));
        String title = getString(R.string.permission_check);
        didoCommonDialog.setTitle(title);

        String message = getString(R.string.blue_scan_permission_explain);
        didoCommonDialog.setMessage(message, true);
        didoCommonDialog.setConfirmTxt(getString(R.string.confirm));
        didoCommonDialog.setCancelTxt(getString(R.string.cancel));
    }

    /***
     * 显示是否开启蓝牙权限窗口（Android12以前，只需位置权限）
     */
    public void checkConnectPermissions() {
        // Both fine and coarse location must be granted to skip the explanation dialog.
        if (!(XXPermissions.isGranted(getActivity(), Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION))) {
            //权限未开启
            showRequestLocationPermissionDialog();
        } else {
            //权限已开启
            onPermissionGranted(Permission.ACCESS_FINE_LOCATION);
        }
    }

    private void checkLocationPermissions() {
        // Only a grant of both permissions moves the chain on; a partial grant is just logged. A
        // denial sends the user to the app's permission settings page through
        // PermissionPageManagement.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> missingPermissions, boolean allGranted) {
                        if (!allGranted) {
                            Log.d("test", "ACCESS_FINE_LOCATION获取部分权限成功，但部分权限未正常授予");
                        } else {
                            Log.d("test", "ACCESS_FINE_LOCATION获取权限成功");
                            onPermissionGranted(Permission.ACCESS_FINE_LOCATION);
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> airedPermissions, boolean twicePermission) {
                        Log.d("test", "权限已被拒绝");
                        PermissionPageManagement.goToSetting(getActivity());
                    }
                });
    }

    /**
     * Only the fine-location string is acted on. Any other permission passed in, as
     * checkDeviceScanConnectPermissions does, matches no case and does nothing.
     */
    private void onPermissionGranted(String permission) {
        switch (permission) {
            case Permission.ACCESS_FINE_LOCATION:
                //获取到Location权限，判断是否开启位置服务
                if (!checkGPSIsOpen() && !isShowingGPSDialog) {
                    // When AppUtil.isForeground reports the app is not in front, no dialog is
                    // shown and the chain stops.
                    if (!AppUtil.isForeground(getActivity())) return;
                    //没有开启位置服务
                    new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.main_aty_neet_location_permission))
                            .setMessage(R.string.open_gps_to_scan_device)
                            .setNegativeButton(getString(R.string.main_aty_cancel),
                                    (dialog, which) -> {
                                        //取消拒绝了
                                        isShowingGPSDialog = false;
                                    })
                            .setPositiveButton(getString(R.string.main_aty_setting),
                                    (dialog, which) -> {
                                        // The launcher is used only while the fragment is still
                                        // attached. The flag is left set and is cleared by the
                                        // launcher callback.
                                        if (isAdded()) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            locationIntentResultLauncher.launch(intent);
                                        }
                                    }).setCancelable(false).show();
                    // Set after show() so that repeated calls while the dialog is open skip it.
                    isShowingGPSDialog = true;
                } else {
                    //已经开启了位置服务，检查Bluetooth权限
                    checkBluetoothConnect();
                }
                break;
        }
    }

    /***
     * Android12以后增加的bluetoothConnect权限
     */
    private void checkBluetoothConnect() {
        // Below Android 12 (API 31) there is no runtime Bluetooth connect permission, so the
        // adapter check follows at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.BLUETOOTH_CONNECT)
                    == PackageManager.PERMISSION_GRANTED) {
                openBluetooth();
            } else {
                requiresBLEPermission();
            }
        } else {
            openBluetooth();
        }
    }

    /**
     * 检查相关权限是否开启
     *
     * @return true：已开启，false：未开启
     */
    public boolean checkDeviceScanConnectPermissions() {
        String[] tempPermissions;
        // On Android 12 and later the three Bluetooth permissions are checked along with both
        // location permissions; on older versions only the two location permissions are checked.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tempPermissions = new String[]{
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
            };
        } else {
            tempPermissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
        }
        List<String> missPermissions = new ArrayList<>();
        // Each granted permission is also passed to onPermissionGranted. For example, on Android
        // 12 with location granted but BLUETOOTH_SCAN missing, the fine-location step may still
        // show the GPS dialog or request BLE permissions, and the method then returns false with
        // one missing entry.
        for (String permission : tempPermissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                missPermissions.add(permission);
            }
        }
        if (!missPermissions.isEmpty()) {
            return false;
        } else {
            // All permissions are present, so message code 105 is broadcast before returning true.
            publishMessage(105);
            return true;
        }
    }


    /**
     * 必须的BLE权限
     */
    @SuppressLint("InlinedApi")
    protected void requiresBLEPermission() {
        // XXPermissions needs an attached fragment to start a request, so a detached fragment does
        // nothing.
        if (!isAdded()) {
            return;
        }
        XXPermissions.with(this)
                .permission(Manifest.permission.BLUETOOTH_CONNECT,//蓝牙连接，Android12引入新的蓝牙权限
                        Manifest.permission.BLUETOOTH_ADVERTISE,
                        Manifest.permission.ACCESS_FINE_LOCATION,//位置权限
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Only a full grant opens Bluetooth. A partial grant is logged, and a
                        // denial does nothing.
                        if (all) {
                            Log.d("test", "获取权限成功");
                            openBluetooth();
                            return;
                        }
                        Log.d("test", "获取部分权限成功，但部分权限未正常授予");
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                    }
                });
    }

    @Deprecated
    private boolean checkLocationIsOpen() {
        // This tests the fine-location permission, not whether the location service is on.
        return ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * 判断GPS是否已开启
     *
     * @return true 表示开启
     */
    protected boolean checkGPSIsOpen() {
        // Only the GPS provider is checked, so a device whose location comes from the network
        // alone counts as off. A missing LocationManager also gives false.
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /***
     * 请求开启蓝牙
     * @return true:successfully open the bluetooth. false: failed to open, mostly the bluetooth be closed
     */
    public boolean openBluetooth() {
        // Returns true only when an adapter exists and is already enabled. A disabled adapter
        // launches the system enable prompt at most once at a time, and only while the fragment is
        // attached. The launcher callback then continues the chain, and false is returned right
        // away.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Device does not support Bluetooth
        if (bluetoothAdapter == null) return false;

        if (!bluetoothAdapter.isEnabled()) {
            if (isShowingEnableBtDialog) return false;
            if (!isAdded()) return false;
            isShowingEnableBtDialog = true;
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            enableBtIntentResultLauncher.launch(enableBtIntent);
            return false;
        }
        return true;
    }


    /**
     * 发送订阅消息
     *
     * @param what what
     */
    private void publishMessage(int what) {
        // The message carries the given code and an empty string, posted on the default EventBus
        // to any subscriber.
        EventBus.getDefault().post(new MessageWrap(what, ""));
    }
}
