// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu.model): the firmware file of an update.
package com.realsil.sdk.dfu.model;

public class BinParameters {
    private String filePath;
    private String suffix;
    private int storageType;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public static class Builder {
        private final BinParameters parameters = new BinParameters();

        public Builder filePath(String filePath) {
            parameters.filePath = filePath;
            return this;
        }

        public Builder suffix(String suffix) {
            parameters.suffix = suffix;
            return this;
        }

        public Builder storageType(int storageType) {
            parameters.storageType = storageType;
            return this;
        }

        public BinParameters build() {
            return parameters;
        }
    }
}
