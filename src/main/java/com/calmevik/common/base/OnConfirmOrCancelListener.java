/*
 * Callback pair in which both confirm and cancel must be implemented.
 */
package com.calmevik.common.base;

public interface OnConfirmOrCancelListener {

    void onConfirm();
    void onCancel();
}
