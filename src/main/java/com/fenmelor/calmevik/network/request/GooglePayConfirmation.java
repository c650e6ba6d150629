/*
 * Bundles a product id, a purchase token, a trade number and an integer order type, all set by the
 * constructor.
 */
package com.fenmelor.calmevik.network.request;

public class GooglePayConfirmation {
    private int orderType;
    private String productId;
    private String purchaseToken;
    private String tradeNo;

    /**
     * orderType is the last argument here even though it is the first field declared.
     */
    public GooglePayConfirmation(String productId, String purchaseToken, String tradeNo, int orderType) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.tradeNo = tradeNo;
        this.orderType = orderType;
    }

    public int getOrderType() {
        return orderType;
    }
}
