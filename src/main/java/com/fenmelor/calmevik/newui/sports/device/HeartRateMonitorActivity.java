/*
 * Reads and changes a connected sports device's heart-rate monitoring settings over Bluetooth. On
 * create it shows a loading dialog, asks the device for the monitor switch state and observes the
 * shared notify LiveData, whose packets all go through updateUIOnNotify. A switch reply of "on"
 * triggers queries for the high and low alert settings, and the first alert reply closes the
 * dialog. Picker choices update the screen at once, send a set command and store pending values,
 * which the next matching device reply is checked against before a result toast is shown.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.databinding.ActivityHeartRateMonitorBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.widget.NumberPickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

public class HeartRateMonitorActivity extends BaseDeviceActivity {
    private static final String TAG = "HeartRateMonitorActivity";
    private ActivityHeartRateMonitorBinding binding;
    private WelcomeGuideViewModel welcomeGuideViewModel;
    /**
     * High-alert threshold used as the picker's starting value; a device reply sets it to -1 when
     * that alert is off, and the picker callback also uses -1 for off.
     */
    private int highRateValue = 190;
    private int lowRateValue = 40;

    // 高心率提醒设置状态变量
    private boolean isSettingHighRateAlert = false;
    /**
     * Recorded when a high-alert set command is sent and compared with the next 0x10 reply to
     * decide which toast to show.
     */
    private boolean pendingHighRateAlertEnabled = false;
    private int pendingHighRateAlertValue = -1;

    // 低心率提醒设置状态变量
    private boolean isSettingLowRateAlert = false;
    /**
     * Same role as the high-alert pending fields, matched against the next 0x11 reply.
     */
    private boolean pendingLowRateAlertEnabled = false;
    private int pendingLowRateAlertValue = -1;

    private LoadingDialog mLoadingDialog;
    /**
     * True from sendCmd until the first reply that ends the initial load, so dismissDialog hides
     * the dialog at most once per load.
     */
    private boolean waitingDeviceStatus = false;


    /**
     * Starts this screen from any Context with an explicit intent that carries no extras.
     */
    public static void startActivity(Context ctx) {
        Intent intent = new Intent(ctx, HeartRateMonitorActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHeartRateMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The store owner is the application object, so this WelcomeGuideViewModel outlives the
        // activity and the isHeartOnLD value written here stays in that shared instance.
        welcomeGuideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        initView();
        setPaddingBottom2(this, binding.getRoot());
        // Runs after initView so the binding and the switch listeners exist before any reply is
        // parsed.
        sendCmd();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.tvMeasureNow.setOnClickListener(onClickEvent);  // 添加测量按钮点击事件
        binding.llHighRateWarning.setOnClickListener(onClickEvent);   // 添加高心率提醒点击事件
        binding.llLowRateWarning.setOnClickListener(onClickEvent);    // 添加低心率提醒点击事件

        // Fires on programmatic setChecked as well as on user taps, so the content area also
        // follows the state reported by the device.
        binding.switchHeartRate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.llContentArea.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        // Only user taps reach this listener; while a sync is running the toggle is flipped back
        // and no command is sent.
        binding.switchHeartRate.setOnUserClickListener((view, checked) -> {
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_heart_rate_monitor_switch_click");
            if (checkIsSyncing()) {
                view.setChecked(!view.isChecked());
                return;
            }
            SportsDeviceCommandUtil.setHeartRateMonitor(checked);
        });

    }

    private void sendCmd() {
        showLoadingDialog();
        waitingDeviceStatus = true;
        SportsDeviceCommandUtil.getHeartRateMonitor();
        // Observing with this activity as lifecycle owner stops delivery once it is destroyed;
        // LiveData also hands over its latest stored packet when the observer becomes active, and
        // that packet goes through the same parser.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    //数据解析
    private void updateUIOnNotify(byte[] responseBytes) {
        // Every branch reads byte 4, so packets shorter than five bytes are dropped before any
        // indexing.
        if (responseBytes == null || responseBytes.length < 5) {
            return;
        }
        Log.d("sport_test", "蓝牙运动相关接收数据：" + HexUtil.encodeHexStr(responseBytes));
        // 检查是否是心率相关的响应
        if (responseBytes[1] == (byte) 0xBC) { // 心率相关响应

            byte subCommand = responseBytes[3];

            if (subCommand == 0x01) { // 心率监测开关状态
                int switchStatus = FmUtils.toUnsignedInt(responseBytes[4]);
                // Status 0 means monitoring is on and any other value means off; for example byte
                // 4 = 0x00 checks the switch and sends both alert queries, while 0x01 unchecks it
                // and closes the dialog.
                welcomeGuideViewModel.isHeartOnLD.setValue(switchStatus == 0);
                binding.switchHeartRate.setChecked(switchStatus == 0);
                // When monitoring is on, the dialog stays up until a 0x10 or 0x11 reply arrives.
                if (switchStatus == 0) {
                    // 开启情况下才发请求
                    SportsDeviceCommandUtil.getHeartRateHighAlert();
                    SportsDeviceCommandUtil.getHeartRateLowAlert();
                } else {
                    dismissDialog();
                }
            } else if (subCommand == 0x10) { // 心率过高提醒
                // Called before the length check so even a short alert packet ends the initial
                // load.
                dismissDialog();    // 隐藏加载框
                if (responseBytes.length < 6) {
                    return;
                }
                int switchStatus = FmUtils.toUnsignedInt(responseBytes[4]);
                int receivedThreshold = FmUtils.toUnsignedInt(responseBytes[5]);
                boolean isEnabled = switchStatus == 0;
                Log.d("HeartRateMonitorActivity", "心率过高提醒 - 开关：" + (switchStatus == 0 ? "开启" : "关闭") + ", 阈值：" + receivedThreshold);

                // Storing -1 for the off state makes the picker open at -1 and lets updatePickerUI
                // show the placeholder text.
                highRateValue = isEnabled ? receivedThreshold : -1;

                // 更新UI
                updatePickerUI(isEnabled, receivedThreshold, binding.tvHighRateValue, binding.tvHighRateUnit);

                if (isSettingHighRateAlert) {
                    // The enabled flags must match, and the threshold counts only when enabled:
                    // pending on at 160 with reply status 0 and threshold 160 succeeds, reply
                    // threshold 150 fails, and pending off with any nonzero status succeeds
                    // whatever the threshold byte holds.
                    boolean success = (isEnabled == pendingHighRateAlertEnabled) &&
                            (!isEnabled || (receivedThreshold == pendingHighRateAlertValue));
                    String message = success ? getString(com.calmevik.common.R.string.ai_callTrans_34) : getString(com.fenmelor.calmevik.R.string.sport_mode_175);
                    ToastUtils.show(message);
                    // Cleared after one reply, so only the first 0x10 reply after a set shows a
                    // toast and later queries show none.
                    isSettingHighRateAlert = false;
                }
            } else if (subCommand == 0x11) { // 心率过低提醒
                dismissDialog();    // 隐藏加载框
                if (responseBytes.length < 6) {
                    return;
                }
                int switchStatus = FmUtils.toUnsignedInt(responseBytes[4]);
                int receivedThreshold = FmUtils.toUnsignedInt(responseBytes[5]);

                boolean isEnabled = switchStatus == 0;
                Log.d("HeartRateMonitorActivity", "心率过低提醒 - 开关：" + (switchStatus == 0 ? "开启" : "关闭") + ", 阈值：" + receivedThreshold);

                // Same off encoding as the high alert, stored for the low picker.
                lowRateValue = isEnabled ? receivedThreshold : -1;

                // 更新UI
                updatePickerUI(isEnabled, receivedThreshold, binding.tvLowRateValue, binding.tvLowRateUnit);

                // Same comparison as the high branch, using the low-alert pending fields.
                if (isSettingLowRateAlert) {
                    boolean success = (isEnabled == pendingLowRateAlertEnabled) &&
                            (!isEnabled || (receivedThreshold == pendingLowRateAlertValue));
                    String message = success ? getString(com.calmevik.common.R.string.ai_callTrans_34) : getString(com.fenmelor.calmevik.R.string.sport_mode_175);
                    ToastUtils.show(message);
                    isSettingLowRateAlert = false;
                }
            }
        }
    }

    /**
     * Hides the dialog 600 ms later on the main looper, and only on the first call after sendCmd
     * because the flag is cleared at once.
     */
    private void dismissDialog() {
        // 只有在等待设备状态时才隐藏 dialog
        if (waitingDeviceStatus) {
            waitingDeviceStatus = false;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                hideLoadingDialog();
            }, 600); // 延迟600ms
        }
    }

    private void showLoadingDialog() {
        // One non-cancelable dialog is created lazily and reused; the isShowing check keeps
        // repeated calls from showing it twice.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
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

    // 显示测量对话框
    private void showMeasureDialog() {
        HealthMeasureDialogFragment dialogFragment = HealthMeasureDialogFragment.newInstance(1);
        dialogFragment.showDialog(this);
    }

    // 显示高心率提醒选择器
    private void showHighPicker() {
        int currentValue = highRateValue;
        // The callback updates the screen before the device answers; the following 0x10 reply
        // overwrites the displayed value with what the device reports.
        NumberPickerCustom picker = new NumberPickerCustom(this, 200, 150, 10, currentValue, new NumberPickerCustom.PickerCallback() {
            @Override
            public void setData(int pickerNum) {
                highRateValue = pickerNum;
                boolean isOpen = pickerNum != -1;
                updatePickerUI(isOpen, pickerNum, binding.tvHighRateValue, binding.tvHighRateUnit);

                // 设置请求状态变量
                isSettingHighRateAlert = true;
                pendingHighRateAlertEnabled = pickerNum != -1;
                pendingHighRateAlertValue = highRateValue;

                // The value is sent together with the enabled flag, so -1 goes out as the
                // threshold when the alert is turned off.
                SportsDeviceCommandUtil.setHeartRateHighAlert(highRateValue != -1, highRateValue);
            }
        });
        picker.show();
    }

    // 显示低心率提醒选择器
    private void showLowPicker() {
        int currentValue = lowRateValue;
        // Mirrors the high picker, with the low-alert fields and the set command for the low
        // alert.
        NumberPickerCustom picker = new NumberPickerCustom(this, 50, 40, 5, currentValue, new NumberPickerCustom.PickerCallback() {
            @Override
            public void setData(int pickerNum) {
                lowRateValue = pickerNum;
                boolean isOpen = pickerNum != -1;
                updatePickerUI(isOpen, pickerNum, binding.tvLowRateValue, binding.tvLowRateUnit);

                // 设置请求状态变量
                isSettingLowRateAlert = true;
                pendingLowRateAlertEnabled = pickerNum != -1;
                pendingLowRateAlertValue = lowRateValue;

                SportsDeviceCommandUtil.setHeartRateLowAlert(lowRateValue != -1, lowRateValue);
            }
        });
        picker.show();
    }

    /**
     * A value counts as set only when isOpen is true and pickerNum is not -1; otherwise the
     * placeholder string is shown at 18 sp and the unit is hidden, while a set value is shown at
     * 27 sp with its unit.
     */
    public static void updatePickerUI(boolean isOpen, int pickerNum, TextView tvValue, TextView tvUnit) {
        if (isOpen && pickerNum != -1) {
            // 开启状态：显示数值和单位
            tvValue.setText(String.valueOf(pickerNum));
            tvValue.setTextSize(27);
            tvUnit.setVisibility(View.VISIBLE);
        } else {
            // 关闭状态：显示提示文字，隐藏单位
            tvValue.setText(com.fenmelor.calmevik.R.string.sa_main_3);
            tvValue.setTextSize(18);
            tvUnit.setVisibility(View.GONE);
        }
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {

        @Override
        public void singleClick(View v) {
            int id = v.getId();
            if (id == com.fenmelor.calmevik.R.id.iv_back) {
                finish();
            } else if (id == com.fenmelor.calmevik.R.id.tv_measure_now) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_heart_rate_measure_now_click");
                if (checkIsSyncing()) {
                    return;
                }
                showMeasureDialog();
            } else if (id == com.fenmelor.calmevik.R.id.ll_high_rate_warning) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_heart_rate_high_alert_threshold_select");
                if (checkIsSyncing()) {
                    return;
                }
                showHighPicker();
            } else if (id == com.fenmelor.calmevik.R.id.ll_low_rate_warning) {
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_heart_rate_low_alert_threshold_select");
                if (checkIsSyncing()) {
                    return;
                }
                showLowPicker();
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Hidden before super.onDestroy so the dialog does not outlive the activity window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
