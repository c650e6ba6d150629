/*
 * Shows a bottom sheet with three actions. Tapping any of them logs, closes the sheet, then calls
 * the matching method on the listener if one is set. The listener is read at tap time, so it can
 * be set after construction. The base dialog is given the layout and scrim ids and supplies the
 * inflated root.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenmelor.calmevik.R;
import com.calmevik.common.appV2.AppV2BaseBottomDialog;
import com.calmevik.common.util.LogUtil;

public class CalmevikAiRobotAddActionDialog extends AppV2BaseBottomDialog {
    private OnActionClickListener actionClickListener;

    public interface OnActionClickListener {
        void onCameraClick();

        void onAlbumClick();

        void onCallClick();
    }

    public CalmevikAiRobotAddActionDialog(@NonNull Activity context) {
        super(context, R.layout.dialog_calmevik_ai_robot_add_action, R.id.v_add_action_scrim, "智友主页加号弹窗");
        initView();
    }

    /**
     * Null clears the listener; taps still close the sheet.
     */
    public void setOnActionClickListener(@Nullable OnActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    private void initView() {
        View contentView = getRootContentView();
        View cameraView = contentView.findViewById(R.id.layout_action_camera);
        View albumView = contentView.findViewById(R.id.layout_action_album);
        View callView = contentView.findViewById(R.id.layout_action_call);

        cameraView.setOnClickListener(v -> {
            LogUtil.d("智友主页加号弹窗：点击了相机");
            dismiss();
            if (actionClickListener != null) {
                actionClickListener.onCameraClick();
            }
        });
        albumView.setOnClickListener(v -> {
            LogUtil.d("智友主页加号弹窗：点击了相册");
            dismiss();
            if (actionClickListener != null) {
                actionClickListener.onAlbumClick();
            }
        });
        callView.setOnClickListener(v -> {
            LogUtil.d("智友主页加号弹窗：点击了打电话");
            dismiss();
            if (actionClickListener != null) {
                actionClickListener.onCallClick();
            }
        });
        // Applied to the sheet container rather than the whole root; the base class decides the
        // padding.
        setPaddingBottom(contentView.findViewById(R.id.layout_add_action_sheet));
    }
}
