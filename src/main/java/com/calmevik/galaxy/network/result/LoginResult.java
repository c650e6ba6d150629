/*
 * Login response: an Integer code, a message, and a DataDTO with the session token and the
 * account's phone, email and calling area code. Nothing in this class sets these fields, so every
 * getter returns null until whatever builds the object fills them.
 */
package com.calmevik.galaxy.network.result;

public class LoginResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {

        private String token;
        private String phone;
        private String email;
        private String callAreCode;

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getCallAreCode() {
            return callAreCode;
        }
    }
}
