/*
 * Carries a string status code and a list of invite records, each pairing a phone string with an
 * int consumption amount.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetInviteRecordListResult extends BaseResult {
    /**
     * The code is a String, so it must be compared as text, not as a number.
     */
    private String code;
    private List<DataDTO> data;

    public String getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int consumption;
        private String phone;

        public int getConsumption() {
            return consumption;
        }

        public String getPhone() {
            return phone;
        }
    }
}
