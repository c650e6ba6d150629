/*
 * Response model of a code, a message and a data object whose records list holds entries of id,
 * style name and image URL. Every field has only a getter. Absent data or records stay null and
 * must be checked before use.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class AiDrawStylesResult extends BaseResult {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int id;
            private String styleName;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public String getStyleName() {
                return styleName;
            }

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
