/*
 * Receives a callback URI and reads errCode and errStr from its query. It logs the code, sets the
 * static result code on WXPayEntryActivity and closes at once, so the screen is never shown for
 * long.
 */
package com.valrarel.xiaotuan.pay.alipay;

import android.net.Uri;
import android.util.Log;

import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.wxapi.WXPayEntryActivity;

public class AlipayMiniProgramCallbackActivity extends BaseActivity {

    @Override
    public void initView() {
        super.initView();
        showMsg();
    }

    private void showMsg() {
        if (getIntent() != null) {
            try {
                Uri data = getIntent().getData();
                String command = data.toString();
                String errCode = data.getQueryParameter("errCode");
                Log.i("pay","payresult=="+errCode);
                String errStr = data.getQueryParameter("errStr");
                // The code is set to 13 whatever errCode holds.
                WXPayEntryActivity.WEIXINPAY_RESULT_CODE=13;
                finish();

                Log.i("pay","payresult=="+errCode);

            } catch (Exception e) {
                e.getStackTrace();
            }

        }
    }

}
