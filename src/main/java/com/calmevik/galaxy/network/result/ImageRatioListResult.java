/*
 * Response with image ratio options as a bare list under data, each with an id, width, height,
 * ratio string, name and avatar link.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class ImageRatioListResult extends BaseResult {

    /**
     * Integer code, so it is null when missing; check it before unboxing.
     */
    private Integer code;
    private String msg;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int width;
        private int height;
        /**
         * imgRatio is a string held as sent and is not derived from width and height.
         */
        private String imgRatio;
        private String name;
        private String avatarUrl;

        public int getId() {
            return id;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getImgRatio() {
            return imgRatio;
        }

        public String getName() {
            return name;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
