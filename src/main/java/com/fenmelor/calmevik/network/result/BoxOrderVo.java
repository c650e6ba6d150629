/*
 * Read-only record of a box's name, cover image, price and two counts. Unlike the result classes,
 * it does not extend BaseResult, and its price is a boxed Integer that may be null.
 */
package com.fenmelor.calmevik.network.result;

public class BoxOrderVo {
    private String boxName;
    private String coverImg;
    private Integer price;
    private int receivedTotal;
    private int tradeCount;

    public String getBoxName() {
        return boxName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public Integer getPrice() {
        return price;
    }

    public int getReceivedTotal() {
        return receivedTotal;
    }

    public int getTradeCount() {
        return tradeCount;
    }
}
