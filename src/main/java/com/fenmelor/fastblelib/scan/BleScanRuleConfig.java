package com.fenmelor.fastblelib.scan;

import java.util.UUID;

/**
 * What a scan looks for (service UUIDs, none meaning any device) and how long it runs.
 */
public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] mServiceUuids = null;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    public static class Builder {
        private UUID[] mServiceUuids = null;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            this.mServiceUuids = uuids;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mServiceUuids = this.mServiceUuids;
            config.mScanTimeOut = this.mTimeOut;
            return config;
        }
    }
}
