/*
 * Fills in the refund form (type 1) and the return-and-refund form (type 2), then checks the
 * toasts and what the backend stored. open starts the form directly for a given order status, type
 * and goods line. openRefund reaches it as a member would: through the order detail, the type
 * screen and the goods screen. Both set the token, screen and rows fields that chooseReason and
 * addOne use, and both return the backend's allowance for the chosen goods. chooseReason and
 * addOne each poll until the row reflects the change. The tests cover a full refund, missing
 * fields, a quantity over what remains, and a return whose photo reaches the server.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.shows;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesListActivity;
import com.valrarel.xiaotuan.saleservice.ui.ApplyRefundListActivity;
import com.valrarel.xiaotuan.saleservice.ui.SalesChooseGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Applying for a refund (from the order detail, through the type and goods screens) or a
 * return-and-refund of the goods chosen, as the goods screen hands them on.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyRefundTest {

    /**
     * Kept after opening so tests can look up the stored after-sale with the member's token.
     */
    private String token;
    private ApplyRefundListActivity screen;
    /**
     * Only the first row is used, because the form shows the goods that were handed on.
     */
    private RecyclerView rows;

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /** Opens the form for one of the order's goods; answers what the server allows for it. */
    private JSONObject open(int orderStatus, int type, int line) throws Exception {
        token = Screens.signIn(AfterSales.MEMBER);
        String orderNo = AfterSales.order(token, orderStatus).getString("orderNo");
        // line selects which of the allowed goods is handed on, and that same object is returned
        // so tests can read its limits.
        JSONObject item = AfterSales.canApply(token, orderNo, type).getJSONObject(line);
        Activity host = AfterSales.host();
        int asked = AfterSales.asked("aftersale/reasonList");
        // Passing type to both canApply and the form keeps the allowance and the form for the same
        // kind of after-sale.
        IntentUtils.startRefundCompensateType(host, type, AfterSales.chosen(item), orderNo);
        screen = AfterSales.next(host);
        AfterSales.answered("aftersale/reasonList", asked);
        rows = screen.findViewById(R.id.rv_address);
        return item;
    }

    /**
     * Opens the refund form as a member reaches it: the paid order waiting to ship, its
     * "申请售后", "仅退款" and one of its goods checked; answers what the server allows for it.
     */
    private JSONObject openRefund(int line) throws Exception {
        token = Screens.signIn(AfterSales.MEMBER);
        // The helper walks the order detail's "申请售后" and returns the type screen it opened.
        Activity type = AfterSales.applyFromOrderDetail(token);
        // The options appear only once the type screen has loaded, so the refund row is polled for
        // before it is tapped.
        Screens.waitFor("the refund option", () -> shows(type, R.id.rl_refund));
        type.findViewById(R.id.rl_refund).performClick();
        SalesChooseGoodsActivity goods = AfterSales.next(type);
        // Tapping a goods row checks it; tv_sure then hands the checked goods on to the form.
        row(goods.findViewById(R.id.rv_goods), line).performClick();
        int asked = AfterSales.asked("aftersale/reasonList");
        goods.findViewById(R.id.tv_sure).performClick();
        screen = AfterSales.next(goods);
        AfterSales.answered("aftersale/reasonList", asked);
        rows = screen.findViewById(R.id.rv_address);
        // The allowance is fetched after the form opens, with the orderNo the form itself received
        // and type 1, so the test knows which order the detail flow used.
        return AfterSales.canApply(token, screen.getIntent().getStringExtra("orderNo"), 1).getJSONObject(line);
    }

    private void chooseReason(int index) throws Exception {
        row(rows, 0).findViewById(R.id.tv_refund_choose).performClick();
        Screens.waitFor("the reason dialog", () -> Screens.shownDialog() != null);
        Dialog dialog = Screens.shownDialog();
        row(dialog.findViewById(R.id.rv_coupon), index).performClick();
        dialog.findViewById(R.id.bt_add_address).performClick();
        // "请选择" is the placeholder the row shows until a reason is set, so a different text means
        // the choice took hold.
        Screens.waitFor("the reason", () -> !text(rows.getChildAt(0), R.id.tv_refund_choose).equals("请选择"));
    }

    private void addOne() throws Exception {
        String before = text(row(rows, 0), R.id.tv_refund_num);
        ((ViewGroup) row(rows, 0).findViewById(R.id.addview)).getChildAt(2).performClick();
        // A toast also ends the wait, because a refused increase leaves the quantity text
        // unchanged.
        Screens.waitFor("the new quantity", () -> !text(rows.getChildAt(0), R.id.tv_refund_num).equals(before)
                || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void aRefundIsSubmittedWithReasonQuantityAndTheServersAmount() throws Exception {
        openRefund(0);
        assertEquals("申请退款", text(screen, R.id.normal_title));
        // A refund row shows no photo list; the return test below expects one.
        assertFalse(shows(row(rows, 0), R.id.rv_photo));
        // Reason index 1 in the dialog is "拍错了/多拍了".
        chooseReason(1);
        assertEquals("拍错了/多拍了", text(row(rows, 0), R.id.tv_refund_choose));
        addOne();
        addOne();
        View line = row(rows, 0);
        assertEquals("退款数量：2", text(line, R.id.tv_refund_num));
        // Two goods refund ¥78 here, the same 2 × ¥39 the server computes elsewhere.
        assertEquals("¥78", text(line, R.id.tv_refund_money_right));
        EditText remark = line.findViewById(R.id.et_refund_msg);
        // The test focuses the field, types, and then clears focus, the way a member would edit it
        // and move on.
        remark.requestFocus();
        remark.setText("不想要了");
        remark.clearFocus();

        screen.findViewById(R.id.bt_add_address).performClick();
        Screens.waitFor("the after-sales list", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AfterSalesListActivity.class.getName(), next.getComponent().getClassName());
        // The list is opened with groupType 0.
        assertEquals(0, next.getIntExtra("groupType", -1));
        assertTrue(screen.isFinishing());
        JSONObject held = AfterSales.detail(token, AfterSales.newest(token).getString("aftersaleNo"));
        assertEquals(1, held.getIntValue("aftersaleType"));
        JSONObject child = held.getJSONArray("aftersaleChildVOList").getJSONObject(0);
        assertEquals(2, child.getIntValue("num"));
        assertEquals("拍错了/多拍了", child.getString("reason"));
        assertEquals("不想要了", child.getString("userRemark"));
        // The stored total, "78", matches the ¥78 the form showed before submitting.
        assertEquals("78", child.getString("returnMoneyTotalYUAN"));
    }

    @Test
    public void aMissingReasonOrQuantityIsRefused() throws Exception {
        openRefund(1);
        screen.findViewById(R.id.bt_add_address).performClick();
        // The checks run in order, reason first, so a form missing both fields reports only the
        // reason.
        assertEquals("请选择第1个订单的退款原因", ShadowToast.getTextOfLatestToast());
        chooseReason(0);
        screen.findViewById(R.id.bt_add_address).performClick();
        assertEquals("请选择第1个订单的退款数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aQuantityOverWhatRemainsIsRefusedAndRolledBack() throws Exception {
        // aftersaleRemainNumber is the backend's count of units still open to after-sale on this
        // line.
        int remain = openRefund(1).getIntValue("aftersaleRemainNumber");
        chooseReason(0);
        // Raising the quantity exactly remain times reaches the limit; for remain 3 the row reads
        // "退款数量：3".
        for (int i = 0; i < remain; i++) {
            addOne();
        }
        // One more increase goes past what remains, so it must be refused.
        addOne();
        assertEquals("超出可申请数量", ShadowToast.getTextOfLatestToast());
        // The refused increase is rolled back, so the quantity still equals remain.
        assertEquals("退款数量：" + remain, text(row(rows, 0), R.id.tv_refund_num));
    }

    @Test
    public void aReturnCarriesItsPhotoToTheServer() throws Exception {
        // This opens a type 2 (return-and-refund) form for the first goods of an order created
        // with status 80.
        open(80, 2, 0);
        assertEquals("申请退货退款", text(screen, R.id.normal_title));
        RecyclerView photos = row(rows, 0).findViewById(R.id.rv_photo);
        // Unlike the refund form, the return form shows its photo list.
        assertTrue(photos.isShown());
        AfterSales.pickPhoto(screen, row(photos, 0));
        chooseReason(0);
        addOne();

        screen.findViewById(R.id.bt_add_address).performClick();
        // the picker's start stands first in the list of started screens
        Screens.waitFor("the after-sales list", () -> screen.isFinishing());
        JSONObject held = AfterSales.detail(token, AfterSales.newest(token).getString("aftersaleNo"));
        assertEquals(2, held.getIntValue("aftersaleType"));
        JSONObject child = held.getJSONArray("aftersaleChildVOList").getJSONObject(0);
        assertEquals(1, child.getJSONArray("pictures").size());
        // The stored picture is a URL on the local test server, which shows the photo was uploaded
        // and not just kept on the device.
        assertTrue(child.getJSONArray("pictures").getString(0).startsWith("http://127.0.0.1:"));
    }
}
