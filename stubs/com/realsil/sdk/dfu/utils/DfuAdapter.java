// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.utils): the update adapter and its callback.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.model.DfuConfig;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;
import com.realsil.sdk.dfu.model.OtaModeInfo;
import com.realsil.sdk.dfu.model.Throughput;

/**
 * The device update protocol is Realtek's own and is not rebuilt here: no device is ever connected,
 * so connectDevice and startOtaProcedure answer false and the callback hears nothing.
 */
public abstract class DfuAdapter {
    protected DfuHelperCallback callback;

    public abstract static class DfuHelperCallback {
        public void onStateChanged(int state) {
        }

        public void onTargetInfoChanged(OtaDeviceInfo otaDeviceInfo) {
        }

        public void onError(int type, int code) {
        }

        public void onProcessStateChanged(int state, Throughput throughput) {
        }

        public void onProgressChanged(DfuProgressInfo progressInfo) {
        }
    }

    public boolean initialize(DfuHelperCallback callback) {
        this.callback = callback;
        return true;
    }

    public boolean connectDevice(ConnectParams params) {
        return false;
    }

    /** Null: no device is connected. */
    public OtaDeviceInfo getOtaDeviceInfo() {
        return null;
    }

    /** Null: no device is connected. */
    public OtaModeInfo getPriorityWorkMode(int mode) {
        return null;
    }

    public boolean startOtaProcedure(DfuConfig config, OtaDeviceInfo deviceInfo, boolean needReconnect) {
        return false;
    }

    public void abort() {
    }

    public void close() {
        callback = null;
    }
}
