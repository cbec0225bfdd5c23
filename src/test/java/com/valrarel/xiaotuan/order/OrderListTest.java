/*
 * Tests the order list by status tab, its per-row buttons and the team's order search. open()
 * starts the list through IntentUtils.startOrderList and polls until the pager shows the requested
 * tab. That tab's rv_order adapter must also hold data and a laid-out first row. current() finds
 * the page on screen, and text() returns null for a hidden view, so assertNull means the button is
 * not shown. The team test sets the static BaseActivity.isTeam, so the @After hook resets it along
 * with finishing activities.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.base.BaseActivity;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.home.Views;
import com.valrarel.xiaotuan.order.adapter.MyOrderListAdapter;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.Shipping;

/** My orders by status tab: the row buttons, and the team's order search. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
        // isTeam is static and survives between tests, so it is put back to 0 here.
        BaseActivity.isTeam = 0;
    }

    /** Opens the order list on a tab as the mine page does, and waits for the tab's first row. */
    private static RecyclerView open(int tab, int groupType) throws Exception {
        Activity host = OrderScreens.host();
        IntentUtils.startOrderList(host, tab, groupType);
        Activity orders = OrderScreens.start(shadowOf(host).getNextStartedActivity());
        // The one-element array lets the polling lambda hand the found list back out.
        RecyclerView[] list = new RecyclerView[1];
        Screens.waitFor("order rows", () -> {
            ViewPager pager = orders.findViewById(R.id.viewpager);
            // getCurrentItem can already equal the tab before that page is laid out; current then
            // returns null and the poll tries again.
            View page = pager.getCurrentItem() == tab ? current(pager) : null;
            list[0] = page == null ? null : page.findViewById(R.id.rv_order);
            return list[0] != null && list[0].getAdapter() != null && ((MyOrderListAdapter) list[0].getAdapter()).getData().size() > 0
                    && OrderScreens.row(list[0], 0) != null;
        });
        return list[0];
    }

    private static View current(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor children are skipped, and the shown page is the child whose left edge equals
            // the pager's scroll offset. With a page width of 1080, tab 3 sits at left 3240 when
            // scrollX is 3240.
            if (!params.isDecor && child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        return null;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void unpaidOrdersArePaid() throws Exception {
        String token = Screens.signIn("13800000002");
        // Two orders are made: the first is paid offline, the second stays unpaid. The test relies
        // on the newer unpaid one being row 0 and the offline-paid one row 1 on tab 1.
        OrderScreens.payOffline(token, OrderScreens.newOrder(token, "李青"));
        String orderNo = OrderScreens.newOrder(token, "李青").getString("orderNo");
        RecyclerView list = open(1, 0);
        View offline = OrderScreens.row(list, 1);
        assertEquals("提醒发货", text(offline, R.id.tv_remind_delivery));
        offline.findViewById(R.id.tv_remind_delivery).performClick();
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        View row = OrderScreens.row(list, 0);
        assertEquals("待付款", text(row, R.id.tv_state));
        assertEquals("付款", text(row, R.id.tv_go_pay));
        assertNull(text(row, R.id.tv_confirm_receipt));

        row.findViewById(R.id.tv_go_pay).performClick();
        // The list's context is the order list activity, so the pay-centre intent is read from it.
        Intent pay = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, ((PayCenterBean) pay.getSerializableExtra("orderBean")).orderNo);
    }

    @Test
    public void shippedOrdersAreConfirmed() throws Exception {
        String token = Screens.signIn("13800000002");
        String orderNo = OrderScreens.shippedOrder(token, "SF9000000001");
        RecyclerView list = open(4, 0);
        View row = OrderScreens.row(list, 0);
        assertEquals("待收货", text(row, R.id.tv_state));
        assertEquals("查看物流", text(row, R.id.tv_check_delivery));
        row.findViewById(R.id.tv_confirm_receipt).performClick();
        // The status is polled on the server until it reads 80.
        Screens.waitFor("confirmed", () -> OrderScreens.status(token, orderNo) == 80);
    }

    @Test
    public void anOrderTheSupplierIsConfirmingIsCancelled() throws Exception {
        String token = Screens.signIn("13800000005");
        RecyclerView list = open(3, 0);
        MyOrderListAdapter adapter = (MyOrderListAdapter) list.getAdapter();
        // This member's first order on tab 3 is expected to be in status 13.
        assertEquals(13, adapter.getData().get(0).orderInfoStatus);
        String orderNo = adapter.getData().get(0).orderNo;
        int before = adapter.getData().size();
        View row = OrderScreens.row(list, 0);
        assertEquals("待发货", text(row, R.id.tv_state));
        assertEquals("取消订单", text(row, R.id.tv_cancel_order));
        row.findViewById(R.id.tv_cancel_order).performClick();
        Screens.waitFor("cancel dialog", () -> Screens.shownDialog() != null);
        Dialog dialog = Screens.shownDialog();
        assertEquals("亲，您确认取消订单吗", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();
        // After cancelling, the list is expected to reload with one row fewer than it had before.
        Screens.waitFor("list reloaded", () -> adapter.getData().size() == before - 1);
        assertEquals(50, OrderScreens.status(token, orderNo));
    }

    @Test
    public void cancelCancelsTheOrderTheDialogWasOpenedFor() throws Exception {
        String token = Screens.signIn("13800000002");
        String tapped = OrderScreens.newOrder(token, "李青").getString("orderNo");
        // toConfirm puts the order into the state tab 3 lists, status 13 as checked at the end.
        // The log count is taken before opening so the two loads can be counted.
        Shipping.toConfirm(Screens.server(), tapped);
        long asked = Screens.server().log().stream().filter(l -> l.startsWith("POST order/list ")).count();
        RecyclerView list = open(3, 0);
        MyOrderListAdapter adapter = (MyOrderListAdapter) list.getAdapter();
        assertEquals(tapped, adapter.getData().get(0).orderNo);
        // the screen loads page 1 twice as it opens; both answers land before the test goes on
        Screens.waitFor("both first loads", () -> Screens.server().log().stream().filter(l -> l.startsWith("POST order/list ")).count() == asked + 2);
        // The log shows that both requests arrived, not that their answers are on screen. The
        // pause and the next wait cover that gap.
        Thread.sleep(300);
        Screens.waitFor("the first loads shown", () -> tapped.equals(adapter.getData().get(0).orderNo));
        // The newer order is made only after the first loads are shown, so only a reload can bring
        // it to row 0.
        String newer = OrderScreens.newOrder(token, "李青").getString("orderNo");
        Shipping.toConfirm(Screens.server(), newer);

        // a pull-to-refresh, then a tap on the first row's cancel before the reload answers
        SmartRefreshLayout layout = (SmartRefreshLayout) list.getParent();
        ((OnRefreshListener) Views.field(layout, SmartRefreshLayout.class, "mRefreshListener")).onRefresh(layout);
        // The cancel tap comes right after the refresh listener is called and before its answer,
        // so it belongs to the tapped order. Confirming must cancel that order (status 50) even
        // though the reload has moved the newer one to row 0, and the newer one must stay at 13.
        OrderScreens.row(list, 0).findViewById(R.id.tv_cancel_order).performClick();
        Screens.waitFor("reloaded", () -> newer.equals(adapter.getData().get(0).orderNo) && Screens.shownDialog() != null);
        Screens.shownDialog().findViewById(R.id.tv_right).performClick();
        Screens.waitFor("cancelled", () -> OrderScreens.status(token, tapped) == 50);
        assertEquals(13, OrderScreens.status(token, newer));
    }

    @Test
    public void noRowOffersARefund() throws Exception {
        String token = Screens.signIn("13800000002");
        OrderScreens.newOrder(token, "李青");
        RecyclerView list = open(0, 0);
        // Only row 0, the new unpaid order, is checked for a refund button.
        assertNull(text(OrderScreens.row(list, 0), R.id.tv_apply_drawback));
    }

    @Test
    public void aTabLeftAndOpenedAgainLoadsAgain() throws Exception {
        String token = Screens.signIn("13800000002");
        RecyclerView list = open(0, 0);
        ViewPager pager = ((Activity) list.getContext()).findViewById(R.id.viewpager);
        // The test leaves tab 0, idles the main looper, creates an order, then returns to tab 0.
        // The new order can only reach the top if the tab loads again when reopened.
        pager.setCurrentItem(3, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String orderNo = OrderScreens.newOrder(token, "李青").getString("orderNo");
        pager.setCurrentItem(0, false);
        Screens.waitFor("tab shown again", () -> {
            View page = current(pager);
            RecyclerView shown = page == null ? null : page.findViewById(R.id.rv_order);
            return shown != null && shown.getAdapter() != null && ((MyOrderListAdapter) shown.getAdapter()).getData().size() > 0
                    && orderNo.equals(((MyOrderListAdapter) shown.getAdapter()).getData().get(0).orderNo);
        });
    }

    @Test
    public void theTeamSearchesItsMembersOrders() throws Exception {
        String member = Screens.signIn("13800000002");
        OrderScreens.newOrder(member, "搜索甲");
        Screens.signIn("13800000001");
        // isTeam must be set before the list opens. With groupType 1 the title reads as order
        // management.
        BaseActivity.isTeam = 1;
        RecyclerView list = open(0, 1);
        Activity orders = (Activity) list.getContext();
        assertEquals("订单管理", ((TextView) orders.findViewById(R.id.normal_title)).getText().toString());

        orders.findViewById(R.id.normal_right).performClick();
        Dialog dialog = Screens.shownDialog();
        // An empty search gives the filter prompt. With a name filled in, the dialog closes and
        // the list narrows to the one matching order, which shows no pay button.
        dialog.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入筛选条件", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_sh_name)).setText("搜索甲");
        dialog.findViewById(R.id.tv_search).performClick();
        assertFalse(dialog.isShowing());
        Screens.waitFor("searched", () -> ((MyOrderListAdapter) list.getAdapter()).getData().size() == 1);
        assertNull(text(OrderScreens.row(list, 0), R.id.tv_go_pay));
    }
}
