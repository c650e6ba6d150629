package com.fenmelor.calmevik.network.result;

import java.io.Serializable;
import java.util.List;

public class TranslationContentResult extends BaseResult {
    private Integer code;
    private List data;

    public Integer getCode() {
        return code;
    }

    public List getData() {
        return data;
    }

    public static class DataDao implements Serializable {
        private String audioUrl;
        private String content;
        private String createTime;
        private int id;
        private String title;
        private List<TranslationContentData> translationContentDataList;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<TranslationContentData> getTranslationContentDataList() {
            return translationContentDataList;
        }

        public static class TranslationContentDataListDao {
            private String createTime;
            private String originalContent;
            private String translatedContent;
            private boolean index;

            public String getCreateTime() {
                return createTime;
            }

            public String getOriginalContent() {
                return originalContent;
            }

            public String getTranslatedContent() {
                return translatedContent;
            }

            public void setIndex(boolean index) {
                this.index = index;
            }
        }
    }

    public static class TranslationContentData {
        private String originalContent;
        private String translatedContent;

        public String getOriginalContent() {
            return originalContent;
        }

        public String getTranslatedContent() {
            return translatedContent;
        }
    }
}
