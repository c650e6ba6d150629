package com.fenmelor.calmevik.appV2.calmevikAi;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ArrowKeyMovementMethod;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketService;
import com.fenmelor.calmevik.appV2.calmevikAi.calmevikAiSocket.CalmevikAiSocketVM;
import com.fenmelor.calmevik.appV2.calmevikAi.widget.CalmevikAiSelectionTextView;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.AppUtil;
import com.calmevik.common.util.LogUtil;
import com.calmevik.common.util.ToastUtils;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalmevikAiRobotMainFragment extends BaseFragment {

    /**
     * 聊天内容列表适配器
     */
    private CalmevikAiRobotAdapter contentAdapter;
    /**
     * 聊天内容列表
     */
    private RecyclerView contentRecyclerView;
    /**
     * 当前会话ID
     */
    private long currentConversationId;
    /**
     * 当前正在原位选字的输出文本控件
     */
    private TextView currentSelectingOutputTextView;
    /**
     * 当前正在原位选字的回复消息ID
     */
    private long currentSelectingOutputMessageId = -1L;
    /**
     * 待重新生成的输出卡片
     */
    private CalmevikAiRobotUiModel pendingRegenerateOutputItem;
    /**
     * 主线程节流 Handler
     */
    private final Handler socketChatUiThrottleHandler = new Handler(Looper.getMainLooper());

    /**
     * 待执行的流式刷新任务
     */
    private Runnable pendingSocketChatUiThrottleRunnable;

    /**
     * Socket服务
     */
    private CalmevikAiSocketService calmevikAiSocketService;
    /**
     * 记录Socket服务是否处于绑定态
     */
    private boolean isSocketServiceBound;
    /**
     * 记录当前是否开启深度思考
     */
    private boolean isThinkChipSelected;
    /**
     * 记录是否已经安排下一次流式节流刷新
     */
    private boolean isSocketChatUiThrottleScheduled;
    /**
     * 保存流式转发期间的待刷新事件
     */
    private final Map<String, CalmevikAiSocketVM.ChatMessageEvent> pendingSocketChatUiEventMap = new LinkedHashMap<>();
    /**
     * requestId 对应的流式回复卡片
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();
    /**
     * 消息收藏状态
     */
    private final Map<Long, MessageCollectState> messageCollectStateMap = new LinkedHashMap<>();
    /**
     * 待取消收藏的消息ID
     */
    private Long pendingCancelCollectMessageId;
    /**
     * 待收藏的消息ID
     */
    private Long pendingCollectMessageId;
    /**
     * 待提交反馈的消息ID
     */
    private long pendingFeedbackMessageId;
    /**
     * 待提交的反馈值
     */
    private int pendingFeedbackValue = -1;
    /**
     * 待朗读的消息ID
     */
    private Long pendingReadAloudMessageId;

    /**
     * Final events (finished or cancelled) skip the throttle and are drawn at once. All other
     * events are coalesced per requestId and drawn at most once per 120ms window.
     */
    private void dispatchSocketChatUiUpdate(CalmevikAiSocketVM.ChatMessageEvent event) {
        if (event.finished || event.cancelled) {
            // The pending event is removed, not just read, so the flush below cannot apply it a
            // second time before the merged final event.
            CalmevikAiSocketVM.ChatMessageEvent pendingEvent = pendingSocketChatUiEventMap.remove(event.requestId);
            if (pendingEvent != null) {
                event = mergePendingSocketChatUiEvent(pendingEvent, event);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：结束前合并待刷新流式事件，requestId=" + event.requestId
                        + "，progressText=" + event.progressText
                        + "，progressTool=" + event.progressTool);
            }
            // Any other requests still waiting are drawn now, and the scheduled runnable is
            // cancelled, before the final event is applied.
            flushPendingSocketChatUiEvents();
            updateSocketThinkingItem(event);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：流式结束事件立即刷新，requestId=" + event.requestId
                    + "，finished=" + event.finished
                    + "，cancelled=" + event.cancelled);
            return;
        }
        CalmevikAiSocketVM.ChatMessageEvent pendingEvent = pendingSocketChatUiEventMap.get(event.requestId);
        if (pendingEvent != null) {
            event = mergePendingSocketChatUiEvent(pendingEvent, event);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：合并流式事件，requestId=" + event.requestId
                    + "，progressText=" + event.progressText
                    + "，progressTool=" + event.progressTool);
        }
        // On a LinkedHashMap, put on an existing key keeps that key's first position, so flush
        // order follows each request's first pending event.
        pendingSocketChatUiEventMap.put(event.requestId, event);
        // Only one delayed flush is outstanding at a time. Events arriving inside the window only
        // replace the map entry.
        if (isSocketChatUiThrottleScheduled) {
            return;
        }
        isSocketChatUiThrottleScheduled = true;
        pendingSocketChatUiThrottleRunnable = this::flushPendingSocketChatUiEvents;
        // 普通流式事件最小刷新间隔 120ms
        socketChatUiThrottleHandler.postDelayed(
                pendingSocketChatUiThrottleRunnable,
                120L
        );
    }

    /**
     * Merges two events of the same request. conversationId and messageId take the new value
     * unless it is null. Text fields go through firstNonEmpty with the new event first. requestId,
     * requestKind, finished and cancelled always come from the new event.
     */
    private CalmevikAiSocketVM.ChatMessageEvent mergePendingSocketChatUiEvent(
            CalmevikAiSocketVM.ChatMessageEvent oldEvent,
            CalmevikAiSocketVM.ChatMessageEvent newEvent) {
        Long mergedConversationId = newEvent.conversationId != null ? newEvent.conversationId : oldEvent.conversationId;
        Long mergedMessageId = newEvent.messageId != null ? newEvent.messageId : oldEvent.messageId;
        String mergedContent = firstNonEmpty(newEvent.content, oldEvent.content);
        String mergedThinking = firstNonEmpty(newEvent.thinking, oldEvent.thinking);
        String mergedMessageType = firstNonEmpty(newEvent.messageType, oldEvent.messageType);
        String mergedStructuredData = firstNonEmpty(newEvent.structuredData, oldEvent.structuredData);
        String mergedProgressText = firstNonEmpty(newEvent.progressText, oldEvent.progressText);
        String mergedProgressTool = firstNonEmpty(newEvent.progressTool, oldEvent.progressTool);
        return new CalmevikAiSocketVM.ChatMessageEvent(
                newEvent.requestId,
                newEvent.requestKind,
                mergedConversationId,
                mergedMessageId,
                mergedContent,
                mergedThinking,
                newEvent.finished,
                newEvent.cancelled,
                mergedMessageType,
                mergedStructuredData,
                mergedProgressText,
                mergedProgressTool
        );
    }

    /**
     * Cancels any scheduled flush and clears the flag first, so the next ordinary event can
     * schedule a new window. Does nothing more when the map is empty.
     */
    private void flushPendingSocketChatUiEvents() {
        // When run by the delayed runnable itself, removeCallbacks finds nothing to remove. When
        // called early by a final event, it cancels the pending delay.
        if (pendingSocketChatUiThrottleRunnable != null) {
            socketChatUiThrottleHandler.removeCallbacks(pendingSocketChatUiThrottleRunnable);
            pendingSocketChatUiThrottleRunnable = null;
        }
        isSocketChatUiThrottleScheduled = false;
        if (pendingSocketChatUiEventMap.isEmpty()) {
            return;
        }
        // The values are copied and the map cleared before the loop. Events put into the map while
        // the loop runs wait for the next flush and do not change this iteration.
        List<CalmevikAiSocketVM.ChatMessageEvent> pendingEventList = new ArrayList<>(pendingSocketChatUiEventMap.values());
        pendingSocketChatUiEventMap.clear();
        for (CalmevikAiSocketVM.ChatMessageEvent pendingEvent : pendingEventList) {
            updateSocketThinkingItem(pendingEvent);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：批量刷新流式回复 UI，eventCount=" + pendingEventList.size());
    }

    private void handleSocketChatError(CalmevikAiSocketVM.ErrorEvent event) {
        String requestId = event.requestId;
        // 未带 requestId 时取最近一个流式请求
        if (TextUtils.isEmpty(requestId) && socketChatItemMap.isEmpty() == false) {
            for (String mapRequestId : socketChatItemMap.keySet()) {
                requestId = mapRequestId;
            }
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        // The offline check comes before the quota check, so with no network the retry card wins
        // over the quota handling.
        if (AppUtil.isNetDisconnected()) {
            handleSocketNoNetworkErrorEvent(requestId, event);
            return;
        }
        if (TextUtils.equals("TEXT_CHAT_QUOTA_EXCEEDED", event.code)) {
            handleTextQuotaExceededEvent(requestId, event);
            return;
        }
        // Removing the card here means later events for this requestId no longer find it.
        CalmevikAiRobotUiModel thinkingItem = socketChatItemMap.remove(requestId);
        if (thinkingItem == null) {
            return;
        }
        thinkingItem.setTitle(getString(R.string.aiChat_model_217));
        thinkingItem.setContent(TextUtils.isEmpty(event.message) ? getString(R.string.aiChat_model_219) : event.message);
        thinkingItem.setProcessTitle(getString(R.string.aiChat_model_218));
        thinkingItem.setProcessContent(TextUtils.isEmpty(event.message) ? getString(R.string.aiChat_model_219) : event.message);
        thinkingItem.setStreaming(false);
        thinkingItem.setExpanded(true);
        refreshAskBarActionViews();
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：流式回复失败，requestId=" + requestId + "，message=" + event.message);
        if (!TextUtils.isEmpty(event.message)) {
            ToastUtils.show(event.message);
        }
    }

    private void handleSocketNoNetworkErrorEvent(String requestId, CalmevikAiSocketVM.ErrorEvent event) {
        CalmevikAiRobotUiModel oldUiModel = socketChatItemMap.remove(requestId);
        if (oldUiModel == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：无网络错误事件未找到占位消息，requestId=" + requestId);
            return;
        }
        CalmevikAiRobotUiModel retryItem = buildSocketNoNetworkUiModel(oldUiModel, event);
        replaceSocketChatUiModel(requestId, oldUiModel, retryItem);
        socketChatItemMap.remove(requestId);
        refreshAskBarActionViews();
        contentAdapter.notifyDataSetChanged();
        scrollChatListToBottom();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：检测到无网络，切换文本聊天重试卡片，requestId="
                + requestId
                + "，message="
                + event.message);
    }

    private void handleOutputRetry(CalmevikAiRobotUiModel item) {
        // Regeneration needs a positive messageId. Zero or negative only shows a toast.
        if (item.getMessageId() <= 0L) {
            ToastUtils.show(getString(R.string.aiChat_model_220));
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成失败，messageId无效，question=" + item.getQuestion());
            return;
        }
        // An active read-aloud is stopped before the card's content is replaced.
        stopReadAloudBeforeOutputRetry(item);
        if (calmevikAiSocketService != null && isSocketServiceBound) {
            CalmevikAiSocketVM socketViewModel = calmevikAiSocketService.getSocketViewModel();
            if (socketViewModel != null) {
                // The item's own conversation id is preferred, then the fragment's. If neither is
                // positive, the view model's conversation id is left unchanged.
                if (item.getConversationId() > 0L) {
                    socketViewModel.setCurrentConversationId(item.getConversationId());
                } else if (currentConversationId > 0L) {
                    socketViewModel.setCurrentConversationId(currentConversationId);
                }
                socketViewModel.setCurrentAssistantMessageId(item.getMessageId());
            }
            String requestId = calmevikAiSocketService.regenerateLastAssistantMessage(isThinkChipSelected);
            // With an empty requestId, the item is kept in pendingRegenerateOutputItem and the
            // card itself is not modified.
            if (TextUtils.isEmpty(requestId)) {
                pendingRegenerateOutputItem = item;
                ToastUtils.show(getString(R.string.aiChat_model_220));
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成失败，requestId为空，messageId=" + item.getMessageId());
                return;
            }
            pendingRegenerateOutputItem = null;
            // The same card is reused in place. It is reset to a streaming thinking state and
            // registered under the new requestId, so incoming stream events fill it.
            resetOutputInteractiveStateBeforeRetry(item);
            item.setUiType(CalmevikAiRobotUiType.THINKING_STATUS);
            item.setTitle(getString(isThinkChipSelected ? R.string.aiChat_model_221 : R.string.aiChat_model_222));
            item.setContent("");
            item.setProcessTitle("");
            item.setProcessContent("");
            item.setStreaming(true);
            item.setExpanded(false);
            item.getSourceItems().clear();
            socketChatItemMap.put(requestId, item);
            refreshAskBarActionViews();
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已发起重新生成，requestId=" + requestId + "，messageId=" + item.getMessageId());
            return;
        }
        // The service is not bound or is missing. The item is cached and a bind is requested.
        pendingRegenerateOutputItem = item;
        bindSocketServiceIfNeed();
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：Socket服务未绑定，已缓存重新生成请求，messageId=" + item.getMessageId());
    }

    private void stopReadAloudBeforeOutputRetry(CalmevikAiRobotUiModel retryItem) {
        if (calmevikAiSocketService == null || !isSocketServiceBound || !calmevikAiSocketService.hasActiveReadAloud()) {
            return;
        }
        Long previousMessageId = calmevikAiSocketService.getCurrentReadAloudMessageId();
        calmevikAiSocketService.stopReadAloud();
        // Only a positive message id is synced back to the list. Null or non-positive ids are
        // skipped.
        if (previousMessageId != null && previousMessageId > 0L) {
            syncChatReadAloudState(previousMessageId, false);
        }
        pendingReadAloudMessageId = null;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成前检测到朗读中，已先停止朗读"
                + "，retryMessageId=" + retryItem.getMessageId()
                + "，currentReadAloudMessageId=" + previousMessageId);
    }

    /**
     * Clears feedback and collect state on the card. Also drops the collect-state entry and any
     * pending feedback, collect or cancel-collect marker for this message. Feedback markers reset
     * to 0 and -1, the values used for none.
     */
    private void resetOutputInteractiveStateBeforeRetry(CalmevikAiRobotUiModel item) {
        long messageId = item.getMessageId();
        item.setFeedback(0);
        item.setCollected(false);
        item.setCollectId(0L);
        if (messageId > 0L) {
            messageCollectStateMap.remove(messageId);
        }
        if (pendingFeedbackMessageId == messageId) {
            pendingFeedbackMessageId = 0L;
            pendingFeedbackValue = -1;
        }
        if (pendingCollectMessageId != null && pendingCollectMessageId.longValue() == messageId) {
            pendingCollectMessageId = null;
        }
        if (pendingCancelCollectMessageId != null && pendingCancelCollectMessageId.longValue() == messageId) {
            pendingCancelCollectMessageId = null;
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：重新生成前重置本地交互状态"
                + "，messageId=" + messageId
                + "，feedback=" + item.getFeedback()
                + "，collected=" + item.isCollected()
                + "，collectId=" + item.getCollectId());
    }

    private void handleOutputCopy(CalmevikAiRobotUiModel item) {
        String copyText = buildOutputCopyText(item);
        boolean copySuccess = copyTextToClipboard(copyText);
        if (copySuccess) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息复制成功，messageId=" + item.getMessageId()
                    + "，length=" + copyText.length());
            return;
        }
        ToastUtils.show("暂无可复制内容");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息复制失败，messageId=" + item.getMessageId());
    }

    private void handleOutputSelectText(CalmevikAiRobotUiModel item, View anchorView, float clickX, float clickY) {
        boolean enterSelectModeSuccess = startOutputTextSelection(item, anchorView, clickX, clickY);
        if (enterSelectModeSuccess) {
            return;
        }
        ToastUtils.show(getString(R.string.aiChat_model_223));
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：输出消息进入原位选字失败，messageId=" + item.getMessageId()
                + "，anchorView=" + (anchorView == null ? "null" : anchorView.getClass().getSimpleName()));
    }

    /**
     * Returns false, changing nothing, when no TextView can be resolved or its text is empty. The
     * selection is applied in a post so the view has laid out first.
     */
    private boolean startOutputTextSelection(CalmevikAiRobotUiModel item, View anchorView, float clickX, float clickY) {
        TextView targetTextView = resolveOutputSelectionView(anchorView);
        if (targetTextView == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：原位选字失败，锚点不是可选文本控件，messageId=" + item.getMessageId());
            return false;
        }
        CharSequence contentText = targetTextView.getText();
        String contentString = contentText == null ? "" : contentText.toString();
        if (TextUtils.isEmpty(contentString)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：原位选字失败，控件内容为空，messageId=" + item.getMessageId());
            return false;
        }
        // The previous selection is cleared first, because clearing nulls the current-view and id
        // fields set just below.
        clearOutputTextSelectionState(false);
        currentSelectingOutputTextView = targetTextView;
        currentSelectingOutputMessageId = item.getMessageId();
        prepareOutputSelectionView(targetTextView, true);
        String selectedText = buildSelectedOutputText(item, targetTextView, clickX, clickY);
        targetTextView.post(() -> {
            // If another selection started, or this one was cleared before the post ran, the
            // posted work is skipped.
            if (currentSelectingOutputTextView != targetTextView) {
                return;
            }
            applyOutputSelection(targetTextView, clickX, clickY, selectedText);
            showOutputSelectionActionPopup(targetTextView);
            syncOutputSelectionHandleOverlay();
        });
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：已进入回复内容原位选字，messageId=" + item.getMessageId()
                + "，fullLength=" + contentString.length()
                + "，previewLength=" + selectedText.length());
        return true;
    }

    /**
     * Takes the anchor itself if it is a TextView. Otherwise takes the first visible direct child
     * TextView; nested children are not searched. Returns null in all other cases.
     */
    private TextView resolveOutputSelectionView(View anchorView) {
        if (anchorView instanceof TextView) {
            return (TextView) anchorView;
        }
        if (anchorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) anchorView;
            for (int index = 0; index < viewGroup.getChildCount(); index++) {
                View childView = viewGroup.getChildAt(index);
                if (childView instanceof TextView && childView.getVisibility() == View.VISIBLE) {
                    return (TextView) childView;
                }
            }
        }
        return null;
    }

    /**
     * Both modes drop the long-click and touch listeners. restoreOutputTextLongClick puts
     * long-click back when selection ends.
     */
    private void prepareOutputSelectionView(TextView targetTextView, boolean selectMode) {
        targetTextView.setOnLongClickListener(null);
        targetTextView.setOnTouchListener(null);
        if (targetTextView instanceof CalmevikAiSelectionTextView) {
            CalmevikAiSelectionTextView selectionTextView = (CalmevikAiSelectionTextView) targetTextView;
            // Callbacks from a view that is no longer current, or that has no active selection,
            // are ignored.
            selectionTextView.setOnSelectionChangeListener(selectMode ? (view, handled) -> {
                if (currentSelectingOutputTextView != view || !view.hasActiveSelection()) {
                    return;
                }
                showOutputSelectionActionPopup(view);
                syncOutputSelectionHandleOverlay();
            } : null);
            selectionTextView.setSelectionModeEnabled(selectMode);
            // The custom view disables long-click while selecting. A plain TextView below enables
            // it instead, together with setTextIsSelectable.
            targetTextView.setLongClickable(!selectMode);
            if (!selectMode) {
                syncOutputSelectionHandleOverlay();
            }
            return;
        }
        targetTextView.setTextIsSelectable(selectMode);
        targetTextView.setLongClickable(selectMode);
        targetTextView.setMovementMethod(selectMode ? ArrowKeyMovementMethod.getInstance() : null);
        if (selectMode) {
            targetTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Returning true lets the action mode start, which keeps the system selection
                    // alive. The menu is never changed and no item is handled.
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Clearing is posted so it runs after the action mode has finished tearing
                    // down, not inside the callback.
                    targetTextView.post(() -> clearOutputTextSelectionState(true));
                }
            });
        } else {
            targetTextView.setCustomSelectionActionModeCallback(null);
        }
    }

    /**
     * The fields are reset and the popup and overlay dismissed even when nothing was selected. The
     * old view and id are captured first for the restore and refresh below.
     */
    private void clearOutputTextSelectionState(boolean needRefreshList) {
        TextView selectedTextView = currentSelectingOutputTextView;
        long selectedMessageId = currentSelectingOutputMessageId;
        currentSelectingOutputTextView = null;
        currentSelectingOutputMessageId = -1L;
        dismissOutputSelectionActionPopup();
        clearOutputSelectionHandleOverlay();
        if (selectedTextView == null) {
            return;
        }
        if (selectedTextView instanceof CalmevikAiSelectionTextView) {
            ((CalmevikAiSelectionTextView) selectedTextView).clearSelection();
        } else {
            CharSequence contentText = selectedTextView.getText();
            if (contentText instanceof Spannable) {
                Selection.removeSelection((Spannable) contentText);
            }
        }
        prepareOutputSelectionView(selectedTextView, false);
        selectedTextView.clearFocus();
        restoreOutputTextLongClick(selectedTextView, selectedMessageId);
        // The deep-down button is only refreshed when requested, the message id is positive, and
        // both the adapter and list exist.
        if (needRefreshList && contentAdapter != null && selectedMessageId > 0L && contentRecyclerView != null) {
            contentRecyclerView.post(this::updateDeepDownButtonVisibility);
        }
    }

    private void handleOutsideOutputSelectionTouch(float rawX, float rawY) {
        TextView selectedTextView = currentSelectingOutputTextView;
        if (selectedTextView == null) {
            return;
        }
        Rect selectedBounds = resolveActiveOutputSelectionBounds(selectedTextView);
        // Raw screen coordinates are rounded to pixels. An empty bounds rect, or a touch outside
        // it, ends the selection.
        if (selectedBounds.isEmpty() || !selectedBounds.contains(Math.round(rawX), Math.round(rawY))) {
            clearOutputTextSelectionState(false);
        }
    }
}
