/*
 * Edits one speaker alarm and saves it to the server. initView takes the alarm body from the
 * hosting activity's intent extras under ALARM_BODY, or keeps a fresh body for a new alarm, then
 * binds the views and renders the time, volume-set flag and volume from that one shared body. The
 * time and volume dialogs write back into the same body and re-render it, and the save button
 * checks the body and sends an insert when it has no alarm id or an update when it has one.
 * Observers of the view model's insert and update results close the screen on success or re-enable
 * the save button, and a device disconnect also closes it.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentBluetoothBoxAlarmBinding;
import com.fenmelor.calmevik.network.request.InsertUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.request.UpdateUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

/**
 * 音箱闹钟设置
 */
public class BluetoothBoxAlarmFragment extends BaseFragment {

    private FragmentBluetoothBoxAlarmBinding binding;
    private BluetoothBoxAlarmViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    public static final String ALARM_BODY = "alarmBody";
    /**
     * Starting volume offered by the volume dialog. It is not read from the loaded alarm, so the
     * dialog opens at 50 until the user picks a value here; after that it holds the last pick.
     */
    private int mVolume = 50;
    /**
     * The one alarm body that the dialogs edit, updateUi renders and save sends. It is replaced
     * whole when the intent carries a body or the time dialog returns one.
     */
    private InsertUserDeviceSleepAlarmBody insertUserDeviceSleepAlarmBody = new InsertUserDeviceSleepAlarmBody();

    @Override
    protected int layoutId() {
        return R.layout.fragment_bluetooth_box_alarm;
    }

    @Override
    protected void initView(View view) {
        // Reads the activity's intent rather than fragment arguments, because the list screen puts
        // the alarm into the intent extras it uses to start the hosting activity.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            InsertUserDeviceSleepAlarmBody body = (InsertUserDeviceSleepAlarmBody) bundle.getSerializable(ALARM_BODY);
            if (body != null) {
                insertUserDeviceSleepAlarmBody = body;
                LogUtil.d("test==>序列化对象 alarmBody: " + body.toString());
            }
        }
        // binding must be set before updateUi runs, because updateUi writes straight into the
        // bound views.
        initBinding(view);

