package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetChatGptUserList extends BaseResult {
    private Integer code;
    private List data;

    public Integer getCode() {
        return code;
    }

    public List getData() {
        return data;
    }

    public static class DataDTO {
        private String avatarUrl;
        private String conversationId;
        private String createTime;
        private int id;
        private String imgUrl;
        private String name;
        private String prompt;
        private String receiveContent;
        private String sendContent;
        private String style;
        private boolean showErr;
        private boolean showLoading;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getConversationId() {
            return conversationId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getReceiveContent() {
            return receiveContent;
        }

        public String getSendContent() {
            return sendContent;
        }

        public String getStyle() {
            return style;
        }

        public boolean isShowErr() {
            return showErr;
        }

        public boolean isShowLoading() {
            return showLoading;
        }
    }
}
