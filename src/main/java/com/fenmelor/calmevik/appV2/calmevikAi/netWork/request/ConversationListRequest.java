/*
 * Fixed query for one page of conversations, with page number, page size and a search keyword all
 * set at construction.
 */
package com.fenmelor.calmevik.appV2.calmevikAi.netWork.request;

public class ConversationListRequest {
    private String keyword;
    private int page;
    private int size;

    /**
     * The arguments come in the order page, size, keyword; nothing here rejects a null keyword.
     */
    public ConversationListRequest(int page, int size, String keyword) {
        this.page = page;
        this.size = size;
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }
}
