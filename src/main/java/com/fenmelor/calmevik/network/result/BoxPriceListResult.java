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
        private int discountPrice;
        private int id;
        private int price;
        private String priceName;
        private int showPrice;

        public int getBoxId() {
            return boxId;
        }

        public int getDiscountPrice() {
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

        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }
    }
}
