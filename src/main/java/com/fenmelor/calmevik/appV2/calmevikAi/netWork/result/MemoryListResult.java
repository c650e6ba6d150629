/*
 * Response for one page of memory entries. Data holds the records and a hasMore flag. Each
 * MemoryItem exposes an id, category code, content, source and creation and update times through
 * getters only.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class MemoryListResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<MemoryItem> records;
        /**
         * A primitive boolean, so it reads false unless it is set.
         */
        private boolean hasMore;

        public List<MemoryItem> getRecords() {
            return records;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    /**
     * Has the same fields as CalmevikAiMemoryItem, which has setters where this class has only
     * getters, so turning one into the other means copying each field across.
     */
    public static class MemoryItem {
        private String categoryCode;
        private String content;
        private String createTime;
        private long id;
        private String source;
        private String updateTime;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public String getSource() {
            return source;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
