/*
 * Two-level listing under an int code and a message. Each classify entry has an id and a name and
 * holds a list of categories, each with its own id, image and name.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class ClassifyListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataDTO {
        /**
         * May be null when never set, so check it before iterating; the getter hands back the held
         * list itself.
         */
        private List<DataDTO.CategoryListDTO> categoryList;
        private int classifyId;
        private String classifyName;

        public List<DataDTO.CategoryListDTO> getCategoryList() {
            return categoryList;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public static class CategoryListDTO {
            /**
             * Primitive id, so an unset category reads 0.
             */
            private int categoryId;
            private String categoryImg;
            private String categoryName;

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryImg() {
                return categoryImg;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
