/*
 * Holds a reply whose data is a plain list of audio entries, each with audio, icon and image
 * addresses, an id, a name, a playDur and the int fields isFav and whiteNoisyType. The class has
 * no setters or constructor, so its fields are filled only from outside its own methods and read
 * back through the getters.
 */
package com.fenmelor.calmevik.ui.sleephelp.result;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class GetDefaultMusicListResult extends BaseResult {
    /**
     * An Integer rather than an int, so getCode returns null when the reply carries no code;
     * compare it with the Integer constants in Constant using equals.
     */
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
