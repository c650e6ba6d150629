/*
 * Response listing countries as DataDTO entries, each with a country code and a name. Each entry
 * also has a selected flag with a setter, so a list can mark the chosen country in place; the flag
 * starts false.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class UnCodeResult extends BaseResult {

    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private String countryCode;
        private String countryName;
        private boolean selected;

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
