package com.calmevik.galaxy.network.result;

/**
 * One web page found by online search, as shown under an answer and stored with it.
 */
public class OnlineSearchResultListResult {

    private int rank;
    private String title;
    private String content;
    private String url;
    private String source;
    private String logoUrl;
    private String publishTime;

    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSource() {
        return source;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
