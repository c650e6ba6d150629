/*
 * Shows the neck health monitor switch and, while it is on, entries for sensor calibration and the
 * stretch reminder interval. On open it shows a loading dialog and queries the monitor state;
 * replies arrive on the device notify stream and are told apart by the command byte. An on monitor
 * reply triggers a reminder query, and the reminder reply closes the loading dialog, so the two
 * queries run in that order. Tapping calibration queries wear status first and opens calibration
 * only for status 0, and a reminder change is checked by comparing the reply with the value just
 * sent.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityCervicalHealthMonitorBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.widget.NumberPickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.common.widget.CommonDialog;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

/**
 * 颈椎健康监测
 */
public class CervicalHealthMonitorActivity extends BaseDeviceActivity {

    private static final String TAG = "CervicalHealthMonitorActivity";
    private ActivityCervicalHealthMonitorBinding binding;

    /**
     * Obtained from the application-owned store, so other screens using that store see the same
     * instance; its isCervicalLD is set from each monitor reply.
     */
    private WelcomeGuideViewModel welcomeGuideViewModel;

    public static void startActivity(Context context) {
        Intent intent1 = new Intent(context, CervicalHealthMonitorActivity.class);
        context.startActivity(intent1);
    }

    /**
     * Created on first use and reused after that.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);

        binding = ActivityCervicalHealthMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        sendCommand();

        initObserver();

    }

    protected void initView() {

        binding.ivBack.setOnClickListener(onClickEvent);

        // 开关状态变化时更新内容显示
        binding.switchCervicalHealth.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Fires for both user taps and setChecked calls from device replies, so the two
            // entries follow the switch either way.
            updateContentVisibility(isChecked);
        });

        binding.switchCervicalHealth.setOnUserClickListener((view, isChecked) -> {
            // 颈椎传感器开关切换按钮点击
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_health_monitor_switch_click");

            if (checkIsSyncing()) {
                // Flipping the switch back undoes the tap without sending a command; the flip also
                // runs the checked listener, so the entries return to their previous visibility.
                view.setChecked(!view.isChecked());
                return;
            }

            // The switch already shows the new state; a later 0x02 reply, if one comes, sets it
            // from the device.
            SportsDeviceCommandUtil.setNeckHealthMonitor(isChecked);
        });

        binding.llSensorCalibration.setOnClickListener(onClickEvent);
        binding.llCervicalRelaxReminder.setOnClickListener(onClickEvent);
    }

    /**
     * Picker bounds in minutes; -1 marks the reminder as off, both in reminderTime and in the
     * command sent.
     */
    private static final int REMINDER_MAX_MINUTES = 60;
    private static final int REMINDER_MIN_MINUTES = 10;
    private static final int REMINDER_CLOSE_VALUE = -1;
    /**
     * 无设备状态默认选中
     */
    private int reminderTime = 30;

