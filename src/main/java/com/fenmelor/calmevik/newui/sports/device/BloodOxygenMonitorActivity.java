/*
 * Shows and edits a watch's blood oxygen settings: real-time monitoring on or off, and a
 * low-oxygen alert threshold. On create it shows a loading dialog and asks the watch for the
 * monitoring state. Each reply arrives through the shared notify LiveData and is parsed in
 * updateUIOnNotify. When monitoring is on, that reply triggers a second request for the alert
 * settings, and the dialog is hidden after whichever reply ends the read. An alert change made in
 * the picker is confirmed by comparing the device's next alert reply with the values the user
 * chose.
 */
package com.fenmelor.calmevik.newui.sports.device;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.ActivityBloodOxygenMonitorBinding;
import com.fenmelor.calmevik.newui.fm.FmUtils;
import com.fenmelor.calmevik.newui.sports.SportsDeviceCommandUtil;
import com.fenmelor.calmevik.newui.sports.guide.WelcomeGuideViewModel;
import com.fenmelor.calmevik.widget.NumberPickerCustom;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.HexUtil;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.common.util.UmengManageUtil;
import com.calmevik.magic_voice.ui.importaudio.LoadingDialog;

public class BloodOxygenMonitorActivity extends BaseDeviceActivity {

    private static final String TAG = "BloodOxygenMonitorActivity";

    private ActivityBloodOxygenMonitorBinding binding;
    private WelcomeGuideViewModel guideViewModel;
    /**
     * Current alert threshold, or -1 when the alert is off; it also seeds the picker's initial
     * selection.
     */
    private int bloodOxygenValue = 90; // 默认血氧值
    /**
     * Set by the picker callback and cleared by the next alert reply, which then shows a success
     * or failure toast.
     */
    private boolean isSettingOxygenLowAlert = false; // 是否正在设置血氧过低提醒
    /**
     * Values the user picked, kept for comparison with the device's readback; a threshold of -1
     * means the alert was turned off.
     */
    private boolean pendingOxygenLowAlertEnabled = false; // 待回读校验的血氧过低提醒开关状态
    private int pendingOxygenLowAlertValue = -1; // 待回读校验的血氧过低提醒阈值
    private LoadingDialog mLoadingDialog;
    /**
     * True from the initial status request until the reply that ends that read, so only the
     * initial read hides the loading dialog.
     */
    private boolean waitingDeviceStatus = false;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BloodOxygenMonitorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodOxygenMonitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        guideViewModel = new ViewModelProvider(MyApplication.getInstance()).get(WelcomeGuideViewModel.class);
        initView();
        initObserver();
        // The observer is attached first, so the reply to this request is parsed by
        // updateUIOnNotify and closes the loading dialog opened here.
        sendCommand();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(onClickEvent);

