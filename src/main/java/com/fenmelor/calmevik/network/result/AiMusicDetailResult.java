/*
 * Exposes an int code and one DataBean describing a single track: cover and file URLs, a title, a
 * long id, play, comment, share and favorite counts, a favorite flag, raw timedLyrics text and a
 * list of TimedLyricBean. The two lyric forms are held independently: setting the parsed list does
 * not change timedLyrics, and nothing in this class turns one into the other. The favorite flag,
 * favoriteCount, id, the parsed list and shareCount have setters, so callers can update them on
 * the object they hold.
 */
package com.fenmelor.calmevik.network.result;

import com.fenmelor.calmevik.newui.aiMusic.bean.TimedLyricBean;
import java.util.List;

public class AiMusicDetailResult extends BaseResult {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int commentCount;
        private String coverUrl;
        private int favoriteCount;
        private String fileUrl;
        private long id;
        private List<TimedLyricBean> parsedTimedLyrics;
        private int playCount;
        private int shareCount;
        private String timedLyrics;
        private String title;
        private boolean favorite;

        public int getCommentCount() {
            return commentCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public long getId() {
            return id;
        }

        public List<TimedLyricBean> getParsedTimedLyrics() {
            return parsedTimedLyrics;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public String getTimedLyrics() {
            return timedLyrics;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFavorite() {
            return favorite;
        }

        /**
         * Sets only the flag and leaves favoriteCount alone, so a caller that marks a track must
         * update the count separately, for example from 5 to 6.
         */
        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        public void setFavoriteCount(int favoriteCount) {
            this.favoriteCount = favoriteCount;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setParsedTimedLyrics(List<TimedLyricBean> parsedTimedLyrics) {
            this.parsedTimedLyrics = parsedTimedLyrics;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }
    }
}
