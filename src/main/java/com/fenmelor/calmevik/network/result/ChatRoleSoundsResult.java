/*
 * Holds a boxed code, a message and a list of entries that each wrap a further list of sounds. A
 * sound has an id, an example URL, a timbre code, a title and a ttsPlatform string.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ChatRoleSoundsResult extends BaseResult {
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
        /**
         * Two levels of lists: to reach a sound, iterate the outer data list and then each entry's
         * chatRoleSounds, and either list may be null.
         */
        private List<DataBean.ChatRoleSoundsBean> chatRoleSounds;

        public List<DataBean.ChatRoleSoundsBean> getChatRoleSounds() {
            return chatRoleSounds;
        }

        public static class ChatRoleSoundsBean {
            private int id;
            private String soundExampleUrl;
            private String timbreCode;
            private String title;
            private String ttsPlatform;

            public int getId() {
                return id;
            }

            public String getSoundExampleUrl() {
                return soundExampleUrl;
            }

            public String getTimbreCode() {
                return timbreCode;
            }

            public String getTitle() {
                return title;
            }

            public String getTtsPlatform() {
                return ttsPlatform;
            }
        }
    }
}
