/*
 * Follows a WeChat login the server has no account for, from the SDK's answer intent through
 * BindPhoneNumActivity. bindScreen() sends a random code so no account matches. bind() types a new
 * phone, requests and enters its bindphone SMS code, and submits. With TEAM_CODE already saved in
 * Hawk, the bind ends on BindPhoneNumSuccessActivity and then Home. Without it,
 * InputInviteCodeActivity opens with the phone in its intent and needs an invite code, typed or
 * scanned, before Home. On the scanned path the test passes CustomCaptureActivity's result to the
 * invite screen by hand.
 */
package com.valrarel.xiaotuan.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.Result;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.BindPhoneNumActivity;
import com.valrarel.xiaotuan.login.ui.BindPhoneNumSuccessActivity;
import com.valrarel.xiaotuan.login.ui.CustomCaptureActivity;
import com.valrarel.xiaotuan.login.ui.InputInviteCodeActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

/**
 * A WeChat login the server does not know yet (63010011): the phone is bound; a phone without a
 * team (63020005) gives an invite code, typed or scanned.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyBindTest {

    @After
    public void finishScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /** WeChat answers with a code nobody is bound to: the bind-phone screen opens. */
    private static BindPhoneNumActivity bindScreen() throws Exception {
        Screens.server();
        // A random code after wx- is bound to nobody; WXEntryActivity, opened from the answer
        // intent, is expected to start the bind-phone screen.
        Login.open(Login.weChatAnswer("wx-" + UUID.randomUUID()));
        return Login.open(Login.started(BindPhoneNumActivity.class));
    }

    private static void bind(BindPhoneNumActivity screen, String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(phone);
        // The mark is taken before the send click so only this request's SMS line is read.
        int mark = Login.mark();
        screen.findViewById(R.id.tv_gain_code).performClick();
        ((EditText) screen.findViewById(R.id.et_code)).setText(Login.sms(mark, phone, "bindphone"));
        screen.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void weChatLoginNeedingAPhoneBindsIt() throws Exception {
        // Saving a team code first sends the bind to the success screen; the two tests without it
        // reach the invite-code screen instead.
        Hawk.put("TEAM_CODE", "TD6688");
        String phone = Login.newPhone();
        bind(bindScreen(), phone);
        BindPhoneNumSuccessActivity done = Login.open(Login.started(BindPhoneNumSuccessActivity.class));
        assertEquals("登录成功，账户已绑定此微信号", ((TextView) done.findViewById(R.id.tv_suc)).getText().toString());
        // The bound phone becomes the current phone number.
        assertEquals(phone, SpUtil.find("CURRENT_PHONE_NUM"));
        // The success screen's button continues to HomeActivity.
        done.findViewById(R.id.btn_login).performClick();
        Login.started(HomeActivity.class);
    }

    @Test
    public void phoneWithoutTeamGivesATypedInviteCode() throws Exception {
        // No TEAM_CODE is saved here, so the new phone has no team and the bind leads to the
        // invite screen.
        String phone = Login.newPhone();
        bind(bindScreen(), phone);
        Intent invite = Login.started(InputInviteCodeActivity.class);
        // The invite screen receives the bound phone under the "phone" extra.
        assertEquals(phone, invite.getStringExtra("phone"));
        InputInviteCodeActivity screen = Login.open(invite);
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText("NOPE99");
        screen.findViewById(R.id.btn_login).performClick();
        // An unknown code is refused on the same screen, which stays usable for the correct code
        // typed next.
        Login.toast("邀请码不存在");
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText("TD6688");
        screen.findViewById(R.id.btn_login).performClick();
        Login.started(HomeActivity.class);
        // The server's account data for the new token must contain "isTeam":0 once the code is
        // accepted.
        assertTrue(Screens.post("user/index", "token=" + SpUtil.find("token")).contains("\"isTeam\":0"));
    }

    @Test
    public void phoneWithoutTeamGivesAScannedInviteCode() throws Exception {
        // The camera permission is granted up front so the scan click can go straight on to the
        // capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String phone = Login.newPhone();
        bind(bindScreen(), phone);
        InputInviteCodeActivity screen = Login.open(Login.started(InputInviteCodeActivity.class));
        screen.findViewById(R.id.iv_scan).performClick();
        // Runs the work the click posted, so the capture screen's start is queued before
        // Login.started looks for it.
        shadowOf(getMainLooper()).idle();
        Intent scan = Login.started(CustomCaptureActivity.class);
        CustomCaptureActivity capture = Login.open(scan);
        // Passes a decoded QR result straight to the capture screen, which must then finish with a
        // result.
        capture.onScanResultCallback(new Result("https://applet.example/invite?code=!!TD6688!!", null, null, null));
        assertTrue(capture.isFinishing());
        // The capture screen's result code and intent are delivered to the invite screen by hand,
        // matched to the scan intent that started it.
        shadowOf(screen).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Login.started(HomeActivity.class);
        // The scanned path ends with the same current phone as the typed one.
        assertEquals(phone, SpUtil.find("CURRENT_PHONE_NUM"));
    }
}
