package com.fenmelor.calmevik.bean;

import java.util.ArrayList;
import java.util.List;

public class DataBean {
    public String bleMac;
    public String imageUrl;
    public boolean isSelect;
    public String title;
    private int skipCommodityId;
    private String skipWechatMiniProgramId;
    private String skipWechatMiniProgramUrl;
    private int viewType;

    /**
     * A scanned device: its name, its MAC and the image the supported-device map gives for it.
     */
    public DataBean(String title, String bleMac, String imageUrl) {
        this.title = title;
        this.bleMac = bleMac;
        this.imageUrl = imageUrl;
    }

    public DataBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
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

    public int getViewType() {
        return viewType;
    }

    /**
     * The built-in banner sets that the banners show before, or instead of, the server's list.
     * No artwork ships with them: each set is one slide without an image.
     */
    public static List<DataBean> getTestData3() {
        return builtInSet();
    }

    public static List<DataBean> getTestData4() {
        return builtInSet();
    }

    public static List<DataBean> getTestData5() {
        return builtInSet();
    }

    public static List<DataBean> getTestData6() {
        return builtInSet();
    }

    private static List<DataBean> builtInSet() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(null, null, 1));
        return list;
    }
}
