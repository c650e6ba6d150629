package com.calmevik.galaxy.bean;

import com.calmevik.galaxy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One banner picture: imageUrl is a URL string or a drawable resource id, both of which Glide
 * loads.
 */
public class DataBean {

    public Object imageUrl;
    public String title;
    public int viewType;

    public DataBean(Object imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * The profile banner's fixed pictures, shown before any come from the server.
     */
    public static List<DataBean> getTestData6() {
        List<DataBean> list = new ArrayList<>();
        list.add(new DataBean(R.drawable.ic_default_avatar, null, 1));
        list.add(new DataBean(R.drawable.ic_default_avatar, null, 1));
        list.add(new DataBean(R.drawable.ic_default_avatar, null, 1));
        return list;
    }
}
