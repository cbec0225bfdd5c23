/*
 * Opens the team dashboard directly under Robolectric, once as the leader and once as a staff
 * member. It compares the figures and the role-based tools menu with what the server reports. The
 * leader's account overview is fetched with the leader's own token before the screen opens. Those
 * values can then be compared as strings once the screen's own request lands.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.CommissionManagementActivity;
import com.valrarel.xiaotuan.group.ui.activity.GoodsManageActivity;
import com.valrarel.xiaotuan.group.ui.activity.GroupManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The team dashboard as the mine page opens it: today's figures and the tools menu by role. */
@RunWith(RobolectricTestRunner.class)
public class GroupManageTest {

    /**
     * Uses a plain intent with no extras; which user the screen shows follows from the sign-in
     * each test does beforehand.
     */
    private static GroupManageActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupManageActivity.class);
        return Robolectric.buildActivity(GroupManageActivity.class, intent).setup().get();
    }

    @Test
    public void leaderSeesTodaysFiguresAndOpensGoods() throws Exception {
        String token = Team.signIn(Team.LEADER);
        JSONObject today = Team.data("income/accountOverview", token, "");
        GroupManageActivity activity = open();
        TextView orders = activity.findViewById(R.id.tv_order);
        // The order-count text starts empty, so any text in it marks the overview answer as shown.
        Screens.waitFor("today's figures", () -> orders.getText().length() > 0);
        assertEquals(today.getString("orderNumToday"), orders.getText().toString());
        assertEquals(today.getString("totalMoneyYUANToday"),
                ((TextView) activity.findViewById(R.id.tv_turnover)).getText().toString());
        assertEquals("阳光小团", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());

        RecyclerView menu = activity.findViewById(R.id.mange_list);
        // The leader gets eight tools, and position 1 among them opens goods management.
        assertEquals(8, menu.getAdapter().getItemCount());
        Team.row(menu, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsManageActivity.class.getName(), next.getComponent().getClassName());

        // The share click is only checked not to close the screen.
        activity.findViewById(R.id.iv_share).performClick();
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void staffGetsOnlyTheirFourTools() throws Exception {
        Team.signIn(Team.STAFF);
        GroupManageActivity activity = open();
        TextView orders = activity.findViewById(R.id.tv_order);
        Screens.waitFor("today's figures", () -> orders.getText().length() > 0);
        RecyclerView menu = activity.findViewById(R.id.mange_list);
        // Staff get four tools: the first is member management, and position 2 opens commission
        // management.
        assertEquals(4, menu.getAdapter().getItemCount());
        TextView first = Team.row(menu, 0).findViewById(R.id.tv_name);
        assertEquals("会员管理", first.getText().toString());
        Team.row(menu, 2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommissionManagementActivity.class.getName(), next.getComponent().getClassName());
    }
}
