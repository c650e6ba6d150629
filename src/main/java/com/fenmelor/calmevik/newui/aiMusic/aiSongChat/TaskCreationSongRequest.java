package com.fenmelor.calmevik.newui.aiMusic.aiSongChat;

public class TaskCreationSongRequest {
    public TaskCreationSongRequest(Long taskId) {
    }
}
