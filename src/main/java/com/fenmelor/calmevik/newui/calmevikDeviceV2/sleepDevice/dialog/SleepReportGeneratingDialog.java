/*
 * Centered, dimmed dialog that shows a circular percentage while a sleep report is being
 * generated. Unless setProgress has already been called, show starts a 1.6-second animation from 0
 * to 99. The first setProgress call stops that animation and sets manual mode, which nothing
 * clears, so every later show skips the animation. dismiss cancels any running animation before
 * closing.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class SleepReportGeneratingDialog extends Dialog {
    private static final String TAG = "SleepReportGeneratingDialog";

    private SleepReportProgressView progressView;
    private FrameLayout panelLayout;
    private ValueAnimator progressAnimator;
    private boolean manualProgressMode = false;

    public SleepReportGeneratingDialog(Context context) {
        super(context, 2132082721);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sleep_report_generating, null, false);
        setContentView(contentView);

        // setupPanelSize reads panelLayout, so these lookups must come first.
        progressView = contentView.findViewById(R.id.progress_report);
        panelLayout = contentView.findViewById(R.id.fl_dialog_panel);

        setupPanelSize();
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setupWindow();

        View llPanel = contentView.findViewById(R.id.ll_panel);
        if (llPanel != null) {
            llPanel.setOnClickListener(v -> LogUtil.d("SleepReportGeneratingDialogtest==>CalmevikAi-3.1.0：点击弹窗空白区域，不关闭弹窗"));
        }

    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The transparent window background leaves only the panel visible over the 0.54 dim.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.54f);

        android.view.WindowManager.LayoutParams params = window.getAttributes();
        params.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void setupPanelSize() {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The height is fixed at 265 dp, while the width follows the content.
        params.height = AppUtil.dp2px(getContext(), 265f);
        panelLayout.setLayoutParams(params);
    }

    @Override
    public void show() {
        super.show();
        // Once a real value has been set, show keeps it instead of restarting from 0.
        if (!manualProgressMode) {
            startMockProgress();
        }
        LogUtil.d("SleepReportGeneratingDialogtest==>CalmevikAi-3.1.0：显示睡眠报告生成中弹窗");
    }

    @Override
    public void dismiss() {
        // Stops the animator so it sends no further updates to the progress view after dismissal.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        super.dismiss();
    }

    // Simulated progress shown until real progress is reported through setProgress
    private void startMockProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        // Stops at 99 so the simulated run never shows completion; the view stays at 99 until
        // setProgress supplies a value.
        progressAnimator = ValueAnimator.ofInt(0, 99);
        progressAnimator.setDuration(1600L);
        // 99 steps over 1600 ms raise the shown value by about one every 16 ms.
        progressAnimator.addUpdateListener(animator -> progressView.setProgress((int) animator.getAnimatedValue()));
        progressAnimator.start();
    }

    public void setProgress(int progress) {
        manualProgressMode = true;
        // Cancelling and then nulling the animator means a later dismiss finds nothing to cancel.
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        if (progressView != null) {
            progressView.setProgress(progress);
        }
        LogUtil.d("SleepReportGeneratingDialogtest==>CalmevikAi-3.1.0：外部更新睡眠报告生成进度 progress=" + progress);
    }
}
