/*
 * Exposes an int code and a list of categories; this class declares no message field. Each
 * DataBean pairs a string code with a list of ListBean items, and each item is an int id, a name
 * and an icon URL.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiMusicCategoryResult extends BaseResult {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A String, separate from the int code on the outer class.
         */
        private String code;
        private List<DataBean.ListBean> list;

        public String getCode() {
            return code;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String iconUrl;
            private int id;
            private String name;

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
