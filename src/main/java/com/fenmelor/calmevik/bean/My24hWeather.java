package com.fenmelor.calmevik.bean;

import java.util.List;

public class My24hWeather {
    public My24hWeather(WeatherDTO weatherDTO) {
    }

    public static class WeatherDTO {
        public WeatherDTO(List<WeatherDTO.HourlyDTO> arg0) {
        }

        public static class HourlyDTO {
            public HourlyDTO(String arg0, String arg1, String arg2, String arg3) {
            }
        }
    }
}
