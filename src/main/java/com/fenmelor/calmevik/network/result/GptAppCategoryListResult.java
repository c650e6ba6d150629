/*
 * Holds a response code, a message and a list of categories, each with a name, an icon URL and an
 * id. Nothing in the class sets these fields.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GptAppCategoryListResult extends BaseResult {
    /**
     * Boxed Integer, so an absent code reads as null rather than 0. Unboxing it into an int
     * without a null check throws a NullPointerException.
     */
    private Integer code;
    private List<DataDTO> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        private String categoryName;
        private String iconUrl;
        /**
         * Boxed like the code, so an item built without an id returns null here, not 0.
         */
        private Integer id;

        public String getCategoryName() {
            return categoryName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Integer getId() {
            return id;
        }
    }
}
