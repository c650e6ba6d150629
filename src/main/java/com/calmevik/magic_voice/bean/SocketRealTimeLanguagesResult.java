package com.calmevik.magic_voice.bean;

import com.calmevik.magic_voice.network.result.BaseCommonResult;

import java.util.List;

public class SocketRealTimeLanguagesResult extends BaseCommonResult<List<SocketRealTimeLanguagesResult.DataBean>> {

    public static class DataBean {
        //@@DataBean
    }
}
