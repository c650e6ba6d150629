/*
 * Holds an int code, a message and a list of orders. Each order carries an id, a trade number, a
 * logistics number, status and type values, a float total, a nested BoxOrderVo, and its own list
 * of lines. setOrderStatus is the only setter, so status is the one order value that callers can
 * change locally after loading.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class OrderListResult extends BaseResult {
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
         * BoxOrderVo has no import, so Java resolves it from this same package. It may be null for
         * any given order.
         */
        private BoxOrderVo boxOrderVO;
        private String createTime;
        private String logisticsNo;
        /**
         * Boxed, so an order without an id yields null. Unboxing it into an int throws.
         */
        private Integer orderId;
        private List<DataDTO.OrderSpecListDTO> orderSpecList;
        private int orderStatus;
        private int orderType;
        /**
         * Boxed, unlike orderType, so it can be null while orderType reads 0.
         */
        private Integer payOrderType;
        private float receivedTotal;
        private String tradeNo;

        public BoxOrderVo getBoxOrderVO() {
            return boxOrderVO;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public Integer getOrderId() {
            return orderId;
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

        public Integer getPayOrderType() {
            return payOrderType;
        }

        public float getReceivedTotal() {
            return receivedTotal;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        /**
         * Changes only this in-memory copy. Nothing here sends the new status anywhere.
         */
        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public static class OrderSpecListDTO {
            private String commodityName;
            private String coverImg;
            /**
             * A String here, while OrderDetailsResult's line class keeps integrals as an int.
             * Parse it before doing arithmetic.
             */
            private String integrals;
            private String specificationName;
            private int tradeCount;
            private int unitPrice;

            public String getCommodityName() {
                return commodityName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getIntegrals() {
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
