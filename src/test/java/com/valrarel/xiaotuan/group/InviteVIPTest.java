/*
 * Opens the invite screen as the leader and checks the invite code and team name texts. It then
 * reads the drawn QR bitmap back with the zxing decoder, so the encoded link is compared as text
 * rather than as pixels. The share buttons are pressed only to check that the screen stays open.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.king.zxing.util.CodeUtils;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.group.ui.activity.InviteVIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Inviting members from the mine page's 邀请会员: the invite code, its QR code, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class InviteVIPTest {

    @Test
    public void leaderSeesTheInviteQrCodeAndShares() throws Exception {
        Team.signIn(Team.LEADER);
        InviteVIPActivity activity = Robolectric.buildActivity(InviteVIPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteVIPActivity.class)).setup().get();
        assertEquals("邀请码：TD6688", ((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString());
        assertEquals("阳光小团", ((TextView) activity.findViewById(R.id.tv_group_name)).getText().toString());

        // The code image must be a BitmapDrawable 360 pixels wide; decoding it checks its content,
        // not its look.
        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_code)).getDrawable()).getBitmap();
        assertEquals(360, code.getWidth());
        assertEquals("https://applet.example/h5/index.html#/wxtdownload?inviteCode=!!TD6688!!&teamName=阳光小团",
                CodeUtils.parseQRCode(code));

        // the card is captured as drawn on screen
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.bt_share).performClick();
        activity.findViewById(R.id.bt_share_img).performClick();
        assertFalse(activity.isFinishing());
    }
}
