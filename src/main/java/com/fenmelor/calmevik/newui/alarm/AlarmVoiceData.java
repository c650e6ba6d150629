/*
 * One alarm sound entry: its numeric id, its display name and the URL of its audio file.
 */
package com.fenmelor.calmevik.newui.alarm;

public class AlarmVoiceData {
    private int id;
    private String name;
    private String fileUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFileUrl() {
        return fileUrl;
    }

}
