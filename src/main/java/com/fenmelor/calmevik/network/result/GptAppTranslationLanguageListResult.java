package com.fenmelor.calmevik.network.result;

import java.util.List;

public class GptAppTranslationLanguageListResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String iconUrl;
        private String languageName;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getLanguageName() {
            return languageName;
        }
    }
}
