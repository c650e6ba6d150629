package com.calmevik.magic_voice.network.result;

import java.util.List;

public class BaiduLanguageListResult extends BaseCommonResult<List<BaiduLanguageListResult.DataBean>> {

    public static class DataBean {
        //@@DataBean
    }
}
