package com.calmevik.magic_voice.network.result;

public class DocFileListResult extends BaseCommonResult<DocFileListResult.DataBean> {

    public static class DataBean {
        //@@DataBean
    }
}
