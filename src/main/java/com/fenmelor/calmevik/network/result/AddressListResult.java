/*
 * Exposes an int code, a message and a list of address entries. Each DataDTO carries province,
 * city and region as paired numeric codes and names, plus a contact person, a phone, a detailed
 * address and two int flags, defaultState and state. Every field is read-only except defaultState,
 * which has a setter so a caller can change it on an entry it already holds.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AddressListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * One address entry, whose getters return the stored values unchanged.
     */
    public static class DataDTO {
        private int addressId;
        private int cityCode;
        private String cityName;
        private String contactPerson;
        private int defaultState;
        private String detailedAddress;
        private String phone;
        private int provinceCode;
        private String provinceName;
        private int regionCode;
        private String regionName;
        private int state;

        public int getAddressId() {
            return addressId;
        }

        public int getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public int getDefaultState() {
            return defaultState;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public int getRegionCode() {
            return regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public int getState() {
            return state;
        }

        /**
         * Changes only this in-memory entry; no other field or object is touched.
         */
        public void setDefaultState(int defaultState) {
            this.defaultState = defaultState;
        }
    }
}
