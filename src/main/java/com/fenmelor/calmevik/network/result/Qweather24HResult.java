/*
 * Holds a String code and a list of hourly entries. Each entry has a time, an icon, a pressure and
 * a temperature, all kept as strings.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class Qweather24HResult extends BaseResult {
    /**
     * A String, unlike the numeric codes in the other results, so compare it with equals, not ==.
     */
    private String code;
    private List<HourlyDTO> hourly;

    public String getCode() {
        return code;
    }

    public List<HourlyDTO> getHourly() {
        return hourly;
    }

    public static class HourlyDTO {
        private String fxTime;
        private String icon;
        private String pressure;
        /**
         * A string value. Convert it before any numeric comparison, and expect parsing to fail on
         * text that isn't numeric.
         */
        private String temp;

        public String getFxTime() {
            return fxTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getPressure() {
            return pressure;
        }

        public String getTemp() {
            return temp;
        }
    }
}
