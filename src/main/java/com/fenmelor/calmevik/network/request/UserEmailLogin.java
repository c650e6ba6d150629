package com.fenmelor.calmevik.network.request;

public class UserEmailLogin {
    public UserEmailLogin(String arg0, String arg1, String arg2) {
    }
}
