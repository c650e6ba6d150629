/*
 * Receives one ProductDetails object when a product lookup delivers it.
 */
package com.fenmelor.calmevik.googlePay;

import com.android.billingclient.api.ProductDetails;

public interface ProductDetailCallback {
    void onProductDetail(ProductDetails details);
}
