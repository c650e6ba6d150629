/*
 * Carries the prompt text and an integer source type that AiSongViewModel.creationSong passes to
 * its network request; the setters can change both after construction.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

public class CreationSongRequest {

    private String prompt;
    private int sourceType;

    public CreationSongRequest(String prompt, int sourceType) {
        this.prompt = prompt;
        this.sourceType = sourceType;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
