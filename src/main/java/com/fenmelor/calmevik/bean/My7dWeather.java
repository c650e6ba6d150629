/*
 * Daily forecast as nested holders: My7dWeather wraps a WeatherDTO, which holds the list of
 * DailyDTO days. Each day keeps its date, sunrise, sunset, high and low temperature, and day and
 * night icons as strings. Callers read through getWeather, then getDaily, then a day's getters.
 */
package com.fenmelor.calmevik.bean;

import java.util.List;

public class My7dWeather {
    private WeatherDTO weather;

    public My7dWeather(WeatherDTO weather) {
        this.weather = weather;
    }

    public WeatherDTO getWeather() {
        return weather;
    }

    public static class WeatherDTO {
        private List<WeatherDTO.DailyDTO> daily;

        public WeatherDTO(List<WeatherDTO.DailyDTO> daily) {
            this.daily = daily;
        }

        /**
         * This returns the list given to the constructor itself, so changes made through it are
         * seen by every holder of this WeatherDTO.
         */
        public List<WeatherDTO.DailyDTO> getDaily() {
            return daily;
        }

        public static class DailyDTO {
            private String iconDay;
            private String tempMax;
            private String tempMin;
            private String fxDate;
            private String sunrise;
            private String sunset;
            private String iconNight;

            /**
             * The parameter order (date, sunrise, sunset, max, min, day icon, night icon) differs
             * from the field order. Since all seven are Strings, passing tempMin before tempMax
             * compiles and silently swaps the high and low temperatures.
             */
            public DailyDTO(String fxDate, String sunrise, String sunset, String tempMax, String tempMin, String iconDay, String iconNight) {
                this.fxDate = fxDate;
                this.sunrise = sunrise;
                this.sunset = sunset;
                this.tempMax = tempMax;
                this.tempMin = tempMin;
                this.iconDay = iconDay;
                this.iconNight = iconNight;
            }

            /**
             * Only the day icon and the two temperatures have getters, so the date, the sunrise,
             * the sunset and the night icon cannot be read from outside.
             */
            public String getIconDay() {
                return iconDay;
            }

            public String getTempMax() {
                return tempMax;
            }

            public String getTempMin() {
                return tempMin;
            }
        }
    }
}
