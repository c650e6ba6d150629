package com.fenmelor.calmevik.network.request;

public class GooglePayConfirmation {
    private int orderType;

    public GooglePayConfirmation(String arg0, String arg1, String arg2, int arg3) {
    }

    public int getOrderType() {
        return orderType;
    }
}
