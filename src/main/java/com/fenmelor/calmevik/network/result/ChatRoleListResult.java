/*
 * Holds a boxed code, a message and a list of chat roles. Each role is built through a
 * twelve-argument constructor that sets every one of its fields. Each role is Serializable on its
 * own, while the enclosing result is not.
 */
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

    /**
     * Implements Serializable by itself, so a single role can be written through Java
     * serialization; every field is a String or an int, and these serialize without further work.
     */
    public static class DataBean implements Serializable {
        private String chatBackendUrl;
        private String greetingAudioUrl;
        private String greetingContent;
        private int id;
        private String roleAvatarUrl;
        private String roleInfo;
        private String roleName;
        private String userName;
        private int gender;
        private String timbreCode;
        private int soundId;
        private String soundTitle;

        /**
         * Arguments come in a different order from the field declarations: id, roleName, userName,
         * gender, roleInfo, roleAvatarUrl, chatBackendUrl, greetingContent, greetingAudioUrl,
         * timbreCode, soundId, soundTitle. Swapping two String arguments still compiles but stores
         * the values in the wrong fields.
         */
        public DataBean(int id, String roleName, String userName, int gender, String roleInfo, String roleAvatarUrl, String chatBackendUrl, String greetingContent, String greetingAudioUrl, String timbreCode, int soundId, String soundTitle) {
            this.id = id;
            this.roleName = roleName;
            this.userName = userName;
            this.gender = gender;
            this.roleInfo = roleInfo;
            this.roleAvatarUrl = roleAvatarUrl;
            this.chatBackendUrl = chatBackendUrl;
            this.greetingContent = greetingContent;
            this.greetingAudioUrl = greetingAudioUrl;
            this.timbreCode = timbreCode;
            this.soundId = soundId;
            this.soundTitle = soundTitle;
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
