/*
 * Lists price options for boxes under an int code and a message. Each option has ids, a name and
 * three prices, and only showPrice can be changed after creation.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class BoxPriceListResult extends BaseResult {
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
        private int boxId;
        /**
         * Boxed, so an option without a discount reads null, whereas price is a primitive and
         * reads 0 when unset.
         */
        private Integer discountPrice;
        private int id;
        private int price;
        private String priceName;
        private Integer showPrice;

        public int getBoxId() {
            return boxId;
        }

        public Integer getDiscountPrice() {
            return discountPrice;
        }

        public int getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public String getPriceName() {
            return priceName;
        }

        public Integer getShowPrice() {
            return showPrice;
        }

        /**
         * Replaces the shown price in place; every holder of the same entry sees the new value.
         */
        public void setShowPrice(Integer showPrice) {
            this.showPrice = showPrice;
        }
    }
}
