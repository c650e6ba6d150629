/*
 * Pairs an id with a type; both are fixed once constructed.
 */
package com.fenmelor.calmevik.network.request;

public class AlipaySignRequestBody {
    private int id;
    private int type;

    public AlipaySignRequestBody(int id, int type) {
        this.id = id;
        this.type = type;
    }
}
