/*
 * Centered dialog shown while connecting a sleep device; a cancel button closes it, but taps
 * outside do not. Its width is set to the screen width minus 40dp each time it starts. Any
 * dismissal also stops a running BLE scan of the shared BleManager.
 */
package com.fenmelor.calmevik.ui.sleephelp.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.fastblelib.BleManager;
import com.fenmelor.fastblelib.data.BleScanState;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.databinding.DialogConnectSleepDeviceBinding;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.calmevik.common.base.OnClickEvent;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.SizeUtils;
import com.calmevik.magic_voice.base.BaseDialogFragment;

/**
 * 连接设备的弹窗
 */
public class DialogConnectSleepDevice extends BaseDialogFragment {
    private DialogConnectSleepDeviceBinding binding;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Centered with its own dark rounded background.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_34_drak_gray);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogConnectSleepDeviceBinding.inflate(inflater, container, false);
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
        // Light status-bar text and a hidden navigation bar while the dialog is visible.
        ImmersionBar.with(this).statusBarDarkFont(false).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init();
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置弹窗宽度
        int width = AppUtil.getScreenWidth(requireContext());
        setWidth(width - SizeUtils.dip2px(requireContext(), 40.0));
    }

    public class MyOnClickEvent extends OnClickEvent {
        @Override
        public void singleClick(View v) {
            if (v.getId() == R.id.tv_cancel) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        // Outside taps are ignored, so the cancel button is the way to close it from its content.
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void initVM() {
    }

    private void initView() {

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the scan only when one is running, so dismissing while idle leaves BleManager
        // unchanged; every dismissal path reaches this check.
        if (BleManager.getInstance().getScanSate() == BleScanState.STATE_SCANNING) {
            BleManager.getInstance().cancelScan();
        }
    }

    private void initObserver() {
    }
}
