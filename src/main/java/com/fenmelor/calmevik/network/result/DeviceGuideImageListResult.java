/*
 * Holds a boxed code and a list of entries that each carry one image URL; there is no message
 * field.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class DeviceGuideImageListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
