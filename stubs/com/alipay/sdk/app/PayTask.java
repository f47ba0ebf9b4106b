// Stands in for the Alipay SDK's PayTask: paying is not available here, so every order answers not paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "0";
    }

    /** Result keys as the SDK gives them; status 4000 is a failed, unpaid order. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "not available");
        return result;
    }
}
