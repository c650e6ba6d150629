/*
 * Holds a parsed response whose "data" key is a single voice assistant object, not a list, with
 * Gson mapping each JSON key to the field carrying the same SerializedName value.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

public class UserDeviceVoiceAssistantResult extends SameResult {
    /**
     * If the response has no "data" key or sends null, this stays null, so getData must be
     * null-checked before any DataDTO getter is called.
     */
    @SerializedName("data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The three ids are boxed Integers and the nickname a String, so any key absent from the JSON
     * leaves null in its field, and unboxing such an id into an int throws NullPointerException.
     */
    public static class DataDTO {
        @SerializedName("userDeviceVoiceAssistantId")
        private Integer userDeviceVoiceAssistantId;
        @SerializedName("assistantId")
        private Integer assistantId;
        @SerializedName("assistantStyleId")
        private Integer assistantStyleId;
        @SerializedName("assistantUserNickname")
        private String assistantUserNickname;

        public Integer getUserDeviceVoiceAssistantId() {
            return userDeviceVoiceAssistantId;
        }

        public void setUserDeviceVoiceAssistantId(Integer userDeviceVoiceAssistantId) {
            this.userDeviceVoiceAssistantId = userDeviceVoiceAssistantId;
        }

        public Integer getAssistantId() {
            return assistantId;
        }

        public void setAssistantId(Integer assistantId) {
            this.assistantId = assistantId;
        }

        public Integer getAssistantStyleId() {
            return assistantStyleId;
        }

        public void setAssistantStyleId(Integer assistantStyleId) {
            this.assistantStyleId = assistantStyleId;
        }

        public String getAssistantUserNickname() {
            return assistantUserNickname;
        }

        public void setAssistantUserNickname(String assistantUserNickname) {
            this.assistantUserNickname = assistantUserNickname;
        }
    }
}
