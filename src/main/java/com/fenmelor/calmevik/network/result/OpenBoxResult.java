/*
 * Holds an int code, a message and one data object for a single item. That object has a name, a
 * cover image, a float price and an int probabilityName.
 */
package com.fenmelor.calmevik.network.result;

public class OpenBoxResult extends BaseResult {
    private int code;
    private DataDTO data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String commodityName;
        private String coverImg;
        /**
         * A float here, while OpenCommonBoxResult.CommodityList keeps price as an int. Code shared
         * between the two must convert one of them.
         */
        private float price;
        private int probabilityName;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public float getPrice() {
            return price;
        }

        public int getProbabilityName() {
            return probabilityName;
        }
    }
}
