/*
 * Checks that both share buttons on the invite screen build a request and pass it to the WeChat
 * SDK. The SDK logs "sendReq failed" under its tag when it will not send. That log line is counted
 * once per attempt.
 */
package com.valrarel.xiaotuan.sdk;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.InviteVIPActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * WeChat share: the request is built and handed to the WeChat SDK, which, with no genuine WeChat
 * installed here, refuses to send it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXShareTest {

    @After
    public void tearDown() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Counts only lines under the SDK's tag that start with "sendReq failed".
     */
    private static int refusedSends() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.startsWith("sendReq failed")) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void inviteLinkAndCardAreHandedToWeChat() throws Exception {
        Screens.signIn("13800000001");
        InviteVIPActivity invite = Robolectric.buildActivity(InviteVIPActivity.class).setup().get();
        // Runs the work queued during setup first, so the starting count of zero covers any send
        // attempts the screen makes while loading.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, refusedSends());
        invite.findViewById(R.id.bt_share).performClick();
        // Each button must make exactly one send attempt. The count goes up by one per click, with
        // no retries and no extra attempts.
        assertEquals(1, refusedSends());
        invite.findViewById(R.id.bt_share_img).performClick();
        assertEquals(2, refusedSends());
    }
}
