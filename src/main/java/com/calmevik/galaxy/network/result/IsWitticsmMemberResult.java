/*
 * Response to a membership check: an Integer code, a message, and a DataDTO carrying one boolean
 * flag, which reads false unless it is set.
 */
package com.calmevik.galaxy.network.result;

public class IsWitticsmMemberResult extends BaseResult {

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

        private boolean isWitticsmMember;

        public boolean getIsWitticsmMember() {
            return isWitticsmMember;
        }
    }
}
