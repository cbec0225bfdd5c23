/*
 * Drives BindGroupActivity under Robolectric in two ways: typing a code into the invite field and
 * clicking confirm, or clicking scan and handing CustomCaptureActivity a decoded result by hand.
 * Each accepted path must start HomeActivity, save the team code in Hawk under TEAM_CODE and leave
 * the binding screen finishing. Empty or unknown codes must leave the screen open and store
 * nothing. Screens.server() runs before each screen is built, and the @After step finishes
 * whatever screens remain.
 */
package com.valrarel.xiaotuan.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.zxing.Result;
import com.orhanobut.hawk.Hawk;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.login.ui.BindGroupActivity;
import com.valrarel.xiaotuan.login.ui.CustomCaptureActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding to a team on BindGroupActivity, by a typed invite code or a scanned one. */
@RunWith(RobolectricTestRunner.class)
public class BindGroupTest {

    @After
    public void finishScreens() {
        // Finishes every screen AppManager tracks, so screens opened in one test do not stay open
        // into the next.
        AppManager.getInstance().finishAllActivity();
    }

    private static BindGroupActivity open() {
        Screens.server();
        return Robolectric.buildActivity(BindGroupActivity.class).setup().get();
    }

    private static void submit(BindGroupActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.et_invite_code)).setText(code);
        screen.findViewById(R.id.bt_sure).performClick();
    }

    @Test
    public void typedInviteCodeBindsTheTeamAndOpensHome() throws Exception {
        BindGroupActivity screen = open();
        submit(screen, "TD6688");
        Login.started(HomeActivity.class);
        assertEquals("TD6688", Hawk.get("TEAM_CODE"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unknownOrEmptyCodeIsRefused() throws Exception {
        BindGroupActivity screen = open();
        // Both refusals happen on one screen: the empty string gets its own toast, then NOPE99
        // gets a different one, and the screen stays usable between them.
        submit(screen, "");
        Login.toast("请输入团长邀请码");
        submit(screen, "NOPE99");
        Login.toast("邀请码不存在");
        assertFalse(screen.isFinishing());
        // Hawk.get with a default of "" returns "" when the key is absent, so this confirms
        // neither refused attempt bound a team.
        assertEquals("", Hawk.get("TEAM_CODE", ""));
    }

    @Test
    public void scannedInviteCodeTakesTheSamePath() throws Exception {
        // The camera permission is granted up front so the scan click can go straight on to the
        // capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BindGroupActivity screen = open();
        screen.findViewById(R.id.iv_scan).performClick();
        // Runs the main-looper work the click posted, so the capture screen's start is queued
        // before Login.started looks for it.
        shadowOf(getMainLooper()).idle();
        Intent scan = Login.started(CustomCaptureActivity.class);
        CustomCaptureActivity capture = Login.open(scan);
        // Feeds a decoded QR result directly; the assertions below expect TD6688 to be drawn out
        // of this URL text.
        capture.onScanResultCallback(new Result("https://applet.example/invite?code=!!TD6688!!", null, null, null));
        Login.started(HomeActivity.class);
        assertEquals("TD6688", Hawk.get("TEAM_CODE"));
        assertTrue(capture.isFinishing());
        // By the time this check runs the binding screen may already be destroyed rather than only
        // finishing, so either state counts.
        assertTrue(screen.isDestroyed() || screen.isFinishing());
    }
}
