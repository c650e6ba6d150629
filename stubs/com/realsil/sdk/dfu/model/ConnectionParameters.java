// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): BLE connection timing for an update.
package com.realsil.sdk.dfu.model;

public class ConnectionParameters {
    int minInterval;
    int maxInterval;
    int latency;
    int timeout;

    public static class Builder {
        private final ConnectionParameters parameters = new ConnectionParameters();

        public Builder minInterval(int value) {
            parameters.minInterval = value;
            return this;
        }

        public Builder maxInterval(int value) {
            parameters.maxInterval = value;
            return this;
        }

        public Builder latency(int value) {
            parameters.latency = value;
            return this;
        }

        public Builder timeout(int value) {
            parameters.timeout = value;
            return this;
        }

        public ConnectionParameters build() {
            return parameters;
        }
    }
}
