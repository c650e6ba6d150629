/*
 * Confirm callback whose onCancel defaults to doing nothing, so implementing it is optional.
 */
package com.calmevik.common.base;

public interface OnConfirmListener {

    void onConfirm();

    default void onCancel(){};
}
