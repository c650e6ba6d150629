package com.fenmelor.calmevik.network.result;

import java.util.List;

public class AiMusicPlayListResult extends BaseResult {
    private int code;
    private List data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
