/*
 * Stand-in for the Alipay SDK's pay task (not served by a registry): billing is not rebuilt, so every
 * payment answers unpaid, in the SDK's answer form (resultStatus 4000: the order was not paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", "");
        return answer;
    }
}
