/*
 * A response whose data is a plain list of languages, each with a numeric id, a display name and a
 * code string. getData() returns the list directly, with no paging wrapper or total count.
 */
package com.calmevik.magic_voice.network.result;

import java.util.List;

public class BaiduLanguageListResult extends BaseCommonResult<List<BaiduLanguageListResult.DataBean>> {

    public static class DataBean {
        private int id;
        private String name;
        /**
         * The code is a string, the same type MagicBaiduTranslateRequest takes for its language.
         */
        private String code;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
