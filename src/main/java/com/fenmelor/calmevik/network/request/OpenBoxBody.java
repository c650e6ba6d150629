/*
 * Carries a box id and an order id, which are written to JSON under the keys boxId and orderId.
 */
package com.fenmelor.calmevik.network.request;

import com.google.gson.annotations.SerializedName;

public class OpenBoxBody {

    /**
     * Boxed Integer, so an id that is never set stays null rather than 0.
     */
    @SerializedName("boxId")
    private Integer boxId;
    @SerializedName("orderId")
    private Integer orderId;

    public Integer getBoxId() {
        return boxId;
    }

    public void setBoxId(Integer boxId) {
        this.boxId = boxId;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

}
