/*
 * Shows a full-screen popup over the current Activity with four actions for a history
 * conversation: pin, rename, share and delete. The popup places its action panel above an anchor
 * view and blurs the page behind it. A mask redraws the anchor's captured image so the anchor
 * stays in focus. The popup content is built once in the constructor from the Builder's values.
 * show() then measures the panel, positions it and hides the system bars. Dismissing the popup,
 * whether by an action, the blank layer or dismiss(), brings back the system bars only if this
 * popup hid them, and clears the mask.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.aiBrain.dialog.SummaryFocusMaskView;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

import jp.wasabeef.blurry.Blurry;

/**
 * Calmevik AI 历史会话操作弹窗。
 * <p>
 * 先固定弹窗大小，再根据测量结果计算位置。
 */
public class CalmevikAiHistoryActionDialog {

    /**
     * 当前页面上下文。
     */
    private final Activity activity;

    /**
     * 构建参数。
     */
    private final Builder builder;

    /**
     * 页面级弹窗容器。
     */
    private final PopupWindow popupWindow;

    /**
     * 标记系统栏是否被当前弹窗隐藏。
     */
    private boolean systemBarsHiddenByPopup;

    /**
     * The Activity must be resolved before createPopupWindow runs, because inflation and every
     * later window call go through it. When no Activity is found, popupWindow stays null, show
     * only logs, and dismiss does nothing.
     */
    private CalmevikAiHistoryActionDialog(Context context, Builder builder) {
        this.builder = builder;
        this.activity = resolveActivity(context);
        this.popupWindow = activity == null ? null : createPopupWindow();
    }

    /**
     * 构建器。
     */
    public static class Builder {

        /**
         * 构建操作弹窗的上下文。
         */
        private final Context context;

        /**
         * 是否固定置顶。
         */
        private boolean isPinned;

        /**
         * 置顶按钮文案。
         */
        private String pinText;

        /**
         * 重命名按钮文案。
         */
        private String renameText;

        /**
         * 分享按钮文案。
         */
        private String shareText;

        /**
         * 删除按钮文案。
         */
        private String deleteText;

        /**
         * 当前会话内容预览，暂不用于结构渲染。
         */
        private String previewText;

        /**
         * 是否允许点击空白区域关闭弹窗。
         */
        private boolean cancelable = true;

        /**
         * 定位锚点。
         */
        private View anchorView;

        /**
         * 置顶点击回调。
         */
        private Runnable onPinClick;

        /**
         * 重命名点击回调。
         */
        private Runnable onRenameClick;

        /**
         * 分享点击回调。
         */
        private Runnable onShareClick;

        /**
         * 删除点击回调。
         */
        private Runnable onDeleteClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPinned(boolean isPinned) {
            this.isPinned = isPinned;
            return this;
        }

        public Builder setPinText(String pinText) {
            this.pinText = pinText;
            return this;
        }

        public Builder setRenameText(String renameText) {
            this.renameText = renameText;
            return this;
        }

        public Builder setShareText(String shareText) {
            this.shareText = shareText;
            return this;
        }

        public Builder setDeleteText(String deleteText) {
            this.deleteText = deleteText;
            return this;
        }

        public Builder setPreviewText(String previewText) {
            this.previewText = previewText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAnchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder setOnPinClick(Runnable onPinClick) {
            this.onPinClick = onPinClick;
            return this;
        }

        public Builder setOnRenameClick(Runnable onRenameClick) {
            this.onRenameClick = onRenameClick;
            return this;
        }

        public Builder setOnShareClick(Runnable onShareClick) {
            this.onShareClick = onShareClick;
            return this;
        }

        public Builder setOnDeleteClick(Runnable onDeleteClick) {
            this.onDeleteClick = onDeleteClick;
            return this;
        }

        /**
         * Any label left null or empty falls back to a string resource, so each action row always
         * gets text. The builder is kept by the dialog: cancelable is read again on each tap, but
         * labels and callbacks are copied when the popup is created.
         */
        public CalmevikAiHistoryActionDialog build() {
            if (TextUtils.isEmpty(pinText)) {
                pinText = context.getString(R.string.aiChat_model_105);
            }
            if (TextUtils.isEmpty(renameText)) {
                renameText = context.getString(R.string.aiChat_model_106);
            }
            if (TextUtils.isEmpty(shareText)) {
                shareText = context.getString(R.string.aiChat_model_22);
            }
            if (TextUtils.isEmpty(deleteText)) {
                deleteText = context.getString(R.string.aiChat_model_16);
            }
            if (TextUtils.isEmpty(previewText)) {
                previewText = context.getString(R.string.calmevik_ai_history_preview_default);
            }
            return new CalmevikAiHistoryActionDialog(context, this);
        }
    }

