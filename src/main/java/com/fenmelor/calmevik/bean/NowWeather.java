/*
 * Current conditions: a location string plus a WeatherDTO that holds the update time and a NowDTO
 * with temperature, icon and pressure, all as strings. The constructor fills location and
 * weatherDTO, and the outer getters return those two fields.
 */
package com.fenmelor.calmevik.bean;

public class NowWeather {
    private String address;
    private WeatherDTO weather;
    private String location;
    private WeatherDTO weatherDTO;

    public NowWeather(String location, WeatherDTO weatherDTO) {
        this.location = location;
        this.weatherDTO = weatherDTO;
    }

    /**
     * This returns location, the field the constructor fills, rather than the address field.
     */
    public String getAddress() {
        return location;
    }

    /**
     * This returns weatherDTO, the field the constructor sets, rather than the weather field.
     */
    public WeatherDTO getWeather() {
        return weatherDTO;
    }

    public static class WeatherDTO {
        private WeatherDTO.NowDTO now;
        private String updateTime;

        /**
         * The parameter order is update time first, then the NowDTO.
         */
        public WeatherDTO(String updateTime, WeatherDTO.NowDTO now) {
            this.updateTime = updateTime;
            this.now = now;
        }

        public WeatherDTO.NowDTO getNow() {
            return now;
        }

        public static class NowDTO {
            private String temp;
            private String icon;
            private String pressure;

            /**
             * Temperature, icon and pressure are stored as given, and only the temperature has a
             * getter.
             */
            public NowDTO(String temp, String icon, String pressure) {
                this.temp = temp;
                this.icon = icon;
                this.pressure = pressure;
            }

            public String getTemp() {
                return temp;
            }
        }
    }
}
