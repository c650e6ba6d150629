/*
 * Upload response: an Integer code, a message, and a DataBean holding the URL of the uploaded
 * file. With no data object, getData returns null.
 */
package com.calmevik.galaxy.network.result;

public class UploadMultiFileResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String fileUrl;

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
