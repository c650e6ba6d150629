/*
 * Holds a boxed code and a list of language entries, with no message field. Each entry pairs a
 * language code and name with a speaker code and name, plus a broadcast text, a boxed id and an
 * int type.
 */
package com.fenmelor.calmevik.network.result;

import java.util.List;

public class CallTranslationLanguageListResult extends BaseResult {
    private Integer code;
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String broadcastContent;
        /**
         * Boxed, so an entry without an id reads null, while the primitive type reads 0 when
         * unset.
         */
        private Integer id;
        private String languageCode;
        private String languageName;
        private String speakerCode;
        private String speakerName;
        private int type;

        public String getBroadcastContent() {
            return broadcastContent;
        }

        public Integer getId() {
            return id;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getLanguageName() {
            return languageName;
        }

        public String getSpeakerCode() {
            return speakerCode;
        }

        public String getSpeakerName() {
            return speakerName;
        }

        public int getType() {
            return type;
        }
    }
}
