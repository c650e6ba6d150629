// Stand-in for CityPicker's JDCityConfig (com.lljjcoder.style.cityjd): how many levels the picker shows.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    public enum ShowType {
        PRO_CITY,
        PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
