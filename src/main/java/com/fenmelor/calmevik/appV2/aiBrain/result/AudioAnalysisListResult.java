/*
 * Response for the list of audio analyses: an Integer code and data wrapping the records list.
 * Each record is a read-only set of title, file, time, URL, source and status fields.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class AudioAnalysisListResult extends BaseResult {
    private Integer code;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A records list that was never filled reads as null, not as an empty list.
     */
    public static class DataBean {
        private List<RecordItem> records;

        public List<RecordItem> getRecords() {
            return records;
        }
    }

    public static class RecordItem {
        private String createTime;
        /**
         * duringTime is a long here, while the detail response declares the same field as an int.
         */
        private long duringTime;
        /**
         * fileId is a String here, while the pre-create response carries it as an int.
         */
        private String fileId;
        private int fileSourceType;
        private String ossUrl;
        private int sourceType;
        private int status;
        private String title;

        public String getCreateTime() {
            return createTime;
        }

        public long getDuringTime() {
            return duringTime;
        }

        public String getFileId() {
            return fileId;
        }

        public int getFileSourceType() {
            return fileSourceType;
        }

        public String getOssUrl() {
            return ossUrl;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }
    }
}
