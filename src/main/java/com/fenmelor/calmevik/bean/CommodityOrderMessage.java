/*
 * Holds one line of an order: product name, points, cover image, price, product, spec and
 * warehouse ids, quantity and spec name. It is Parcelable so it can be passed between Android
 * components on its own or inside OrderConfirmationBean's list. The Parcel constructor and
 * writeToParcel must handle the fields in the same order.
 */
package com.fenmelor.calmevik.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityOrderMessage implements Parcelable {
    private String commodityName;//商品名称
    private int integrals;//积分
    private String coverImg;//商品封面图
    private int price;//商品价格
    private int commodityId;//商品ID
    private int specId;//规格ID
    private int tradeCount;//交易数量
    private int warehouseId;//仓库ID
    private String specificationName;//规格名称

    /**
     * Leaves the strings null and the ints 0 until the setters run. Parcel.writeString accepts
     * null, and readString then gives null back, so such an object still survives a round trip.
     */
    public CommodityOrderMessage() {
    }

    /**
     * The read order is string, int, string, five ints, then string, matching writeToParcel field
     * for field. If a field is added or moved in only one method, every value after it is read
     * into the wrong field; for example, price could receive commodityId.
     */
    protected CommodityOrderMessage(Parcel in) {
        commodityName = in.readString();
        integrals = in.readInt();
        coverImg = in.readString();
        price = in.readInt();
        commodityId = in.readInt();
        specId = in.readInt();
        tradeCount = in.readInt();
        warehouseId = in.readInt();
        specificationName = in.readString();
    }

    /**
     * Every new field must be written here and also read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commodityName);
        dest.writeInt(integrals);
        dest.writeString(coverImg);
        dest.writeInt(price);
        dest.writeInt(commodityId);
        dest.writeInt(specId);
        dest.writeInt(tradeCount);
        dest.writeInt(warehouseId);
        dest.writeString(specificationName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * OrderConfirmationBean passes this creator to createTypedArrayList to rebuild its list of
     * order lines.
     */
    public static final Creator<CommodityOrderMessage> CREATOR = new Creator<CommodityOrderMessage>() {
        @Override
        public CommodityOrderMessage createFromParcel(Parcel in) {
            return new CommodityOrderMessage(in);
        }

        @Override
        public CommodityOrderMessage[] newArray(int size) {
            return new CommodityOrderMessage[size];
        }
    };

    public String getSpecificationName() {
        return specificationName;
    }

    public void setSpecificationName(String specificationName) {
        this.specificationName = specificationName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public int getIntegrals() {
        return integrals;
    }

    public void setIntegrals(int integrals) {
        this.integrals = integrals;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public int getSpecId() {
        return specId;
    }

    public void setSpecId(int specId) {
        this.specId = specId;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(int warehouseId) {
        this.warehouseId = warehouseId;
    }
}
