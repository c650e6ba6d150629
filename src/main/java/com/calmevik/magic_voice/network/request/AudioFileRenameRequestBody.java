/*
 * Carries the id of an existing audio record together with the name it should take. Both values
 * are set in the constructor and can still be changed through the setters before the body is used.
 */
package com.calmevik.magic_voice.network.request;

/**
 * New name of an audio file.
 */
public class AudioFileRenameRequestBody {
    private long id;
    private String fileName;

    public AudioFileRenameRequestBody(long id, String fileName) {
        this.id = id;
        this.fileName = fileName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
