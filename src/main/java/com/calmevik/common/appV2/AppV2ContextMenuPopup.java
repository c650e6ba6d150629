/*
 * Anchored context menu shown as a full-screen, focusable PopupWindow. Its inflated layout holds a
 * scrim and a panel with a vertical menu list and a footer row. Callers set the listener, the
 * action lists (each setter rebuilds every item view) and an optional fixed height, then call
 * show(anchor). show measures the panel, turns the anchor's screen position into panel margins,
 * and shows the window at the decor view's origin. A tap on any item or on the scrim dismisses the
 * popup; item taps also report their ActionItem.
 */
package com.calmevik.common.appV2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.calmevik.common.R;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class AppV2ContextMenuPopup {

    /**
     * Called after the popup has already been dismissed.
     */
    public interface OnActionClickListener {
        void onActionClick(@NonNull ActionItem item);
    }

    /**
     * The id tells the listener which action fired and the title is the shown text. An iconRes of
     * 0 means no icon, and footer items never show their icon.
     */
    public static class ActionItem {
        public final String id;
        public final String title;
        public final int iconRes;

        public ActionItem(@NonNull String id, @NonNull String title, @DrawableRes int iconRes) {
            this.id = id;
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    private final Activity activity;
    private final PopupWindow popupWindow;
    private final View contentView;
    private final FrameLayout panelLayout;
    private final LinearLayout menuContainer;
    private final LinearLayout footerContainer;
    private final View footerDivider;
    /**
     * Own lists; the setters clear and copy, so later edits to the caller's list do not change the
     * menu until a setter is called again.
     */
    private final List<ActionItem> menuActions = new ArrayList<>();
    private final List<ActionItem> footerActions = new ArrayList<>();
    private OnActionClickListener listener;
    /**
     * -1 means use the measured height; only values above 0 are applied.
     */
    private int customHeight = -1;

    public AppV2ContextMenuPopup(@NonNull Activity activity) {
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.app_v2_context_menu_popup, null, false);
        panelLayout = contentView.findViewById(R.id.fl_menu_panel);
        menuContainer = contentView.findViewById(R.id.ll_menu_actions);
        footerContainer = contentView.findViewById(R.id.ll_footer_actions);
        footerDivider = contentView.findViewById(R.id.v_footer_divider);
        // The window matches the parent on both axes, so the scrim fills everything outside the
        // panel and receives those taps.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View scrimView = contentView.findViewById(R.id.v_scrim);
        // The layout must contain v_scrim, because the lookup result is used without a null check.
        scrimView.setOnClickListener(v -> {
            this.popupWindow.dismiss();
            LogUtil.d("AppV2 上下文菜单点击外部区域关闭");
        });

        // Outside touches are off because the full-size window has no outside area; unclipped, the
        // window is not forced inside the screen bounds when shown at the origin.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, android.R.color.transparent));
    }

    public void setOnActionClickListener(@Nullable OnActionClickListener listener) {
        this.listener = listener;
    }

    public void setMenuActions(@NonNull List<ActionItem> actions) {
        menuActions.clear();
        menuActions.addAll(actions);
        rebuildViews();
    }

    public void setFooterActions(@NonNull List<ActionItem> actions) {
        footerActions.clear();
        footerActions.addAll(actions);
        rebuildViews();
    }

    /**
     * A non-positive value is stored and makes positioning use the measured height, but it leaves
     * in place any height applied earlier.
     */
    public void setCustomHeight(int heightPx) {
        this.customHeight = heightPx;
        if (panelLayout != null && heightPx > 0) {
            // Assumes the panel's parent is a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelLayout.getLayoutParams();
            layoutParams.height = customHeight;
            panelLayout.setLayoutParams(layoutParams);
        }
    }

    public void show(@NonNull View anchorView) {
        // Margins are set before showing, so the first frame already has the panel in place.
        positionPanel(anchorView);
        // Shown at the origin with NO_GRAVITY, so the panel margins act as screen coordinates.
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        LogUtil.d("AppV2 上下文菜单显示");
    }

    private void positionPanel(@NonNull View anchorView) {
        // UNSPECIFIED on both axes measures the panel at its natural size.
        panelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int panelWidth = panelLayout.getMeasuredWidth();
        int panelHeight = customHeight > 0 ? customHeight : panelLayout.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int screenWidth = AppUtil.getScreenWidth(activity);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;

        int margin = AppUtil.dp2px(activity, 16);
        int verticalGap = AppUtil.dp2px(activity, 8);
        // Right-aligns the panel with the anchor, then clamps it within the margin. Example with a
        // 48px margin, screen width 1080 and panel width 400: an anchor at x=900 and width 100
        // gives 600, unchanged by min(600, 632). An anchor at x=0 gives -300, which max raises to
        // 48.
        int targetLeft = location[0] + anchorView.getWidth() - panelWidth;
        targetLeft = Math.min(targetLeft, screenWidth - panelWidth - margin);
        targetLeft = Math.max(margin, targetLeft);

        // Prefers below the anchor and flips above it when the bottom would pass screenHeight -
        // margin. Example: anchor at y=1900 with height 100, gap 24, panel 500, screen 2340,
        // margin 48. Below gives 2024, and 2524 > 2292, so it becomes 1900-500-24=1376; max keeps
        // it at least 48.
        int targetTop = location[1] + anchorView.getHeight() + verticalGap;
        if (targetTop + panelHeight > screenHeight - margin) {
            targetTop = Math.max(margin, location[1] - panelHeight - verticalGap);
        }

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) panelLayout.getLayoutParams();
        layoutParams.leftMargin = targetLeft;
        layoutParams.topMargin = targetTop;
        panelLayout.setLayoutParams(layoutParams);
    }

    /**
     * Rebuilds every item from the current lists; an empty footer list hides both the footer row
     * and its divider.
     */
    private void rebuildViews() {
        menuContainer.removeAllViews();
        footerContainer.removeAllViews();
        for (ActionItem item : menuActions) {
            menuContainer.addView(createMenuItem(item, false));
        }
        boolean hasFooter = !footerActions.isEmpty();
        footerDivider.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
        footerContainer.setVisibility(hasFooter ? View.VISIBLE : View.GONE);
        if (!hasFooter) {
            return;
        }
        for (int i = 0; i < footerActions.size(); i++) {
            footerContainer.addView(createFooterItem(footerActions.get(i)));
            // Adds a 1px separator between footer items but not after the last one, so n items get
            // n-1 separators.
            if (i < footerActions.size() - 1) {
                View divider = new View(activity);
                divider.setBackgroundColor(ContextCompat.getColor(activity, R.color.divider_bg));
                footerContainer.addView(divider, new LinearLayout.LayoutParams(1, AppUtil.dp2px(activity, 31)));
            }
        }
    }

    /**
     * Builds a 37dp single-line row that ellipsizes at the end; compact rows skip the icon.
     */
    private View createMenuItem(@NonNull ActionItem actionItem, boolean compact) {
        TextView textView = new TextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dp2px(activity, 37));
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(AppUtil.dp2px(activity, 20), 0, AppUtil.dp2px(activity, 20), 0);
        textView.setText(actionItem.title);
        textView.setTextSize(14);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.tv_bg));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // A non-zero icon is tinted and placed at the start edge; an unresolvable resource leaves
        // the row without an icon.
        if (actionItem.iconRes != 0) {
            if (!compact) {
                Drawable icon = AppCompatResources.getDrawable(activity, actionItem.iconRes);
                if (icon != null) {
                    icon.setTint(ContextCompat.getColor(activity, R.color.app_v2_menu_icon_tint));
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                    textView.setCompoundDrawablePadding(AppUtil.dp2px(activity, 20));
                }
            }
        }
        // Dismisses before notifying, so the listener runs with the popup closed; a null listener
        // only dismisses.
        textView.setOnClickListener(v -> {
            popupWindow.dismiss();
            LogUtil.d("AppV2 上下文菜单点击，动作标识=" + actionItem.id + "，文案=" + actionItem.title);
            if (listener != null) {
                listener.onActionClick(actionItem);
            }
        });
        return textView;
    }

    /**
     * Reuses the menu row without an icon, then gives it width 0 and weight 1 so footer items
     * share the row equally, at 50dp tall and centred.
     */
    private View createFooterItem(@NonNull ActionItem actionItem) {
        View itemView = createMenuItem(actionItem, true);
        // This cast holds because createMenuItem always sets LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = AppUtil.dp2px(activity, 50);
        layoutParams.weight = 1;
        itemView.setLayoutParams(layoutParams);
        ((TextView) itemView).setGravity(Gravity.CENTER);
        return itemView;
    }
}
