/*
 * Keeps the device's call, low-battery and auto-power-off prompt-tone switches in step with the
 * Bluetooth device. initView binds the layout, takes the shared BluetoothDeviceViewModel and wires
 * the clicks. initData, which relies on both, then observes disconnects and incoming packets and
 * sends the three query commands. Each command is five hex bytes: the fourth byte is the tone type
 * and the fifth is ff for a query or 00/01 for open/close.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentDeviceCallPromptBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;

/**
 * 设备通话及提示音管理页面
 * 匹配 fragment_device_call_prompt.xml 布局
 */
public class DeviceCallPromptFragment extends BaseFragment {

    private static final String TAG = "DeviceCallPromptFragment";

    // 通话提示音类型
    private static final byte PROMPT_TYPE_CALL = 0x02;
    // 低电量提示音类型
    private static final byte PROMPT_TYPE_LOW_BATTERY = 0x03;
    // 自动关机提示音类型
    private static final byte PROMPT_TYPE_AUTO_POWER_OFF = 0x04;
    // 提示音状态：开
    private static final byte PROMPT_STATUS_OPEN = 0x00;

    // 查询 APP 端下发的通话提示音设备当前状态指令
    private static final String CMD_QUERY_CALL_TONE = "aaca0202ff";
    // 查询 APP 端下发的低电量提示音设备当前状态指令
    private static final String CMD_QUERY_LOW_BATTERY_TONE = "aaca0203ff";
    // 查询 APP 端下发的自动关机提示音设备当前状态指令
    private static final String CMD_QUERY_AUTO_POWER_OFF_TONE = "aaca0204ff";
    // 设置通话提示音开关指令（开）
    private static final String CMD_SET_CALL_TONE_OPEN = "aaca020200";
    // 设置通话提示音开关指令（关）
    private static final String CMD_SET_CALL_TONE_CLOSE = "aaca020201";
    // 设置低电量提示音开关指令（开）
    private static final String CMD_SET_LOW_BATTERY_TONE_OPEN = "aaca020300";
    // 设置低电量提示音开关指令（关）
    private static final String CMD_SET_LOW_BATTERY_TONE_CLOSE = "aaca020301";
    // 设置自动关机提示音开关指令（开）
    private static final String CMD_SET_AUTO_POWER_OFF_TONE_OPEN = "aaca020400";
    // 设置自动关机提示音开关指令（关）
    private static final String CMD_SET_AUTO_POWER_OFF_TONE_CLOSE = "aaca020401";

    /**
     * Set in initView; the click listener and updateUIOnNotify both dereference it, so they need
     * initView to have run.
     */
    private FragmentDeviceCallPromptBinding binding;
    /**
     * Taken from the application-level ViewModelProvider, so this instance and its LiveData are
     * shared with any other screen that asks the application for it.
     */
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;


