/*
 * Shows a bottom sheet for choosing between standard and sleep mode for a connected Bluetooth
 * device. The view model is scoped to the hosting activity, so its LiveData is shared with
 * whatever else uses SleepClockMusicVM. A tap does not change the icons directly: it posts the
 * requested mode to switchSleepMode, and the icons update only when sleepModeLD later emits.
 * Without a connected device, a toast is shown and nothing is posted.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fenmelor.fastblelib.data.BleDevice;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogEarModeBinding;
import com.fenmelor.calmevik.ui.sleephelp.bean.SleepMode;
import com.fenmelor.calmevik.ui.sleephelp.vm.SleepClockMusicVM;
import com.fenmelor.calmevik.util.Constant;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.ToastUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;

public class BottomEarModeDialog extends BaseDialogFragment {
    private DialogEarModeBinding binding;
    private SleepClockMusicVM vm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than this fragment, so the dialog reads and writes the
        // same instance as the screen behind it.
        vm = new ViewModelProvider(requireActivity()).get(SleepClockMusicVM.class);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM); // 设置底端
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.ll_radius_bg_sleep_clock);
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        dialog.getWindow().setDimAmount(0f);//去除弹窗遮罩
        return dialog;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogEarModeBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);
        binding.setOnClick(new MyOnClickEvent());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVM();
        initView();
        initObserver();
        initBlurView(binding.blurView);
    }

    private void initObserver() {
        vm.sleepModeLD.observe(getViewLifecycleOwner(), sleepMode -> {
            // Any mode other than STANDARD, including LOW_ENERGY, highlights the sleep icon.
            if(sleepMode == SleepMode.STANDARD){
                binding.ivSleepMode.setSelected(false);
                binding.ivStaurdMode.setSelected(true);
            }else{
                binding.ivSleepMode.setSelected(true);
                binding.ivStaurdMode.setSelected(false);
            }
        });
    }

    private void initVM() {
    }

    private void initView() {
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismissal, so the navigation bar is hidden again however the dialog
        // closes.
        hideNavigation();
    }

    private void switchMode(SleepMode mode){
        String name = Constant.CONNECTING_DEVICE_NAME;
        BleDevice device = Constant.CONNECTING_DEVICE;
        // Needs a non-empty device name, a device object and a non-empty MAC address; missing any
        // one counts as not connected.
        if (TextUtils.isEmpty(name) || device == null || TextUtils.isEmpty(device.getMac())) { //蓝牙未连接
            ToastUtils.show(getString(R.string.cd_sleep_19));
            return;
        }
        // postValue delivers the value on the main thread later, and only the last value posted
        // before delivery reaches observers.
        vm.switchSleepMode.postValue(mode);
    }

    /**
     * Handles only the close, sleep-mode and standard-mode views; clicks on other IDs are ignored.
     */
    public class MyOnClickEvent extends OnClickEvent {

        @Override
        public void singleClick(View v) {
            if(v.getId() == R.id.iv_close){
                dismissAllowingStateLoss();
            }else if(v.getId() == R.id.iv_sleep_mode){ //睡眠模式
                switchMode(SleepMode.SLEEP_ING);
            }else if(v.getId() == R.id.iv_staurd_mode){ //标准模式
                switchMode(SleepMode.STANDARD);
            }
        }
    }
}
