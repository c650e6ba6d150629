/*
 * Read-only server notice parsed by Gson, with getters and no setters. Because extra is typed by
 * T, parse with the full generic type, such as a TypeToken for NoticeBean<Foo>; otherwise Gson
 * fills extra with a map.
 */
package com.calmevik.common.mySocket;

import com.google.gson.annotations.SerializedName;

/**
 * 服务端通知，例如 AI 任务完成：type 为 AI_NOTIFICATION，payload 里是任务类型、子类型、
 * 文件 id 和附加数据 extra（类型由使用方给出）。
 */
public class NoticeBean<T> {
    private String type;
    /**
     * Read from the JSON key payload.
     */
    @SerializedName("payload")
    private PayloadBean<T> payloadBean;

    public String getType() {
        return type;
    }

    public PayloadBean<T> getPayloadBean() {
        return payloadBean;
    }

    public static class PayloadBean<T> {
        private String type;
        private String subType;
        private String fileId;
        private T extra;

        public String getType() {
            return type;
        }

        public String getSubType() {
            return subType;
        }

        public String getFileId() {
            return fileId;
        }

        public T getExtra() {
            return extra;
        }
    }
}
