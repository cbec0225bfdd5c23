/*
 * Fills in the compensation form (type 3) for goods of an order created with status 100, then
 * checks what the backend stored. open signs in, asks the backend which goods may be claimed, and
 * starts the form from a host activity. The form is started with the first of those goods. It sets
 * the token, screen and rows fields, so it must run before chooseReason or addOne. chooseReason
 * picks the first reason in a dialog. addOne raises a damage-level count and waits, because the
 * amount shown is computed by the server. One test submits a full claim. The other walks the
 * form's checks in order: reason, damage count, photo.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesListActivity;
import com.valrarel.xiaotuan.saleservice.ui.ApplyCompensateListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Applying for compensation on a completed order's goods, as the goods screen hands them on. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCompensateTest {

    /**
     * The token is kept so the test can read the stored after-sale back after submitting.
     */
    private String token;
    private ApplyCompensateListActivity screen;
    /**
     * This is the form's list of goods; the tests work only with its first row.
     */
    private RecyclerView rows;

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    private void open() throws Exception {
        token = Screens.signIn(AfterSales.MEMBER);
        // Only the orderNo is taken from the created order; the goods themselves come from
        // canApply.
        String orderNo = AfterSales.order(token, 100).getString("orderNo");
        // canApply is asked with type 3, the same type the form is started with, so the first item
        // it returns is one the backend allows to be claimed.
        JSONObject item = AfterSales.canApply(token, orderNo, 3).getJSONObject(0);
        Activity host = AfterSales.host();
        // The reason list is loaded when the form opens, so its request count is read before the
        // start and awaited after it.
        int asked = AfterSales.asked("aftersale/reasonList");
        IntentUtils.startRefundCompensateType(host, 3, AfterSales.chosen(item), orderNo);
        screen = AfterSales.next(host);
        AfterSales.answered("aftersale/reasonList", asked);
        rows = screen.findViewById(R.id.rv_address);
        assertEquals("申请赔付", text(screen, R.id.normal_title));
    }

    private void chooseReason() throws Exception {
        row(rows, 0).findViewById(R.id.tv_refund_choose).performClick();
        // The dialog is shown only after some delay, so the test polls for it before reading it.
        Screens.waitFor("the reason dialog", () -> Screens.shownDialog() != null);
        Dialog dialog = Screens.shownDialog();
        assertEquals("赔付原因", text(dialog.findViewById(R.id.tv_title), R.id.tv_title));
        // Tapping a row only marks the reason; bt_add_address in the dialog confirms it.
        row(dialog.findViewById(R.id.rv_coupon), 0).performClick();
        dialog.findViewById(R.id.bt_add_address).performClick();
    }

    /** One more goods at this damage level; waits for the amount the server computes. */
    private void addOne(int level) throws Exception {
        // The amount is read before the tap so the wait can end as soon as the server's new figure
        // replaces it.
        String before = text(row(rows, 0), R.id.tv_refund_money_right);
        // level is the id of one damage-level counter (addview_little, addview_middle or
        // addview_high), and each counter has its own bt_add_num.
        row(rows, 0).findViewById(level).findViewById(R.id.bt_add_num).performClick();
        Screens.waitFor("the new amount", () -> !text(rows.getChildAt(0), R.id.tv_refund_money_right).equals(before));
    }

    @Test
    public void aCompensationIsSubmittedWithDamageCountsAndAPhoto() throws Exception {
        open();
        chooseReason();
        assertEquals("商品破损", text(row(rows, 0), R.id.tv_refund_choose));
        // One goods at the little level and one at the high level make two in all.
        addOne(R.id.addview_little);
        addOne(R.id.addview_high);
        View line = row(rows, 0);
        assertEquals("2", text(line, R.id.et_refund_num));
        // The two claimed goods come to ¥78, which is 2 × ¥39.
        assertEquals("¥78", text(line, R.id.tv_refund_money_right));
        RecyclerView photos = line.findViewById(R.id.rv_photo);
        assertEquals("快递面单照", text(row(photos, 0), R.id.tv_name));
        // The first photo slot is the waybill photo the tests fill, and one photo is enough to
        // pass the form's voucher check.
        AfterSales.pickPhoto(screen, row(photos, 0));

        screen.findViewById(R.id.bt_add_address).performClick();
        // Submitting is asynchronous, so the test peeks without consuming the start and reads it
        // with getNextStartedActivity afterwards.
        Screens.waitFor("the after-sales list", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AfterSalesListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The stored after-sale is found as the member's newest, and its detail confirms type 3,
        // two goods, the chosen reason and one picture.
        JSONObject held = AfterSales.detail(token, AfterSales.newest(token).getString("aftersaleNo"));
        assertEquals(3, held.getIntValue("aftersaleType"));
        JSONObject child = held.getJSONArray("aftersaleChildVOList").getJSONObject(0);
        assertEquals(2, child.getIntValue("num"));
        assertEquals("商品破损", child.getString("reason"));
        assertEquals(1, child.getJSONArray("pictures").size());
    }

    @Test
    public void aClaimNeedsAReasonADamageCountAndAPhoto() throws Exception {
        open();
        row(rows, 0).findViewById(R.id.addview_little).findViewById(R.id.bt_add_num).performClick();
        assertEquals("赔付原因不能为空", ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the little-level count at 0.
        assertEquals("0", text(row(rows, 0).findViewById(R.id.addview_little), R.id.tv_sel_num));

        screen.findViewById(R.id.bt_add_address).performClick();
        // Each check names the order by its position, so the first and only goods reads as the
        // first order.
        assertEquals("请选择第1个订单的赔付原因", ShadowToast.getTextOfLatestToast());
        chooseReason();
        screen.findViewById(R.id.bt_add_address).performClick();
        assertEquals("请选择第1个订单的致损程度数量", ShadowToast.getTextOfLatestToast());
        addOne(R.id.addview_middle);
        screen.findViewById(R.id.bt_add_address).performClick();
        assertEquals("请上传第1个订单的赔付凭证", ShadowToast.getTextOfLatestToast());
        // Because every submit was refused, no screen was started.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
