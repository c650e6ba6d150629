/*
 * Holds one memory entry as a mutable bean: a numeric id, a category code, the text content, a
 * source, and creation and update times kept as strings.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.memory;

/**
 * CalmevikAi 记忆列表项。
 */
public class CalmevikAiMemoryItem {

    /**
     * A primitive long, so it reads 0 until setId is called.
     */
    private long id;
    private String categoryCode;
    private String content;
    private String source;
    /**
     * Both times are stored exactly as given, with no parsing or format check.
     */
    private String createTime;
    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
