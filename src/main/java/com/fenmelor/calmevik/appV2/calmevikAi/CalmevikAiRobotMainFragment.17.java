package com.fenmelor.calmevik.appV2.calmevikAi;

import android.content.Intent;
import android.text.TextUtils;
import com.fenmelor.calmevik.R;
import com.fenmelor.calmevik.appV2.calmevikAi.netSearch.NetShowDialogV2Fragment;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.ConversationListResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.HomeRecommendationResult;
import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.MessageHistoryResult;
import com.fenmelor.calmevik.base.BaseFragment;
import com.calmevik.common.util.LogUtil;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CalmevikAiRobotMainFragment extends BaseFragment {
    private CalmevikAiRobotAdapter contentAdapter;
    private final List<CalmevikAiRobotHeaderModel> currentHeaderModels = new ArrayList<>();

    // 缓存最近一次会话列表、正文列表与 socket 消息索引

    private final List<ConversationListResult.RecordItem> conversationSourceList = new ArrayList<>();
    /**
     * Source of truth for the chat list. The adapter only ever receives copies of it.
     */
    private final List<CalmevikAiRobotUiModel> messageSourceList = new ArrayList<>();
    /**
     * Keyed by socket requestId. Replacing a card must update both this map and messageSourceList.
     */
    private final Map<String, CalmevikAiRobotUiModel> socketChatItemMap = new LinkedHashMap<>();
    private long currentConversationId;
    /**
     * Copied onto every card built here, and blocks the recommend header while set.
     */
    private boolean currentPrivateMode;
    // 构造个人记忆管理卡片
    private CalmevikAiRobotUiModel buildMemoryManageUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            String action
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        // Passing null serverContent means the text always comes from the items. Example: items
        // "a" and "b" give "a\nb".
        String memoryContent = buildMemoryItemContent(itemMaps, null, false);
        if (TextUtils.isEmpty(memoryContent)) {
            memoryContent = firstNonEmpty(content, structuredDataItem.getSummary(), "暂无记忆内容");
        }
        // The card body prefers the content argument over the item text. The item text is still
        // kept separately as auxiliary text.
        String cardContent = firstNonEmpty(content, memoryContent, structuredDataItem.getSummary(), "记忆已更新");
        CalmevikAiRobotUiType uiType = resolveMemoryUiType(action);
        String title = buildMemoryManageTitle(action);
        String desc = buildMemoryManageDesc(action);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建记忆管理卡片，messageId=" + messageId
                + "，action=" + action
                + "，memoryCount=" + itemMaps.size()
                + "，uiType=" + uiType.name());
        return new CalmevikAiRobotUiModel(uiType)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(title)
                .setContent(cardContent)
                .setAuxiliaryText(memoryContent)
                .setExtraContent(desc)
                .setActionText(getString(R.string.aiChat_model_39))
                .setDeletedStyle("delete".equals(action))
                .setExpanded(false);
    }

    // 拼接记忆卡片中的具体内容文本
    private String buildMemoryItemContent(List<Map<?, ?>> itemMaps, String serverContent, boolean appendBulletPrefix) {
        if (!TextUtils.isEmpty(serverContent)) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：记忆卡片优先展示服务端返回的 content");
            return serverContent;
        }
        List<String> contentList = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String content = safeString(map.get("content"));
            if (!TextUtils.isEmpty(content)) {
                contentList.add(appendBulletPrefix ? " " + content : content);
            }
        }
        return TextUtils.join("\n", contentList);
    }

    // 根据 action 解析记忆卡片类型
    private CalmevikAiRobotUiType resolveMemoryUiType(String action) {
        // Matching is exact and case-sensitive. Null or any other action falls through to the
        // general manage type.
        if ("create".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_CREATE;
        }
        if ("update".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_UPDATE;
        }
        if ("delete".equals(action)) {
            return CalmevikAiRobotUiType.PERSONAL_MEMORY_DELETE;
        }
        return CalmevikAiRobotUiType.PERSONAL_MEMORY_MANAGE;
    }

    // 生成记忆卡片标题
    private String buildMemoryManageTitle(String action) {
        if ("create".equals(action)) {
            return getString(R.string.aiChat_model_273);
        }
        if ("update".equals(action)) {
            return getString(R.string.aiChat_model_274);
        }
        if ("delete".equals(action)) {
            return getString(R.string.aiChat_model_275);
        }
        return getString(R.string.aiChat_model_276);
    }

    // 记忆卡片描述，目前为空
    private String buildMemoryManageDesc(String action) {
        return "";
    }

    // 构造待办卡片
    private CalmevikAiRobotUiModel buildTodoUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        List<String> contentList = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String itemContent = safeString(map.get("content"));
            if (!TextUtils.isEmpty(itemContent)) {
                contentList.add(itemContent);
            }
        }
        String todoContent = TextUtils.join("\n", contentList);
        // Success depends only on whether some item has non-blank content. The content argument
        // becomes the title on success and the body on failure.
        boolean success = !TextUtils.isEmpty(todoContent);
        CalmevikAiRobotUiModel model = new CalmevikAiRobotUiModel(success ? CalmevikAiRobotUiType.TODO_SUCCESS : CalmevikAiRobotUiType.TODO_FAILED)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setPrivacyMode(currentPrivateMode);
        if (success) {
            model.setTitle(firstNonEmpty(content, structuredDataItem.getTitle(), getString(R.string.aiChat_model_235)))
                    .setContent(todoContent);
        } else {
            model.setTitle(firstNonEmpty(structuredDataItem.getTitle(), ""))
                    .setContent(firstNonEmpty(content, structuredDataItem.getSummary(), getString(R.string.aiChat_model_209)));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建待办卡片，messageId=" + messageId + "，todoCount=" + contentList.size());
        return model;
    }

    // 构造音乐卡片
    private CalmevikAiRobotUiModel buildMusicUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        CalmevikAiRobotUiModel model = new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.MUSIC)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setContent(firstNonEmpty(content, structuredDataItem.getTitle(), "为你推荐以下音乐"));
        // Every map entry becomes a song even when all its fields are blank. A missing or
        // non-integer id becomes 0.
        for (Map<?, ?> map : extractItemMapList(structuredDataItem)) {
            model.addSongItem(new CalmevikAiRobotUiModel.SongItem()
                    .setSongId(parseLong(map.get("id")))
                    .setSongName(firstNonEmpty(safeString(map.get("title")), safeString(map.get("name"))))
                    .setSongType(safeString(map.get("styleNames")))
                    .setModelName(safeString(map.get("modelName")))
                    .setFileUrl(safeString(map.get("fileUrl")))
                    .setCoverUrl(safeString(map.get("coverUrl")))
                    .setCoverUrlLarge(firstNonEmpty(safeString(map.get("coverUrlLarge")), safeString(map.get("coverUrl"))))
                    .setLyricsUrl(safeString(map.get("lyricsUrl")))
                    .setCreatorName(safeString(map.get("creatorName")))
                    .setBgGradient(firstNonEmpty(safeString(map.get("bgGradient")), "[\"#E8EAF4\"]")));
        }
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建音乐卡片，messageId=" + messageId + "，musicCount=" + model.getSongList().size());
        return model;
    }

    // 构造睡眠卡片
    private CalmevikAiRobotUiModel buildSleepUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem
    ) {
        List<Map<?, ?>> itemMaps = extractItemMapList(structuredDataItem);
        List<String> sleepLines = new ArrayList<>();
        for (Map<?, ?> map : itemMaps) {
            String line = firstNonEmpty(
                    safeString(map.get("content")),
                    safeString(map.get("summary")),
                    safeString(map.get("title"))
            );
            if (!TextUtils.isEmpty(line)) {
                sleepLines.add(line);
            }
        }
        // A non-empty content argument replaces the item lines entirely.
        String sleepContent = firstNonEmpty(content, TextUtils.join("\n", sleepLines), structuredDataItem.getSummary(), "暂无睡眠数据");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建睡眠卡片，messageId=" + messageId + "，lineCount=" + sleepLines.size());
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(firstNonEmpty(structuredDataItem.getTitle(), "睡眠结果"))
                .setContent(sleepContent);
    }

    private CalmevikAiRobotUiModel buildHealthUiModel(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            String progressText
    ) {
        Map<?, ?> healthDataMap = extractDataMap(structuredDataItem);
        String status = safeString(healthDataMap.get("status"));
        String statusTitle = safeString(healthDataMap.get("title"));
        String tool = safeString(healthDataMap.get("tool"));
        String cardTitle = firstNonEmpty(
                statusTitle,
                buildHealthProgressTitle(status, progressText),
                structuredDataItem.getTitle(),
                "健康结果"
        );
        String cardContent = buildHealthStructuredContent(content, structuredDataItem, healthDataMap, status, statusTitle, tool);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：构建健康卡片，messageId=" + messageId
                + "，status=" + status
                + "，title=" + statusTitle
                + "，tool=" + tool);
        // Health cards use the SLEEP ui type, so they render with the same layout as sleep cards.
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(cardTitle)
                .setContent(cardContent);
    }

    private CalmevikAiRobotUiModel buildHealthTextUiModelIfNeed(
            String question,
            long messageId,
            long conversationId,
            int feedback,
            String content,
            String progressText,
            String progressTool
    ) {
        // Returns null for any other tool, so callers must check for null. A null tool is read as
        // "" and matching ignores case.
        if (!isHealthProgressTool(progressTool)) {
            return null;
        }
        // Status is passed as "", so only progressText can supply the title here.
        String cardTitle = firstNonEmpty(buildHealthProgressTitle("", progressText), "健康结果");
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：命中健康文本兜底卡片，messageId=" + messageId
                + "，progressText=" + progressText
                + "，progressTool=" + progressTool);
        return new CalmevikAiRobotUiModel(CalmevikAiRobotUiType.SLEEP)
                .setPrivacyMode(currentPrivateMode)
                .setQuestion(question)
                .setMessageId(messageId)
                .setConversationId(conversationId)
                .setFeedback(feedback)
                .setTitle(cardTitle)
                .setContent(firstNonEmpty(content, "暂无健康数据"));
    }

    private String buildHealthStructuredContent(
            String content,
            MessageHistoryResult.StructuredDataItem structuredDataItem,
            Map<?, ?> healthDataMap,
            String status,
            String statusTitle,
            String tool
    ) {
        List<String> contentList = new ArrayList<>();
        String normalizedStatus = normalizeHealthStatus(status);
        if (!TextUtils.isEmpty(normalizedStatus)) {
            // Example: status "running", title "Sleep", tool "health_search" and a field
            // "score"=80 give "进度：进行中", "标题：Sleep", "工具：health_search", "score：80".
            contentList.add("进度：" + normalizedStatus);
        }
        if (!TextUtils.isEmpty(statusTitle)) {
            contentList.add("标题：" + statusTitle);
        }
        if (!TextUtils.isEmpty(tool)) {
            contentList.add("工具：" + tool);
        }
        // Extra fields follow the map's own iteration order. The four keys handled above or
        // holding the item list are skipped here, so they are not printed twice.
        for (Map.Entry<?, ?> entry : healthDataMap.entrySet()) {
            String key = safeString(entry.getKey());
            if (shouldSkipHealthStructuredField(key)) {
                continue;
            }
            String value = safeString(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                contentList.add(key + "：" + value);
            }
        }
        // Fallback order is built lines, then summary, then the content argument, then the raw
        // data as text, then the placeholder. Content is reached only when the map yields no
        // non-blank field.
        return firstNonEmpty(TextUtils.join("\n", contentList),
                structuredDataItem.getSummary(),
                content,
                safeString(structuredDataItem.getData()),
                "暂无健康数据");
    }

    private String buildHealthProgressTitle(String status, String progressText) {
        // Progress text wins over status. Status is turned into "进度：…" only when there is no
        // progress text.
        if (!TextUtils.isEmpty(progressText)) {
            return progressText;
        }
        String normalizedStatus = normalizeHealthStatus(status);
        if (!TextUtils.isEmpty(normalizedStatus)) {
            return "进度：" + normalizedStatus;
        }
        return "";
    }

    /**
     * Matching ignores case, so "RUNNING" gives 进行中. Any unknown status such as "pending" is
     * returned unchanged, not blanked.
     */
    private String normalizeHealthStatus(String status) {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        if ("running".equalsIgnoreCase(status)) {
            return "进行中";
        }
        if ("completed".equalsIgnoreCase(status) || "success".equalsIgnoreCase(status)) {
            return "已完成";
        }
        if ("failed".equalsIgnoreCase(status) || "error".equalsIgnoreCase(status)) {
            return "失败";
        }
        return status;
    }

    // 判断是否是睡眠结构化类型
    private boolean isSleepStructuredType(String structuredType) {
        return "sleep".equals(structuredType) || "sleep_result".equals(structuredType);
    }

    // 判断是否是个人记忆结构化类型
    private boolean isMemoryStructuredType(String structuredType) {
        return "memory".equals(structuredType);
    }

    /**
     * This match is exact and case-sensitive, unlike isHealthProgressTool.
     */
    private boolean isHealthStructuredType(String structuredType) {
        return "health".equals(structuredType) || "health_search".equals(structuredType);
    }

    private boolean isHealthProgressTool(String progressTool) {
        return "health_search".equalsIgnoreCase(emptyIfNull(progressTool));
    }

    private boolean shouldSkipHealthStructuredField(String key) {
        return "status".equalsIgnoreCase(key)
                || "title".equalsIgnoreCase(key)
                || "tool".equalsIgnoreCase(key)
                || "items".equalsIgnoreCase(key);
    }

    // 跳转到个人记忆管理页
    private void openMemoryManagePage() {
        // requireContext throws when the fragment is detached, so availability is checked first.
        if (!isAdded() || getContext() == null) {
            LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：当前页面不可用，无法跳转记忆管理页");
            return;
        }
        Intent intent = new Intent(requireContext(), CalmevikAiFragmentContentActivity.class);
        intent.putExtra("fragment_tag", 7);
        startActivity(intent);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：跳转记忆管理页");
    }

    // 替换 socket 场景下对应消息卡片位置与缓存
    private void replaceSocketChatUiModel(String requestId, CalmevikAiRobotUiModel oldModel, CalmevikAiRobotUiModel newModel) {
        // Keeps the old question image when the replacement has none, so swapping the card does
        // not drop the image shown with the user's question.
        if (TextUtils.isEmpty(newModel.getQuestionImageUrl()) && !TextUtils.isEmpty(oldModel.getQuestionImageUrl())) {
            newModel.setQuestionImageUrl(oldModel.getQuestionImageUrl());
        }
        // Matching uses equals. If the old model is not in the list, the list and adapter stay
        // unchanged, but the map below is still repointed to the new model.
        int index = messageSourceList.indexOf(oldModel);
        if (index >= 0) {
            messageSourceList.set(index, newModel);
            if (contentAdapter != null) {
                // The adapter gets a copy, so later edits to messageSourceList reach the screen
                // only through another setList call.
                contentAdapter.setList(new ArrayList<>(messageSourceList));
            }
        }
        socketChatItemMap.put(requestId, newModel);
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：替换实时消息卡片，requestId=" + requestId
                + "，oldType=" + oldModel.getUiType().name()
                + "，newType=" + newModel.getUiType().name()
                + "，questionImageUrl=" + newModel.getQuestionImageUrl());
    }

    // 安全提取 data.items 列表
    private List<Map<?, ?>> extractItemMapList(MessageHistoryResult.StructuredDataItem structuredDataItem) {
        // Returns a new empty list when data is not a map or "items" is not a list. Non-map
        // entries are dropped. The maps themselves are the original objects, not copies.
        if (!(structuredDataItem.getData() instanceof Map)) {
            return new ArrayList<>();
        }
        Map<?, ?> dataMap = (Map<?, ?>) structuredDataItem.getData();
        Object itemsObj = dataMap.get("items");
        if (!(itemsObj instanceof List)) {
            return new ArrayList<>();
        }
        List<Map<?, ?>> result = new ArrayList<>();
        for (Object item : (List<?>) itemsObj) {
            if (item instanceof Map) {
                result.add((Map<?, ?>) item);
            }
        }
        return result;
    }

    /**
     * Returns the live data map when it is one, so callers here only read from it. Otherwise they
     * get a fresh empty map.
     */
    private Map<?, ?> extractDataMap(MessageHistoryResult.StructuredDataItem structuredDataItem) {
        if (structuredDataItem.getData() instanceof Map) {
            return (Map<?, ?>) structuredDataItem.getData();
        }
        return new LinkedHashMap<>();
    }

    // 从对象中安全取字符串
    private String safeString(Object object) {
        // Both null and the literal text "null" in any letter case come back as "", so a field
        // whose value is that word is treated as missing.
        return object == null ? "" : String.valueOf(object).equalsIgnoreCase("null") ? "" : String.valueOf(object);
    }

    private String emptyIfNull(String value) {
        return value == null ? "" : value;
    }

    // 返回第一个非空字符串
    private String firstNonEmpty(String... values) {
        // Null and "" are both skipped. The result is "" when nothing qualifies, so it never
        // returns null.
        if (values == null) {
            return "";
        }
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    // 安全取 long
    private long parseLong(Object object) {
        if (object == null) {
            return 0L;
        }
        try {
            // Anything whose String.valueOf is not a plain integer gives 0. A number held as a
            // Double prints as "12.0", which Long.parseLong rejects, so it also becomes 0.
            return Long.parseLong(String.valueOf(object));
        } catch (Exception ignored) {
            return 0L;
        }
    }

    // 从原始会话列表构建抽屉历史数据
    private List<CalmevikAiRobotDrawerItem> buildDrawerHistoryListFromNetwork() {
        // Sections keep the order in which each first appears in conversationSourceList. Records
        // of one section are grouped even when not adjacent in the source.
        Map<String, CalmevikAiRobotDrawerItem> sectionMap = new LinkedHashMap<>();
        for (ConversationListResult.RecordItem record : conversationSourceList) {
            String section = CalmevikAiTimeUtils.formatDrawerSection(record);
            CalmevikAiRobotDrawerItem item = sectionMap.get(section);
            if (item == null) {
                item = new CalmevikAiRobotDrawerItem(section);
                sectionMap.put(section, item);
            }
            item.addHistoryItem(buildHistoryItemFromRecord(record));
        }
        return new ArrayList<>(sectionMap.values());
    }

    // 将会话记录转换为抽屉 item
    private CalmevikAiRobotDrawerItem.HistoryItem buildHistoryItemFromRecord(ConversationListResult.RecordItem record) {
        CalmevikAiRobotDrawerItem.HistoryItem historyItem = new CalmevikAiRobotDrawerItem.HistoryItem(
                record.getId(),
                record.getTitle(),
                record.getConversationType() != null && record.getConversationType() == 1
        );
        historyItem.setPinned(record.getPinned() != null && record.getPinned() == 1);
        // Marks the drawer entry of the conversation currently open.
        historyItem.setSelected(record.getId() == currentConversationId);
        historyItem.setUpdateTime(record.getUpdateTime());
        return historyItem;
    }

    // 根据首页推荐接口结果构建推荐问题头部
    private void showRecommendHeader(HomeRecommendationResult.Data recommendData) {
        // In private mode the header is left exactly as it was, and currentHeaderModels is not
        // cleared.
        if (currentPrivateMode) {
            return;
        }
        if (recommendData == null) {
            showRecommendHeader();
            return;
        }
        // The header always ends up with exactly one recommend model, replacing whatever was
        // there.
        currentHeaderModels.clear();
        CalmevikAiRobotHeaderModel recommendModel = new CalmevikAiRobotHeaderModel(CalmevikAiRobotHeaderType.RECOMMEND_QUESTION)
                .setScene(recommendData.getScene())
                .setTitle(TextUtils.isEmpty(recommendData.getAiTip()) ? "" : recommendData.getAiTip());
        recommendModel.setAiTipIcon(recommendData.getAiTipIcon());
        recommendModel.setAiTipIconBlack(recommendData.getAiTipIconBlack());
        if (recommendData.getSuggestions() != null) {
            for (HomeRecommendationResult.SuggestionItem item : recommendData.getSuggestions()) {
                recommendModel.addSuggestion(item.getText());
            }
        }
        currentHeaderModels.add(recommendModel);
        renderHeader();
    }

    // 显示参考来源弹窗（复用 net 弹窗组件）
    private void showSourceDialog(CalmevikAiRobotUiModel model) {
        // Nothing opens when there are no sources. The dialog gets its own copy of the list.
        if (model == null || model.getSourceItems().isEmpty()) {
            return;
        }
        ArrayList sourceItems = new ArrayList<>(model.getSourceItems());
        NetShowDialogV2Fragment.newInstance(sourceItems).showDialog(requireActivity());
        LogUtil.d("CalmevikAiRobotMainFragmenttest==>CalmevikAi：打开引用来源弹窗，size=" + sourceItems.size());
    }
}
