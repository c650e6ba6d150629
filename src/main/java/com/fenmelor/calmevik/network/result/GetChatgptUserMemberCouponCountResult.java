/*
 * Carries an int status code and a boxed Integer count as data; the count is null when absent
 * rather than 0.
 */
package com.fenmelor.calmevik.network.result;

public class GetChatgptUserMemberCouponCountResult extends BaseResult {
    private int code;
    private Integer data;

    public int getCode() {
        return code;
    }

    public Integer getData() {
        return data;
    }
}
