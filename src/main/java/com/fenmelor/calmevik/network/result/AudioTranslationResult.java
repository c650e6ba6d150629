package com.fenmelor.calmevik.network.result;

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

    public static class DataDao {
        private String createTime;
        private String originalContent;
        private String translatedContent;

        public String getCreateTime() {
            return createTime;
        }

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTranslatedContent() {
            return translatedContent;
        }
    }
}
