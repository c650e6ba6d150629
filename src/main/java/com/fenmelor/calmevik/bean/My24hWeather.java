/*
 * Hourly forecast as nested holders: My24hWeather wraps a WeatherDTO, which wraps a list of
 * HourlyDTO entries, each holding a time, temperature, icon and pressure. Each level is filled
 * only through its constructor, and every value is a string, including temperature and pressure.
 */
package com.fenmelor.calmevik.bean;

import java.util.List;

public class My24hWeather {
    private WeatherDTO weatherDTO;

    public My24hWeather(WeatherDTO weatherDTO) {
        this.weatherDTO = weatherDTO;
    }

    public static class WeatherDTO {
        private List<WeatherDTO.HourlyDTO> hourlyDTOList;

        public WeatherDTO(List<WeatherDTO.HourlyDTO> hourlyDTOList) {
            this.hourlyDTOList = hourlyDTOList;
        }

        public static class HourlyDTO {
            private String fxTime;
            private String temp;
            private String icon;
            private String pressure;

            /**
             * The parameter order is time, temperature, icon, pressure. All four are Strings, so a
             * swapped pair still compiles.
             */
            public HourlyDTO(String fxTime, String temp, String icon, String pressure) {
                this.fxTime = fxTime;
                this.temp = temp;
                this.icon = icon;
                this.pressure = pressure;
            }
        }
    }
}
