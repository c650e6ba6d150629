/*
 * Holds an int code, a message and one data object with two lists. One lists commodities, each
 * with a name, a cover image, an int price and an int probabilityName. The other lists
 * BoxCouponList items. Either list may be null, independent of the other.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class OpenCommonBoxResult extends BaseResult {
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

    /**
     * Declares no fields, so each element carries no values. Only the number of elements in the
     * list can be read from it.
     */
    public static class BoxCouponList {
    }

    public static class CommodityList {
        private String commodityName;
        private String coverImg;
        /**
         * An int here, while OpenBoxResult.DataDTO keeps price as a float.
         */
        private int price;
        private int probabilityName;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getPrice() {
            return price;
        }

        public int getProbabilityName() {
            return probabilityName;
        }
    }

    public static class DataDTO {
        private List<BoxCouponList> boxCouponList;
        private List<CommodityList> commodityList;

        public List<BoxCouponList> getBoxCouponList() {
            return boxCouponList;
        }

        public List<CommodityList> getCommodityList() {
            return commodityList;
        }
    }
}
