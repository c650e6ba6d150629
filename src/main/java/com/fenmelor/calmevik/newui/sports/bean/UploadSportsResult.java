/*
 * Response with an int code and a DataBean carrying a Long sportNo, which stays null when absent;
 * unlike the other results shown, it has no message field.
 */
package com.fenmelor.calmevik.newui.sports.bean;

import com.fenmelor.calmevik.network.result.BaseResult;

public class UploadSportsResult extends BaseResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Long sportNo;

        public Long getSportNo() {
            return sportNo;
        }
    }
}
