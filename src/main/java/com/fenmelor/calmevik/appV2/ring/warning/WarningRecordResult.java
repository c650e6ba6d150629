/*
 * Response of the records call. It holds one page of warning records plus the paging fields the
 * view model uses to decide whether more pages follow.
 */
package com.fenmelor.calmevik.appV2.ring.warning;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

import java.util.List;

public class WarningRecordResult extends BaseCommonResult {

    private WarningRecordPage data;

    public WarningRecordPage getData() {
        return data;
    }

    public static class WarningRecordPage {
        private int total;
        private int pageNo;
        private int pageSize;
        /**
         * Read together with the record count; either one can end paging.
         */
        private boolean hasNext;
        private List<WarningRecordBean> records;

        public int getTotal() {
            return total;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public List<WarningRecordBean> getRecords() {
            return records;
        }
    }

    public static class WarningRecordBean {
        /**
         * The screen offers single delete only when this is above 0.
         */
        private long id;
        private int warningType;
        private String warningTypeText;
        /**
         * Both values are nullable. A null threshold is shown as empty text.
         */
        private Float warningValue;
        private Float thresholdValue;
        private String warningTime;

        public long getId() {
            return id;
        }

        public int getWarningType() {
            return warningType;
        }

        public String getWarningTypeText() {
            return warningTypeText;
        }

        public Float getWarningValue() {
            return warningValue;
        }

        public Float getThresholdValue() {
            return thresholdValue;
        }

        public String getWarningTime() {
            return warningTime;
        }
    }
}
