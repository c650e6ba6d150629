/*
 * Shows a centered 128dp square dialog whose body switches between a spinning progress bar and a
 * status icon, each with a line of text. The constructor inflates the layout and sizes the window
 * once. Callers then use showState, which picks the text, toggles spinner and icon, and shows the
 * dialog if it is hidden. A non-empty string passed to setMessageStr replaces each state's own
 * text. The State enum pairs each status with a string resource and an icon resource, where 0
 * means no icon.
 */
package com.calmevik.common.appV2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

/**
 * 连接提示 Dialog，展示连接中、成功、警告、错误等状态。
 */
public class AppV2LoadingDialog extends Dialog {
    private ProgressBar progressBar;
    private ImageView statusIcon;
    private TextView statusText;

    /**
     * Empty means "use the state's own string"; once set non-empty, it replaces the text of every
     * later state until it is set back to "".
     */
    private String messageStr = "";

    public AppV2LoadingDialog(Context context) {
        super(context, R.style.AppV2FullScreenDialog);
        initView();
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    /**
     * The window size is applied after setContentView, on the dialog's own window.
     */
    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.app_v2_loading_dialog, null, false);
        setContentView(root);

        progressBar = root.findViewById(R.id.pb_loading);
        statusIcon = root.findViewById(R.id.iv_status);
        statusText = root.findViewById(R.id.tv_status);

        // The back key and taps outside the square both dismiss the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // A fixed square of 128dp on each side, converted to pixels for the current screen.
            params.width = AppUtil.dp2px(getContext(), 128f);
            params.height = AppUtil.dp2px(getContext(), 128f);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * 切换 Loading 展示状态，同时控制菊花与图标互斥显示。
     */
    public void showState(AppV2LoadingDialog.State state) {
        // CONNECTING is the only state that shows the spinner; every other state hides it and
        // shows the icon instead.
        progressBar.setVisibility(state == AppV2LoadingDialog.State.CONNECTING ? View.VISIBLE : View.GONE);
        statusIcon.setVisibility(state == AppV2LoadingDialog.State.CONNECTING ? View.GONE : View.VISIBLE);
        if (messageStr.isEmpty()){
            statusText.setText(state.getMessageRes());
        } else {
            statusText.setText(messageStr);
        }
        // CONNECTING carries iconRes 0, so the previous image is left in place; it is hidden by
        // the visibility switch above anyway.
        if (state.iconRes != 0) {
            statusIcon.setImageResource(state.iconRes);
        }
        // Repeated calls only update the content of a dialog that is already visible instead of
        // showing it again.
        if (!isShowing()) {
            show();
        }
        // The log always uses the state's default string, even when messageStr is what the user
        // sees.
        LogUtil.d("AppV2 Loading 状态切换，当前文案=" + getContext().getString(state.getMessageRes()));
    }

    @Override
    public void show() {
        super.show();
        LogUtil.d("AppV2 Loading 弹窗显示");
    }

    public enum State {
        CONNECTING(R.string.app_v2_loading_connecting, 0),
        SUCCESS(R.string.app_v2_loading_success, R.drawable.ic_app_v2_status_success2),
        WARNING(R.string.app_v2_loading_warning, R.drawable.ic_app_v2_status_warning2),
        ERROR(R.string.app_v2_loading_error, R.drawable.ic_app_v2_status_error2),
        ENGINE_ERROR(R.string.app_v2_loading_engine_error, R.drawable.ic_app_v2_status_error2);

        /**
         * 0 marks a state without an icon.
         */
        final int messageRes;
        final int iconRes;

        State(int messageRes, int iconRes) {
            this.messageRes = messageRes;
            this.iconRes = iconRes;
        }

        public int getMessageRes() {
            return messageRes;
        }
    }
}
