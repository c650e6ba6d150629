/*
 * Shows a full-screen popup with rename and delete actions placed next to an anchor view, over a
 * blurred snapshot of the activity content and a dimming mask with a hole that shows the anchor's
 * own bitmap. show measures the menu panel and scrolls the parent RecyclerView if the menu would
 * run off the bottom. It then places the panel through layout margins, shows the popup, hides the
 * system bars and starts the blur. Closing always goes through the popup's dismiss listener, which
 * restores the bars if this popup hid them, clears the mask hole and notifies the dismiss
 * listener.
 */
package com.fenmelor.calmevik.appV2.aiBrain.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmelor.calmevik.R;
import com.calmevik.common.util.AppUtil;

import jp.wasabeef.blurry.Blurry;

public class SummaryContextMenuDialog {

    /**
     * Read by createPopupWindow, which the constructor calls, so it must be assigned before that
     * call.
     */
    private final boolean isHideRename;

    public interface OnActionClickListener {
        void onRenameClick();

        void onDeleteClick();
    }

    public interface OnMenuDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    /**
     * Both listeners are read only when a click or dismiss happens, so they may be set after
     * construction; if one is null, its event is simply dropped.
     */
    private OnActionClickListener actionClickListener;
    private OnMenuDismissListener menuDismissListener;
    private final PopupWindow popupWindow;
    /**
     * Set by hideSystemBarsForPopup and read by restoreSystemBarsIfNeeded, so bars that were
     * already hidden before the popup opened stay hidden after it closes.
     */
    private boolean systemBarsHiddenByPopup;

    /**
     * The popup is built once, here, and reused by every show call.
     */
    public SummaryContextMenuDialog(Activity activity, boolean isHideRename) {
        this.isHideRename = isHideRename;
        this.activity = activity;
        this.popupWindow = createPopupWindow();
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void setOnMenuDismissListener(OnMenuDismissListener listener) {
        this.menuDismissListener = listener;
    }

    public void show(View anchor) {
        View contentView = popupWindow.getContentView();
        // Panel placement relies on margins inside a FrameLayout root; if the root is not one, or
        // the panel is missing, the popup is shown without positioning the menu.
        if (!(contentView instanceof FrameLayout)) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            return;
        }

        View contextMenuPanel = contentView.findViewById(R.id.ll_context_menu_panel);
        SummaryFocusMaskView focusMaskView = contentView.findViewById(R.id.v_focus_mask);
        ImageView ivBlurBackground = contentView.findViewById(R.id.iv_blur_background);
        if (contextMenuPanel == null) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            return;
        }

        int[] anchorLocation = new int[2];
        anchor.getLocationOnScreen(anchorLocation);
        Rect anchorRect = new Rect();
        anchor.getGlobalVisibleRect(anchorRect);
        // Captured before any scrolling; it is recaptured if the list scrolls, so the hole shows
        // the anchor as it appears at its final spot.
        Bitmap anchorBitmap = captureViewBitmap(anchor);

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured at its natural size, since it has not been laid out yet and its size is needed
        // to place it.
        contextMenuPanel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int menuWidth = contextMenuPanel.getMeasuredWidth();
        int menuHeight = contextMenuPanel.getMeasuredHeight();

        int sideMargin = AppUtil.dp2px(activity, 16f);
        int verticalOffset = AppUtil.dp2px(activity, 14f);
        // Example at 3x density: anchor top 1500, height 200, offset 42, menu 400, margin 48 gives
        // 2190; on a 2000-pixel screen the list scrolls by 190.
        int expectedBottom = anchorLocation[1] + anchor.getHeight() + verticalOffset + menuHeight + sideMargin;
        int scrollBy = expectedBottom - screenHeight;
        if (scrollBy > 0) {
            RecyclerView parentRecyclerView = findParentRecyclerView(anchor);
            if (parentRecyclerView != null) {
                // scrollBy can move the list less than asked at its end, so the location is
                // re-read, and the above/below choice below still moves the menu up if it would
                // overflow.
                parentRecyclerView.scrollBy(0, scrollBy);
                anchor.getLocationOnScreen(anchorLocation);
                anchorRect.set(anchorLocation[0], anchorLocation[1],
                        anchorLocation[0] + anchor.getWidth(), anchorLocation[1] + anchor.getHeight());
                anchorBitmap = captureViewBitmap(anchor);
            }
        }

        // Right-aligns the menu with the anchor, then clamps it. Example: screen width 1080, menu
        // width 600, margin 48 allow x from 48 to 432; an anchor whose right edge is at 1040 gives
        // 440, which is clamped to 432.
        int x = anchorLocation[0] + anchor.getWidth() - menuWidth;
        x = Math.max(sideMargin, Math.min(x, screenWidth - menuWidth - sideMargin));

        int y = anchorLocation[1] + anchor.getHeight() + verticalOffset;
        int aboveY = anchorLocation[1] - verticalOffset - menuHeight;
        boolean shouldShowAbove = shouldShowAboveForLastTwo(anchor);
        // Items among the last two visible positions open upward when there is room above, even
        // if there is room below.
        if ((shouldShowAbove && aboveY >= sideMargin) || y + menuHeight > screenHeight - sideMargin) {
            // Clamping to the top margin keeps the menu on screen even if it then overlaps the
            // anchor.
            y = Math.max(sideMargin, aboveY);
        }

        // The x and y values become margins, which set the panel's position inside the full-window
        // popup content.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contextMenuPanel.getLayoutParams();
        params.leftMargin = x;
        params.topMargin = y;
        contextMenuPanel.setLayoutParams(params);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        // Done after showing, so the hidden state is restored by the popup's own dismiss listener.
        hideSystemBarsForPopup();
        if (ivBlurBackground != null) {
            applyLightBlurSnapshot(ivBlurBackground);
        }

