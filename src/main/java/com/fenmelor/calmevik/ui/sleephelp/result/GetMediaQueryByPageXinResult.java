/*
 * Holds a reply whose audio entries sit one level deeper than in GetDefaultMusicListResult, under
 * data.list, with the same eight fields per entry. Reaching an entry takes getData().getList(),
 * and either step returns null when that part of the reply is absent.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class GetMediaQueryByPageXinResult extends BaseResult {
    private Integer code;
    private DataDao data;

    public Integer getCode() {
        return code;
    }

    public DataDao getData() {
        return data;
    }

    public static class DataDao {
        /**
         * Null rather than empty when the reply has no list, so callers check it before iterating.
         */
        private List<DataDao.ListDao> list;

        public List<DataDao.ListDao> getList() {
            return list;
        }

        public static class ListDao {
            private String audioUrl;
            private String iconUrl;
            /**
             * The int fields id, isFav, playDur and whiteNoisyType read 0 when unset, so a missing
             * value cannot be told apart from a real 0.
             */
            private int id;
            private String imgUrl;
            private int isFav;
            private String name;
            private int playDur;
            private int whiteNoisyType;

            public String getAudioUrl() {
                return audioUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public int getId() {
                return id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getIsFav() {
                return isFav;
            }

            public String getName() {
                return name;
            }

            public int getPlayDur() {
                return playDur;
            }

            public int getWhiteNoisyType() {
                return whiteNoisyType;
            }
        }
    }
}
