/*
 * Response with a flat list of drawing robots under data, each with an id, a style string, an
 * avatar link and a type number.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class DrawRobotListResult extends BaseResult {

    private Integer code;
    private String msg;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String style;
        private String avatarUrl;
        /**
         * type is an int read as sent; a missing key gives 0.
         */
        private int type;

        public int getId() {
            return id;
        }

        public String getStyle() {
            return style;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getType() {
            return type;
        }
    }
}
