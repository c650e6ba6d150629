/*
 * Response with image ratio options under data.records, each with an id, a width, a height, a
 * ratio string, a description and an avatar link.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GalaxyImageRatioListResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private int id;
            /**
             * width, height and imgRatio are stored separately as sent; imgRatio is not worked out
             * from width and height here.
             */
            private int width;
            private int height;
            private String imgRatio;
            /**
             * Unlike ImageRatioListResult, the label key here is description rather than name.
             */
            private String description;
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

            public String getDescription() {
                return description;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }
    }
}
