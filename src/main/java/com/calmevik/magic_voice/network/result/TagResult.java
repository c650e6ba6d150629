package com.calmevik.magic_voice.network.result;

import java.util.List;

public class TagResult extends BaseCommonResult<List<TagResult.DataBean>> {

    public static class DataBean {
        //@@DataBean
    }
}
