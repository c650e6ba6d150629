/*
 * Exposes an Integer code, a message and a list of named groups. Each DataBean has a name and a
 * list of ListBean items, and each item has an int id, a title, a description, an icon and a tag.
 * The item shape matches the text fields of AiChatCommandListResult's ListBean but has no
 * chat-role or app references, and the two types are not related in code.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiTranscriptionTranslationListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private List<DataBean.ListBean> list;
        private String name;

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public static class ListBean {
            private String description;
            private String icon;
            private int id;
            private String tag;
            private String title;

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getTag() {
                return tag;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
