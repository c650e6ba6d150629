package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class TodoListResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<TodoItem> records;
        /**
         * Total and hasMore are primitives, so they read 0 and false when not set.
         */
        private int total;
        private boolean hasMore;

        public List<TodoItem> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    public static class TodoItem {
        private String content;
        private String conversationId;
        private String createTime;
        private long id;
        private String remindTime;
        private String source;
        private int status;
        private String updateTime;

        public String getContent() {
            return content;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public String getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
