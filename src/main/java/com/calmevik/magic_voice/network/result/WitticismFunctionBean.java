package com.calmevik.magic_voice.network.result;

public class WitticismFunctionBean extends BaseCommonResult<WitticismFunctionBean.DataBean> {

    public static class DataBean {
        //@@DataBean
    }
}