        if (focusMaskView != null) {
            Bitmap finalAnchorBitmap = anchorBitmap;
            // Posted so the mask has a screen position after the popup lays out; the anchor's
            // screen coordinates are shifted by the mask's origin into the mask's own coordinates.
            focusMaskView.post(() -> {
                int[] maskLocation = new int[2];
                focusMaskView.getLocationOnScreen(maskLocation);

                float left = anchorLocation[0] - maskLocation[0];
                float top = anchorLocation[1] - maskLocation[1];
                float right = left + anchor.getWidth();
                float bottom = top + anchor.getHeight();
                focusMaskView.setFocusRect(left, top, right, bottom);
                focusMaskView.setFocusBitmap(finalAnchorBitmap);
            });
        }
    }

    public void dismiss() {
        // The popup's dismiss listener does all the cleanup, so every close path (backdrop,
        // actions, this method) runs the same cleanup.
        popupWindow.dismiss();
    }

    private PopupWindow createPopupWindow() {
        View contentView = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_summary_context_menu, null, false);
        SummaryFocusMaskView focusMaskView = contentView.findViewById(R.id.v_focus_mask);
        View dismissLayer = contentView.findViewById(R.id.v_dismiss_layer);
        View renameAction = contentView.findViewById(R.id.ll_context_menu_rename);
        View deleteAction = contentView.findViewById(R.id.ll_context_menu_delete);

        if (isHideRename) {
            renameAction.setVisibility(View.GONE);
        }

        // The popup covers the whole window and outside touches are off, so this backdrop layer is
        // where taps outside the panel land.
        dismissLayer.setOnClickListener(v -> dismiss());
        renameAction.setOnClickListener(v -> {
            // Dismissing before the callback lets the bars and mask cleanup run before the action
            // handler does anything.
            dismiss();
            if (actionClickListener != null) {
                actionClickListener.onRenameClick();
            }
        });
        deleteAction.setOnClickListener(v -> {
            dismiss();
            if (actionClickListener != null) {
                actionClickListener.onDeleteClick();
            }
        });

        // Focusable and sized to match its parent, so the popup spans the whole window and takes
        // input away from the activity while open.
        PopupWindow popup = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        );
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOnDismissListener(() -> {
            restoreSystemBarsIfNeeded();
            focusMaskView.clearFocusRect();
            if (menuDismissListener != null) {
                menuDismissListener.onDismiss();
            }
        });
        return popup;
    }

    @Nullable
    private Bitmap captureViewBitmap(View view) {
        // Creating a bitmap with a zero width or height throws, so unlaid views yield null and the
        // mask shows an empty hole.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // Any Exception thrown while drawing also yields null, so a failed capture never stops the
        // menu from opening.
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception ignored) {
            return null;
        }
    }

    private void applyLightBlurSnapshot(ImageView ivBlurBackground) {
        View contentView = activity.findViewById(android.R.id.content);
        // The blur is skipped if the content is not laid out yet, because a bitmap of zero size
        // cannot be created.
        if (!(contentView instanceof ViewGroup) || contentView.getWidth() <= 0 || contentView.getHeight() <= 0) {
            return;
        }
        try {
            Bitmap snapshot = Bitmap.createBitmap(
                    contentView.getWidth(),
                    contentView.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
            Canvas snapshotCanvas = new Canvas(snapshot);
            contentView.draw(snapshotCanvas);

            // The activity content is drawn into a bitmap, downsampled by 4, blurred with radius
            // 20 and set into the image view.
            Blurry.with(activity)
                    .radius(20)
                    .sampling(4)
                    .from(snapshot)
                    .into(ivBlurBackground);
        } catch (Exception ignored) {
        }
    }

    private void hideSystemBarsForPopup() {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(
                activity.getWindow(),
                activity.getWindow().getDecorView()
        );
        WindowInsetsCompat currentInsets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        // Missing insets count as visible, so the bars are shown again on dismiss in that case.
        boolean barsVisibleBefore = currentInsets == null
                || currentInsets.isVisible(WindowInsetsCompat.Type.statusBars())
                || currentInsets.isVisible(WindowInsetsCompat.Type.navigationBars());
        // While the popup is open, bars swiped in by the user show only briefly.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        systemBarsHiddenByPopup = barsVisibleBefore;
    }

    private void restoreSystemBarsIfNeeded() {
        if (!systemBarsHiddenByPopup) {
            return;
        }
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(
                activity.getWindow(),
                activity.getWindow().getDecorView()
        );
        controller.show(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.navigationBars());
        systemBarsHiddenByPopup = false;
    }

    /**
     * Walks up the parent chain and returns the nearest RecyclerView ancestor, or null if there is
     * none.
     */
    private RecyclerView findParentRecyclerView(View view) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof RecyclerView) {
                return (RecyclerView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    /**
     * True when the anchor's adapter position is at or past the second-to-last visible one.
     * Example: if the last visible position is 9, positions 8 and 9 give true. The anchor is
     * passed as a child of the list, so it is expected to be an item view. Lists without a
     * LinearLayoutManager, and unknown positions, give false.
     */
    private boolean shouldShowAboveForLastTwo(View anchor) {
        RecyclerView recyclerView = findParentRecyclerView(anchor);
        if (recyclerView == null) {
            return false;
        }

        int position = recyclerView.getChildAdapterPosition(anchor);
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return false;
        }

        int lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisiblePosition == RecyclerView.NO_POSITION) {
            return false;
        }

        return position >= lastVisiblePosition - 1;
    }
}
