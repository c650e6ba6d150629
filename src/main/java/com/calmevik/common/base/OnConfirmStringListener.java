/*
 * Confirm callback that delivers a single payload typed as Object.
 */
package com.calmevik.common.base;

public interface OnConfirmStringListener {
    void onConfirm(Object message);
}
