/*
 * Response to pre-creating a file: an Integer code, a message and data with an int fileId and an
 * int sourceType. The list response holds fileId as a String instead.
 */
package com.fenmelor.calmevik.appV2.aiBrain.result;

import com.fenmelor.calmevik.network.result.BaseResult;

public class PreCreateResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private int fileId;
        private int sourceType;

        public int getFileId() {
            return fileId;
        }

        public int getSourceType() {
            return sourceType;
        }
    }
}
