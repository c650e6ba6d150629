/*
 * Assembles an order from an address string, a coupon id, a list of commodity, spec and count
 * lines, an order type, a remark and a list of warehouse ids. Callers build OrderSpecListDTO and
 * WarehouseListDTO items with setters, gather them into lists and pass the lists in. The lists are
 * held by reference, so later changes to them show through in this object.
 */
package com.fenmelor.calmevik.network.request;

import java.util.List;

public class InsertOrderRequest {
    private String addressInfo;
    /**
     * Boxed, so it stays null if its setter is never called, whereas the primitive orderType
     * defaults to 0.
     */
    private Integer mallCouponId;
    private List<OrderSpecListDTO> orderSpecList;
    private int orderType;
    private String remark;
    private List<WarehouseListDTO> warehouseList;

    public void setAddressInfo(String addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setMallCouponId(Integer mallCouponId) {
        this.mallCouponId = mallCouponId;
    }

    public void setOrderSpecList(List<OrderSpecListDTO> orderSpecList) {
        this.orderSpecList = orderSpecList;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWarehouseList(List<WarehouseListDTO> warehouseList) {
        this.warehouseList = warehouseList;
    }

    /**
     * One order line holding a commodity id, a spec id and a quantity, each 0 until set.
     */
    public static class OrderSpecListDTO {
        private int commodityId;
        private int specId;
        private int tradeCount;

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public void setSpecId(int specId) {
            this.specId = specId;
        }

        public void setTradeCount(int tradeCount) {
            this.tradeCount = tradeCount;
        }
    }

    public static class WarehouseListDTO {
        private int warehouseId;

        public void setWarehouseId(int warehouseId) {
            this.warehouseId = warehouseId;
        }
    }
}
