package com.fenmelor.calmevik.network.result;

import java.util.Map;

/**
 * The map that the Alipay SDK returns from an auth call. resultStatus and memo are read by key;
 * result is a string of key=value pairs joined by '&', from which result_code ("200" means
 * authorised) is taken. With removeBrackets, quotes around a value are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals("result_code")) {
                String value = pair.substring(eq + 1);
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                resultCode = value;
            }
        }
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
