/*
 * Holds a boxed code and a list of messages. Each message has a title, a message, content and its
 * type, a creation time, an id and a read flag. setIsRead is the only setter, so the read flag can
 * be changed in memory after loading while the other values stay as received.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class SystemMessageListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private int contentType;
        private String createTime;
        /**
         * Boxed, so a message without an id yields null. Unboxing it throws.
         */
        private Integer id;
        /**
         * Primitive int, so a missing flag reads as 0. The class gives no meaning to any
         * particular value.
         */
        private int isRead;
        private String message;
        private String title;

        public String getContent() {
            return content;
        }

        public int getContentType() {
            return contentType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getMessage() {
            return message;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Changes only this in-memory entry. Nothing here reports the change elsewhere.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
