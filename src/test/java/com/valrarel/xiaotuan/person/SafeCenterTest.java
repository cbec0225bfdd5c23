/*
 * One Robolectric test that drives SafeCenterActivity for a member who came in through Douyin and
 * bound a phone. It checks the two binding labels, unbinds Douyin through a confirm dialog, then
 * cancels the account. After cancelling it checks that the token is gone from the app's store and
 * that the server refuses it. The mine tab is opened before the activity is built because the mine
 * tab stores the bindings that the safe centre reads.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.person.ui.SafeCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The safe centre (nothing in the app starts it): unbind Douyin, then cancel the account. */
@RunWith(RobolectricTestRunner.class)
public class SafeCenterTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    @Test
    public void unbindDouyinThenCancelTheAccount() throws Exception {
        PersonScreens.newBoundMember(4);
        String token = SpUtil.find("token");
        // the mine tab stores the bindings the safe centre reads
        PersonScreens.mineTab();
        SafeCenterActivity screen = Robolectric.buildActivity(SafeCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SafeCenterActivity.class)).setup().get();
        TextView douyin = screen.findViewById(R.id.tv_bind_dy_right);
        assertEquals("已绑定", douyin.getText().toString());
        assertEquals("未绑定", ((TextView) screen.findViewById(R.id.tv_bind_right)).getText().toString());
        // Tapping the WeChat row while it is unbound is expected to show no dialog.
        screen.findViewById(R.id.rl_bind_wx).performClick();
        assertNull(PersonScreens.dialog());

        screen.findViewById(R.id.rl_bind_dy).performClick();
        // The dialog's right button confirms the unbinding.
        PersonScreens.dialog().findViewById(R.id.tv_right).performClick();
        PersonScreens.waitToast("解除绑定成功");
        assertEquals("未绑定", douyin.getText().toString());
        // The server clears douyinOpenId to an empty string once the unbinding succeeds.
        assertEquals("", PersonScreens.userIndex(token).getString("douyinOpenId"));

        screen.findViewById(R.id.bt_logout).performClick();
        Dialog dialog = PersonScreens.dialog();
        assertEquals("账户注销须知", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("申请注销", ((TextView) dialog.findViewById(R.id.tv_right)).getText().toString());
        // The right button, labelled "申请注销", confirms the cancellation.
        dialog.findViewById(R.id.tv_right).performClick();
        Screens.waitFor("cancelled", screen::isFinishing);
        // Cancelling removes the stored token.
        assertNull(SpUtil.find("token"));
        Screens.server();
        // Any errorCode other than "0" shows that the server no longer accepts the old token.
        assertNotEquals("0", JSON.parseObject(Screens.post("user/index", "token=" + token)).getString("errorCode"));
    }
}
