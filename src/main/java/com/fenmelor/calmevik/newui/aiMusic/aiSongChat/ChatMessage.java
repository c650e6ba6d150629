/*
 * Holds one chat entry: its row type, the assistant's thinking text and answer text, and flags for
 * streaming and for which action row to offer. Text can be set whole or grown piece by piece with
 * the append methods. The getters return an empty string in place of null.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

public class ChatMessage {
    public static final int TYPE_USER = 0;
    public static final int TYPE_ASSISTANT = 1;

    // 内容类型标识
    public static final int CONTENT_TYPE_THINKING = 0; // 思考过程
    public static final int CONTENT_TYPE_ACTUAL = 1;   // 实际回答

    private int type; // TYPE_USER or TYPE_ASSISTANT
    private String thinkingContent; // 助手的思考过程内容
    private String actualContent;   // 助手的实际回答内容

    // 流式消息相关状态
    private boolean isStreaming;

    private boolean isShowSupplement;

    private boolean isShowAdjust;
    // 方便兼容用户消息
    public ChatMessage(int type, String content) {
        // Both message types keep content in actualContent. An assistant message also starts with
        // empty thinking text, and all flags start false.
        this.type = type;
        if (this.type == TYPE_USER) {
            // 用户消息使用 actualContent
            this.actualContent = content;
        } else {
            // 助手消息保留初始内容，思考过程初始化为空，后续累积内容
            this.actualContent = content;
            this.thinkingContent = "";
        }
        this.isStreaming = false;
        this.isShowSupplement = false;
        this.isShowAdjust = false;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 兼容用户消息
    public String getContent() {
        // Shares actualContent with getActualContent, so user and assistant text are read from the
        // same field.
        return (actualContent != null) ? actualContent : "";
    }

    // 兼容用户消息
    public void setContent(String content) {
        this.actualContent = content;
    }

    public String getThinkingContent() {
        return (thinkingContent != null) ? thinkingContent : "";
    }

    public void setThinkingContent(String thinkingContent) {
        this.thinkingContent = thinkingContent;
    }

    public String getActualContent() {
        return (actualContent != null) ? actualContent : "";
    }

    public void setActualContent(String actualContent) {
        this.actualContent = actualContent;
    }

    // 追加思考过程内容
    public void appendThinkingContent(String content) {
        // A null start, possible after setThinkingContent(null), is turned into an empty string
        // first. A null argument appends the text "null" through Java string concatenation.
        if (thinkingContent == null) {
            thinkingContent = "";
        }
        thinkingContent += content;
    }

    // 追加实际回答内容
    public void appendActualContent(String content) {
        // Null handling is the same as in appendThinkingContent.
        if (actualContent == null) {
            actualContent = "";
        }
        actualContent += content;
    }

    // 流式状态管理
    public boolean isStreaming() {
        return isStreaming;
    }

    public void setStreaming(boolean streaming) {
        isStreaming = streaming;
    }

    public boolean isShowSupplement() {
        return isShowSupplement;
    }

    public void setShowSupplement(boolean showSupplement) {
        isShowSupplement = showSupplement;
    }

    public boolean isShowAdjust() {
        return isShowAdjust;
    }

    public void setShowAdjust(boolean showAdjust) {
        isShowAdjust = showAdjust;
    }

}