        updateUi(insertUserDeviceSleepAlarmBody);
    }


    @Override
    protected void initData(Context context) {
        // Uses the view models that initBinding creates, so initView has to run first.
        initObserver();
    }

    private void updateUi(InsertUserDeviceSleepAlarmBody body) {
        if (body == null) {
            return;
        }
        // Expects the time as colon-separated text. For "07:30" hour is "07" and minute is "30",
        // and any further fields such as seconds are left off the display. A time with no colon
        // leaves split with one element, and index 1 then throws.
        String hour = body.getTime().split(":")[0];
        String minute = body.getTime().split(":")[1];
        // 设置时间
        binding.tvTime.setText(hour + ":" + minute);
        // 设置音量设置状态
        binding.ivCheckVoiceSet.setSelected(body.getVolumeSetStatus() != null && body.getVolumeSetStatus() == 1);
        // 设置音量
        binding.tvVoiceShow.setText("-" + body.getVolume() + "%");
    }

    private void initBinding(View view) {
        this.binding = FragmentBluetoothBoxAlarmBinding.bind(view);
        viewModel = new ViewModelProvider(this).get(BluetoothBoxAlarmViewModel.class);
        // The ViewModelProvider is owned by the application instance, so connection state and the
        // disconnect event are shared across screens instead of being recreated for each fragment.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding.tvTime.setOnClickListener(onClickEvent);
        binding.tvVoiceShow.setOnClickListener(onClickEvent);
        binding.btnSave.setOnClickListener(onClickEvent);
        binding.ivBack.setOnClickListener(onClickEvent);
        binding.ivCheckVoiceSet.setOnClickListener(onClickEvent);
    }

    private void initObserver() {
        // This observer is tied to the fragment itself, while the result observers below use the
        // view lifecycle. Any non-null disconnected device finishes the activity.
        bluetoothDeviceViewModel.onDisConnected.observe(this, (device) -> {
            if (device != null) {
                getActivity().finish();
            }
        });

        viewModel.insertAlarmResultLiveData.observe(getViewLifecycleOwner(), (result) -> {
            // A null result, or any code other than NETWORK_RESULT_OK, re-enables the save button
            // that the save click disabled, so the user can try again.
            if (result != null && result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                LogUtil.d("test===>插入闹钟成功");
                // After a successful insert another activity is started with the value 10 before
                // this one finishes. An update only finishes.
                DeviceFragmentAlarmActivity.staDeviceFragmentContentActivity(getActivity(), 10);
                getActivity().finish();
            } else {
                binding.btnSave.setEnabled(true);
            }
        });
        viewModel.updateAlarmResultLiveData.observe(getViewLifecycleOwner(), (result) -> {
            if (result != null && result.getCode().equals(Constant.NETWORK_RESULT_OK)) {
                LogUtil.d("test===>更新闹钟成功");
                getActivity().finish();
            } else {
                binding.btnSave.setEnabled(true);
            }
        });
    }

    /**
     * OnClickEvent passes each tap to singleClick, and each case below handles one of the five
     * views registered in initBinding.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                // 设置时间
                case R.id.tv_time:
                    AlarmTimeDialog alarmTimeDialog = new AlarmTimeDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog);
                    // The dialog gets the current body, and the body it hands back replaces the
                    // shared field and is rendered at once.
                    alarmTimeDialog.setAlarmBody(insertUserDeviceSleepAlarmBody);
                    alarmTimeDialog.setOnAlarmBodyChangeListener(alarmBody -> {
                        insertUserDeviceSleepAlarmBody = alarmBody;
                        updateUi(insertUserDeviceSleepAlarmBody);
                    });
                    alarmTimeDialog.show();
                    break;
                // 设置音量
                case R.id.tv_voice_show:
                    VolumeSetDialog volumeSetDialog = new VolumeSetDialog(getActivity(), R.style.TrasnsparentBottomSheetDialog);
                    volumeSetDialog.setVolume(mVolume);
                    volumeSetDialog.setOnVolumeSetListener(volume -> {
                        mVolume = volume;
                        // The volume is written into the body as well, because save reads the
                        // volume from the body and not from mVolume.
                        insertUserDeviceSleepAlarmBody.setVolume(mVolume);
                        updateUi(insertUserDeviceSleepAlarmBody);
                    });
                    volumeSetDialog.show();
                    break;
                // 保存设置
                case R.id.btn_save:
                    // The checks run in order: connection, non-null body, at least one repeat day,
                    // non-zero volume. Each failed check returns before the button is disabled.
                    if (!BluetoothDeviceViewModel.isConnected()) {
                        ToastUtils.show("设备未连接");
                        return;
                    }
                    if (insertUserDeviceSleepAlarmBody == null) {
                        return;
                    }
                    // A day counts as chosen only when its flag is exactly 1. For example, all
                    // seven at 0 shows the choose-a-day toast and nothing is sent.
                    if (insertUserDeviceSleepAlarmBody.getRepeatMonday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatTuesday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatWednesday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatThursday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatFriday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatSaturday() != 1
                            && insertUserDeviceSleepAlarmBody.getRepeatSunday() != 1) {
                        ToastUtils.show("请选择闹钟日");
                        return;
                    }

                    LogUtil.d("继续..");
                    if (insertUserDeviceSleepAlarmBody.getVolume() == 0) {
                        ToastUtils.show("请设置正确闹钟音量");
                        return;
                    }
                    // 禁用保存按钮
                    binding.btnSave.setEnabled(false);
                    // 如果闹钟ID为空，则表示是新闹钟
                    if (insertUserDeviceSleepAlarmBody.getAlarmId() == null) {
                        // A new alarm takes the connected device's MAC as its id and the device
                        // name as its product name. With no connecting device nothing is sent, and
                        // the button is re-enabled right away.
                        if (BluetoothDeviceViewModel.connectingDevice != null) {
                            insertUserDeviceSleepAlarmBody.setId(BluetoothDeviceViewModel.connectingDevice.getMac());
                            insertUserDeviceSleepAlarmBody.setProductName(BluetoothDeviceViewModel.connectingDevice.getName());
                            viewModel.insertUserDeviceSleepAlarm(insertUserDeviceSleepAlarmBody);
                        } else {
                            binding.btnSave.setEnabled(true);
                        }
                    } else {
                        // 否则表示是修改原来的闹钟
                        UpdateUserDeviceSleepAlarmBody newAlarm = new UpdateUserDeviceSleepAlarmBody();
                        // The update body copies the alarm id, time, volume, the seven repeat
                        // flags, the toggle and the voice message from the shared body.
                        newAlarm.setAlarmId(insertUserDeviceSleepAlarmBody.getAlarmId());
                        newAlarm.setTime(insertUserDeviceSleepAlarmBody.getTime());
                        newAlarm.setVolume(insertUserDeviceSleepAlarmBody.getVolume());
                        newAlarm.setRepeatMonday(insertUserDeviceSleepAlarmBody.getRepeatMonday());
                        newAlarm.setRepeatTuesday(insertUserDeviceSleepAlarmBody.getRepeatTuesday());
                        newAlarm.setRepeatWednesday(insertUserDeviceSleepAlarmBody.getRepeatWednesday());
                        newAlarm.setRepeatThursday(insertUserDeviceSleepAlarmBody.getRepeatThursday());
                        newAlarm.setRepeatFriday(insertUserDeviceSleepAlarmBody.getRepeatFriday());
                        newAlarm.setRepeatSaturday(insertUserDeviceSleepAlarmBody.getRepeatSaturday());
                        newAlarm.setRepeatSunday(insertUserDeviceSleepAlarmBody.getRepeatSunday());
                        newAlarm.setToggle(insertUserDeviceSleepAlarmBody.getToggle());
                        newAlarm.setVoiceMessage(insertUserDeviceSleepAlarmBody.getVoiceMessage());
                        viewModel.updateUserDeviceSleepAlarm(newAlarm);
                    }
                    break;
                // 开启音量设置
                case R.id.iv_check_voice_set:
                    // 更新选中状态
                    binding.ivCheckVoiceSet.setSelected(!binding.ivCheckVoiceSet.isSelected());
                    // 更新请求体中音量设置状态
                    insertUserDeviceSleepAlarmBody.setVolumeSetStatus(binding.ivCheckVoiceSet.isSelected() ? 1 : 0);
                    break;
            }
        }
    };

    private void sendDataToDevice(String deviceData) {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(deviceData, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }

    private void dealWithData(byte[] data) {
    }
}
