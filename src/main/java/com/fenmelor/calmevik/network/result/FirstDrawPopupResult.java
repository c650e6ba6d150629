/*
 * Carries an int status code, a message and one data object with an image string, a boxed price
 * and a list of commodities. Each commodity has a name, a cover image string and an int price.
 * CommodityList is declared at the outer level, but in this file only DataDTO's list refers to it.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class FirstDrawPopupResult extends BaseResult {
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

    public static class CommodityList {
        private String commodityName;
        private String coverImg;
        private int price;

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public int getPrice() {
            return price;
        }
    }

    public static class DataDTO {
        private String commodityImg;
        private List<CommodityList> commodityList;
        /**
         * Boxed Integer, while CommodityList.price is a primitive int: this one is null when
         * absent, and that one reads 0.
         */
        private Integer price;

        public String getCommodityImg() {
            return commodityImg;
        }

        public List<CommodityList> getCommodityList() {
            return commodityList;
        }

        public Integer getPrice() {
            return price;
        }
    }
}
