/*
 * Holds an order being confirmed: a remark, an int order type and a list of CommodityOrderMessage
 * lines. It is Parcelable, so the whole order, lines included, can be passed between Android
 * components. Each line is written and read by CommodityOrderMessage's own parcel methods.
 */
package com.fenmelor.calmevik.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单确认
 */
public class OrderConfirmationBean implements Parcelable {
    private String remark;//备注

    //订单类型
    private int orderType;

    /**
     * Starts as an empty list so a new bean never returns null. However,
     * setCommodityOrderMessageList can store null, and a bean rebuilt from a Parcel whose list was
     * written as null also holds null.
     */
    private List<CommodityOrderMessage> commodityOrderMessageList = new ArrayList<>();

    public OrderConfirmationBean() {
    }

    /**
     * Reads remark, then orderType, then the typed list, the same order writeToParcel uses.
     * createTypedArrayList calls CommodityOrderMessage.CREATOR once for each element.
     */
    protected OrderConfirmationBean(Parcel in) {
        remark = in.readString();
        orderType = in.readInt();
        commodityOrderMessageList = in.createTypedArrayList(CommodityOrderMessage.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(remark);
        dest.writeInt(orderType);
        // writeTypedList writes the element count, then calls each element's writeToParcel in list
        // order.
        dest.writeTypedList(commodityOrderMessageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OrderConfirmationBean> CREATOR = new Creator<OrderConfirmationBean>() {
        @Override
        public OrderConfirmationBean createFromParcel(Parcel in) {
            return new OrderConfirmationBean(in);
        }

        @Override
        public OrderConfirmationBean[] newArray(int size) {
            return new OrderConfirmationBean[size];
        }
    };

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public List<CommodityOrderMessage> getCommodityOrderMessageList() {
        return commodityOrderMessageList;
    }

    /**
     * Stores the caller's list reference with no copy, so later changes made by the caller show
     * through this bean.
     */
    public void setCommodityOrderMessageList(List<CommodityOrderMessage> commodityOrderMessageList) {
        this.commodityOrderMessageList = commodityOrderMessageList;
    }
}
