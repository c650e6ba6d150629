package com.fenmelor.calmevik.newui.mine;

public class LogOutCodeRequest {
    public LogOutCodeRequest(String arg0, String arg1, String arg2, String arg3) {
    }
}
