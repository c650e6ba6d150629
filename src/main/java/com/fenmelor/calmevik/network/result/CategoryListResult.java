/*
 * Holds a boxed code and a list of category entries, with no message field; each entry has an id,
 * an image, a name and an int redirect type.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class CategoryListResult extends BaseResult {
    private Integer code;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao {
        private int id;
        private String mallCategoryImg;
        private String mallCategoryName;
        /**
         * Primitive, so an entry without a redirect type reads 0, which cannot be told apart from
         * an explicit 0.
         */
        private int redirectType;

        public int getId() {
            return id;
        }

        public String getMallCategoryImg() {
            return mallCategoryImg;
        }

        public String getMallCategoryName() {
            return mallCategoryName;
        }

        public int getRedirectType() {
            return redirectType;
        }
    }
}
