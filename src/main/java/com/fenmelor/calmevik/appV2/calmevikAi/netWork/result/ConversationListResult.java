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
        private boolean hasMore;

        public List<RecordItem> getRecords() {
            return records;
        }

        public boolean isHasMore() {
            return hasMore;
        }
    }

    public static class RecordItem {
        private int pinned;
        private String updateTime;

        public int getPinned() {
            return pinned;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
