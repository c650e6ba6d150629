package com.calmevik.magic_voice.network.result;

public class SystemStyleResult extends BaseCommonResult<SystemStyleResult.DataBean> {

    public static class DataBean {
        //@@DataBean
    }
}
