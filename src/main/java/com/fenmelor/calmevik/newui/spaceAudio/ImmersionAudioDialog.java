/*
 * Bottom-sheet dialog that shows the device's immersion mode (off, static, dynamic) and lets the
 * user change it over Bluetooth. On creation it asks the device for the current mode and observes
 * the shared BluetoothDeviceViewModel. Replies are routed by their type byte, and immersion
 * replies redraw the three rows and record the device's mode. A tap highlights a row at once, then
 * sendCMDByMode sends the matching set command unless it equals the last mode the device reported.
 * A non-null disconnect notification, the close icon or the confirm button dismisses the dialog.
 */
package com.fenmelor.calmevik.newui.spaceAudio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.calmevik.BluetoothDeviceViewModel;
import com.fenmelor.calmevik.MyApplication;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogImmersionAudioBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.GlideUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;

public class ImmersionAudioDialog extends BottomSheetDialog {
    private DialogImmersionAudioBinding binding;
    private BluetoothDeviceViewModel bluetoothDeviceViewModel;
    /**
     * What the rows show. Taps, immersion replies and updateModelUI itself all change it.
     */
    private ModelUI currentModelUI = ModelUI.off;
    /**
     * Set from 0x80 replies in getSpaceModelUI; this dialog redraws no view from it.
     */
    SpaceModelUI currentSpaceModelUI = SpaceModelUI.music;
    /**
     * Switches the titles and mode labels to the sport_mode strings. onCreate and updateModelUI
     * read it, so it must be set before the dialog is first created.
     */
    boolean isSpace = false;
    /**
     * Close and confirm only dismiss. Each mode row sets currentModelUI and redraws before
     * sendCMDByMode runs, so the highlight moves even when the send is rejected or the device is
     * disconnected.
     */
    private OnClickEvent onClickEvent = new OnClickEvent() {
        @Override
        public void singleClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismissSafely();
                    break;
                case R.id.btn_confirm:
                    dismissSafely();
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
    /**
     * Mode the device last reported. It starts as dynamic, so before any reply a tap on the
     * dynamic row counts as already set and sends nothing, while off or static are sent.
     */
    private ModelUI currentDeviceModel = ModelUI.dynamic;

    public ImmersionAudioDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // Runs on each show. It finds the sheet container by the design_bottom_sheet id and forces
        // STATE_EXPANDED so the sheet opens at full height; if the view is missing, the default
        // state stays.
        setOnShowListener(dialog -> {
            View bottomSheet = findViewById(com.lxj.xpopup.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });
    }

    public ImmersionAudioDialog(@NonNull Context context, int themeResId, boolean isSpace) {
        // Chains to the two-argument constructor first so the show listener is installed. isSpace
        // is assigned here, before onCreate, which runs when the dialog is created or shown rather
        // than during construction.
        this(context, themeResId);
        this.isSpace = isSpace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and bound before setContentView, because binding and the view
        // model must exist before initObserver and updateModelUI touch them.
        View view = getLayoutInflater().inflate(R.layout.dialog_immersion_audio, null);
        initBinding(view);
        setContentView(binding.getRoot());
        initObserver();
        // Draws the default off selection until the device's reply arrives.
        updateModelUI(currentModelUI);
        binding.ivClose.setOnClickListener(onClickEvent);
        binding.btnConfirm.setOnClickListener(onClickEvent);
        binding.llOffMode.setOnClickListener(onClickEvent);
        binding.llStaticalMode.setOnClickListener(onClickEvent);
        binding.llDynamicMode.setOnClickListener(onClickEvent);

        // Two rounded images: updateModelUI shows the first only for off and the second for both
        // static and dynamic.
        GlideUtil.loadWebpRounded(binding.getRoot(), "https://assets.example/spatial_audio/space_audio_off.webp",
                binding.ivSpaceOff, 40);
        GlideUtil.loadWebpRounded(binding.getRoot(), "https://assets.example/spatial_audio/space_audio_on.webp",
                binding.ivSpaceOn, 40);
        setOnDismissListener(dialog -> {

        });

        // 空间音频时，需要配置的初始化
        if (isSpace) {
            binding.tvSpace1.setText(R.string.sport_mode_217);
            binding.tvSpace2.setText(R.string.sport_mode_218);
        }

    }

    // 发送数据到设备
    private void sendCMDByMode() {
        // Rejects a tap on the mode the device already reports, e.g. the device said static (0x02)
        // and the user taps static. Sending does not change currentDeviceModel; only a 0x81 reply
        // does, so two taps on the same new mode before the reply both send.
        if (currentDeviceModel == currentModelUI) {
            ToastUtils.show(getContext().getString(R.string.sa_main_7));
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
        // Shown for every tap that passes the check above, whether or not sendDataToDevice found a
        // connection.
        ToastUtils.show(getContext().getString(R.string.sa_main_8));
    }

    // 发送数据到设备
    private void sendDataToDevice(String data) {

        // Static connection check. When disconnected, the command is logged and dropped.
        if (BluetoothDeviceViewModel.isConnected()) {
            bluetoothDeviceViewModel.sendDataSafety(data, true);
        } else {
            LogUtil.e("test===>设备未连接");
        }
    }


    /**
     * Dismisses only when the window exists, is showing and its decor view is still attached. A
     * disconnect or late tap after the sheet is gone therefore does nothing instead of failing in
     * the window manager.
     */
    private void dismissSafely() {
        Window window = getWindow();
        if (window == null)
            return;
        View decorView = window.getDecorView();
        if (isShowing() && decorView.isAttachedToWindow())
            dismiss();
    }

    private void initBinding(View view) {
        binding = DialogImmersionAudioBinding.bind(view);
        // The view model comes from the application-scoped store, so this dialog shares Bluetooth
        // state and LiveData with every screen that obtains it the same way.
        bluetoothDeviceViewModel = new ViewModelProvider(MyApplication.getInstance()).get(BluetoothDeviceViewModel.class);
    }

    /**
     * The mode query goes out before observing. The reply is still seen because LiveData hands its
     * latest value to a newly active observer, which can also mean an older packet is parsed when
     * the dialog opens.
     */
    private void initObserver() {
        // 获取当前沉浸模式
        sendDataToDevice(SpaceCMD.CMD_GET_IMMERSION_MODE);
        bluetoothDeviceViewModel.bluetoothDeviceNotifyLiveData.observe(this,
                this::dealWithData
        );

        // Observer is bound to the dialog's own lifecycle; any non-null value closes the dialog.
        bluetoothDeviceViewModel.onDisConnected.observe(this, device -> {
            if (device != null) {
                // 处理连接断开的情况
                dismissSafely();
            }
        });

    }

    // 处理获取下来的数据
    public void dealWithData(@NonNull byte[] data) {

        // 数据解析：0x80 空间模式，0x81 沉浸模式，0x82 陀螺仪数据
        switch (data[1]) {
            // data[1] is a signed byte, so (byte) 0x80 compares as -128; an uncast 0x80 is the int
            // 128 and would never match. Packets need at least two bytes here, and the handlers
            // read further.
            case (byte) 0x80:
                getSpaceModelUI(data);
                break;
            case (byte) 0x81:
                getModelUI(data);
                break;
            case (byte) 0x82:
                getGyroscopeData(data);
                break;
        }
    }

    private void getSpaceModelUI(@NonNull byte[] data) {
        // Reads data[3], so the packet needs at least four bytes; values other than 0x01, 0x02,
        // 0x03 and 0xFF keep the previous preset.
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
    }

    private void getModelUI(@NonNull byte[] data) {
        // Unknown values leave currentModelUI as it was, and that value is still copied into
        // currentDeviceModel below.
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
        // The device's reply becomes the reference for sendCMDByMode. For example, a reply with
        // 0x03 makes a later dynamic tap a no-op.
        currentDeviceModel = currentModelUI;
        updateModelUI(currentModelUI);
    }

    // 解析现在获取的数据
    private long timeTag = 0L;

    private void getGyroscopeData(@NonNull byte[] data) {
        // Logs every gyroscope packet. extractEulerAngles throws IllegalArgumentException for
        // packets shorter than 12 bytes, and this method does not catch it.
        if (data[1] == (byte) 0x82) {
            int[] eulerAngles = SpaceCMD.extractEulerAngles(data); // 解析欧拉角数据
            LogUtil.d("test===> Yaw: " + eulerAngles[0] + " Pitch: " + eulerAngles[1] + " Roll: " + eulerAngles[2]);
            // timeTag advances at most once per 1000 ms; packets inside that window return here.
            if (System.currentTimeMillis() - timeTag < 1000L) return;
            timeTag = System.currentTimeMillis();
        }

    }


    /**
     * Every row is reset to the plain background first, so at most one row ends highlighted. For
     * empty, no row is highlighted and the label and images stay as they were.
     */
    private void updateModelUI(ModelUI modelUI) {
        //update UI
        binding.llOffMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_tv_two);
        binding.llStaticalMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_tv_two);
        binding.llDynamicMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_tv_two);
        switch (modelUI) {
            case off:
                binding.llOffMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_app_three);

