// Stand-in for the UnionPay SDK, a pay service that is not rebuilt here. It takes no payment:
// every order is answered "fail" (unpaid) unless a test's own call sets another answer.
package com.unionpay;

import android.content.Context;

public final class UPPayAssistEx {

    public interface PayResultListener {
        void onPayResult(String result);
    }

    private static String answer = "fail";

    public static void setAnswerForTest(String result) {
        answer = result;
    }

    public static void startPay(Context context, String orderInfo, PayResultListener listener) {
        listener.onPayResult(answer);
    }
}
