/*
 * Response with an int code, a message and a list of DataBean entries, each made of an int id and
 * a name. None of the fields has a setter, so they keep their defaults until filled from outside.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

import com.fenmelor.calmevik.network.result.BaseResult;
import java.util.List;

public class SongModelDataBean extends BaseResult {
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

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

    }
}
