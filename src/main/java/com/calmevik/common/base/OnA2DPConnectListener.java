/*
 * Callback receiving an int state value for an A2DP connection.
 */
package com.calmevik.common.base;

public interface OnA2DPConnectListener {

    void onState(int state);
}
