/*
 * Tests WeChat and Douyin login in Robolectric against the server that Screens.server() starts.
 * boundCode first logs in with a fresh code and takes the errorMsg of that answer. It passes that
 * value to user/bindPhone as the access token, together with an SMS code read back for the seeded
 * phone. The answer tests then feed the same code into the login path: WeChat through
 * Login.weChatAnswer and Login.open, Douyin through an SDK response bundled into the
 * DouYinEntryActivity intent. Each expects HomeActivity to start and the stored current phone to
 * equal the seeded one.
 */
package com.valrarel.xiaotuan.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.douyinapi.DouYinEntryActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/** WeChat and Douyin login: the answer each SDK hands back logs a bound account in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private static final String PHONE = "13800000002";

    @After
    public void finishScreens() {
        // Finishing every activity after each test keeps screens started by one test from
        // lingering into the next.
        AppManager.getInstance().finishAllActivity();
    }

    /** Binds a new WeChat ("3") or Douyin ("4") code to the seeded member, as an earlier login did. */
    private static String boundCode(String loginTypeApp) throws Exception {
        // A random UUID gives each call a code that has not been bound before.
        String code = UUID.randomUUID().toString();
        String key = loginTypeApp.equals("3") ? "wxcode" : "douyinCode";
        // The errorMsg of this first login answer is what this code later sends to bindPhone as
        // the access token.
        String failToken = JSON.parseObject(Screens.post("user/login", "loginTypeApp=" + loginTypeApp + "&" + key + "=" + code))
                .getString("errorMsg");
        // The mark is taken before the captcha request and passed to Login.sms with the same phone
        // and msgType, so these three steps must stay in this order.
        int mark = Login.mark();
        Screens.post("message/getPhoneCaptcha", "phone=" + PHONE + "&msgType=bindphone");
        String sms = Login.sms(mark, PHONE, "bindphone");
        // "3" picks accessToken and any other value picks douyinAccessToken, matching the wxcode
        // or douyinCode choice made above.
        String tokenKey = loginTypeApp.equals("3") ? "accessToken" : "douyinAccessToken";
        Screens.post("user/bindPhone", "phone=" + PHONE + "&code=" + sms + "&" + tokenKey + "=" + failToken);
        return code;
    }

    @Test
    public void weChatLoginWithoutWeChatAppSaysSo() throws Exception {
        Screens.server();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The test expects the not-installed toast on this tap, so no WeChat client is present in
        // this environment.
        screen.findViewById(R.id.tv_wx_login).performClick();
        Login.toast("您的设备未安装微信客户端");
    }

    @Test
    public void weChatAnswerLogsIn() throws Exception {
        Screens.server();
        Login.open(Login.weChatAnswer(boundCode("3")));
        Login.started(HomeActivity.class);
        assertEquals(PHONE, SpUtil.find("CURRENT_PHONE_NUM"));
    }

    @Test
    public void douyinAnswerLogsIn() throws Exception {
        Screens.server();
        // The SDK response carries the bound code as authCode, and toBundle writes it into the
        // extras that the entry activity is built with; setup() then runs it through create, start
        // and resume.
        Authorization.Response resp = new Authorization.Response();
        resp.authCode = boundCode("4");
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class).putExtras(extras);
        Robolectric.buildActivity(DouYinEntryActivity.class, answer).setup();
        Login.toast("授权成功");
        Login.started(HomeActivity.class);
        assertEquals(PHONE, SpUtil.find("CURRENT_PHONE_NUM"));
    }
}
