/*
 * Gives the list of guide picture URLs to show for a product number, wrapping each URL in one
 * bean. The list is chosen by exact product number, and the URLs are added in their numbered
 * order, so the list order is the order the pages appear.
 */
package com.fenmelor.calmevik.bean;

import java.util.ArrayList;
import java.util.List;

public class DeviceUsageGuideBean {
    private String picUrl;


    /**
     * Builds a new ArrayList on each call, so callers may change it freely. Product number 7 gives
     * seven entries and 5 gives five. Any other number gives an empty list, never null, so callers
     * should check isEmpty rather than null.
     */
    public static List<DeviceUsageGuideBean> getDeviceUsageGuideBeanPicUrls(int productNumber) {
        List<DeviceUsageGuideBean> picUrls = new ArrayList<>();
        if (productNumber == 7) {
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_1.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_2.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_3.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_4.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_5.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_6.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/deviceGuide/s5_guide_7.webp"));
        } else if (productNumber == 5) {
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/device/user_guide/ic_user_guide_1.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/device/user_guide/ic_user_guide_2.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/device/user_guide/ic_user_guide_3.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/device/user_guide/ic_user_guide_4.webp"));
            picUrls.add(new DeviceUsageGuideBean("https://cdn.example/device/user_guide/ic_user_guide_5.webp"));
        }

        return picUrls;
    }

    /**
     * Stores the URL as given; null or empty values are not rejected.
     */
    public DeviceUsageGuideBean(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
