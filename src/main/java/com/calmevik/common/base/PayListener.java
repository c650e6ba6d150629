/*
 * Payment callbacks where only payV2 must be implemented; sign, the purchase-flow launch and the
 * order-error tips default to doing nothing.
 */
package com.calmevik.common.base;

public interface PayListener {

    default void sign(String orderInfo, long srcOrderId) {
    };

    void payV2(String orderInfo);

    default void googlePayLunchPurchaseFlow(String orderId, String googleProductId, int productType, String tradeNo) {

    }

    default void onCreateOrderErrorTips(String message) {

    }
}
