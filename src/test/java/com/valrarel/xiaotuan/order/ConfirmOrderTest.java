/*
 * Tests the confirm-order screen from opening to handing the order to the pay centre. open()
 * starts it from a host activity through IntentUtils.sartConfirmOrder and, when an address is
 * given, waits until the real-pay text is filled. submit() taps the right-hand button, waits for
 * the screen to finish and returns the PayCenterBean carried in the pay-centre intent. Most
 * expectations come from calling the same server endpoints directly (order/prepare, order/detail,
 * user/address/selectList), so the tests check that the screen agrees with the server rather than
 * checking fixed prices.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.pay.bean.PayCenterBean;
import com.valrarel.xiaotuan.pay.ui.PayCenterActivity;
import com.valrarel.xiaotuan.person.bean.AddressBean;
import com.valrarel.xiaotuan.person.ui.AddTradeAddressActivity;
import com.valrarel.xiaotuan.person.ui.TradeAddressListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Confirm order: the address, promotions and price rows, the real-name check, submitting to the pay centre. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {

    /**
     * Finishes every activity so a confirm screen from one test is not seen by the next.
     */
    @After
    public void finishAll() {
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * Only province, city and area vary. Consignee, phone and street are fixed, so the cart test
     * expects the address line as those three parts followed by the fixed street.
     */
    private static AddressBean address(String province, String city, String area) {
        AddressBean bean = new AddressBean();
        bean.consignee = "王五";
        bean.consigneePhone = "13800000004";
        bean.province = province;
        bean.city = city;
        bean.area = area;
        bean.address = "测试路9号";
        return bean;
    }

    /** Opens confirm order as goods detail and the cart do, and waits for the order check. */
    private static Activity open(JSONArray goods, AddressBean address, int texe, String cartIds) throws Exception {
        Activity host = OrderScreens.host();
        // The goods go as a JSON string, and texe and cartIds pass through unchanged. These tests
        // use texe 1 with general goods and 2 with cross-border goods.
        IntentUtils.sartConfirmOrder(host, goods.toJSONString(), address, texe, cartIds);
        Activity confirm = OrderScreens.start(shadowOf(host).getNextStartedActivity());
        // With a null address the wait is skipped. The no-address test reads its toast and the
        // add-address button straight after opening, without waiting for a price.
        if (address != null) {
            TextView pay = confirm.findViewById(R.id.tv_real_pay);
            Screens.waitFor("order checked", () -> pay.getText().length() > 0);
        }
        return confirm;
    }

    /**
     * Waiting for isFinishing before reading the next started activity means the pay-centre intent
     * has been issued by the time it is taken.
     */
    private static PayCenterBean submit(Activity confirm) throws Exception {
        confirm.findViewById(R.id.tv_button_right).performClick();
        Screens.waitFor("pay centre", confirm::isFinishing);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayCenterActivity.class.getName(), pay.getComponent().getClassName());
        return (PayCenterBean) pay.getSerializableExtra("orderBean");
    }

    @Test
    public void generalOrderFromTheCartGoesToThePayCentre() throws Exception {
        String token = Screens.signIn("13800000002");
        Screens.post("user/cart/add", "token=" + token + "&goods=" + OrderScreens.descriptor(1, 102, 1));
        JSONObject line = null;
        // The last cart line whose skuId is 102 wins. If none matches, line stays null and the
        // next use throws a NullPointerException.
        for (Object o : JSON.parseObject(Screens.post("user/cart/listNew", "token=" + token)).getJSONObject("data").getJSONArray("normal")) {
            if (((JSONObject) o).getJSONObject("valrarelGoodsBuyTypeBO").getIntValue("skuId") == 102) {
                line = (JSONObject) o;
            }
        }
        JSONArray goods = new JSONArray();
        goods.add(line.getJSONObject("valrarelGoodsBuyTypeBO"));
        // The quote uses the same goods and province as the screen's address, so its YUAN strings
        // are the texts the screen should show.
        JSONObject quote = JSON.parseObject(Screens.post("order/prepare", "token=" + token + "&province=江苏省&goods=" + goods)).getJSONObject("data");

        // Cart ids are written as "[" + id + ",]", so cart id 7 gives "[7,]".
        Activity confirm = open(goods, address("江苏省", "苏州市", "昆山市"), 1, "[" + line.getIntValue("cartId") + ",]");
        assertEquals("地址：江苏省苏州市昆山市测试路9号", ((TextView) confirm.findViewById(R.id.tv_user_address)).getText().toString());
        assertEquals(View.GONE, confirm.findViewById(R.id.tv_add_cert).getVisibility());
        // startsWith checks only the first three rows (total, goods, freight), each ending in a
        // newline, so further rows may follow.
        assertTrue(OrderScreens.rows(confirm).startsWith("应付总额 ¥" + quote.getString("totalPriceYUAN") + "\n商品总额 ¥"
                + quote.getString("goodsPriceYUAN") + "\n运费 + ¥" + quote.getString("totalFrightYUAN") + "\n"));
        assertEquals(quote.getString("realPriceYUAN"), ((TextView) confirm.findViewById(R.id.tv_real_pay)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_leave_msg)).setText("放门口");

        PayCenterBean bean = submit(confirm);
        assertEquals(quote.getString("realPriceYUAN"), bean.totalPriceYUAN);
        JSONObject order = JSON.parseObject(Screens.post("order/detail", "token=" + token + "&orderNo=" + bean.orderNo)).getJSONObject("data");
        assertEquals(3, order.getIntValue("orderInfoStatus"));
        assertEquals("放门口", order.getString("remark"));
        // The trailing comma in the search text keeps cart id 12 from matching a line with cart id
        // 123.
        assertFalse("cart line ordered", Screens.post("user/cart/listNew", "token=" + token).contains("\"cartId\":" + line.getIntValue("cartId") + ","));
    }

    @Test
    public void aChosenPromotionIsSentAndShownAsADiscountRow() throws Exception {
        Screens.signIn("13800000001");
        JSONArray goods = new JSONArray();
        goods.add(OrderScreens.descriptor(1, 101, 2));
        Activity confirm = open(goods, address("江苏省", "苏州市", "昆山市"), 1, null);
        // Before a promotion is picked, the discount text shows the prompt and there is no
        // discount row.
        assertEquals("可选择优惠", ((TextView) confirm.findViewById(R.id.tv_discount_price)).getText().toString());
        assertFalse(OrderScreens.rows(confirm).contains("直降促销优惠"));

        confirm.findViewById(R.id.view_us_discount).performClick();
        Screens.waitFor("promotion dialog", () -> Screens.shownDialog() != null);
        Dialog dialog = Screens.shownDialog();
        RecyclerView promotions = dialog.findViewById(R.id.rv_coupon);
        assertEquals("满减:满99减10", ((TextView) OrderScreens.row(promotions, 0).findViewById(R.id.tv_title)).getText().toString());
        // Tapping row 0 selects the promotion, and the dialog's bt_add_address button applies it.
        // The wait then needs the discount row on the confirm screen.
        OrderScreens.row(promotions, 0).performClick();
        dialog.findViewById(R.id.bt_add_address).performClick();
        Screens.waitFor("discount row", () -> OrderScreens.rows(confirm).contains("直降促销优惠 -¥10"));
        assertEquals("满99减10", ((TextView) confirm.findViewById(R.id.tv_discount_price)).getText().toString());

        PayCenterBean bean = submit(confirm);
        // The row reads -¥10 and the amount subtracted is 1000, so totalPrice is counted in
        // hundredths of a yuan: 11980 is ¥119.80 before the promotion, leaving 10980.
        assertEquals(11980 - 1000, bean.totalPrice);
    }

    @Test
    public void withoutAnAddressOneIsChosenFromTheList() throws Exception {
        String token = Screens.signIn("13800000002");
        JSONArray goods = new JSONArray();
        goods.add(OrderScreens.descriptor(1, 101, 1));
        Activity confirm = open(goods, null, 1, null);
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.bt_add_address).getVisibility());

        confirm.findViewById(R.id.bt_add_address).performClick();
        // The add-address screen is only checked as the started-for-result target and is never
        // run.
        assertEquals(AddTradeAddressActivity.class.getName(), shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());

        confirm.findViewById(R.id.rl_user_address).performClick();
        Intent listIntent = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(TradeAddressListActivity.class.getName(), listIntent.getComponent().getClassName());
        // The address list is actually started from the captured intent. The test waits for
        // adapter data and a laid-out first row before tapping it.
        Activity list = OrderScreens.start(listIntent);
        RecyclerView addresses = list.findViewById(R.id.rv_address);
        Screens.waitFor("addresses", () -> ((BaseQuickAdapter<?, ?>) addresses.getAdapter()).getData().size() > 0
                && OrderScreens.row(addresses, 0) != null);
        OrderScreens.row(addresses, 0).performClick();
        // The list's result code and intent are delivered to the confirm screen through
        // receiveResult against the original request intent. The confirm screen then re-checks the
        // order with the chosen address.
        shadowOf(confirm).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        TextView pay = confirm.findViewById(R.id.tv_real_pay);
        Screens.waitFor("order checked", () -> pay.getText().length() > 0);
        // The expected consignee is the first entry of the non-cross-border address list, which is
        // the row the test tapped.
        String first = JSON.parseObject(Screens.post("user/address/selectList", "token=" + token + "&crossAddress=0"))
                .getJSONArray("data").getJSONObject(0).getString("consignee");
        assertEquals(first, ((TextView) confirm.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, confirm.findViewById(R.id.bt_add_address).getVisibility());
    }

    @Test
    public void crossBorderNeedsTheRealNameAndAValidIdNumber() throws Exception {
        String token = Screens.signIn("13800000004");
        // Certifying first gives the screen the name and ID number it prefills; the photo fields
        // are sent empty.
        Screens.post("user/certification", "token=" + token + "&userName=王五&idCard=11010519491231002X&userPositivePhoto=&userContraryPhoto=");
        JSONArray goods = new JSONArray();
        goods.add(OrderScreens.descriptor(2, 201, 1));
        Activity confirm = open(goods, address("上海市", "上海市", "浦东新区"), 2, null);
        EditText name = confirm.findViewById(R.id.et_name);
        EditText id = confirm.findViewById(R.id.et_id_num);
        assertEquals("王五", name.getText().toString());
        assertEquals("11010519491231002X", id.getText().toString());

        // Both numbers are 18 characters and differ only in the last one. The screen rejects this
        // one and accepts the X-ending one, so its check covers the final character, not just the
        // length.
        id.setText("110105194912310021");
        confirm.findViewById(R.id.tv_button_right).performClick();
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        name.setText("");
        id.setText("11010519491231002X");
        confirm.findViewById(R.id.tv_button_right).performClick();
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // After both refusals the screen is still open and no order has been submitted.
        assertFalse(confirm.isFinishing());

        name.setText("王五");
        PayCenterBean bean = submit(confirm);
        JSONObject order = JSON.parseObject(Screens.post("order/detail", "token=" + token + "&orderNo=" + bean.orderNo)).getJSONObject("data");
        assertEquals(3, order.getIntValue("orderInfoStatus"));
    }

    @Test
    public void aLoneDecimalPointAsTheEarningKeepsThePayable() throws Exception {
        Screens.signIn("13800000001");
        JSONArray goods = new JSONArray();
        goods.add(OrderScreens.descriptor(2, 201, 1));
        Activity confirm = open(goods, address("上海市", "上海市", "浦东新区"), 2, null);
        TextView pay = confirm.findViewById(R.id.tv_real_pay);
        String payable = pay.getText().toString();
        ((EditText) confirm.findViewById(R.id.et_my_earning)).setText(".");
        assertEquals(payable, pay.getText().toString());
    }

    @Test
    public void crossBorderWithoutCertificationAsksForItFirst() throws Exception {
        Screens.signIn("13800000001");
        JSONArray goods = new JSONArray();
        goods.add(OrderScreens.descriptor(2, 201, 1));
        Activity confirm = open(goods, address("上海市", "上海市", "浦东新区"), 2, null);
        // Without certification the add-certification prompt is visible and submitting stops at a
        // toast.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_add_cert).getVisibility());
        confirm.findViewById(R.id.tv_button_right).performClick();
        assertEquals("购买跨境商品需先实名认证哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }
}
