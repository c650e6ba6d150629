/*
 * Wraps one serial-number string, which the constructor sets once.
 */
package com.fenmelor.calmevik.network.request;

public class BindSnRequest {
    private String connectingSN;

    public BindSnRequest(String connectingSN) {
        this.connectingSN = connectingSN;
    }
}