    /**
     * 显示历史会话操作弹窗。
     */
    public void show() {
        // All three are required. Without the anchor there is nothing to position against or to
        // highlight.
        if (activity == null || popupWindow == null || builder.anchorView == null) {
            LogUtil.d("Calmevik AI 历史操作弹窗显示失败，activity 或 anchorView 为空");
            return;
        }

        View contentView = popupWindow.getContentView();
        // The positioning below needs the inflated root and its panel. When either is missing, the
        // popup is still shown full-screen at the origin, with no placement, blur or focus mask.
        if (!(contentView instanceof FrameLayout)) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            return;
        }

        View panelLayout = contentView.findViewById(R.id.fl_dialog_panel);
        SummaryFocusMaskView focusMaskView = (SummaryFocusMaskView) contentView.findViewById(R.id.v_focus_mask);
        ImageView blurView = (ImageView) contentView.findViewById(R.id.iv_blur_background);
        if (panelLayout == null) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            return;
        }

        View anchor = builder.anchorView;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect focusRect = new Rect();
        // This is the anchor's visible rectangle in window coordinates. It drives both the panel's
        // vertical position and the hole cut by the focus mask.
        anchor.getGlobalVisibleRect(focusRect);
        // The anchor is captured before the popup covers it, so the mask can redraw it in sharp
        // focus above the blur.
        Bitmap focusBitmap = captureViewBitmap(anchor);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // The raw UNSPECIFIED constant is passed as a spec with no size limit. The resulting
        // measured size is treated as the panel's on-screen size.
        panelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int panelMeasuredWidth = panelLayout.getMeasuredWidth();
        int panelMeasuredHeight = panelLayout.getMeasuredHeight();

        int horizontalMargin = AppUtil.dp2px(activity, 35F);
        int maskExtendLeft = AppUtil.dp2px(activity, 15F);
        int maskExtendVertical = AppUtil.dp2px(activity, 5F);
        // 下方 20dp。
        int arrowSpace = AppUtil.dp2px(activity, 20F);
        int margin = horizontalMargin;
        // The panel is right-aligned with a fixed gap and clamped to the left edge. For example,
        // with screen width 1080, panel width 500 and a 105px margin, left is 1080 - 500 - 105 =
        // 475. A panel wider than the screen gives 0.
        int targetLeft = Math.max(0, screenWidth - panelMeasuredWidth - margin);
        // 弹窗放在锚点可见区域上方
        int targetTop = Math.max(0, focusRect.top - arrowSpace - panelMeasuredHeight);

        FrameLayout.LayoutParams panelLayoutParams = (FrameLayout.LayoutParams) panelLayout.getLayoutParams();
        // The popup root fills the window, so these margins act as absolute coordinates for the
        // panel.
        panelLayoutParams.leftMargin = targetLeft;
        panelLayoutParams.topMargin = targetTop;
        panelLayout.setLayoutParams(panelLayoutParams);

        // The bitmap is padded on the left, top and bottom, matching the focus rectangle below.
        // That rectangle is widened on those three sides and not on the right, so the image and
        // the hole stay the same size.
        Bitmap maskBitmap = createFocusBitmapWithInsets(focusBitmap, maskExtendLeft, maskExtendVertical);