        // 实时监测开关状态改变监听
        binding.switchBloodOxygen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updateContentVisibility(isChecked);
        });
        // 实时监测开关点击监听
        binding.switchBloodOxygen.setOnUserClickListener((switchView, isChecked) -> {
            // 埋点
            UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_spo2_monitor_switch_click");
            if (checkIsSyncing()) {
                // The click has already flipped the switch, so flipping it back keeps the UI
                // matching the unchanged device state while a sync runs.
                switchView.setChecked(!switchView.isChecked()); // 恢复开关状态
                return;
            }
            // Nothing here waits for a reply; any later monitoring-state reply still sets the
            // switch through updateUIOnNotify.
            SportsDeviceCommandUtil.setSpO2Monitor(isChecked);
        });

        // 立即测量
        binding.tvMeasureNow.setOnClickListener(onClickEvent);
        // 血氧过低提醒
        binding.llBloodOxygenWarning.setOnClickListener(onClickEvent);
    }

    /**
     * 初始化监听
     */
    private void initObserver() {
        // Every notify frame from the shared view model arrives here, not only blood oxygen
        // replies, so updateUIOnNotify filters them.
        deviceViewModel.bluetoothDeviceNotifyLiveData.observe(this, new Observer<byte[]>() {
            @Override
            public void onChanged(byte[] bytes) {
                updateUIOnNotify(bytes);
            }
        });
    }

    /**
     * 发送命令读取状态
     */
    private void sendCommand() {
        showLoadingDialog();
        waitingDeviceStatus = true;
        // 读取手表血氧监测状态
        SportsDeviceCommandUtil.getSpO2Monitor();
    }

    /**
     * 接收手表返回的值，根据返回值刷新UI
     *
     * @param value 蓝牙返回的数据
     */
    private void updateUIOnNotify(byte[] value) {
        // Frames shorter than five bytes are dropped, because the command byte at index 3 and the
        // first payload byte at index 4 are read below.
        if (value == null || value.length < 5) {
            return;
        }
        final byte indexRequest = 0x00;
        final byte indexBloodOxygenLowAlert = 0x12;
        byte contentData = 0x00;

        Log.d("BloodOxygenMonitorActivity", "血氧数据：" + HexUtil.encodeHexStr(value));
        // Only frames starting with the expected two header bytes are handled; byte 3 picks the
        // reply type, and other types are ignored.
        if (value[0] == (byte) 0xA5 && value[1] == (byte) 0xBC) {
            switch (value[3]) {
                case indexRequest: {
                    // 实时监测开关判断
                    contentData = value[4];
                    boolean isOn = FmUtils.toUnsignedInt(contentData) == 0; // 0表示开启，1表示关闭
                    binding.switchBloodOxygen.setChecked(isOn);
                    guideViewModel.isOxygenOnLD.setValue(isOn);
                    // With monitoring on, the read continues with the alert request, so the
                    // loading dialog stays up until the alert reply; with it off, the read ends
                    // here.
                    if (isOn) {
                        // 发送获取血氧过低提醒命令
                        SportsDeviceCommandUtil.getOxygenLowAlert();
                    } else {
                        dismissDialog();
                    }
                    break;
                }
                case indexBloodOxygenLowAlert: { // 血氧过低提醒
                    // Called before the length check, so even a short alert reply ends the initial
                    // read.
                    dismissDialog();
                    if (value.length < 6) {
                        break;
                    }
                    int switchState = FmUtils.toUnsignedInt(value[4]);
                    int threshold = FmUtils.toUnsignedInt(value[5]);
                    boolean isEnabled = switchState == 0; // 0表示开启，1表示关闭
                    Log.d("BloodOxygenMonitorActivity", "血氧过低提醒 - 开关：" + (switchState == 0 ? "开启" : "关闭") + 
                            ", 阈值：" + threshold);
                    // Example: payload bytes 0 and 88 store 88 as enabled; bytes 1 and 88 store -1
                    // and pass isEnabled false to the shared UI helper.
                    bloodOxygenValue = isEnabled ? threshold : -1;
                    HeartRateMonitorActivity.updatePickerUI(isEnabled, bloodOxygenValue, binding.tvBloodOxygenValue,
                            binding.tvBloodOxygenUnit);
                    if (isSettingOxygenLowAlert) {
                        // Off needs only the switch byte to match, while on also needs the
                        // threshold. Picking 85 expects switch byte 0 and threshold 85; choosing
                        // off expects switch byte 1 whatever threshold comes back.
                        boolean isVerified = isEnabled == pendingOxygenLowAlertEnabled
                                && (!isEnabled || threshold == pendingOxygenLowAlertValue);
                        ToastUtils.show(getString(isVerified ? com.calmevik.common.R.string.ai_callTrans_34 : com.fenmelor.calmevik.R.string.sport_mode_175));
                        isSettingOxygenLowAlert = false;
                    }
                    break;
                }
            }
        }
    }

    private void dismissDialog() {
        // Later alert replies caused by user changes find the flag cleared and schedule no further
        // hide.
        if (waitingDeviceStatus) {
            waitingDeviceStatus = false;
            new Handler(Looper.getMainLooper()).postDelayed(this::hideLoadingDialog, 600);
        }
    }

    private void showLoadingDialog() {
        // Created once and reused; it is not cancelable, so a back press does not close it.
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

    /**
     * 根据实时测量开关状态更新相关View的可见性
     *
     * @param isChecked 实时测量开关状态
     */
    private void updateContentVisibility(boolean isChecked) {
        binding.llBloodOxygenWarning.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        binding.tvMeasureNow.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void showWarningPicker() {
        // bloodOxygenValue is the initial selection, so the picker opens on the last value read or
        // chosen, or -1 when the alert is off.
        NumberPickerCustom numberPickerCustom = new NumberPickerCustom(this, 90, 80, 5, bloodOxygenValue,
                new NumberPickerCustom.PickerCallback() {
                    @Override
                    public void setData(int data) {
                        // A picked value of -1 means the alert is turned off; the label changes
                        // before the device answers.
                        HeartRateMonitorActivity.updatePickerUI(data != -1, data, binding.tvBloodOxygenValue, binding.tvBloodOxygenUnit);
                        isSettingOxygenLowAlert = true;
                        pendingOxygenLowAlertEnabled = data != -1;
                        pendingOxygenLowAlertValue = data;
                        // When turning the alert off, the previous threshold is sent with the off
                        // flag. For example, if 90 was set and the user picks off, the command
                        // carries false and 90.
                        SportsDeviceCommandUtil.setOxygenLowAlert(data != -1, data == -1 ? bloodOxygenValue : data);
                        // Assigned only after sending, so the off case above can still use the old
                        // threshold.
                        bloodOxygenValue = data;
                    }
                });
        numberPickerCustom.show();
    }

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.iv_back) {
                finish();
            } else if (viewId == R.id.tv_measure_now) {
                // 立即测量
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_spo2_measure_now_click");
                showMeasureDialog();
            } else if (viewId == R.id.ll_blood_oxygen_warning) {
                // 血氧过低提醒
                UmengManageUtil.sendEvent(MyApplication.getInstance(), "apex_spo2_alert_threshold_select");
                showWarningPicker();
            }
        }
    };

    /**
     * 显示测量对话框
     */
    private void showMeasureDialog() {
        HealthMeasureDialogFragment dialog = HealthMeasureDialogFragment.newInstance(2);
        dialog.showDialog(this);
    }

    @Override
    protected void onDestroy() {
        // Hides any loading dialog that is still showing before the activity is torn down.
        hideLoadingDialog();
        super.onDestroy();
    }
}
