/*
 * Lists the speaker's alarms, keeps the connected device in step with them, and opens the editor.
 * onStart asks the view model for the list; when it arrives it goes to the view model for display
 * and, if connected, each alarm is written to the device under its list index. Row taps open the
 * editor with the alarm in the intent, switch the alarm on device and server, or ask the server to
 * delete it; the delete result then removes the row and sends the device delete. Device replies
 * arrive as byte arrays through the shared Bluetooth view model's notify stream and are handled in
 * dealWithData, which also completes the free-slot check started from the title button.
 */
package com.fenmelor.calmevik.newui.aibox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentBluetoothBoxAlarmListBinding;
import com.fenmelor.calmevik.network.request.DeleteUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.request.InsertUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.request.UpdateUserDeviceSleepAlarmBody;
import com.fenmelor.calmevik.network.result.CommonResult;
import com.fenmelor.calmevik.network.result.UserDeviceSleepAlarmListResult;
import com.fenmelor.calmevik.newui.sanagdevice.DeviceFragmentContentActivity;
import com.fenmelor.calmevik.ui.device.CalmevikBLECommand;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能音箱闹钟列表页
 */
public class BluetoothBoxAlarmListFragment extends BaseFragment {
    private FragmentBluetoothBoxAlarmListBinding binding;
    private BluetoothBoxAlarmViewModel viewModel;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    private BluetoothBoxAlarmAdapter mAdapter;
    /**
     * Free alarm slots reported by the device's 0x82 reply. It starts at 5, is overwritten by each
     * such reply, and is read only while handling one.
     */
    private int availableAlarmCount = 5;
    /**
     * Rows waiting for a delete result, keyed by their row index at request time. Each entry is
     * removed when its result arrives.
     */
    private final Map<Integer, UserDeviceSleepAlarmListResult.DataDTO> pendingDeletes = new HashMap<>();

    @Override
    protected int layoutId() {
        return R.layout.fragment_bluetooth_box_alarm_list;
    }

    @Override
    protected void initView(View view) {
        initBinding(view);
        onAdapterListener();
    }


