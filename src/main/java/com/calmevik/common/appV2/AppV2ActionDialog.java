/*
 * Shows a centered modal with an optional title and message and either one confirm button or two
 * buttons, styled through a Builder. build() fills empty button labels from string resources and
 * hands the Builder to the private constructor. The constructor inflates the layout, binds text,
 * colours and click handlers, then styles the window and sizes the panel, in that order. Every
 * button calls the overridden dismiss(), which closes the dialog and notifies the Builder's
 * dismiss listener before the button's own Runnable runs. The panel has a fixed height in dp, 215
 * by default, or wraps its content.
 */
package com.calmevik.common.appV2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class AppV2ActionDialog extends Dialog {

    /**
     * Read during construction and again on each click and dismiss. Runnables and the dismiss
     * listener set on the Builder after build() therefore still take effect.
     */
    private final Builder builder;

    private FrameLayout panelLayout;


    private TextView titleView;
    private TextView messageView;
    private TextView singleActionView;
    private TextView negativeView;
    private TextView positiveView;
    private LinearLayout doubleActionsLayout;

    private AppV2ActionDialog(Context context, Builder builder) {
        super(context, R.style.AppV2Dialog);
        this.builder = builder;
        initView();
    }

    @Override
    public void dismiss() {
        // The listener runs after the window closes, on every dismiss() call, including those from
        // the buttons. On a click it therefore runs before onPositiveClick or onNegativeClick, and
        // a repeated dismiss() calls it again.
        super.dismiss();
        if (builder.onDismissListener != null) {
            builder.onDismissListener.onDismiss(this);
        }
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_v2_dialog_action, null, false);
        setContentView(view);

        panelLayout = view.findViewById(R.id.fl_dialog_panel);

        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        singleActionView = view.findViewById(R.id.tv_single_action);
        negativeView = view.findViewById(R.id.tv_negative);
        positiveView = view.findViewById(R.id.tv_positive);
        doubleActionsLayout = view.findViewById(R.id.ll_double_actions);

        // Both the back key and touch outside follow builder.cancelable here; no later call
        // overrides them.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        bindContent();
        setupWindow();
        setupPanelSize();
    }

    private void bindContent() {
        // Title and message are each hidden when null or empty, so a dialog with neither shows
        // only the buttons.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        titleView.setText(builder.title);
        messageView.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        messageView.setText(builder.message);

        // Single mode uses positiveText, singleActionTextColor and onPositiveClick; the negative
        // settings are ignored.
        if (builder.singleAction) {
            singleActionView.setVisibility(View.VISIBLE);
            doubleActionsLayout.setVisibility(View.GONE);
            singleActionView.setText(builder.positiveText);
            // A null colour keeps the colour from the layout. The setters take an int, so any
            // colour they store is non-null.
            if (builder.singleActionTextColor != null) {
                singleActionView.setTextColor(builder.singleActionTextColor);
            }
            singleActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("AppV2 单按钮弹窗点击确认");
                    dismiss();
                    if (builder.onPositiveClick != null) {
                        builder.onPositiveClick.run();
                    }
                }
            });
        } else {
            singleActionView.setVisibility(View.GONE);
            doubleActionsLayout.setVisibility(View.VISIBLE);
            negativeView.setText(builder.negativeText);
            positiveView.setText(builder.positiveText);
            if (builder.negativeTextColor != null) {
                negativeView.setTextColor(builder.negativeTextColor);
            }
            if (builder.positiveTextColor != null) {
                positiveView.setTextColor(builder.positiveTextColor);
            }
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("AppV2 双按钮弹窗点击左侧按钮");
                    // On click, dismiss() runs first and notifies the dismiss listener, then this
                    // Runnable runs if it is set.
                    dismiss();
                    if (builder.onNegativeClick != null) {
                        builder.onNegativeClick.run();
                    }
                }
            });
            positiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("AppV2 双按钮弹窗点击右侧按钮");
                    dismiss();
                    if (builder.onPositiveClick != null) {
                        builder.onPositiveClick.run();
                    }
                }
            });
        }
    }

    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dim amount 0.54 on the 0 to 1 scale, darker than the 0.24 used by
        // AppAiMusicV2ActionDialog.
        window.setDimAmount(0.54f);
        window.setWindowAnimations(0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window wraps its content, so its size follows the panel sized in setupPanelSize.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }


    private void setupPanelSize() {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        // Width always wraps, unlike the screen-based width in AppAiMusicV2ActionDialog.
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // A null or non-positive height means wrap content. For example, setPanelHeightDp(0) gives
        // WRAP_CONTENT, while the default 215 is converted with AppUtil.dp2px.
        if (builder.panelHeightDp != null && builder.panelHeightDp > 0) {
            params.height = AppUtil.dp2px(getContext(), builder.panelHeightDp);
        } else {
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
        panelLayout.setLayoutParams(params);
    }

    @Override
    public void show() {
        super.show();
        LogUtil.d("AppV2 通用弹窗显示");
    }

    public static class Builder {
        private final Context context;

        private String title;
        private String message;
        private String negativeText;
        private String positiveText;
        private boolean singleAction;
        private boolean cancelable = true;
        /**
         * Defaults to 215, so the panel has a fixed height unless a caller passes zero or less to
         * setPanelHeightDp.
         */
        private Integer panelHeightDp = 215;
        /**
         * These three colours stay null until set; null keeps the layout's own text colour.
         */
        private Integer singleActionTextColor;
        private Integer negativeTextColor;
        private Integer positiveTextColor;

        private Runnable onNegativeClick;
        private Runnable onPositiveClick;
        /**
         * Called from the overridden dismiss(), not registered through
         * Dialog.setOnDismissListener.
         */
        private DialogInterface.OnDismissListener onDismissListener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setSingleAction(boolean singleAction) {
            this.singleAction = singleAction;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPanelHeightDp(int panelHeightDp) {
            this.panelHeightDp = panelHeightDp;
            return this;
        }

        public Builder setSingleActionTextColor(int textColor) {
            this.singleActionTextColor = textColor;
            return this;
        }

        public Builder setNegativeTextColor(int textColor) {
            this.negativeTextColor = textColor;
            return this;
        }

        public Builder setPositiveTextColor(int textColor) {
            this.positiveTextColor = textColor;
            return this;
        }

        public Builder setOnNegativeClick(Runnable onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public Builder setOnPositiveClick(Runnable onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public AppV2ActionDialog build() {
            // Null or empty labels fall back to string resources. The fallback is written into the
            // Builder, so a later build() reuses it.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = context.getString(R.string.app_v2_demo_dialog_single_confirm);
            }
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = context.getString(R.string.app_v2_demo_dialog_negative);
            }
            // Each call creates a new dialog that shares this Builder and its callbacks.
            return new AppV2ActionDialog(context, this);
        }
    }
}
