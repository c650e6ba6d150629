/*
 * Lists boxes under an int code and a message. Each box holds an id, a name, two images, a float
 * price and a nested list of commodities that carry only a cover image.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class BoxListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        /**
         * Boxed, so a box entry without an id reads null; unboxing it into an int throws
         * NullPointerException.
         */
        private Integer boxId;
        private String boxName;
        private String commodityImg;
        private List<DataDTO.CommodityListDTO> commodityList;
        private String coverImg;
        private float price;

        public Integer getBoxId() {
            return boxId;
        }

        public String getBoxName() {
            return boxName;
        }

        public String getCommodityImg() {
            return commodityImg;
        }

        /**
         * Returns the held list itself, which reads null when never set.
         */
        public List<DataDTO.CommodityListDTO> getCommodityList() {
            return commodityList;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public float getPrice() {
            return price;
        }

        public static class CommodityListDTO {
            private String coverImg;

            public String getCoverImg() {
                return coverImg;
            }
        }
    }
}
