/*
 * Holds a boxed code, a message and a list of classify entries. Each entry can come from the data
 * or be built through the three-argument constructor. The only getters read classifyId and
 * classifyName.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class SkillClassifyListResult extends BaseResult {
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
        /**
         * Separate from id. The two fields are set independently and hold different values.
         */
        private int classifyId;
        private String classifyName;
        private int id;
        private String classifyDescription;

        /**
         * Sets id, classifyName and classifyDescription only. classifyId keeps its default 0 for
         * entries built this way, so getClassifyId returns 0 for them.
         */
        public DataDTO(int id, String classifyName, String classifyDescription) {
            this.id = id;
            this.classifyName = classifyName;
            this.classifyDescription = classifyDescription;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public String getClassifyName() {
            return classifyName;
        }
    }
}
