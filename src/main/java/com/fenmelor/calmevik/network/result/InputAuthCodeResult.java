/*
 * Holds the reply to an auth code step. It carries an int code, a message and one data object with
 * the profile values and session values. The data object has two credentials, token and
 * refreshToken, each paired with an expiry time kept as a string. It also has numeric uid and
 * roleId values. Getters only, so callers read these values and never change them through this
 * class.
 */
package com.fenmelor.calmevik.network.result;

public class InputAuthCodeResult extends BaseResult {
    /**
     * Primitive int, unlike the boxed Integer code in several sibling results, so an absent code
     * reads as 0 here.
     */
    private int code;
    /**
     * Null when the reply has no data object, so check it before reading the token or the profile.
     */
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String avatarUrl;
        private String countryCode;
        private String nickName;
        private String openId;
        private String phone;
        /**
         * Primitive int, so a missing value reads as 0.
         */
        private int receiveMember;
        private String refreshToken;
        /**
         * Expiry times stay strings. No date parsing happens in this class.
         */
        private String refreshTokenExpireTime;
        /**
         * Boxed, so it may be null while the int uid below reads 0 for the same absent data.
         */
        private Integer roleId;
        private String token;
        private String tokenExpireTime;
        private int uid;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOpenId() {
            return openId;
        }

        public String getPhone() {
            return phone;
        }

        public int getReceiveMember() {
            return receiveMember;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRefreshTokenExpireTime() {
            return refreshTokenExpireTime;
        }

        public Integer getRoleId() {
            return roleId;
        }

        public String getToken() {
            return token;
        }

        public String getTokenExpireTime() {
            return tokenExpireTime;
        }

        public int getUid() {
            return uid;
        }
    }
}
