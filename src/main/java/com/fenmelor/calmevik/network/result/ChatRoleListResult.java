package com.fenmelor.calmevik.network.result;

import java.io.Serializable;
import java.util.List;

public class ChatRoleListResult extends BaseResult {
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

    public static class DataBean implements Serializable {
        private String chatBackendUrl;
        private String greetingAudioUrl;
        private String greetingContent;
        private int id;
        private String roleAvatarUrl;
        private String roleInfo;
        private String roleName;

        public DataBean(int arg0, String arg1, String arg2, int arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, int arg10, String arg11) {
        }

        public String getChatBackendUrl() {
            return chatBackendUrl;
        }

        public String getGreetingAudioUrl() {
            return greetingAudioUrl;
        }

        public String getGreetingContent() {
            return greetingContent;
        }

        public int getId() {
            return id;
        }

        public String getRoleAvatarUrl() {
            return roleAvatarUrl;
        }

        public String getRoleInfo() {
            return roleInfo;
        }

        public String getRoleName() {
            return roleName;
        }
    }
}
