/*
 * Robolectric tests of the home screen's cart tab. Each test registers a new shopper with
 * Shoppers, fills that shopper's cart through the server API, then builds HomeActivity and opens
 * the tab with openCart. Tab counts, totals and row contents are read from the fragment's binding.
 * serverCart rereads the server's cart to confirm that edits made on screen reached it. row reads
 * a laid-out list row by position and gives null for rows that are not laid out, so tests idle or
 * wait before using it.
 */
package com.valrarel.xiaotuan.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.databinding.FragmentCartBinding;
import com.valrarel.xiaotuan.main.ui.HomeActivity;
import com.valrarel.xiaotuan.main.ui.fragment.ShopCartFragment;
import com.valrarel.xiaotuan.pay.ui.GeneralConfirmOrderActivity;
import com.valrarel.xiaotuan.person.bean.AddressBean;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.OldCartLines;

/** The cart tab of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartTest {

    @After
    public void finishAll() {
        // Finishes the HomeActivity each test builds, along with anything it opened.
        AppManager.getInstance().finishAllActivity();
    }

    /** Closes the home's advert popup and opens the cart tab as the bottom bar does; waits for the first cart list. */
    static FragmentCartBinding openCart(HomeActivity home) throws Exception {
        // The advert popup is closed before the bottom bar is tapped.
        Screens.closeAdvert();
        home.findViewById(R.id.rb_bar_cart).performClick();
        ShopCartFragment cart = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShopCartFragment) {
                cart = (ShopCartFragment) fragment;
            }
        }
        FragmentCartBinding binding = cart.binding;
        // The tab label gets its count in brackets once the first list has loaded, so "(" marks
        // the list as ready.
        Screens.waitFor("cart list", () -> binding.tvCommon.getText().toString().contains("("));
        return binding;
    }

    private static JSONArray serverCart(String token, String tab) throws Exception {
        // Posts straight to the server as the shopper and returns the named array under data, such
        // as "normal", independent of the screen.
        return JSON.parseObject(Screens.post("user/cart/listNew", "token=" + token)).getJSONObject("data").getJSONArray(tab);
    }

    private static View row(FragmentCartBinding binding, int position) {
        // findViewByPosition returns null for positions that are not laid out.
        return binding.rvCartOrder.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Three goods are put in a new cart: goods 1 ×1 and goods 5 ×2 land under normal trade, and
     * goods 2 ×1 under bonded. The test then checks the counts, totals, a quantity change, the
     * coupon dialog, checkout and the bonded tab.
     */
    @Test
    public void cartTotalsQuantityCouponsAndCheckout() throws Exception {
        String token = Shoppers.fresh();
        // defaultFlag=1 makes this the default address, which the cart shows and hands to
        // checkout.
        Screens.post("user/address/insert", "token=" + token + "&consignee=张三&consigneePhone=13912345678"
                + "&province=上海市&city=上海市&area=浦东新区&address=世纪大道1号&crossAddress=0&defaultFlag=1");
        Shoppers.addToCart(token, 1, 101, 1);
        Shoppers.addToCart(token, 5, 501, 2);
        Shoppers.addToCart(token, 2, 201, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentCartBinding cart = openCart(home);
        assertEquals("一般贸易(2)", cart.tvCommon.getText().toString());
        assertEquals("跨境保税(1)", cart.tvCross.getText().toString());
        // The address and the coupon hint load separately from the list, so both are awaited
        // together.
        Screens.waitFor("default address and coupon", () -> "上海市上海市浦东新区".equals(cart.tvAddress.getText().toString())
                && cart.tvHaveCoupon.getText().length() > 0);
        assertEquals("您有一张券\"新人专享券\"可领取", cart.tvHaveCoupon.getText().toString());
        assertEquals("自营声波电动牙刷", ((TextView) row(cart, 0).findViewById(R.id.tv_goods_title)).getText().toString());

        // select all: both lines counted, 2 x 69 + 59.9
        cart.tvSelectAll.performClick();
        // Select all counts both normal lines. The total is 2 × 69 + 59.9 = 197.9, with the
        // toothbrush (goods 5) at 69 and goods 1 at 59.9.
        assertEquals("结算(2)", cart.tvShop.getText().toString());
        assertEquals("¥197.9", cart.tvTotalPrice.getText().toString());

        // one more toothbrush
        GoodsDetailTest.findText(row(cart, 0).findViewById(R.id.addview), "+").performClick();
        // One more toothbrush gives 3 × 69 + 59.9 = 266.9. The test waits because the new total
        // follows the server's answer.
        Screens.waitFor("new total", () -> "¥266.9".equals(cart.tvTotalPrice.getText().toString()));
        // The quantity is also checked on the server, not only on screen.
        assertTrue(serverCart(token, "normal").toString().contains("\"buyNum\":3"));

        // the coupon dialog lists the cart's coupons
        cart.getRoot().findViewById(R.id.view_check_coupon).performClick();
        // Idling lets the coupon dialog show before it is looked up.
        shadowOf(getMainLooper()).idle();
        Dialog coupons = Screens.shownDialog();
        assertEquals("领券", ((TextView) coupons.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(GoodsDetailTest.findText(coupons.getWindow().getDecorView(), "新人专享券"));
        coupons.findViewById(R.id.iv_close).performClick();
        shadowOf(getMainLooper()).idle();

        // checkout opens the confirm order with both lines and the default address
        cart.tvShop.performClick();
        // Checkout only records the intent, which carries the goods as a JSON string and the
        // address as a serialized AddressBean.
        Intent confirm = shadowOf(home).getNextStartedActivity();
        assertEquals(GeneralConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        JSONArray goods = JSON.parseArray(confirm.getStringExtra("goods"));
        assertEquals(2, goods.size());
        // The first goods entry is the toothbrush, now with buyNum 3 after the tap on "+".
        assertEquals(3, ((JSONObject) goods.get(0)).getIntValue("buyNum"));
        assertEquals("上海市", ((AddressBean) confirm.getSerializableExtra("address")).province);

        // the bonded tab shows its own line
        cart.tvCross.performClick();
        // The bonded row may not be laid out yet after switching tabs, so the null check sits
        // inside the wait.
        Screens.waitFor("bonded line", () -> row(cart, 0) != null && GoodsDetailTest.findText(row(cart, 0), "规格：50ml") != null);
    }

    /**
     * Edit mode with two normal lines: deleting one and moving the other to collects each shrink
     * the tab count and the server cart, until the empty message shows.
     */
    @Test
    public void deleteAndMoveToCollectsEmptyTheCart() throws Exception {
        String token = Shoppers.fresh();
        Shoppers.addToCart(token, 1, 101, 1);
        Shoppers.addToCart(token, 5, 501, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentCartBinding cart = openCart(home);
        cart.tvEdit.performClick();
        // In edit mode the label switches to the done text, and the bottom bar offers delete and
        // move-to-collect.
        assertEquals("完成", cart.tvEdit.getText().toString());
        // Advancing the looper 100 ms lets pending layout run, so row 0 can be found.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        // delete the toothbrush
        row(cart, 0).findViewById(R.id.iv_check).performClick();
        cart.getRoot().findViewById(R.id.tv_delete_goods).performClick();
        // The count is awaited because the list reloads after the server answers the delete.
        Screens.waitFor("deleted", () -> "一般贸易(1)".equals(cart.tvCommon.getText().toString()));
        assertEquals(1, serverCart(token, "normal").size());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));

        // move the nuts to the collects
        row(cart, 0).findViewById(R.id.iv_check).performClick();
        // Row 0 is now goods 1, the only line left after the delete.
        cart.getRoot().findViewById(R.id.tv_join_collect).performClick();
        Screens.waitFor("moved", () -> "一般贸易(0)".equals(cart.tvCommon.getText().toString()));
        assertEquals(0, serverCart(token, "normal").size());
        // The move must also leave goods 1 collected for this shopper on the server.
        assertTrue(JSON.parseObject(Screens.post("user/collect/status", "token=" + token + "&goodsId=1")).getBoolean("data"));
        assertNotNull(GoodsDetailTest.findText(cart.rvCartOrder, "您的购物车空空如也~"));
    }

    /**
     * A cart line for goods 6, which is off the shelf, is written into the server's state
     * directly. It shows in the invalid group and not in the main list, and clearing it leaves
     * only goods 1.
     */
    @Test
    public void offShelfLineShowsAsInvalidAndIsCleared() throws Exception {
        String token = Shoppers.fresh();
        Shoppers.addToCart(token, 1, 101, 1);
        // the tea gift box (goods 6) went off the shelf after it was put in this cart
        OldCartLines.keep(Screens.server(), token, 6, 601, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentCartBinding cart = openCart(home);
        // The tab count includes the invalid line: 1 valid + 1 invalid = 2.
        assertEquals("一般贸易(2)", cart.tvCommon.getText().toString());
        assertEquals(View.VISIBLE, cart.groupInvalid.getVisibility());
        assertEquals("失效商品1件", cart.tvNum.getText().toString());
        // The invalid list needs a layout pass before its first row can be read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        View invalid = cart.rvCartOrderInvalid.getLayoutManager().findViewByPosition(0);
        assertEquals("自营明前绿茶礼盒", ((TextView) invalid.findViewById(R.id.tv_goods_title)).getText().toString());
        assertNotNull(GoodsDetailTest.findText(invalid, "已下架"));
        assertNull(GoodsDetailTest.findText(cart.rvCartOrder, "自营明前绿茶礼盒"));

        cart.getRoot().findViewById(R.id.tv_clear).performClick();
        Screens.waitFor("cleared", () -> "一般贸易(1)".equals(cart.tvCommon.getText().toString()));
        // Clearing hides the invalid group, and the server cart keeps only the line whose id is 1.
        assertEquals(View.GONE, cart.groupInvalid.getVisibility());
        JSONArray left = serverCart(token, "normal");
        assertEquals(1, left.size());
        assertEquals(1, left.getJSONObject(0).getIntValue("id"));
    }
}
