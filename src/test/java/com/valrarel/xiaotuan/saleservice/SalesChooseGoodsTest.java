/*
 * Checks the goods screen for a type 2 return: checking rows, select-all, and what tv_sure hands
 * to the form. open starts the screen from a host activity with the order's number and asserts the
 * return title. The first test uses an order created with status 25, whose first line has 5 units.
 * It checks that ticking both rows turns on select-all, that select-all can clear them, and that
 * an empty choice is refused. The selected lines then reach the form as JSON in select_terms. The
 * second test files a return first, so the order's first line is already in an after-sale and
 * cannot be chosen.
 */
package com.valrarel.xiaotuan.saleservice;

import static com.valrarel.xiaotuan.saleservice.AfterSales.checked;
import static com.valrarel.xiaotuan.saleservice.AfterSales.row;
import static com.valrarel.xiaotuan.saleservice.AfterSales.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;
import com.valrarel.xiaotuan.saleservice.ui.ApplyRefundListActivity;
import com.valrarel.xiaotuan.saleservice.ui.SalesChooseGoodsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing the goods of an order for a return, as the type screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SalesChooseGoodsTest {

    @After
    public void closeScreens() {
        AppManager.getInstance().finishAllActivity();
    }

    private SalesChooseGoodsActivity open(JSONObject order) throws Exception {
        Activity host = AfterSales.host();
        // Type 2 is passed, which the title check below ties to "申请退货退款".
        IntentUtils.startSalesChooseGoods(host, 2, order.getString("orderNo"));
        SalesChooseGoodsActivity screen = AfterSales.next(host);
        assertEquals("申请退货退款", text(screen, R.id.normal_title));
        return screen;
    }

    @Test
    public void selectAndSelectAllHandTheCheckedGoodsOn() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        JSONObject order = AfterSales.order(token, 25);
        SalesChooseGoodsActivity screen = open(order);
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        View first = row(goods, 0);
        View second = row(goods, 1);
        // The first line's 5 units are all still open to after-sale, so it shows "5件可售后" next to
        // its "x5".
        assertEquals("5件可售后", text(first, R.id.tv_sales_state));
        assertEquals("x5", text(first, R.id.tv_goods_num));
        TextView all = screen.findViewById(R.id.tv_check_all);

        first.performClick();
        assertTrue(checked(row(goods, 0).findViewById(R.id.iv_check)));
        // With one of two rows checked, select-all is not selected yet.
        assertFalse(all.isSelected());
        row(goods, 1).performClick();
        // Checking the second row as well turns select-all on by itself.
        assertTrue(all.isSelected());

        // Tapping select-all while it is on clears every check.
        all.performClick();
        assertFalse(checked(row(goods, 0).findViewById(R.id.iv_check)));
        screen.findViewById(R.id.tv_sure).performClick();
        // With nothing checked, tv_sure only shows a toast and starts nothing.
        assertEquals("请先选择要售后的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        all.performClick();
        assertTrue(checked((ImageView) row(goods, 1).findViewById(R.id.iv_check)));
        screen.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ApplyRefundListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals(order.getString("orderNo"), next.getStringExtra("orderNo"));
        // select_terms carries the checked lines as a JSON array, in the order's line order, each
        // with its orderChildNo.
        JSONArray terms = JSON.parseArray(next.getStringExtra("select_terms"));
        assertEquals(2, terms.size());
        JSONArray lines = order.getJSONArray("orderChildList");
        assertEquals(lines.getJSONObject(0).getString("orderChildNo"), terms.getJSONObject(0).getString("orderChildNo"));
        assertEquals(lines.getJSONObject(1).getString("orderChildNo"), terms.getJSONObject(1).getString("orderChildNo"));
        // The goods screen finishes after handing on.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void goodsAlreadyInAnAfterSaleCannotBeChosen() throws Exception {
        String token = Screens.signIn(AfterSales.MEMBER);
        JSONObject order = AfterSales.order(token, 80);
        // Filing a return puts the order's first line in an after-sale before the screen opens.
        AfterSales.applyReturn(token, order);
        SalesChooseGoodsActivity screen = open(order);
        RecyclerView goods = screen.findViewById(R.id.rv_goods);
        View line = row(goods, 0);
        assertEquals("商品售后中", text(line, R.id.tv_sales_state));
        // The check box is made invisible, not gone, on a line already in an after-sale.
        assertEquals(View.INVISIBLE, line.findViewById(R.id.iv_check).getVisibility());

        line.performClick();
        // Neither tapping the line nor select-all can pick goods that are in an after-sale, so the
        // submit below is refused.
        screen.findViewById(R.id.tv_check_all).performClick();
        screen.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先选择要售后的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
