/*
 * Tests the account settings screen, reached by tapping the settings icon on the mine tab, through
 * PersonScreens helpers that make members and find dialogs, toasts and the next started screen.
 * One test reads the binding labels of a member whose WeChat row shows bound, unbinds it through
 * the confirm dialog, then logs out. It then checks that the stored token is gone and that the
 * server no longer answers it with errorCode 0. The other test taps each row in turn and ends by
 * cancelling the account, after which signing in with the same phone answers errorCode 63020005.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.GroupRegisterSuccessActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.person.ui.AccountSettingActivity;
import com.valrarel.xiaotuan.person.ui.FeedBackActivity;
import com.valrarel.xiaotuan.webview.WebviewActivity;
import com.valrarel.xiaotuan.webview.utils.PhoneModelUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Account settings, opened from the mine tab's settings icon. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingTest {

    /**
     * Finishes, through AppManager, this test's screens so that they do not carry into the next
     * test.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Opens the mine tab, taps its settings icon, and returns the AccountSettingActivity that the
     * tap started.
     */
    private static AccountSettingActivity open() throws Exception {
        HomeActivity home = PersonScreens.mineTab();
        home.findViewById(R.id.iv_set).performClick();
        return PersonScreens.next(home, AccountSettingActivity.class);
    }

    private static String text(AccountSettingActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void unbindWeChatThenLogOut() throws Exception {
        // The new member's token is kept before log-out removes it from SpUtil, so the server can
        // still be asked about this user afterwards.
        PersonScreens.newBoundMember(3);
        String token = SpUtil.find("token");
        AccountSettingActivity screen = open();
        assertEquals("已绑定", text(screen, R.id.tv_bind_right));
        assertEquals("未绑定", text(screen, R.id.tv_bind_dy_right));
        // The member starts with only the WeChat row bound and no real-name check.
        assertEquals("未实名", text(screen, R.id.tv_certification));
        assertEquals(PhoneModelUtils.getVersion(screen), text(screen, R.id.tv_version));

        screen.findViewById(R.id.rl_bind_wx).performClick();
        Dialog dialog = PersonScreens.dialog();
        assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(screen.getString(R.string.unbind_wx), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // tv_right confirms the unbind; the toast shows that the server agreed.
        dialog.findViewById(R.id.tv_right).performClick();
        PersonScreens.waitToast("解除绑定成功");
        assertEquals("未绑定", text(screen, R.id.tv_bind_right));
        // The server now keeps an empty WeChat union id, matching the label change on screen.
        assertEquals("", PersonScreens.userIndex(token).getString("userWechatUnionid"));

        screen.findViewById(R.id.bt_logout).performClick();
        Screens.waitFor("log out", screen::isFinishing);
        // Log-out removes the stored token.
        assertNull(SpUtil.find("token"));
        // The login screen is started on the application context, so its Intent is read from the
        // application's shadow rather than the screen's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Screens.server();
        // Any errorCode other than "0" shows that the server no longer accepts the old token.
        assertTrue(!"0".equals(JSON.parseObject(Screens.post("user/index", "token=" + token)).getString("errorCode")));
    }

    @Test
    public void rowsOpenTheirPagesAndUnboundRowsDoNothing() throws Exception {
        String phone = PersonScreens.newMember();
        AccountSettingActivity screen = open();
        screen.findViewById(R.id.rl_bind_dy).performClick();
        // For an unbound member, tapping this row opens no dialog.
        assertNull(PersonScreens.dialog());

        screen.findViewById(R.id.rl_clear_catch).performClick();
        assertEquals("清除缓存成功", PersonScreens.toast());
        // After the cache is cleared, the size label reads 0K.
        assertEquals("0K", text(screen, R.id.tv_clear_catch));

        screen.findViewById(R.id.rl_user_privacy).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), page.getComponent().getClassName());
        // Both the privacy-policy and the user-agreement rows open WebviewActivity; only the title
        // extra tells them apart.
        assertEquals("隐私政策", page.getStringExtra("title"));
        screen.findViewById(R.id.rl_user_protocol).performClick();
        assertEquals("用户协议", shadowOf(screen).getNextStartedActivity().getStringExtra("title"));
        screen.findViewById(R.id.rl_reback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.rl_logout).performClick();
        Dialog dialog = PersonScreens.dialog();
        assertEquals("账户注销须知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(screen.getString(R.string.unsubscribe), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // Confirming the cancellation notice closes the screen and starts several screens in a
        // row.
        dialog.findViewById(R.id.tv_right).performClick();
        Screens.waitFor("cancelled", screen::isFinishing);
        Intent notice = shadowOf(screen).getNextStartedActivity();
        // Later started Intents are read until the register-success notice is reached, skipping
        // the others started alongside it.
        while (!GroupRegisterSuccessActivity.class.getName().equals(notice.getComponent().getClassName())) {
            notice = shadowOf(screen).getNextStartedActivity(); // the log-out opens the login page too
        }
        // The notice is opened with type 1 rather than the default 0.
        assertEquals(1, notice.getIntExtra("type", 0));
        assertNull(SpUtil.find("token"));
        // the server no longer knows the phone: signing in again asks for an invite code
        Screens.post("message/getPhoneCaptcha", "phone=" + phone + "&msgType=login");
        // lastCode reads the captcha just sent for the login type, so only the unknown phone can
        // cause the error code.
        assertEquals("63020005", JSON.parseObject(Screens.post("user/login",
                "loginTypeApp=1&phone=" + phone + "&captcha=" + PersonScreens.lastCode(phone, "login"))).getString("errorCode"));
    }
}