                if (isSpace) {
                    binding.tvModeType.setText(R.string.sport_mode_219);
                } else {
                    binding.tvModeType.setText(R.string.sa_main_21);
                }
                binding.ivSpaceOff.setVisibility(View.VISIBLE);
                binding.ivSpaceOn.setVisibility(View.GONE);
                break;
            case statical:
                binding.llStaticalMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_app_three);
                if (isSpace) {
                    binding.tvModeType.setText(R.string.sport_mode_220);
                } else {
                    binding.tvModeType.setText(R.string.sa_main_22);
                }
                binding.ivSpaceOff.setVisibility(View.GONE);
                binding.ivSpaceOn.setVisibility(View.VISIBLE);
                break;
            case dynamic:
                binding.llDynamicMode.setBackgroundResource(com.calmevik.common.R.drawable.bg_app_three);
                if (isSpace) {
                    binding.tvModeType.setText(R.string.sport_mode_221);
                } else {
                    binding.tvModeType.setText(R.string.sa_main_23);
                }
                binding.ivSpaceOff.setVisibility(View.GONE);
                binding.ivSpaceOn.setVisibility(View.VISIBLE);
                break;
        }
        // Keeps the field in step when called from getModelUI or onCreate, which do not set it
        // beforehand.
        this.currentModelUI = modelUI;
    }


    private void testData() {
        // 模拟一个有效的数据包
        byte[] testData = { (byte) 0xAA, (byte) 0x82, 0x09, 0x00, 0x00, (byte) 0xB4, 0x01, 0x00, 0x64, 0x01, 0x01, 0x3C, (byte) 0xFF };

        // 调用方法进行测试
        int[] result = SpaceCMD.extractEulerAngles(testData);

        // 打印结果
        LogUtil.d("test===>Yaw: " + result[0]);
        LogUtil.d("test===>Pitch: " + result[1]);
        LogUtil.d("test===>Roll: " + result[2]);

    }
}
