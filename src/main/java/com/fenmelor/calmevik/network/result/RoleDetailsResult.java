/*
 * Holds an int code, a message and one role's details. Those details are text fields, a gender, an
 * id, several URLs, and voice settings: sound id, speed, title, tone, volume and timbre code.
 * Every value is read-only through getters.
 */
package com.fenmelor.calmevik.network.result;

public class RoleDetailsResult extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String chatBackendUrl;
        /**
         * Primitive int, so a missing gender reads as 0.
         */
        private int gender;
        private String greetingAudioUrl;
        private String greetingContent;
        private int id;
        private String roleAvatarUrl;
        private String roleInfo;
        private String roleName;
        private int soundId;
        /**
         * A double here, while SoundCustomResult.DataBean keeps soundSpeed as an int. Convert
         * between them rather than assigning one to the other directly.
         */
        private double soundSpeed;
        private String soundTitle;
        /**
         * Primitive ints, so missing values read as 0. That 0 may not be a usable setting.
         */
        private int soundTone;
        private int soundVolume;
        private String timbreCode;
        private String userName;

        public String getChatBackendUrl() {
            return chatBackendUrl;
        }

        public int getGender() {
            return gender;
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

        public int getSoundId() {
            return soundId;
        }

        public double getSoundSpeed() {
            return soundSpeed;
        }

        public String getSoundTitle() {
            return soundTitle;
        }

        public int getSoundTone() {
            return soundTone;
        }

        public int getSoundVolume() {
            return soundVolume;
        }

        public String getTimbreCode() {
            return timbreCode;
        }

        public String getUserName() {
            return userName;
        }
    }
}
