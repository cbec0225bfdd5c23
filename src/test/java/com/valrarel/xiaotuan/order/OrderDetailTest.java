/*
 * Tests the order detail screen for three order states: shipped, unpaid, and paid offline but not
 * yet reviewed. open() starts the detail from a host activity as the order list does, then polls
 * until the order-number text equals the requested number. buttons() lists the visible bottom
 * buttons so that each state's set can be compared as one string. After each action the tests also
 * read the order's status from the server, so the screen and the stored status are checked
 * together.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.order.ui.LogisticsDetailActivity;
import com.valrarel.xiaotuan.order.ui.OrderDetailActivity;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.valrarel.xiaotuan.saleservice.ui.ChooseSalesTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Order detail: the status banner, price rows and the buttons each status offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @After
    public void finishAll() {
        // Finishes every activity between tests.
        AppManager.getInstance().finishAllActivity();
    }

    /** Opens the detail as the order list's row click does, and waits for it to load. */
    private static Activity open(String orderNo) throws Exception {
        Activity host = OrderScreens.host();
        IntentUtils.startOrderDeatil(host, orderNo, 0);
        Activity detail = OrderScreens.start(shadowOf(host).getNextStartedActivity());
        Screens.waitFor("detail", () -> orderNo.equals(((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString()));
        return detail;
    }

    /** The texts of the bottom buttons shown. */
    private static String buttons(Activity detail) {
        StringBuilder out = new StringBuilder();
        // Button texts are collected in this fixed id order, not in screen order. A shipped order
        // therefore reads check logistics, after-sales, confirm receipt, buy again.
        for (int id : new int[]{R.id.tv_apply_drawback, R.id.tv_go_pay, R.id.tv_remind_delivery, R.id.tv_check_delivery,
                R.id.tv_apply_sevice, R.id.tv_confirm_receipt, R.id.tv_delete_order, R.id.tv_buy_again, R.id.tv_share, R.id.tv_cancel_order}) {
            TextView button = detail.findViewById(id);
            if (button.getVisibility() == View.VISIBLE) {
                out.append(button.getText()).append(' ');
            }
        }
        // trim drops the trailing space; if no button is visible the result is "".
        return out.toString().trim();
    }

    @Test
    public void shippedOrderIsReceivedAndOffersLogisticsAfterSalesAndBuyingAgain() throws Exception {
        String token = Screens.signIn("13800000002");
        String orderNo = OrderScreens.shippedOrder(token, "SF9000000002");
        // The team phone is stored before the detail opens; the team-service tap below expects a
        // tel: intent with this number.
        SpUtil.saveOrUpdate("team_phone", "0512-66880000");
        Activity detail = open(orderNo);
        JSONObject order = JSON.parseObject(Screens.post("order/detail", "token=" + token + "&orderNo=" + orderNo)).getJSONObject("data");
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.tv_state_center)).getText().toString());
        assertEquals("物流信息：商家已发货", ((TextView) detail.findViewById(R.id.tv_logistics)).getText().toString());
        // The rows must equal the server's three price strings exactly, so no extra row may appear
        // here, unlike the confirm-order check that used startsWith.
        assertEquals("应付总额 ¥" + order.getString("platformPayPriceYUAN") + "\n商品总额 ¥" + order.getString("teamGoodsTotalPriceYUAN")
                + "\n运费 + ¥" + order.getString("platformFrightPriceYUAN") + "\n", OrderScreens.rows(detail));
        assertEquals("线下转账", ((TextView) detail.findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals("查看物流 申请售后 确认收货 再次购买", buttons(detail));

        detail.findViewById(R.id.tv_check_delivery).performClick();
        Intent logistics = shadowOf(detail).getNextStartedActivity();
        assertEquals(LogisticsDetailActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(orderNo, logistics.getStringExtra("orderNo"));

        detail.findViewById(R.id.tv_team_kefu).performClick();
        assertEquals("tel:0512-66880000", shadowOf(detail).getNextStartedActivity().getDataString());

        detail.findViewById(R.id.tv_confirm_receipt).performClick();
        // After confirming receipt, the confirm button must disappear and the server must report
        // status 80.
        Screens.waitFor("signed", () -> "查看物流 申请售后 再次购买".equals(buttons(detail)));
        assertEquals(80, OrderScreens.status(token, orderNo));

        detail.findViewById(R.id.tv_buy_again).performClick();
        // The buy-again tap reaches HomeActivity asynchronously. peek polls without consuming the
        // intent, and the get below then consumes it to read its content extra.
        Screens.waitFor("cart opened", () -> {
            Intent next = shadowOf(detail).peekNextStartedActivity();
            return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("cart", shadowOf(detail).getNextStartedActivity().getStringExtra("content"));

        detail.findViewById(R.id.tv_apply_sevice).performClick();
        Intent sales = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseSalesTypeActivity.class.getName(), sales.getComponent().getClassName());
        assertEquals(orderNo, sales.getStringExtra("orderNo"));
        // Starting after-sales also finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void unpaidOrderIsPaidOrCancelled() throws Exception {
        String token = Screens.signIn("13800000002");
        String orderNo = OrderScreens.newOrder(token, "李青").getString("orderNo");
        Activity detail = open(orderNo);
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("付款 取消订单", buttons(detail));

        detail.findViewById(R.id.tv_go_pay).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderNo, ((PayCenterBean) pay.getSerializableExtra("orderBean")).orderNo);

        detail.findViewById(R.id.tv_cancel_order).performClick();
        Screens.waitFor("cancel dialog", () -> Screens.shownDialog() != null);
        // tv_right on the confirmation dialog performs the cancellation. The banner then shows the
        // cancelled state, only buy again remains, and the server reports status 50.
        Screens.shownDialog().findViewById(R.id.tv_right).performClick();
        Screens.waitFor("cancelled", () -> "已取消".equals(((TextView) detail.findViewById(R.id.tv_state_center)).getText().toString()));
        assertEquals("再次购买", buttons(detail));
        assertEquals(50, OrderScreens.status(token, orderNo));
    }

    @Test
    public void orderPaidOfflineIsCancelledWhileItWaitsForReview() throws Exception {
        String token = Screens.signIn("13800000002");
        JSONObject added = OrderScreens.newOrder(token, "李青");
        OrderScreens.payOffline(token, added);
        Activity detail = open(added.getString("orderNo"));
        assertEquals("待付款", ((TextView) detail.findViewById(R.id.tv_state)).getText().toString());
        // An offline-paid order still shows the unpaid label but offers remind-delivery and
        // buy-again besides cancel.
        assertEquals("提醒发货 再次购买 取消订单", buttons(detail));

        detail.findViewById(R.id.tv_cancel_order).performClick();
        Screens.waitFor("cancel dialog", () -> Screens.shownDialog() != null);
        Screens.shownDialog().findViewById(R.id.tv_right).performClick();
        Screens.waitFor("cancelled", () -> "已取消".equals(((TextView) detail.findViewById(R.id.tv_state_center)).getText().toString()));
        assertEquals("再次购买", buttons(detail));
        assertEquals(50, OrderScreens.status(token, added.getString("orderNo")));
        // Signing in as the team leader afterwards checks that the cancelled order number is
        // absent from the income page for incomeStatus 1.
        String leader = Screens.signIn("13800000001");
        assertFalse("the team earns nothing on it", Screens.post("income/incomePage", "token=" + leader + "&incomeStatus=1")
                .contains(added.getString("orderNo")));
    }
}
