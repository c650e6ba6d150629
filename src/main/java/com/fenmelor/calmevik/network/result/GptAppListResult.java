/*
 * Holds a response code, a message and a list of app entries. Each entry carries descriptive text,
 * three image URLs, a welcome message, an id and a usage count. The class offers getters only, so
 * values arrive without any setter here.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GptAppListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String appDescription;
        private String appName;
        private String avatarUrl;
        private String backgroundUrl;
        private String horizontalAvatarUrl;
        /**
         * Primitive int, so an entry with no id reads as 0. That 0 can't be told apart from a real
         * id of 0.
         */
        private int id;
        /**
         * Kept as a String, not a number. Parse it before comparing or summing, and expect parsing
         * to fail on text that isn't numeric.
         */
        private String usageCount;
        private String welcomeMessage;

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppName() {
            return appName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public String getHorizontalAvatarUrl() {
            return horizontalAvatarUrl;
        }

        public int getId() {
            return id;
        }

        public String getUsageCount() {
            return usageCount;
        }

        public String getWelcomeMessage() {
            return welcomeMessage;
        }
    }
}
