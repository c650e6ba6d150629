/*
 * Reports a finished purchase with its token and type, or a failed product query.
 */
package com.fenmelor.calmevik.googlePay;

public interface GooglePayListener {

    void googlePayFinish(String purchaseToken, int productType);
    void queryProductDetailsError();

}
