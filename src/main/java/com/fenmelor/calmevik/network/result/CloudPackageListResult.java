/*
 * Lists packages under a boxed code and a message. Each package has several prices, a description,
 * a period unit, a storage size, a purchase flag, a googleProductId and a googleProductType.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class CloudPackageListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private int crossedPrice;
        private String description;
        private String googleProductId;
        private int googleProductType;
        private int id;
        /**
         * Held as an int rather than a boolean, so callers must compare it against a number; an
         * unset value reads 0.
         */
        private int isPurchase;
        private String periodUnit;
        private int price;
        /**
         * The only boxed numeric field in a package, so it alone can read null; the int prices
         * read 0 when unset.
         */
        private Integer storageSize;
        private int usdPrice;

        public int getCrossedPrice() {
            return crossedPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public int getGoogleProductType() {
            return googleProductType;
        }

        public int getId() {
            return id;
        }

        public int getIsPurchase() {
            return isPurchase;
        }

        public String getPeriodUnit() {
            return periodUnit;
        }

        public int getPrice() {
            return price;
        }

        public Integer getStorageSize() {
            return storageSize;
        }

        public int getUsdPrice() {
            return usdPrice;
        }
    }
}
