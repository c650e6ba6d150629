package com.calmevik.magic_voice.bean;

/**
 * Result of a file-name dialog: the action ("onSave", "onCancel", "onClose", "ai") and its text.
 */
public class FileNameBean {
    private String action;
    private String extras;

    public FileNameBean(String action, String extras) {
        this.action = action;
        this.extras = extras;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
