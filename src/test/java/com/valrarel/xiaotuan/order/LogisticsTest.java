/*
 * Tests the logistics screen for an order. open() starts it from a host activity through
 * IntentUtils.startLogistics and runs the captured intent. A shipped order shows one parcel row in
 * rv_logistics with its waybill, one goods row and an empty unshipped list. Tapping the waybill
 * reveals the parcel's track steps. A new unpaid order instead lists its goods in rv_unshipped and
 * leaves rv_logistics empty.
 */
package com.valrarel.xiaotuan.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrarel.baselib.base.AppManager;
import com.valrarel.xiaotuan.R;
import com.valrarel.xiaotuan.Screens;
import com.valrarel.xiaotuan.goods.utils.IntentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logistics: parcels on their way with their track, and goods not yet sent. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    @After
    public void finishAll() {
        // Finishes every activity between tests.
        AppManager.getInstance().finishAllActivity();
    }

    private static Activity open(String orderNo) throws Exception {
        Activity host = OrderScreens.host();
        IntentUtils.startLogistics(host, orderNo);
        return OrderScreens.start(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aShippedParcelShowsItsTrack() throws Exception {
        String token = Screens.signIn("13800000002");
        // shippedOrder returns the order number of an order shipped under the given waybill
        // number, which the parcel row must then display.
        String orderNo = OrderScreens.shippedOrder(token, "SF9000000003");
        Activity logistics = open(orderNo);
        RecyclerView parcels = logistics.findViewById(R.id.rv_logistics);
        Screens.waitFor("parcel", () -> OrderScreens.row(parcels, 0) != null);
        assertEquals(0, ((RecyclerView) logistics.findViewById(R.id.rv_unshipped)).getAdapter().getItemCount());
        TextView waybill = OrderScreens.row(parcels, 0).findViewById(R.id.tv_order_num);
        assertEquals("顺丰速运 运单号: SF9000000003", waybill.getText().toString());
        RecyclerView goods = OrderScreens.row(parcels, 0).findViewById(R.id.rv_on_way);
        assertEquals(1, goods.getAdapter().getItemCount());

        waybill.performClick();
        // The step list is looked up again on each poll and once more after the wait, rather than
        // keeping a view found earlier. It counts only when it is visible and has a laid-out first
        // row.
        Screens.waitFor("track", () -> {
            RecyclerView steps = OrderScreens.row(parcels, 0).findViewById(R.id.rv_step);
            return steps.getVisibility() == View.VISIBLE && OrderScreens.row(steps, 0) != null;
        });
        RecyclerView steps = OrderScreens.row(parcels, 0).findViewById(R.id.rv_step);
        assertEquals("商家已发货", ((TextView) OrderScreens.row(steps, 0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void unshippedGoodsAreListed() throws Exception {
        String token = Screens.signIn("13800000002");
        String orderNo = OrderScreens.newOrder(token, "李青").getString("orderNo");
        Activity logistics = open(orderNo);
        RecyclerView unshipped = logistics.findViewById(R.id.rv_unshipped);
        // A fresh order has nothing shipped, so its goods appear here and the parcel list has no
        // items.
        Screens.waitFor("goods", () -> OrderScreens.row(unshipped, 0) != null);
        assertEquals("每日坚果礼盒", ((TextView) OrderScreens.row(unshipped, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(0, ((RecyclerView) logistics.findViewById(R.id.rv_logistics)).getAdapter().getItemCount());
    }
}
