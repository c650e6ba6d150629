/*
 * Holds an int code, a message and a list of CouponDialogRecyBean items, the same shape as
 * LuxuryCouponListResult.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.bean.CouponDialogRecyBean;
import java.util.List;

public class StayReceiveCouponListResult extends BaseResult {
    private int code;
    private List<CouponDialogRecyBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<CouponDialogRecyBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
