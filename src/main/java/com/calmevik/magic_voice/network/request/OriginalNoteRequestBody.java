/*
 * Holds the title, the text, the original text and a type code of a new note, all given at
 * construction. Unlike NoteRequestBody, it has no id, user id or paging fields. Its type is a
 * primitive int, so it can never be null and reads as whatever value the caller passed.
 */
package com.calmevik.magic_voice.network.request;

/**
 * Body of a new note saved straight from a recording.
 */
public class OriginalNoteRequestBody {
    private String title;
    private String content;
    private String originalContent;
    private int type;

    public OriginalNoteRequestBody(String title, String content, String originalContent, int type) {
        this.title = title;
        this.content = content;
        this.originalContent = originalContent;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOriginalContent() {
        return originalContent;
    }

    public void setOriginalContent(String originalContent) {
        this.originalContent = originalContent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
