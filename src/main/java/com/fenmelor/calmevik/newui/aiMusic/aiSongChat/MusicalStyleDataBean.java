/*
 * Response with an int code, a message and a list of DataBean style entries, each holding an id, a
 * name and an icon URL.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.io.Serializable;
import java.util.List;

public class MusicalStyleDataBean extends BaseResult {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Implements Serializable, so an entry can travel in an Intent or Bundle as a Serializable
     * extra; its fields are int or String, which serialize as they are.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private String iconUrl;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

    }
}
