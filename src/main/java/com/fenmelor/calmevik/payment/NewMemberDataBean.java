/*
 * Holds the member-info response: a status code, a message and a DataBean with per-service
 * membership details plus storage and transcription quotas. NewMemberViewModel.getMemberInfo gets
 * it from RetrofitRequest.getNewMemberInfo, which is given this class. It publishes the response
 * only when getCode() is 200.
 */
package com.fenmelor.calmevik.payment;

import com.fenmelor.calmevik.network.result.BaseResult;

public class NewMemberDataBean extends BaseResult {
    /**
     * This is an int, so getMemberInfo compares it with 200 directly; any other code leads to a
     * toast of msg instead of publishing.
     */
    private int code;
    private String msg;
    /**
     * Published together with code and msg, so observers of newMemberLivaData read the details
     * through getData().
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
     * Fields are grouped by service. The chatgpt and aiMusic memberships each have a package id,
     * package name, expiration time and subscribe status. The claw membership has the same fields
     * except the status. Used/total pairs for cloud storage and transcription seconds come last.
     */
    public static class DataBean {

        /**
         * The int fields stay 0 when never set, since Java zero-initialises them.
         */
        private int chatgptMemberPackageId;
        private String chatgptMemberPackageName;
        private String chatgptMemberExpirationTime;
        private int chatgptMemberSubscribeStatus;
        private int aiMusicMemberPackageId;
        private String aiMusicMemberPackageName;
        private String aiMusicMemberExpirationTime;
        private int aiMusicMemberSubscribeStatus;
        private int clawMemberPackageId;
        private String clawMemberPackageName;
        /**
         * Typed Object, unlike the two String expiration times, so whatever value the response
         * produces is kept as is and readers must check its runtime type before use.
         */
        private Object clawMemberExpirationTime;
        /**
         * Used and total are separate ints and no method here derives a remainder, so a reader
         * computes it; for example, total 100 and used 40 leaves 60.
         */
        private int cloudStorageUsedSize;
        private int cloudStorageTotalSize;
        /**
         * Remaining transcription time is total minus used; for example, 600 total and 150 used
         * leaves 450.
         */
        private int transcribeTotalSeconds;
        private int transcribeUsedSeconds;

        public int getChatgptMemberPackageId() {
            return chatgptMemberPackageId;
        }

        public void setChatgptMemberPackageId(int chatgptMemberPackageId) {
            this.chatgptMemberPackageId = chatgptMemberPackageId;
        }

        public String getChatgptMemberPackageName() {
            return chatgptMemberPackageName;
        }

        public void setChatgptMemberPackageName(String chatgptMemberPackageName) {
            this.chatgptMemberPackageName = chatgptMemberPackageName;
        }

        public String getChatgptMemberExpirationTime() {
            return chatgptMemberExpirationTime;
        }

        public void setChatgptMemberExpirationTime(String chatgptMemberExpirationTime) {
            this.chatgptMemberExpirationTime = chatgptMemberExpirationTime;
        }

        public int getChatgptMemberSubscribeStatus() {
            return chatgptMemberSubscribeStatus;
        }

        public void setChatgptMemberSubscribeStatus(int chatgptMemberSubscribeStatus) {
            this.chatgptMemberSubscribeStatus = chatgptMemberSubscribeStatus;
        }

        public int getAiMusicMemberPackageId() {
            return aiMusicMemberPackageId;
        }

        public void setAiMusicMemberPackageId(int aiMusicMemberPackageId) {
            this.aiMusicMemberPackageId = aiMusicMemberPackageId;
        }

        public String getAiMusicMemberPackageName() {
            return aiMusicMemberPackageName;
        }

        public void setAiMusicMemberPackageName(String aiMusicMemberPackageName) {
            this.aiMusicMemberPackageName = aiMusicMemberPackageName;
        }

        public String getAiMusicMemberExpirationTime() {
            return aiMusicMemberExpirationTime;
        }

        public void setAiMusicMemberExpirationTime(String aiMusicMemberExpirationTime) {
            this.aiMusicMemberExpirationTime = aiMusicMemberExpirationTime;
        }

        public int getAiMusicMemberSubscribeStatus() {
            return aiMusicMemberSubscribeStatus;
        }

        public void setAiMusicMemberSubscribeStatus(int aiMusicMemberSubscribeStatus) {
            this.aiMusicMemberSubscribeStatus = aiMusicMemberSubscribeStatus;
        }

        public int getClawMemberPackageId() {
            return clawMemberPackageId;
        }

        public void setClawMemberPackageId(int clawMemberPackageId) {
            this.clawMemberPackageId = clawMemberPackageId;
        }

        public String getClawMemberPackageName() {
            return clawMemberPackageName;
        }

        public void setClawMemberPackageName(String clawMemberPackageName) {
            this.clawMemberPackageName = clawMemberPackageName;
        }

        public Object getClawMemberExpirationTime() {
            return clawMemberExpirationTime;
        }

        public void setClawMemberExpirationTime(Object clawMemberExpirationTime) {
            this.clawMemberExpirationTime = clawMemberExpirationTime;
        }

        public int getCloudStorageUsedSize() {
            return cloudStorageUsedSize;
        }

        public void setCloudStorageUsedSize(int cloudStorageUsedSize) {
            this.cloudStorageUsedSize = cloudStorageUsedSize;
        }

        public int getCloudStorageTotalSize() {
            return cloudStorageTotalSize;
        }

        public void setCloudStorageTotalSize(int cloudStorageTotalSize) {
            this.cloudStorageTotalSize = cloudStorageTotalSize;
        }

        public int getTranscribeTotalSeconds() {
            return transcribeTotalSeconds;
        }

        public void setTranscribeTotalSeconds(int transcribeTotalSeconds) {
            this.transcribeTotalSeconds = transcribeTotalSeconds;
        }

        public int getTranscribeUsedSeconds() {
            return transcribeUsedSeconds;
        }

        public void setTranscribeUsedSeconds(int transcribeUsedSeconds) {
            this.transcribeUsedSeconds = transcribeUsedSeconds;
        }
    }
}
