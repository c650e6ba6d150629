/*
 * Reply to an OTA query: a status code, a message and a DataBean describing the package on offer.
 */
package com.fenmelor.calmevik.newui.ota;

import com.fenmelor.calmevik.network.result.BaseResult;

public class OtaBean extends BaseResult {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Describes one update: the file size as text, a transfer interval, the file URL, a
     * description and a disclaimer, an integer version and a protocol version string.
     */
    public static class DataBean {
        /**
         * The size is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String otaFileSize;
        private int otaFileTransferInterval;
        private String otaFileUrl;
        private String otaVersionDesc;
        private String otaVersionDisclaimer;
        /**
         * An integer, so versions can be compared numerically, unlike protocolVersionNum, which is
         * text.
         */
        private int otaVersionNum;
        private String protocolVersionNum;

        public String getOtaFileSize() {
            return otaFileSize;
        }

        public int getOtaFileTransferInterval() {
            return otaFileTransferInterval;
        }

        public String getOtaFileUrl() {
            return otaFileUrl;
        }

        public String getOtaVersionDesc() {
            return otaVersionDesc;
        }

        public String getOtaVersionDisclaimer() {
            return otaVersionDisclaimer;
        }

        public int getOtaVersionNum() {
            return otaVersionNum;
        }

        public String getProtocolVersionNum() {
            return protocolVersionNum;
        }
    }
}
