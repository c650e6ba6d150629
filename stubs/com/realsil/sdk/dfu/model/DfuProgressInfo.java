// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): progress of an update, in percent.
package com.realsil.sdk.dfu.model;

public class DfuProgressInfo {
    private final int progress;
    private final int totalProgress;

    public DfuProgressInfo(int progress, int totalProgress) {
        this.progress = progress;
        this.totalProgress = totalProgress;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotalProgress() {
        return totalProgress;
    }
}
