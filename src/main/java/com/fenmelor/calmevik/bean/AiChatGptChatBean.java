/*
 * Bundles a CompletionsResult with a url, a position, a type and an id. The constructor is the
 * only place in the class that assigns them.
 */
package com.fenmelor.calmevik.bean;

import com.fenmelor.calmevik.network.result.CompletionsResult;

public class AiChatGptChatBean {
    private CompletionsResult result;
    private String url;
    private int position;
    private int type;
    private int id;

    public AiChatGptChatBean(CompletionsResult result, String url, int position, int type, int id) {
        this.result = result;
        this.url = url;
        this.position = position;
        this.type = type;
        this.id = id;
    }
}
