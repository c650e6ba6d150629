/*
 * Holds a String code and a list of daily entries. Each entry has a date, day and night icons,
 * sunrise and sunset times, and high and low temperatures. Every value is a string, so callers
 * parse whatever they need as numbers or times.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class Qweather7dResult extends BaseResult {
    /**
     * A String code, so compare it with equals.
     */
    private String code;
    private List<DailyDTO> daily;

    public String getCode() {
        return code;
    }

    public List<DailyDTO> getDaily() {
        return daily;
    }

    public static class DailyDTO {
        private String fxDate;
        private String iconDay;
        private String iconNight;
        /**
         * Times kept as raw strings. Nothing in this class parses or checks their format.
         */
        private String sunrise;
        private String sunset;
        /**
         * Strings, so compare them only after numeric parsing. As text, "9" sorts after "10".
         */
        private String tempMax;
        private String tempMin;

        public String getFxDate() {
            return fxDate;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getIconNight() {
            return iconNight;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }
    }
}
