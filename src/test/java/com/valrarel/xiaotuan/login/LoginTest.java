/*
 * Covers phone-plus-SMS login on LoginActivity, which is reached by clicking the login button of a
 * freshly built BindGroupActivity. It also covers the return to login when HomeActivity starts
 * with a bad token. The main path checks when the get-code button is enabled, reads the sent code
 * from the server log and ticks the protocol box. It then expects HomeActivity, the phone saved in
 * SpUtil, and a token the server answers for. Refused attempts must leave no token stored.
 */
package com.valrarel.xiaotuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.BindGroupActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Logging in with phone and SMS code, and the login an expired token asks for. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800000004";

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /** LoginActivity as the team-binding screen opens it (its "login" button). */
    private static LoginActivity open() throws Exception {
        Screens.server();
        BindGroupActivity bind = Robolectric.buildActivity(BindGroupActivity.class).setup().get();
        bind.findViewById(R.id.bt_login).performClick();
        return Login.open(Login.started(LoginActivity.class));
    }

    private static void type(LoginActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void phoneAndSmsCodeLogIn() throws Exception {
        LoginActivity screen = open();
        // With ten digits the get-code button is expected to be disabled; the eleven-digit PHONE
        // typed next enables it.
        type(screen, R.id.et_phone_num, "1380000000");
        assertFalse(screen.findViewById(R.id.tv_gain_code).isEnabled());
        type(screen, R.id.et_phone_num, PHONE);
        assertTrue(screen.findViewById(R.id.tv_gain_code).isEnabled());
        int mark = Login.mark();
        screen.findViewById(R.id.tv_gain_code).performClick();
        type(screen, R.id.et_verification_code, Login.sms(mark, PHONE, "login"));
        // Filling both fields enables the login button even before the protocol box is ticked; the
        // tick is checked only on click.
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        ((CheckBox) screen.findViewById(R.id.cb_login_protocol_tv)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        Login.started(HomeActivity.class);
        assertEquals(PHONE, SpUtil.find("CURRENT_PHONE_NUM"));
        // Queries the server directly with the stored token; the user data it returns must mention
        // PHONE, tying the token to that account.
        assertTrue(Screens.post("user/index", "token=" + SpUtil.find("token")).contains(PHONE));
    }

    @Test
    public void wrongCodeOrUncheckedProtocolIsRefused() throws Exception {
        LoginActivity screen = open();
        type(screen, R.id.et_phone_num, PHONE);
        type(screen, R.id.et_verification_code, "000000x");
        screen.findViewById(R.id.btn_login).performClick();
        // The unticked protocol box is reported first, even though the code is also wrong.
        Login.toast("请勾选协议");
        ((CheckBox) screen.findViewById(R.id.cb_login_protocol_tv)).setChecked(true);
        screen.findViewById(R.id.btn_login).performClick();
        Login.toast("验证码错误");
        // SpUtil.find returning null means neither attempt saved a token.
        assertEquals(null, SpUtil.find("token"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void expiredTokenOpensLogin() throws Exception {
        // Signs PHONE in, then replaces its saved token with "expired", so HomeActivity starts
        // with a token the test expects to be refused, which leads to LoginActivity.
        Screens.signIn(PHONE);
        SpUtil.saveOrUpdate("token", "expired");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The wait sits in try so the controller below is driven through pause, stop and destroy
        // even if LoginActivity never starts.
        try {
            Login.started(LoginActivity.class);
        } finally {
            home.pause().stop().destroy();
        }
    }
}
