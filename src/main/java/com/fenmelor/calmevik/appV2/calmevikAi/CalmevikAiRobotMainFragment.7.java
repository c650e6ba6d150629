package com.fenmelor.calmevik.appV2.calmevikAi;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.collect.CollectViewModel;
import com.fenmelor.calmevik.appV2.calmevikAi.dialog.ShareFileDialog;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.CollectCreateRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.request.MessageFeedbackRequest;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionHandleOverlayView;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;
import com.fenmelor.calmevik.base.BaseFragment;
import com.fenmelor.calmevik.databinding.LayoutCalmevikAiRobotMainBinding;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalmevikAiRobotMainFragment extends BaseFragment {
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    /**
     * Collect state per message id; resolveCollectIdForOutputItem falls back to it when an item
     * carries no collectId of its own.
     */
    private final Map<Long, MessageCollectState> messageCollectStateMap = new LinkedHashMap<>();
    private LayoutCalmevikAiRobotMainBinding binding;
    private CalmevikAiChatViewModel calmevikAiChatViewModel;
    private CollectViewModel collectViewModel;
    private PopupWindow outputSelectionActionPopup;
    private TextView currentSelectingOutputTextView;
    private CalmevikAiSelectionHandleOverlayView outputSelectionHandleOverlayView;
    private Long pendingCollectMessageId;
    /**
     * handleOutputCollect sets one of these two ids and nulls the other, so at most one collect
     * direction is pending at a time.
     */
    private Long pendingCancelCollectMessageId;
    private long pendingFeedbackMessageId;
    /**
     * Stays -1 until a feedback request is submitted from this screen.
     */
    private int pendingFeedbackValue = -1;

    private enum ShareFileType {
        WORD,
        PDF
    }

    /**
     * Fixed pair of collected flag and collectId for one message; a change means a new instance.
     */
    private static class MessageCollectState {
        private final boolean collected;
        private final long collectId;

        MessageCollectState(boolean collected, long collectId) {
            this.collected = collected;
            this.collectId = collectId;
        }
    }

    /**
     * The listener only clears the selection on ACTION_DOWN and returns false, so the touched view
     * still handles the event normally.
     */
    private void bindOutputSelectionDismissTouch(View touchView) {
        if (touchView == null) {
            return;
        }
        touchView.setOnTouchListener((view, event) -> {
            if (event == null) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                forceClearOutputSelectionStateIfNeed();
            }
            return false;
        });
    }

    /**
     * Binds every descendant as it exists now; views added later get no listener. A view holds a
     * single OnTouchListener, so any earlier one on these views is replaced.
     */
    private void bindOutputSelectionDismissTouchDeep(View rootView) {
        if (rootView == null) {
            return;
        }
        bindOutputSelectionDismissTouch(rootView);
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                bindOutputSelectionDismissTouchDeep(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Binds the host activity's bottom navigation, so touching it also clears a live output
     * selection.
     */
    private void bindActivityBottomNavigationDismissTouch() {
        if (getActivity() == null) {
            return;
        }
        View bottomNavigationView = getActivity().findViewById(R.id.nav_view);
        bindOutputSelectionDismissTouchDeep(bottomNavigationView);
    }

    /**
     * Does nothing when no output text is being selected.
     */
    private void forceClearOutputSelectionStateIfNeed() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        clearOutputTextSelectionState(false);
    }

    /**
     * Uses the text's interaction bounds, grows them to include the handle bounds, and falls back
     * to the visible rect of the view only when both are empty.
     */
    @NonNull
    private Rect resolveActiveOutputSelectionBounds(@NonNull TextView activeTextView) {
        Rect selectionBounds = new Rect();
        if (activeTextView instanceof CalmevikAiSelectionTextView) {
            RectF interactionBounds = ((CalmevikAiSelectionTextView) activeTextView).getSelectionInteractionBoundsOnScreen();
            if (!interactionBounds.isEmpty()) {
                selectionBounds.set(
                        Math.round(interactionBounds.left),
                        Math.round(interactionBounds.top),
                        Math.round(interactionBounds.right),
                        Math.round(interactionBounds.bottom)
                );
            }
        }
        if (outputSelectionHandleOverlayView != null) {
            RectF handleBounds = outputSelectionHandleOverlayView.getHandleInteractionBoundsOnScreen();
            if (!handleBounds.isEmpty()) {
                if (selectionBounds.isEmpty()) {
                    selectionBounds.set(
                            Math.round(handleBounds.left),
                            Math.round(handleBounds.top),
                            Math.round(handleBounds.right),
                            Math.round(handleBounds.bottom)
                    );
                } else {
                    // Union so touches on handles drawn outside the text bounds still count as
                    // inside the selection.
                    selectionBounds.union(
                            Math.round(handleBounds.left),
                            Math.round(handleBounds.top),
                            Math.round(handleBounds.right),
                            Math.round(handleBounds.bottom)
                    );
                }
            }
        }
        if (selectionBounds.isEmpty()) {
            activeTextView.getGlobalVisibleRect(selectionBounds);
        }
        return selectionBounds;
    }

    /**
     * Order matters: with no selection or no visible text, both the popup and the handles are
     * removed. Otherwise the handles are refreshed and the popup is only repositioned if already
     * showing; this never opens it.
     */
    private void syncOutputSelectionActionPopup() {
        if (currentSelectingOutputTextView == null) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        if (currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView
                && !((CalmevikAiSelectionTextView) currentSelectingOutputTextView).hasActiveSelection()) {
            dismissOutputSelectionActionPopup();
            clearOutputSelectionHandleOverlay();
            return;
        }
        Rect textBounds = new Rect();
        if (!currentSelectingOutputTextView.getGlobalVisibleRect(textBounds) || textBounds.isEmpty()) {
            dismissOutputSelectionActionPopup();
            clearOutputSelectionHandleOverlay();
            return;
        }
        syncOutputSelectionHandleOverlay();
        if (outputSelectionActionPopup != null && outputSelectionActionPopup.isShowing()) {
            showOutputSelectionActionPopup(currentSelectingOutputTextView);
        }
    }

    /**
     * Handles are drawn only for a CalmevikAiSelectionTextView with an active selection; otherwise
     * they are cleared.
     */
    private void syncOutputSelectionHandleOverlay() {
        if (outputSelectionHandleOverlayView == null) {
            return;
        }
        if (!(currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView)) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) currentSelectingOutputTextView;
        if (!selectionTextView.hasActiveSelection()) {
            clearOutputSelectionHandleOverlay();
            return;
        }
        outputSelectionHandleOverlayView.bindSelectionTextView(selectionTextView);
    }

    private void clearOutputSelectionHandleOverlay() {
        if (outputSelectionHandleOverlayView != null) {
            outputSelectionHandleOverlayView.clearSelectionHandles();
        }
    }

    private void showOutputSelectionActionPopup(@NonNull TextView targetTextView) {
        if (binding == null || getContext() == null) {
            return;
        }
        // Built lazily. Dismissing nulls the field, so the next show builds a fresh popup.
        if (outputSelectionActionPopup == null || outputSelectionActionPopup.getContentView() == null) {
            View popupView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.layout_calmevik_ai_output_select_actions, null, false);
            TextView tvSelectAll = popupView.findViewById(R.id.tv_output_select_all);
            TextView tvCopy = popupView.findViewById(R.id.tv_output_select_copy);
            tvSelectAll.setOnClickListener(v -> handleOutputSelectionSelectAll());
            tvCopy.setOnClickListener(v -> handleOutputSelectionCopy());

            // Not focusable, so showing it does not take focus from the screen.
            outputSelectionActionPopup = new PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
            );
            outputSelectionActionPopup.setTouchable(true);
            outputSelectionActionPopup.setOutsideTouchable(false);
            // Clipping is off because the position is computed and clamped in screen pixels below.
            outputSelectionActionPopup.setClippingEnabled(false);
        }

        View popupView = outputSelectionActionPopup.getContentView();
        // A WRAP_CONTENT popup has no size before it is shown, so it is measured unconstrained to
        // get its natural width and height for placement.
        popupView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();
        int[] location = resolveOutputSelectionPopupLocation(targetTextView, popupWidth, popupHeight);
        int x = location[0];
        int y = location[1];

        // An open popup is moved and resized in place rather than shown a second time.
        if (outputSelectionActionPopup.isShowing()) {
            outputSelectionActionPopup.update(x, y, popupWidth, popupHeight);
            return;
        }
        outputSelectionActionPopup.showAtLocation(binding.getRoot(), Gravity.NO_GRAVITY, x, y);
    }

    @NonNull
    private int[] resolveOutputSelectionPopupLocation(@NonNull TextView targetTextView, int popupWidth, int popupHeight) {
        Rect anchorBounds = new Rect();
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) targetTextView;
            RectF selectionBoundsF = selectionTextView.getSelectionBoundsOnScreen();
            if (!selectionBoundsF.isEmpty()) {
                anchorBounds.set(
                        Math.round(selectionBoundsF.left),
                        Math.round(selectionBoundsF.top),
                        Math.round(selectionBoundsF.right),
                        Math.round(selectionBoundsF.bottom)
                );
            }

            // With all text selected, the anchor is only the first visible line, e.g. top 300,
            // line height 48, 8dp at density 3 = 24 gives a bottom of min(visible bottom, 372), so
            // a long reply does not push the popup off screen.
            if (selectionTextView.isAllTextSelected()) {
                Rect textVisibleBounds = new Rect();
                selectionTextView.getGlobalVisibleRect(textVisibleBounds);
                if (!textVisibleBounds.isEmpty()) {
                    int firstLineBottom = Math.min(
                            textVisibleBounds.bottom,
                            textVisibleBounds.top + selectionTextView.getLineHeight() + dpToPx(8)
                    );
                    anchorBounds.set(
                            textVisibleBounds.left,
                            textVisibleBounds.top,
                            textVisibleBounds.right,
                            firstLineBottom
                    );
                }
            }
        }
        // Last fallback: the whole view's on-screen rect.
        if (anchorBounds.isEmpty()) {
            int[] anchorLocation = new int[2];
            targetTextView.getLocationOnScreen(anchorLocation);
            anchorBounds.set(
                    anchorLocation[0],
                    anchorLocation[1],
                    anchorLocation[0] + targetTextView.getWidth(),
                    anchorLocation[1] + targetTextView.getHeight()
            );
        }

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int safeMargin = dpToPx(16);
        // Centers over the anchor, then clamps into the margins, e.g. width 1080, popup 400,
        // margin 48 gives x within [48, 632]. If the popup is wider than the space, the outer max
        // pins it to the left margin.
        int rawX = anchorBounds.centerX() - popupWidth / 2;
        int x = Math.max(safeMargin, Math.min(rawX, screenWidth - popupWidth - safeMargin));

        int offset = dpToPx(10);
        int safeTop = resolveOutputSelectionPopupSafeTop(safeMargin, offset);
        int safeBottom = resolveOutputSelectionPopupSafeBottom(screenHeight, safeMargin, offset);
        // Prefers placing it above the anchor and flips below only when above would cross safeTop.
        int preferredY = anchorBounds.top - popupHeight - offset;
        if (preferredY < safeTop) {
            preferredY = anchorBounds.bottom + offset;
        }
        // maxY is never above safeTop, so when the space is too small the popup sits at safeTop
        // even if it overlaps the bottom bar.
        int maxY = Math.max(safeTop, safeBottom - popupHeight);
        int y = Math.max(safeTop, Math.min(preferredY, maxY));
        return new int[]{x, y};
    }

    /**
     * Keeps the popup below the top bar plus the offset, and never higher than the screen margin.
     */
    private int resolveOutputSelectionPopupSafeTop(int safeMargin, int offset) {
        int safeTop = safeMargin;
        if (binding != null && binding.layoutTopBar != null) {
            Rect topBarBounds = new Rect();
            if (binding.layoutTopBar.getGlobalVisibleRect(topBarBounds) && !topBarBounds.isEmpty()) {
                safeTop = Math.max(safeTop, topBarBounds.bottom + offset);
            }
        }
        return safeTop;
    }

    private int resolveOutputSelectionPopupSafeBottom(int screenHeight, int safeMargin, int offset) {
        int safeBottom = screenHeight - safeMargin;
        if (binding == null) {
            return safeBottom;
        }
        Rect bottomBarBounds = new Rect();
        // The input area takes precedence when visible; otherwise the bottom bar bounds the popup.
        View activeBottomView = binding.layoutBottomInput != null
                && binding.layoutBottomInput.getVisibility() == View.VISIBLE
                ? binding.layoutBottomInput
                : binding.layoutBottomBar;
        if (activeBottomView != null
                && activeBottomView.getVisibility() == View.VISIBLE
                && activeBottomView.getGlobalVisibleRect(bottomBarBounds)
                && !bottomBarBounds.isEmpty()) {
            safeBottom = Math.min(safeBottom, bottomBarBounds.top - offset);
        }
        return safeBottom;
    }

    private void dismissOutputSelectionActionPopup() {
        if (outputSelectionActionPopup == null) {
            return;
        }
        outputSelectionActionPopup.dismiss();
        outputSelectionActionPopup = null;
    }

    private void handleOutputSelectionSelectAll() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        if (currentSelectingOutputTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) currentSelectingOutputTextView).selectAllText();
            return;
        }
        // Plain TextView path: the system select-all is tried first; a direct Selection is the
        // fallback, and non-Spannable text is left unselected.
        boolean handled = currentSelectingOutputTextView.onTextContextMenuItem(android.R.id.selectAll);
        if (!handled) {
            CharSequence text = currentSelectingOutputTextView.getText();
            if (text instanceof Spannable) {
                Selection.setSelection((Spannable) text, 0, text.length());
            }
        }
    }

    private void handleOutputSelectionCopy() {
        if (currentSelectingOutputTextView == null) {
            return;
        }
        String selectedText = getSelectedOutputText(currentSelectingOutputTextView);
        if (TextUtils.isEmpty(selectedText)) {
            ToastUtils.show(getString(R.string.aiChat_model_223));
            return;
        }
        if (copyTextToClipboard(selectedText)) {
            // The selection is cleared only after a successful copy. A failed copy shows the same
            // toast as an empty selection.
            clearOutputTextSelectionState(true);
        } else {
            ToastUtils.show(getString(R.string.aiChat_model_223));
        }
    }

    @NonNull
    private String getSelectedOutputText(@NonNull TextView targetTextView) {
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            return ((CalmevikAiSelectionTextView) targetTextView).getSelectedText();
        }
        CharSequence content = targetTextView.getText();
        if (!(content instanceof Spannable)) {
            return content == null ? "" : content.toString().trim();
        }
        int start = Selection.getSelectionStart(content);
        int end = Selection.getSelectionEnd(content);
        if (start < 0 || end < 0) {
            return content == null ? "" : content.toString().trim();
        }
        // Start and end can be reversed when the selection was dragged backwards, so they are
        // ordered first.
        int safeStart = Math.min(start, end);
        int safeEnd = Math.max(start, end);
        if (safeEnd <= safeStart || safeEnd > content.length()) {
            return content == null ? "" : content.toString().trim();
        }
        return content.subSequence(safeStart, safeEnd).toString().trim();
    }

    private void applyOutputSelection(@NonNull TextView targetTextView, float touchX, float touchY,
                                      @Nullable String previewText) {
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) targetTextView).setSelectionFromTouch(touchX, touchY, previewText);
            return;
        }
        Spannable spannable = ensureSelectableSpannable(targetTextView);
        // Selects the first occurrence of the preview text, or the whole text when the preview is
        // empty or not found. E.g. "abc abc" with "abc" gives [0, 3]; empty text gives [0, 0].
        int[] range = resolveOutputSelectionRange(spannable.toString(), previewText);
        // A failed initial selection is only logged and leaves the text unselected.
        try {
            Selection.setSelection(spannable, range[0], range[1]);
        } catch (Exception e) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：设置回复初始选区失败，error=" + e.getMessage());
        }
    }

    @NonNull
    private int[] resolveOutputSelectionRange(@NonNull String rawText, @Nullable String selectedOutputText) {
        int selStart = 0;
        int selEnd = rawText.length();
        if (!TextUtils.isEmpty(selectedOutputText)) {
            int index = rawText.indexOf(selectedOutputText);
            if (index >= 0) {
                selStart = index;
                selEnd = Math.min(rawText.length(), selStart + selectedOutputText.length());
            }
        }
        if (selEnd <= selStart) {
            selStart = 0;
            selEnd = rawText.length();
        }
        return new int[]{selStart, selEnd};
    }

    @NonNull
    private Spannable ensureSelectableSpannable(@NonNull TextView targetTextView) {
        CharSequence content = targetTextView.getText();
        if (content instanceof Spannable) {
            return (Spannable) content;
        }
        // Rewrites the text as SPANNABLE so a selection can be set; throws if the view still does
        // not hold a Spannable.
        targetTextView.setText(content, TextView.BufferType.SPANNABLE);
        CharSequence spannableContent = targetTextView.getText();
        if (spannableContent instanceof Spannable) {
            return (Spannable) spannableContent;
        }
        throw new IllegalStateException("Selectable text is not spannable");
    }

    private void restoreOutputTextLongClick(@NonNull TextView textView, long messageId) {
        CalmevikAiRobotUiModel targetItem = findOutputItemByMessageId(messageId);
        // With no matching item, both listeners are removed so the view keeps no handler for
        // another message.
        if (targetItem == null) {
            textView.setOnTouchListener(null);
            textView.setOnLongClickListener(null);
            return;
        }
        // Last touch point, used to anchor the long-press dialog
        float[] touchPoint = new float[]{-1f, -1f};
        // Records the touch and returns false, so long-press detection still runs.
        textView.setOnTouchListener((v, event) -> {
            if (event != null) {
                touchPoint[0] = event.getX();
                touchPoint[1] = event.getY();
            }
            return false;
        });
        textView.setOnLongClickListener(v -> {
            // Values of 0 or below, including the initial -1, fall back to the view center; a
            // touch exactly on the left or top edge also does.
            float anchorX = touchPoint[0] > 0 ? touchPoint[0] : v.getWidth() / 2f;
            float anchorY = touchPoint[1] > 0 ? touchPoint[1] : v.getHeight() / 2f;
            showLongClickOutputDialog(targetItem, v, anchorX, anchorY);
            return true;
        });
        textView.setLongClickable(true);
    }

    @Nullable
    private CalmevikAiRobotUiModel findOutputItemByMessageId(long messageId) {
        // Ids of 0 or below never match any item.
        if (messageId <= 0 || messageSourceList.isEmpty()) {
            return null;
        }
        for (CalmevikAiRobotUiModel item : messageSourceList) {
            if (item == null) {
                continue;
            }
            if (item.getMessageId() == messageId) {
                return item;
            }
        }
        return null;
    }

    private void handleOutputCollect(@NonNull CalmevikAiRobotUiModel item) {
        if (collectViewModel == null) {
            ToastUtils.show(getString(R.string.aiChat_model_225));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：收藏失败，CollectViewModel 未初始化，messageId=" + item.getMessageId());
            return;
        }
        if (item.isCollected()) {
            long collectId = resolveCollectIdForOutputItem(item);
            // Cancelling needs a positive collectId; without one the tap only logs.
            if (collectId <= 0) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：取消收藏失败，未找到有效 collectId，messageId=" + item.getMessageId());
                return;
            }
            pendingCancelCollectMessageId = item.getMessageId();
            pendingCollectMessageId = null;
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击输出收藏，开始取消收藏，messageId=" + item.getMessageId()
                    + "，collectId=" + collectId + "，collectType=1");
            // Collect type 1, the same value written to the log above.
            collectViewModel.deleteCollect(collectId, 1L);
            return;
        }
        CollectCreateRequest request = buildCollectCreateRequest(item);
        // A null request ends the tap with no pending state set.
        if (request == null) {
            return;
        }
        pendingCollectMessageId = item.getMessageId();
        pendingCancelCollectMessageId = null;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点击输出收藏，开始提交收藏，messageId=" + request.getMessageId()
                + "，type=" + request.getType()
                + "，title=" + request.getTitle());
        collectViewModel.createCollect(request);
    }

    private long resolveCollectIdForOutputItem(@NonNull CalmevikAiRobotUiModel item) {
        // The item's own collectId wins. The cache fallback also writes collectId and collected
        // back into the item.
        if (item.getCollectId() > 0) {
            return item.getCollectId();
        }
        long messageId = item.getMessageId();
        if (messageId <= 0) {
            return 0;
        }
        MessageCollectState state = messageCollectStateMap.get(messageId);
        if (state == null || state.collectId <= 0) {
            return 0;
        }
        item.setCollectId(state.collectId);
        item.setCollected(state.collected);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：从本地缓存恢复收藏记录，messageId=" + messageId
                + "，collectId=" + state.collectId
                + "，collected=" + state.collected);
        return state.collectId;
    }

    private void handleOutputVoice(@NonNull CalmevikAiRobotUiModel item) {
        toggleReadAloud(item);
    }

    private void handleOutputShare(@NonNull CalmevikAiRobotUiModel item) {
        showShareFileDialog(buildOutputShareSubtitle(item), new ShareFileDialog.OnShareFileTypeClickListener() {
            @Override
            public void onWordClick() {
                startOutputShareExport(item, ShareFileType.WORD);
            }

            @Override
            public void onPdfClick() {
                startOutputShareExport(item, ShareFileType.PDF);
            }
        });
    }

    private void handleOutputLike(@NonNull CalmevikAiRobotUiModel item) {
        submitLikeFeedback(item);
    }

    private void handleOutputDislike(@NonNull CalmevikAiRobotUiModel item) {
        if (item.getMessageId() <= 0) {
            ToastUtils.show(getString(R.string.aiChat_model_226));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：点踩失败，messageId无效，question=" + item.getQuestion());
            return;
        }
        // When the feedback is already 2, a second tap sends 0 instead of opening the dialog; the
        // pending id and value are recorded before submitting.
        if (item.getFeedback() != 2) {
            showFeedbackDialog(item.getMessageId());
            return;
        }
        MessageFeedbackRequest request = new MessageFeedbackRequest();
        request.setMessageId(item.getMessageId());
        request.setFeedback(0);
        pendingFeedbackMessageId = item.getMessageId();
        pendingFeedbackValue = request.getFeedback();
        calmevikAiChatViewModel.submitMessageFeedback(request);
    }

}
