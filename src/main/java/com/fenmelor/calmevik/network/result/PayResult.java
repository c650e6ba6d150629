package com.fenmelor.calmevik.network.result;

import java.util.Map;

public class PayResult extends BaseResult {
    private String result;
    private String resultStatus;

    public PayResult(Map<String,String> arg0) {
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
