/*
 * Read-only description of a category: its id, name and image, plus a new-arrival image and a
 * promotion image, each paired with an int commodity id. It does not extend BaseResult.
 */
package com.fenmelor.calmevik.network.result;

public class Category {
    private int id;
    private String imgUrl;
    private String name;
    /**
     * Primitive, so a category without this value reads 0 rather than null, and callers cannot
     * tell that apart from an explicit 0.
     */
    private int newArrivalImgCommodityId;
    private String newArrivalImgUrl;
    private int promotionImgCommodityId;
    private String promotionImgUrl;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getNewArrivalImgCommodityId() {
        return newArrivalImgCommodityId;
    }

    public String getNewArrivalImgUrl() {
        return newArrivalImgUrl;
    }

    public int getPromotionImgCommodityId() {
        return promotionImgCommodityId;
    }

    public String getPromotionImgUrl() {
        return promotionImgUrl;
    }
}
