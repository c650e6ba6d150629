/*
 * Holds one product for shop lists and formats two of its values for display: sales volume and
 * price.
 */
package com.fenmelor.calmevik.ui.blindbox.fragment_ui.shop.bean;

import com.calmevik.common.util.PriceUtil;

public class HomeListBean {
    public int id;
    public String pic;
    public String name;
    public int goldCount;
    public float price;
    public int salesVolume;
    private String payCount;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Null when the six-argument constructor is used; only the seven-argument one sets it.
     */
    private Integer type;

    public HomeListBean(int id, String pic, String name, int goldCount, float price,int salesVolume) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.goldCount = goldCount;
        this.price = price;
        this.salesVolume = salesVolume;
    }

    public HomeListBean(int id, String pic, String name, int goldCount, float price, int salesVolume, int type) {
        this.id = id;
        this.pic = pic;
        this.name = name;
        this.goldCount = goldCount;
        this.price = price;
        this.salesVolume = salesVolume;
        this.type = type;
    }

    public String getPayCount() {

        // Below 10000 the exact count is shown; from 10000 up the count is shown in units of ten
        // thousand, rounded down by integer division, so 25000 gives "2W+".
        if (salesVolume < 10000){
            payCount = String.valueOf(salesVolume);
        }else {
            payCount = salesVolume / 10000 + "W+";
        }

        return payCount;
    }

    public String getRealPrice() {
        // Price is held in cents; 1990 becomes 19.9 yuan before PriceUtil formats it.
        return PriceUtil.getDoublePrice(price/100);
    }
}
