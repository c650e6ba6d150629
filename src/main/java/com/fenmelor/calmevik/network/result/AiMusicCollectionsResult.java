/*
 * Exposes an int code, a message and a list of collection entries. Each DataBean holds a long id,
 * a name, an icon URL, an int type and a count, and AddCollectionResult reuses this nested type.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiMusicCollectionsResult extends BaseResult {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        /**
         * Kept as a String, not as a number.
         */
        private String count;
        private String iconUrl;
        private long id;
        private String name;
        private int type;

        public String getCount() {
            return count;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
