/*
 * Checks the mine tab for seeded accounts signed in by phone number, which the tests treat as
 * member, leader and staff, and for a freshly created member. Header text, order badges and both
 * menus are compared with server data or fixed labels. Taps are followed by reading the next
 * started Intent from Robolectric's shadow instead of launching the target. The last test picks
 * and uploads a new avatar, then checks the server record and the locally saved icon URL.
 */
package com.valrarel.xiaotuan.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.GroupManageActivity;
import com.valrarel.xiaotuan.login.ui.RegisterActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.order.ui.MyOrderListActivity;
import com.valrarel.xiaotuan.person.ui.MyBrowsingHistoryActivity;
import com.valrarel.xiaotuan.person.ui.TradeAddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: profile, order counts, invite code or upgrade, and the menus of each role. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    private static String name(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_person_name)).getText().toString();
    }

    @Test
    public void memberSeesProfileAndOrderCountsAndOpensTheOrderTab() throws Exception {
        // signIn returns the token used for the direct server queries.
        String token = Screens.signIn("13800000002");
        JSONObject user = PersonScreens.userIndex(token);
        JSONObject counts = JSON.parseObject(Screens.post("order/orderCount", "token=" + token)).getJSONObject("data");
        HomeActivity home = PersonScreens.mineTab();

        // A member's header shows the team name followed directly by the team user id.
        assertEquals(user.getString("teamName") + user.getString("teamUserId"), name(home));
        TextView upgrade = home.findViewById(R.id.tv_copy);
        assertEquals("升级团长", upgrade.getText().toString());
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        RecyclerView orders = home.findViewById(R.id.rv_person_address);
        // The keys follow the order of the five rows in rv_person_address.
        String[] keys = {"waitPayCount", "waitSendCount", "waitReceivedCount", "finishCount", "salesCount"};
        for (int i = 0; i < keys.length; i++) {
            int count = counts.getIntValue(keys[i]);
            TextView badge = PersonScreens.row(orders, i).findViewById(R.id.tv_msg);
            // A zero count expects "", and a hidden badge is also read as "", so zero passes
            // whether the badge is hidden or blank. A count of 3 needs a visible badge reading
            // "3".
            assertEquals(keys[i], count > 0 ? String.valueOf(count) : "", badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "");
        }

        // The third order row must open the order list with type extra 4.
        PersonScreens.row(orders, 2).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(MyOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(4, list.getIntExtra("type", 0));
        // For a member, tv_copy is the upgrade button and opens registration.
        upgrade.performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leaderCopiesTheInviteCodeAndOpensTeamManagement() throws Exception {
        Screens.signIn("13800000001");
        HomeActivity home = PersonScreens.mineTab();
        assertEquals("团长阿明", name(home));
        // The label ends with two spaces, which are part of the expected text.
        assertEquals("邀请码：TD6688  ", ((TextView) home.findViewById(R.id.tv_invite_code)).getText().toString());
        // For a leader, the same tv_copy view copies only the bare code to the clipboard, without
        // the label.
        home.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TD6688", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        RecyclerView menu = home.findViewById(R.id.rv_person);
        // The leader's fourth menu entry opens group management.
        assertEquals("常购清单|商品收藏|邀请会员|团店管理|", PersonScreens.texts(menu));
        PersonScreens.row(menu, 3).performClick();
        assertEquals(GroupManageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        RecyclerView common = home.findViewById(R.id.rv_person_common_fun);
        assertEquals("我的足迹|收货地址|平台客服|意见反馈|", PersonScreens.texts(common));
        PersonScreens.row(common, 1).performClick();
        Intent addresses = shadowOf(home).getNextStartedActivity();
        assertEquals(TradeAddressListActivity.class.getName(), addresses.getComponent().getClassName());
    }

    @Test
    public void staffAndMemberMenusFollowTheRole() throws Exception {
        Screens.signIn("13800000003");
        HomeActivity staff = PersonScreens.mineTab();
        assertEquals("常购清单|商品收藏|邀请会员|小团管理|", PersonScreens.texts(staff.findViewById(R.id.rv_person)));
        // Closes the staff screens before the second account is shown in the same test.
        AppManager.getInstance().finishAllActivity();

        PersonScreens.newMember();
        HomeActivity member = PersonScreens.mineTab();
        // The new member's menu fills in later, so it is polled for the invite-friends entry
        // before the full list is compared.
        Screens.waitFor("member menu", () -> PersonScreens.texts(member.findViewById(R.id.rv_person)).contains("邀请好友"));
        RecyclerView menu = member.findViewById(R.id.rv_person);
        assertEquals("常购清单|商品收藏|邀请好友|我的足迹|", PersonScreens.texts(menu));
        // A plain member has no invite code, so the field is empty.
        assertEquals("", ((TextView) member.findViewById(R.id.tv_invite_code)).getText().toString());
        PersonScreens.row(menu, 3).performClick();
        assertEquals(MyBrowsingHistoryActivity.class.getName(), shadowOf(member).getNextStartedActivity().getComponent().getClassName());
        RecyclerView common = member.findViewById(R.id.rv_person_common_fun);
        assertEquals("收货地址|团店客服|平台客服|意见反馈|", PersonScreens.texts(common));
        PersonScreens.row(common, 0).performClick();
        Intent addresses = shadowOf(member).getNextStartedActivity();
        assertEquals(TradeAddressListActivity.class.getName(), addresses.getComponent().getClassName());
        // Opened from the mine tab, the address list gets crossType 0.
        assertEquals(0, addresses.getIntExtra("crossType", -1));
        // The team-store service row sends ACTION_DIAL with a tel: URI, which opens the dialer
        // without placing a call.
        PersonScreens.row(common, 1).performClick();
        Intent dial = shadowOf(member).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0512-66880000", dial.getDataString());
    }

    @Test
    public void newAvatarIsPickedUploadedAndSaved() throws Exception {
        PersonScreens.newMember();
        PersonScreens.useLocalStorage();
        String token = SpUtil.find("token");
        HomeActivity home = PersonScreens.mineTab();
        // Tapping the avatar opens the picker, and answerPicker supplies avatar.png as the result.
        home.findViewById(R.id.circle_person).performClick();
        PersonScreens.answerPicker(home, "avatar.png");
        PersonScreens.waitToast("头像修改成功~");
        String url = PersonScreens.userIndex(token).getString("headImg");
        // The new avatar must be stored under the local server's /mmh-images/image/ path.
        assertTrue(url.startsWith("http://127.0.0.1:" + Screens.server().port() + "/mmh-images/image/"));
        // The same URL is also saved locally under USER_ICON.
        assertEquals(url, SpUtil.find("USER_ICON"));
    }
}
