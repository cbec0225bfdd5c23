package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.MyVIPActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The members as the dashboard's 会员管理 opens them: this month's list, a staff member's (with a
 * member's commission and staff badge), a search.
 */
@RunWith(RobolectricTestRunner.class)
public class MyVIPTest {

    private static String rowTitle(RecyclerView list, int position) {
        return ((TextView) Team.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void leaderListsFiltersByStaffAndSearches() throws Exception {
        String token = Team.signIn(Team.LEADER);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        JSONObject all = Team.data("team/user/count", token, "time=" + month + "&isteam=1&staffId=&page=1&pageSize=12");
        MyVIPActivity activity = Robolectric.buildActivity(MyVIPActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVIPActivity.class)).setup().get();
        TextView total = activity.findViewById(R.id.tv_vip_num);
        RecyclerView list = activity.findViewById(R.id.rv_vip);
        Screens.waitFor("members", () -> total.getText().length() > 0);
        assertEquals(all.getString("totalUser"), total.getText().toString());
        assertEquals("新增会员：" + all.getString("queryUser"), ((TextView) activity.findViewById(R.id.tv_new_vip_num)).getText().toString());
        assertEquals(all.getJSONArray("records").size(), list.getAdapter().getItemCount());

        activity.findViewById(R.id.tv_bottom_right).performClick();
        TextView staff = activity.findViewById(R.id.tv_staff);
        assertEquals(View.VISIBLE, staff.getVisibility());
        // the picker offers the staff once their list has arrived
        Screens.waitFor("staff picked", () -> {
            staff.performClick();
            Screens.withText(activity.findViewById(android.R.id.content), "确定").performClick();
            return "小王".equals(staff.getText().toString());
        });
        Screens.waitFor("the staff's members", () -> list.getAdapter().getItemCount() == 1
                && rowTitle(list, 0).equals("会员账号：13800000004"));
        // the member came in by 小王's staff code; the row shows what the team earned from their
        // orders, as the commission list counts it
        BigDecimal earned = BigDecimal.ZERO;
        for (Object o : Team.data("income/incomePage", token, "time=&incomeStatus=0&queryStaff=false&staffId=&page=1&pageSize=1000")
                .getJSONArray("records")) {
            if (((JSONObject) o).getString("phone").equals("13800000004")) {
                earned = earned.add(((JSONObject) o).getBigDecimal("profitsPriceYUAN"));
            }
        }
        View member = Team.row(list, 0);
        assertEquals("¥" + earned.stripTrailingZeros().toPlainString(),
                ((TextView) member.findViewById(R.id.tv_earnings)).getText().toString());
        assertEquals(View.VISIBLE, member.findViewById(R.id.iv_staff).getVisibility());

        // the staff tab's own first list (no staff picked yet) lands before the team tab is asked again
        Thread.sleep(500);
        Screens.waitFor("the staff's members still", () -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.tv_bottom_left).performClick();
        // the team tab's own answer first, so that it cannot land after the search's
        Screens.waitFor("all members again", () -> list.getAdapter().getItemCount() == all.getJSONArray("records").size());
        activity.findViewById(R.id.normal_right).performClick();
        Team.search(Screens.shownDialog().findViewById(R.id.tv_search), "13800000002");
        int found = Team.records("team/user/count", token, "time=" + month + "&isteam=1&staffId=&phone=13800000002").size();
        Screens.waitFor("search result", () -> list.getAdapter().getItemCount() == found
                && (found == 0 || rowTitle(list, 0).equals("会员账号：13800000002")));
    }
}
