/*
 * Response holding a conversation's message history as a list of MessageItem. Each message carries
 * its ids, role, type, text, optional thinking text, image links, collect and feedback state, a
 * LastProgressBean with a status, title and tool, and a list of StructuredDataItem blocks. All
 * three nested types expose getters only, so callers read the history but cannot change it through
 * these classes.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class MessageHistoryResult extends BaseCommonResult {
    private List<MessageItem> data;

    public List<MessageItem> getData() {
        return data;
    }

    public static class LastProgressBean {
        private String status;
        private String title;
        private String tool;

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getTool() {
            return tool;
        }
    }

    public static class MessageItem {
        /**
         * CollectId and collected are primitives, so both read 0 when not set, while feedback is a
         * boxed Integer and can be null.
         */
        private long collectId;
        private int collected;
        private String content;
        private long conversationId;
        private String createTime;
        private Integer feedback;
        private long id;
        /**
         * The image entries are strings, and the list itself can be null.
         */
        private List<String> images;
        /**
         * A nested progress record, which can be null.
         */
        private LastProgressBean lastProgress;
        private String messageType;
        private String role;
        private List<StructuredDataItem> structuredData;
        /**
         * Kept apart from content, so the two texts are stored and read on their own.
         */
        private String thinkingContent;

        public long getCollectId() {
            return collectId;
        }

        public int getCollected() {
            return collected;
        }

        public String getContent() {
            return content;
        }

        public long getConversationId() {
            return conversationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getFeedback() {
            return feedback;
        }

        public long getId() {
            return id;
        }

        public List<String> getImages() {
            return images;
        }

        public LastProgressBean getLastProgress() {
            return lastProgress;
        }

        public String getMessageType() {
            return messageType;
        }

        public String getRole() {
            return role;
        }

        public List<StructuredDataItem> getStructuredData() {
            return structuredData;
        }

        public String getThinkingContent() {
            return thinkingContent;
        }
    }

    public static class StructuredDataItem {
        /**
         * Data is an untyped Object, so callers have to check or cast it, guided by type, before
         * using it.
         */
        private Object data;
        private String summary;
        private String title;
        private String type;

        public Object getData() {
            return data;
        }

        public String getSummary() {
            return summary;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
