/*
 * Lets the user pick one of three modes (off, statical, dynamic) for a Bluetooth device, marks the
 * pick on screen and sends the matching command only when it differs from the mode the device last
 * reported. At start it sends "aa810100" and subscribes to device notifications. A packet whose
 * byte 1 is 0x81 sets the device mode from byte 3 and redraws the rows. On a disconnect event the
 * host activity finishes.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSpaceVideoBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

@Deprecated
public class SpaceVideoFragment extends BaseFragment {
    private FragmentSpaceVideoBinding binding;

    private ModelUI currentModelUI = ModelUI.dynamic;  //界面中UI的标准
    /**
     * Only getModelUI updates this, from incoming packets. A tap does not, so a repeated tap
     * before the device answers is sent again.
     */
    private ModelUI currentDeviceModel = ModelUI.dynamic;  //界面中当前设备的数据，用于做比较，如果相同则不需要重复设置

    private BluetoothDeviceViewModel bluetoothDeviceViewModel;

    /**
     * Each mode row first redraws through updateModelUI, which also stores the pick in
     * currentModelUI, and then sendCMDByMode compares it with the device mode.
     */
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
        // Example: the last packet had 0x03 (dynamic). Tapping dynamic stops here with the no-need
        // toast, while tapping statical sends "aa810102".
        if (currentDeviceModel == currentModelUI) {
            ToastUtils.show("设置完成，无需重复设置");
            LogUtil.d("test==>无效设置");
            return;
        }
        // Command suffixes use the same codes getModelUI decodes: 01 off, 02 statical, 03 dynamic.
        switch (currentModelUI) {
            case off:
                sendDataToDevice("aa810101");
                break;

            case statical:
                sendDataToDevice("aa810102");
                break;
            case dynamic:
                sendDataToDevice("aa810103");
                break;
        }
        ToastUtils.show("设置完成");
    }


    private void sendDataToDevice(String cmd) {
        // Without a connection the command is only logged as an error and then lost.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(cmd, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_space_video;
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
        initBinding(view);
        // initBinding has to come first, because updateModelUI draws on the binding's views. The
        // dynamic default is drawn before any device data arrives.
        updateModelUI(currentModelUI);
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.llOffMode.setOnClickListener(onClickEvent);
        binding.llStaticalMode.setOnClickListener(onClickEvent);
        binding.llDynamicMode.setOnClickListener(onClickEvent);
    }

    private void initBinding(View view) {
        binding = FragmentSpaceVideoBinding.bind(view);
        // Taken from the application's view model store, not this fragment's, so the instance is
        // not cleared with this fragment.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    @Override
    protected void initData(Context context) {
        initObserver();
    }

    private void initObserver() {
        // Sent on each initData call, before the observers are attached. It needs the view model
        // that initBinding set.
        sendDataToDevice("aa810100");
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(getViewLifecycleOwner(), bytes -> dealWithData(bytes));
        bluetoothDeviceViewModel.onDisConnected.observe(this,bleDevice -> {
            if(bleDevice != null){
                getActivity().finish();
            }
        });
    }

    private void dealWithData(byte[] byteDatas) {
        // Other packet types are ignored. A 0x81 packet must hold at least four bytes, because
        // index 3 is read next.
        if (byteDatas[1] == (byte) 0x81) {
            getModelUI(byteDatas);
        }
    }

    private void getModelUI(byte[] byteDatas) {
        // An unknown byte 3 keeps the previous currentModelUI, and that previous value still
        // becomes currentDeviceModel.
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
        // After this line the screen mode and the device mode are equal until the user taps a
        // different row.
        updateModelUI(currentDeviceModel = currentModelUI);
    }

    private void updateModelUI(ModelUI mode) {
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
