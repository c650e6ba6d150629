/*
 * Represents one conversation search hit, built from a search record by fromRecord and normalised
 * so that the title, update time and preview are never null. The preview text and the
 * keyword-match flag can be replaced after construction, and previewLoading marks a preview
 * request in progress. shouldLoadPreview combines these three fields with the current keyword to
 * decide whether a preview should be fetched. toHistoryItem copies the identity, title, privacy,
 * pinned and time fields into a drawer history entry.
 */
package com.fenmelor.calmevik.appV2.calmevikAi;

import com.fenmelor.calmevik.appV2.calmevikAi.netWork.result.SearchConversationList;

import java.util.Locale;

public class CalmevikConversationSearchItem {

    private final long conversationId;
    private final long targetMessageId;
    private final String title;
    private final boolean privateDialogue;
    private final boolean pinned;
    private final String updateTime;
    private String contentPreview;
    private boolean contentMatchedKeyword;
    /**
     * Not set by the constructor, so every new item starts as not loading.
     */
    private boolean previewLoading;

    public CalmevikConversationSearchItem(long conversationId,
                                       long targetMessageId,
                                       String title,
                                       boolean privateDialogue,
                                       boolean pinned,
                                       String updateTime,
                                       String contentPreview,
                                       boolean contentMatchedKeyword) {
        this.conversationId = conversationId;
        this.targetMessageId = targetMessageId;
        this.title = title == null ? "" : title;
        this.privateDialogue = privateDialogue;
        this.pinned = pinned;
        this.updateTime = updateTime == null ? "" : updateTime;
        this.contentPreview = contentPreview == null ? "" : contentPreview;
        this.contentMatchedKeyword = contentMatchedKeyword;
    }

    /**
     * Uses the snippet as the preview when it is not blank, then the title, then an empty string,
     * and computes the match flag against that chosen preview. A type or pinned value of 1 means
     * true, and null or any other value means false. Update time falls back to create time.
     * Example: snippet "  ", title "Trip", keyword " trip " gives preview "Trip" and a match of
     * true.
     */
    public static CalmevikConversationSearchItem fromRecord(SearchConversationList.ConversationItem record, String keyword) {
        String safeKeyword = keyword == null ? "" : keyword.trim();
        String preview = firstNotEmpty(record.getMessageSnippet(), record.getTitle(), "");
        return new CalmevikConversationSearchItem(
                record.getId(),
                record.getTargetMessageId(),
                record.getTitle(),
                record.getConversationType() != null && record.getConversationType() == 1,
                record.getPinned() != null && record.getPinned() == 1,
                firstNotEmpty(record.getUpdateTime(), record.getCreateTime(), ""),
                preview,
                containsIgnoreCase(preview, safeKeyword)
        );
    }

    public long getConversationId() {
        return conversationId;
    }

    public long getTargetMessageId() {
        return targetMessageId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPrivateDialogue() {
        return privateDialogue;
    }

    public boolean isPinned() {
        return pinned;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getContentPreview() {
        return contentPreview == null ? "" : contentPreview;
    }

    public void setContentPreview(String contentPreview) {
        this.contentPreview = contentPreview == null ? "" : contentPreview;
    }

    public boolean isContentMatchedKeyword() {
        return contentMatchedKeyword;
    }

    public void setContentMatchedKeyword(boolean contentMatchedKeyword) {
        this.contentMatchedKeyword = contentMatchedKeyword;
    }

    public boolean isPreviewLoading() {
        return previewLoading;
    }

    public void setPreviewLoading(boolean previewLoading) {
        this.previewLoading = previewLoading;
    }

    /**
     * Returns false while a load is already marked in progress or when the id is zero or negative.
     * An empty preview always asks for a load. Otherwise a load is wanted only when a non-blank
     * keyword is missing from the preview. Example: preview "Hello World" with keyword "world"
     * gives false, and with keyword "bye" gives true.
     */
    public boolean shouldLoadPreview(String keyword) {
        String safeKeyword = keyword == null ? "" : keyword.trim();
        if (previewLoading) {
            return false;
        }
        if (getConversationId() <= 0) {
            return false;
        }
        if (getContentPreview().isEmpty()) {
            return true;
        }
        return !safeKeyword.isEmpty() && !containsIgnoreCase(getContentPreview(), safeKeyword);
    }

    public CalmevikAiRobotDrawerItem.HistoryItem toHistoryItem() {
        CalmevikAiRobotDrawerItem.HistoryItem item = new CalmevikAiRobotDrawerItem.HistoryItem(conversationId, title, privateDialogue);
        item.setPinned(pinned);
        item.setUpdateTime(updateTime);
        return item;
    }

    /**
     * Whitespace-only strings count as empty, but the chosen string is returned as it is, without
     * trimming.
     */
    private static String firstNotEmpty(String first, String second, String fallback) {
        if (first != null && !first.trim().isEmpty()) {
            return first;
        }
        if (second != null && !second.trim().isEmpty()) {
            return second;
        }
        return fallback;
    }

    /**
     * A blank keyword never matches, so an empty search marks nothing as matched. Both strings are
     * lowercased with the default locale before the substring test.
     */
    private static boolean containsIgnoreCase(String source, String keyword) {
        if (source == null || keyword == null || keyword.trim().isEmpty()) {
            return false;
        }
        return source.toLowerCase(Locale.getDefault())
                .contains(keyword.toLowerCase(Locale.getDefault()));
    }
}
