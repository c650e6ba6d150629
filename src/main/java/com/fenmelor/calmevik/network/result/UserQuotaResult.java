/*
 * Holds a parsed quota response: a numeric code, a message and a DataBean carrying paired total
 * and used counters for several features, plus status flags, time strings and package ids. No
 * field has a SerializedName annotation, so under Gson's default naming each JSON key must equal
 * the field name exactly, and renaming a field silently stops it from being filled. Every counter
 * is a primitive int, so an absent key reads as 0. Nothing here compares used counts with totals
 * or derives any value; the accessors only read and replace fields.
 */
package com.fenmelor.calmevik.network.result;

public class UserQuotaResult extends BaseResult {
    /**
     * A primitive int, so a response without a "code" key reads 0, which cannot be told apart from
     * a real code of 0.
     */
    private int code;
    private String msg;
    /**
     * Null when the response has no "data" object or sends null, so getData must be checked before
     * reading any counter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Gson fills these fields by reflection on the fields themselves, not through the setters, so
     * logic added to a setter would not run during parsing.
     */
    public static class DataBean {

        private int id;
        private int uid;
        /**
         * Chat, online search and draw each pair a total with a used count. Nothing here checks
         * that used stays at or below total. A missing key or JSON null leaves 0, while a number
         * beyond int range or with a fractional part such as 1.5 makes the parse fail.
         */
        private int chatTotal;
        private int chatOnlineSearchTotal;
        private int chatUsed;
        private int chatOnlineSearchUsed;
        private int drawTotal;
        private int drawUsed;

        /**
         * Kept as raw ints; this class attaches no meaning to any particular value.
         */
        private int state;
        private int deleted;
        private int version;
        /**
         * The three times stay as raw JSON strings with no date parsing, so a malformed value only
         * surfaces where a caller parses it.
         */
        private String createTime;
        private String resetTime;
        private String updateTime;
        /**
         * Two separate package ids are kept side by side; this class prefers neither, and either
         * reads 0 when its key is absent.
         */
        private int memberPackageId;
        private int memberPackageV2Id;

        /**
         * The five status fields are raw ints; nothing here maps them to on or off, so any server
         * value passes through unchanged.
         */
        private int faceTranslateStatus;
        private int syncTranslateStatus;
        private int realtimeAsrStatus;
        private int localAsrStatus;
        private int ttsStatus;
        /**
         * The counters named in seconds and chars are separate fields from the plain
         * faceTranslateUsed and faceTranslateTotal counts below; each is filled from its own key,
         * and setting one never changes another.
         */
        private int faceTranslateTotalSeconds;
        private int transcribeTotalSeconds;
        private int syncTranslateTotalSeconds;
        private int ttsTotalChars;
        private int faceTranslateUsed;
        private int faceTranslateTotal;
        private int faceTranslateUsedSeconds;
        private int transcribeUsedSeconds;
        private int syncTranslateUsedSeconds;
        private int ttsUsedChars;
        private int aiVoiceChatTotal;
        private int aiVoiceChatUsed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the plain count field, not faceTranslateTotalSeconds; the two come from
         * different JSON keys.
         */
        public int getFaceTranslateTotal() {
            return faceTranslateTotal;
        }

        public void setFaceTranslateTotal(int faceTranslateTotal) {
            this.faceTranslateTotal = faceTranslateTotal;
        }
        @Deprecated
        public int getFaceTranslateUsed() {
            return faceTranslateUsed;
        }

        public void setFaceTranslateUsed(int faceTranslateUsed) {
            this.faceTranslateUsed = faceTranslateUsed;
        }

        public int getMemberPackageId() {
            return memberPackageId;
        }

        public void setMemberPackageId(int memberPackageId) {
            this.memberPackageId = memberPackageId;
        }

        public int getMemberPackageV2Id() {
            return memberPackageV2Id;
        }

