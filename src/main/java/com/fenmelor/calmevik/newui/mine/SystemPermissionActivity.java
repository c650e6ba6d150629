/*
 * Shows seven permission rows, permissionTv1 to permissionTv7, covering Bluetooth, location,
 * microphone, storage, camera, notifications and notification access. A row with its condition met
 * is selected and shows P_v1_24_0center_15; otherwise it is unselected and shows
 * P_v1_24_0center_16. initView recomputes every row and runs from onResume, so returning from a
 * system dialog or settings page refreshes the list. Tapping an unselected row asks for that
 * permission through an inherited helper, whose listener updates the row at once, while selected
 * rows ignore taps. The notification-access row and the sysPer row leave the app for system
 * settings instead of requesting anything.
 */
package com.fenmelor.calmevik.newui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.ring.notify.RingMessageNotifyHelper;
import com.fenmelor.calmevik.base.BaseActivity;
import com.fenmelor.calmevik.base.MessageWrap;
import com.fenmelor.calmevik.databinding.ActivitySystemPermissionBinding;
import com.calmevik.common.base.permission.OnPermissionListener;
import com.calmevik.common.base.permission.PermissionType;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.PermissionPageManagement;
import com.calmevik.common.util.SystemPhotoPickerUtil;
import com.calmevik.common.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemPermissionActivity extends BaseActivity {
    private final String TAG = "SystemPermissionActivity";
    private ActivitySystemPermissionBinding binding;

    /**
     * Runs on the main thread as the annotation requests; the base handling runs first, and event
     * code 400 additionally shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onGetMessage(MessageWrap wrap) {
        super.onGetMessage(wrap);
        int eventCode = wrap.getEventCode();
        if (eventCode == 400) {
            ToastUtils.show(getString(R.string.cd_main_1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySystemPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData and initEvent run once here, while row state is left to onResume, which follows
        // onCreate in the activity lifecycle.
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecking on every resume is what picks up changes made outside the app, such as a
        // permission revoked in system settings or notification access enabled after
        // openNotificationListenerSettings.
        initView();
    }

    private void initView() {
        //蓝牙
        boolean bluetoothGranted = checkPermissions(PermissionType.BLUETOOTH);
        boolean bluetoothOpen = checkBluetoothIsOpen();
        // A granted permission alone is not enough: the row is selected only when checkPermissions
        // and checkBluetoothIsOpen both return true, so granted with the adapter off shows the
        // unselected row.
        boolean bluetoothPermission = bluetoothGranted && bluetoothOpen;
        if (bluetoothPermission) {
            binding.permissionTv1.setText(getString(R.string.P_v1_24_0center_15));
            binding.permissionTv1.setSelected(true);
        } else {
            binding.permissionTv1.setText(getString(R.string.P_v1_24_0center_16));
            binding.permissionTv1.setSelected(false);
        }
        //定位
        boolean locationGranted = checkPermissions(PermissionType.LOCATION);
        boolean gpsOpen = checkGPSIsOpen();
        // Same rule as Bluetooth: a granted location permission with checkGPSIsOpen false still
        // gives the unselected row.
        boolean locationPermission = locationGranted && gpsOpen;
        if (locationPermission) {
            binding.permissionTv2.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv2.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv2.setSelected(locationPermission);
        //麦克风
        boolean microphonePermission = checkPermissions(PermissionType.RECORD_AUDIO);
        if (microphonePermission) {
            binding.permissionTv3.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv3.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv3.setSelected(microphonePermission);
        //存储
        boolean writeStoragePermission = SystemPhotoPickerUtil.isPhotoPickerAvailable(this);
        if (writeStoragePermission) {
            binding.permissionTv4.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv4.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv4.setSelected(writeStoragePermission);
        //相机
        boolean cameraPermission = checkPermissions(PermissionType.CAMERA);
        if (cameraPermission) {
            binding.permissionTv5.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv5.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv5.setSelected(cameraPermission);
        //通知
        boolean notificationPermission = checkPermissions(PermissionType.NOTIFICATION);
        if (notificationPermission) {
            binding.permissionTv6.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv6.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv6.setSelected(notificationPermission);
        //通知读取权限
        boolean notificationReadPermission = RingMessageNotifyHelper.hasNotificationListenerPermission(this);
        if (notificationReadPermission) {
            binding.permissionTv7.setText(getString(R.string.P_v1_24_0center_15));
        } else {
            binding.permissionTv7.setText(getString(R.string.P_v1_24_0center_16));
        }
        binding.permissionTv7.setSelected(notificationReadPermission);

    }

    private void initEvent() {
        binding.ivBack.setOnClickListener(view -> finish());
        //蓝牙
        binding.permissionTv1.setOnClickListener(view -> {
            // isSelected() doubles as the granted flag: a selected row, whether set by initView or
            // by an earlier callback, ignores taps until onResume recomputes it.
            if (!binding.permissionTv1.isSelected()) {
                // The listener overwrites the row as soon as the result arrives, without waiting
                // for onResume.
                getBluetoothPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        binding.permissionTv1.setText(getString(R.string.P_v1_24_0center_15));
                        binding.permissionTv1.setSelected(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        binding.permissionTv1.setText(getString(R.string.P_v1_24_0center_16));
                        binding.permissionTv1.setSelected(false);
                    }
                }, getString(R.string.h_main_9));
            }
        });
        //定位
        binding.permissionTv2.setOnClickListener(view -> {
            if (!binding.permissionTv2.isSelected()) {
                getBluetoothPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        // On grant, the row turns selected only if checkGPSIsOpen is also true,
                        // matching initView; otherwise only a log line is written and the row
                        // keeps its current state.
                        if (checkGPSIsOpen()) {
                            binding.permissionTv2.setText(getString(R.string.P_v1_24_0center_15));
                            binding.permissionTv2.setSelected(true);
                        } else {
                            LogUtil.e("test===>请打开手机GPS!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        binding.permissionTv2.setText(getString(R.string.P_v1_24_0center_16));
                        binding.permissionTv2.setSelected(false);
                    }
                }, getString(R.string.h_main_9));
            }
        });
        //麦克风
        binding.permissionTv3.setOnClickListener(view -> {
            if (!binding.permissionTv3.isSelected()) {
                getRecordAudioPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        binding.permissionTv3.setText(getString(R.string.P_v1_24_0center_15));
                        binding.permissionTv3.setSelected(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        binding.permissionTv3.setText(getString(R.string.P_v1_24_0center_16));
                        binding.permissionTv3.setSelected(false);
                    }
                }, getString(R.string.m_personal_2));
            }
        });
        //存储
        binding.permissionTv4.setOnClickListener(view -> {
            if (!binding.permissionTv4.isSelected()) {
                // No request is made for this row; a tap marks it selected, and the next onResume
                // resets it to whatever isPhotoPickerAvailable returns.
                binding.permissionTv4.setText(getString(R.string.P_v1_24_0center_15));
                binding.permissionTv4.setSelected(true);
            }
        });
        //相机
        binding.permissionTv5.setOnClickListener(view -> {
            if (!binding.permissionTv5.isSelected()) {
                getCameraPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        binding.permissionTv5.setText(getString(R.string.P_v1_24_0center_15));
                        binding.permissionTv5.setSelected(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        binding.permissionTv5.setText(getString(R.string.P_v1_24_0center_16));
                        binding.permissionTv5.setSelected(false);
                    }
                }, getString(com.calmevik.common.R.string.app_permission_17));
            }
        });
        //通知
        binding.permissionTv6.setOnClickListener(view -> {
            if (!binding.permissionTv6.isSelected()) {
                getNotificationPermission(new OnPermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionType permissionType) {
                        binding.permissionTv6.setText(getString(R.string.P_v1_24_0center_15));
                        binding.permissionTv6.setSelected(true);
                    }

                    @Override
                    public void onPermissionDenied(PermissionType permissionType) {
                        binding.permissionTv6.setText(getString(R.string.P_v1_24_0center_16));
                        binding.permissionTv6.setSelected(false);
                    }
                }, getString(R.string.cd_sleep_133));
            }
        });
        //通知读取权限
        binding.permissionTv7.setOnClickListener(view -> {
            if (!binding.permissionTv7.isSelected()) {
                // Nothing comes back from the settings page, so the row changes only when onResume
                // calls initView on return.
                openNotificationListenerSettings();
            }
        });
        //权限管理
        binding.sysPer.setOnClickListener(view -> {
            // Opens the app's permission page through PermissionPageManagement, whatever the rows
            // currently show.
            PermissionPageManagement.goToSetting(this);
        });
    }

    /**
     * 打开系统设置中的通知监听界面，让用户开启「允许访问通知」的权限
     */
    private void openNotificationListenerSettings() {
        try {
            // If no activity handles ACTION_NOTIFICATION_LISTENER_SETTINGS, startActivity throws
            // ActivityNotFoundException, and the catch sends the user to the app settings page
            // instead.
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            startActivity(intent);
        } catch (Exception e) {
            // 无法打开时跳转应用设置
            PermissionPageManagement.goToSetting(this);
        }
    }

    private void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
