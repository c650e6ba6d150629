/*
 * Reports an MTU request's outcome: a BleException on failure, otherwise the resulting MTU value.
 */
package com.fenmelor.fastblelib.callback;

import com.fenmelor.fastblelib.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
