package com.fenmelor.calmevik.network.result;

public class GetChatgptUserMemberCouponCountResult extends BaseResult {
    private Integer code;
    private Integer data;

    public Integer getCode() {
        return code;
    }

    public Integer getData() {
        return data;
    }
}
