/*
 * Shows a centered modal with an optional title, a message and either one confirm button or a pair
 * of buttons over a blurred background image. Callers fill a Builder, whose build() fills empty
 * button labels from string resources and passes the Builder itself to the private constructor.
 * Construction inflates the layout, binds text and click handlers, styles the window and sizes the
 * panel, in that order. show() then hands the background image view to AppV2BlurHelper. Every
 * button dismisses the dialog first and then runs its Runnable, if one was given.
 */
package com.calmevik.common.appV2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

public class AppAiMusicV2ActionDialog extends Dialog {

    /**
     * Read during construction for texts and flags, and again at click time for the Runnables.
     * Callbacks set on the Builder after build() therefore still fire, while text changes made
     * then are not shown.
     */
    private final Builder builder;

    private FrameLayout panelLayout;

    private ImageView blurBackgroundView;


    private TextView titleView;
    private TextView messageView;
    private TextView singleActionView;
    private TextView negativeView;
    private TextView positiveView;
    private LinearLayout doubleActionsLayout;

    private AppAiMusicV2ActionDialog(Context context, Builder builder) {
        super(context, R.style.AppV2Dialog);
        this.builder = builder;
        // initView applies builder.cancelable to both the back key and touch outside. The call
        // that follows overrides touch outside to false, so tapping outside never closes this
        // dialog, while the back key still follows the builder.
        initView();
        // 点击屏幕不关闭弹窗
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.app_ai_music_v2_dialog_action, null, false);
        setContentView(view);

        panelLayout = view.findViewById(R.id.fl_dialog_panel);
        blurBackgroundView = view.findViewById(R.id.iv_blur_background);

        titleView = view.findViewById(R.id.tv_title);
        messageView = view.findViewById(R.id.tv_message);
        singleActionView = view.findViewById(R.id.tv_single_action);
        negativeView = view.findViewById(R.id.tv_negative);
        positiveView = view.findViewById(R.id.tv_positive);
        doubleActionsLayout = view.findViewById(R.id.ll_double_actions);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        // Binding needs every view found above; the window and panel sizing steps that follow do
        // not depend on the bound text.
        bindContent();
        setupWindow();
        setupPanelWidth();
    }


    // 动态绑定文本与点击事件
    private void bindContent() {
        // A null or empty title hides the title row. The message view stays visible even when the
        // message is empty, so it keeps its space in the fixed-height panel.
        titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        titleView.setText(builder.title);
        messageView.setText(builder.message);

        // Single mode shows only singleActionView with positiveText and onPositiveClick;
        // negativeText and onNegativeClick are ignored here.
        if (builder.singleAction) {
            singleActionView.setVisibility(View.VISIBLE);
            doubleActionsLayout.setVisibility(View.GONE);
            singleActionView.setText(builder.positiveText);
            singleActionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("AppV2 单按钮弹窗点击确认");
                    // The dialog is closed before the Runnable runs; with a null Runnable the
                    // click only closes it.
                    dismiss();
                    if (builder.onPositiveClick != null) {
                        builder.onPositiveClick.run();
                    }
                }
            });
        } else {
            singleActionView.setVisibility(View.GONE);
            doubleActionsLayout.setVisibility(View.VISIBLE);
            /**
             * 双按钮布局额外的上边距
             */
            if (builder.isSpacing) {
                // The cast relies on the parent giving ll_double_actions MarginLayoutParams. The 2
                // dp top margin replaces any top margin from the layout rather than adding to it.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) doubleActionsLayout.getLayoutParams();
                marginLayoutParams.topMargin = AppUtil.dp2px(getContext(), 2);
                doubleActionsLayout.setLayoutParams(marginLayoutParams);

            }
            negativeView.setText(builder.negativeText);
            positiveView.setText(builder.positiveText);
            negativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.d("AppV2 双按钮弹窗点击左侧按钮");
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


    /**
     * 设置弹窗窗口属性
     */
    private void setupWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.24f);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.CENTER;
        attributes.y = 0;
        window.setAttributes(attributes);
    }

    /**
     * 控制面板宽高
     */
    private void setupPanelWidth() {
        ViewGroup.LayoutParams params = panelLayout.getLayoutParams();
        // The width is whichever is smaller, screen width less the side padding or the cap. For
        // example, with a padding value of 96 and a cap of 1008, a 1080 screen gives min(984,
        // 1008) = 984, while on a wider screen the cap wins.
        int sidePadding = AppUtil.dp2px(getContext(), 32);
        int maxPanelWidth = AppUtil.dp2px(getContext(), 336);
        params.width = Math.min(AppUtil.getScreenWidth(getContext()) - sidePadding, maxPanelWidth);
        // Height is fixed at 258 dp whatever the length of the text.
        params.height = AppUtil.dp2px(getContext(), 258);
        panelLayout.setLayoutParams(params);
    }


    @Override
    public void show() {
        super.show();
        // The blur is applied only after super.show() has put the window on screen.
        AppV2BlurHelper.applyBlurSnapshot(blurBackgroundView);
        LogUtil.d("AppV2 通用弹窗显示");
    }

    /**
     * 构造器入口
     */
    public static class Builder {
        private final Context context;

        private String title;
        private String message;

        private String negativeText;
        private String positiveText;
        private boolean singleAction;
        /**
         * Controls only the back key in the end, since the constructor forces touch outside off.
         */
        private boolean cancelable = true;

        /**
         * Changed through setDoubleActionsLayout and read only in two-button mode.
         */
        private boolean isSpacing = false;
        private Runnable onNegativeClick;
        private Runnable onPositiveClick;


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

        public Builder setOnNegativeClick(Runnable onNegativeClick) {
            this.onNegativeClick = onNegativeClick;
            return this;
        }

        public Builder setOnPositiveClick(Runnable onPositiveClick) {
            this.onPositiveClick = onPositiveClick;
            return this;
        }

        /**
         * Sets only isSpacing, the flag for the 2 dp top margin on the two-button row in
         * bindContent.
         */
        public Builder setDoubleActionsLayout(boolean isSpacing) {
            this.isSpacing = isSpacing;
            return this;
        }


        public AppAiMusicV2ActionDialog build() {
            // Null or empty labels fall back to string resources, so both labels are non-empty
            // when bound. The fallback is written into the Builder, so a second build() reuses it.
            if (TextUtils.isEmpty(positiveText)) {
                positiveText = context.getString(R.string.app_v2_demo_dialog_single_confirm);
            }
            if (TextUtils.isEmpty(negativeText)) {
                negativeText = context.getString(R.string.app_v2_demo_dialog_negative);
            }
            // Each call creates a new dialog that shares this Builder.
            return new AppAiMusicV2ActionDialog(context, this);
        }
    }
}
