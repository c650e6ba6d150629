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
        private String classifyName;

        public DataDTO(int arg0, String arg1, String arg2) {
        }

        public String getClassifyName() {
            return classifyName;
        }
    }
}
