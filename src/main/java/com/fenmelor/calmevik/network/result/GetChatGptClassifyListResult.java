/*
 * Carries an int status code and a list of classify entries, each with an int id, a name and a
 * selected flag.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GetChatGptClassifyListResult extends BaseResult {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int classifyId;
        private String classifyName;
        /**
         * The only mutable state in this file: setSelected lets a caller mark an entry, while the
         * other fields have no setter. It starts as false.
         */
        private boolean selected;

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
