/*
 * Holds one chat message, either a user question or an AI answer, along with its ids and the
 * streaming state the adapter reads.
 */
package com.fenmelor.calmevik.appV2.aiBrain;

public class AskItem {
    public static final int TYPE_USER = 1;
    public static final int TYPE_AI = 2;

    public String messageId;
    public Integer userQuestionId;
    public Integer assistantAnswerId;
    public String content;
    public final String time;
    public final int type;
    /**
     * When this or isThinkingPlaceholder is true, the adapter hides retry and copy and turns off
     * text selection.
     */
    public boolean isStreaming;
    public boolean isThinkingPlaceholder;

    public AskItem(String content, String time, int type) {
        this.content = content;
        this.time = time;
        this.type = type;
    }
}
