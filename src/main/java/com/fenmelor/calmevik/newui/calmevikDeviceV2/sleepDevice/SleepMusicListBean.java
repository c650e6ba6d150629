/*
 * Reply listing sleep music tracks: a status code and a list of DataBean entries, each with an id,
 * a name and a sort value.
 */
package com.fenmelor.calmevik.newui.calmevikDeviceV2.sleepDevice;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SleepMusicListBean extends BaseResult {
    /**
     * The code is a boxed Integer, so when it is not set it is null, not 0, and unboxing it into
     * an int would throw.
     */
    private Integer code;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Unlike the reply itself, entries have setters, so code can build or edit them locally.
     */
    public static class DataBean {
        private int id;
        private String musicName;
        private int sort;

        public int getId() {
            return id;
        }

        public String getMusicName() {
            return musicName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMusicName(String musicName) {
            this.musicName = musicName;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
