package com.fenmelor.calmevik.bean;

public class NowWeather {
    private String address;
    private WeatherDTO weather;

    public String getAddress() {
        return address;
    }

    public WeatherDTO getWeather() {
        return weather;
    }

    public static class WeatherDTO {
        private WeatherDTO.NowDTO now;

        public WeatherDTO(String arg0, WeatherDTO.NowDTO arg1) {
        }

        public WeatherDTO.NowDTO getNow() {
            return now;
        }

        public static class NowDTO {
            private String temp;

            public NowDTO(String arg0, String arg1, String arg2) {
            }

            public String getTemp() {
                return temp;
            }
        }
    }
}
