package com.obveria.transferprotocolsdk.ble;

/**
 * Progress of a big-data push: percent while sending, then state 1 (device confirmed) or 0 (failed).
 */
public interface PushDataProgressCallBack {
    void pushDataProgress(int progress, int step);

    void pushDataProgressState(int success);
}
