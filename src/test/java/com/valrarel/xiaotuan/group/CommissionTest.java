/*
 * Robolectric test of the commission screen for a team leader. The expected balance, pending
 * amount and settled income records are fetched straight from the server through Team, then
 * compared with what CommissionManagementActivity shows. Picking a date and confirming the dialog
 * unchanged should narrow the list to today's settled records.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.CommissionManagementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Commission as the dashboard's 佣金管理 opens it: balance, settled earnings, then one day's. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

    /**
     * Builds the activity with an explicit intent and returns once the balance label has text, so
     * callers can read the first answer.
     */
    static CommissionManagementActivity open() throws Exception {
        CommissionManagementActivity activity = Robolectric.buildActivity(CommissionManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommissionManagementActivity.class)).setup().get();
        TextView balance = activity.findViewById(R.id.tv_my_earnings);
        Screens.waitFor("balance", () -> balance.getText().length() > 0);
        return activity;
    }

    @Test
    public void leaderSeesBalanceEarningsAndADaysEarnings() throws Exception {
        String token = Team.signIn(Team.LEADER);
        JSONObject account = Team.data("income/accountInfo", token, "queryStaff=false&staffId=");
        // incomeStatus=2 with an empty time is the same settled-records query the screen is
        // expected to make first; only the record count is compared.
        int settled = Team.records("income/incomePage", token, "time=&incomeStatus=2&queryStaff=false&staffId=").size();
        CommissionManagementActivity activity = open();
        assertEquals(account.getString("accountRemainMoneyYUAN"),
                ((TextView) activity.findViewById(R.id.tv_my_earnings)).getText().toString());
        assertEquals("¥" + account.getString("waitIncomeMoneyYUAN"),
                ((TextView) activity.findViewById(R.id.tv_to_enter_account)).getText().toString());
        // The list fills after the balance arrives, so its size is awaited rather than asserted.
        Screens.waitFor("settled earnings", () -> activity.dataAdapter.getData().size() == settled);

        activity.findViewById(R.id.tv_all).performClick();
        // Confirming the date dialog without changes is expected to pick today, as the next
        // assertion checks.
        Screens.withText(Screens.shownDialog().getWindow().getDecorView(), "确定").performClick();
        // Formatted with the default time zone, so it matches the date the screen writes into
        // tv_all.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TextView date = activity.findViewById(R.id.tv_all);
        assertEquals(today, date.getText().toString());
        // The same query with time set gives the expected count for the day, which may be zero.
        int todays = Team.records("income/incomePage", token, "time=" + today + "&incomeStatus=2&queryStaff=false&staffId=").size();
        Screens.waitFor("the day's earnings", () -> activity.dataAdapter.getData().size() == todays);
    }
}
