/*
 * Response with a flat list of tutorial entries under data, each with its text, image link, site
 * link, a type number and a favourites status read from the JSON fields of the same names.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class AiTutorialstListResult extends BaseResult {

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
        private String title;
        private String content;
        private String imgUrl;
        private String officialWebsite;
        /**
         * type and favoritesStatus are plain ints, so a missing key reads as 0 rather than null.
         */
        private int type;
        private int favoritesStatus;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOfficialWebsite() {
            return officialWebsite;
        }

        public int getType() {
            return type;
        }

        public int getFavoritesStatus() {
            return favoritesStatus;
        }
    }
}
