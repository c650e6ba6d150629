/*
 * Holds an int code, a message and a list of items, each with only a commodity name and a cover
 * image.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class RollingCommodityResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * May be null when unset, so check it before iterating.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String commodityName;
        private String coverImg;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
