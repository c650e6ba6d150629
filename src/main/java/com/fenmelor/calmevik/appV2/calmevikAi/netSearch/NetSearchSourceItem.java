package com.fenmelor.calmevik.appV2.calmevikAi.netSearch;

public class NetSearchSourceItem {
    private String icon;
    private String sourceName;
    private String summary;
    private String title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
