/*
 * Wraps a list of coupon ids; the setter stores the caller's list reference as given.
 */
package com.fenmelor.calmevik.network.request;

import java.util.List;

public class AddReceiveCouponBody {
    private List<Integer> couponIdList;

    public void setCouponIdList(List<Integer> couponIdList) {
        this.couponIdList = couponIdList;
    }
}
