/*
 * Holds a response with a boxed status code and a list of theme categories, each with a name and
 * its own list of themes. A theme carries an id, a state string, a name and three URL strings: one
 * for a binary file and two for images. Values are reached top-down: getData, then
 * getDeviceThemeList on each category. No member here assigns a field, so every getter returns
 * whatever was placed there from outside, null included.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class DeviceThemeCategoryListResult extends BaseResult {
    /**
     * Boxed, so getCode can return null, and comparing it with an int unboxes it and then throws
     * NullPointerException.
     */
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String categoryName;
        private List<DataDTO.DeviceThemeListDTO> deviceThemeList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<DataDTO.DeviceThemeListDTO> getDeviceThemeList() {
            return deviceThemeList;
        }

        public static class DeviceThemeListDTO {
            private String binFileUrl;
            private Integer id;
            private String imgUrl;
            private String previewImgUrl;
            /**
             * Kept as a raw string; no set of values for it is defined in this class.
             */
            private String state;
            private String themeName;

            public String getBinFileUrl() {
                return binFileUrl;
            }

            public Integer getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getPreviewImgUrl() {
                return previewImgUrl;
            }

            public String getState() {
                return state;
            }

            public String getThemeName() {
                return themeName;
            }
        }
    }
}
