/*
 * Stand-in for UnionPay's UPPayAssistEx (com.unionpay), which no registry here serves. There is no
 * UnionPay app here: a payment is never started and no result is delivered, so the order stays
 * unpaid.
 */
package com.unionpay;

import android.content.Context;
import android.util.Log;

public class UPPayAssistEx {

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.i("UPPayAssistEx", "payment not started, no UnionPay app (tn " + tn + ", mode " + mode + ")");
    }
}