    private void onAdapterListener() {
        // The adapter reports child clicks with the row position. The item is looked up first, so
        // every branch works on the adapter's own object.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserDeviceSleepAlarmListResult.DataDTO item = mAdapter.getItem(position);
            if (view.getId() == R.id.content) {
                // Copies every row field into an insert body. Because alarmId is set, the editor
                // saves it through its update path instead of inserting.
                InsertUserDeviceSleepAlarmBody body = new InsertUserDeviceSleepAlarmBody();
                body.setAlarmId(item.getAlarmId());
                body.setProductName(item.getProductName());
                body.setId(item.getId());
                body.setTime(item.getTime());
                body.setVolume(item.getVolume());
                body.setVolumeSetStatus(item.getVolumeSetStatus());
                body.setToggle(item.getToggle());
                body.setVoiceMessage(item.getVoiceMessage());
                body.setRepeatMonday(item.getRepeatMonday());
                body.setRepeatTuesday(item.getRepeatTuesday());
                body.setRepeatWednesday(item.getRepeatWednesday());
                body.setRepeatThursday(item.getRepeatThursday());
                body.setRepeatFriday(item.getRepeatFriday());
                body.setRepeatSaturday(item.getRepeatSaturday());
                body.setRepeatSunday(item.getRepeatSunday());
                Bundle bundle = new Bundle();
                bundle.putSerializable(BluetoothBoxAlarmFragment.ALARM_BODY, body);
                Intent intent = new Intent(getActivity(), DeviceFragmentContentActivity.class);
                // The bundle key is the one BluetoothBoxAlarmFragment reads from its activity
                // intent. The tag 9 is the same value the add flow passes after the slot check.
                intent.putExtra("fragment_tag", 9);
                intent.putExtras(bundle);
                DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), intent);
            } else if (view.getId() == R.id.iv_delete || view.getId() == R.id.right) {
                DeleteUserDeviceSleepAlarmBody body = new DeleteUserDeviceSleepAlarmBody();
                body.setAlarmId(item.getAlarmId());
                body.setId(item.getId());
                body.setProductName(item.getProductName());
                // The row position travels with the request so the result handler can find the
                // same row and delete its current index on the device and in the adapter.
                pendingDeletes.put(position, item);
                viewModel.deleteUserDeviceSleepAlarm(body, position);
            } else if (view.getId() == R.id.iv_switch) {

                // A toggle of 1 becomes 0, and any other value becomes 1. The adapter item is
                // changed in place, so the server body built below carries the new state.
                item.setToggle(item.getToggle() == 1 ? 0 : 1);
                mAdapter.getData().set(position, item);

                // The device gets the changed alarm at this row's index only when connected, but
                // the server update below is sent either way.
                if (BluetoothDeviceViewModel.isConnected()) {
                    setAlarm(item, position);
                }
                UpdateUserDeviceSleepAlarmBody newAlarm = new UpdateUserDeviceSleepAlarmBody();
                newAlarm.setAlarmId(item.getAlarmId());
                newAlarm.setTime(item.getTime());
                newAlarm.setVolume(item.getVolume());
                newAlarm.setRepeatMonday(item.getRepeatMonday());
                newAlarm.setRepeatTuesday(item.getRepeatTuesday());
                newAlarm.setRepeatWednesday(item.getRepeatWednesday());
                newAlarm.setRepeatThursday(item.getRepeatThursday());
                newAlarm.setRepeatFriday(item.getRepeatFriday());
                newAlarm.setRepeatSaturday(item.getRepeatSaturday());
                newAlarm.setRepeatSunday(item.getRepeatSunday());
                newAlarm.setToggle(item.getToggle());
                newAlarm.setVoiceMessage(item.getVoiceMessage());
                viewModel.updateUserDeviceSleepAlarm(newAlarm);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the editor fetches the list again. Without a
        // connection the query uses a fixed name and id.
        if (BluetoothDeviceViewModel.isConnected()) {
            viewModel.getUserDeviceSleepAlarmList(BluetoothDeviceViewModel.connectingDevice.getName(), BluetoothDeviceViewModel.connectingDevice.getMac());
        } else {
            viewModel.getUserDeviceSleepAlarmList("Calmevik V33S Pro", "1");
        }
    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    private void initBinding(View view) {
        this.binding = FragmentBluetoothBoxAlarmListBinding.bind(view);
        // This view model belongs to the fragment. The Bluetooth one belongs to the application,
        // so connection state and notify data are shared.
        viewModel = new ViewModelProvider(this).get(BluetoothBoxAlarmViewModel.class);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
        binding.setVm(viewModel);
        binding.setOnClick(new MyOnClickEvent());
        binding.setLifecycleOwner(this);
        mAdapter = new BluetoothBoxAlarmAdapter();
        binding.setAdapter(mAdapter);
        binding.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same binding is also stored in mBinding.
        mBinding = binding;
    }

    private void initObserver() {
        bluetoothDeviceViewModel.onDisConnected.observe(this, (device) -> {
            if (device != null) {
                getActivity().finish();
            }
        });

        // Every device notification goes to dealWithData while the view exists.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), this::dealWithData);

        viewModel.userDeviceSleepAlarmListLiveData.observe(getViewLifecycleOwner(), (list) -> {
            // A null or empty list only switches to the empty image, and nothing is sent to the
            // device.
            if (list != null && list.size() > 0) {
                viewModel.setCommonList(list);
                binding.ivEmpty.setVisibility(View.GONE);
                binding.rvAlarm.setVisibility(View.VISIBLE);
                // 将闹钟列表转发到设备
                if (BluetoothDeviceViewModel.isConnected()) {
                    // Every list delivery sends all alarms to the device again, each one under its
                    // list index.
                    setAlarmListToDevice(list);
                }
            } else {
                binding.ivEmpty.setVisibility(View.VISIBLE);
                binding.rvAlarm.setVisibility(View.GONE);
            }
        });

        viewModel.deleteAlarmResultLiveData.observe(getViewLifecycleOwner(), (pair) -> {
            // pair.second is the row index captured when the delete was requested; it looks up
            // that row, whose current index is used here.
            CommonResult result = pair.first;
            UserDeviceSleepAlarmListResult.DataDTO deleted = pendingDeletes.remove(pair.second);
            // index is -1 when the row can no longer be found, and then nothing is sent or
            // removed. A failed result also leaves both the row and the device unchanged.
            int index = mAdapter.getData().indexOf(deleted);
            if (result.getCode().equals(Constant.NETWORK_RESULT_OK) && index >= 0) {
                // The device delete uses the index from before removal, so it runs before the
                // adapter shifts later rows up. For example, deleting index 1 of 3 sends 1, and
                // the row that was at index 2 then moves to index 1.
                delAlarm(index);
                mAdapter.remove(mAdapter.getData().get(index));
                if (mAdapter.getData().size() > 0) {
                    binding.ivEmpty.setVisibility(View.GONE);
                    binding.rvAlarm.setVisibility(View.VISIBLE);
                } else {
                    binding.ivEmpty.setVisibility(View.VISIBLE);
                    binding.rvAlarm.setVisibility(View.GONE);
                }
            }
        });
        viewModel.updateAlarmResultLiveData.observe(getViewLifecycleOwner(), (result -> {
            if (result.getCode().equals(Constant.NETWORK_RESULT_OK)) {

            }
        }));
    }


    /**
     * The index comes from list.indexOf, so each alarm is sent with the position of the first
     * equal element in the list.
     */
    private void setAlarmListToDevice(List<UserDeviceSleepAlarmListResult.DataDTO> list) {
        if (BluetoothDeviceViewModel.isConnected()) {
            for (UserDeviceSleepAlarmListResult.DataDTO dto : list) {
                setAlarm(dto, list.indexOf(dto));
            }
        }
    }

    /**
     * The command is built from the alarm and the index passed in. This method does not check the
     * connection; the callers do.
     */
    private void setAlarm(UserDeviceSleepAlarmListResult.DataDTO dto, int position) {
        bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.SET_ALARM_CMD(dto, position));
    }

    /**
     * Sends nothing when disconnected. The adapter row is still removed by the caller.
     */
    private void delAlarm(int position) {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.DEL_ALARM_CMD(position));
        }
    }

    private void getAlarmUsage() {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(CalmevikBLECommand.GET_ALARM_IDS_CMD());
        }
    }

    private class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_back:
                    getActivity().finish();
                    break;
                // Asks the device for alarm usage and disables the button until the 0x82 reply
                // arrives, so dealWithData can tell from the disabled state that the reply answers
                // this request. When disconnected, only a toast is shown and the button stays
                // enabled.
                case R.id.iv_title_right_2:
                    getAlarmUsage();
                    LogUtil.d("test===>获取当前设置闹钟使用情况");
                    if (BluetoothDeviceViewModel.isConnected()) {
                        binding.ivTitleRight2.setEnabled(false);
                    } else {
                        ToastUtils.show("设备未连接");
                    }
                    break;
            }
        }
    }


    private void sendDataToDevice(String deviceData) {
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(deviceData, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }

    private void dealWithData(byte[] data) {
        try {
            // Byte 1 picks the reply type, and byte 3 or 4 carries its values. A short array
            // throws inside the try and is only logged, and unknown types are ignored.
            switch (data[1]) {
                // 设置闹钟信息
                case (byte) 0x81:
                    // A zero in byte 3 is logged as a failure and any other value as success. The
                    // UI does not change.
                    if (data[3] == (byte) 0x00) {
                        LogUtil.e("test===>闹钟设置失败");
                    } else {
                        LogUtil.d("test===>闹钟设置成功");
                    }
                    break;
                // 获取闹钟使用情况
                case (byte) 0x82:
                    LogUtil.d("test===>当前设备闹钟个数：" + data[3]);
                    // Byte 4 is read as a signed byte, so values from 0x80 upward come out
                    // negative and count as no free slots below.
                    availableAlarmCount = data[4];
                    LogUtil.d("test===>当前设备还可以设置闹钟个数：" + availableAlarmCount);
                    // Acts only when the title button is disabled, meaning the reply answers a
                    // request made from it. It then re-enables the button and either opens the
                    // editor with tag 9 and finishes this screen, or shows the limit toast when no
                    // slots remain.
                    if (!binding.ivTitleRight2.isEnabled()) {
                        binding.ivTitleRight2.setEnabled(true);
                        if (availableAlarmCount > 0) {
                            DeviceFragmentContentActivity.staDeviceFragmentContentActivity(getActivity(), 9);
                            getActivity().finish();
                        } else {
                            ToastUtils.show("已超最大设置个数");
                        }
                    }
                    break;
                // 删除
                case (byte) 0x85:
                    // Like the set reply, a zero in byte 3 is only logged as a failed delete. The
                    // adapter was already changed by the server result.
                    if (data[3] == (byte) 0x00) {
                        LogUtil.e("test===>闹钟删除失败");
                    } else {
                        LogUtil.d("test===>闹钟删除成功");
                    }
                    break;
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }
}
