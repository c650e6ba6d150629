/*
 * Holds a boxed code and a list of language entries. Each entry has an int id, an int type, a
 * language code, a description, a native name and an audio URL.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class SocketTranslateLanguagesResult extends BaseResult {
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String audioUrl;
        /**
         * Primitive ints, so missing values read as 0.
         */
        private int id;
        /**
         * A string that this class passes through unchanged, with no validation.
         */
        private String languageCode;
        private String languageDesc;
        private String nativeLanguageName;
        private int type;

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getId() {
            return id;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getLanguageDesc() {
            return languageDesc;
        }

        public String getNativeLanguageName() {
            return nativeLanguageName;
        }

        public int getType() {
            return type;
        }
    }
}
