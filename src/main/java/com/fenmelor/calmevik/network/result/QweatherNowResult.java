/*
 * Holds a String code, an update time and one now entry with an icon, a pressure and a
 * temperature, all strings.
 */
package com.fenmelor.calmevik.network.result;

public class QweatherNowResult extends BaseResult {
    private String code;
    /**
     * Null when the reply has no current entry, so check it before calling its getters.
     */
    private NowDTO now;
    private String updateTime;

    public String getCode() {
        return code;
    }

    public NowDTO getNow() {
        return now;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public static class NowDTO {
        private String icon;
        private String pressure;
        private String temp;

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
