// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): an update work mode.
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {
    public final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }
}
