package com.fenmelor.calmevik.bean;

import java.util.List;

public class DataBean {
    public String bleMac;
    public String imageUrl;
    public boolean isSelect;
    public String title;
    private int skipCommodityId;
    private String skipWechatMiniProgramId;
    private String skipWechatMiniProgramUrl;
    private String testData3;
    private List<DataBean> testData4;
    private String testData5;
    private String testData6;
    private int viewType;

    public DataBean(String arg0, String arg1, int arg2) {
    }

    public int getSkipCommodityId() {
        return skipCommodityId;
    }

    public String getSkipWechatMiniProgramId() {
        return skipWechatMiniProgramId;
    }

    public String getSkipWechatMiniProgramUrl() {
        return skipWechatMiniProgramUrl;
    }

    public String getTestData3() {
        return testData3;
    }

    public List<DataBean> getTestData4() {
        return testData4;
    }

    public String getTestData5() {
        return testData5;
    }

    public String getTestData6() {
        return testData6;
    }

    public int getViewType() {
        return viewType;
    }
}
