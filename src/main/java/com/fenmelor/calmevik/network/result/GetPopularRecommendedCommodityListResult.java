/*
 * Carries a boxed status code, a message and a list of recommended commodities. Each has an int
 * commodity id, a product name, a description, an image url, a color string and an int price.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetPopularRecommendedCommodityListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String color;
        private int commodityId;
        private String description;
        private String imgUrl;
        /**
         * Primitive int price, so an absent price reads 0; this class does not define its unit.
         */
        private int price;
        private String productName;

        public String getColor() {
            return color;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }
    }
}
