package com.fenmelor.calmevik.network.result;

import java.util.Map;

/**
 * The map that the Alipay SDK returns from a pay call, read by key: resultStatus ("9000" means
 * paid), result (the signed result string) and memo. Missing keys leave the field null.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
