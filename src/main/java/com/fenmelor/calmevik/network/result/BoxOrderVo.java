package com.fenmelor.calmevik.network.result;

public class BoxOrderVo {
    private String boxName;
    private String coverImg;
    private Integer price;
    private float receivedTotal;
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

    public float getReceivedTotal() {
        return receivedTotal;
    }

    public int getTradeCount() {
        return tradeCount;
    }
}
