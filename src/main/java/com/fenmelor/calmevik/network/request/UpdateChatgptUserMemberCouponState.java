/*
 * Pairs a member coupon id with a target state for a coupon state change.
 */
package com.fenmelor.calmevik.network.request;

/**
 * 用户优惠券修改
 */
public class UpdateChatgptUserMemberCouponState {

    //修改的用户会员卷id
    private Integer memberCouponId;
    //2：使用
    private Integer state;

    /**
     * Both values are boxed Integers copied as given, so null is accepted and no state value is
     * checked here.
     */
    public UpdateChatgptUserMemberCouponState(Integer memberCouponId, Integer state) {
        this.memberCouponId = memberCouponId;
        this.state = state;
    }

    public Integer getMemberCouponId() {
        return memberCouponId;
    }

    public void setMemberCouponId(Integer memberCouponId) {
        this.memberCouponId = memberCouponId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

}
