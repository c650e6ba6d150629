/*
 * Response for one page of conversations. Data holds the records and a hasMore flag. Each
 * RecordItem carries an id, type, pinned value, title, title status and update time. RecordItem
 * exposes only getters, except for its title and title status, which callers can overwrite in
 * place.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;
import java.util.List;

public class ConversationListResult extends BaseCommonResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<RecordItem> records;
        /**
         * A primitive boolean, so it reads false unless it is set; it tells whether another page
         * follows.
         */
        private boolean hasMore;

        public List<RecordItem> getRecords() {
            return records;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    public static class RecordItem {
        private Integer conversationType;
        private long id;
        /**
         * Pinned, type and title status are boxed Integers, so each can be null, unlike the
         * primitive id.
         */
        private Integer pinned;
        private String title;
        private Integer titleStatus;
        private String updateTime;

        public Integer getConversationType() {
            return conversationType;
        }

        public long getId() {
            return id;
        }

        public Integer getPinned() {
            return pinned;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTitleStatus() {
            return titleStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleStatus(Integer titleStatus) {
            this.titleStatus = titleStatus;
        }
    }
}
