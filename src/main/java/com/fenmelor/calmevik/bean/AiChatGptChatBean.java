package com.fenmelor.calmevik.bean;

import com.fenmelor.calmevik.network.result.CompletionsResult;

public class AiChatGptChatBean {
    public AiChatGptChatBean(CompletionsResult arg0, String arg1, int arg2, int arg3, int arg4) {
    }

    public AiChatGptChatBean(String arg0, String arg1, int arg2, int arg3, String arg4) {
    }
}
