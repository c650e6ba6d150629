package com.fenmelor.calmevik.network.request;

public class DeleteChatgptUserImageBody {
    public DeleteChatgptUserImageBody(int id) {
    }
}
