/*
 * Holds an int code, a message and one order's details. Money amounts are floats, while times,
 * trade number, logistics number and address are strings. The status and type of the order are
 * ints. The order's lines sit in a nested list of OrderSpecListDTO, each with a commodity name, a
 * cover image, a specification name, an int quantity, an int unit price and an int integrals
 * value. Getters only.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class OrderDetailsResult extends BaseResult {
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
        private String addressInfo;
        private String createTime;
        /**
         * Fees and receivedTotal are floats, so sums of them can pick up rounding error. Compare
         * them with a tolerance, not with ==.
         */
        private float deliveryFee;
        private float discountFee;
        private String logisticsNo;
        /**
         * May be null or empty. Each element is one line with its own count and unit price.
         */
        private List<DataDTO.OrderSpecListDTO> orderSpecList;
        /**
         * Primitive ints, so a missing status or type reads as 0. That 0 can't be told apart from
         * a real 0 code.
         */
        private int orderStatus;
        private int orderType;
        private String payTime;
        private float receivedTotal;
        private String remark;
        private String tradeNo;

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public float getDeliveryFee() {
            return deliveryFee;
        }

        public float getDiscountFee() {
            return discountFee;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public List<DataDTO.OrderSpecListDTO> getOrderSpecList() {
            return orderSpecList;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getPayTime() {
            return payTime;
        }

        public float getReceivedTotal() {
            return receivedTotal;
        }

        public String getRemark() {
            return remark;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public static class OrderSpecListDTO {
            private String commodityName;
            private String coverImg;
            /**
             * An int here, while the same-named field in OrderListResult.DataDTO.OrderSpecListDTO
             * is a String, so the two line classes are not interchangeable.
             */
            private int integrals;
            private String specificationName;
            private int tradeCount;
            /**
             * unitPrice is an int while order totals above are floats. Mixing them in arithmetic
             * widens to float.
             */
            private int unitPrice;

            public String getCommodityName() {
                return commodityName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public int getIntegrals() {
                return integrals;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public int getTradeCount() {
                return tradeCount;
            }

            public int getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
