/*
 * Response of the device-location call: an int code, a message, and a DataDTO holding the last
 * known address, coordinates and creation time as strings.
 */
package com.fenmelor.calmevik.ui.search;

import com.fenmelor.calmevik.network.result.BaseResult;

/**
 * userDeviceLocation/getUserDeviceLocation：设备最后一次上报的位置
 */
public class UserDeviceLocationResult extends BaseResult {
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String detailAddress;
        /**
         * Latitude and longitude arrive as strings and have to be parsed to numbers before use
         * with MapUtils.
         */
        private String latitude;
        private String longitude;
        private String createTime;

        public String getDetailAddress() {
            return detailAddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
