/*
 * Keeps one process-wide instance that shows a dialog with a banner of guide images. Each call to
 * showDeviceUserGuideDialog first dismisses a dialog still on screen, then builds a fresh one
 * bound to the given Activity. The dialog field points at the latest dialog and is cleared when
 * that dialog is dismissed.
 */
package com.fenmelor.calmevik.widget;

import android.app.Activity;
import android.view.Gravity;

import com.calmevik.common.widget.CommonDialog;
import com.fenmelor.calmevik.adapter.DeviceUserGuideImageAdapter;
import com.fenmelor.calmevik.databinding.DialogDeviceUserGuideBinding;
import com.fenmelor.calmevik.network.result.DeviceGuideImageListResult;

import java.util.List;

/**
 * 设备使用指南弹窗: the guide pictures of the connected device in a banner. Only one shows at a
 * time.
 */
public class DeviceUserGuideDialog {

    /**
     * volatile supports the double-checked creation in getInstance: a thread that sees a non-null
     * value also sees the fully built object.
     */
    private static volatile DeviceUserGuideDialog instance;
    private CommonDialog dialog;

    public static DeviceUserGuideDialog getInstance() {
        // Unsynchronised fast path. The second check inside the lock stops two threads that both
        // saw null from creating two instances.
        if (instance == null) {
            synchronized (DeviceUserGuideDialog.class) {
                if (instance == null) {
                    instance = new DeviceUserGuideDialog();
                }
            }
        }
        return instance;
    }

    public void showDeviceUserGuideDialog(Activity activity, List<DeviceGuideImageListResult.DataDTO> imageList) {
        // Showing a window on a finishing Activity can fail, so such calls do nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismissDialog();
        }
        DialogDeviceUserGuideBinding binding = DialogDeviceUserGuideBinding.inflate(activity.getLayoutInflater());
        // The listeners below capture shown, so they act on this dialog even after the field
        // points at a newer one.
        CommonDialog shown = new CommonDialog(activity, binding.getRoot());
        dialog = shown;
        // However it closes, the dialog and its Activity are let go, unless a newer one replaced it.
        shown.setOnDismissListener(d -> {
            if (dialog == shown) dialog = null;
        });
        dialog.setGravity(Gravity.CENTER);
        // Touches outside the dialog do not dismiss it; the close icon does.
        dialog.setCanceledOnTouchOutside(false);
        binding.userGuideBanner.setAdapter(new DeviceUserGuideImageAdapter(imageList));
        binding.ivDialogDismiss.setOnClickListener(v -> shown.dismissDialog());
        dialog.showDialog();
    }
}
