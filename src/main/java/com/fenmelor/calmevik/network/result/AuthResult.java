package com.fenmelor.calmevik.network.result;

import java.util.Map;

public class AuthResult extends BaseResult {
    private String resultCode;
    private String resultStatus;

    public AuthResult(Map<String,String> arg0, boolean arg1) {
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
