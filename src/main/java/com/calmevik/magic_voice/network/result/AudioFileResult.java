package com.calmevik.magic_voice.network.result;

public class AudioFileResult extends BaseCommonResult<AudioFileResult.DataBean> {

    public static class DataBean {
        //@@DataBean

        public static class RecordsBean {
            //@@RecordsBean
        }
    }
}
