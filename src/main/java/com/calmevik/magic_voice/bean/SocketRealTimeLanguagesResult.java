/*
 * Binds BaseCommonResult to List<DataBean> as its type argument. Each DataBean entry holds an id,
 * a language code, a display description and an int type, all readable and writable through plain
 * accessors.
 */
package com.calmevik.magic_voice.bean;

import com.calmevik.magic_voice.network.result.BaseCommonResult;
import java.util.List;

/**
 * Languages of real-time recording to text.
 */
public class SocketRealTimeLanguagesResult extends BaseCommonResult<List<SocketRealTimeLanguagesResult.DataBean>> {

    /**
     * Static, so an entry can be built without an enclosing result instance.
     */
    public static class DataBean {
        private int id;
        private String languageCode;
        private String languageDesc;
        private int type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public void setLanguageCode(String languageCode) {
            this.languageCode = languageCode;
        }

        public String getLanguageDesc() {
            return languageDesc;
        }

        public void setLanguageDesc(String languageDesc) {
            this.languageDesc = languageDesc;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
