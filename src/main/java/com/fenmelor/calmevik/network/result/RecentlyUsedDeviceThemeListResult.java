/*
 * Holds a boxed code and a list of theme entries. Each entry has an int id, a name, a preview
 * image URL and a bin file URL.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class RecentlyUsedDeviceThemeListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A URL string only. This class neither downloads nor checks it.
         */
        private String binFileUrl;
        /**
         * Primitive int, so an entry without an id reads as 0.
         */
        private int id;
        private String previewImgUrl;
        private String themeName;

        public String getBinFileUrl() {
            return binFileUrl;
        }

        public int getId() {
            return id;
        }

        public String getPreviewImgUrl() {
            return previewImgUrl;
        }

        public String getThemeName() {
            return themeName;
        }
    }
}
