/*
 * Response with tutorial entries nested one level deeper than in AiTutorialstListResult: data is
 * an object whose records list holds the entries.
 */
package com.calmevik.galaxy.network.result;

import java.util.List;

public class GalaxyAiTutorialstListResult extends BaseResult {

    private Integer code;
    private String msg;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A null data or a null records list means nothing was sent, so a caller checks both
         * before reading the list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            /**
             * These records carry only the text, the image and the site link, with no id, type or
             * favourites status.
             */
            private String title;
            private String content;
            private String imgUrl;
            private String officialWebsite;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getOfficialWebsite() {
                return officialWebsite;
            }
        }
    }
}
