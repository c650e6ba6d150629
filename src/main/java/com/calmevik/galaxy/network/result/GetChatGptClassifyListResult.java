/*
 * Response listing assistant categories, each with an id, a name and an image link, plus a
 * selected flag.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GetChatGptClassifyListResult extends BaseResult {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private int classifyId;
        private String classifyName;
        private String classifyImg;
        /**
         * A plain boolean, so it is false unless the response sends it or setSelected changes it;
         * callers can flip it to mark a category.
         */
        private boolean selected;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getClassifyImg() {
            return classifyImg;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
