/*
 * Lists commodities under a boxed code and a message. Each commodity has a boxed id, a name, a
 * cover image, boxed integrals, a boxed Float price, a boxed sales volume and an int type.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class CommodityListResult extends BaseResult {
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
        private Integer commodityId;
        private String commodityName;
        private String coverImg;
        private Integer integrals;
        /**
         * A boxed Float, so an unset price reads null, and prices such as 0.1f are not exact
         * binary values.
         */
        private Float price;
        private Integer salesVolume;
        private int type;

        public Integer getCommodityId() {
            return commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public Integer getIntegrals() {
            return integrals;
        }

        public Float getPrice() {
            return price;
        }

        public Integer getSalesVolume() {
            return salesVolume;
        }

        public int getType() {
            return type;
        }
    }
}
