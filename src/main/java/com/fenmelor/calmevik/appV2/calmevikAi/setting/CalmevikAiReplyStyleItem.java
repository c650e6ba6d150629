/*
 * Holds one reply style row for the settings list: an id, style code, title, description, sort
 * order and whether the row is selected. Every field except the sort order can be read and
 * written; the sort order can only be set.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.setting;

/**
 * CalmevikAi 回复风格列表项。
 */
public class CalmevikAiReplyStyleItem {

    private long id;
    private String styleCode;
    private String title;
    private String desc;
    /**
     * The sort order is kept as text, like the sort order in ReplyStyleListResult.StyleItem.
     */
    private String sortOrder;
    /**
     * Has no counterpart in StyleItem; it defaults to false and changes only through setSelected.
     */
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStyleCode() {
        return styleCode;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
