/*
 * Response with a code, a message and a DataDTO holding total and used storage minutes. All of
 * these fields are boxed, so any may be null, and unboxing a null into an int throws
 * NullPointerException.
 */
package com.fenmelor.calmevik.network.result;

public class UserCloudDetailsResult extends BaseResult {
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private Integer totalStorageMinutes;
        private Integer usedStorageMinutes;

        public Integer getTotalStorageMinutes() {
            return totalStorageMinutes;
        }

        public Integer getUsedStorageMinutes() {
            return usedStorageMinutes;
        }
    }
}
