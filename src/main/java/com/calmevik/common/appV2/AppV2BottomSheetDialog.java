/*
 * Standard bottom sheet on top of the base dialog, using a fixed layout with a scrim, a title, a
 * message, a content slot and a panel. The constructor resolves these views once. The text setters
 * show or hide their views depending on whether the text is empty. The content setters replace the
 * slot's only child, and the height setter resizes the panel's parent from a dp value.
 */
package com.calmevik.common.appV2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;

/**
 * AppV2 标准底部弹窗。
 */
public class AppV2BottomSheetDialog extends AppV2BaseBottomDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentContainer;
    private final View sheetPanel;
    /**
     * Parent of the panel, resolved at construction; it is null when the panel is missing, and
     * fixed heights are applied to it.
     */
    private final View sheetPanelContainer;

    public AppV2BottomSheetDialog(@NonNull Activity context) {
        super(context, R.layout.app_v2_bottom_sheet_dialog, R.id.v_scrim, "AppV2 底部弹窗");
        View root = getRootContentView();
        titleView = root.findViewById(R.id.tv_sheet_title);
        messageView = root.findViewById(R.id.tv_sheet_message);
        contentContainer = root.findViewById(R.id.fl_sheet_content);
        sheetPanel = root.findViewById(R.id.fl_sheet_panel);
        sheetPanelContainer = sheetPanel == null ? null : (View) sheetPanel.getParent();
    }

    public void setTitleText(@Nullable String title) {
        // Null or empty text hides the view with GONE, so it takes no space; the text is still
        // assigned.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }

    public void setMessageText(@Nullable String message) {
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
    }

    /**
     * 通过布局资源装载内容区。
     */
    public void setSheetContent(@LayoutRes int layoutResId) {
        // Inflated against contentContainer without attaching, so the layout root's layout_
        // attributes resolve as FrameLayout params before the view overload adds it.
        View contentView = LayoutInflater.from(getContext()).inflate(layoutResId, contentContainer, false);
        setSheetContent(contentView);
    }

    /**
     * 直接装载业务内容。
     */
    public void setSheetContent(@NonNull View content) {
        // Clearing first keeps exactly one content view; a second call replaces the first.
        contentContainer.removeAllViews();
        contentContainer.addView(content);
    }

    /**
     * 设置底部弹窗高度（dp）。
     */
    public void setSheetHeightDp(int heightDp) {
        // Zero or negative dp means wrap content instead of a fixed height.
        if (heightDp <= 0) {
            setSheetHeightPx(ViewGroup.LayoutParams.WRAP_CONTENT);
            return;
        }
        int heightPx = AppUtil.dp2px(getContext(), heightDp);
        setSheetHeightPx(heightPx);
    }

    /**
     * 设置底部弹窗高度（px）。
     */
    private void setSheetHeightPx(int heightPx) {
        // Non-positive pixel values become WRAP_CONTENT, so a dp value that converts to 0px also
        // wraps.
        int targetHeight = heightPx > 0 ? heightPx : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (sheetPanelContainer != null) {
            ViewGroup.LayoutParams containerLayoutParams = sheetPanelContainer.getLayoutParams();
            if (containerLayoutParams != null) {
                containerLayoutParams.height = targetHeight;
                sheetPanelContainer.setLayoutParams(containerLayoutParams);
            }
        }
        // The panel's own height is reset only in the wrap case; with a fixed height it keeps its
        // layout height inside the resized container.
        if (sheetPanel != null && targetHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ViewGroup.LayoutParams panelLayoutParams = sheetPanel.getLayoutParams();
            if (panelLayoutParams != null) {
                panelLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                sheetPanel.setLayoutParams(panelLayoutParams);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

}
