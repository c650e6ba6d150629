// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.utils): how to reach the device to update.
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

public class ConnectParams {
    final String address;

    ConnectParams(String address) {
        this.address = address;
    }

    public static class Builder {
        private String address;
        private UUID otaServiceUuid;
        private int reconnectTimes;
        private int batteryValueFormat;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder otaServiceUuid(UUID uuid) {
            otaServiceUuid = uuid;
            return this;
        }

        public Builder reconnectTimes(int times) {
            reconnectTimes = times;
            return this;
        }

        public Builder batteryValueFormat(int format) {
            batteryValueFormat = format;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(address);
        }
    }
}
