package com.fenmelor.calmevik.network.result;

import java.io.Serializable;
import java.util.List;

public class AudioTranslationResult extends BaseResult {
    private Integer code;
    private List<DataDao> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDao> getData() {
        return data;
    }

    public static class DataDao implements Serializable {
        private String createTime;
        private int id;
        private String originalContent;
        private String translatedContent;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTranslatedContent() {
            return translatedContent;
        }
    }
}
