/*
 * Wraps a single int id that is fixed at construction.
 */
package com.fenmelor.calmevik.network.request;

public class DeleteChatgptUserImageBody {
    private int id;

    public DeleteChatgptUserImageBody(int id) {
        this.id = id;
    }
}
