/*
 * Holds one boxed task id, stored as given, including null.
 */
package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

public class TaskCreationSongRequest {
    private Long taskId;

    public TaskCreationSongRequest(Long taskId) {
        this.taskId = taskId;
    }
}
