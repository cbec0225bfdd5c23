/*
 * Robolectric tests that drive the goods detail screen's SKU dialogs against the local shop server
 * from Screens. Regular goods go through add-to-cart and buy-now, wholesale goods through the
 * count grid, and there is also add-to-cart without a token. Most tests sign in, open a detail
 * through GoodsDetailTest, and click views. They then check either the server's cart through
 * Screens.post or the intent recorded for GeneralConfirmOrderActivity. Screens.waitFor covers the
 * dialog values that change only after network replies.
 */
package com.valrarel.xiaotuan.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.baselib.common.utils.SpUtil;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.ui.GeneralGoodsDetailActivity;
import com.valrarel.xiaotuan.login.ui.LoginActivity;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.pay.ui.GeneralConfirmOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SKU dialog of a goods detail: add to cart, buy now, and both without a login. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {

    @After
    public void finishAll() {
        // Closes every activity AppManager tracks, so screens from one test do not stay open into
        // the next.
        AppManager.getInstance().finishAllActivity();
    }

    /** Opens the SKU dialog with the given button and picks the value; answers the dialog. */
    private static Dialog chooseSku(View button, String value, String price) throws Exception {
        // The click and an idle of the main looper let the dialog show. shownDialog returns null
        // if nothing is showing, and then the next line fails.
        button.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = Screens.shownDialog();
        GoodsDetailTest.findText(dialog.getWindow().getDecorView(), value).performClick();
        // the price may already read the same before the answer: wait for the value to show as chosen
        RecyclerView chosen = dialog.findViewById(R.id.rv_choosed);
        // A value counts as chosen once the rv_choosed adapter's data contains its text; the test
        // waits for that rather than for the price.
        Screens.waitFor(value + " chosen", () -> ((BaseQuickAdapter<?, ?>) chosen.getAdapter()).getData().contains(value));
        // The price is checked only after the choice has settled, so it reflects the chosen value.
        assertEquals(price, ((TextView) dialog.findViewById(R.id.tv_current_price)).getText().toString());
        return dialog;
    }

    private static int cartCount(String token) throws Exception {
        // fastjson's getIntValue turns a missing or null data into 0.
        return JSON.parseObject(Screens.post("user/cart/totalCount", "token=" + token)).getIntValue("data");
    }

    @Test
    public void addTwoToCartUpdatesTheCountAndReopensWithTwo() throws Exception {
        String token = Screens.signIn("13800000004");
        // The count before is kept because the same seeded user's cart may already hold lines; the
        // test checks that the count grows, not an exact total.
        int before = cartCount(token);
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(1);
        Dialog dialog = chooseSku(detail.binding.btAddCart, "500g", "¥59.9");
        GoodsDetailTest.findText(dialog.findViewById(R.id.add_view), "+").performClick();
        // One "+" on the 500g line at ¥59.9 makes two, so 2 × 59.9 = ¥119.8 is the expected price.
        Screens.waitFor("price of two", () -> "¥119.8".equals(
                ((TextView) dialog.findViewById(R.id.tv_current_price)).getText().toString()));
        dialog.findViewById(R.id.bt_sure).performClick();
        // The badge is filled only after the add reply, so the wait needs it both visible and
        // non-empty.
        Screens.waitFor("cart badge", () -> detail.binding.tvCartCount.getVisibility() == View.VISIBLE
                && !detail.binding.tvCartCount.getText().toString().isEmpty());
        int after = cartCount(token);
        // The badge must equal the server's own count, read after the add.
        assertEquals(String.valueOf(after), detail.binding.tvCartCount.getText().toString());
        assertTrue(after > before);
        JSONArray normal = JSON.parseObject(Screens.post("user/cart/listNew", "token=" + token))
                .getJSONObject("data").getJSONArray("normal");
        // The server's normal cart list must now hold the line with skuId 101, which 500g added.
        assertTrue(normal.toString(), normal.toString().contains("\"skuId\":101"));

        // opened again, the dialog's count widget shows the two it prices
        detail.binding.btAddCart.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog again = Screens.shownDialog();
        assertEquals("¥119.8", ((TextView) again.findViewById(R.id.tv_current_price)).getText().toString());
        // The reopened dialog keeps the quantity: its count widget must show "2", matching the
        // ¥119.8 price.
        assertNotNull(GoodsDetailTest.findText(again.findViewById(R.id.add_view), "2"));
    }

    @Test
    public void buyNowOpensConfirmOrderWithTheChosenLine() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(1);
        Dialog dialog = chooseSku(detail.binding.btShop, "1kg", "¥99.9");
        dialog.findViewById(R.id.bt_sure).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity pops the intent Robolectric recorded; the confirm screen itself
        // is not built.
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(GeneralConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The goods extra is a JSON array string. Buy now sends exactly one line: skuId 102 for
        // the chosen 1kg, with buyNum 1.
        JSONArray goods = JSON.parseArray(confirm.getStringExtra("goods"));
        assertEquals(1, goods.size());
        JSONObject line = goods.getJSONObject(0);
        assertEquals(102, line.getIntValue("skuId"));
        assertEquals(1, line.getIntValue("buyNum"));
    }

    @Test
    public void withoutLoginAddToCartOpensLogin() throws Exception {
        Screens.server();
        // An empty token makes the app treat the user as logged out.
        SpUtil.saveOrUpdate("token", "");
        // screens of earlier tests stay registered on the default EventBus: start this one on its own
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the home's advert popup to show and closes it before the detail opens.
        Screens.closeAdvert();
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(home, 1);
        Dialog dialog = chooseSku(detail.binding.btAddCart, "500g", "¥59.9");
        dialog.findViewById(R.id.bt_sure).performClick();
        // The test passes once GoodsDetailTest.waitForStart sees a LoginActivity start from home.
        GoodsDetailTest.waitForStart(home, LoginActivity.class);
    }

    @Test
    public void wholesaleCountsGoToConfirmOrder() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(4);
        // Goods 4 shows only the wholesale button; add-to-cart and buy-now are hidden.
        assertEquals(View.VISIBLE, detail.binding.btWholeShop.getVisibility());
        assertEquals(View.GONE, detail.binding.btAddCart.getVisibility());
        assertEquals(View.GONE, detail.binding.btShop.getVisibility());
        detail.binding.btWholeShop.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = Screens.shownDialog();
        assertEquals("白色", ((TextView) GoodsDetailTest.findText(dialog.findViewById(R.id.rv_choose_goods_type), "白色")).getText());
        GoodsDetailTest.findText(dialog.findViewById(R.id.rv_choose_goods_count), "+").performClick();
        // One "+" on the count grid's first row must bring the total count to 2 before the price
        // is read.
        Screens.waitFor("two chosen", () -> "2".equals(((TextView) dialog.findViewById(R.id.tv_choose_count)).getText().toString()));
        // The total price for those two, as the dialog shows it.
        assertEquals("¥84", ((TextView) dialog.findViewById(R.id.tv_all_price)).getText().toString());
        dialog.findViewById(R.id.bt_sure).performClick();
        // The intent is read without idling the looper first.
        Intent confirm = shadowOf(detail).getNextStartedActivity();
        assertEquals(GeneralConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONObject line = JSON.parseArray(confirm.getStringExtra("goods")).getJSONObject(0);
        // The order line carries skuId 401 with the two chosen.
        assertEquals(401, line.getIntValue("skuId"));
        assertEquals(2, line.getIntValue("buyNum"));
    }

    @Test
    public void aRefusedWholesaleCountIsNotOrdered() throws Exception {
        Screens.signIn("13800000004");
        GeneralGoodsDetailActivity detail = GoodsDetailTest.openDetail(4);
        detail.binding.btWholeShop.performClick();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = Screens.shownDialog();
        RecyclerView counts = dialog.findViewById(R.id.rv_choose_goods_count);
        GoodsDetailTest.findText(counts, "+").performClick();
        Screens.waitFor("two chosen", () -> "2".equals(((TextView) dialog.findViewById(R.id.tv_choose_count)).getText().toString()));
        // 黑色 L has no stock: the server refuses one of it
        rowOf(dialog.findViewById(R.id.rv_choose_goods_type), "黑色").performClick();
        // With 黑色 selected, "+" in the L row asks the server for one 黑色 L; the refusal toast is
        // the sign that the request came back.
        GoodsDetailTest.findText(rowOf(counts, "L"), "+").performClick();
        Screens.waitFor("refused", () -> "黑色 L 库存不足".equals(ShadowToast.getTextOfLatestToast()));
        dialog.findViewById(R.id.bt_sure).performClick();
        // The refused line adds nothing to the order: only the earlier two of skuId 401 remain.
        JSONArray goods = JSON.parseArray(shadowOf(detail).getNextStartedActivity().getStringExtra("goods"));
        assertEquals(1, goods.size());
        assertEquals(401, goods.getJSONObject(0).getIntValue("skuId"));
        assertEquals(2, goods.getJSONObject(0).getIntValue("buyNum"));
    }

    /**
     * Climbs from the view showing text to the ancestor whose parent is list itself, which is the
     * list's row. The text must be inside list, or the walk fails.
     */
    private static View rowOf(View list, String text) {
        View row = GoodsDetailTest.findText(list, text);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row;
    }
}
