/*
 * Describes one source cited by a web search: the source name, title, summary, link and an icon.
 * It implements Serializable and all its fields are strings, so an instance can be written with
 * standard Java serialization.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netSearch;

import java.io.Serializable;

public class NetSearchSourceItem implements Serializable {
    private String icon;
    private String sourceName;
    private String summary;
    private String title;
    private String url;

    /**
     * Leaves every field null, for code that fills the bean through its setters.
     */
    public NetSearchSourceItem() {
    }

    /**
     * Sets every field except icon, which stays null until setIcon is called.
     */
    public NetSearchSourceItem(String sourceName, String title, String summary, String url) {
        this.sourceName = sourceName;
        this.title = title;
        this.summary = summary;
        this.url = url;
    }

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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