        public void setMemberPackageV2Id(int memberPackageV2Id) {
            this.memberPackageV2Id = memberPackageV2Id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getChatTotal() {
            return chatTotal;
        }

        public void setChatTotal(int chatTotal) {
            this.chatTotal = chatTotal;
        }

        public int getChatOnlineSearchTotal() {
            return chatOnlineSearchTotal;
        }

        public void setChatOnlineSearchTotal(int chatOnlineSearchTotal) {
            this.chatOnlineSearchTotal = chatOnlineSearchTotal;
        }

        public int getDrawTotal() {
            return drawTotal;
        }

        public void setDrawTotal(int drawTotal) {
            this.drawTotal = drawTotal;
        }

        public int getChatUsed() {
            return chatUsed;
        }

        public void setChatUsed(int chatUsed) {
            this.chatUsed = chatUsed;
        }

        public int getChatOnlineSearchUsed() {
            return chatOnlineSearchUsed;
        }

        public void setChatOnlineSearchUsed(int chatOnlineSearchUsed) {
            this.chatOnlineSearchUsed = chatOnlineSearchUsed;
        }

        public int getDrawUsed() {
            return drawUsed;
        }

        public void setDrawUsed(int drawUsed) {
            this.drawUsed = drawUsed;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDeleted() {
            return deleted;
        }

        public void setDeleted(int deleted) {
            this.deleted = deleted;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getResetTime() {
            return resetTime;
        }

        public void setResetTime(String resetTime) {
            this.resetTime = resetTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getFaceTranslateStatus() {
            return faceTranslateStatus;
        }

        public void setFaceTranslateStatus(int faceTranslateStatus) {
            this.faceTranslateStatus = faceTranslateStatus;
        }

        public int getSyncTranslateStatus() {
            return syncTranslateStatus;
        }

        public void setSyncTranslateStatus(int syncTranslateStatus) {
            this.syncTranslateStatus = syncTranslateStatus;
        }

        public int getRealtimeAsrStatus() {
            return realtimeAsrStatus;
        }

        public void setRealtimeAsrStatus(int realtimeAsrStatus) {
            this.realtimeAsrStatus = realtimeAsrStatus;
        }

        public int getLocalAsrStatus() {
            return localAsrStatus;
        }

        public void setLocalAsrStatus(int localAsrStatus) {
            this.localAsrStatus = localAsrStatus;
        }

        public int getTtsStatus() {
            return ttsStatus;
        }

        public void setTtsStatus(int ttsStatus) {
            this.ttsStatus = ttsStatus;
        }

        public int getFaceTranslateTotalSeconds() {
            return faceTranslateTotalSeconds;
        }

        public void setFaceTranslateTotalSeconds(int faceTranslateTotalSeconds) {
            this.faceTranslateTotalSeconds = faceTranslateTotalSeconds;
        }

        public int getTranscribeTotalSeconds() {
            return transcribeTotalSeconds;
        }

        public void setTranscribeTotalSeconds(int transcribeTotalSeconds) {
            this.transcribeTotalSeconds = transcribeTotalSeconds;
        }

        public int getSyncTranslateTotalSeconds() {
            return syncTranslateTotalSeconds;
        }

        public void setSyncTranslateTotalSeconds(int syncTranslateTotalSeconds) {
            this.syncTranslateTotalSeconds = syncTranslateTotalSeconds;
        }

        public int getTtsTotalChars() {
            return ttsTotalChars;
        }

        public void setTtsTotalChars(int ttsTotalChars) {
            this.ttsTotalChars = ttsTotalChars;
        }

        public int getFaceTranslateUsedSeconds() {
            return faceTranslateUsedSeconds;
        }

        public void setFaceTranslateUsedSeconds(int faceTranslateUsedSeconds) {
            this.faceTranslateUsedSeconds = faceTranslateUsedSeconds;
        }

        public int getTranscribeUsedSeconds() {
            return transcribeUsedSeconds;
        }

        public void setTranscribeUsedSeconds(int transcribeUsedSeconds) {
            this.transcribeUsedSeconds = transcribeUsedSeconds;
        }

        public int getSyncTranslateUsedSeconds() {
            return syncTranslateUsedSeconds;
        }

        public void setSyncTranslateUsedSeconds(int syncTranslateUsedSeconds) {
            this.syncTranslateUsedSeconds = syncTranslateUsedSeconds;
        }

        public int getTtsUsedChars() {
            return ttsUsedChars;
        }

        public void setTtsUsedChars(int ttsUsedChars) {
            this.ttsUsedChars = ttsUsedChars;
        }

        /**
         * The AI voice chat pair follows the same total and used pattern as chat, written as
         * one-line accessors; a missing key leaves 0 in either field.
         */
        public int getAiVoiceChatTotal() { return aiVoiceChatTotal; }

        public void setAiVoiceChatTotal(int aiVoiceChatTotal) { this.aiVoiceChatTotal = aiVoiceChatTotal; }

        public int getAiVoiceChatUsed() { return aiVoiceChatUsed; }

        public void setAiVoiceChatUsed(int aiVoiceChatUsed) { this.aiVoiceChatUsed = aiVoiceChatUsed; }
    }
}
