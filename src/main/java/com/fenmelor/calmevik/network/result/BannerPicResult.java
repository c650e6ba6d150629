/*
 * Holds a status code, a message and a list of banner entries. Each entry gives an image URL, a
 * creation time, a skip type and a skip target, all kept as strings with getters only.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class BannerPicResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String bannerUrl;
        private String createTime;
        /**
         * Kept as a string rather than a number, so callers compare it as text; an unset value
         * reads null, not 0.
         */
        private String skipType;
        private String skipUrl;

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSkipType() {
            return skipType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }
    }
}
