package com.fenmelor.calmevik.appV2.calmevikAi;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netSearch.NetSearchSourceItem;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calmevik.common.util.LogUtil;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CalmevikAiRobotMainFragment extends BaseFragment {

    private CalmevikAiRobotAdapter contentAdapter;
    private RecyclerView contentRecyclerView;
    private long currentConversationId;
    private boolean currentPrivateMode;

    private boolean isBrowsingHistoryConversation;
    private long oldestHistoryMessageId;
    /**
     * Starts true so the first page can be requested before any server response.
     */
    private boolean hasMoreHistory = true;
    private boolean isLoadingHistoryMore;
    private boolean isRestoringHistoryScroll;
    private long lastHistoryLoadTimeMs;

    // 待定位目标消息 id
    private long pendingResumeTargetMessageId;

    private final Gson gson = new Gson();
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();

    private final Handler chatAutoScrollHandler = new Handler(Looper.getMainLooper());
    private Runnable pendingChatAutoScrollRunnable;
    private Runnable pendingChatAutoScrollVerifyRunnable;

    /**
     * Removes queued tasks and nulls the references so no stale auto-scroll runs later on the main
     * thread.
     */
    private void cancelPendingChatAutoScrollTasks() {
        if (pendingChatAutoScrollRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollRunnable);
            pendingChatAutoScrollRunnable = null;
        }
        if (pendingChatAutoScrollVerifyRunnable != null) {
            chatAutoScrollHandler.removeCallbacks(pendingChatAutoScrollVerifyRunnable);
            pendingChatAutoScrollVerifyRunnable = null;
        }
    }

    /**
     * Returns true when the target was found and a scroll was scheduled, or when another history
     * page was requested. The pending id is cleared on a hit or when giving up. While a page is
     * still loading it stays set, so this method can be called again once the page merges.
     */
    private boolean handlePendingResumeTargetMessageIfNeed(String source) {
        if (pendingResumeTargetMessageId <= 0L) return false;

        int targetPosition = findMessagePositionById(pendingResumeTargetMessageId);
        if (targetPosition >= 0) {
            // Keep a copy because the field is cleared before the scroll and the log use the id.
            long targetMessageId = pendingResumeTargetMessageId;
            pendingResumeTargetMessageId = 0L;
            scrollToMessagePosition(targetPosition, targetMessageId);

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：定位目标消息成功，source=" + source
                    + "，targetMessageId=" + targetMessageId
                    + "，targetPosition=" + targetPosition);
            return true;
        }

        // The request can still be refused by its own guards, for example when a load is already
        // running. In that case the code falls through and ends the search instead of waiting.
        if (hasMoreHistory && requestMoreHistoryForPendingTarget(source)) {
            return true;
        }

        long originalTargetMessageId = pendingResumeTargetMessageId;
        pendingResumeTargetMessageId = 0L;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未命中目标消息且无更多历史，结束定位，source=" + source
                + "，targetMessageId=" + originalTargetMessageId);
        return false;
    }

    private boolean requestMoreHistoryForPendingTarget(String source) {
        if (isLoadingHistoryMore || isRestoringHistoryScroll || !hasMoreHistory
                || currentConversationId <= 0 || !isBrowsingHistoryConversation) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过目标消息补拉历史，source=" + source
                    + "，isLoadingHistoryMore=" + isLoadingHistoryMore
                    + "，isRestoringHistoryScroll=" + isRestoringHistoryScroll
                    + "，hasMoreHistory=" + hasMoreHistory
                    + "，currentConversationId=" + currentConversationId
                    + "，isBrowsingHistoryConversation=" + isBrowsingHistoryConversation);
            return false;
        }

        // Set the flag and timestamp before the request so scroll-triggered loads are rejected
        // meanwhile. This path skips the 500 ms debounce but still stamps the time, so
        // tryLoadMoreHistory waits 500 ms after it.
        isLoadingHistoryMore = true;
        lastHistoryLoadTimeMs = System.currentTimeMillis();
        refreshCurrentConversationHistory(true);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：目标消息未命中，继续补拉历史，source=" + source
                + "，targetMessageId=" + pendingResumeTargetMessageId
                + "，oldestHistoryMessageId=" + oldestHistoryMessageId);
        return true;
    }

    /**
     * Returns the first index whose messageId matches, or NO_POSITION. Ids of zero or less never
     * match.
     */
    private int findMessagePositionById(long targetMessageId) {
        if (targetMessageId <= 0 || messageSourceList.isEmpty()) {
            return RecyclerView.NO_POSITION;
        }
        for (int i = 0; i < messageSourceList.size(); i++) {
            CalmevikAiRobotUiModel uiModel = messageSourceList.get(i);
            if (uiModel != null && uiModel.getMessageId() == targetMessageId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private void scrollToMessagePosition(int targetPosition, long targetMessageId) {
        if (targetPosition < 0 || contentRecyclerView == null) return;

        // Deferred until the RecyclerView has processed pending updates. The list may shrink
        // before this runs, hence the clamp below. For example, target 12 with 10 items scrolls to
        // 9.
        contentRecyclerView.post(() -> {
            if (contentAdapter == null || contentAdapter.getItemCount() <= 0) return;
            LinearLayoutManager layoutManager = getContentLinearLayoutManager();
            if (layoutManager == null) return;

            // 命中消息距顶部留出 60dp 偏移
            int safeTargetPosition = Math.min(targetPosition, contentAdapter.getItemCount() - 1);
            layoutManager.scrollToPositionWithOffset(safeTargetPosition, dpToPx(60));
            updateDeepDownButtonVisibility();

            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：滚动到目标消息位置，messageId=" + targetMessageId
                    + "，position=" + safeTargetPosition);
        });
    }

    private void tryLoadMoreHistory(String triggerSource) {
        long now = System.currentTimeMillis();
        // Debounce example: last load at 10000 ms and now at 10300 ms gives 300 < 500, so the
        // trigger is dropped.
        if (now - lastHistoryLoadTimeMs < 500) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页加载防抖拦截，triggerSource=" + triggerSource
                    + "，距上次加载时间=" + (now - lastHistoryLoadTimeMs) + "ms");
            return;
        }

        // Only logs. The actual skip happens in the combined check below.
        if (isRestoringHistoryScroll) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页滚动位置恢复中，跳过新的分页触发，triggerSource=" + triggerSource);
        }
        if (isLoadingHistoryMore || isRestoringHistoryScroll || !hasMoreHistory
                || currentConversationId <= 0 || !isBrowsingHistoryConversation) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳过历史分页触发，triggerSource=" + triggerSource
                    + "，isLoadingHistoryMore=" + isLoadingHistoryMore
                    + "，isRestoringHistoryScroll=" + isRestoringHistoryScroll
                    + "，hasMoreHistory=" + hasMoreHistory
                    + "，currentConversationId=" + currentConversationId);
            return;
        }

        isLoadingHistoryMore = true;
        lastHistoryLoadTimeMs = now;
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：触发历史分页加载，triggerSource=" + triggerSource
                + "，oldestHistoryMessageId=" + oldestHistoryMessageId);
        refreshCurrentConversationHistory(true);
    }

    private void finishHistoryLoadMoreIfNeed(boolean loadMore, String reason) {
        // Returns early only when there is nothing to reset. Both flags are always cleared
        // together, so a scroll restore never outlives its load.
        if (!loadMore && !isLoadingHistoryMore && !isRestoringHistoryScroll) return;
        isLoadingHistoryMore = false;

        isRestoringHistoryScroll = false;

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：结束历史分页状态，fromLoadMore=" + loadMore
                + "，reason=" + reason);
    }


    /**
     * 非分页刷新用本页历史覆盖本地缓存；加载更多时把历史插到前面并保留本地已有消息，按 messageId 去重。
     */
    private void mergeHistoryUiModels(List<CalmevikAiRobotUiModel> historyUiModelList, boolean shouldKeepLocalMessages) {
        List<CalmevikAiRobotUiModel> mergedList = new ArrayList<>();
        if (shouldKeepLocalMessages) {
            // History goes in first and the first copy of a messageId wins, so on a duplicate the
            // server copy replaces the local one. In non-paging mode local-only messages are
            // discarded.
            appendUniqueUiModels(mergedList, historyUiModelList);
            appendUniqueUiModels(mergedList, messageSourceList);
        } else {
            appendUniqueUiModels(mergedList, historyUiModelList);
        }
        // Clear only after mergedList is built. appendUniqueUiModels reads messageSourceList
        // above, so clearing first would drop every local message.
        messageSourceList.clear();
        messageSourceList.addAll(mergedList);

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：合并历史消息完成，prependHistory=" + shouldKeepLocalMessages
                + "，historySize=" + historyUiModelList.size()
                + "，mergedSize=" + mergedList.size());
    }

    private void appendUniqueUiModels(List<CalmevikAiRobotUiModel> targetList, List<CalmevikAiRobotUiModel> sourceList) {
        if (sourceList == null || sourceList.isEmpty()) {
            return;
        }
        for (CalmevikAiRobotUiModel uiModel : sourceList) {
            if (uiModel == null || containsSameMessageId(targetList, uiModel)) {
                continue;
            }
            targetList.add(uiModel);
        }
    }

    private boolean containsSameMessageId(List<CalmevikAiRobotUiModel> sourceList, CalmevikAiRobotUiModel currentUiModel) {
        // Ids of zero or less are never treated as duplicates, so any number of local messages
        // without a server id are all kept. The lookup is a linear scan, so a merge costs roughly
        // history size times list size.
        if (currentUiModel.getMessageId() <= 0L) {
            return false;
        }
        for (CalmevikAiRobotUiModel uiModel : sourceList) {
            if (uiModel == null) {
                continue;
            }
            if (uiModel.getMessageId() == currentUiModel.getMessageId()) {
                return true;
            }
        }
        return false;
    }

    private LinearLayoutManager getContentLinearLayoutManager() {
        if (contentRecyclerView == null) {
            return null;
        }
        RecyclerView.LayoutManager layoutManager = contentRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return (LinearLayoutManager) layoutManager;
        }
        return null;
    }

    /**
     * 历史分页插入顶部后，按锚点位置加上插入条数恢复视觉位置。
     */
    private void restoreHistoryScrollPosition(int anchorPosition, int anchorTop, int insertedCount, Runnable finishAction) {
        // finishAction runs exactly once on every path, either at once or inside the posted task.
        // Callers depend on it to reset paging state, and it must not be null.
        if (anchorPosition == RecyclerView.NO_POSITION || insertedCount <= 0 || contentRecyclerView == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页无需恢复锚点，anchorPosition=" + anchorPosition + "，insertedCount=" + insertedCount);
            finishAction.run();
            return;
        }

        // Posted so the scroll runs after the adapter has laid out the inserted rows.
        contentRecyclerView.post(() -> {
            LinearLayoutManager layoutManager = getContentLinearLayoutManager();
            if (layoutManager == null || contentAdapter == null) {
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：历史分页恢复锚点失败，layoutManager 或 adapter 为空");
                finishAction.run();
                return;
            }
            // Items inserted above the anchor shift it down by insertedCount. For example, anchor
            // 3 with top -40 and 20 inserted scrolls to position 23 at offset -40. The max(0, ...)
            // keeps an empty adapter at 0 instead of -1.
            int targetPosition = Math.min(anchorPosition + insertedCount, Math.max(0, contentAdapter.getItemCount() - 1));
            layoutManager.scrollToPositionWithOffset(targetPosition, anchorTop);
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：恢复历史分页锚点成功，targetPosition=" + targetPosition
                    + "，anchorTop=" + anchorTop + "，insertedCount=" + insertedCount);
            finishAction.run();
        });
    }

    private List<CalmevikAiRobotUiModel> mapMessageHistoryItems(List<MessageHistoryResult.MessageItem> messageItemList) {
        List<CalmevikAiRobotUiModel> resultList = new ArrayList<>();
        for (MessageHistoryResult.MessageItem item : messageItemList) {
            if (item == null) continue;

            // Roles other than "user" and "assistant" are dropped. User messages always use
            // QUESTION_IMAGE, with a null URL when there is no image, and only the first image is
            // shown.
            if ("user".equals(item.getRole())) {
                String questionImageUrl = item.getImages() == null || item.getImages().isEmpty() ? null : item.getImages().get(0);
                resultList.add(new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.QUESTION_IMAGE)
                        .setMessageId(item.getId())
                        .setConversationId(item.getConversationId())
                        .setQuestionImageUrl(questionImageUrl)
                        .setQuestion(item.getContent()));

                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：映射历史用户消息，messageId=" + item.getId()
                        + "，messageType=" + item.getMessageType()
                        + "，imageCount=" + (item.getImages() == null ? 0 : item.getImages().size())
                        + "，questionImageUrl=" + questionImageUrl);
                continue;
            }

            if ("assistant".equals(item.getRole())) {
                // Prefers the server's progress title and falls back to one built from the
                // progress status.
                String progressTitle = item.getLastProgress() == null ? null : firstNonEmpty(item.getLastProgress().getTitle(), buildHealthProgressTitle(item.getLastProgress().getStatus(), null));
                String progressTool = item.getLastProgress() == null ? null : item.getLastProgress().getTool();
                // The builder already applies collect state, but before collected and collectId
                // are set here. That is why it is applied again below.
                CalmevikAiRobotUiModel assistantUiModel = buildAssistantUiModel(null, item.getId(), item.getConversationId(),
                        item.getFeedback() == null ? 0 : item.getFeedback(),
                        item.getContent(), item.getThinkingContent(), item.getMessageType(), item.getStructuredData(), progressTitle, progressTool, false);
                // 历史消息收藏状态回显：使用服务端返回的 collected / collectId。
                assistantUiModel.setCollected(item.getCollected() == 1);
                assistantUiModel.setCollectId(item.getCollectId());
                // 先写入收藏状态，再统一应用到 UI。
                applyCollectStateToUiModel(assistantUiModel);
                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：映射历史助手消息收藏状态，messageId=" + item.getId()
                        + "，collected=" + assistantUiModel.isCollected()
                        + "，collectId=" + assistantUiModel.getCollectId()
                        + "，progressTitle=" + progressTitle
                        + "，progressTool=" + progressTool);
                resultList.add(assistantUiModel);
            }
        }
        return resultList;
    }

    private void appendSourceItems(CalmevikAiRobotUiModel uiModel, List<MessageHistoryResult.StructuredDataItem> structuredDataList) {
        if (structuredDataList == null) return;
        for (MessageHistoryResult.StructuredDataItem item : structuredDataList) {
            // Only "search_sources" items, matched case-insensitively, are read. data must be a
            // Map whose "items" is a List of Maps, which is how Gson represents untyped JSON
            // objects and arrays. Anything else is skipped silently.
            if (item == null || !"search_sources".equalsIgnoreCase(item.getType()) || !(item.getData() instanceof Map)) {
                continue;
            }

            Object sourceItemsObj = ((Map<?, ?>) item.getData()).get("items");
            if (!(sourceItemsObj instanceof List)) {
                continue;
            }

            for (Object sourceItemObj : (List<?>) sourceItemsObj) {
                if (!(sourceItemObj instanceof Map)) {
                    continue;
                }
                Map<?, ?> sourceItemMap = (Map<?, ?>) sourceItemObj;
                NetSearchSourceItem sourceItem = new NetSearchSourceItem();
                sourceItem.setTitle(safeString(sourceItemMap.get("title")));
                sourceItem.setSummary(safeString(sourceItemMap.get("summary")));
                // The server key "siteName" fills sourceName.
                sourceItem.setSourceName(safeString(sourceItemMap.get("siteName")));

                sourceItem.setUrl(safeString(sourceItemMap.get("url")));
                sourceItem.setIcon(safeString(sourceItemMap.get("icon")));
                uiModel.addSourceItem(sourceItem);

                LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解析网页来源条目，siteName=" + sourceItem.getSourceName()
                        + "，title=" + sourceItem.getTitle()
                        + "，icon=" + sourceItem.getIcon());
            }
        }
    }

    /**
     * Never returns null. Empty input, a JSON null or any parse error all yield an empty list, so
     * the message renders as plain text.
     */
    private List<MessageHistoryResult.StructuredDataItem> parseStructuredDataItems(String structuredDataJson) {
        if (TextUtils.isEmpty(structuredDataJson)) {
            return new ArrayList<>();
        }
        try {
            Type listType = new TypeToken<List<MessageHistoryResult.StructuredDataItem>>() {
            }.getType();
            List<MessageHistoryResult.StructuredDataItem> resultList = gson.fromJson(structuredDataJson, listType);
            return resultList == null ? new ArrayList<>() : resultList;
        } catch (Exception e) {
            LogUtil.e("CalmevikAiRobotMainFragmenttest==>CalmevikAi：解析 structuredData 失败，error=" + e.getMessage());
            return new ArrayList<>();
        }
    }

    private CalmevikAiRobotUiModel buildAssistantUiModel(String question, long messageId, long conversationId, int feedback, String content, String thinkingContent, String messageType, List<MessageHistoryResult.StructuredDataItem> structuredDataList, String progressTitle, String progressTool, boolean expanded) {
        CalmevikAiRobotUiModel structuredUiModel = buildStructuredCardUiModel(question, messageId, conversationId, feedback, content, structuredDataList, progressTitle, progressTool);
        // A structured card takes precedence over the text model. The thinking content and sources
        // below are then not used.
        if (structuredUiModel != null) {
            // 结构化卡片同样应用收藏状态。
            applyCollectStateToUiModel(structuredUiModel);
            return structuredUiModel;
        }

        CalmevikAiRobotUiModel resultModel = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.THINKING_RESULT)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(getString(R.string.aiChat_model_188))
                .setContent(emptyIfNull(content))
                .setExpanded(expanded)
                .setPrivacyMode(currentPrivateMode);

        if (!TextUtils.isEmpty(thinkingContent)) {
            resultModel.setProcessTitle(getString(R.string.aiChat_model_180));
            resultModel.setProcessContent(thinkingContent);
        }
        appendSourceItems(resultModel, structuredDataList);
        // 返回前统一应用收藏状态。
        applyCollectStateToUiModel(resultModel);
        // "AI:" replaces the default title only for non-empty text messages.
        if ("text".equalsIgnoreCase(messageType) && !TextUtils.isEmpty(content)) {
            resultModel.setTitle("AI:");
        }
        return resultModel;
    }

    private CalmevikAiRobotUiModel buildStructuredCardUiModel(String question, long messageId, long conversationId, int feedback, String content, List<MessageHistoryResult.StructuredDataItem> structuredDataList, String progressTitle, String progressTool) {
        if (structuredDataList == null || structuredDataList.isEmpty()) {
            // With no structured data, only the health text path can still produce a card. Null
            // means a plain text model.
            return buildHealthTextUiModelIfNeed(question, messageId, conversationId, feedback, content, progressTitle, progressTool);
        }

        for (MessageHistoryResult.StructuredDataItem item : structuredDataList) {
            if (item == null) continue;

            String structuredType = emptyIfNull(item.getType()).toLowerCase();
            // The first item with a recognized type decides the card. Check order matters when
            // several types are present. Unrecognized items are skipped.
            if ("todo".equals(structuredType)) {
                return buildTodoUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if ("music".equals(structuredType)) {
                return buildMusicUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isMemoryStructuredType(structuredType)) {
                // A null from a builder returns immediately. Later items are not tried, and the
                // caller falls back to the plain text model.
                return buildMemoryUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isSleepStructuredType(structuredType)) {
                return buildSleepUiModel(question, messageId, conversationId, feedback, content, item);
            }
            if (isHealthStructuredType(structuredType)) {
                return buildHealthUiModel(question, messageId, conversationId, feedback, content, item, progressTitle);
            }
        }
        // Null tells buildAssistantUiModel to build the THINKING_RESULT text model.
        return null;
    }


    private CalmevikAiRobotUiModel buildMemoryUiModel(String question, long messageId, long conversationId, int feedback, String content, MessageHistoryResult.StructuredDataItem structuredDataItem) {
        Map<?, ?> dataMap = extractDataMap(structuredDataItem);
        String action = emptyIfNull(safeString(dataMap.get("action"))).toLowerCase();
        if ("list".equals(action)) {
            return buildMemoryListUiModel(question, messageId, conversationId, feedback, content, structuredDataItem);
        }
        // Any other action, including an empty one, yields no memory card.
        if ("create".equals(action) || "update".equals(action) || "delete".equals(action)) {
            return buildMemoryManageUiModel(question, messageId, conversationId, feedback, content, structuredDataItem, action);
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：未识别的记忆结构化 action，messageId=" + messageId
                + "，action=" + action);
        return null;
    }


    private CalmevikAiRobotUiModel buildMemoryListUiModel(String question, long messageId, long conversationId, int feedback, String content, MessageHistoryResult.StructuredDataItem structuredDataItem) {
        List<Map<?, ?>> itemMapList = extractItemMapList(structuredDataItem);
        // 优先使用结构化条目拼接内容，其次 summary，最后默认文案
        String memoryContent = firstNonEmpty(
                buildMemoryItemContent(itemMapList, content, true),
                structuredDataItem.getSummary(),
                getString(R.string.aiChat_model_280)
        );

        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建记忆列表卡片，messageId=" + messageId
                + "，memoryCount=" + itemMapList.size());
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.PERSONAL_MEMORY_LIST)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(firstNonEmpty(structuredDataItem.getTitle(), getString(R.string.aiChat_model_281)))
                .setContent(memoryContent);
    }


}
