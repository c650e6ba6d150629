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
        private List<DataDao.ListDao> list;

        public List<DataDao.ListDao> getList() {
            return list;
        }

        public static class ListDao {
            private String audioUrl;
            private String iconUrl;
            private int id;
            private String imgUrl;
            private String isFav;
            private String name;
            private String playDur;
            private String whiteNoisyType;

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

            public String getIsFav() {
                return isFav;
            }

            public String getName() {
                return name;
            }

            public String getPlayDur() {
                return playDur;
            }

            public String getWhiteNoisyType() {
                return whiteNoisyType;
            }
        }
    }
}
