package com.calmevik.magic_voice.bean;

/**
 * Outcome of writing a document file: whether it was written, and its path.
 */
public class DocumentBean {
    private boolean success;
    private String filePath;

    public DocumentBean(boolean success, String filePath) {
        this.success = success;
        this.filePath = filePath;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
