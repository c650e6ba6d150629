/*
 * Maps a JSON response holding code, msg and a single data object of counts, which callers read
 * through plain getters after Gson parses it. The nested object mixes int and Integer fields: the
 * ints fall back to 0 when the JSON lacks a key, while the Integer fields stay null.
 */
package com.calmevik.galaxy.network.result;

import com.google.gson.annotations.SerializedName;

public class GetUserChatgptDetailResult extends BaseResult {

    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * A single data object, not a list. It has no Parcel support, so it cannot be put into an
     * Intent or a Bundle as a Parcelable.
     */
    public static class DataDTO {
        @SerializedName("userQuestionNumber")
        private int userQuestionNumber;
        @SerializedName("questionNumber")
        private int questionNumber;
        /**
         * Typed Integer, so a key missing from the JSON stays null. This field and the four
         * Integer fields below need a null check before being unboxed to int, or a
         * NullPointerException is thrown.
         */
        @SerializedName("memberPackageTextQuestionNumber")
        private Integer memberPackageTextQuestionNumber;
        @SerializedName("memberPackageImgGenerateNumber")
        private Integer memberPackageImgGenerateNumber;
        @SerializedName("userTextQuestionNumber")
        private Integer userTextQuestionNumber;
        @SerializedName("userImgGenerateNumber")
        private Integer userImgGenerateNumber;
        @SerializedName("memberPackageId")
        private Integer memberPackageId;

        /**
         * Reads 0 both when the server sent 0 and when it sent no such key, because the field is a
         * primitive int.
         */
        public int getUserQuestionNumber() {
            return userQuestionNumber;
        }

        public void setUserQuestionNumber(int userQuestionNumber) {
            this.userQuestionNumber = userQuestionNumber;
        }

        public int getQuestionNumber() {
            return questionNumber;
        }

        public void setQuestionNumber(int questionNumber) {
            this.questionNumber = questionNumber;
        }

        public Integer getMemberPackageTextQuestionNumber() {
            return memberPackageTextQuestionNumber;
        }

        public void setMemberPackageTextQuestionNumber(Integer memberPackageTextQuestionNumber) {
            this.memberPackageTextQuestionNumber = memberPackageTextQuestionNumber;
        }

        public Integer getMemberPackageImgGenerateNumber() {
            return memberPackageImgGenerateNumber;
        }

        public void setMemberPackageImgGenerateNumber(Integer memberPackageImgGenerateNumber) {
            this.memberPackageImgGenerateNumber = memberPackageImgGenerateNumber;
        }

        public Integer getUserTextQuestionNumber() {
            return userTextQuestionNumber;
        }

        public void setUserTextQuestionNumber(Integer userTextQuestionNumber) {
            this.userTextQuestionNumber = userTextQuestionNumber;
        }

        public Integer getUserImgGenerateNumber() {
            return userImgGenerateNumber;
        }

        public void setUserImgGenerateNumber(Integer userImgGenerateNumber) {
            this.userImgGenerateNumber = userImgGenerateNumber;
        }

        /**
         * Like every Integer getter here, it may return null when the JSON had no memberPackageId.
         */
        public Integer getMemberPackageId() {
            return memberPackageId;
        }

        public void setMemberPackageId(Integer memberPackageId) {
            this.memberPackageId = memberPackageId;
        }
    }
}
