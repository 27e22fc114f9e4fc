// Stand-in for Alipay's com.alipay.sdk.app.PayTask. No Alipay wallet is installed and its gateway is out of reach, so
// payV2 answers, after a short wait, what the SDK answers then: resultStatus 6001, the payment was not made. Like the
// SDK it blocks, so it is called off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final long WAIT_MS = 500;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        try {
            Thread.sleep(WAIT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
