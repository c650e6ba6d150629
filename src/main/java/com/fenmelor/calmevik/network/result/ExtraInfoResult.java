/*
 * Carries an int status code and a list that pairs a music id with a liked flag.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ExtraInfoResult extends BaseResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private Long musicId;
        /**
         * Boxed Boolean, so isLiked can return null, and using it directly as an if condition then
         * throws NullPointerException.
         */
        private Boolean liked;

        public Long getMusicId() {
            return musicId;
        }

        public Boolean isLiked() {
            return liked;
        }
    }
}
