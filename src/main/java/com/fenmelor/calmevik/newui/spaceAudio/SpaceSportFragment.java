/*
 * Shows three mode options (off, statical, dynamic) for a Bluetooth device, highlights the
 * selected one and sends the matching command when the user picks a mode the device has not
 * reported. On start it sends "aa810100" and then listens to device notifications. A packet with
 * 0x81 in its second byte carries the mode in its fourth byte, which becomes the device mode and
 * is drawn on screen. A disconnect event closes the host activity.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSpaceSportBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

@Deprecated
public class SpaceSportFragment extends BaseFragment {
    private FragmentSpaceSportBinding binding;

    private ModelUI currentModelUI = ModelUI.dynamic;  //界面中UI的标准
    /**
     * Written only in getModelUI from device packets, never by a tap, so it keeps its dynamic
     * default until the first 0x81 packet arrives.
     */
    private ModelUI currentDeviceModel = ModelUI.dynamic;  //界面中当前设备的数据，用于做比较，如果相同则不需要重复设置

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View view) {
            switch (view.getId()) {
                case R.id.ll_statical_mode:
                    currentModelUI = ModelUI.statical;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();
                    break;
                case R.id.ll_off_mode:
                    currentModelUI = ModelUI.off;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();
                    break;
                case R.id.ll_dynamic_mode:
                    currentModelUI = ModelUI.dynamic;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();
                    break;
                case R.id.btn_confirm:
                    getActivity().finish();
                    break;
            }
        }
    };

    private void sendCMDByMode() {
        // Example: the device last reported 0x02 (statical). Tapping statical stops here with the
        // no-need toast, while tapping off goes on and sends "aa810101".
        if (currentDeviceModel == currentModelUI) {
            ToastUtils.show("设置完成，无需重复设置");
            LogUtil.d("test==>无效设置");
            return;
        }
        // The last byte of each command matches the codes getModelUI reads back: 01 off, 02
        // statical, 03 dynamic.
        switch (currentModelUI) {
            case statical:
                sendDataToDevice("aa810102");
                break;
            case off:
                sendDataToDevice("aa810101");
                break;
            case dynamic:
                sendDataToDevice("aa810103");
                break;
        }
        ToastUtils.show("设置完成");
    }

    private void sendDataToDevice(String cmd) {
        // When disconnected, the command is dropped with only an error log. Nothing is queued or
        // retried here.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(cmd, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_space_sport;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });
        // Must run before updateModelUI, which writes to the binding's row views. The first draw
        // highlights the dynamic default.
        initBinding(view);
        updateModelUI(currentModelUI);
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.llOffMode.setOnClickListener(onClickEvent);
        binding.llStaticalMode.setOnClickListener(onClickEvent);
        binding.llDynamicMode.setOnClickListener(onClickEvent);
    }

    private void initBinding(View view) {
        binding = FragmentSpaceSportBinding.bind(view);
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    private void initObserver() {
        sendDataToDevice("aa810100");
        // Notifications follow the view lifecycle, while the disconnect observer below is tied to
        // the fragment itself. A null device value is ignored.
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), bytes -> dealWithData(bytes));
        bluetoothDeviceViewModel.onDisConnected.observe(this,bleDevice -> {
            if(bleDevice != null){
                getActivity().finish();
            }
        });
    }

    private void dealWithData(byte[] byteDatas) {
        // Packets without 0x81 at index 1 are dropped. A handled packet needs at least four bytes,
        // since getModelUI reads index 3.
        if (byteDatas[1] == (byte) 0x81) {
            getModelUI(byteDatas);
        }
    }

    private void getModelUI(byte[] byteDatas) {
        // A value outside 0x01 to 0x03 leaves currentModelUI as it was, and that old value is
        // still copied into currentDeviceModel below.
        switch (byteDatas[3]) {
            case 0x01:
                currentModelUI = ModelUI.off;
                break;
            case 0x02:
                currentModelUI = ModelUI.statical;
                break;
            case 0x03:
                currentModelUI = ModelUI.dynamic;
                break;
        }
        // Sets the device mode and redraws in one expression, so afterwards both fields match and
        // re-tapping that mode sends nothing.
        updateModelUI(currentDeviceModel = currentModelUI);
    }

    private void updateModelUI(ModelUI mode) {
        // Every row is reset to gray before the chosen one turns white, so at most one row stays
        // highlighted.
        binding.llOffMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        binding.llStaticalMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        binding.llDynamicMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        switch (mode) {
            case statical:
                binding.llStaticalMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
            case off:
                binding.llOffMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
            case dynamic:
                binding.llDynamicMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
        }
        currentModelUI = mode;
    }
}
