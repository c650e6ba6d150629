/*
 * Request body for editing an existing collect entry, identified by collectId, with a new title,
 * type, content summary and remark.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class CollectUpdateRequest {
    /**
     * A primitive long, so an id that was never set reads 0 rather than null.
     */
    private long collectId;
    private String title;
    /**
     * A boxed Long, so it can be left null.
     */
    private Long type;
    private String contentSummary;
    private String remark;

    public long getCollectId() {
        return collectId;
    }

    public String getTitle() {
        return title;
    }

    public Long getType() {
        return type;
    }

    public void setCollectId(long collectId) {
        this.collectId = collectId;
    }

    public void setContentSummary(String contentSummary) {
        this.contentSummary = contentSummary;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
