/*
 * Single callback with no arguments, invoked as onStart.
 */
package com.calmevik.common.base;

public interface OnStartActivityListener {

    void onStart();
}
