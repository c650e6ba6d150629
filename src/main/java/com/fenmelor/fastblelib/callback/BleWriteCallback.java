package com.fenmelor.fastblelib.callback;

import com.fenmelor.fastblelib.exception.BleException;

/**
 * current and total count the packets of one write (1-based); justWrite is the packet sent.
 */
public abstract class BleWriteCallback {
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
