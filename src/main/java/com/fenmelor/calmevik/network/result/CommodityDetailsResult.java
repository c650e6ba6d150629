/*
 * Models the JSON reply for a commodity's details so that Gson can fill it: a top-level code and
 * msg, plus a data object that carries a list of specification entries and one commodity record.
 * The commodity holds a two-level list of spec heads. Each head holds children with the same keys,
 * and the children's specList ends in plain strings. A field whose key is absent or sent as JSON
 * null stays null, so callers must check before unboxing. The one computed member,
 * getSalesVolumeCount, formats salesVolume for display and needs that value set first.
 */
package com.fenmelor.calmevik.network.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommodityDetailsResult extends BaseResult {

    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Payload of the reply. specificationList and commodity are filled independently; either may
     * be null, and the list may also be empty.
     */
    public static class DataDTO {
        @SerializedName("specificationList")
        private List<SpecificationListDTO> specificationList;
        @SerializedName("commodity")
        private CommodityDTO commodity;

        public List<SpecificationListDTO> getSpecificationList() {
            return specificationList;
        }

        public void setSpecificationList(List<SpecificationListDTO> specificationList) {
            this.specificationList = specificationList;
        }

        public CommodityDTO getCommodity() {
            return commodity;
        }

        public void setCommodity(CommodityDTO commodity) {
            this.commodity = commodity;
        }

        /**
         * One entry of specificationList. Integer wrappers keep a missing key as null rather than
         * 0, and Gson rejects a fractional JSON number for these fields while parsing.
         */
        public static class SpecificationListDTO {

            @SerializedName("specificationId")
            private Integer specificationId;
            @SerializedName("commodityId")
            private Integer commodityId;
            @SerializedName("specificationName")
            private String specificationName;
            /**
             * Stored as the whole number sent; no unit conversion or rounding happens here.
             */
            @SerializedName("price")
            private Integer price;
            @SerializedName("stockNumber")
            private Integer stockNumber;
            /**
             * Kept as the received Integer; nothing here checks it against a fixed set of values.
             */
            @SerializedName("state")
            private Integer state;
            /**
             * Declared as Object, so with Gson's default settings the Java type follows the JSON
             * token: a number arrives as a Double, text as a String, an object as a map and an
             * array as a list. Callers must test the type before casting.
             */
            @SerializedName("valueId")
            private Object valueId;
            @SerializedName("createTime")
            private String createTime;
            /**
             * Keeps the JSON array's order; null when the key is absent.
             */
            @SerializedName("skuArr")
            private List<String> skuArr;

            public Integer getSpecificationId() {
                return specificationId;
            }

            public void setSpecificationId(Integer specificationId) {
                this.specificationId = specificationId;
            }

            public Integer getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(Integer commodityId) {
                this.commodityId = commodityId;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public void setSpecificationName(String specificationName) {
                this.specificationName = specificationName;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public Integer getStockNumber() {
                return stockNumber;
            }

            public void setStockNumber(Integer stockNumber) {
                this.stockNumber = stockNumber;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public Object getValueId() {
                return valueId;
            }

            public void setValueId(Object valueId) {
                this.valueId = valueId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns the stored list reference itself, so changes made through it show up in
             * later reads.
             */
            public List<String> getSkuArr() {
                return skuArr;
            }

            public void setSkuArr(List<String> skuArr) {
                this.skuArr = skuArr;
            }
        }

        /**
         * The commodity record. Fields whose keys are not sent stay null, and specsList carries
         * the nested spec heads.
         */
        public static class CommodityDTO {

            @SerializedName("commodityId")
            private Integer commodityId;
            @SerializedName("classifyId")
            private Integer classifyId;
            @SerializedName("commodityName")
            private String commodityName;
            /**
             * costPrice and price are separate Integers; nothing here compares them or derives one
             * from the other.
             */
            @SerializedName("costPrice")
            private Integer costPrice;
            @SerializedName("price")
            private Integer price;
            @SerializedName("coverImg")
            private String coverImg;
            @SerializedName("commodityImg")
            private String commodityImg;
            @SerializedName("detailImg")
            private String detailImg;
            @SerializedName("state")
            private Integer state;
            @SerializedName("integral")
            private Integer integral;
            /**
             * integral and integrals map to two distinct JSON keys and fields; setting one leaves
             * the other unchanged.
             */
            @SerializedName("integrals")
            private Integer integrals;
            @SerializedName("isShoppingMall")
            private Integer isShoppingMall;
            /**
             * An Integer rather than a boolean, so whatever number the server sends is kept as is.
             */
            @SerializedName("collectStatus")
            private Integer collectStatus;
            /**
             * Held as raw text; no date parsing happens here, so any format checks fall to the
             * caller.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("salesVolume")
            private Integer salesVolume;
            /**
             * Nests twice: each SpecsListDTO holds SpecListDTO children, whose own specList holds
             * strings.
             */
            @SerializedName("specsList")
            private List<SpecsListDTO> specsList;

            public Integer getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(Integer commodityId) {
                this.commodityId = commodityId;
            }

            public Integer getClassifyId() {
                return classifyId;
            }

            public void setClassifyId(Integer classifyId) {
                this.classifyId = classifyId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public Integer getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(Integer costPrice) {
                this.costPrice = costPrice;
            }

            public Integer getPrice() {
                return price;
            }

            public void setPrice(Integer price) {
                this.price = price;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public void setCommodityImg(String commodityImg) {
                this.commodityImg = commodityImg;
            }

            public String getDetailImg() {
                return detailImg;
            }

            public void setDetailImg(String detailImg) {
                this.detailImg = detailImg;
            }

            public Integer getState() {
                return state;
            }

            public void setState(Integer state) {
                this.state = state;
            }

            public List<SpecsListDTO> getSpecsList() {
                return specsList;
            }

            /**
             * Stores the given list reference, so later changes to that list show through
             * getSpecsList.
             */
            public void setSpecsList(List<SpecsListDTO> specsList) {
                this.specsList = specsList;
            }

            public Integer getIntegral() {
                return integral;
            }

            public void setIntegral(Integer integral) {
                this.integral = integral;
            }

            public Integer getIntegrals() {
                return integrals;
            }

            public void setIntegrals(Integer integrals) {
                this.integrals = integrals;
            }

            public Integer getIsShoppingMall() {
                return isShoppingMall;
            }

            public void setIsShoppingMall(Integer isShoppingMall) {
                this.isShoppingMall = isShoppingMall;
            }

            public Integer getCollectStatus() {
                return collectStatus;
            }

            public void setCollectStatus(Integer collectStatus) {
                this.collectStatus = collectStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Raw count, possibly null; getSalesVolumeCount gives the display form.
             */
            public Integer getSalesVolume() {
                return salesVolume;
            }

            // From 10000 on, shows the count in units of ten thousand with a "W+" suffix
            public String getSalesVolumeCount(){
                // Unboxes salesVolume, so it must be set before this call; a null value throws
                // NullPointerException here. Values below 10000, including 0 and negatives, come
                // back unchanged, e.g. 9999 gives "9999".
                if (salesVolume < 10000) return String.valueOf(salesVolume);
                else {
                    // Integer division truncates: 25300 gives 2 and the result "2W+", and 19999
                    // still gives "1W+", so no decimal part is ever shown.
                    int Property = salesVolume/10000;
                    return Property+"W+";
                }
            }

            public void setSalesVolume(Integer salesVolume) {
                this.salesVolume = salesVolume;
            }

            /**
             * One spec head of the commodity. headId and parentId are stored as sent, and this
             * class builds no tree from them.
             */
            public static class SpecsListDTO {

                @SerializedName("headId")
                private Integer headId;
                @SerializedName("parentId")
                private Integer parentId;
                @SerializedName("commodityId")
                private Integer commodityId;
                @SerializedName("headName")
                private String headName;
                @SerializedName("state")
                private Integer state;
                @SerializedName("createTime")
                private String createTime;
                /**
                 * The children use the same keys as the head, but their specList ends in strings
                 * instead of further objects.
                 */
                @SerializedName("specList")
                private List<SpecListDTO> specList;

                public Integer getHeadId() {
                    return headId;
                }

                public void setHeadId(Integer headId) {
                    this.headId = headId;
                }

                public Integer getParentId() {
                    return parentId;
                }

                public void setParentId(Integer parentId) {
                    this.parentId = parentId;
                }

                public Integer getCommodityId() {
                    return commodityId;
                }

                public void setCommodityId(Integer commodityId) {
                    this.commodityId = commodityId;
                }

                public String getHeadName() {
                    return headName;
                }

                public void setHeadName(String headName) {
                    this.headName = headName;
                }

                public Integer getState() {
                    return state;
                }

                public void setState(Integer state) {
                    this.state = state;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public List<SpecListDTO> getSpecList() {
                    return specList;
                }

                public void setSpecList(List<SpecListDTO> specList) {
                    this.specList = specList;
                }

                /**
                 * Child of a spec head, with the same keys as its parent type; its specList is the
                 * leaf level and holds plain strings.
                 */
                public static class SpecListDTO {

                    @SerializedName("headId")
                    private Integer headId;
                    @SerializedName("parentId")
                    private Integer parentId;
                    @SerializedName("commodityId")
                    private Integer commodityId;
                    @SerializedName("headName")
                    private String headName;
                    @SerializedName("state")
                    private Integer state;
                    @SerializedName("createTime")
                    private String createTime;
                    @SerializedName("specList")
                    private List<String> specList;

                    public Integer getHeadId() {
                        return headId;
                    }

                    public void setHeadId(Integer headId) {
                        this.headId = headId;
                    }

                    public Integer getParentId() {
                        return parentId;
                    }

                    public void setParentId(Integer parentId) {
                        this.parentId = parentId;
                    }

                    public Integer getCommodityId() {
                        return commodityId;
                    }

                    public void setCommodityId(Integer commodityId) {
                        this.commodityId = commodityId;
                    }

                    public String getHeadName() {
                        return headName;
                    }

                    public void setHeadName(String headName) {
                        this.headName = headName;
                    }

                    public Integer getState() {
                        return state;
                    }

                    public void setState(Integer state) {
                        this.state = state;
                    }

                    public String getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(String createTime) {
                        this.createTime = createTime;
                    }

                    /**
                     * Declared to return List<?> although the field holds strings, so callers read
                     * elements as Object and must cast them to String; the stored list is
                     * returned, not a copy.
                     */
                    public List<?> getSpecList() {
                        return specList;
                    }

                    public void setSpecList(List<String> specList) {
                        this.specList = specList;
                    }
                }
            }
        }
    }
}
