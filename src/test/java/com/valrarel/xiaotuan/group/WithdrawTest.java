/*
 * Exercises commission withdrawal end to end against the seeded server. Each test signs the leader
 * in through Team.signIn, opens the commission screen with CommissionTest.open, and starts the
 * withdrawal form from it. The first test requests a real SMS code by reading the server log,
 * submits 0.10, and then checks the server balance, the reloaded balance on the commission screen
 * and the newest history row. The second test checks that an amount over the balance is refused on
 * the form itself. It also checks that a wrong code is refused by the server, leaving the
 * withdrawal count and the balance unchanged.
 */
package com.valrarel.xiaotuan.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.group.ui.activity.ApplyWithdrawActivity;
import com.valrarel.xiaotuan.group.ui.activity.CommissionManagementActivity;
import com.valrarel.xiaotuan.group.ui.activity.WithdrawDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

/** Withdrawing commission to Alipay from 佣金管理, and the withdrawal history. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Clicks first, because the shadow only records starts that have already happened; the
     * returned intent carries the request code and the extras the form is built from.
     */
    private static ShadowActivity.IntentForResult openForm(CommissionManagementActivity commission) {
        commission.findViewById(R.id.tv_apply_withdraw).performClick();
        return shadowOf(commission).getNextStartedActivityForResult();
    }

    /**
     * Builds the form from the intent the commission screen sent, so whatever it passed (such as
     * the balance checked in the first test) reaches the form; the Alipay name and account are
     * fixed values.
     */
    private static ApplyWithdrawActivity fill(ShadowActivity.IntentForResult form, String amount) {
        ApplyWithdrawActivity activity = Robolectric.buildActivity(ApplyWithdrawActivity.class, form.intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_amount)).setText(amount);
        ((EditText) activity.findViewById(R.id.et_zfb_name)).setText("张明");
        ((EditText) activity.findViewById(R.id.et_zfb_phone)).setText("zhangming@example.com");
        return activity;
    }

    /** Asks for the SMS code with the form's button and answers the code the server sent. */
    private static String smsCode(ApplyWithdrawActivity activity) throws Exception {
        // Must match the server's log line exactly, and it names the leader's phone, so smsCode
        // only works after Team.signIn(Team.LEADER).
        String prefix = "SMS code for " + Team.LEADER + " (withDrawMoney): ";
        // The log size is taken before the click so that a code sent earlier is never picked up;
        // the loop reads only later entries and keeps the last match, so a code sent twice yields
        // the newest one.
        int seen = Screens.server().log().size();
        activity.findViewById(R.id.tv_gain_code).performClick();
        // A one-element array lets the lambda hand the code back, since a lambda can only capture
        // effectively final locals.
        String[] code = new String[1];
        Screens.waitFor("SMS code", () -> {
            java.util.List<String> log = Screens.server().log();
            for (int i = seen; i < log.size(); i++) {
                if (log.get(i).startsWith(prefix)) {
                    code[0] = log.get(i).substring(prefix.length());
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    @Test
    public void leaderWithdrawsAndSeesItInTheHistory() throws Exception {
        String token = Team.signIn(Team.LEADER);
        CommissionManagementActivity commission = CommissionTest.open();
        TextView balance = commission.findViewById(R.id.tv_my_earnings);
        String before = balance.getText().toString();
        ShadowActivity.IntentForResult form = openForm(commission);
        // 101 is the request code the commission screen uses to start the form; the result it
        // waits for is 102, checked below.
        assertEquals(101, form.requestCode);
        ApplyWithdrawActivity activity = fill(form, "0.10");
        assertEquals(before, ((TextView) activity.findViewById(R.id.tv_my_earnings)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(smsCode(activity));

        activity.findViewById(R.id.bt_apply).performClick();
        // Submission is answered asynchronously, so the test waits for the form to finish rather
        // than asserting right after the click.
        Screens.waitFor("withdrawal sent", activity::isFinishing);
        assertEquals("提现成功啦~", ShadowToast.getTextOfLatestToast());
        assertEquals(102, shadowOf(activity).getResultCode());
        // BigDecimal keeps the subtraction exact (for example 12.34 becomes 12.24), and compareTo
        // ignores scale, so a server value of 12.240 still matches.
        BigDecimal after = new BigDecimal(before).subtract(new BigDecimal("0.10"));
        assertEquals(0, after.compareTo(Team.data("income/accountInfo", token, "queryStaff=false&staffId=").getBigDecimal("accountRemainMoneyYUAN")));

        // Hands result 102 back to the commission screen as if the form had returned, which is
        // what makes it reload the balance awaited next.
        shadowOf(commission).receiveResult(form.intent, 102, null);
        Screens.waitFor("balance reloaded", () -> after.compareTo(new BigDecimal(balance.getText().toString())) == 0);

        commission.findViewById(R.id.tv_withdraw_detail).performClick();
        WithdrawDetailActivity history = Robolectric.buildActivity(WithdrawDetailActivity.class,
                shadowOf(commission).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_withdraw);
        Screens.waitFor("history", () -> list.getAdapter().getItemCount() > 0);
        // The first record of page 1 is taken as the withdrawal just made; the amount check two
        // lines below confirms it is 0.10.
        JSONObject latest = Team.records("income/selectWithdrawPage", token, "").getJSONObject(0);
        // Team.row measures and lays out the list, so that a view holder exists for position 0
        // before its text is read.
        assertEquals(latest.getString("extractionPriceYUAN"), ((TextView) Team.row(list, 0).findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(0, new BigDecimal("0.10").compareTo(latest.getBigDecimal("extractionPriceYUAN")));
        assertEquals(latest.getString("statusName"), ((TextView) Team.row(list, 0).findViewById(R.id.tv_success)).getText().toString());
    }

    @Test
    public void overTheBalanceOrAWrongCodeIsRefused() throws Exception {
        String token = Team.signIn(Team.LEADER);
        CommissionManagementActivity commission = CommissionTest.open();
        String balance = ((TextView) commission.findViewById(R.id.tv_my_earnings)).getText().toString();
        int withdrawals = Team.records("income/selectWithdrawPage", token, "").size();

        // One cent over the balance, for example 5.00 becomes "5.01"; toPlainString keeps the text
        // free of exponent notation.
        ApplyWithdrawActivity activity = fill(openForm(commission), new BigDecimal(balance).add(new BigDecimal("0.01")).toPlainString());
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText("000000");
        activity.findViewById(R.id.bt_apply).performClick();
        // Asserted right after the click without waiting, so this refusal comes from the form's
        // own check before any server reply.
        assertEquals("不能超过最大提现金额哦~", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_amount)).setText("0.10");
        // A real code is requested so that the amount is valid and only the code is wrong.
        String code = smsCode(activity);
        ((EditText) activity.findViewById(R.id.et_verification_code)).setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.bt_apply).performClick();
        // The wrong-code refusal comes from the server's reply, so it is awaited.
        Screens.waitFor("refusal shown", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(withdrawals, Team.records("income/selectWithdrawPage", token, "").size());
        // Compared as strings, so the screen's balance text and the server's
        // accountRemainMoneyYUAN must share one format.
        assertEquals(balance, Team.data("income/accountInfo", token, "queryStaff=false&staffId=").getString("accountRemainMoneyYUAN"));
    }
}