        // With MATCH_PARENT size and origin (0,0) on the decor view, the popup covers the whole
        // window.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // The bars are hidden only after showing, and hideSystemBarsForPopup records whether they
        // were visible so dismissal can restore them.
        hideSystemBarsForPopup();
        if (blurView != null) {
            // The snapshot is taken from the Activity's own content view, so it shows the page
            // under the popup, not the popup itself.
            applyLightBlurSnapshot(blurView);
        }
        if (focusMaskView != null) {
            // This is posted so the mask has been laid out in the shown popup and has a real
            // screen position. The focus rectangle is then converted into the mask's own
            // coordinates. For example, with anchor left 600, extend 45 and mask x 0, the hole's
            // left is 555.
            focusMaskView.post(() -> {
                int[] maskLocation = new int[2];
                focusMaskView.getLocationOnScreen(maskLocation);
                focusMaskView.setFocusRect(
                        focusRect.left - maskExtendLeft - maskLocation[0],
                        focusRect.top - maskExtendVertical - maskLocation[1],
                        focusRect.right - maskLocation[0],
                        focusRect.bottom + maskExtendVertical - maskLocation[1]
                );
                focusMaskView.setFocusBitmap(maskBitmap);
            });
        }
        LogUtil.d("Calmevik AI 历史操作弹窗显示");
    }

    /**
     * 关闭历史会话操作弹窗。
     */
    public void dismiss() {
        // Dismissing triggers the popup's dismiss listener, which restores bars and clears the
        // mask.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Returns a transparent-bordered copy: width grows by extendLeft, and height grows by twice
     * extendVertical. For example, 200x80 with insets 45 and 15 becomes 245x110, with the source
     * drawn at (45,15). A null or recycled source, or a failed allocation, returns the source
     * unchanged.
     */
    private Bitmap createFocusBitmapWithInsets(Bitmap sourceBitmap, int extendLeft, int extendVertical) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return sourceBitmap;
        }
        try {
            Bitmap expandedBitmap = Bitmap.createBitmap(
                    sourceBitmap.getWidth() + extendLeft,
                    sourceBitmap.getHeight() + extendVertical * 2,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(expandedBitmap);
            canvas.drawBitmap(sourceBitmap, extendLeft, extendVertical, null);
            return expandedBitmap;
        } catch (Exception ignored) {
            return sourceBitmap;
        }
    }

    /**
     * Walks the ContextWrapper chain through base contexts until an Activity appears. The Activity
     * check sits inside the loop because an Activity is itself a ContextWrapper. A chain that ends
     * in a non-wrapper gives null.
     */
    private Activity resolveActivity(Context context) {
        Context targetContext = context;
        while (targetContext instanceof ContextWrapper) {
            if (targetContext instanceof Activity) {
                return (Activity) targetContext;
            }
            targetContext = ((ContextWrapper) targetContext).getBaseContext();
        }
        return null;
    }

    private PopupWindow createPopupWindow() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View rootView = inflater.inflate(R.layout.dialog_calmevik_ai_history_action, null, false);
        SummaryFocusMaskView focusMaskView = (SummaryFocusMaskView) rootView.findViewById(R.id.v_focus_mask);
        View dismissLayer = rootView.findViewById(R.id.v_dismiss_layer);
        FrameLayout panelLayout = (FrameLayout) rootView.findViewById(R.id.fl_dialog_panel);
        View blurBackground = rootView.findViewById(R.id.v_history_action_blur_bg);
        LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_history_action_content);
        AppCompatImageView pinIconImageView = (AppCompatImageView) rootView.findViewById(R.id.iv_action_pin);
        TextView pinTextView = (TextView) rootView.findViewById(R.id.tv_action_pin);
        TextView renameTextView = (TextView) rootView.findViewById(R.id.tv_action_rename);
        TextView shareTextView = (TextView) rootView.findViewById(R.id.tv_action_share);
        TextView deleteTextView = (TextView) rootView.findViewById(R.id.tv_action_delete);

        if (pinIconImageView != null) {
            // The pin icon shows only for a conversation that is already pinned. The pin label is
            // set either way.
            pinIconImageView.setVisibility(builder.isPinned ? View.VISIBLE : View.GONE);
        }
        if (pinTextView != null) {
            pinTextView.setText(builder.pinText);
        }
        if (renameTextView != null) {
            renameTextView.setText(builder.renameText);
        }
        if (shareTextView != null) {
            shareTextView.setText(builder.shareText);
        }
        if (deleteTextView != null) {
            deleteTextView.setText(builder.deleteText);
        }

        // This fixes the panel and blur background to the content's natural size before show()
        // measures the panel for placement.
        updatePanelSizeByContent(panelLayout, blurBackground, contentLayout);
        // Taps on the blank layer close the popup only while the builder allows it. Otherwise they
        // are consumed and nothing happens.
        dismissLayer.setOnClickListener(v -> {
            if (builder.cancelable) {
                dismiss();
            }
        });

        bindActionClick(rootView, R.id.layout_action_pin, builder.pinText, builder.onPinClick);
        bindActionClick(rootView, R.id.layout_action_rename, builder.renameText, builder.onRenameClick);
        bindActionClick(rootView, R.id.layout_action_share, builder.shareText, builder.onShareClick);
        bindActionClick(rootView, R.id.layout_action_delete, builder.deleteText, builder.onDeleteClick);

        // The popup is focusable and full-screen with a transparent background. Outside touches
        // therefore never reach the page, and the dismiss layer handles taps on blank space.
        PopupWindow window = new PopupWindow(
                rootView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                true
        );
        window.setOutsideTouchable(false);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal path runs this listener, so bar restoration and mask cleanup happen
        // exactly where the popup closes.
        window.setOnDismissListener(() -> {
            restoreSystemBarsIfNeeded();
            focusMaskView.clearFocusRect();
        });

        return window;
    }

    /**
     * 按内容测量结果更新弹窗和模糊背景尺寸。
     */
    private void updatePanelSizeByContent(FrameLayout panelLayout, View blurBackground, LinearLayout contentLayout) {
        // When either view is missing, or the content measures zero in either dimension, the
        // layout sizes are left as the layout file defines them.
        if (panelLayout == null || contentLayout == null) {
            return;
        }
        contentLayout.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );
        // For example, content measuring 480x620 sets the panel, and the blur background when
        // present, to exactly 480x620.
        int measuredWidth = contentLayout.getMeasuredWidth();
        int measuredHeight = contentLayout.getMeasuredHeight();
        if (measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams panelLayoutParams = panelLayout.getLayoutParams();
        panelLayoutParams.width = measuredWidth;
        panelLayoutParams.height = measuredHeight;
        panelLayout.setLayoutParams(panelLayoutParams);

        if (blurBackground != null) {
            ViewGroup.LayoutParams blurLayoutParams = blurBackground.getLayoutParams();
            blurLayoutParams.width = measuredWidth;
            blurLayoutParams.height = measuredHeight;
            blurBackground.setLayoutParams(blurLayoutParams);
        }
    }

    /**
     * A missing row is skipped. On tap, the popup is dismissed first and then the callback runs,
     * so a null callback simply closes the popup. The label is used only in the log.
     */
    private void bindActionClick(View rootView, int viewId, String actionName, Runnable action) {
        View view = rootView.findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(v -> {
            LogUtil.d("Calmevik AI 历史操作弹窗点击：" + actionName);
            dismiss();
            if (action != null) {
                action.run();
            }
        });
    }

    private Bitmap captureViewBitmap(View view) {
        // A view that has not been laid out yet has zero size and yields null. A null bitmap then
        // passes through createFocusBitmapWithInsets unchanged to the mask.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }

        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception ignored) {
            return null;
        }
    }

    private void applyLightBlurSnapshot(ImageView imageView) {
        View contentView = activity.findViewById(android.R.id.content);
        // The blur is skipped when the content view is missing or not yet laid out, leaving the
        // image view as the layout defines it.
        if (!(contentView instanceof ViewGroup) || contentView.getWidth() <= 0 || contentView.getHeight() <= 0) {
            return;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            contentView.draw(canvas);
            // Radius 20 with sampling 4 blurs a downscaled copy of the snapshot into the image
            // view. Any failure is swallowed and leaves the popup usable.
            Blurry.with(activity)
                    .radius(20)
                    .sampling(4)
                    .from(bitmap)
                    .into(imageView);
        } catch (Exception ex) {
            // 静默处理：模糊失败不影响弹窗业务。
        }
    }

    private void hideSystemBarsForPopup() {
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        WindowInsetsCompat currentInsets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // Unknown insets count as visible. The flag becomes true only if at least one bar was
        // showing, so bars that were already hidden stay hidden after dismissal.
        boolean barsVisibleBefore = currentInsets == null
                || currentInsets.isVisible(WindowInsetsCompat.Type.statusBars())
                || currentInsets.isVisible(WindowInsetsCompat.Type.navigationBars());
        // Hidden bars can still be revealed briefly by a swipe without ending the popup's hidden
        // state.
        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        insetsController.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        systemBarsHiddenByPopup = barsVisibleBefore;
    }

    private void restoreSystemBarsIfNeeded() {
        // The flag is reset after showing the bars, so repeated dismiss callbacks do not show them
        // again.
        if (!systemBarsHiddenByPopup) {
            return;
        }
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView());
        insetsController.show(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        systemBarsHiddenByPopup = false;
    }
}
