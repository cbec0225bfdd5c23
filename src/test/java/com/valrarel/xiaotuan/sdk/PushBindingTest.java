/*
 * Checks that logging in by SMS code binds the push account to the phone and that logging out
 * unbinds it. The test reads the SMS code from the server log and fills the login form. It then
 * watches the "home" log tag for the bind and unbind messages. Log out from the settings screen
 * must also bring up the login screen.
 */
package com.valrarel.xiaotuan.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.person.ui.AccountSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The push account: bound to the phone at login, unbound at log out. */
@RunWith(RobolectricTestRunner.class)
public class PushBindingTest {

    /**
     * The phone is both typed into the form and expected at the end of the bind and unbind log
     * messages.
     */
    private static final String PHONE = "13800000003";

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Only an exact match on the "home" tag counts, so the phone must follow the message text with
     * nothing between them.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("home")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginBindsThePhoneAndLogOutUnbindsIt() throws Exception {
        Screens.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText(PHONE);
        // Remembers how long the server log was before the code is requested, so an older code for
        // this phone is never picked up.
        int mark = Screens.server().log().size();
        login.findViewById(R.id.tv_gain_code).performClick();
        String prefix = "SMS code for " + PHONE + " (login): ";
        String[] code = new String[1];
        Screens.waitFor("SMS code", () -> {
            List<String> log = Screens.server().log();
            // Scans only the lines after the mark. If more than one line matches, the last one
            // wins, and the code is the text after the prefix.
            for (int i = mark; i < log.size(); i++) {
                if (log.get(i).startsWith(prefix)) {
                    code[0] = log.get(i).substring(prefix.length());
                }
            }
            return code[0] != null;
        });
        ((EditText) login.findViewById(R.id.et_verification_code)).setText(code[0]);
        ((CheckBox) login.findViewById(R.id.cb_login_protocol_tv)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        // Binding happens after the login request answers, so the test polls the log.
        Screens.waitFor("push bound", () -> logged("bind account success" + PHONE));

        AccountSettingActivity settings = Robolectric.buildActivity(AccountSettingActivity.class).setup().get();
        settings.findViewById(R.id.bt_logout).performClick();
        Screens.waitFor("push unbound", () -> logged("unbind account success" + PHONE));
        // Each read removes one started intent, so the loop drops intents for other screens until
        // the login screen shows up or the wait ends.
        Screens.waitFor("login shown", () -> {
            android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
