/*
 * Response wrapper for the current reply settings, returning the style and voice each as an id, a
 * code and a name, plus the memory switch.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.result;

import com.fenmelor.calmevik.network.result.BaseCommonResult;

public class SettingResult extends BaseCommonResult {
    /**
     * Null until set, so callers should check it before reading any setting.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The ids and the memory switch use the same boxed types as SettingUpdateRequest, so values
     * read here can be passed straight into an update.
     */
    public static class Data {
        private Long replyStyleId;
        /**
         * The code and name sit beside the id, so a screen can show the style without a second
         * lookup.
         */
        private String replyStyleCode;
        private String replyStyleName;
        /**
         * The voice fields follow the same id, code and name pattern as the style fields above.
         */
        private Long replyVoiceId;
        private String replyVoiceCode;
        private String replyVoiceName;
        /**
         * Boxed, so a missing value reads as null rather than 0.
         */
        private Integer memoryEnabled;

        public Long getReplyStyleId() {
            return replyStyleId;
        }

        public void setReplyStyleId(Long replyStyleId) {
            this.replyStyleId = replyStyleId;
        }

        public String getReplyStyleCode() {
            return replyStyleCode;
        }

        public void setReplyStyleCode(String replyStyleCode) {
            this.replyStyleCode = replyStyleCode;
        }

        public String getReplyStyleName() {
            return replyStyleName;
        }

        public void setReplyStyleName(String replyStyleName) {
            this.replyStyleName = replyStyleName;
        }

        public Long getReplyVoiceId() {
            return replyVoiceId;
        }

        public void setReplyVoiceId(Long replyVoiceId) {
            this.replyVoiceId = replyVoiceId;
        }

        public String getReplyVoiceCode() {
            return replyVoiceCode;
        }

        public void setReplyVoiceCode(String replyVoiceCode) {
            this.replyVoiceCode = replyVoiceCode;
        }

        public String getReplyVoiceName() {
            return replyVoiceName;
        }

        public void setReplyVoiceName(String replyVoiceName) {
            this.replyVoiceName = replyVoiceName;
        }

        public Integer getMemoryEnabled() {
            return memoryEnabled;
        }

        public void setMemoryEnabled(Integer memoryEnabled) {
            this.memoryEnabled = memoryEnabled;
        }
    }
}
