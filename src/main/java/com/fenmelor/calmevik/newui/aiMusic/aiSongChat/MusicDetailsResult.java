/*
 * Response with a boxed code, a message and one DataBean describing a song: a title, URLs for the
 * lyrics, file and cover, a duration, and a list of CategoryValuesBean pairs of category code and
 * name.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class MusicDetailsResult extends BaseResult {
    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String title;
        private String lyricsUrl;
        private String fileUrl;
        private String coverUrl;
        /**
         * duration is a double and reads 0.0 when absent, while the other DataBean fields read
         * null.
         */
        private double duration;
        /**
         * The list can be null as well as empty, so callers iterating it need a null check first.
         */
        private List<CategoryValuesBean> categoryValues;

        public String getTitle() {
            return title;
        }

        public String getLyricsUrl() {
            return lyricsUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public double getDuration() {
            return duration;
        }

        public List<CategoryValuesBean> getCategoryValues() {
            return categoryValues;
        }

        public static class CategoryValuesBean {
            private String categoryCode;
            private String name;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getName() {
                return name;
            }

        }
    }
}