    /**
     * True from a picker confirmation until the next 0x0E reply, which is then checked against the
     * two pending values below.
     */
    private boolean isSettingNeckStretchReminder = false;
    private boolean pendingNeckStretchReminderEnabled = false;
    private int pendingNeckStretchReminderValue = REMINDER_CLOSE_VALUE;
    /**
     * Set only by the initial query, so the loading dialog is closed once, by the first 0x02 off
     * reply or 0x0E reply.
     */
    private boolean waitingDeviceStatus = false;

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.ll_sensor_calibration) {
                //颈椎传感器开关开启状态下点击【传感器校准】
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_sensor_calibration_entry_click");
                // The answer comes back as a 0x0C frame; updateUIOnNotify decides there whether to
                // open calibration.
                SportsDeviceCommandUtil.getNeckSensorWearStatus();
            } else if (id == R.id.ll_cervical_relax_reminder) {
                //颈椎传感器开关开启状态下点击【颈椎放松提醒】
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_cervical_stretch_interval_select");
                showWarningPicker();
            }
        }
    };

    private void sendCommand() {
        showLoadingDialog();
        // Raised before the query so that the first reply can close the loading dialog.
        waitingDeviceStatus = true;
        SportsDeviceCommandUtil.getNeckHealthMonitor();
    }

    private void initObserver() {
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, value -> {
            updateUIOnNotify(value);
        });
    }

    private void updateContentVisibility(boolean isOn) {
        binding.llSensorCalibration.setVisibility(isOn ? View.VISIBLE : View.GONE);
        binding.llCervicalRelaxReminder.setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示颈椎放松提醒选择
     */
    private void showWarningPicker() {
        NumberPickerCustom numberPickerCustom = new NumberPickerCustom(this, REMINDER_MAX_MINUTES, REMINDER_MIN_MINUTES,
                REMINDER_MIN_MINUTES, reminderTime, new NumberPickerCustom.PickerCallback() {
            @Override
            public void setData(int value) {
                // 确认按钮
                reminderTime = value;
                // The label changes before the device answers; a later 0x0E reply rewrites it with
                // the device's values.
                HeartRateMonitorActivity.updatePickerUI(reminderTime != REMINDER_CLOSE_VALUE, reminderTime, binding.tvReminderTime, binding.tvReminderUnit);
                isSettingNeckStretchReminder = true;
                pendingNeckStretchReminderEnabled = reminderTime != REMINDER_CLOSE_VALUE;
                pendingNeckStretchReminderValue = reminderTime;
                // A value of -1 sends the reminder as off; any other value sends it on with that
                // many minutes.
                SportsDeviceCommandUtil.setNeckStretchReminder(reminderTime != REMINDER_CLOSE_VALUE, reminderTime);
            }
        });
        numberPickerCustom.show();
    }

    private void updateUIOnNotify(byte[] value) {
        // Five bytes is enough for 0x02 and 0x0C, which read only index 4; the 0x0E branch checks
        // for a sixth byte itself.
        if (value == null || value.length < 5) return;

        // --- 核心過濾邏輯 ---
        // 只有當第一個位元組是 0xA5 且 第二個位元組是 0xBC 時，才認為是有效指令
        if (value[0] != (byte) 0xA5 || value[1] != (byte) 0xBC) {
            return;
        }

        byte cmd = value[3];

        // 頸椎主開關 0x02
        if (cmd == 0x02) {
            // A status byte of 0 means on; any other value is treated as off.
            boolean isOpen = FmUtils.toUnsignedInt(value[4]) == 0;

            welcomeGuideViewModel.isCervicalLD.setValue(isOpen);

            // 更新開關狀態
            binding.switchCervicalHealth.setChecked(isOpen);

            if (isOpen) {
                // With the monitor on, loading stays up until the reminder reply arrives; with it
                // off there is no reminder to fetch, so loading closes now.
                SportsDeviceCommandUtil.getNeckStretchReminder();
            } else {
                dimissDialog();
            }
        }
        // 頸椎放鬆提醒 0x0E
        else if (cmd == 0x0E) {
            // Loading is closed before the length check so a short reminder frame still ends the
            // wait.
            dimissDialog();
            if (value.length < 6) {
                return;
            }
            int onOff = FmUtils.toUnsignedInt(value[4]);
            int time = FmUtils.toUnsignedInt(value[5]);
            boolean reminderOn = (onOff == 0);
            // Example: bytes 00 and 1E give an on reminder of 30 minutes; any nonzero onOff byte
            // stores -1, while the raw time byte is still passed to the label.
            reminderTime = reminderOn ? time : REMINDER_CLOSE_VALUE;
            // 立即更新放鬆提醒 UI
            HeartRateMonitorActivity.updatePickerUI(reminderOn, time, binding.tvReminderTime, binding.tvReminderUnit);

            if (isSettingNeckStretchReminder) {
                // Example: after choosing 30, a reply of on with 30 counts as success; a reply of
                // off, or on with 20, shows the failure text. When both sides are off the time
                // byte is ignored.
                boolean success = reminderOn == pendingNeckStretchReminderEnabled
                        && (!reminderOn || time == pendingNeckStretchReminderValue);
                String message = success ? getString(com.calmevik.common.R.string.ai_callTrans_34) : getString(R.string.sport_mode_175);
                ToastUtils.show(message);
                // Cleared after any reply, so only the first reminder reply after a confirmation
                // produces a toast.
                isSettingNeckStretchReminder = false;
            }
        }
        // 頸椎傳感器佩戴狀態 0x0C
        else if (cmd == 0x0C) {
            // Status 0 opens calibration; 1, 2 or any other value shows the wear hint dialog.
            int wearStatus = FmUtils.toUnsignedInt(value[4]);
            String statusText;
            switch (wearStatus) {
                case 0:
                    statusText = "双耳佩戴";
                    break;
                case 1:
                    statusText = "单耳佩戴";
                    break;
                case 2:
                    statusText = "双耳出耳";
                    break;
                default:
                    statusText = "未知状态";
                    break;
            }
            Log.d(TAG, "颈椎传感器佩戴状态：" + statusText);

            if (wearStatus == 0) {
                CervicalCalibrationActivity.startActivity(this);
            } else {
                showCheckDialog();
            }

        }
    }

    private void dimissDialog() {
        // The flag makes this a one-time close: reminder replies after the user changes the
        // interval leave the loading dialog alone.
        if (waitingDeviceStatus) {
            waitingDeviceStatus = false;
            // 延迟 600 毫秒再隱藏 Loading
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Runs 600 ms later on the main looper; hideLoadingDialog checks isShowing, so a
                // dialog already gone is skipped.
                hideLoadingDialog();
            }, 600);
        }
    }

    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
            // Not cancelable, so the back key cannot dismiss it while the first reply is awaited.
            mLoadingDialog.setCancelable(false);
        }

        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog before the activity window goes away.
        hideLoadingDialog();
        super.onDestroy();
    }

    /**
     * 提示未佩戴dialog
     */
    private void showCheckDialog() {
        View inflate = View.inflate(this, R.layout.dialog_new_msg, null);
        CommonDialog exitDialog = new CommonDialog(this, inflate);
        exitDialog.setGravity(Gravity.CENTER);
        exitDialog.setWidth(-1);
        exitDialog.showDialog();

        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        TextView btnConfirm = inflate.findViewById(R.id.btn_confirm);
        TextView btnCancel = inflate.findViewById(R.id.btn_cancel);

        tvMessage.setGravity(Gravity.CENTER);
        // Single-button dialog: cancel is hidden and confirm only dismisses.
        btnCancel.setVisibility(View.GONE);
        tvMessage.setText(getString(R.string.sport_mode_113));
        btnConfirm.setText(getString(R.string.sa_known));
        btnConfirm.setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                // 确定按钮点击
                exitDialog.dismissDialog();
            }
        });

    }
}
