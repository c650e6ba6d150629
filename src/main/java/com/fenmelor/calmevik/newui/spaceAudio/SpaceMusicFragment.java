/*
 * Space-audio screen that shows the device's current preset read-only and lets the user set the
 * immersion mode. initObserver queries both modes, then routes 0x80 replies to the preset icon and
 * texts and 0x81 replies to the three immersion rows. A tap on a row highlights it at once and
 * then sends the set command, unless the mode equals currentDeviceModel, which only a 0x81 reply
 * updates. The back icon, the confirm button and a non-null disconnect all finish the host
 * activity.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.FragmentSpaceMusicBinding;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

/**
 * 空间音频
 */
public class SpaceMusicFragment extends BaseFragment {
    /**
     * currentModelUI is what the screen shows. currentDeviceModel is the last mode the device
     * reported, and it stays null until the device reports, so no tap before a reply is rejected.
     */
    private FragmentSpaceMusicBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * Drives only the icon and two texts in updateSpaceModelUI; no control on this screen changes
     * it.
     */
    private SpaceModelUI currentSpaceModelUI = SpaceModelUI.music;
    private ModelUI currentModelUI = ModelUI.off;
    private ModelUI currentDeviceModel = null;
    /**
     * Mode rows redraw before sending, so the highlight moves even if the send is rejected or the
     * device is disconnected.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.btn_confirm:
                    getActivity().finish();
                    break;
                case R.id.ll_off_mode:
                    currentModelUI = ModelUI.off;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();
                    break;
                case R.id.ll_statical_mode:
                    currentModelUI = ModelUI.statical;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();
                    break;
                case R.id.ll_dynamic_mode:
                    currentModelUI = ModelUI.dynamic;
                    updateModelUI(currentModelUI);
                    sendCMDByMode();

                    break;
            }
        }
    };

    private void sendCMDByMode() {
        // While currentDeviceModel is still null, every tap passes. After a reply of 0x02, tapping
        // static shows the rejection toast and sends nothing. Sending does not update
        // currentDeviceModel, so two taps on dynamic before the next reply send twice.
        if (currentDeviceModel == currentModelUI) {
            ToastUtils.show(getString(R.string.sa_main_7));
            LogUtil.d("test==>无效设置");
            return;
        }
        switch (currentModelUI) {
            case off:
                sendDataToDevice(SpaceCMD.CMD_SET_OFF_MODE);
                break;
            case statical:
                sendDataToDevice(SpaceCMD.CMD_SET_STATICAL_MODE);
                break;
            case dynamic:
                sendDataToDevice(SpaceCMD.CMD_SET_DYNAMIC_MODE);
                break;
        }
        // Shown for every tap that passes the check, whether or not a connection was found.
        ToastUtils.show(getString(R.string.sa_main_8));
    }

    // 发送数据到设备
    private void sendDataToDevice(String data) {

        // When disconnected, the command is logged and dropped.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(data, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }

    @Override
    protected void initView(View rootView) {
        initBinding(rootView);
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.llOffMode.setOnClickListener(onClickEvent);
        binding.llStaticalMode.setOnClickListener(onClickEvent);
        binding.llDynamicMode.setOnClickListener(onClickEvent);
        // The back icon is looked up by id rather than through the binding.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });

        // Replaces the onClickEvent listener set on the same button above; both paths finish the
        // activity.
        rootView.findViewById(R.id.btn_confirm).setOnClickListener(new OnClickEvent() {
            @Override
            public void singleClick(View v) {
                getActivity().finish();
            }
        });


        // Defaults drawn before any reply: music preset and off immersion.
        updateSpaceModelUI(currentSpaceModelUI);
        updateModelUI(currentModelUI);
    }


    private void initBinding(View view) {
        binding = FragmentSpaceMusicBinding.bind(view);
        // Application-scoped view model shared with the other space-audio screens.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    @Override
    protected void initData(Context context) {
        // Must run once the view exists, because initObserver registers with
        // getViewLifecycleOwner.
        initObserver();

    }

    /**
     * Both queries go out before observing. Replies are picked up either live or as the LiveData's
     * latest value once the observer registers.
     */
    private void initObserver() {
        // 获取当前空间音频模式和沉浸模式
        sendDataToDevice(SpaceCMD.CMD_GET_SPACE_MODE);
        sendDataToDevice(SpaceCMD.CMD_GET_IMMERSION_MODE);
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(
                getViewLifecycleOwner(),
                this::dealWithData
        );

        bluetoothDeviceViewModel.onDisConnected.observe(
                this, device -> {
                    if (device != null) {
                        // 处理连接断开的情况
                        getActivity().finish();
                    }
                });
    }

    // 处理获取下来的数据
    private void dealWithData(@NonNull byte[] data) {

        // 数据解析
        switch (data[1]) {
            // Signed byte compare: (byte) 0x80 is -128 and (byte) 0x81 is -127. Other types,
            // including 0x82 gyroscope packets, are ignored.
            case (byte) 0x80:
                // 空间模式
                getSpaceModelUI(data);
                break;
            case (byte) 0x81:
                // 沉浸 模式
                getModelUI(data);
                break;
        }
    }

    private void getSpaceModelUI(@NonNull byte[] data) {
        // Reads data[3]; unlisted values keep the previous preset. 0xFF maps to empty, which
        // updateSpaceModelUI leaves undrawn.
        switch (data[3]) {
            case 0x01:
                currentSpaceModelUI = SpaceModelUI.music;
                break;
            case 0x02:
                currentSpaceModelUI = SpaceModelUI.sport;
                break;
            case 0x03:
                currentSpaceModelUI = SpaceModelUI.video;
                break;
            case (byte) 0xFF:
                currentSpaceModelUI = SpaceModelUI.empty;
                break;
        }
        updateSpaceModelUI(currentSpaceModelUI);

    }

    private void getModelUI(@NonNull byte[] data) {
        // Unknown values keep currentModelUI, which is then stored as the device's mode anyway.
        switch (data[3]) {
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
        currentDeviceModel = currentModelUI;
        updateModelUI(currentModelUI);
    }

    private void updateSpaceModelUI(SpaceModelUI space) {
        // Each preset sets the icon, title and tip together; empty leaves all three as they were.
        switch (space) {
            case music:
                binding.ivMode.setImageResource(R.drawable.ic_space_music);
                binding.tvMode.setText(R.string.sa_main_14);
                binding.tvTipsMode.setText(R.string.sa_main_17);
                break;
            case sport:
                binding.ivMode.setImageResource(R.drawable.ic_space_sport);
                binding.tvMode.setText(R.string.sa_main_15);
                binding.tvTipsMode.setText(R.string.sa_main_18);
                break;
            case video:
                binding.ivMode.setImageResource(R.drawable.ic_space_video);
                binding.tvMode.setText(R.string.sa_main_16);
                binding.tvTipsMode.setText(R.string.sa_main_19);
                break;
        }
    }

    /**
     * Resets all rows to gray, then marks one white, so exactly one row is white for off, static
     * or dynamic.
     */
    private void updateModelUI(ModelUI modelUI) {
        //update UI
        binding.llOffMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        binding.llStaticalMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        binding.llDynamicMode.setBackgroundResource(R.drawable.ll_radios_bg_gray_20_shape);
        switch (modelUI) {
            case off:
                binding.llOffMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
            case statical:
                binding.llStaticalMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
            case dynamic:
                binding.llDynamicMode.setBackgroundResource(R.drawable.ll_radios_bg_white_20_shape);
                break;
        }
        this.currentModelUI = modelUI;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_space_music;
    }
}
