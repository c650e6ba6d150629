/*
 * Scan filters are set on the nested Builder and copied into a new config by build; afterwards
 * only getters and accepts read them. accepts tests the MAC first, then the names; service UUIDs
 * are only stored and returned.
 */
package com.fenmelor.fastblelib.scan;

import java.util.UUID;

/**
 * What a scan looks for (service UUIDs, broadcast names, exact or contained when fuzzy, a MAC; none
 * meaning any device) and how long it runs.
 */
public class BleScanRuleConfig {
    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] mServiceUuids = null;
    private String[] mDeviceNames = null;
    private boolean mFuzzy = false;
    private String mDeviceMac = null;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /** Whether a device with this broadcast name and MAC passes the name and MAC rules. */
    public boolean accepts(String name, String mac) {
        // Case is ignored, and a null mac fails a set MAC rule because equalsIgnoreCase returns
        // false for null.
        if (mDeviceMac != null && !mDeviceMac.equalsIgnoreCase(mac)) {
            return false;
        }
        // No name rule, including setDeviceName called with no names, lets any name through, even
        // null.
        if (mDeviceNames == null || mDeviceNames.length == 0) {
            return true;
        }
        if (name == null) {
            return false;
        }
        for (String wanted : mDeviceNames) {
            // Fuzzy means case-sensitive contains, exact means equality ignoring case: rule "Band"
            // passes "MyBand 2" only when fuzzy, and passes "band" only when exact.
            if (mFuzzy ? name.contains(wanted) : name.equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        return false;
    }

    public static class Builder {
        private UUID[] mServiceUuids = null;
        private String[] mDeviceNames = null;
        private boolean mFuzzy = false;
        private String mDeviceMac = null;
        private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            this.mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceName(boolean fuzzy, String... names) {
            this.mFuzzy = fuzzy;
            this.mDeviceNames = names;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            this.mDeviceMac = mac;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            this.mTimeOut = timeOut;
            return this;
        }

        /**
         * Each call makes a new config, but the UUID and name arrays are the builder's own, shared
         * by reference.
         */
        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mServiceUuids = this.mServiceUuids;
            config.mDeviceNames = this.mDeviceNames;
            config.mFuzzy = this.mFuzzy;
            config.mDeviceMac = this.mDeviceMac;
            config.mScanTimeOut = this.mTimeOut;
            return config;
        }
    }
}
