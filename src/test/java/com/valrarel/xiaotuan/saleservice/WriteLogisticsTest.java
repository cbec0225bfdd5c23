/*
 * Fills in the return's logistics form and checks what reaches the server and how the detail
 * screen reacts. Both tests start from AfterSalesDetailTest.approvedReturn, an approved return
 * that waits for the goods to be sent back. The first opens the form from the detail's tv_send_out
 * and submits a company, a number, a phone, a remark and a photo. It then hands the form's result
 * to the detail by hand and checks the new status and the stored logistics. The second starts the
 * form directly and walks its checks: company, number, then phone. The express list is loaded as
 * the form opens, so its request is awaited before any company is chosen.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.AfterSalesDetailActivity;
import com.valrarel.xiaotuan.saleservice.ui.WriteLogisticsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The return's logistics, as the detail's "填写物流" opens the form. */
@RunWith(RobolectricTestRunner.class)
public class WriteLogisticsTest {

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Unlike the reason dialogs, this one has no confirm tap: clicking a company row is enough to
     * choose it.
     */
    private void chooseCompany(WriteLogisticsActivity screen, int index) throws Exception {
        screen.findViewById(R.id.tv_choose).performClick();
        Screens.waitFor("the company dialog", () -> Screens.shownDialog() != null);
        Dialog dialog = Screens.shownDialog();
        row(dialog.findViewById(R.id.rv_coupon), index).performClick();
    }

    @Test
    public void theReturnLogisticsAreSubmittedFromTheDetail() throws Exception {
        String aftersaleNo = AfterSalesDetailTest.approvedReturn();
        Activity host = AfterSales.host();
        IntentUtils.startSalesDetails(host, aftersaleNo, 0);
        AfterSalesDetailActivity detail = AfterSales.next(host);
        // The send-out button is tapped only once the detail has loaded and shows "待寄回商品".
        Screens.waitFor("the status", () -> text(detail, R.id.tv_state).equals("待寄回商品"));
        int asked = AfterSales.asked("aftersale/selectExpressList");
        detail.findViewById(R.id.tv_send_out).performClick();
        WriteLogisticsActivity screen = AfterSales.next(detail);
        AfterSales.answered("aftersale/selectExpressList", asked);
        assertEquals("提交物流信息", text(screen, R.id.normal_title));

        // Company index 1 in the express list is "中通快递".
        chooseCompany(screen, 1);
        assertEquals("中通快递", text(screen, R.id.tv_choose));
        ((EditText) screen.findViewById(R.id.et_order)).setText("ZTO9001");
        ((EditText) screen.findViewById(R.id.et_phone)).setText(AfterSales.MEMBER);
        ((EditText) screen.findViewById(R.id.et_msg)).setText("已寄出");
        AfterSales.pickPhoto(screen, row(screen.findViewById(R.id.rv_photo), 0));
        screen.findViewById(R.id.tv_submit).performClick();
        Screens.waitFor("the form to close", screen::isFinishing);
        // The form finishes with result code 102, which the detail is given below.
        assertEquals(102, shadowOf(screen).getResultCode());

        // Robolectric does not pass a finished screen's result back by itself, so the detail
        // receives it by hand, with the form's own result intent.
        shadowOf(detail).receiveResult(new Intent(detail, WriteLogisticsActivity.class), 102, shadowOf(screen).getResultIntent());
        // On that result the detail reloads, and the status changes to "待商家收货".
        Screens.waitFor("the new status", () -> text(detail, R.id.tv_state).equals("待商家收货"));
        assertEquals("修改物流", text(detail, R.id.tv_send_out));
        // The member signs in again to get a token for reading the stored logistics.
        JSONObject sent = AfterSales.detail(Screens.signIn(AfterSales.MEMBER), aftersaleNo).getJSONObject("logisticsInfo");
        // Choosing "中通快递" stores the company code "ZTO" alongside the typed number, the remark and
        // the photo.
        assertEquals("ZTO", sent.getString("logisticsCode"));
        assertEquals("ZTO9001", sent.getString("logisticsNo"));
        assertEquals("已寄出", sent.getString("returnGoodsRemark"));
        assertEquals(1, sent.getJSONArray("returnGoodsPictureList").size());
    }

    @Test
    public void aMissingCompanyOrNumberOrABadPhoneIsRefused() throws Exception {
        String aftersaleNo = AfterSalesDetailTest.approvedReturn();
        Activity host = AfterSales.host();
        int asked = AfterSales.asked("aftersale/selectExpressList");
        // The form is opened directly, without the detail, since only its checks are tested.
        IntentUtils.startWriteLogistics(host, aftersaleNo);
        WriteLogisticsActivity screen = AfterSales.next(host);
        AfterSales.answered("aftersale/selectExpressList", asked);
        screen.findViewById(R.id.tv_submit).performClick();
        // Checks run in order, company first, so an empty form reports only the missing company.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        chooseCompany(screen, 0);
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入物流单号", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_order)).setText("SF9002");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("12345");
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
        // The form is still open, and the stored after-sale still has status 30, so none of the
        // refused submits reached the server.
        assertEquals(30, AfterSales.detail(Screens.signIn(AfterSales.MEMBER), aftersaleNo).getIntValue("status"));
    }
}
