/*
 * Describes one box: a status code, a message and a data block that groups the box's header
 * details with three lists of price options, commodities and probability entries. Commodities and
 * probability entries both carry an int probabilityName, which is the only field the two types
 * share. Everything is read-only through getters, and nothing in these classes assigns the fields.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class BoxDetailsResult extends BaseResult {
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

    /**
     * Any of the four members reads null when never set, so check each before use; the list
     * getters return the held lists directly, without copying.
     */
    public static class DataDTO {
        private DataDTO.BoxDetailsDTO boxDetails;
        private List<DataDTO.BoxPriceListDTO> boxPriceList;
        private List<DataDTO.CommodityListDTO> commodityList;
        private List<DataDTO.ProbabilitysDTO> probabilitys;

        public DataDTO.BoxDetailsDTO getBoxDetails() {
            return boxDetails;
        }

        public List<DataDTO.BoxPriceListDTO> getBoxPriceList() {
            return boxPriceList;
        }

        public List<DataDTO.CommodityListDTO> getCommodityList() {
            return commodityList;
        }

        public List<DataDTO.ProbabilitysDTO> getProbabilitys() {
            return probabilitys;
        }

        /**
         * Header block for the box, holding its name, its image, an int minPrice and a float
         * price.
         */
        public static class BoxDetailsDTO {
            private String boxName;
            private String commodityImg;
            /**
             * minPrice is an int and price is a float; comparing them widens the int to float, so
             * for example 9 < 9.9f holds.
             */
            private int minPrice;
            private float price;

            public String getBoxName() {
                return boxName;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public int getMinPrice() {
                return minPrice;
            }

            public float getPrice() {
                return price;
            }
        }

        /**
         * Carries its own id next to a boxId, so each price option names both itself and a box.
         */
        public static class BoxPriceListDTO {
            private int boxId;
            private int id;
            private String priceName;
            private int showPrice;

            public int getBoxId() {
                return boxId;
            }

            public int getId() {
                return id;
            }

            public String getPriceName() {
                return priceName;
            }

            public int getShowPrice() {
                return showPrice;
            }
        }

        public static class CommodityListDTO {
            private int commodityId;
            private String commodityName;
            private String coverImg;
            /**
             * Boxed, unlike the other numeric fields of a commodity, so a commodity without a
             * price reads null and unboxing it throws.
             */
            private Integer price;
            private int probabilityName;

            public int getCommodityId() {
                return commodityId;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public Integer getPrice() {
                return price;
            }

            public int getProbabilityName() {
                return probabilityName;
            }
        }

        public static class ProbabilitysDTO {
            private int probabilityName;
            /**
             * A float, so values such as 0.1f are approximate, and adding up several entries may
             * not give an exact total.
             */
            private float probabilityNum;

            public int getProbabilityName() {
                return probabilityName;
            }

            public float getProbabilityNum() {
                return probabilityNum;
            }
        }
    }
}
