package com.teldera.FengRuiNong.bean;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
