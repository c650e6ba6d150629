/*
 * Mutable payload naming an instruction id and, optionally, a conversation id; the three
 * constructors set neither, only the first, or both.
 */
package com.fenmelor.calmevik.network.request;

public class DeleteChatgptUserChatBody {
    private Integer instructionId;//指令Id
    private String conversationId;//学习窗口conversationId

    public DeleteChatgptUserChatBody() {
    }

    /**
     * Leaves conversationId null, so the body holds only instructionId unless the setter fills it
     * later.
     */
    public DeleteChatgptUserChatBody(Integer instructionId) {
        this.instructionId = instructionId;
    }

    public DeleteChatgptUserChatBody(Integer instructionId, String conversationId) {
        this.instructionId = instructionId;
        this.conversationId = conversationId;
    }

    public Integer getInstructionId() {
        return instructionId;
    }

    public void setInstructionId(Integer instructionId) {
        this.instructionId = instructionId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }
}
