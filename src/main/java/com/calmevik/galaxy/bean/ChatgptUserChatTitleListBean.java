package com.calmevik.galaxy.bean;

/**
 * One chat title of the voice chat history.
 */
public class ChatgptUserChatTitleListBean {

    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public static class ChatgptUserChatListBean {
    }
}
