package com.calmevik.magic_voice.network.result;

import java.util.List;

public class TTSSpeakerListResult extends BaseCommonResult<List<TTSSpeakerListResult.DataBean>> {

    public static class DataBean {
        //@@DataBean
    }
}
