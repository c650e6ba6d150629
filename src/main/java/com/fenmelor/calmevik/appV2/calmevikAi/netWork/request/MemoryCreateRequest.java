/*
 * Write-only request body for adding a memory entry with a category code and its text content.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class MemoryCreateRequest {
    private String categoryCode;
    private String content;

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
