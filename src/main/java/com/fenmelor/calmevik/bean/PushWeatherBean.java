/*
 * Gson model that groups current, 24-hour and 7-day weather under the JSON keys "now", "24h" and
 * "7d". The last two keys begin with digits and cannot be Java field names, so @SerializedName
 * maps them to my24hWeather and my7dWeather. Each part is null when its key is missing.
 */
package com.fenmelor.calmevik.bean;

import com.google.gson.annotations.SerializedName;

public class PushWeatherBean {

    @SerializedName("now")
    private NowWeather now;

    @SerializedName("24h")
    private My24hWeather my24hWeather;

    @SerializedName("7d")
    private My7dWeather my7dWeather;

    public NowWeather getNow() {
        return now;
    }

    public void setNow(NowWeather now) {
        this.now = now;
    }

    public My24hWeather getMy24hWeather() {
        return my24hWeather;
    }

    public void setMy24hWeather(My24hWeather my24hWeather) {
        this.my24hWeather = my24hWeather;
    }

    public My7dWeather getMy7dWeather() {
        return my7dWeather;
    }

    public void setMy7dWeather(My7dWeather my7dWeather) {
        this.my7dWeather = my7dWeather;
    }

}
