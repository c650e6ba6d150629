package com.fenmelor.calmevik.bean;

import java.util.List;

public class My7dWeather {
    private WeatherDTO weather;

    public My7dWeather(WeatherDTO weatherDTO) {
    }

    public WeatherDTO getWeather() {
        return weather;
    }

    public static class WeatherDTO {
        private List<WeatherDTO.DailyDTO> daily;

        public WeatherDTO(List<WeatherDTO.DailyDTO> arg0) {
        }

        public List<WeatherDTO.DailyDTO> getDaily() {
            return daily;
        }

        public static class DailyDTO {
            private String iconDay;
            private String tempMax;
            private String tempMin;

            public DailyDTO(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
            }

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
