/*
 * Exposes an Integer code, a message and a DataBean holding one file path string; getData returns
 * null when no data object was set.
 */
package com.fenmelor.calmevik.network.result;

public class AiMusicFileResult extends BaseResult {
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
        private String filePath;

        public String getFilePath() {
            return filePath;
        }
    }
}
