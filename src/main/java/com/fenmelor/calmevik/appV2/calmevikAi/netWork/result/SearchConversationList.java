/*
 * Response wrapper whose data field holds a list of matched conversations on top of the common
 * result fields. Each ConversationItem carries the conversation's id and settings together with
 * search details, namely what part matched, a snippet of the matching message and the message id
 * it points to. All time values are kept as plain strings with no parsing.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

import java.util.List;

public class SearchConversationList extends BaseCommonResult {
    /**
     * Stays null until set, so a reader must handle a missing list as well as an empty one.
     */
    private List<ConversationItem> data;

    public List<ConversationItem> getData() {
        return data;
    }

    public void setData(List<ConversationItem> data) {
        this.data = data;
    }

    /**
     * One search hit; the conversation fields sit beside the search-only fields searchMatchType,
     * messageSnippet, searchTime and targetMessageId.
     */
    public static class ConversationItem {
        /**
         * Primitive longs, so this id and targetMessageId read as 0 when never set.
         */
        private long id;
        private long targetMessageId;
        private String title;
        /**
         * Held as a string, unlike the numeric ids of the conversation and the message.
         */
        private String callId;
        private Integer conversationType;
        /**
         * An Integer here, while the request and settings classes carry the reply style id as a
         * Long, so moving a value between them needs a conversion.
         */
        private Integer replyStyleId;
        /**
         * These Integer flags are boxed and can be null, so unboxing them without a check can
         * throw a NullPointerException.
         */
        private Integer entryMode;
        private Integer titleStatus;
        private Integer memoryEnabled;
        private Integer pinned;
        /**
         * searchMatchType and messageSnippet are free text with no fixed set of values checked in
         * this class.
         */
        private String searchMatchType;
        private String messageSnippet;
        /**
         * searchTime, createTime and updateTime are stored as received, so sorting or comparing
         * them needs parsing first.
         */
        private String searchTime;
        private String createTime;
        private String updateTime;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getTargetMessageId() {
            return targetMessageId;
        }

        public void setTargetMessageId(long targetMessageId) {
            this.targetMessageId = targetMessageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCallId() {
            return callId;
        }

        public void setCallId(String callId) {
            this.callId = callId;
        }

        public Integer getConversationType() {
            return conversationType;
        }

        public void setConversationType(Integer conversationType) {
            this.conversationType = conversationType;
        }

        public Integer getReplyStyleId() {
            return replyStyleId;
        }

        public void setReplyStyleId(Integer replyStyleId) {
            this.replyStyleId = replyStyleId;
        }

        public Integer getEntryMode() {
            return entryMode;
        }

        public void setEntryMode(Integer entryMode) {
            this.entryMode = entryMode;
        }

        public Integer getTitleStatus() {
            return titleStatus;
        }

        public void setTitleStatus(Integer titleStatus) {
            this.titleStatus = titleStatus;
        }

        public Integer getMemoryEnabled() {
            return memoryEnabled;
        }

        public void setMemoryEnabled(Integer memoryEnabled) {
            this.memoryEnabled = memoryEnabled;
        }

        public Integer getPinned() {
            return pinned;
        }

        public void setPinned(Integer pinned) {
            this.pinned = pinned;
        }

        public String getSearchMatchType() {
            return searchMatchType;
        }

        public void setSearchMatchType(String searchMatchType) {
            this.searchMatchType = searchMatchType;
        }

        public String getMessageSnippet() {
            return messageSnippet;
        }

        public void setMessageSnippet(String messageSnippet) {
            this.messageSnippet = messageSnippet;
        }

        public String getSearchTime() {
            return searchTime;
        }

        public void setSearchTime(String searchTime) {
            this.searchTime = searchTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
