/*
 * Builds and shows a full-screen popup over an activity that previews a text and offers copy and
 * edit actions, each handing that text to a listener the caller supplies. Callers configure a
 * Builder, whose build() creates the dialog. The constructor finds the Activity behind the given
 * context and inflates the popup at once, so builder values must be set before build(). show()
 * places the panel above or below the touch Y, displays the popup, then after a post aims the
 * focus mask at the anchor view's bounds. A tap on an action or on the dismiss layer closes the
 * popup.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryFocusMaskView;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

/**
 * Calmevik AI 输入消息长按弹窗：复制、编辑。
 * <p>
 * 触点在屏幕上半部分时弹窗放在触点下方，否则放在触点上方。
 */
public class CalmevikAiLongClickInputDialog {

    /**
     * 复制、编辑点击回调，回传当前问题文本。
     */
    public interface OnTextActionListener {
        void onAction(String text);
    }

    private final Activity activity;
    private final Builder builder;
    private final PopupWindow popupWindow;

    private CalmevikAiLongClickInputDialog(Context context, Builder builder) {
        this.builder = builder;
        // Must be assigned before createPopupWindow runs, because that method inflates through
        // this activity.
        this.activity = resolveActivity(context);
        // Without an Activity no popup is created, and show() then only logs and returns.
        this.popupWindow = activity == null ? null : createPopupWindow();
    }

    public static class Builder {

        private final Context context;
        private String previewText;
        /**
         * Defaults to 0 if never set, which counts as the top half, so the panel then sits just
         * below the top edge.
         */
        private float anchorScreenY;
        /**
         * Optional; when it is null, show() leaves the focus mask untouched.
         */
        private View anchorView;
        private OnTextActionListener onCopyClick;
        private OnTextActionListener onEditClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPreviewText(String previewText) {
            this.previewText = previewText;
            return this;
        }

        public Builder setAnchorScreenY(float anchorScreenY) {
            this.anchorScreenY = anchorScreenY;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setOnCopyClick(OnTextActionListener onCopyClick) {
            this.onCopyClick = onCopyClick;
            return this;
        }

        public Builder setOnEditClick(OnTextActionListener onEditClick) {
            this.onEditClick = onEditClick;
            return this;
        }

        public CalmevikAiLongClickInputDialog build() {
            if (previewText == null) {
                // Normalised here so setText and the action callbacks never see null.
                previewText = "";
            }
            return new CalmevikAiLongClickInputDialog(context, this);
        }
    }

    public void show() {
        if (activity == null || popupWindow == null) {
            LogUtil.d("Calmevik AI 输入长按弹窗显示失败，activity 为空");
            return;
        }
        View contentView = popupWindow.getContentView();
        View panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        if (panelLayout != null) {
            // The popup is not shown yet, so the panel has no layout height; an unspecified
            // measure gives its natural height.
            panelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int panelHeight = panelLayout.getMeasuredHeight();
            int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
            int gap = AppUtil.dp2px(activity, 12F);
            // Example with screenHeight 2000, panel 400 and gap 36: anchor 600 is in the top half,
            // giving 636; anchor 1900 is not, giving 1900 - 36 - 400 = 1464.
            float top = builder.anchorScreenY < screenHeight / 2f
                    ? builder.anchorScreenY + gap
                    : builder.anchorScreenY - gap - panelHeight;
            // Clamps the panel to stay inside the screen; if the panel is taller than the screen,
            // min goes negative and max pins it to 0.
            panelLayout.setTranslationY(Math.max(0, Math.min(top, screenHeight - panelHeight)));
        }
        // The window fills the screen at 0,0, so the panel is positioned by its translation and
        // not by popup offsets.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        SummaryFocusMaskView focusMaskView = (SummaryFocusMaskView) contentView.findViewById(R.id.v_focus_mask);
        if (focusMaskView != null && builder.anchorView != null) {
            Rect focusRect = new Rect();
            // Captured before the post, as the anchor's visible bounds in global coordinates.
            builder.anchorView.getGlobalVisibleRect(focusRect);
            // Deferred so the mask has been attached and laid out before its screen location is
            // read.
            focusMaskView.post(() -> {
                int[] maskLocation = new int[2];
                focusMaskView.getLocationOnScreen(maskLocation);
                // Subtracting the mask's own screen position converts the anchor rect into
                // mask-local coordinates; for example, anchor left 120 with the mask at x 0 stays
                // 120.
                focusMaskView.setFocusRect(focusRect.left - maskLocation[0], focusRect.top - maskLocation[1],
                        focusRect.right - maskLocation[0], focusRect.bottom - maskLocation[1]);
            });
        }
        LogUtil.d("Calmevik AI 输入长按弹窗显示");
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private PopupWindow createPopupWindow() {
        // Inflated with no parent, so the popup window becomes the content view's only container.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_calmevik_ai_long_click_input, null, false);
        TextView previewTextView = rootView.findViewById(R.id.tv_question_preview);
        if (previewTextView != null) {
            previewTextView.setText(builder.previewText);
        }
        View dismissLayer = rootView.findViewById(R.id.v_dismiss_layer);
        if (dismissLayer != null) {
            dismissLayer.setOnClickListener(v -> dismiss());
        }
        bindActionClick(rootView, R.id.layout_action_copy, "复制", builder.onCopyClick);
        bindActionClick(rootView, R.id.layout_action_edit, "编辑", builder.onEditClick);

        // MATCH_PARENT on both axes plus focusable true lets the popup cover the screen and take
        // input, so taps land on the dismiss layer or the actions.
        PopupWindow window = new PopupWindow(rootView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return window;
    }

    /**
     * 先关闭弹窗再回调，回调里可以再弹出其他弹窗。
     */
    private void bindActionClick(View rootView, int viewId, String actionName, OnTextActionListener action) {
        View view = rootView.findViewById(viewId);
        // A layout without this action view simply gets no click handler.
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            LogUtil.d("Calmevik AI 输入长按弹窗点击：" + actionName);
            dismiss();
            if (action != null) {
                // Listeners always get a non-null string, with "" for empty text.
                action.onAction(TextUtils.isEmpty(builder.previewText) ? "" : builder.previewText);
            }
        });
    }

    private Activity resolveActivity(Context context) {
        Context targetContext = context;
        // Walks down the wrapper chain, so a themed wrapper around an activity still resolves to
        // it, while a chain that ends without an Activity returns null.
        while (targetContext instanceof ContextWrapper) {
            if (targetContext instanceof Activity) {
                return (Activity) targetContext;
            }
            targetContext = ((ContextWrapper) targetContext).getBaseContext();
        }
        return null;
    }
}
