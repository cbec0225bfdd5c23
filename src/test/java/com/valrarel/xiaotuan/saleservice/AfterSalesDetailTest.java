/*
 * Robolectric tests of AfterSalesDetailActivity using the seeded member's orders. They cover a
 * return approved by the leader and waiting for the goods, a refund the platform refused, and a
 * return the leader approves or refuses from GroupSalesManagementActivity. Each test creates its
 * after-sale through the server API via AfterSales, switching users with Screens.signIn. It then
 * opens the detail as the app does and waits for the status text before tapping anything. Results
 * are checked against the status the server's aftersale/detail returns: 90 after cancelling, 30
 * after leader approval, 5 after leader refusal.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.shows;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.group.ui.activity.GroupSalesManagementActivity;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.Platform;

/** An after-sale's detail, as the member's list opens it and as the team's list opens it for the leader. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesDetailTest {

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /** A return of the member's, approved by the leader, so it waits for the goods. */
    static String approvedReturn() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        String aftersaleNo = AfterSales.applyReturn(token, AfterSales.order(token, 80));
        // Approval is sent with the leader's token; pass=true approves.
        String leader = Screens.signIn(AfterSales.LEADER);
        AfterSales.data("aftersale/approveMainAftersale", leader, "aftersaleNo=" + aftersaleNo + "&pass=true");
        // Switches back to the member, so the screens opened next act as the member.
        Screens.signIn(AfterSales.MEMBER);
        return aftersaleNo;
    }

    @Test
    public void aReturnWaitingForTheGoodsShowsTheAddressAmountsContactAndCancel() throws Exception {
        String aftersaleNo = approvedReturn();
        Activity host = AfterSales.host();
        IntentUtils.startSalesDetails(host, aftersaleNo, 0);
        AfterSalesDetailActivity screen = AfterSales.next(host);
        // The status text is polled because it is filled in after the screen is set up, and every
        // later check depends on it.
        Screens.waitFor("the status", () -> text(screen, R.id.tv_state).equals("待寄回商品"));
        assertEquals("退货退款详情", text(screen, R.id.normal_title));
        View logistics = screen.findViewById(R.id.logistics);
        assertEquals(View.VISIBLE, logistics.getVisibility());
        assertEquals("收货人：售后部", text(logistics, R.id.tv_name));
        assertEquals("江苏省苏州市昆山市售后中心3号库", text(logistics, R.id.tv_address));
        assertEquals("填写物流", text(logistics, R.id.tv_send_out));
        View goods = row(screen.findViewById(R.id.rv_detail), 0);
        assertEquals("退款数量：1", text(goods, R.id.tv_num));
        assertEquals("退款金额：¥39", text(goods, R.id.tv_money));
        assertEquals("退款原因：质量问题", text(goods, R.id.tv_reason));
        // The approve button stays hidden when the member is viewing.
        assertFalse(shows(screen, R.id.tv_pass));

        screen.findViewById(R.id.tv_call).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        // The contact button opens the dialer with the number (ACTION_DIAL); it does not place the
        // call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        screen.findViewById(R.id.tv_undo_apply).performClick();
        Screens.waitFor("the cancelled state", () -> text(screen, R.id.tv_state).equals("已撤销"));
        // Signing in again gives a token for checking the server's copy after the cancel.
        String token = Screens.signIn(AfterSales.MEMBER);
        assertEquals(90, AfterSales.detail(token, aftersaleNo).getIntValue("status"));
    }

    @Test
    public void aRefundThePlatformRefusedIsWithdrawn() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        // Status 12 is a seeded order waiting to ship, so this is a refund only, with no goods
        // sent back.
        String aftersaleNo = AfterSales.applyRefund(token, AfterSales.order(token, 12));
        String leader = Screens.signIn(AfterSales.LEADER);
        AfterSales.data("aftersale/approveMainAftersale", leader, "aftersaleNo=" + aftersaleNo + "&pass=true");
        // Platform.refuse makes the server refuse the already approved refund as the platform.
        Platform.refuse(Screens.server(), aftersaleNo);
        Screens.signIn(AfterSales.MEMBER);
        Activity host = AfterSales.host();
        IntentUtils.startSalesDetails(host, aftersaleNo, 0);
        AfterSalesDetailActivity screen = AfterSales.next(host);
        Screens.waitFor("the refused state", () -> text(screen, R.id.tv_state).equals("平台审核不通过"));
        // After the platform refuses, the screen offers the "撤销申请" button.
        assertTrue(shows(screen, R.id.tv_undo));
        assertEquals("撤销申请", text(screen, R.id.tv_undo));

        screen.findViewById(R.id.tv_undo).performClick();
        Screens.waitFor("the cancelled state", () -> text(screen, R.id.tv_state).equals("已撤销"));
        assertEquals(90, AfterSales.detail(token, aftersaleNo).getIntValue("status"));
    }

    /** The leader opens the newest of the team's after-sales from the team's after-sales screen. */
    private AfterSalesDetailActivity openAsLeader(String aftersaleNo) throws Exception {
        Screens.signIn(AfterSales.LEADER);
        Activity host = AfterSales.host();
        host.startActivity(new Intent(host, GroupSalesManagementActivity.class));
        GroupSalesManagementActivity team = AfterSales.next(host);
        RecyclerView list = team.findViewById(R.id.rv_order);
        // Waits until the adapter holds at least one item, because the team list loads after the
        // screen is set up.
        Screens.waitFor("the team's after-sales", () -> list.getAdapter().getItemCount() > 0);
        // The list is measured and laid out at 1080 by 1920 so that row 0 gets a view holder,
        // which AfterSales.row waits for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        row(list, 0).performClick();
        AfterSalesDetailActivity screen = AfterSales.next(team);
        // Row 0 must be this test's after-sale, and the team list passes groupType 1 with it.
        assertEquals(aftersaleNo, screen.getIntent().getStringExtra("aftersaleNo"));
        assertEquals(1, screen.getIntent().getIntExtra("groupType", 0));
        // For the leader, the approve button shows and the member's undo button stays hidden.
        Screens.waitFor("the approve button", () -> shows(screen, R.id.tv_pass));
        assertEquals("待团长审核", text(screen, R.id.tv_state));
        assertFalse(shows(screen, R.id.tv_undo));
        return screen;
    }

    @Test
    public void theTeamLeaderApprovesFromTheTeamsAfterSales() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        String aftersaleNo = AfterSales.applyReturn(token, AfterSales.order(token, 80));
        AfterSalesDetailActivity screen = openAsLeader(aftersaleNo);

        screen.findViewById(R.id.tv_pass).performClick();
        Screens.waitFor("the confirm dialog", () -> Screens.shownDialog() != null);
        Dialog confirm = Screens.shownDialog();
        // View.findViewById also matches the view itself, so passing tv_content twice reads that
        // same text view.
        assertEquals("确认订单审核通过？", text(confirm.findViewById(R.id.tv_content), R.id.tv_content));
        confirm.findViewById(R.id.tv_right).performClick();
        Screens.waitFor("the approved state", () -> text(screen, R.id.tv_state).equals("待寄回商品"));
        assertFalse(shows(screen, R.id.tv_pass));
        // Once the leader approves, the screen shows neither the approve button nor the return
        // address block.
        assertFalse(shows(screen, R.id.logistics));
        assertEquals(30, AfterSales.detail(token, aftersaleNo).getIntValue("status"));
    }

    @Test
    public void theTeamLeaderRefusesWithAReason() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        String aftersaleNo = AfterSales.applyReturn(token, AfterSales.order(token, 80));
        AfterSalesDetailActivity screen = openAsLeader(aftersaleNo);

        screen.findViewById(R.id.tv_refuse).performClick();
        Screens.waitFor("the reason dialog", () -> Screens.shownDialog() != null);
        Dialog reasons = Screens.shownDialog();
        assertEquals("拒绝原因", text(reasons.findViewById(R.id.tv_title), R.id.tv_title));
        // Picks row 2 of the reason list; bt_add_address then submits the refusal.
        row(reasons.findViewById(R.id.rv_coupon), 2).performClick();
        reasons.findViewById(R.id.bt_add_address).performClick();
        Screens.waitFor("the refused state", () -> text(screen, R.id.tv_state).equals("团长审核不通过"));
        // Status 5 is what the server holds after the leader refuses.
        assertEquals(5, AfterSales.detail(token, aftersaleNo).getIntValue("status"));
    }
}