    /**
     * One listener serves the back button and all three switches, dispatching on the clicked
     * view's id; any other id is ignored.
     */
    private final OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.iv_back) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            } else if (v.getId() == R.id.switch_call_tone) {
                // 切换通话提示音开关
                boolean isOpen = binding.switchCallTone.isChecked();
                // Example: the call switch ends up checked, so isOpen is true and "aaca020200" is
                // sent. Its last byte 00 equals PROMPT_STATUS_OPEN, the same value a reply uses
                // for open.
                String cmd = isOpen ? CMD_SET_CALL_TONE_OPEN : CMD_SET_CALL_TONE_CLOSE;
                bluetoothDeviceViewModel.sendDataSafety(cmd, true);
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送通话提示音开关指令，isOpen=" + isOpen);
            } else if (v.getId() == R.id.switch_low_battery_tone) {
                // 切换低电量提示音开关
                boolean isOpen = binding.switchLowBatteryTone.isChecked();
                String cmd = isOpen ? CMD_SET_LOW_BATTERY_TONE_OPEN : CMD_SET_LOW_BATTERY_TONE_CLOSE;
                bluetoothDeviceViewModel.sendDataSafety(cmd, true);
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送低电量提示音开关指令，isOpen=" + isOpen);
            } else if (v.getId() == R.id.switch_auto_power_off_tone) {
                // 切换自动关机提示音开关
                boolean isOpen = binding.switchAutoPowerOffTone.isChecked();
                String cmd = isOpen ? CMD_SET_AUTO_POWER_OFF_TONE_OPEN : CMD_SET_AUTO_POWER_OFF_TONE_CLOSE;
                bluetoothDeviceViewModel.sendDataSafety(cmd, true);
                LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：发送自动关机提示音开关指令，isOpen=" + isOpen);
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.fragment_device_call_prompt;
    }

    @Override
    protected void initView(View contentView) {
        binding = FragmentDeviceCallPromptBinding.bind(contentView);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding.ivBack.setOnClickListener(onClickEvent);
        // 通话提示音开关切换
        binding.switchCallTone.setOnClickListener(onClickEvent);
        // 低电量提示音开关切换
        binding.switchLowBatteryTone.setOnClickListener(onClickEvent);
        // 自动关机提示音开关切换
        binding.switchAutoPowerOffTone.setOnClickListener(onClickEvent);
    }

    @Override
    protected void initData(Context context) {
        // Any non-null disconnect value closes the host activity; the observer is bound to the
        // view lifecycle, so it stops once the view is destroyed.
        bluetoothDeviceViewModel.onDisConnected.observe(getViewLifecycleOwner(), it -> {
            if (it != null) {
                safeFinishActivity();
            }
        });
        // 监听设备蓝牙数据回包，刷新提示音开关状态
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), data -> {
            // Every notify packet reaches this observer, including ones unrelated to prompt tones;
            // an exception from parsing or updating the switches is logged and dropped.
            try {
                updateUIOnNotify(data);
            } catch (Exception e) {
                LogUtil.e("test==>非法数据（updateUIOnNotify）");
            }
        });
        // 进入页面时发送查询指令
        queryPromptToneStatus();
    }

    /**
     * 关闭当前Activity
     */
    private void safeFinishActivity() {
        requireActivity().finish();
    }

    /**
     * 查询所有提示音设备的开关状态
     * 发送三条蓝牙指令：查询通话提示音、低电量提示音、自动关机提示音
     */
    private void queryPromptToneStatus() {
        // 查询通话提示音当前状态
        bluetoothDeviceViewModel.sendDataSafety(CMD_QUERY_CALL_TONE, true);
        // 查询低电量提示音当前状态
        bluetoothDeviceViewModel.sendDataSafety(CMD_QUERY_LOW_BATTERY_TONE, true);
        // 查询自动关机提示音当前状态
        bluetoothDeviceViewModel.sendDataSafety(CMD_QUERY_AUTO_POWER_OFF_TONE, true);
        // Replies are routed by their own type byte in updateUIOnNotify, so the order they arrive
        // in does not affect which switch is updated.
        LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：查询通话及提示音设备状态");
    }

    /**
     * 处理数据回包，刷新3个提示音开关的勾选状态，格式：aa ca 02 03 00 （或 01）
     * - data[1] 为前缀标识，值必须为 0xCA
     * - data[3] 为提示音类型：0x02=通话，0x03=低电量，0x04=自动关机
     * - data[4] 为状态值：0x00=开，其他=关
     *
     * @param data 设备发送过来的数据
     */
    private void updateUIOnNotify(byte[] data) {
        // Fewer than five bytes cannot hold the type at index 3 and status at index 4, so such
        // packets are ignored; extra trailing bytes are allowed.
        if (data == null || data.length < 5) {
            return;
        }
        // 验证数据包格式：data[1] 必须为 0xCA
        if (data[1] != (byte) 0xCA) {
            // Packets whose second byte is not 0xCA leave the switches untouched; the first and
            // third bytes are not checked.
            return;
        }
        byte deviceType = data[3];
        // Only 0x00 counts as open; 0x01 or any other value shows as closed.
        boolean isOpen = data[4] == PROMPT_STATUS_OPEN;
        // Trace for aa ca 02 03 00: length 5 passes, data[1] is 0xCA, type 0x03 picks the
        // low-battery switch and status 0x00 checks it. Other types change nothing. setChecked
        // does not fire the click listener, so no command is sent back.
        if (deviceType == PROMPT_TYPE_CALL) {
            binding.switchCallTone.setChecked(isOpen);
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：通话提示音回包，isOpen=" + isOpen);
        } else if (deviceType == PROMPT_TYPE_LOW_BATTERY) {
            binding.switchLowBatteryTone.setChecked(isOpen);
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：低电量提示音回包，isOpen=" + isOpen);
        } else if (deviceType == PROMPT_TYPE_AUTO_POWER_OFF) {
            binding.switchAutoPowerOffTone.setChecked(isOpen);
            LogUtil.d(TAG + "test==>CalmevikAi-3.1.0：自动关机提示音回包，isOpen=" + isOpen);
        }
    }
}
