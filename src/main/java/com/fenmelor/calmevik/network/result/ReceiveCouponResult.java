/*
 * Holds an int code, a message and one data object whose only value is boxName.
 */
package com.fenmelor.calmevik.network.result;

public class ReceiveCouponResult extends BaseResult {
    private int code;
    /**
     * Null when no data object is present, so check it before calling getBoxName.
     */
    private ReceiveCouponResultData data;
    private String msg;

    public int getCode() {
        return code;
    }

    public ReceiveCouponResultData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class ReceiveCouponResultData {
        private String boxName;

        public String getBoxName() {
            return boxName;
        }
    }
}
