package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class GetDefaultMusicListResult extends BaseResult {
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
        private String iconUrl;
        private String id;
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

        public String getId() {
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
