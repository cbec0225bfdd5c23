/*
 * Walks the two-step password reset. ChangePasswordFirstStepActivity is built from an intent
 * carrying the phone and a type of 1; it asks for an SMS code, checks it and starts
 * ChangePasswordActivity. That second screen is opened from the intent that was started and takes
 * the new password. Codes are read back from the server log after a mark taken just before each
 * request, so earlier codes are ignored. A successful change must finish both screens; a code
 * entered before any request, or a wrong one, must leave the first step open.
 */
package com.valrarel.xiaotuan.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.ChangePasswordActivity;
import com.valrarel.xiaotuan.login.ui.ChangePasswordFirstStepActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Finding a password again: the SMS step, then the new password (started from its intent). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /**
     * One fixed number for both tests; the first step's title must echo it.
     */
    private static final String PHONE = "13800000002";

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    private static ChangePasswordFirstStepActivity firstStep() {
        Screens.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordFirstStepActivity.class)
                .putExtra("phone_num", PHONE)
                .putExtra("type", 1);
        return Robolectric.buildActivity(ChangePasswordFirstStepActivity.class, intent).setup().get();
    }

    @Test
    public void smsStepThenNewPassword() throws Exception {
        ChangePasswordFirstStepActivity first = firstStep();
        assertEquals("请输入" + PHONE + "收到的短信验证码", ((TextView) first.findViewById(R.id.tv_input_title)).getText().toString());
        // The log size is taken before the send click, so Login.sms only looks at lines added by
        // this request.
        int mark = Login.mark();
        first.findViewById(R.id.tv_gain_code).performClick();
        ((EditText) first.findViewById(R.id.et_verification_code)).setText(Login.sms(mark, PHONE, "reset"));
        first.findViewById(R.id.btn_login).performClick();
        // Login.started skips other starts and returns the intent for ChangePasswordActivity;
        // Login.open builds the screen from that intent, so any extras the first step passed are
        // carried along.
        ChangePasswordActivity second = Login.open(Login.started(ChangePasswordActivity.class));
        ((EditText) second.findViewById(R.id.et_new_password)).setText("secret88");
        second.findViewById(R.id.btn_login).performClick();
        Login.toast("修改成功");
        assertTrue(second.isFinishing());
        // Success must finish the first step as well, not only the second screen.
        assertTrue(first.isFinishing());
    }

    @Test
    public void codeRefusedBeforeAskingOrWhenWrong() throws Exception {
        ChangePasswordFirstStepActivity first = firstStep();
        ((EditText) first.findViewById(R.id.et_verification_code)).setText("123456");
        // No code has been requested yet on this screen, so even a well-formed six-digit code is
        // refused with the request-first toast.
        first.findViewById(R.id.btn_login).performClick();
        Login.toast("请先获取验证码");
        int mark = Login.mark();
        first.findViewById(R.id.tv_gain_code).performClick();
        // The sent code is waited for but not used; this makes sure the request has completed
        // before the wrong code is submitted.
        Login.sms(mark, PHONE, "reset");
        ((EditText) first.findViewById(R.id.et_verification_code)).setText("000000x");
        // A seven-character value that cannot match the sent code gives the wrong-code toast.
        first.findViewById(R.id.btn_login).performClick();
        Login.toast("验证码错误");
        assertFalse(first.isFinishing());
    }
}
