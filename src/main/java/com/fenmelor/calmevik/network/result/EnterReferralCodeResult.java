/*
 * Carries a boxed status code, a message and a data object with its own message, int result code
 * and int role id, so two levels of code and message sit side by side.
 */
package com.fenmelor.calmevik.network.result;

public class EnterReferralCodeResult extends BaseResult {
    /**
     * Boxed, so getCode can return null, and unboxing it into an int then throws
     * NullPointerException.
     */
    private Integer code;
    private DataDTO data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String msg;
        private int resultCode;
        private int roleId;

        public String getMsg() {
            return msg;
        }

        public int getResultCode() {
            return resultCode;
        }

        public int getRoleId() {
            return roleId;
        }
    }
}
